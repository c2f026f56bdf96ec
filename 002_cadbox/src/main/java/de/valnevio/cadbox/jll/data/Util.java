/*
 * Helpers that drive the running CAD session through the pfc Java API and the shared ProEThread:
 * picking a dimension value, prompting for selections, showing messages, running mapkeys, opening
 * or creating a drawing for the current model, and loading a model file. Most methods bracket
 * their API calls with getConnection/releaseConnection under the tag "jll-util", and each acquire
 * must be paired with a release on every exit path. printMsg, RunMapkey and retrieveDrw do their
 * work on new threads and return before it is done. Code that already holds the connection
 * releases it before calling printMsg and takes it back afterwards, because the message thread
 * acquires the connection itself.
 */
package de.valnevio.cadbox.jll.data;

import com.ptc.cipjava.jxthrowable;
import com.ptc.cipjava.stringseq;
import com.ptc.pfc.pfcDimension.BaseDimension;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.ModelDescriptor;
import com.ptc.pfc.pfcModel.ModelType;
import com.ptc.pfc.pfcModel.pfcModel;
import com.ptc.pfc.pfcModelItem.ModelItem;
import com.ptc.pfc.pfcModelItem.ModelItemOwner;
import com.ptc.pfc.pfcModelItem.ModelItemType;
import com.ptc.pfc.pfcSelect.Selection;
import com.ptc.pfc.pfcSelect.SelectionOptions;
import com.ptc.pfc.pfcSelect.Selections;
import com.ptc.pfc.pfcSelect.pfcSelect;
import com.ptc.pfc.pfcSession.ParamType;
import com.ptc.pfc.pfcSession.Session;
import com.ptc.pfc.pfcWindow.Window;

import de.valnevio.cadbox.configMan.data.Configuration;

import java.io.File;
import java.rmi.ConnectIOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;

public class Util {

    /**
     * Shared session access object, obtained once when the class loads and used by all methods
     * here.
     */
    private static ProEThread pt = ProECore.getThread();

    /**
     * Asks the user to pick a dimension or a feature. Picking a feature shows that feature's
     * dimensions and asks again, until a dimension is picked. Returns the dimension value rounded
     * to the given number of decimals as a string, or null when there is no model, the selection
     * is cancelled or any call fails. Example: 12.3456 with precision 2 gives round(1234.56)=1235,
     * and 1235/100.0 is "12.35". With precision 0 the result is "12.0", because the division is
     * done in double.
     */
    public static String getDimFromProE(int precision) {
        String ret = null;

        try {
            pt.getConnection("jll-util");

            Model mdl = pt.getCurrentModel();
            // There is no finally block here, so each early return releases the connection itself.
            if (mdl == null) {
                pt.releaseConnection("jll-util");
                return null;
            }
            try {
                // The model's window is captured before the selection so that it can be activated
                // again afterwards.
                Window modwin = pt.getSession().GetModelWindow(mdl);
                SelectionOptions so = pfcSelect.SelectionOptions_Create("dimension,feature");
                so.SetMaxNumSels(1);
                pt.getSession().GetCurrentWindow().Repaint();
                Selections sel = pt.getSession().Select(so, null);
                if (sel == null) {
                    pt.releaseConnection("jll-util");
                    return null;
                }
                ModelItem mi = sel.get(0).GetSelItem();
                // Each pass looks up the feature with the same id in the item's parent and shows
                // that feature's dimensions for picking. It then selects again. If that selection
                // is cancelled, sel.get(0) throws and the catch below returns null.
                while (mi.GetType() != ModelItemType.ITEM_DIMENSION) {

                    ModelItemOwner mod = (ModelItemOwner) mi.GetDBParent();
                    ModelItem feat = mod.GetItemById(ModelItemType.ITEM_FEATURE, mi.GetId());
                    Selection feaSelection = pfcSelect.CreateModelItemSelection(feat, sel.get(0).GetPath());
                    try {
                        // Errors from showing the dimensions are ignored so the loop still goes on
                        // to the next selection.
                        pt.getSession().UIDisplayFeatureParams(feaSelection, ParamType.DIM_PARAM);
                    } catch (Exception err) {
                    }
                    sel = pt.getSession().Select(so, null);
                    mi = sel.get(0).GetSelItem();
                }
                if (sel.getarraysize() == 0) {
                    pt.releaseConnection("jll-util");
                    return null;
                }
                modwin.Activate();

                mi = sel.get(0).GetSelItem();
                // The item is now known to be a dimension, so the cast holds. Scaling by
                // 10^precision, rounding and dividing back gives the rounding.
                ret = "" + Math.round(((BaseDimension) mi).GetDimValue() * Math.pow(10, precision)) / Math.pow(10, precision);
            } catch (Exception ex) {
                pt.releaseConnection("jll-util");
                return null;
            }

            pt.releaseConnection("jll-util");
            return ret;
        } catch (ConnectIOException ex) {
            return null;
        }
    }

