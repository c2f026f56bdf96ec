package de.valnevio.cadbox.jll.data;

import com.ptc.cipjava.jxthrowable;
import com.ptc.cipjava.stringseq;
import com.ptc.pfc.pfcArgument.ArgValue;
import com.ptc.pfc.pfcArgument.Argument;
import com.ptc.pfc.pfcArgument.Arguments;
import com.ptc.pfc.pfcArgument.pfcArgument;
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
import com.ptc.pfc.pfcSolid.RegenInstructions;
import com.ptc.pfc.pfcWindow.Window;

import de.valnevio.cadbox.configMan.data.Configuration;

import java.io.File;
import java.rmi.ConnectIOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;

/**
 * Statische Klasse mit verschiedenen Methoden
 * 
 */
public class Util {

    /**
     * Taken once when the class loads. A thread that ProECore.getThread() returns later is not
     * picked up here, so all helpers below share this one.
     */
    private static ProEThread pt = ProECore.getThread();

    /**
     * Liest eine Maßangabe aus dem geöffneten Model über eine Selektion in ProE
     * Wird ein Feature selektiert, werden dessen Maße angezeigt und erneut selektiert
     * @param precision int der Nachkommastellen
     * @return String gerundeter Maßwert oder null
     */
    public static String getDimFromProE(int precision) {
        try {
            pt.getConnection("jll-util");
            Model mdl = pt.getCurrentModel(); //feststellen ob überhaupt ein model offen ist
            if (mdl == null) {
                pt.releaseConnection("jll-util");
                return null;
            }
            try {
                //Aktuelles Fenster feststellen
                Window modwin = pt.getSession().GetModelWindow(mdl);
                //Festlegen der selektierbaren elemente
                SelectionOptions so = pfcSelect.SelectionOptions_Create("dimension,feature");
                so.SetMaxNumSels(1); //Nur ein Element selektierbar
                //Bildschirm neu auf bauen
                pt.getSession().GetCurrentWindow().Repaint();
                //Auswahlaufforderung
                Selections sel = pt.getSession().Select(so, null);
                //Nachschauen ob überhaupt etwas selektiert wurde
                if (sel == null) {
                    pt.releaseConnection("jll-util");
                    return null;
                }
                //Dimensions und Featurebaum nach diesem Feature durchsuchen
                ModelItem mi;
                mi = sel.get(0).GetSelItem();
                // Loops until a dimension is picked. Any other pick is taken as a feature, its
                // dimensions are shown, and the user selects again. An empty reselection makes
                // sel.get(0) throw, which the outer catch turns into null after releasing the
                // connection.
                while (!(mi.GetType() == ModelItemType.ITEM_DIMENSION)) {
                    //Alles was nicht Dimension ist...soll wohl eine feature sein
                    ModelItemOwner mod = (ModelItemOwner) mi.GetDBParent();
                    ModelItem feat = mod.GetItemById(ModelItemType.ITEM_FEATURE, mi.GetId());
                    Selection feaSelection = pfcSelect.CreateModelItemSelection(feat, sel.get(0).GetPath());
                    try {
                        pt.getSession().UIDisplayFeatureParams(feaSelection, ParamType.DIM_PARAM);
                    } catch (Exception e) {
                    }
                    //erneute Auswahl
                    sel = pt.getSession().Select(so, null);
                    mi = sel.get(0).GetSelItem();
                }
                //Nachschauen ob überhaupt etwas selektiert wurde
                if (sel.getarraysize() == 0) {
                    pt.releaseConnection("jll-util");
                    return null;
                }
                //wieder die Windows in den Vordergrund holen (nach weggradeln im Feature-Bereich)
                modwin.Activate();
                //nur das erste selektierte Element interessiert
                mi = sel.get(0).GetSelItem();
                //TODO nur hier findet wohl noch eine Rundung statt - Auslagern !!!
                String ret = "" + (double) Math.round(((BaseDimension) mi).GetDimValue() * Math.pow(10, precision)) / Math.pow(10, precision);
                pt.releaseConnection("jll-util");
                return ret;
            } catch (Exception e) {
                //optional...fehler sind bei toleranzen große mist
                pt.releaseConnection("jll-util");
                return null;
            }
        } catch (ConnectIOException e) {
            return null;
        }
        
    }

