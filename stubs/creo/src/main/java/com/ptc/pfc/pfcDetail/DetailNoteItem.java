// Stand-in for Creo's J-Link: a drawing note (item fields: ..., sheet, two envelope corners, text lines).
package com.ptc.pfc.pfcDetail;

import com.ptc.pfc.pfcBase.Outline3D;
import com.ptc.pfc.pfcBase.Outline3Ds;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModelItem.ModelItem;

import de.valnevio.cadbox.stubs.cadhost.Host;

public class DetailNoteItem extends ModelItem {

    public DetailNoteItem(Model owner, String[] fields) {
        super(owner, fields);
    }

    public DetailNoteInstructions GetInstructions(boolean displayed) {
        return new DetailNoteInstructions(GetTextLines(DetailTextDisplayOption.DISPMODE_SYMBOLIC));
    }

    /**
     * Ignores line, so every line gets the note's two corners; J-Link gives each line its own
     * envelope.
     */
    public Outline3Ds GetLineEnvelope(int line) {
        Outline3Ds corners = new Outline3Ds();
        corners.append(new Outline3D(Host.point(field(4))));
        corners.append(new Outline3D(Host.point(field(5))));
        return corners;
    }

    public DetailTextLines GetTextLines(DetailTextDisplayOption option) {
        DetailTextLines lines = new DetailTextLines();
        for (int i = 6; i < fieldCount(); i++) {
            lines.append(new DetailTextLine(field(i)));
        }
        return lines;
    }
}