    /**
     * Message severity. printMsg maps each constant to its own message key.
     */
    public enum MsgTypes {

        MSG_PROMPT, MSG_INFO, MSG_WARNING, MSG_ERROR, MSG_CRITICAL;
    }

    public static void printMsg(String text) {
        printMsg(text, MsgTypes.MSG_INFO);
    }

    /**
     * Opens the drawing for the current part, or for a part or assembly picked from the current
     * assembly, on a background thread with a progress indicator. It first tries to retrieve
     * "<prefix><instance name>.drw" from the session's current directory, then from the model's
     * own directory. If both fail, it builds a mapkey that creates a new drawing. The mapkey runs
     * only after the connection has been released.
     */
    public static void retrieveDrw() throws jxthrowable {

        new Thread(new Runnable() {

            @Override
            public void run() {

                ProgressHandle p = ProgressHandleFactory.createHandle("retrieve drw");
                p.start();
                try {
                    String mapkey = "";
                    try {
                        pt.getConnection("jll-util");
                        Session session = pt.getSession();
                        Model curmodel = pt.getCurrentModel();

                        if (curmodel == null) {
                            // The connection is released so printMsg's thread can take it, then
                            // taken again so that the finally block's release stays paired.
                            pt.releaseConnection("jll-util");
                            printMsg("You need a model to open a drawing.", MsgTypes.MSG_ERROR);
                            pt.getConnection("jll-util");
                            return;
                        }

                        if ((curmodel.GetType() != ModelType.MDL_PART) && (curmodel.GetType() != ModelType.MDL_ASSEMBLY)) {
                            pt.releaseConnection("jll-util");
                            printMsg("You need a part or assembly to open a drawing.", MsgTypes.MSG_ERROR);
                            pt.getConnection("jll-util");
                            return;
                        }

                        if (curmodel.GetType() == ModelType.MDL_ASSEMBLY) {
                            // selectInProE falls back to the current model when nothing is picked,
                            // so this is null only when there is no current model. The return
                            // still passes through the finally block, which releases the
                            // connection.
                            curmodel = selectInProE("prt_or_asm");
                            if (curmodel == null) {
                                pt.getSession().GetCurrentWindow().Activate();
                                return;
                            }
                        }


                        Configuration cfg = Configuration.getInstance();
                        String pre = "";
                        // The prefix comes from the CDX/predrwname setting and is empty when that
                        // setting is not set. Example: prefix "d_" and instance "BRACKET" give
                        // "d_bracket" and the file "d_bracket.drw".
                        if (cfg.getSingleConfigSetting("CDX", "predrwname") != null) {
                            pre = cfg.getSingleConfigSetting("CDX", "predrwname");
                        }
                        String drwname = pre + curmodel.GetInstanceName().toLowerCase();

                        String pcomname = "";
                        try {
                            // A missing parameter or value makes this chain throw, which leaves
                            // the common name empty.
                            pcomname = curmodel.GetParam("PTC_COMMON_NAME").GetValue().GetStringValue();
                        } catch (Exception e) {
                        }

                        String filename = drwname + ".drw";
                        String actdir = session.GetCurrentDirectory();
                        // The model's directory is built as device + ":" + path, for the existence
                        // check and the directory change below.
                        String modeldir = curmodel.GetDescr().GetDevice() + ":" + curmodel.GetDescr().GetPath();

                        ModelDescriptor mdlDescr = pfcModel.ModelDescriptor_CreateFromFileName(filename);

                        // First attempt, resolved from the session's current directory.
                        Model rmodel = RetrieveDrwSearch(session, mdlDescr);

                        if (rmodel != null) {
                            Window model_window = session.CreateModelWindow(rmodel);
                            rmodel.Display();
                            model_window.Repaint();
                            model_window.Activate();
                        } else {

                            if ((new File(modeldir)).exists()) {
                                // The session switches to the model's directory only for this
                                // second retrieval. It switches back to actdir afterwards, so its
                                // working directory is unchanged.
                                session.ChangeDirectory(modeldir);
                                rmodel = RetrieveDrwSearch(session, mdlDescr);
                                session.ChangeDirectory(actdir);
                            }

                            if (rmodel != null) {
                                Window model_window = session.CreateModelWindow(rmodel);
                                rmodel.Display();
                                model_window.Repaint();
                                model_window.Activate();
                            } else {

                                // Both flags default to true when the setting is absent. Any value
                                // other than the exact string "true" turns them off.
                                boolean ccnodc = true;
                                if (Configuration.getInstance().getSingleConfigSetting("CDX", "copy_common_name_on_drw_create") != null) {
                                    ccnodc = Configuration.getInstance().getSingleConfigSetting("CDX", "copy_common_name_on_drw_create").equals("true");
                                }

                                boolean infcn = true;
                                if (Configuration.getInstance().getSingleConfigSetting("CDX", "ignore_name_for_common_name") != null) {
                                    infcn = Configuration.getInstance().getSingleConfigSetting("CDX", "ignore_name_for_common_name").equals("true");
                                }

                                // The mapkey steps through the New dialog with drawing type, name
                                // and common name. It then fills the drawing-creation dialog with
                                // the model file name and a format option, and ends by calling the
                                // %createdrw mapkey.
                                mapkey = "~ Activate `main_dlg_cur` `File.psh_new`;";
                                mapkey += "~ Select `new` `Type`1  `Drawing`;";
                                mapkey += "~ Input `new` `InputPanel1` `" + drwname + "`;";
                                // The common name is passed on only when copying is enabled. If
                                // the ignore flag is also set, it is dropped when it equals the
                                // model file name, ignoring case. Example: "Bracket.prt" against
                                // "bracket.prt" becomes empty.
                                if (ccnodc) {
                                    if (infcn && pcomname.toLowerCase().equals(curmodel.GetFileName().toLowerCase())) {
                                        pcomname = "";
                                    }
                                } else {
                                    pcomname = "";
                                }
                                mapkey += "~ Update `new` `InputPanel2` `" + pcomname + "`;";
                                mapkey += "~ Activate `new` `OK`;";
                                mapkey += "~ Update `dwg_create` `inp_model_name` `" + curmodel.GetFileName() + "`;";
                                mapkey += "~ Select `dwg_create` `rad_format`1  `1`;%createdrw;";
                            }
                        }
                    } catch (jxthrowable jx) {
                    } finally {
                        // Releases on every path through the try, including the early returns,
                        // each of which still holds the connection at that point.
                        pt.releaseConnection("jll-util");
                    }
                    // An empty mapkey means a drawing was opened or an error occurred. RunMapkey
                    // takes the connection on its own thread, which is why this runs after the
                    // release.
                    if (!mapkey.equals("")) {
                        RunMapkey(mapkey);
                    }
                } catch (ConnectIOException x) {
                    System.out.println("<JLL> Can't retrieveDrw - failure in getConnection");
                } finally {
                    // The progress indicator is finished on every outcome, including a connection
                    // failure.
                    p.finish();
                }

            }
        }).start();



    }