    /**
     * Gibt einen Text als Hinweismeldung in das Meldungsfenster von ProE aus
     * @param text
     */
    public static void printMsg(String text) {
        printMsg(text, MsgTypes.MSG_INFO);
    }

    /**
     * Drawingfunktion
     * sucht zum aktuellen Model die Zeichnung im Session-Pfad und im Modell-Pfad,
     * wenn sie vorhanden ist wird sie geladen und angezeigt,
     * sonst wird die Zeichnung über einen Mapkey neu angelegt
     * @throws jxthrowable
     */
    public static void retrieveDrw() throws jxthrowable {
        // Returns at once. The work runs on its own thread with a progress indicator, and failures
        // only show up as messages or console output.
        new Thread(new Runnable() {

            @Override
            public void run() {
                final ProgressHandle p = ProgressHandleFactory.createHandle("retrieve drw");
                p.start();
                try {
                    String mapkey = "";
                    //Connection holen
                    try {
                        pt.getConnection("jll-util");
                        //Session holen
                        Session session = pt.getSession();
                        //Modell holen

                        Model curmodel = pt.getCurrentModel();
                        if (curmodel == null) //wenn kein modell aktiv ist
                        {
                            // The connection is dropped for the message and taken back before
                            // returning, so the release in the finally block stays balanced with
                            // the acquire above.
                            pt.releaseConnection("jll-util");
                            printMsg("You need a model to open a drawing.", MsgTypes.MSG_ERROR); //Fehlermeldung
                            pt.getConnection("jll-util");
                            return;
                        }
                        if (curmodel.GetType() != ModelType.MDL_PART
                                && curmodel.GetType() != ModelType.MDL_ASSEMBLY) {
                            pt.releaseConnection("jll-util");
                            printMsg("You need a part or assembly to open a drawing.", MsgTypes.MSG_ERROR); //Fehlermeldung
                            pt.getConnection("jll-util");
                            return;
                        }
                        if (curmodel.GetType() == ModelType.MDL_ASSEMBLY) {
                            // selectInProE falls back to the current model when nothing is picked,
                            // so null here means no model at all. The finally block still releases
                            // the connection.
                            curmodel = selectInProE("prt_or_asm");
                            if (curmodel == null) {
                                pt.getSession().GetCurrentWindow().Activate();
                                return;
                            }
                        }
                        Configuration cfg = Configuration.getInstance();
                        // A missing predrwname setting gives an empty prefix.
                        String pre = (cfg.getSingleConfigSetting("CDX", "predrwname") != null) ? cfg.getSingleConfigSetting("CDX", "predrwname") : "";
                        // The drawing name is the configured prefix plus the lower-cased instance
                        // name, e.g. prefix "d_" and instance "BRACKET" give "d_bracket" and the
                        // file "d_bracket.drw".
                        String drwname = pre + curmodel.GetInstanceName().toLowerCase(); //ergibt sich aus Modelname
                        String pcomname = "";
                        try {
                            // Without a PTC_COMMON_NAME parameter the common name stays empty.
                            pcomname = curmodel.GetParam("PTC_COMMON_NAME").GetValue().GetStringValue();
                        } catch (Exception e) {
                        }

                        //  check current working directory
                        String filename = drwname + ".drw";
                        String actdir = session.GetCurrentDirectory();
                        String modeldir = curmodel.GetDescr().GetDevice() + ":" + curmodel.GetDescr().GetPath();

                        ModelDescriptor mdlDescr = pfcModel.ModelDescriptor_CreateFromFileName(filename);

                        // Looks first in the session's current directory, then in the model's own
                        // directory. A found drawing is opened in a new window; otherwise a mapkey
                        // that creates the drawing is built.
                        Model rmodel = RetrieveDrwSearch(session, mdlDescr);
                        if (rmodel != null) { //wenn Zeichnung im Session-Pfad gefunden
                            Window model_window = session.CreateModelWindow(rmodel); //Modelwindow öffnen
                            rmodel.Display(); //Modelwindow anzeigen
                            model_window.Repaint(); //Modelwindow erneuern
                            model_window.Activate(); //Modelwindow aktivieren
                        } else {

                            if ((new File(modeldir)).exists()) {
                                // The working directory is switched only for the second lookup and
                                // restored right after. RetrieveDrwSearch never throws, so the
                                // restore is reached unless ChangeDirectory itself fails.
                                session.ChangeDirectory(modeldir);
                                rmodel = RetrieveDrwSearch(session, mdlDescr);
                                session.ChangeDirectory(actdir);
                            }

                            if (rmodel != null) { //wenn Zeichnung im Modell-Pfad gefunden
                                Window model_window = session.CreateModelWindow(rmodel); //Modelwindow öffnen
                                rmodel.Display(); //Modelwindow anzeigen
                                model_window.Repaint(); //Modelwindow erneuern
                                model_window.Activate(); //Modelwindow aktivieren
                            } else {
                                //wenn Zeichnung weder im Session-Pfad noch im Modell-Pfad vorhanden, mapkey aufbauen

                                boolean ccnodc = true;
                                // Both switches default to true when the setting is absent. Any
                                // value other than exactly "true" turns them off.
                                if (Configuration.getInstance().getSingleConfigSetting("CDX", "copy_common_name_on_drw_create") != null) {
                                    if (Configuration.getInstance().getSingleConfigSetting("CDX", "copy_common_name_on_drw_create").equals("true")) {
                                        ccnodc = true;
                                    } else {
                                        ccnodc = false;
                                    }
                                }
                                boolean infcn = true;
                                if (Configuration.getInstance().getSingleConfigSetting("CDX", "ignore_name_for_common_name") != null) {
                                    if (Configuration.getInstance().getSingleConfigSetting("CDX", "ignore_name_for_common_name").equals("true")) {
                                        infcn = true;
                                    } else {
                                        infcn = false;
                                    }
                                }

                                mapkey += "~ Activate `main_dlg_cur` `File.psh_new`;";
                                mapkey += "~ Select `new` `Type`1  `Drawing`;";
                                mapkey += "~ Input `new` `InputPanel1` `" + drwname + "`;";
                                if (ccnodc) {
                                    if (infcn) {
                                        // With both switches on, a common name equal to the
                                        // model's file name, ignoring case, is dropped, so the
                                        // field is left empty.
                                        pcomname = (pcomname.toLowerCase().equals(curmodel.GetFileName().toLowerCase())) ? "" : pcomname;
                                    }
                                } else {
                                    pcomname = "";
                                }


                                mapkey += "~ Update `new` `InputPanel2` `" + pcomname + "`;";
                                mapkey += "~ Activate `new` `OK`;";
                                mapkey += "~ Update `dwg_create` `inp_model_name` `" + curmodel.GetFileName() + "`;";


                                mapkey += "~ Select `dwg_create` `rad_format`1  `1`;";

                                mapkey += "%createdrw;";
                            }
                        }
                    } catch (jxthrowable ex) {
                        // ProE-Fehler: ein eventuell schon aufgebauter Mapkey wird trotzdem ausgeführt
                    } finally {
                        pt.releaseConnection("jll-util");
                    }

                    // The mapkey is empty when a drawing was found or an early check failed. It
                    // runs on its own thread after the connection has been released above.
                    if (!mapkey.equals("")) {
                        //Mapkey runnen
                        RunMapkey(mapkey);
                    }
                } catch (ConnectIOException x) {
                    // Also reached when the first getConnection fails. No drawing work is done
                    // then.
                    System.out.println("<JLL> Can't retrieveDrw - failure in getConnection");
                } finally {
                    p.finish();
                }
            }
        }).start();
    }

