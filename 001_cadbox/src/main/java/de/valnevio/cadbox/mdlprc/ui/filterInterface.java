/*
 * Contract for a filter step in a function list. An implementation loads and saves its settings as
 * DOM elements, supplies a list panel, runs against a Model with a path, and carries chaining
 * flags: AND or OR operation, open, closed and last filter.
 */
package de.valnevio.cadbox.mdlprc.ui;

import com.ptc.pfc.pfcModel.Model;

import javax.swing.JPanel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface filterInterface {

    public String getFailure();

    public boolean reset();

    public void load(Element functions);

    public Element save(Document dom);

    public JPanel getListObject();

    public void setSelected(boolean selected);

    public void setNumber(String number);

    public void saveUI();

    public boolean needGraphic();

    public boolean run(Model m, String path);

    public String runForFiletypes();

    public String getFunctionName();

    public boolean checkFunctionality(String extensionName);

    public void setOperationAnd(boolean and);

    public void setOpen(boolean open);

    public void setClosed(boolean closed);

    public void lastFilter(boolean last);

    public boolean getOperationAnd();
    public void changeOperation();

}