    /**
     * Any exception from RetrieveModel yields null, so the caller can try another directory
     * instead of failing.
     */
    public static Model RetrieveDrwSearch(Session sess, ModelDescriptor mdlDescr) {
        try {
            Model smodel = sess.RetrieveModel(mdlDescr);
            if (smodel == null) {
                return null;
            } else {
                return smodel;
            }

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Precondition: the caller holds the connection. The connection is released around printMsg
     * and taken again, so the caller still holds it on return. The prompt text is the same
     * whatever toSelect is. When nothing is selected, the current model is returned instead of
     * null.
     */
    public static Model selectInProE(String toSelect) throws jxthrowable, ConnectIOException {
        pt.releaseConnection("jll-util");
        printMsg("Please select a part or assembly.", MsgTypes.MSG_PROMPT);
        pt.getConnection("jll-util");
        SelectionOptions so = pfcSelect.SelectionOptions_Create(toSelect);
        so.SetOptionKeywords(toSelect);
        so.SetMaxNumSels(1);
        pt.getSession().GetCurrentWindow().Repaint();
        Selections sel = pt.getSession().Select(so, null);
        if ((sel == null) || (sel.getarraysize() == 0)) {
            return pt.getCurrentModel();
        } else {
            return sel.get(0).GetSelModel();
        }
    }

    /**
     * Same connection handling as selectInProE, but it shows the caller's prompt and returns the
     * Selection itself. It returns null when the selection is cancelled or empty.
     */
    public static Selection selectInProEretSelection(String toSelect, String showText) throws jxthrowable, ConnectIOException {
        pt.releaseConnection("jll-util");
        printMsg(showText, MsgTypes.MSG_PROMPT);
        pt.getConnection("jll-util");
        SelectionOptions so = pfcSelect.SelectionOptions_Create(toSelect);
        so.SetOptionKeywords(toSelect);
        so.SetMaxNumSels(1);
        pt.getSession().GetCurrentWindow().Repaint();
        Selections sel = pt.getSession().Select(so, null);
        if ((sel == null) || (sel.getarraysize() == 0)) {
            return null;
        }
        return sel.get(0);
    }

    /**
     * Same pattern as selectInProEretSelection, limited to features and using a fixed prompt.
     */
    public static Selection selectFeature() throws jxthrowable, ConnectIOException {
        pt.releaseConnection("jll-util");
        printMsg("Please select a part or assembly.", MsgTypes.MSG_PROMPT);
        pt.getConnection("jll-util");
        SelectionOptions so = pfcSelect.SelectionOptions_Create("feature");
        so.SetOptionKeywords("feature");
        so.SetMaxNumSels(1);
        pt.getSession().GetCurrentWindow().Repaint();
        Selections sel = pt.getSession().Select(so, null);
        if ((sel == null) || (sel.getarraysize() == 0)) {
            return null;
        } else {
            return sel.get(0);
        }
    }

    /**
     * Shows text in the session's message area on a new thread, so the call returns at once. Each
     * step, building the string sequence, setting its first entry and displaying it, takes and
     * releases the connection separately. A failure in the first two steps ends the thread without
     * showing anything.
     */
    public static void printMsg(String text, final MsgTypes msgType) {

        new Thread(new Runnable() {

            @Override
            public void run() {

                try {
                    stringseq texts = null;
                    boolean failure = false;
                    MsgTypes mType = msgType;
                    // A null type falls back to an info message.
                    if (mType == null) {
                        mType = MsgTypes.MSG_INFO;
                    }

                    try {
                        pt.getConnection("jll-util");
                        texts = stringseq.create();
                    } catch (jxthrowable x) {
                        System.out.println("Exception in creating string sequence:" + x);
                        failure = true;
                    } finally {
                        pt.releaseConnection("jll-util");
                    }
                    if (failure) {
                        return;
                    }

                    try {
                        pt.getConnection("jll-util");
                        // Only entry 0 is used. It fills the %0s placeholder in the message keys
                        // below.
                        texts.set(0, text + "\n");
                    } catch (jxthrowable x) {
                        System.out.println("Exception in setting text fields:" + x);
                        failure = true;
                    } finally {
                        pt.releaseConnection("jll-util");
                    }
                    if (failure) {
                        return;
                    }

                    pt.getConnection("jll-util");
                    // Without a session nothing is shown, but the connection is still released
                    // below.
                    if (pt.getSession() != null) {
                        try {
                            switch (mType) {
                                // Each severity picks its own key from user_cdx_msg.txt,
                                // identified by the letter after USER_CDX_. An unexpected value
                                // uses the info key.
                                case MSG_PROMPT:
                                    pt.getSession().UIDisplayMessage("user_cdx_msg.txt", "USER_CDX_P %0s", texts);
                                    break;
                                case MSG_INFO:
                                    pt.getSession().UIDisplayMessage("user_cdx_msg.txt", "USER_CDX_I %0s", texts);
                                    break;
                                case MSG_WARNING:
                                    pt.getSession().UIDisplayMessage("user_cdx_msg.txt", "USER_CDX_W %0s", texts);
                                    break;
                                case MSG_ERROR:
                                    pt.getSession().UIDisplayMessage("user_cdx_msg.txt", "USER_CDX_E %0s", texts);
                                    break;
                                case MSG_CRITICAL:
                                    pt.getSession().UIDisplayMessage("user_cdx_msg.txt", "USER_CDX_C %0s", texts);
                                    break;
                                default:
                                    pt.getSession().UIDisplayMessage("user_cdx_msg.txt", "USER_CDX_I %0s", texts);
                                    break;
                            }

                        } catch (jxthrowable x) {
                            System.out.println("<JLL> Exception in UIDisplayMessage(user_cdx_msg.txt)in pMsg():" + x);
                            try {
                                // If the custom message file fails, the text is shown through the
                                // generic key in usermsg.txt instead.
                                pt.getSession().UIDisplayLocalizedMessage("usermsg.txt", "USER %0s", texts);
                            } catch (jxthrowable ex) {
                                System.out.println("<JLL> Exception in UIDisplayMessage(usermsg.txt)in pMsg():" + x);
                                Logger.getLogger(ProECore.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }
                    }
                    pt.releaseConnection("jll-util");
                } catch (ConnectIOException x) {
                    System.out.println("<JLL> Can't print message - failure in getConnection");
                }
            }
        }).start();

    }

    /**
     * Runs the macro string on a new thread and returns immediately. Errors from the macro are
     * ignored, and only connection failures are printed.
     */
    public static void RunMapkey(final String mapkey) {

        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    pt.getConnection("jll-util");
                    pt.getSession().RunMacro(mapkey);
                } catch (jxthrowable jxthrowable) {
                } catch (ConnectIOException cioe) {
                    System.out.println("<JLL> Can't runMapkey - failure in getConnection");
                } finally {
                    pt.releaseConnection("jll-util");
                }
            }


        }).start();

    }

