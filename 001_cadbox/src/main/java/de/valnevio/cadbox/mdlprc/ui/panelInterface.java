/*
 * Contract for a function panel in an action list. An implementation reports versions, loads and
 * saves DOM settings, supplies a list panel, runs against a Model with a path, can be toggled
 * active, and exposes the file paths it refers to.
 */
package de.valnevio.cadbox.mdlprc.ui;

import com.ptc.pfc.pfcModel.Model;

import javax.swing.JPanel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface panelInterface {

    public int getVersion();
    public int getLoadVersion();

    public String getFailure();

    public boolean reset();

    public void load(Element functions);

    public Element save(Document dom);

    public void renewFilter();

    public JPanel getListObject();

    public void setSelected(boolean selected);

    public void setNumber(String number);

    public void saveUI();

    public boolean costCalc();

    public boolean costCalcAIM();

    public boolean needGraphic();

    public boolean run(Model m, String path);

    public String runForFiletypes();

    public String getFunctionName();

    public boolean checkFunctionality(String extensionName);

    public void changeActivation();

    public boolean getDeactivationStatus();

    public String[] getPaths();
    public String changePathsToMPZ();
}