    public static Model RetrieveDrwSearch(Session sess, ModelDescriptor mdlDescr) {
        // Any failure of RetrieveModel, including a drawing that does not exist there, is reported
        // as null, which callers read as not found.
        try {
            Model smodel = sess.RetrieveModel(mdlDescr);
            if (smodel == null) {
                return null;
            }
            return smodel;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Methode zur selektion eines Modells in ProE
     * Angezeigt auf der Statusleiste wird eine Aufforderung zur Selektion
     * @param toSelect String Elementtype des zu selektierenden Elements
     * @return Model selektiertes Modell, ohne Selektion das aktuelle Modell
     * @throws jxthrowable sollte ein Fehler auftreten kommt ein jxthrowable
     */
    public static Model selectInProE(String toSelect) throws jxthrowable, ConnectIOException {

        // Precondition: the caller holds the connection. It is released so the asynchronous
        // printMsg can take it, then taken again, so on return the caller still owns it.
        pt.releaseConnection("jll-util");
        printMsg("Please select a part or assembly.", MsgTypes.MSG_PROMPT); // Hinweis auf Statusleiste um Modell oder ....
        pt.getConnection("jll-util");

        SelectionOptions so = pfcSelect.SelectionOptions_Create(toSelect); //z.B. Übergabe prt_or_asm

        //notwendige einstellungen für so, für die freie selektion in ProE
        so.SetOptionKeywords(toSelect); //z.B. Übergabe prt_or_asm
        so.SetMaxNumSels(1);

        pt.getSession().GetCurrentWindow().Repaint();  //Aktuelles Window neu zeichnen

        Selections sel = pt.getSession().Select(so, null);

        // With nothing selected, the current model is returned, so callers can get back the very
        // assembly they started from.
        if (sel != null && sel.getarraysize() != 0) {
            return sel.get(0).GetSelModel();
        } else {
            return pt.getCurrentModel();
        }

    }

    /**
     * öffnet ProE zur komplex auswahl von Elementen
     * @param toSelect Mögliche selektionystes für ProE selectiuonOption Methode
     * @param showText
     * @throws jxthrowable
     */
    public static Selection selectInProEretSelection(String toSelect, String showText) throws jxthrowable, ConnectIOException {

        // Precondition: the caller holds the connection. It is released only around the prompt.
        pt.releaseConnection("jll-util");
        printMsg(showText, MsgTypes.MSG_PROMPT); // Hinweis auf Statusleiste um Modell oder ....
        pt.getConnection("jll-util");

        SelectionOptions so = pfcSelect.SelectionOptions_Create(toSelect); //z.B. Übergabe prt_or_asm

        //notwendige einstellungen für so, für die freie selektion in ProE
        so.SetOptionKeywords(toSelect); //z. B. prt_or_asm
        so.SetMaxNumSels(1);

        pt.getSession().GetCurrentWindow().Repaint();  //Aktuelles Window neu zeichnen

        Selections sel = pt.getSession().Select(so, null);

        if (sel != null && sel.getarraysize() != 0) {
            return sel.get(0);
        }
        return null;
    }

    /**
     * Methode zur selektion eines Feature in ProE
     * @return Selection selektiertes Element oder null
     * @throws jxthrowable
     */
    public static Selection selectFeature() throws jxthrowable, ConnectIOException {

        pt.releaseConnection("jll-util");
        printMsg("Please select a part or assembly.", MsgTypes.MSG_PROMPT); // Hinweis auf Statusleiste um Modell oder ....
        pt.getConnection("jll-util");

        SelectionOptions so = pfcSelect.SelectionOptions_Create("feature");
        so.SetOptionKeywords("feature");
        so.SetMaxNumSels(1);

        pt.getSession().GetCurrentWindow().Repaint();  //Aktuelles Window neu zeichnen

        Selections sel = pt.getSession().Select(so, null);

        // Null when the user selects nothing.
        if (sel != null && sel.getarraysize() != 0) {
            return sel.get(0);
        } else {
            return null;
        }
    }

    public enum MsgTypes {

        /**Nachricht zur Prompt bzw. Statusleiste.
         * Dabei wird versucht die Meldung an die Stelle im Meldungsfenster zu platzieren wo vorher eine Prompt stand.
         */
        MSG_PROMPT,
        /**Hinweismeldung: Diese Meldung signalisiert, dass es sich um eine Info handelt, welche vermutlich keine weitere Handlung des Benutzers voraussetzt.
         * Beispiel:
         * Meldung in der Form: "Modell wurden erfolgreich exportiert"
         */
        MSG_INFO,
        /**Warnungsmeldung: kein Fehler bzw. es besteht kein ursächlicher Zusammenhang, dass aufgrund der Warnung ein Fehler aufgetreten ist.
         * Beispiel:
         * Meldung in der Form: " Das Modell wurde mit einem Fehler regeneriert"
         */
        MSG_WARNING,
        /**Fehlermeldung
         * Durch eigene Programmierung festgestellter Fehler. Keine Zugriffsverletzung, Nicht genügend Arbeitsspeicher oder ähnliches.
         * Beispiel:
         * Meldung in der Form: Fehler in Zeile 432 von prProWho.Connect2ProE
         */
        MSG_ERROR,
        /**"Harter" Fehler
         * Undefinierter Fehler (z. B.   AV  )
         */
        MSG_CRITICAL
    }

    /**
     * Gibt eine Meldung in das Meldungsfenster von ProE aus, und formatiert diese nach MsgTypes
     * es ist ein überladene Methode.
     * eine Methode Type=null wird damit automatisch als Hinweismeldung behandelt
     * es wird dabei versucht die Staus der Meldung zu nutzen, derem zufolge die Meldung an die Stelle im Meldungsfenster zu platzieren ist, wo vorher eine .MSG_PROMPT stand
     * @param text Einzeiliger Text der ausgegeben werden soll
     * @param _mType  {ENUM} Art der Meldung (Prompt,Hinweis, Warnung, Ernster Fehler
     */
    public static void printMsg(final String text, final MsgTypes _mType) {

        // Runs asynchronously, so successive messages may appear out of order. The connection is
        // taken and released three times per message.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    stringseq texts = null;
                    boolean failure = false;
                    MsgTypes mType = _mType;
                    // A null type is shown as an info message.
                    if (mType == null) {
                        mType = MsgTypes.MSG_INFO;
                    }
                    try {
                        pt.getConnection("jll-util");
                        //creating String-Sequence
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
                    //Text mit Zeilenumbruch in die Sequenz setzen
                    try {
                        pt.getConnection("jll-util");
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

                    try {
                        // Without a session nothing is shown, and no error is reported.
                        if (pt.getSession() != null) {
                            switch (mType) {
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
                        }
                    } catch (jxthrowable x) {
                        //Muster in user_cdx_msg.txt entspricht nicht dem text
                        System.out.println("<JLL> Exception in UIDisplayMessage(user_cdx_msg.txt)in pMsg():" + x);
                        // Fallback when the typed key cannot be shown: the same text goes out
                        // through the generic key in usermsg.txt.
                        try {
                            pt.getSession().UIDisplayLocalizedMessage("usermsg.txt", "USER %0s", texts); //TODO was wenn USER nicht richtig, oder user_cdx_msg.txt nicht richtig !
                        } catch (jxthrowable ex) {
                            System.out.println("<JLL> Exception in UIDisplayMessage(usermsg.txt)in pMsg():" + x);
                            Logger.getLogger(ProECore.class.getName()).log(Level.SEVERE, null, ex);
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
     * Methode zum Neuaufbau eines Modells
     * @param mdl Instanz des zu generierenden Elements
     * @param instin Übergebenes RegenInstructions-Objekt (wird nicht genutzt)
     * @return boolean true wenn Regenerierung erfolgreih
     * @throws jxthrowable
     */
    public static Boolean regenerateMdl(Model mdl, RegenInstructions instin) throws jxthrowable {
        // Only parts, assemblies and drawings are regenerated; other types give false. instin is
        // never read.
        if (!(mdl.GetType() == ModelType.MDL_PART
                || mdl.GetType() == ModelType.MDL_ASSEMBLY
                || mdl.GetType() == ModelType.MDL_DRAWING)) {
            return false;
        }
        boolean ret = true;
        if (mdl.GetType() == ModelType.MDL_PART
                || mdl.GetType() == ModelType.MDL_ASSEMBLY) {
            
            Configuration jllCFg= Configuration.getInstance();

            System.out.println("<JLL> Pro E Version No : "+jllCFg.getProeVersionNo());
            
            ret = regenerateMdlInner(mdl, "solid");

            
        } else {
            if ((mdl.GetType() == ModelType.MDL_DRAWING)) {
                ret = regenerateMdlInner(mdl, "drawing");
            }

        }

        return ret;
    }

    public static boolean regenerateMdlInner(Model mdl, String mode) {
        boolean ret = false;
        String dllName = "proeapicreo4.dll";
        // mode needs at least five characters. "solid" picks the solid routine, anything else the
        // drawing one.
        String fktName = ("solid".equals(mode.substring(0, 5)) ? "regenSolidMdl" : "regenDrawingMdl");
        Arguments args = null;
        // If building the arguments fails, the partial or null args are still passed on to
        // loadDll.
        try {
            args = Arguments.create();

            String nam = mdl.GetFileName();
            if (nam.contains("<")) //TODO Regex !
            {
                ArgValue arg0Val = pfcArgument.CreateStringArgValue(nam.split("\\<")[0]);
                Argument arg0 = pfcArgument.Argument_Create("MDL_NAME", arg0Val);
                args.append(arg0);
            } else {
                // Assumes a three-letter extension after the dot, e.g. "bracket.prt" gives
                // MDL_NAME "bracket" and MDL_TYPE ".prt". For an instance name like "a<b>.prt"
                // only the part before "<" is sent.
                ArgValue arg0Val = pfcArgument.CreateStringArgValue(nam.substring(0, nam.length() - 4)); //Name ohne Endung, der Filetyp wird separat als MDL_TYPE übergeben
                Argument arg0 = pfcArgument.Argument_Create("MDL_NAME", arg0Val);
                args.append(arg0);
            }

            ArgValue arg1Val = pfcArgument.CreateStringArgValue(nam.substring(nam.length() - 4));
            Argument arg1 = pfcArgument.Argument_Create("MDL_TYPE", arg1Val);
            args.append(arg1);
        } catch (jxthrowable ex) {
        }

        Arguments retOuts = null;
        try {
            holdFunc hf = new holdFunc();
            retOuts = pt.loadDll(dllName, fktName, args, hf);

            System.out.println("regenerateMdl:" + hf.fret.GetFunctionReturn());
            ret = (hf.fret.GetFunctionReturn() == 0);
            // The first attempt counts only 0 as success. The single retry reuses hf and also
            // accepts -7. An exception from either call leaves ret false.
            if (ret == false) { //einmal nochmal versuchen
                retOuts = pt.loadDll(dllName, fktName, args, hf);
                System.out.println("regenerateMdl:" + hf.fret.GetFunctionReturn());
                ret = hf.fret.GetFunctionReturn() == 0 || hf.fret.GetFunctionReturn() == -7; //-7 gilt ebenfalls als Erfolg
            }
        } catch (Exception ex) {
            System.out.println("Invalid wide string failure ?");
            ex.printStackTrace();
            System.out.println("doch nicht hier -.-");
        }

        return ret;
    }

    /**
     * Methode zum ausführen von Mapkeyes in ProE
     * @param mapkey String Mapkey, welcher ausgeführt werden soll
     */
    public static void RunMapkey(final String mapkey) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    pt.getConnection("jll-util");
                    // Errors from RunMacro are dropped; only a failed getConnection is logged. The
                    // connection is held just for this call.
                    pt.getSession().RunMacro(mapkey);
                } catch (jxthrowable ex) {
                } catch (ConnectIOException cioe) {
                    System.out.println("<JLL> Can't runMapkey - failure in getConnection");
                } finally {
                    pt.releaseConnection("jll-util");
                }
                return;
            }
        }).start();
    }

    public static Model LoadProeModel(String pathwithext, boolean withwindow) {

        boolean gueltig = false;

        try {
            java.io.File f = new java.io.File(pathwithext);
            String sampleName = f.getName();

            // The session's working directory is changed to the file's folder and not restored.
            pt.getSession().ChangeDirectory(f.getParent());
            ModelType mdl_type = ModelType.MDL_PART;
            // Later checks win. An extension at index 0, as in ".prt", is not recognised, and
            // names of other types return null.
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

            //Versionsnummer hinter der Dateiendung abschneiden
            sampleName = sampleName.substring(0, sampleName.indexOf(".") + 4);
            ModelDescriptor proeModelDescriptor = pfcModel.ModelDescriptor_Create(mdl_type, sampleName, "");
            Model proemodel = pt.getSession().RetrieveModel(proeModelDescriptor);

            // Without a window the model is only retrieved into the session.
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