    /**
     * Retrieves a part, assembly or drawing file by path and, on request, shows it in a new
     * window. The session's working directory is changed to the file's folder and left there.
     * Unlike most methods here, it does not take the connection. It returns null for other
     * extensions or on any failure.
     */
    public static Model LoadProeModel(String pathwithext, boolean withwindow) {
        boolean gueltig = false;

        try {
            File f = new File(pathwithext);
            String sampleName = f.getName();
            pt.getSession().ChangeDirectory(f.getParent());

            ModelType mdl_type = ModelType.MDL_PART;
            // indexOf > 0 requires at least one character before the extension. The checks run in
            // order, so a later match overrides an earlier one.
            if (sampleName.indexOf(".prt") > 0) {
                mdl_type = ModelType.MDL_PART;
                gueltig = true;
            }
            if (sampleName.indexOf(".asm") > 0) {
                mdl_type = ModelType.MDL_ASSEMBLY;
                gueltig = true;
            }

            if (sampleName.indexOf(".drw") > 0) {
                mdl_type = ModelType.MDL_DRAWING;
                gueltig = true;
            }
            if (!gueltig) {
                return null;
            }

            // The name is cut to three characters after the first dot. Example: "bracket.prt.3"
            // becomes "bracket.prt", which drops the version suffix.
            sampleName = sampleName.substring(0, sampleName.indexOf(".") + 4);
            ModelDescriptor proeModelDescriptor = pfcModel.ModelDescriptor_Create(mdl_type, sampleName, "");
            Model proemodel = pt.getSession().RetrieveModel(proeModelDescriptor);

            // Without a window the model is only loaded into the session.
            if (!withwindow) {
                return proemodel;
            }

            Window modelwin = pt.getSession().CreateModelWindow(proemodel);
            proemodel.Display();
            modelwin.Repaint();

            modelwin.Activate();
            return proemodel;
        } catch (Exception ex) {

            return null;
        }

    }
}
