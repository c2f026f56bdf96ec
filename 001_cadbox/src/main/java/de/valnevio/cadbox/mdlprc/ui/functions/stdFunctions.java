/*
 * Gathers the static helpers that the model-processing UI calls while it runs action lists against
 * Creo models: wildcard and slash-delimited regex matching, placeholder expansion in user text
 * (dates, model name, %parameters%, $$string functions$$, §environment variables§, project and
 * config directories), validation of names typed into tables and fields, lookup of reporter
 * objects in mainUI's head, body and foot lists, and calls into a DLL through pfc Argument lists
 * handed to par.pt.loadDll. Results and problems go to par.writeLog, usually twice per event: once
 * without a level and once with level 1 or 2. Shared state lives in static fields: the reporter
 * cache hm, the SimpleDateFormat instances and the hold* fields that remember the last hashed
 * action list. Methods that read or write the session call par.pt.getConnection with a key string
 * and release the same key in a finally block, so the release also runs on early returns and on
 * exceptions.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcFeature.Feature;
import com.ptc.pfc.pfcFeature.FeatureStatus;
import com.ptc.pfc.pfcFeature.FeatureType;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModelItem.ModelItem;
import com.ptc.pfc.pfcModelItem.ModelItemType;
import com.ptc.pfc.pfcModelItem.ParamValue;
import com.ptc.pfc.pfcModelItem.ParamValueType;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.reporterInterface;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.rmi.ConnectIOException;
import java.util.HashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import java.util.ArrayList;
import java.util.ResourceBundle;
import com.ptc.pfc.pfcFamily.FamColParam;
import com.ptc.pfc.pfcFamily.FamilyTableColumns;
import com.ptc.pfc.pfcModelItem.Parameter;
import com.ptc.pfc.pfcSolid.Solid;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.swing.JTable;
import com.ptc.cipjava.stringseq;
import com.ptc.pfc.pfcDrawing.Drawing;
import com.ptc.pfc.pfcModel.ModelType;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import javax.swing.SortOrder;
import javax.swing.table.TableModel;
import com.ptc.pfc.pfcArgument.ArgValue;
import com.ptc.pfc.pfcArgument.ArgValueType;
import com.ptc.pfc.pfcArgument.Argument;
import com.ptc.pfc.pfcArgument.Arguments;
import com.ptc.pfc.pfcArgument.pfcArgument;
import com.ptc.pfc.pfcModelItem.pfcModelItem;
import de.valnevio.cadbox.configMan.data.Configuration;
import java.awt.Toolkit;
import java.io.StringWriter;
import java.util.List;
import java.util.Locale;
import javax.swing.RowSorter;
import javax.swing.table.TableRowSorter;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.openide.util.Exceptions;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Every field and method of the class is static, so all callers share the reporter cache, the date
 * formatters and the remembered action-list hash; there is no per-instance state.
 */
public class stdFunctions {

    /**
     * Cache from a reporter name (the box argument of getReporter) to the reporterInterface found
     * for it in par's lists. It starts null and is created on the first getReporter call. Entries
     * are added on each successful scan and are never removed anywhere in this class, so a name
     * once found is answered from the cache without scanning or logging.
     */
    public static HashMap<String, reporterInterface> hm = null;
    public static boolean matchRegExpInner(String src, String posregexp) {
        if (posregexp.equals("*")) {
            return true; //Ausnhame für *, das stillschweigend alles matcht
        }
        // The length check keeps "//" out of the regex branch. It falls through to the wildcard
        // conversion, where both slashes are escaped, so it matches only the text "//" itself.
        if (posregexp.length() > 2 && posregexp.endsWith("/") && posregexp.startsWith("/")) { //Wenn der String mit / anfängt und endet, als Normab behandeln
            return src.matches(posregexp.substring(1, posregexp.length() - 1));
        } else {
            return src.matches(writeRegExpInnerString(posregexp));
        }
    }

    /**
     * Rebuilds the entries of comboBox from scratch: a blank entry, then the reporter name of each
     * reporterInterface in par.headList, bodyList and footList, in that order. Other list elements
     * are skipped and duplicate names are kept. The previously selected name, or txt when it is
     * not null, is selected again in the new model. When neither is found, txt is null and exactly
     * one reporter exists, that reporter is selected automatically.
     */
    public static void rebuildDropDown(String txt, JComboBox comboBox, mainUI par) {

        // The cast requires the combo to already use a DefaultComboBoxModel whose selected item is
        // a String. The value is read before setModel below replaces the model.
        String sel = (String) ((DefaultComboBoxModel) comboBox.getModel()).getSelectedItem();
        if (txt != null) {
            sel = txt;
        }

        DefaultComboBoxModel model = new DefaultComboBoxModel();
        // The leading blank entry lets the user choose no reporter. It also shifts every reporter
        // name to model index 1 or higher, which the remember arithmetic below relies on.
        model.addElement("");

        // The lists are read in the same head, body, foot order in which getReporter searches
        // them.
        for (int i = 0; i < par.headList.getModel().getSize(); i++) {
            if (par.headList.getModel().getElementAt(i) instanceof reporterInterface) {
                model.addElement(((reporterInterface) par.headList.getModel().getElementAt(i)).getReporterName());
            }
        }
        for (int i = 0; i < par.bodyList.getModel().getSize(); i++) {
            if (par.bodyList.getModel().getElementAt(i) instanceof reporterInterface) {
                model.addElement(((reporterInterface) par.bodyList.getModel().getElementAt(i)).getReporterName());
            }
        }
        for (int i = 0; i < par.footList.getModel().getSize(); i++) {
            if (par.footList.getModel().getElementAt(i) instanceof reporterInterface) {
                model.addElement(((reporterInterface) par.footList.getModel().getElementAt(i)).getReporterName());
            }
        }


        // remember stores the matching model index minus one, so -1 means sel was not found. A sel
        // of "" (index 0) also ends at -1 and is treated as not found. Example: model ["", "A",
        // "B"] and sel "B" give remember 1, and index 2 is selected after setModel.
        int remember = -1;

        if (sel != null) {
            for (int i = 0; i < model.getSize(); i++) {
                if (sel.equals((String) model.getElementAt(i))) {
                    // The loop does not stop at the first hit, so with duplicate reporter names
                    // the last matching entry is the one selected again.
                    remember = i - 1;
                }
            }
        }
        // Installing the new model drops the old entries and selection; the selection comes back
        // only through the index computed above.
        comboBox.setModel(model);
        if (remember != -1) {
            comboBox.setSelectedIndex(remember + 1);
        } else {
            try {
                // Size 2 means the blank entry plus exactly one reporter, and that reporter is
                // then selected, but only when the caller passed no txt. Any exception from
                // setSelectedIndex, including one thrown by the listeners it notifies, is
                // discarded.
                if (txt == null && comboBox.getModel().getSize() == 2) {
                    comboBox.setSelectedIndex(1);
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Turns a user wildcard pattern into a case-insensitive Java regex. "*" stands for any run of
     * characters, "**" for one literal asterisk, and every other character with a regex meaning is
     * escaped so it matches itself. The order of the steps matters: backslashes are doubled first
     * so the escapes added later are not doubled again, and dots are escaped before "*" is
     * expanded so the dots of the inserted ".*" stay wildcards. Example: "a.b*" becomes "a\.b",
     * then "a\.b.*", and is returned as "(?i)a\.b.*".
     */
    public static String writeRegExpInnerString(String posregexp) {
        posregexp = posregexp.replaceAll("\\\\", "\\\\\\\\");
        posregexp = posregexp.replaceAll("\\.", "\\\\.");
        // After this step "*" reads ".*", and a user "**" has become ".*.*", which the next
        // replacement turns into an escaped asterisk. Example: "x**" → "x.*.*" → "x\*", which
        // matches only the text "x*".
        posregexp = posregexp.replaceAll("\\*", "\\.*");
        posregexp = posregexp.replaceAll("\\.\\*\\.\\*", "\\\\*");
        posregexp = posregexp.replaceAll("\\+", "\\\\+");
        posregexp = posregexp.replaceAll("\\?", "\\\\?");
        posregexp = posregexp.replaceAll("\\|", "\\\\|");
        posregexp = posregexp.replaceAll("\\{", "\\\\{");
        posregexp = posregexp.replaceAll("\\}", "\\\\}");
        posregexp = posregexp.replaceAll("\\[", "\\\\[");
        posregexp = posregexp.replaceAll("\\]", "\\\\]");
        posregexp = posregexp.replaceAll("\\(", "\\\\(");
        posregexp = posregexp.replaceAll("\\)", "\\\\)");
        posregexp = posregexp.replaceAll("\\^", "\\\\^");
        // replace treats both arguments literally, while in replaceAll a "$" in the replacement
        // refers to a capture group; here each "$" becomes "\$".
        posregexp = posregexp.replace("$", "\\$");
        posregexp = posregexp.replaceAll("\\#", "\\\\#");
        // Java regex accepts a backslash before a space, "#" or "/" and still matches the
        // character itself, so these escapes do not change what the pattern matches.
        posregexp = posregexp.replaceAll("\\ ", "\\\\ ");
        posregexp = posregexp.replaceAll("\\/", "\\\\/");
        // The "(?i)" prefix makes every wildcard match case-insensitive; raw "/…/" patterns in
        // matchRegExpInner do not receive it.
        return "(?i)" + posregexp;
    }

    /**
     * Wraps matchRegExpInner so that any exception becomes false. A malformed "/…/" regex
     * (PatternSyntaxException) or a null pattern (NullPointerException from equals) is reported as
     * no match instead of reaching the caller.
     */
    public static boolean matchRegExp(String src, String posregexp) {
        try {
            return matchRegExpInner(src, posregexp);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Sends mapkey to the DLL's "runMacro" function through par.pt.loadDll, as one string
     * argument. Returns true as soon as loadDll returns without throwing; the value it returns is
     * not inspected. The inner catch covers the loadDll call and logs the toolkit message. The
     * outer catch covers building the arguments and logs the save-status message. number is
     * prefixed to every log line.
     */
    public static boolean runMacro(String mapkey, mainUI par, String number) {
        boolean ret = false;
        String dllName = "proeapicreo4.dll";
        String fktName = "runMacro";
        try {
            //create a special arguments list to hold the parameters
            com.ptc.pfc.pfcArgument.Arguments args = com.ptc.pfc.pfcArgument.Arguments.create();
            //create the parameter argument corresponding to the string formal parameter
            com.ptc.pfc.pfcArgument.ArgValue mapArgValue = com.ptc.pfc.pfcArgument.pfcArgument.CreateStringArgValue(mapkey);
            // The value travels under the label "MACRO"; that label is part of what is handed to
            // the DLL function together with the value.
            com.ptc.pfc.pfcArgument.Argument mapArg = com.ptc.pfc.pfcArgument.pfcArgument.Argument_Create("MACRO", mapArgValue);
            args.append(mapArg);
            try {
                //load the dll with the argument
                par.pt.loadDll(dllName, fktName, args);
                // ret becomes true only after loadDll has returned normally; any exception leaves
                // it false.
                ret = true;
            } catch (Exception ex) {
                //write log error to user interface
                par.writeLog(number + "      (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TOOLKIT FAILURE, IT SEEMS THAT THE TOOLKIT API IS NOT INSTALLED."));
                //write log error to logfile
                par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TOOLKIT FAILURE, IT SEEMS THAT THE TOOLKIT API IS NOT INSTALLED."), 2);
            }
        } catch (Exception ex) {
            //write log error to user interface
            par.writeLog(number + "      (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE WHILE SAVE STATUS"));
            //write log error to logfile
            par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE WHILE SAVE STATUS"), 2);
        }
        return ret;
    }

    //check if the model is a instance
    public static boolean isInstance(Model mdl, mainUI par, String number, String name, Boolean log) {
        // A model counts as an instance when GetGenericName returns a non-empty name; then, if log
        // is true, a warning naming name is written and true is returned. Every other path returns
        // false: a null mdl, a null or empty generic name, a NullPointerException inside the
        // check, or a jxthrowable or ConnectIOException, the last two logged as errors. The
        // connection opened here under "mdlprc-stdFunctions" is released in finally, which also
        // runs after the early return of true.
        try {
            // If getConnection throws ConnectIOException, the finally block still calls
            // releaseConnection for the same key.
            par.pt.getConnection("mdlprc-stdFunctions");
            try {
                //if the generic name is not equals null then is it a instance
                if (mdl != null && mdl.GetGenericName() != null && !mdl.GetGenericName().equals("")) {
                    if (log) {
                        //write log information to user interface
                        par.writeLog(number + "     (WAR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T USED FOR INSTANCE") + ": " + name);
                        //write log information to logfile
                        par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CAN'T USED FOR INSTANCE") + ": " + name, 1);
                    }
                    // The finally block releases the connection before this value reaches the
                    // caller.
                    return true;
                }
            } catch (NullPointerException npe) {
            }
        } catch (jxthrowable jxt) {
            //write log error to user interface
            par.writeLog(number + "     (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            //write log error to logfile
            par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("STD FUNCTIONS") + " - " + name + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT RUN COMMAND IN CREO") + " - " + jxt.getMessage(), 2);
        } catch (ConnectIOException cioe) {
            //write log error to user interface
            par.writeLog(number + "     (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"));
            //write log error to logfile
            par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("STD FUNCTIONS") + " - " + name + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE AT CONNECT TO CREO"), 2);
        } finally {
            //close the connection with creo
            par.pt.releaseConnection("mdlprc-stdFunctions");
        }
        return false;
    }

    //check if the model is a instance
    public static boolean isInstance(Model mdl, mainUI par, String number, String name) {
        // Passes log = true, so a detected instance always produces the warning; callers that only
        // want the test use the five-argument form with false.
        return isInstance(mdl, par, number, name, true);
    }

    /**
     * Rebuilds the field text from the part before the caret, txt and the part after the caret, so
     * txt is inserted at the caret instead of being appended. When select is true the field gets
     * focus and the selection covers txt without its first and last character.
     */
    static void insertTextToTextfield(JTextField jtf, String txt, boolean select) {
        int pos = jtf.getCaretPosition();
        String pre = jtf.getText().substring(0, pos);
        String post = jtf.getText().substring(pos);
        jtf.setText(pre + txt + post);
        if (select) {
            jtf.requestFocus();
            // Example: inserting "@date@" at caret 3 selects offsets 4 to 8, which is the word
            // "date" between the two "@" signs.
            jtf.select(pos + 1, pos + txt.length() - 1);
        }
    }

    /**
     * Inserts at the caret without moving focus or changing the selection.
     */
    static void insertTextToTextfield(JTextField jtf, String txt) {
        insertTextToTextfield(jtf, txt, false);
    }

    static String replPARA(String text, ParamValue paramValue, ParamValueType valueType) throws jxthrowable {

        if (valueType == ParamValueType.PARAM_STRING) {
            text = text.replace("@para@", "" + paramValue.GetStringValue());
        } else if (valueType == ParamValueType.PARAM_INTEGER) {
            text = text.replace("@para@", "" + paramValue.GetIntValue());
        } else if (valueType == ParamValueType.PARAM_DOUBLE) {
            text = text.replace("@para@", "" + paramValue.GetDoubleValue());
        }
        return text;
    }

    //copy file from source to target
    public static void copyFile(File in, File out) throws IOException {
        // Copies in with one transferTo call from position 0 for the size of the source channel.
        // FileOutputStream creates out, or truncates it if it exists, before anything is copied.
        // Both channels are closed in finally whether or not the transfer throws, and the
        // IOException is passed on unchanged.
        FileChannel inChannel = new FileInputStream(in).getChannel();
        FileChannel outChannel = new FileOutputStream(out).getChannel();
        try {
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } catch (IOException e) {
            throw e;
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
    }

    //get from modelitem the type and give the type as string back
    public static String getModelItemTypeAsString(ModelItem item) throws jxthrowable {
        // Maps the item's ModelItemType to a localized label from the Bundle, and returns "" for
        // any type not listed. Feature items get a two-character prefix, "* " when suppressed and
        // two spaces otherwise, followed by feattypeTostring, so suppressed features stand out
        // while the labels stay aligned. GetType is called again for every comparison, which is
        // one session call per branch tested until a match.
        if (item.GetType() == ModelItemType.ITEM_AXIS) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("AXIS");
        } else if (item.GetType() == ModelItemType.ITEM_COORD_SYS) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("COORDINATE SYSTEM");
        } else if (item.GetType() == ModelItemType.ITEM_CURVE) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CURVE");
        } else if (item.GetType() == ModelItemType.ITEM_DIMENSION) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("DIMENSION");
        } else if (item.GetType() == ModelItemType.ITEM_DTL_ENTITY) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("COORD_SYSTEM");
        } else if (item.GetType() == ModelItemType.ITEM_DTL_GROUP) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("DTL_GROUP");
        } else if (item.GetType() == ModelItemType.ITEM_DTL_NOTE) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("DTL_NOTE");
        } else if (item.GetType() == ModelItemType.ITEM_DTL_OLE_OBJECT) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("DTL_OLE_OBJECT");
        } else if (item.GetType() == ModelItemType.ITEM_DTL_SYM_DEFINITION) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("DTL_SYM_DEFINITION");
        } else if (item.GetType() == ModelItemType.ITEM_DTL_SYM_INSTANCE) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("DTL_SYM_INSTANCE");
        } else if (item.GetType() == ModelItemType.ITEM_EDGE) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("EDGE");
        } else if (item.GetType() == ModelItemType.ITEM_EXPLODED_STATE) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("EXPLODED_STATE");
        } else if (item.GetType() == ModelItemType.ITEM_FEATURE) {
            // The cast relies on items of type ITEM_FEATURE being Feature objects.
            FeatureType ft = ((Feature) item).GetFeatType();
            String sup = "  ";
            // Example: a suppressed hole feature yields "* " followed by the text for "FEATURE -
            // HOLE"; an active one yields two spaces and the same text.
            if (((Feature) item).GetStatus() == FeatureStatus.FEAT_SUPPRESSED) {
                sup = "* ";
            }
            return sup + feattypeTostring(ft);
        } else if (item.GetType() == ModelItemType.ITEM_LAYER) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("LAYER");
        } else if (item.GetType() == ModelItemType.ITEM_NOTE) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOTE");
        } else if (item.GetType() == ModelItemType.ITEM_POINT) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("POINT");
        } else if (item.GetType() == ModelItemType.ITEM_QUILT) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("QUILT");
        } else if (item.GetType() == ModelItemType.ITEM_REF_DIMENSION) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REFERENCE DIMENSION");
        } else if (item.GetType() == ModelItemType.ITEM_SIMPREP) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SIMPREP");
        } else if (item.GetType() == ModelItemType.ITEM_SOLID_GEOMETRY) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SOLID GEOMETRY");
        } else if (item.GetType() == ModelItemType.ITEM_SURFACE) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SURFACE");
        } else if (item.GetType() == ModelItemType.ITEM_TABLE) {
            return java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TABLE");
        } else {
            return "";
        }
    }


	 /*Methode um alle Featuretypen einem Array zusammen zu tragen*/
	public static String[] getAllFeattypes(){
		 // Returns the localized labels for feature types, largely in the order of the branches in
		 // feattypeTostring. Most of the keys are the ones feattypeTostring uses, so a label
		 // chosen from this array equals the text that method returns for a feature of that type.
		 // Each getBundle call resolves the bundle for the default locale; the JDK caches loaded
		 // bundles, so the repeated lookups do not load it again.
		 ArrayList<String> feattypes = new ArrayList<String>();
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ANALYSIS"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ANNOTATION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - AREA NIBBLE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ARTWORK"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ASSEMBLY CUT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ASSEMBLY CUT / COPY"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ASSY MERGE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ASSY WELD NOTCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ATTACH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ATTACH VOLUME"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - AUTO ROUND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - AUXILIARY"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BEAM SECTION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BEND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BEND BACK"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BLD OPERATION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BULK OBJECT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CABLE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CABLE COSMETIC"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CABLE LOCATION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CABLE SEGMENT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CAV DEVIATION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CAV FIT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CHAMFER"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CHANNEL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CMMCONSTR"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CMMMEASURE_STEP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CMMVERIFY"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - COMPONENT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - INTERFACE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CONT MAP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - COORD SYS"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CORE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CORNER CHAMFER"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - COSMETIC"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CROSS SECTION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CURVE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CUSTOMIZE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CUT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CUT MOTION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DAMPER"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM AXIS"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM PLANE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM POINT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM QUILT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM SURFACE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DECLARE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DEFORM AREA"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DESIGNATED AREA"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DOME"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DOME2"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRAFT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRAFT LINE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRILL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRILL GROUP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRVD"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL CURVE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL EDGE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL PROFILE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL SKETCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL SURF"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL TURN"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL TWO CNTR"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DS OPTIMIZE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EAR"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EDGE BEND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ETCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EXPLODE LINE"));
		 // This key and "FEATURE - INTERFACE" above do not spell out their FeatureType constants
		 // in full. Keys in this list are copied exactly from the branches of feattypeTostring.
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RATIO"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EXTEND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EXTRACT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FIRST"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FIXTURE SETUP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLANGE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLATQLT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLATTEN"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLAT PAT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLAT RIBBON SEGMENT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEX MUTATOR"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FORM"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FREEFORM"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FREE FORM"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FR SYS"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GENERAL MERGE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GEOM COPY"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GLOBAL MODEL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GRANITE REMOVE SRFS"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GRANITE TAPER EXTR"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GRANITE TOOL COMP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GRAPH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GROOVE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GROUP HEAD"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HOLE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL BEAM"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL BRACKET"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL COLLAR"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL COMPT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL CUTOUT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL DRAW"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL ENDCUT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL FOLDED FLG"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL HOLE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL MITRE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL PAD"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL PLATE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL REP TMP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL SLOTCUT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL SPLIT BOUND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL STIFFENER"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL WELD NOTCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL WLD FLANGE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - IMPORT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - INSULATION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - INTERNAL UDF"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - INTERSECT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - IMPQUILT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ISEGMENT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - KERNEL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - LINE STOCK"));
	     feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - LIP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - LOC PUSH"));
		 // The key is spelled exactly as in the FEATTYPE_MANUAL_MILL branch of feattypeTostring;
		 // both places must use the same text for the label to match.
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MANUALL MILL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MATERIAL REMOVAL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MEASURE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MERGE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MFGGATHER"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MFGMERGE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MFGTRIM"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MFGUSE VOLUME"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MILL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MOLD"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MOLD SLIDER"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - NECK"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - OFFSET"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - OLE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - OPERATION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - OPERATION COMPONENT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PATCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PATTERN"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PATTERN HEAD"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE BRANCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE EXTEND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE FOLLOW"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE JOIN"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE JOINT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE LINE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE POINT TO POINT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE SET START"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE TRIM"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PLY"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - POSITION FOLD"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PROCESS STEP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PROTRUSION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - REFERENCE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - REMOVE SURFACE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - REMOVE SURFACES"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - REPLACE SURFACE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIB"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIBBON CABLE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIBBON EXTEND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIBBON PATH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIBBON SOLID"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ROUND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ROUTE MANAGER"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ROUTE PATH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ROUTE SPOOL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SAW"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SET"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHAFT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL CLAMP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL CONVERSION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL CUT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL OPTIMIZE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL POPULATE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL PUNCH POINT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL SHEAR"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL ZONE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHELL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHELL EXP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHRINKAGE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHRINK DIM"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SILHOUETTE TRIM"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SLDBEND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SLD PIP INSUL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SLOT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMGAPPROACH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGCOSMETIC"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGCUT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGFORM"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGMATERIAL REMOVE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGOFFSET"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGPUNCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGSHAPE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGSLOT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM ETCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM GROOVE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM HOLE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM NEST"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM SLIT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMT CRN REL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMT EXTRACT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SOLIDIFY"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SOLID PIPE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPINAL BEND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPLIT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPLIT SURFACE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPOOL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPRING"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPRING BACK"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - STYLE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SUB HARNESS"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SUPERQUILT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SURFACE MODEL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - TERMINATOR"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - THICKEN"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - THREAD"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - TORUS"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - TURN"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - TWIST"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDF"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFCLAMP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFNOTCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFPUNCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFRMDT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFTHREAD"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFWORK REGION"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFZONE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UNBEND"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - USER"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - VDA"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - VOL SPLIT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WALL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WATER LINE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELDING ROD"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD EDGE PREP"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD FILLET"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD GROOVE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD NOTCH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD PLUG SLOT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD PROCESS"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD SPOT"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WORKCELL"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ZONE"));
		 // The entries from here on come after ZONE instead of following the order above.
		 // feattypeTostring has no branch for FLEX ATTACH, FLEX OGF or FLEX SOLVER, so it never
		 // returns these three labels.
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEXMOVE"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEXSUBST"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEX MUTATOR"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEX ATTACH"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEX OGF"));
		 feattypes.add(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEX SOLVER"));
		 
		 // Umformung & Massenliste & ToArray um einen Array zu bekommen
		String [] ftypearr=new String[feattypes.size()];
		ftypearr = feattypes.toArray(ftypearr); 
		return ftypearr;
	};


    /**
     *
     * Konvertiert <code>ft</code> in einen String
     *
     * @param ft FeatureType zu konvertieren
     * @return Featurename oder den Text zum Schlüssel "FEATURE", wenn das Feature nicht bekannt ist
     */
    @SuppressWarnings("deprecation")
    public static String feattypeTostring (FeatureType ft) {

        // Compares ft by reference with each FeatureType constant in turn and returns the Bundle
        // text for the first match, so ft has to be the same object as the constant for a branch
        // to fire. A null ft, or any type without a branch, reaches the generic "FEATURE" text at
        // the end. Adding a feature type takes a branch here and, for it to be selectable, the
        // same key in getAllFeattypes.
        if (ft == FeatureType.FEATTYPE_ANALYSIS)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ANALYSIS");

        if (ft == FeatureType.FEATTYPE_ANNOTATION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ANNOTATION");

        if (ft == FeatureType.FEATTYPE_AREA_NIBBLE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - AREA NIBBLE");

        if (ft == FeatureType.FEATTYPE_ARTWORK)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ARTWORK");
        if (ft == FeatureType.FEATTYPE_ASSEMBLY_CUT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ASSEMBLY CUT");

        if (ft == FeatureType.FEATTYPE_ASSEMBLY_CUT_COPY)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ASSEMBLY CUT / COPY");

        if (ft == FeatureType.FEATTYPE_ASSY_MERGE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ASSY MERGE");

        if (ft == FeatureType.FEATTYPE_ASSY_WELD_NOTCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ASSY WELD NOTCH");

        if (ft == FeatureType.FEATTYPE_ATTACH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ATTACH");

        if (ft == FeatureType.FEATTYPE_ATTACH_VOLUME)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ATTACH VOLUME");

        if (ft == FeatureType.FEATTYPE_AUTO_ROUND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - AUTO ROUND");

        if (ft == FeatureType.FEATTYPE_AUXILIARY)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - AUXILIARY");

        if (ft == FeatureType.FEATTYPE_BEAM_SECTION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BEAM SECTION");

        if (ft == FeatureType.FEATTYPE_BEND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BEND");

        if (ft == FeatureType.FEATTYPE_BEND_BACK)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BEND BACK");

        if (ft == FeatureType.FEATTYPE_BLD_OPERATION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BLD OPERATION");

        if (ft == FeatureType.FEATTYPE_BULK_OBJECT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - BULK OBJECT");

        if (ft == FeatureType.FEATTYPE_CABLE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CABLE");

        if (ft == FeatureType.FEATTYPE_CABLE_COSMETIC)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CABLE COSMETIC");

        if (ft == FeatureType.FEATTYPE_CABLE_LOCATION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CABLE LOCATION");

        if (ft == FeatureType.FEATTYPE_CABLE_SEGMENT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CABLE SEGMENT");

        if (ft == FeatureType.FEATTYPE_CAV_DEVIATION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CAV DEVIATION");

        if (ft == FeatureType.FEATTYPE_CAV_FIT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CAV FIT");

        if (ft == FeatureType.FEATTYPE_CHAMFER)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CHAMFER");

        if (ft == FeatureType.FEATTYPE_CHANNEL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CHANNEL");

        if (ft == FeatureType.FEATTYPE_CMMCONSTR)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CMMCONSTR");

        if (ft == FeatureType.FEATTYPE_CMMMEASURE_STEP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CMMMEASURE_STEP");

        if (ft == FeatureType.FEATTYPE_CMMVERIFY)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CMMVERIFY");

        if (ft == FeatureType.FEATTYPE_COMPONENT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - COMPONENT");

        if (ft == FeatureType.FEATTYPE_COMP_INTERFACE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - INTERFACE");

        if (ft == FeatureType.FEATTYPE_CONT_MAP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CONT MAP");

        if (ft == FeatureType.FEATTYPE_COORD_SYS)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - COORD SYS");

        if (ft == FeatureType.FEATTYPE_CORE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CORE");

        if (ft == FeatureType.FEATTYPE_CORNER_CHAMFER)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CORNER CHAMFER");

        if (ft == FeatureType.FEATTYPE_COSMETIC)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - COSMETIC");

        if (ft == FeatureType.FEATTYPE_CROSS_SECTION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CROSS SECTION");

        if (ft == FeatureType.FEATTYPE_CURVE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CURVE");

        if (ft == FeatureType.FEATTYPE_CUSTOMIZE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CUSTOMIZE");

        if (ft == FeatureType.FEATTYPE_CUT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CUT");

        if (ft == FeatureType.FEATTYPE_CUT_MOTION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - CUT MOTION");

        if (ft == FeatureType.FEATTYPE_DAMPER)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DAMPER");

        if (ft == FeatureType.FEATTYPE_DATUM_AXIS)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM AXIS");

        if (ft == FeatureType.FEATTYPE_DATUM_PLANE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM PLANE");

        if (ft == FeatureType.FEATTYPE_DATUM_POINT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM POINT");

        if (ft == FeatureType.FEATTYPE_DATUM_QUILT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM QUILT");

        if (ft == FeatureType.FEATTYPE_DATUM_SURFACE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DATUM SURFACE");

        if (ft == FeatureType.FEATTYPE_DECLARE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DECLARE");

        if (ft == FeatureType.FEATTYPE_DEFORM_AREA)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DEFORM AREA");

        if (ft == FeatureType.FEATTYPE_DESIGNATED_AREA)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DESIGNATED AREA");

        if (ft == FeatureType.FEATTYPE_DOME)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DOME");

        if (ft == FeatureType.FEATTYPE_DOME2)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DOME2");

        if (ft == FeatureType.FEATTYPE_DRAFT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRAFT");

        if (ft == FeatureType.FEATTYPE_DRAFT_LINE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRAFT LINE");

        if (ft == FeatureType.FEATTYPE_DRILL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRILL");

        if (ft == FeatureType.FEATTYPE_DRILL_GROUP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRILL GROUP");

        if (ft == FeatureType.FEATTYPE_DRVD)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRVD");

        if (ft == FeatureType.FEATTYPE_DRV_TOOL_CURVE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL CURVE");

        if (ft == FeatureType.FEATTYPE_DRV_TOOL_EDGE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL EDGE");

        if (ft == FeatureType.FEATTYPE_DRV_TOOL_PROFILE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL PROFILE");

        if (ft == FeatureType.FEATTYPE_DRV_TOOL_SKETCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL SKETCH");

        if (ft == FeatureType.FEATTYPE_DRV_TOOL_SURF)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL SURF");

        if (ft == FeatureType.FEATTYPE_DRV_TOOL_TURN)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL TURN");

        if (ft == FeatureType.FEATTYPE_DRV_TOOL_TWO_CNTR)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DRV TOOL TWO CNTR");

        if (ft == FeatureType.FEATTYPE_DS_OPTIMIZE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - DS OPTIMIZE");

        if (ft == FeatureType.FEATTYPE_EAR)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EAR");

        if (ft == FeatureType.FEATTYPE_EDGE_BEND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EDGE BEND");

        if (ft == FeatureType.FEATTYPE_ETCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ETCH");

        if (ft == FeatureType.FEATTYPE_EXPLODE_LINE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EXPLODE LINE");

        // The key does not follow the constant name: FEATTYPE_EXP_RATIO returns the text for
        // "FEATURE - RATIO", so the key cannot be derived from the constant.
        if (ft == FeatureType.FEATTYPE_EXP_RATIO)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RATIO");

        if (ft == FeatureType.FEATTYPE_EXTEND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EXTEND");

        if (ft == FeatureType.FEATTYPE_EXTRACT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - EXTRACT");

        if (ft == FeatureType.FEATTYPE_FIRST)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FIRST");

        if (ft == FeatureType.FEATTYPE_FIXTURE_SETUP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FIXTURE SETUP");

        if (ft == FeatureType.FEATTYPE_FLANGE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLANGE");

        if (ft == FeatureType.FEATTYPE_FLATQLT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLATQLT");

        if (ft == FeatureType.FEATTYPE_FLATTEN)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLATTEN");

        if (ft == FeatureType.FEATTYPE_FLAT_PAT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLAT PAT");

        if (ft == FeatureType.FEATTYPE_FLAT_RIBBON_SEGMENT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLAT RIBBON SEGMENT");

        if (ft == FeatureType.FEATTYPE_FLEX_MUTATOR)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEX MUTATOR");

        if (ft == FeatureType.FEATTYPE_FLEXMOVE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEXMOVE");

        if (ft == FeatureType.FEATTYPE_FLEXSUBST)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FLEXSUBST");

        if (ft == FeatureType.FEATTYPE_FORM)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FORM");

        if (ft == FeatureType.FEATTYPE_FREEFORM)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FREEFORM");

        if (ft == FeatureType.FEATTYPE_FREE_FORM)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FREE FORM");

        if (ft == FeatureType.FEATTYPE_FR_SYS)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - FR SYS");

        if (ft == FeatureType.FEATTYPE_GENERAL_MERGE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GENERAL MERGE");

        if (ft == FeatureType.FEATTYPE_GEOM_COPY)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GEOM COPY");

        if (ft == FeatureType.FEATTYPE_GLOBAL_MODEL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GLOBAL MODEL");

        if (ft == FeatureType.FEATTYPE_GRANITE_REMOVE_SRFS)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GRANITE REMOVE SRFS");

        if (ft == FeatureType.FEATTYPE_GRANITE_TAPER_EXTR)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GRANITE TAPER EXTR");

        if (ft == FeatureType.FEATTYPE_GRANITE_TOOL_COMP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GRANITE TOOL COMP");

        if (ft == FeatureType.FEATTYPE_GRAPH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GRAPH");

        if (ft == FeatureType.FEATTYPE_GROOVE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GROOVE");

        if (ft == FeatureType.FEATTYPE_GROUP_HEAD)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - GROUP HEAD");

        if (ft == FeatureType.FEATTYPE_HOLE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HOLE");

        if (ft == FeatureType.FEATTYPE_HULL_BEAM)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL BEAM");

        if (ft == FeatureType.FEATTYPE_HULL_BRACKET)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL BRACKET");

        if (ft == FeatureType.FEATTYPE_HULL_COLLAR)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL COLLAR");

        if (ft == FeatureType.FEATTYPE_HULL_COMPT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL COMPT");

        if (ft == FeatureType.FEATTYPE_HULL_CUTOUT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL CUTOUT");

        if (ft == FeatureType.FEATTYPE_HULL_DRAW)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL DRAW");

        if (ft == FeatureType.FEATTYPE_HULL_ENDCUT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL ENDCUT");

        if (ft == FeatureType.FEATTYPE_HULL_FOLDED_FLG)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL FOLDED FLG");

        if (ft == FeatureType.FEATTYPE_HULL_HOLE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL HOLE");

        if (ft == FeatureType.FEATTYPE_HULL_MITRE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL MITRE");

        if (ft == FeatureType.FEATTYPE_HULL_PAD)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL PAD");

        if (ft == FeatureType.FEATTYPE_HULL_PLATE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL PLATE");

        if (ft == FeatureType.FEATTYPE_HULL_REP_TMP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL REP TMP");

        if (ft == FeatureType.FEATTYPE_HULL_SLOTCUT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL SLOTCUT");

        if (ft == FeatureType.FEATTYPE_HULL_SPLIT_BOUND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL SPLIT BOUND");

        if (ft == FeatureType.FEATTYPE_HULL_STIFFENER)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL STIFFENER");

        if (ft == FeatureType.FEATTYPE_HULL_WELD_NOTCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL WELD NOTCH");

        if (ft == FeatureType.FEATTYPE_HULL_WLD_FLANGE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - HULL WLD FLANGE");

        if (ft == FeatureType.FEATTYPE_IMPORT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - IMPORT");

        if (ft == FeatureType.FEATTYPE_INSULATION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - INSULATION");

        if (ft == FeatureType.FEATTYPE_INTERNAL_UDF)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - INTERNAL UDF");

        if (ft == FeatureType.FEATTYPE_INTERSECT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - INTERSECT");

        // FEATTYPE_IPMQUILT maps to the key written "FEATURE - IMPQUILT"; the constant and the key
        // differ in letter order.
        if (ft == FeatureType.FEATTYPE_IPMQUILT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - IMPQUILT");

        if (ft == FeatureType.FEATTYPE_ISEGMENT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ISEGMENT");

        if (ft == FeatureType.FEATTYPE_KERNEL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - KERNEL");

        if (ft == FeatureType.FEATTYPE_LINE_STOCK)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - LINE STOCK");

        if (ft == FeatureType.FEATTYPE_LIP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - LIP");

        if (ft == FeatureType.FEATTYPE_LOC_PUSH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - LOC PUSH");

        if (ft == FeatureType.FEATTYPE_MANUAL_MILL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MANUALL MILL");

        if (ft == FeatureType.FEATTYPE_MATERIAL_REMOVAL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MATERIAL REMOVAL");

        if (ft == FeatureType.FEATTYPE_MEASURE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MEASURE");

        if (ft == FeatureType.FEATTYPE_MERGE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MERGE");

        if (ft == FeatureType.FEATTYPE_MFGGATHER)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MFGGATHER");

        if (ft == FeatureType.FEATTYPE_MFGMERGE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MFGMERGE");

        if (ft == FeatureType.FEATTYPE_MFGTRIM)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MFGTRIM");

        if (ft == FeatureType.FEATTYPE_MFGUSE_VOLUME)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MFGUSE VOLUME");

        if (ft == FeatureType.FEATTYPE_MILL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MILL");

        if (ft == FeatureType.FEATTYPE_MOLD)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MOLD");

        if (ft == FeatureType.FEATTYPE_MOLD_SLIDER)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - MOLD SLIDER");

        if (ft == FeatureType.FEATTYPE_NECK)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - NECK");

        if (ft == FeatureType.FEATTYPE_OFFSET)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - OFFSET");

        if (ft == FeatureType.FEATTYPE_OLE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - OLE");

        if (ft == FeatureType.FEATTYPE_OPERATION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - OPERATION");

        if (ft == FeatureType.FEATTYPE_OPERATION_COMPONENT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - OPERATION COMPONENT");

        if (ft == FeatureType.FEATTYPE_PATCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PATCH");

        if (ft == FeatureType.FEATTYPE_PATTERN)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PATTERN");

        if (ft == FeatureType.FEATTYPE_PATTERN_HEAD)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PATTERN HEAD");

        if (ft == FeatureType.FEATTYPE_PIPE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE");

        if (ft == FeatureType.FEATTYPE_PIPE_BRANCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE BRANCH");

        if (ft == FeatureType.FEATTYPE_PIPE_EXTEND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE EXTEND");

        if (ft == FeatureType.FEATTYPE_PIPE_FOLLOW)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE FOLLOW");

        if (ft == FeatureType.FEATTYPE_PIPE_JOIN)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE JOIN");

        if (ft == FeatureType.FEATTYPE_PIPE_JOINT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE JOINT");

        if (ft == FeatureType.FEATTYPE_PIPE_LINE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE LINE");

        if (ft == FeatureType.FEATTYPE_PIPE_POINT_TO_POINT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE POINT TO POINT");

        if (ft == FeatureType.FEATTYPE_PIPE_SET_START)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE SET START");

        if (ft == FeatureType.FEATTYPE_PIPE_TRIM)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PIPE TRIM");

        if (ft == FeatureType.FEATTYPE_PLY)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PLY");

        if (ft == FeatureType.FEATTYPE_POSITION_FOLD)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - POSITION FOLD");

        if (ft == FeatureType.FEATTYPE_PROCESS_STEP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PROCESS STEP");

        if (ft == FeatureType.FEATTYPE_PROTRUSION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - PROTRUSION");

        if (ft == FeatureType.FEATTYPE_REFERENCE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - REFERENCE");

        if (ft == FeatureType.FEATTYPE_REMOVE_SURFACE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - REMOVE SURFACE");

        if (ft == FeatureType.FEATTYPE_REMOVE_SURFACES)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - REMOVE SURFACES");

        if (ft == FeatureType.FEATTYPE_REPLACE_SURFACE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - REPLACE SURFACE");

        if (ft == FeatureType.FEATTYPE_RIB)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIB");

        if (ft == FeatureType.FEATTYPE_RIBBON_CABLE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIBBON CABLE");

        if (ft == FeatureType.FEATTYPE_RIBBON_EXTEND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIBBON EXTEND");

        if (ft == FeatureType.FEATTYPE_RIBBON_PATH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIBBON PATH");

        if (ft == FeatureType.FEATTYPE_RIBBON_SOLID)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIBBON SOLID");

        if (ft == FeatureType.FEATTYPE_RIP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - RIP");

        if (ft == FeatureType.FEATTYPE_ROUND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ROUND");

        if (ft == FeatureType.FEATTYPE_ROUTE_MANAGER)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ROUTE MANAGER");

        if (ft == FeatureType.FEATTYPE_ROUTE_PATH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ROUTE PATH");

        if (ft == FeatureType.FEATTYPE_ROUTE_SPOOL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ROUTE SPOOL");

        if (ft == FeatureType.FEATTYPE_SAW)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SAW");

        if (ft == FeatureType.FEATTYPE_SET)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SET");

        if (ft == FeatureType.FEATTYPE_SHAFT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHAFT");

        if (ft == FeatureType.FEATTYPE_SHEETMETAL_CLAMP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL CLAMP");

        if (ft == FeatureType.FEATTYPE_SHEETMETAL_CONVERSION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL CONVERSION");

        if (ft == FeatureType.FEATTYPE_SHEETMETAL_CUT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL CUT");

        if (ft == FeatureType.FEATTYPE_SHEETMETAL_OPTIMIZE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL OPTIMIZE");

        if (ft == FeatureType.FEATTYPE_SHEETMETAL_POPULATE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL POPULATE");

        if (ft == FeatureType.FEATTYPE_SHEETMETAL_PUNCH_POINT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL PUNCH POINT");

        if (ft == FeatureType.FEATTYPE_SHEETMETAL_SHEAR)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL SHEAR");

        if (ft == FeatureType.FEATTYPE_SHEETMETAL_ZONE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHEETMETAL ZONE");

        if (ft == FeatureType.FEATTYPE_SHELL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHELL");

        if (ft == FeatureType.FEATTYPE_SHELL_EXP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHELL EXP");

        if (ft == FeatureType.FEATTYPE_SHRINKAGE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHRINKAGE");

        if (ft == FeatureType.FEATTYPE_SHRINK_DIM)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SHRINK DIM");

        if (ft == FeatureType.FEATTYPE_SILHOUETTE_TRIM)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SILHOUETTE TRIM");

        if (ft == FeatureType.FEATTYPE_SLDBEND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SLDBEND");

        if (ft == FeatureType.FEATTYPE_SLD_PIP_INSUL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SLD PIP INSUL");

        if (ft == FeatureType.FEATTYPE_SLOT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SLOT");

        // FEATTYPE_SMMFGAPPROACH uses the key "FEATURE - SMMGAPPROACH". The key, not the constant
        // name, is what getAllFeattypes must contain.
        if (ft == FeatureType.FEATTYPE_SMMFGAPPROACH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMGAPPROACH");

        if (ft == FeatureType.FEATTYPE_SMMFGCOSMETIC)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGCOSMETIC");

        if (ft == FeatureType.FEATTYPE_SMMFGCUT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGCUT");

        if (ft == FeatureType.FEATTYPE_SMMFGFORM)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGFORM");

        if (ft == FeatureType.FEATTYPE_SMMFGMATERIAL_REMOVE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGMATERIAL REMOVE");

        if (ft == FeatureType.FEATTYPE_SMMFGOFFSET)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGOFFSET");

        if (ft == FeatureType.FEATTYPE_SMMFGPUNCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGPUNCH");

        if (ft == FeatureType.FEATTYPE_SMMFGSHAPE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGSHAPE");

        if (ft == FeatureType.FEATTYPE_SMMFGSLOT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMMFGSLOT");

        if (ft == FeatureType.FEATTYPE_SMM_ETCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM ETCH");

        if (ft == FeatureType.FEATTYPE_SMM_GROOVE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM GROOVE");

        if (ft == FeatureType.FEATTYPE_SMM_HOLE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM HOLE");

        if (ft == FeatureType.FEATTYPE_SMM_NEST)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM NEST");

        if (ft == FeatureType.FEATTYPE_SMM_SLIT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMM SLIT");

        if (ft == FeatureType.FEATTYPE_SMT_CRN_REL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMT CRN REL");

        if (ft == FeatureType.FEATTYPE_SMT_EXTRACT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SMT EXTRACT");

        if (ft == FeatureType.FEATTYPE_SOLIDIFY)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SOLIDIFY");

        if (ft == FeatureType.FEATTYPE_SOLID_PIPE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SOLID PIPE");

        if (ft == FeatureType.FEATTYPE_SPINAL_BEND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPINAL BEND");

        if (ft == FeatureType.FEATTYPE_SPLIT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPLIT");

        if (ft == FeatureType.FEATTYPE_SPLIT_SURFACE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPLIT SURFACE");

        if (ft == FeatureType.FEATTYPE_SPOOL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPOOL");

        if (ft == FeatureType.FEATTYPE_SPRING)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPRING");

        if (ft == FeatureType.FEATTYPE_SPRING_BACK)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SPRING BACK");

        if (ft == FeatureType.FEATTYPE_STYLE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - STYLE");

        if (ft == FeatureType.FEATTYPE_SUB_HARNESS)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SUB HARNESS");

        if (ft == FeatureType.FEATTYPE_SUPERQUILT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SUPERQUILT");

        if (ft == FeatureType.FEATTYPE_SURFACE_MODEL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - SURFACE MODEL");

        if (ft == FeatureType.FEATTYPE_TERMINATOR)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - TERMINATOR");

        if (ft == FeatureType.FEATTYPE_THICKEN)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - THICKEN");

        if (ft == FeatureType.FEATTYPE_THREAD)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - THREAD");

        if (ft == FeatureType.FEATTYPE_TORUS)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - TORUS");

        if (ft == FeatureType.FEATTYPE_TURN)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - TURN");

        if (ft == FeatureType.FEATTYPE_TWIST)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - TWIST");

        if (ft == FeatureType.FEATTYPE_UDF)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDF");

        if (ft == FeatureType.FEATTYPE_UDFCLAMP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFCLAMP");

        if (ft == FeatureType.FEATTYPE_UDFNOTCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFNOTCH");

        if (ft == FeatureType.FEATTYPE_UDFPUNCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFPUNCH");

        if (ft == FeatureType.FEATTYPE_UDFRMDT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFRMDT");

        if (ft == FeatureType.FEATTYPE_UDFTHREAD)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFTHREAD");

        if (ft == FeatureType.FEATTYPE_UDFWORK_REGION)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFWORK REGION");

        if (ft == FeatureType.FEATTYPE_UDFZONE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UDFZONE");

        if (ft == FeatureType.FEATTYPE_UNBEND)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - UNBEND");

        if (ft == FeatureType.FEATTYPE_USER)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - USER");

        if (ft == FeatureType.FEATTYPE_VDA)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - VDA");

        if (ft == FeatureType.FEATTYPE_VOL_SPLIT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - VOL SPLIT");

        if (ft == FeatureType.FEATTYPE_WALL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WALL");

        if (ft == FeatureType.FEATTYPE_WATER_LINE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WATER LINE");

        if (ft == FeatureType.FEATTYPE_WELDING_ROD)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELDING ROD");

        if (ft == FeatureType.FEATTYPE_WELD_EDGE_PREP)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD EDGE PREP");

        if (ft == FeatureType.FEATTYPE_WELD_FILLET)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD FILLET");

        if (ft == FeatureType.FEATTYPE_WELD_GROOVE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD GROOVE");

        if (ft == FeatureType.FEATTYPE_WELD_NOTCH)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD NOTCH");

        if (ft == FeatureType.FEATTYPE_WELD_PLUG_SLOT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD PLUG SLOT");

        if (ft == FeatureType.FEATTYPE_WELD_PROCESS)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD PROCESS");

        if (ft == FeatureType.FEATTYPE_WELD_SPOT)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WELD SPOT");

        if (ft == FeatureType.FEATTYPE_WORKCELL)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - WORKCELL");

        if (ft == FeatureType.FEATTYPE_ZONE)
            return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE - ZONE");


        // Fallback for null or unlisted types. getModelItemTypeAsString still puts its suppression
        // prefix in front of it.
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FEATURE");
    }


 
 
 

 /**
  * Expands $$…$$ string functions in replindu. Splitting on "$$" leaves literal text at even
  * positions and one function call at each odd position. A call is split on single "$" into a
  * case-insensitive name and its arguments: SUB$from$to$text, PRE$n$text, PREE$n$text,
  * POSTE$n$text, POSTS$n$text and REPL$pattern$replacement$text. Each result replaces its call,
  * and all pieces are joined without the "$$" markers. A failing call logs an error and keeps its
  * raw inner text, and an unknown name is kept the same way. Example: "A$$pre$3$ABCDEF$$Z" gives
  * "AABCZ".
  */
 static String replString(String replindu,mainUI par,String number){
 	     // split drops trailing empty strings, so "x$$pre$2$ab" and "x$$pre$2$ab$$" both give two
 	     // pieces and the call is processed either way.
 	     String[] arr=replindu.split("\\$\\$");
		 // Without any "$$" the array has one element, and replindu is returned exactly as it was
		 // passed.
		 if(arr.length>1){
		   for(int j=1;j < arr.length;j+=2){
		      // Because arguments are separated by single "$", no argument can contain a "$"
		      // itself. In every function the text argument is the last token read.
		      String[] ark=arr[j].split("\\$");
		      String rep=ark[0].toLowerCase();
	       switch(rep){
	       	  case "sub":try{
	       	     // Uses Java substring rules: the start is inclusive and the end exclusive.
	       	     // Example: "sub$1$3$ABCDE" gives "BC". A bound outside the text or a non-number
	       	     // throws and is logged.
	       	     arr[j]=ark[3].substring(Integer.parseInt(ark[1]),Integer.parseInt(ark[2]));
	       	     }catch(Exception ex){
					par.writeLog(number+" (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$SUB$X$Y$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"));
					par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$SUB$X$Y$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"),2);
	       	     
	       	     }break;
	          case "pre":try{
	       	    // Keeps the first n characters: "pre$3$ABCDE" gives "ABC".
	       	    arr[j]=ark[2].substring(0,Integer.parseInt(ark[1]));
	       	    }catch(Exception ex){	
	       	    	par.writeLog(number+" (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$PRE$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"));
	       	    	par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$PRE$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"),2);      	    	}
	            break; 
	       	  case "pree":try{
		       	  
	       	     // Drops the last n characters: "pree$2$ABCDE" gives "ABC". An n larger than the
	       	     // text makes the end index negative, and the call ends in the catch.
	       	     arr[j]=ark[2].substring(0,(ark[2].length() - Integer.parseInt(ark[1])));
	       	     }catch(Exception ex){		       	     
						par.writeLog(number+" (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$PRE$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"));
						par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$PRE$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"),2);      	    	}
	            break;       	    
	       	  case "poste":
	       	  	try{
	       	  	 // Keeps the last n characters: "poste$2$ABCDE" gives "DE".
	       	  	 arr[j]=ark[2].substring(ark[2].length() - Integer.parseInt(ark[1]));
	       	  	 }
	       	    catch(Exception ex){	
	       	    	par.writeLog(number+" (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$POST$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"));
					par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$POST$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"),2);
	       	    }break;
	       	  case "posts":
	       	  	  try{
	       	     // Keeps everything from index n on: "posts$2$ABCDE" gives "CDE".
	       	     arr[j]=ark[2].substring(Integer.parseInt(ark[1]));
	       	     }   	    	
	       	    catch(Exception ex){	
	       	    	par.writeLog(number+" (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$POST$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"));
					par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$POST$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"),2);
			       	  
	       	    }
	       	  	  break;
	       	  case "repl":
	       	  	  try{
		  	     // The pattern takes the same two forms as in matchRegExpInner: "/…/" is a raw
		  	     // regex, and anything else is a wildcard converted by writeRegExpInnerString. So
		  	     // "repl$*.prt$X$part.prt" replaces the whole text with "X". The replacement goes
		  	     // to replaceAll, where a backslash escapes the character after it.
		  	     if(ark[1].length()>2 && ark[1].startsWith("/") && ark[1].endsWith("/")){
		  	     	arr[j]=ark[3].replaceAll(ark[1].substring(1,ark[1].length()-1),ark[2]);
		  	     }else{
		  	     	arr[j]=ark[3].replaceAll(writeRegExpInnerString(ark[1]),ark[2]);
		  	     }
		  	}   	    	
	       	    catch(Exception ex){	
	       	    	par.writeLog(number+" (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$POST$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"));
						par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE BY PARSING INT FOR SUBSTRING METHOD $$POST$X$TEXT$$ OR NOT ENOUGHT CHARS IN TEXT"),2);
			 
	       	    }
	       	  	  break;
	       	}
		   }
		   // Reassembly works on arr, where each call has already been replaced, so literal text
		   // and results keep their original order.
		   replindu="";
		   for(String arr1:arr){
		   	replindu+=arr1;
		   } 
		 }
	    return(replindu);
    }

	/**
	 * Returns true when the symbol of any family table column equals param exactly, letter case
	 * included. A table without columns returns false.
	 */
	public static boolean isParamInFamtab(Solid s,String param)throws jxthrowable{
		FamilyTableColumns ftc=s.ListColumns();
		for(int i=0;i<ftc.getarraysize();i++){
			if(ftc.get(i).GetSymbol().equals(param)) return(true);
		}
		return(false);
	}

 	/**
 	 * When isParamInFamtab finds no column whose symbol equals the parameter's name, a parameter
 	 * column is created from it and added to the family table through AddColumn. The console lines
 	 * trace each step. A jxthrowable from any of these calls propagates to the caller.
 	 */
 	public static boolean addParamToFamtab(Solid s,Parameter param)throws jxthrowable{
 		System.out.println("<MDLPRC> <STDFUNCTIONS> add Param to Famtab");
 		if(!isParamInFamtab(s,param.GetName())){
 			 System.out.println("<MDLPRC> <STDFUNCTIONS> param '"+param.GetName()+"' not in Famtab");
			 System.out.println(param);
 			FamColParam fcp=s.CreateParamColumn(param);
 			s.AddColumn(fcp,null);
 		}
 		return(false);
 	}
 	/**
 	 * df gives year-month-day with hyphens and dfde day.month.year with dots. dfen and dfus give
 	 * day-month and month-day with hyphens, and dfusshort the latter with a two-digit year. These
 	 * fields are shared by every replDMN call.
 	 */
 	static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
 	static SimpleDateFormat dfde = new SimpleDateFormat("dd.MM.yyyy");
 	static SimpleDateFormat dfen = new SimpleDateFormat("dd-MM-yyyy");
 	static SimpleDateFormat dfus = new SimpleDateFormat("MM-dd-yyyy");
 	static SimpleDateFormat dfusshort = new SimpleDateFormat("MM-dd-yy");
	/**
	 * timeen uses a 12-hour clock with an AM/PM marker whose text comes from the default locale.
	 * timede is 24-hour with a colon. time below is 24-hour with a hyphen instead of a colon,
	 * which keeps it usable in Windows file names.
	 */
	static SimpleDateFormat timeen = new SimpleDateFormat("hh:mm a");
 	static SimpleDateFormat timede = new SimpleDateFormat("HH:mm");
 	static SimpleDateFormat time = new SimpleDateFormat("HH-mm");
 	  
  static String replDMN(String file,String mdlname,mainUI par){
  	 if(file!=null){
  	 file=file.replace("@date@",df.format(new Date()));
  	file=file.replace("@datede@",dfde.format(new Date()));
  	file=file.replace("@dateen@",dfen.format(new Date()));
  	file=file.replace("@dateus@",dfus.format(new Date()));
  	file=file.replace("@dateusshort@",dfusshort.format(new Date()));
  	file=file.replace("@time@",time.format(new Date()));
  	file=file.replace("@timede@",timede.format(new Date()));
  	file=file.replace("@timeen@",timeen.format(new Date()));
  	 if(mdlname!=null){
     // Only the text before the first dot is used: "box.prt.3" becomes "box".
     file=file.replace("@mdln@",mdlname.split("\\.")[0]);
     }
    // par.getNumber() is only called when the placeholder is present.
    if(file.contains("@number@"))
	file=file.replace("@number@",""+par.getNumber());
	}  
	return(file);
  }
   
  static String replDMN(String file,String mdlname,mainUI par,String commonname){
  	 
  	 file=file.replace("@date@",df.format(new Date()));
  	file=file.replace("@datede@",dfde.format(new Date()));
  	file=file.replace("@dateen@",dfen.format(new Date()));
  	file=file.replace("@dateus@",dfus.format(new Date()));
  	file=file.replace("@dateusshort@",dfusshort.format(new Date()));
    file=file.replace("@mdln@",mdlname.split("\\.")[0]);
    if(file.contains("@number@"))
	file=file.replace("@number@",""+par.getNumber());
	file=file.replace("@common@",commonname);
	return(file);
  }

    /**
     * Same conversion as writeRegExpInnerString, with two differences. A pattern longer than two
     * characters that is wrapped in slashes is returned as its raw inner regex. "**" is not turned
     * into a literal asterisk but stays two wildcards, so "a**" gives "(?i)a.*.*".
     */
    static String getRegExp(String posregexp){
		if(posregexp.length()>2 && posregexp.endsWith("/") && posregexp.startsWith("/")){
			return(posregexp.substring(1,posregexp.length()-1));
		}else{
			posregexp=posregexp.replaceAll("\\\\","\\\\\\\\");
			posregexp=posregexp.replaceAll("\\.","\\\\.");
			posregexp=posregexp.replaceAll("\\*","\\.*");
			posregexp=posregexp.replaceAll("\\+","\\\\+");
			posregexp=posregexp.replaceAll("\\?","\\\\?");
			posregexp=posregexp.replaceAll("\\|","\\\\|");
			posregexp=posregexp.replaceAll("\\{","\\\\{");
			posregexp=posregexp.replaceAll("\\}","\\\\}");
			posregexp=posregexp.replaceAll("\\[","\\\\[");
			posregexp=posregexp.replaceAll("\\]","\\\\]");
			posregexp=posregexp.replaceAll("\\(","\\\\(");
			posregexp=posregexp.replaceAll("\\)","\\\\)");
			posregexp=posregexp.replaceAll("\\^","\\\\^");
			posregexp=posregexp.replace("$","\\$");
			posregexp=posregexp.replaceAll("\\#","\\\\#");
			posregexp=posregexp.replaceAll("\\ ","\\\\ ");
			posregexp=posregexp.replaceAll("\\/","\\\\/");
			return("(?i)"+posregexp);
		}
	}

	/**
	 * Tries the five-argument lookup with firstTime true, and once more if it returned null. Each
	 * such call already scans again once after a short pause, so a name that is never found costs
	 * up to four scans of the three lists, two 5 ms sleeps and two not-found error logs.
	 */
	static reporterInterface getReporter(mainUI par,String number,String name,String box){
 		reporterInterface ri=getReporter(par,number,name,box,true);
 		if(ri==null){
			 ri=getReporter(par,number,name,box,true);		 
 		}
 		return(ri);
	 }

	/**
	 * Finds the reporterInterface whose getReporterName equals box, with letter case significant.
	 * The cache hm answers first. Otherwise par.headList, bodyList and footList are scanned in
	 * that order, a later list only when the earlier ones had no match, and the first hit is
	 * cached and returned. name only appears in the not-found message. firstTime decides whether
	 * one retry is made and which call logs the outcome.
	 */
	static reporterInterface getReporter(mainUI par,String number,String name,String box,boolean firstTime){
		reporterInterface reporter=null;
		// The cache is created on first use and, being a static field, is shared by all callers.
		if(hm==null)hm=new HashMap<String,reporterInterface>();
		// A cache hit returns without scanning or logging, so only the first lookup of a name
		// writes "TEST REPORTER" and "REPORTER FOUND" lines.
		if(hm.containsKey(box)){
			return(hm.get(box));
		} 
     	for(int i=0;i<par.headList.getModel().getSize();i++){
     	    Object rep=par.headList.getModel().getElementAt(i);
     	    try{
     	    	// The cast inside the log message throws ClassCastException for list entries that
     	    	// are not reporters. Those entries skip both the log line and the comparison and
     	    	// are absorbed by the catch.
     	    	par.writeLog(number+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TEST REPORTER")+" "+((reporterInterface)rep).getReporterName());
		
     	   		// break stops at the first matching name, so when several entries share a name the
     	   		// one reached first in head, body, foot order wins.
     	   		if(((reporterInterface)rep).getReporterName().equals(box)){
     	   			reporter=((reporterInterface)rep);
     	   			hm.put(box,reporter);
     	   			break;
				}
     	    }catch(ClassCastException e){}
		}
		if(reporter==null){
			for(int i=0;i<par.bodyList.getModel().getSize();i++){
    			Object rep=par.bodyList.getModel().getElementAt(i);
    			try{
    				par.writeLog(number+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TEST REPORTER")+" "+((reporterInterface)rep).getReporterName());

    		
					if(((reporterInterface)rep).getReporterName().equals(box)){
						reporter=((reporterInterface)rep);
						hm.put(box,reporter);
						break;
				   }
    			}catch(ClassCastException e){}
		 	}
		}
		if(reporter==null){
			for(int i=0;i<par.footList.getModel().getSize();i++){
    			Object rep=par.footList.getModel().getElementAt(i);
    			try{
    				par.writeLog(number+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TEST REPORTER")+" "+((reporterInterface)rep).getReporterName());
    				
					if(((reporterInterface)rep).getReporterName().equals(box)){
						reporter=((reporterInterface)rep);
						hm.put(box,reporter);
						break;
					}
    			}catch(ClassCastException e){}
		 	}
		}
		// On the first pass a miss leads to one 5 ms pause and a second scan with firstTime false.
		// That inner call returns null silently on a miss, so only this outer call writes the
		// not-found error. An interrupt during the pause is caught and ignored, and the second
		// scan still runs.
		if(reporter==null){
			if(!firstTime)return(null);
			try {
				Thread.sleep(5);
			} catch (InterruptedException ex) {
			
			}
			// The retry passes firstTime false, so it cannot start another retry and the recursion
			// is one level deep.
			reporter=getReporter(par,number,name,box,false);
			if(reporter==null){
				par.writeLog(number+"     (ERR) "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORTER NOT FOUND"));
		        par.writeLog(number+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORTER")+" "+box+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT FOUND. MDL")+" "+name+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT REPORTED."),2);
	    		return(null);
			}
			// Logged here when the second scan succeeded, because the inner call with firstTime
			// false does not log its own hit.
			par.writeLog(number+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORTER FOUND"));
		}else{
			// A hit on the first scan is logged here; a hit during the retry is logged by the
			// calling invocation instead. Each successful lookup that is not a cache hit is
			// therefore logged once.
			if(firstTime)par.writeLog(number+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORTER FOUND"));
 	    }
		return(reporter);
 }

  /**
   * Tells whether a model file exists in path, with filename lowercased first. A missing directory
   * gives false, and an existing file at path + "/" + filename gives true. A name without a dot
   * matches a directory entry whose second dot-separated part equals fileending and which starts
   * with the name and a dot. A name with one dot must end in fileending and matches any entry that
   * starts with it. A name with two dots is refused with a log message, and more dots give false
   * silently.
   */
  static  boolean ProEfileExistsInPath(String num,mainUI par,String path,String filename,String fileending){
  	 filename=filename.toLowerCase();
  	// Checked first, so list() below only runs for a path that exists.
  	if(!new File(path).exists())return(false);
  	 if(new File(path+"/"+filename).exists())return(true);
  	 else{
  	 	if(filename.split("\\.").length==1){
  	 		String[] hold=new File(path).list();
  	 		// Example: path holds "bolt.prt.3", filename is "BOLT" and fileending "prt". The name
  	 		// becomes "bolt", the entry's second part is "prt" and the entry starts with "bolt.",
  	 		// so true is returned.
  	 		for(int i=0;i<hold.length;i++){
  	 			if(hold[i].split("\\.").length>1 && (hold[i].split("\\.")[1].equals(fileending)) && hold[i].toLowerCase().startsWith(filename+".")) return(true);
  	 		}
  	 		return(false);
		}else{
			if(filename.split("\\.").length==2){
				// A one-dot name whose ending differs from fileending returns false without a log
				// entry, unlike the four-argument variant.
				if(!filename.split("\\.")[1].equals(fileending)){
				}else{
					String[] hold=new File(path).list();
					for(int i=0;i<hold.length;i++){
						if(hold[i].toLowerCase().startsWith(filename))return(true);
					}
				}
				return(false);
			}else{
				// A two-dot name such as "bolt.prt.3" is taken to include a version number. The
				// user is asked to leave it out, and false is returned after the messages.
				if(filename.split("\\.").length==3){
					par.writeLog(num+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("PLEASE WRITE THE MDL WITHOUT THE VERSION NUMBER."));
					par.writeLog(num+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("PLEASE WRITE THE MDL WITHOUT THE VERSION NUMBER."),2);

				}

			}
		}
	 }
	 return(false);
 }
 
  /**
   * Same search as the five-argument form, with the ending fixed to "asm" or "prt". A name without
   * a dot matches an entry of either type, and a one-dot name with any other ending is rejected
   * with a log message. Example: "arm" finds "arm.asm.2", while "arm.drw" logs that the ending
   * must be prt or asm and returns false.
   */
  static   boolean ProEfileExistsInPath(String num,mainUI par,String path,String filename){
  	 if(!new File(path).exists())return(false);
    filename=filename.toLowerCase();
  	 if(new File(path+"/"+filename).exists())return(true);
  	 else{
  	 	if(filename.split("\\.").length==1){
  	 		String[] hold=new File(path).list();
  	 		for(int i=0;i<hold.length;i++){
  	 			if(hold[i].split("\\.").length>1 && (hold[i].split("\\.")[1].equals("asm") || hold[i].split("\\.")[1].equals("prt")) && hold[i].toLowerCase().startsWith(filename+".")) return(true);
  	 		}
  	 		return(false);

		}else{
			if(filename.split("\\.").length==2){
				if(!filename.split("\\.")[1].equals("asm") && !filename.split("\\.")[1].equals("prt")){
					par.writeLog(num+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE FILEENDING MUST END ON PRT ORT ASM."));
					par.writeLog(num+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("THE FILEENDING MUST END ON PRT ORT ASM."),2);
				}else{
					String[] hold=new File(path).list();
					for(int i=0;i<hold.length;i++){
						if(hold[i].toLowerCase().startsWith(filename))return(true);
					}
				}
				return(false);

			}else{
				if(filename.split("\\.").length==3){
					par.writeLog(num+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("PLEASE WRITE THE MDL WITHOUT THE VERSION NUMBER."));
					par.writeLog(num+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("PLEASE WRITE THE MDL WITHOUT THE VERSION NUMBER."),2);
				}

			}
		}

	 }
	 return(false);
 }

 
  /**
   * Checks column 0 of the table.
   */
  static boolean checkNamesInLayerTable(String num,mainUI par,JTable jTable1,String tablename,boolean regexpok){
  	return(checkNamesInLayerTable(num,par,jTable1,0,tablename,regexpok));
   }

  /**
   * Validates each non-empty cell of the given column as a layer name and returns false if any
   * cell fails. The loop goes on after a failure, so every bad value is logged. Cells must hold
   * Strings, since they are cast. A value wrapped in slashes counts as a regex: with regexpok
   * false it only produces the not-allowed messages and does not change the result. Other values
   * pass when they contain "%", "@" or "$", or consist only of letters, digits, "_", "*", "-" and
   * "."; separately, more than 31 characters fail.
   */
  static boolean checkNamesInLayerTable(String num,mainUI par,JTable jTable1,int columnnumber,String tablename,boolean regexpok){
    boolean ret=true;
   	for(int i=0;i<jTable1.getRowCount();i++){
   	    String value=(String)jTable1.getValueAt(i,columnnumber);
   	    if(value!=null && !value.equals("")){
   	       boolean regexp=value.startsWith("/") && value.endsWith("/");
   	       if(!regexpok && regexp){
   	       	 par.writeLog(num+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REGEXP NOT ALLOWED IN THE TABLE")+" "+tablename+".");
			 par.writeLog(num+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REGEXP NOT ALLOWED IN THE TABLE")+" "+tablename+".",2);
   	       }
   	       boolean retplus=true;
   	       if(!regexp){
   	       // \p{L} accepts letters of any script, including umlauts. Examples: "LAYER_01" and "a*"
   	       // pass, "my layer" fails because of the space, and "%name% x" passes because it
   	       // contains "%".
   	       retplus=value.contains("%") || value.contains("@") ||  value.contains("$") || value.matches("(?i)([\\p{L}_\\*0-9-\\.]*)");
   	       if(!retplus){
   	        par.writeLog(num+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IN TABLE")+" "+tablename+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALUE")+" "+value+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT ALLOWED."));
			    par.writeLog(num+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IN TABLE")+" "+tablename+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALUE")+" "+value+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT ALLOWED."),2);
	       		}
	       
	       		   // Example: a 32-character name fails here even if it matched the pattern above.
	       		   // ret is set false directly while retplus stays true.
	       		   if(value.length()>31){
	       		  	 par.writeLog(num+"     "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IN TABLE")+" "+tablename+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALUE")+" "+value+" is longer than 31 charakters. Thats no legal layer name.");
			 		 par.writeLog(num+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IN TABLE")+" "+tablename+" "+ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALUE")+" "+value+" is longer than 31 charakters. Thats no legal layer name.",2);
	       		  	 ret=false;
	       		  }  
	       		}
	       		// ret only ever moves from true to false, so one bad row makes the whole table
	       		// fail.
	       		ret=ret && retplus;
	       }
    }
    return(ret);
  }

    /**
     * Validates column 0 as parameter names. A name that is not a regex must start with a letter,
     * "²", "³", "*", "§" or "€", and may go on with those characters, "_" and digits. There is no
     * exemption for placeholders and no length limit. Examples: "P_1" and "§X" pass; "1P" and "_X"
     * fail on their first character, and "A-B" fails on the hyphen. Regex values behave as in
     * checkNamesInLayerTable: with regexpok false they are logged but do not fail the check.
     */
    static boolean checkNamesInParameterTable(String num, mainUI par, JTable jTable1, String tablename, boolean regexpok) {
        boolean ret = true;
        for (int i = 0; i < jTable1.getRowCount(); i++) {
            String value = (String) jTable1.getValueAt(i, 0);
            if (value != null && !value.equals("")) {
                boolean regexp = value.startsWith("/") && value.endsWith("/");
                if (!regexpok && regexp) {
                    par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REGEXP NOT ALLOWED IN THE TABLE") + " " + tablename + ".");
                    par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REGEXP NOT ALLOWED IN THE TABLE") + " " + tablename + ".", 2);
                }
                boolean retplus = true;
                if (!regexp) {
                    retplus = value.matches("(?i)[\\p{L}\u00b2\u00b3\\*\u00a7\u20ac][\\p{L}\u00b2\u00b3\\*\u00a7\u20ac_0-9]*");
                    if (!retplus) {
                        par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IN TABLE") + " " + tablename + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALUE") + " " + jTable1.getValueAt(i, 0) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT ALLOWED."));
                        par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IN TABLE") + " " + tablename + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALUE") + " " + jTable1.getValueAt(i, 0) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT ALLOWED."), 2);
                    }
                }
                ret = ret && retplus;
            }
        }
        return ret;
    }

    /**
     * Checks a single text field as a layer name, and accepts null or empty text. A text that is
     * not a regex may only contain letters, digits, "_" and "*". Unlike the table check there is
     * no placeholder exemption and no length limit, and hyphens and dots are not allowed. Example:
     * "LAYER_2" passes, "LAYER-2" fails. For a slash-wrapped text with regexpok false the messages
     * are logged and true is returned.
     */
    static boolean checkLayerName(String num, mainUI par, String text, String name, boolean regexpok) {
        boolean ret = true;
        if (text != null && !text.equals("")) {
            boolean regexp = text.startsWith("/") && text.endsWith("/");
            if (!regexpok && regexp) {
                par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REGEXP NOT ALLOWED IN THE FIELD") + " " + name + ".");
                par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REGEXP NOT ALLOWED IN THE FIELD") + " " + name + ".", 2);
            }
            boolean retplus = true;
            if (!regexp) {
                retplus = text.matches("(?i)[\\p{L}_\\*0-9]*");
                if (!retplus) {
                    par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALUE") + " " + text + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT ALLOWED IN THE FIELD") + " " + name + ".");
                    par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALUE") + " " + text + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT ALLOWED IN THE FIELD") + " " + name + ".", 2);
                }
            }
            ret = retplus;
        }
        return ret;
    }

    /**
     * Returns false and writes the message that string functions cannot be cascaded when the text
     * matches one of the two patterns below. For example "x$$pre$1$ab$$$", which ends in three
     * "$", matches the first. Null or empty text is accepted.
     */
    static boolean checkDMNString(String text, String num, mainUI par) {
        boolean ret = true;
        if (text != null && !text.equals("")) {
            if (text.matches(".*\\$\\$\\$$") || text.matches(".*(?!\\$)\\$\\$\\$(?!\\$).*")) {
                par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("YOU CAN'T CASCADE STRING FUNCTIONS. FOUND THREE FOLLOWING $ -SIGNS."));
                par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("YOU CAN'T CASCADE STRING FUNCTIONS. FOUND THREE FOLLOWING $ -SIGNS."), 2);
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Checks one field value as a parameter name, with the same character rule as
     * checkNamesInParameterTable plus the micro sign "µ". value must not be null. An empty value
     * fails, because the pattern needs at least one character, and is logged as not allowed.
     * Slash-wrapped values are accepted; with regexpok false they only produce the not-allowed
     * messages.
     */
    static boolean checkParameterName(String num, mainUI par, String value, String componentname, boolean regexpok) {
        boolean regexp = value.startsWith("/") && value.endsWith("/");
        if (!regexpok && regexp) {
            par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REGEXP NOT ALLOWED IN THE FIELD") + " '" + componentname + "'.");
            par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REGEXP NOT ALLOWED IN THE FIELD") + " '" + componentname + "'.", 2);
        }
        boolean retplus = true;
        if (!regexp) {
            retplus = value.matches("(?i)[\\p{L}\u00b2\u00b3\\*\u00a7\u20ac\u00b5][\\p{L}\u00b2\u00b3\\*\u00a7\u20ac\u00b5_0-9]*");
            if (!retplus) {
                par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IN FIELD") + " '" + componentname + "' " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALUE") + " " + value + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT ALLOWED."));
                par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IN FIELD") + " '" + componentname + "' " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALUE") + " " + value + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT ALLOWED."), 2);
            }
        }
        return retplus;
    }

    static String getFPath(String txt, String projdir, mainUI par, boolean onlyFolder) {
        txt = txt.replace("\\", "/");
        txt = txt.replace("@project_dir@", par.projpath.replace("\\", "/") + projdir);
        try {
            if (txt.contains("@pro_material_dir@")) {
                String pmd = "";
                try {
                    par.pt.getConnection("mdlprc-addmaterialpanel");
                    // If getConnection or GetConfigOption fails, pmd stays "", so the template
                    // loses its placeholder without gaining a directory. A null option value
                    // leaves txt unchanged.
                    pmd = par.pt.getSession().GetConfigOption("pro_material_dir");
                } catch (ConnectIOException | jxthrowable e4) {

                } finally {
                    par.pt.releaseConnection("mdlprc-addmaterialpanel");
                }
                if (pmd != null) {
                    try {
                        // split("@") of "@pro_material_dir@sub/m.mtl" yields "", the option name
                        // and "sub/m.mtl", so index 2 is the remainder, and any text before the
                        // placeholder is dropped. With nothing after the placeholder, split
                        // discards the trailing empty piece, index 2 is missing, and the catch
                        // uses the directory alone.
                        txt = pmd.replace("\\", "/") + txt.split("@")[2];
                    } catch (ArrayIndexOutOfBoundsException ex) {
                        txt = pmd.replace("\\", "/");
                    }
                }

            } else if (txt.contains("@pro_format_dir@")) {
                String pmd = "";
                try {
                    par.pt.getConnection("mdlprc-addmaterialpanel");
                    pmd = par.pt.getSession().GetConfigOption("pro_format_dir");
                } catch (ConnectIOException | jxthrowable e4) {

                } finally {
                    par.pt.releaseConnection("mdlprc-addmaterialpanel");
                }
                if (pmd != null) {
                    try {
                        txt = pmd.replace("\\", "/") + txt.split("@")[2];
                    } catch (ArrayIndexOutOfBoundsException ex) {
                        txt = pmd.replace("\\", "/");
                    }
                }
            }
            if (!onlyFolder) {
                // lastIndexOf("/") is -1 when there is no slash, and the result is then "".
                txt = txt.substring(0, txt.lastIndexOf("/") + 1);
            }
        } catch (ArrayIndexOutOfBoundsException aioobe) {
            txt = "";
        }
        return txt;
    }

    static String getFName(String txt, String projdir, mainUI par, int stellen) {
        txt = txt.replace("\\", "/");
        txt = txt.replace("@project_dir@", par.projpath.replace("\\", "/") + projdir);
        if (txt.contains("@pro_material_dir@")) {
            String pmd = "";
            try {
                par.pt.getConnection("mdlprc-addmaterialpanel");
                pmd = par.pt.getSession().GetConfigOption("pro_material_dir");
            } catch (ConnectIOException | jxthrowable e4) {

            } finally {
                par.pt.releaseConnection("mdlprc-addmaterialpanel");
            }
            if (pmd != null) {
                txt = pmd.replace("\\", "/") + txt.split("@")[2];
            }
        }
        txt = txt.substring(txt.lastIndexOf("/") + 1);
        return txt;
    }

    // joins every entry that ends with a backslash with the following entry
    static void replaceEscapedEnter(stringseq seq) throws jxthrowable {
        // Entry i takes in the following entries while it still ends with a backslash. The
        // backslash stays in the merged text, and entry i is only passed once it no longer ends
        // with one, so chains collapse into one entry: "a\", "b\", "c" become "a\b\c". A last
        // entry ending in "\" has nothing to join and stays as it is. A null seq is ignored.
        if (seq != null) {
            for (int i = 0; i < seq.getarraysize(); i++) {
                int length = seq.get(i).length();
                if (length > 0) {
                    // The size is read again on every pass because removerange shrinks the
                    // sequence while it is being walked.
                    while (i + 1 < seq.getarraysize() && seq.get(i).endsWith("\\")) {
                        seq.set(i, seq.get(i) + seq.get(i + 1));
                        seq.removerange(i + 1, i + 2);
                    }
                }
            }
        }
    }

    /**
     * Installs the comparator on column 0 only.
     */
    static void addSortToTable(JTable jTable1, int ausgleich) {
        addSortToTable(jTable1, ausgleich, new int[]{0});
    }

    /**
     * Prepares a table. It first writes "" into every model cell, which erases any existing
     * content, so data must be loaded afterwards. Then it installs a TableSorter with the
     * empty-last comparator on the columns listed in comp, a key listener that deletes the
     * selected row by shifting the rows below it up, a TableRowTransferHandler, and a fixed column
     * order.
     */
    static void addSortToTable(JTable jTable1, int ausgleich, int[] comp) {
        int rows = jTable1.getModel().getRowCount();
        int columns = jTable1.getModel().getColumnCount();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                jTable1.setValueAt("", r, c);
            }
        }
        // The sorter exists before the comparator is built, so the comparator can read sorter.so,
        // the direction the user last toggled to.
        TableSorter<TableModel> sorter = new TableSorter<>();
        jTable1.setRowSorter(sorter);
        sorter.setModel(jTable1.getModel());
        // case-insensitive order, empty cells always sorted to the end
        Comparator<String> comparator = new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
                // Two non-empty values compare by their upper-case forms. For an empty and a
                // non-empty value the sign depends on so. DefaultRowSorter reverses comparator
                // results for descending columns, so returning the opposite sign in descending
                // order keeps empty cells at the bottom in both directions. Two empty cells
                // compare equal. Example, ascending: "" against "b" returns 1, so "" sorts after
                // "b".
                if (!s2.equals("")) {
                    if (!s1.equals("")) {
                        return s1.toUpperCase().compareTo(s2.toUpperCase());
                    } else {
                        return sorter.so == SortOrder.ASCENDING ? 1 : -1;
                    }
                } else if (s1.equals("")) {
                    return 0;
                } else {
                    return sorter.so == SortOrder.ASCENDING ? -1 : 1;
                }

            }
        };
        // Only the columns in comp get this comparator; the others keep the sorter's default
        // ordering.
        for (int i = 0; i < comp.length; i++) {
            sorter.setComparator(comp[i], comparator);
        }
        //delete row with DEL
        jTable1.addKeyListener(new KeyListener() {

            @Override
            public void keyTyped(KeyEvent e) {

            }

            @Override
            public void keyPressed(KeyEvent e) {

            }

            @Override
            public void keyReleased(KeyEvent e) {
                // Before shifting, an active edit is committed, so the typed value reaches the
                // model and moves with its row. The table keeps its row count: deleting only moves
                // values up and blanks the last row.
                if (e.getKeyCode() == 127) {
                    if (jTable1.isEditing()) {
                        jTable1.getCellEditor().stopCellEditing();
                    }
                    // -1 means no row is selected, and then nothing changes.
                    int sel = jTable1.getSelectedRow();
                    if (sel != -1) {
                        int rows = jTable1.getRowCount();
                        int cols = jTable1.getColumnCount();
                        // ausgleich is added to the loop bound. Example with 5 rows, ausgleich 0
                        // and row 1 selected: rows 2, 3 and 4 are copied into rows 1, 2 and 3,
                        // then row 4 is blanked. The indices are view indices, so while a sort is
                        // active the rows below in the displayed order move up.
                        for (int i = sel; i < rows - 1 + ausgleich; i++) {
                            for (int j = 0; j < cols; j++) {
                                jTable1.setValueAt(jTable1.getValueAt(i + 1, j), i, j);
                            }
                        }
                        for (int i = 0; i < cols; i++) {
                            jTable1.setValueAt("", rows - 1, i);
                        }
                    }
                }

            }
        });
        jTable1.setTransferHandler(new TableRowTransferHandler(jTable1));
        // With reordering off, view column indices equal model indices. The model column numbers
        // in comp and the shift loop over view columns both depend on that.
        jTable1.getTableHeader().setReorderingAllowed(false);
    }

    // replaces every name enclosed in § signs with the value of that environment variable
    static String replEnvvar(String repl) {
        // Splits on "§" so that the odd pieces are variable names, which System.getenv replaces.
        // An unset variable yields null, which the concatenation writes as the text "null". split
        // drops a trailing empty piece, so "§TEMP§/x" (three pieces) is expanded, while a text
        // that is only "§TEMP§" gives two pieces and is returned unchanged.
        String[] arr = repl.split("§");
        if (arr.length > 2) {
            for (int i = 1; i < arr.length; i += 2) {
                arr[i] = System.getenv(arr[i]);
            }
            repl = "";
            for (int i = 0; i < arr.length; i++) {
                repl += arr[i];
            }
        }
        return repl;
    }

    /**
     * Reads file in 8 KB chunks into an MD5 digest and returns the digest as lower-case
     * hexadecimal. BigInteger.toString drops leading zeros, so the text is shorter than 32
     * characters when the digest starts with a zero hex digit. A missing or unreadable file
     * returns null, and the stream is closed in finally.
     */
    public static String md5hash(File file) {
        InputStream is = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            is = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int read = 0;
            while ((read = is.read(buffer)) > 0) {
                md.update(buffer, 0, read);
            }
            byte[] md5 = md.digest();
            // Signum 1 keeps the value positive even when the first digest byte has its high bit
            // set, so no minus sign appears.
            BigInteger bi = new BigInteger(1, md5);
            return bi.toString(16);
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException ex) {
            }
        }
    }

    static String replModelPath(String repl, Model mdl) {
        String path;
        try {
            path = mdl.GetDescr().GetDevice() + ":" + mdl.GetDescr().GetPath();
        } catch (Exception ex) {
            path = "can't read path";
        }
        return repl.replace("@mdlpath@", path);
    }

    /**
     * Chooses the cost calculation from par's radio buttons, jRadioButton3 before jRadioButton2,
     * and ORs its result into par.FiCost. Because || short-circuits, once FiCost is true the
     * panel's costCalc or costCalcAIM is no longer called. With neither button selected nothing
     * happens.
     */
    static void setCost(mainUI par, panelInterface panel) {
        if (par.jRadioButton3.isSelected()) {
            par.FiCost = par.FiCost || panel.costCalc();
        } else if (par.jRadioButton2.isSelected()) {
            par.FiCost = par.FiCost || panel.costCalcAIM();
        }
    }

    /**
     * Expands %…% references in input. Splitting on "%" leaves literal text at even positions and
     * a reference at each odd one, and an empty reference ("%%") gives a literal "%". "user:name"
     * reads par.userVariables. On a drawing, "total_sheets", "current_sheet", "sheet_number" and
     * "curmod:name" are special, and any other name is read as a parameter of the model. A
     * reference that cannot be resolved is logged and makes the whole result null. Example:
     * "A%len%B%%C" gives "A", the value of LEN, then "B%C". With a null mdl, model references add
     * nothing.
     */
    static String replaceParameters(String input, mainUI par, String number, Model mdl, String name, String fktname) throws jxthrowable {
        if (input == null) {
            return null;
        }
        String[] replarr = input.split("%");
        String repl = "";
        par.writeLog(number + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPLACE PARAMETERS"));
        for (int i = 0; i < replarr.length; i++) {
            par.writeLog(number + " -" + replarr[i] + "- ");
            // Even positions lie outside any pair of "%" and are copied as they are. A single
            // unmatched "%" turns the rest of the text into a reference, as in "A%x". A "%" at the
            // very end vanishes, because split drops the trailing empty piece.
            if (i % 2 == 0) {
                repl += replarr[i];
            } else if (replarr[i] != null && !replarr[i].equals("")) {
                // runXMLDLL stores user variables as "name|value" with a lower-case name, and the
                // requested name is lower-cased too, so the lookup ignores case. The value is
                // everything after the first "|" and may contain further "|". Example: the entry
                // "len|12" answers "%user:LEN%" with "12".
                if (replarr[i].startsWith("user:")) {
                    boolean found = false;
                    for (int l = 0; l < par.userVariables.size(); l++) {
                        System.out.println("user: " + par.userVariables.get(l) + " - " + replarr[i].substring(5).toLowerCase() + " - " + par.userVariables.get(l).substring(par.userVariables.get(l).split("\\|")[0].length() + 1));
                        if (par.userVariables.get(l).split("\\|")[0].equals(replarr[i].substring(5).toLowerCase())) {
                            repl += par.userVariables.get(l).substring(par.userVariables.get(l).split("\\|")[0].length() + 1);
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        par.writeLog(number + "     (ERR) Parameter in % not found");
                        par.writeLog(number + " " + fktname + " - " + name + " - Parameter in % not found", 2);
                        // A missing user variable ends the method with null after an error at
                        // level 2, so the caller gets no partial text.
                        return null;
                    }
                } else {
                    if (mdl != null) {
                        boolean isdrw = mdl.GetType() == ModelType.MDL_DRAWING;
                        // On a drawing, "sheet_number" and "current_sheet" both give the current
                        // sheet number, and "total_sheets" gives the number of sheets.
                        if (isdrw && "total_sheets".equals(replarr[i])) {
                            repl += ((Drawing) mdl).GetNumberOfSheets();
                        } else if (isdrw && "current_sheet".equals(replarr[i])) {
                            repl += ((Drawing) mdl).GetCurrentSheetNumber();
                        } else if (isdrw && "sheet_number".equals(replarr[i])) {
                            repl += ((Drawing) mdl).GetCurrentSheetNumber();
                        } else if (isdrw) {
                            String[] splitted = replarr[i].split(":");
                            Model modl = mdl;
                            String get = replarr[i];
                            // "curmod:name" reads name from the drawing's current solid instead of
                            // from the drawing itself. Only the first two parts of the split are
                            // used.
                            if (splitted.length > 1 && "curmod".equals(splitted[0])) {
                                modl = ((Drawing) mdl).GetCurrentSolid();
                                get = splitted[1];
                            }
                            if (modl == null) {
                                par.writeLog(number + "     (ERR) No current model found");
                                par.writeLog(number + " " + fktname + " - " + name + " - No current model found", 2);
                                return null;
                            }
                            // The name is upper-cased before the lookup, so "%len%" reads LEN. A
                            // jxthrowable from GetParam or GetValue is not caught here and reaches
                            // the caller.
                            Parameter para = modl.GetParam(get.toUpperCase());
                            if (para == null) {
                                par.writeLog(number + "     (ERR) Parameter in % not found");
                                par.writeLog(number + " " + fktname + " - " + name + " - Parameter in % not found", 2);
                                return null;
                            }
                            ParamValue pv = para.GetValue();
                            ParamValueType pvt = pv.Getdiscr();
                            // Values are appended in Java's text form: booleans as true or false,
                            // doubles as Double.toString writes them. Any other value type adds
                            // nothing.
                            if (pvt == ParamValueType.PARAM_BOOLEAN) {
                                repl += pv.GetBoolValue();
                            } else if (pvt == ParamValueType.PARAM_STRING) {
                                repl += pv.GetStringValue();
                            } else if (pvt == ParamValueType.PARAM_INTEGER) {
                                repl += pv.GetIntValue();
                            } else if (pvt == ParamValueType.PARAM_DOUBLE) {
                                repl += pv.GetDoubleValue();
                            }
                        } else {
                            Parameter para = mdl.GetParam(replarr[i].toUpperCase());
                            if (para == null) {
                                // For a model that is not a drawing, a missing parameter is logged
                                // as a warning at level 1, while the drawing branch logs an error
                                // at level 2; both return null.
                                par.writeLog(number + "     (WAR) Parameter in % not found");
                                par.writeLog(number + " " + fktname + " - " + name + " - Parameter in % not found", 1);
                                return null;
                            }
                            ParamValue pv = para.GetValue();
                            ParamValueType pvt = pv.Getdiscr();
                            if (pvt == ParamValueType.PARAM_BOOLEAN) {
                                repl += pv.GetBoolValue();
                            } else if (pvt == ParamValueType.PARAM_STRING) {
                                repl += pv.GetStringValue();
                            } else if (pvt == ParamValueType.PARAM_INTEGER) {
                                repl += pv.GetIntValue();
                            } else if (pvt == ParamValueType.PARAM_DOUBLE) {
                                repl += pv.GetDoubleValue();
                            }
                        }
                    }
                }
            } else {
                // "%%" in input yields a single "%" in the result.
                repl += "%";
            }
        }
        return repl;
    }

    static String runXMLDLL(String xml, String mdlname, mainUI par, String number, panelInterface pi) {
        // Defaults filter to false, so the collected message lines are returned.
        return runXMLDLL(xml, mdlname, par, number, pi, false);
    }



    /**
     * Runs the xml function of the toolkit dll and evaluates its returned lines.
     * @return the collected lines, or the returned status if filter is set
     */
    public static String runXMLDLL(String xml, String mdlname, mainUI par, String number, panelInterface pi, boolean filter) {
        // Sends eight labelled string arguments to the "runXMLFunction" function of dllname
        // through par.pt.loadDll: model name and type, the XML, a language code, the project path,
        // a version label, the bin path and the current user variables. The returned arguments are
        // read from last to first. LINE values are logged and collected, COST can trigger setCost,
        // USERVARS refill par.userVariables, and RET carries a status. Returns the collected
        // lines, or with filter the RET status or "-1". A null result from loadDll returns "-1" in
        // both modes.
        String ret = "";
        String ret2 = "-1";
        String dllname = "proeapicreo4.dll";
        System.out.println("vers no  : " + Configuration.getInstance().getProeVersionNo());
        System.out.println("week vers: " + Configuration.getInstance().getSingleConfigSetting("PROE", "PROE_SHIPCODE"));
        String fktname = "runXMLFunction";
        try {
            Arguments args = Arguments.create();
            String modelname = "";
            // Drops the four-character extension and anything from "<" on: "bolt.prt" gives
            // "bolt", and "inst<gen>.prt" gives "inst". Names of four characters or fewer send an
            // empty name.
            if (mdlname.length() > 4) {
                modelname = mdlname.substring(0, mdlname.length() - 4).split("<")[0];
            }
            // A stripped name equal to the text "creo = " is sent as an empty name.
            if (modelname.equals("creo = ")) {
                modelname = "";
            }
            ArgValue arg0Val = pfcArgument.CreateStringArgValue(modelname);
            Argument arg0 = pfcArgument.Argument_Create("MDL_NAME", arg0Val);
            args.append(arg0);
            String filetype = "";
            // The type is the last three characters, upper-cased, so "bolt.prt" gives "PRT". Names
            // of three characters or fewer send "".
            if (mdlname.length() > 3) {
                filetype = mdlname.substring(mdlname.length() - 3).toUpperCase();
            }
            ArgValue arg1Val = pfcArgument.CreateStringArgValue(filetype);
            Argument arg1 = pfcArgument.Argument_Create("MDL_TYPE", arg1Val);
            args.append(arg1);
            ArgValue arg2Val = pfcArgument.CreateStringArgValue(xml);
            Argument arg2 = pfcArgument.Argument_Create("XML", arg2Val);
            args.append(arg2);
            // The language defaults to "en". Only the language part of the default locale is
            // compared, so any German locale sends "de", and any Chinese locale, including zh_TW,
            // sends "zh_cn".
            ArgValue arg3Val = pfcArgument.CreateStringArgValue("en");
            System.out.println("LANG_KEY : " + Locale.getDefault().getLanguage());
            if (Locale.getDefault().getLanguage().equals(new Locale("de", "DE").getLanguage())) {
                arg3Val = pfcArgument.CreateStringArgValue("de");
            } else if (Locale.getDefault().getLanguage().equals(new Locale("zh", "CN").getLanguage())) {
                arg3Val = pfcArgument.CreateStringArgValue("zh_cn");
            }
            Argument arg3 = pfcArgument.Argument_Create("LANG", arg3Val);
            args.append(arg3);
            ArgValue arg4Val;
            // The project path is sent with forward slashes and exactly one trailing "/", which is
            // added when missing.
            if (par.projpath.replace("\\", "/").endsWith("/")) {
                arg4Val = pfcArgument.CreateStringArgValue(par.projpath.replace("\\", "/"));
            } else {
                arg4Val = pfcArgument.CreateStringArgValue(par.projpath.replace("\\", "/") + "/");
            }
            Argument arg4 = pfcArgument.Argument_Create("MPZ_PATH", arg4Val);
            args.append(arg4);

            // A missing or non-numeric release setting makes parseInt throw; the outer catch then
            // logs the save-status failure and no DLL call is made. The values 27 to 32 select the
            // six labels in the chain below. Any other number, lower or higher, sends "Creo 5.0".
            int pronr = Integer.parseInt(Configuration.getInstance().getSingleConfigSetting("PROE", "PROE_RELEASE_NUMBER"));
            ArgValue arg5Val;
            if (pronr == 27) {
                arg5Val = pfcArgument.CreateStringArgValue("Wildfire 4.0");
            } else if (pronr == 28) {
                arg5Val = pfcArgument.CreateStringArgValue("Wildfire 5.0");
            } else if (pronr == 29) {
                arg5Val = pfcArgument.CreateStringArgValue("Creo 1.0");
            } else if (pronr == 30) {
                arg5Val = pfcArgument.CreateStringArgValue("Creo 2.0");
            } else if (pronr == 31) {
                arg5Val = pfcArgument.CreateStringArgValue("Creo 3.0");
            } else if (pronr == 32) {
                arg5Val = pfcArgument.CreateStringArgValue("Creo 4.0");
            } else {
                arg5Val = pfcArgument.CreateStringArgValue("Creo 5.0");
            }
            Argument arg5 = pfcArgument.Argument_Create("CREO_VERSION", arg5Val);
            args.append(arg5);

            // The bin path is built with Windows separators from the JVM's working directory: one
            // level up, then into "bin".
            String binpath = System.getProperty("user.dir") + "\\..\\bin\\";
            System.out.println("Binpath : = " + binpath);
            ArgValue arg6Val = pfcArgument.CreateStringArgValue(binpath);
            Argument arg6 = pfcArgument.Argument_Create("BIN_PATH", arg6Val);
            args.append(arg6);
            String hold = "";
            // Each "name|value" entry is followed by "|", so ["a|1", "b|2"] is sent as "a|1|b|2|",
            // a flat list in which names and values alternate.
            for (String userVariable : par.userVariables) {
                hold += userVariable + "|";
            }
            ArgValue arg7Val = pfcArgument.CreateStringArgValue(hold);
            Argument arg7 = pfcArgument.Argument_Create("USER_VARIABLES", arg7Val);
            args.append(arg7);
            Arguments retOuts;
            try {
                retOuts = par.pt.loadDll(dllname, fktname, args);
                // A null result returns "-1" even when filter is false, and par.userVariables is
                // left as it was.
                if (retOuts == null) {
                    return "-1";
                }
                // The user variables sent above are discarded here. After the loop they hold only
                // what the DLL returned under USERVARS.
                par.userVariables.clear();
                // Walking from the end means LINE texts are collected, and USERVARS added, in the
                // reverse of their returned order.
                for (int i = retOuts.getarraysize() - 1; i >= 0; i--) {
                    switch (retOuts.get(i).GetLabel()) {
                        case "LINE":
                            // A LINE value starts with a one-digit level followed by the message.
                            // Level 1 writes a warning and level 2 an error without a level, and
                            // every level above 0 also writes the message with the model name at
                            // that level. Level 0 writes the plain message at level 0. A first
                            // character that is not a digit makes parseInt throw, and the catch
                            // below then stops processing the remaining outputs. Empty values are
                            // skipped.
                            if (retOuts.get(i).GetValue().GetStringValue().length() > 0) {
                                int num = Integer.parseInt(retOuts.get(i).GetValue().GetStringValue().charAt(0) + "");
                                if (num > 0) {
                                    if (num == 1) {
                                        par.writeLog(number + " (WAR) " + (retOuts.get(i).GetValue().GetStringValue().substring(1)), 0);
                                    } else if (num == 2) {
                                        par.writeLog(number + " (ERR) " + (retOuts.get(i).GetValue().GetStringValue().substring(1)), 0);
                                    }
                                    par.writeLog(number + " - " + mdlname + " - " + (retOuts.get(i).GetValue().GetStringValue().substring(1)), num);
                                } else {
                                    par.writeLog(number + " " + (retOuts.get(i).GetValue().GetStringValue().substring(1)), Integer.parseInt(retOuts.get(i).GetValue().GetStringValue().charAt(0) + ""));
                                }
                                System.out.println("line");
                                // ret gets the whole value, including its level digit, with a
                                // newline in front of each one. Outputs LINE "1Missing" then LINE
                                // "0Done" give "\n0Done\n1Missing".
                                if (retOuts.get(i).GetValue().Getdiscr() == ArgValueType.ARG_V_WSTRING) {
                                    ret += "\n" + retOuts.get(i).GetValue().GetStringValue();
                                } else if (retOuts.get(i).GetValue().Getdiscr() == ArgValueType.ARG_V_INTEGER) {
                                    ret += "\n" + retOuts.get(i).GetValue().GetIntValue();
                                } else if (retOuts.get(i).GetValue().Getdiscr() == ArgValueType.ARG_V_DOUBLE) {
                                    ret += "\n" + retOuts.get(i).GetValue().GetDoubleValue();
                                } else if (retOuts.get(i).GetValue().Getdiscr() == ArgValueType.ARG_V_BOOLEAN) {
                                    ret += "\n" + retOuts.get(i).GetValue().GetBoolValue();
                                } else if (retOuts.get(i).GetValue().Getdiscr() == ArgValueType.ARG_V_STRING) {
                                    ret += "\n" + retOuts.get(i).GetValue().GetStringValue();
                                } else {
                                    ret += "\n FAILURE WHILE CONVERT MESSAGE";
                                }
                            }
                            break;
                        case "COST":
                            // A COST value of "1" updates par.FiCost through setCost, but only
                            // when a panel was passed.
                            if ((pi != null) && retOuts.get(i).GetValue().GetStringValue().equals("1")) {
                                setCost(par, pi);
                            }
                            break;
                        case "USERVARS":
                            // Only the name before the first "|" is lower-cased, and only the text
                            // up to the second "|" is kept: "Len|12|mm" is stored as "len|12". A
                            // value without "|" makes the index-1 lookup throw and ends processing
                            // in the catch below.
                            par.userVariables.add(retOuts.get(i).GetValue().GetStringValue().split("\\|")[0].toLowerCase() + "|" + retOuts.get(i).GetValue().GetStringValue().split("\\|")[1]);
                            break;
                        case "RET":
                            // With filter, the RET string becomes the return value. Because the
                            // walk runs backwards, the RET that comes first in the returned order
                            // is read last and wins. Without filter, a RET of "2" decrements
                            // par.acts.
                            if (filter) {
                                ret2 = retOuts.get(i).GetValue().GetStringValue();
                            } else if (retOuts.get(i).GetValue().GetStringValue().equals("2")) {
                                par.acts--;
                            }
                            break;
                        default:
                            break;
                    }
                }
                // clear empties the returned Arguments after their values were read; args is
                // cleared the same way below.
                retOuts.clear();
            } catch (Exception ex) {
                par.writeLog(number + "      (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TOOLKIT FAILURE, IT SEEMS THAT THE TOOLKIT API IS NOT INSTALLED."));
                par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TOOLKIT FAILURE, IT SEEMS THAT THE TOOLKIT API IS NOT INSTALLED."), 2);
                Exceptions.printStackTrace(ex);
            }
            args.clear();
        } catch (Exception ex) {
            par.writeLog(number + "      (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE WHILE SAVE STATUS"));
            par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE WHILE SAVE STATUS"), 2);
            Exceptions.printStackTrace(ex);
        }
        // In filter mode ret2 stays "-1" when no RET was returned or an exception occurred.
        if (filter) {
            return ret2;
        } else {
            return ret;
        }
    }

    /**
     * Wraps save in a new "root" element, appends that element to doc as its document element, and
     * serializes the whole document with indentation, returning the XML text. doc must not have a
     * document element yet, since DOM allows only one, and save must belong to doc; a fresh
     * document from getNewDoc meets the first condition. A TransformerException prints a console
     * message and returns "".
     */
    public static String fillXML(Element save, Document doc) {
        Element root = doc.createElement("root");
        doc.appendChild(root);
        root.appendChild(save);
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // "indent" is the output property name that OutputKeys.INDENT holds.
            transformer.setOutputProperty("indent", "yes");
            DOMSource source = new DOMSource(doc);
            StringWriter writer = new StringWriter();
            Result resu = new StreamResult(writer);
            transformer.transform(source, resu);
            return writer.toString();
        } catch (TransformerException te) {
            System.out.println("<MDLPRC> Failure while saving.");
        }
        return "";
    }

    /**
     * Returns a new empty DOM document, or null when the builder cannot be configured or the
     * document cannot be created. fillXML dereferences doc, so a null result has to be checked
     * before it is passed on.
     */
    public static Document getNewDoc() {
        Document doc = null;
        try {
            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
            try {
                doc = docBuilder.newDocument();
            } catch (Exception ex) {
                doc = null;
            }
        } catch (ParserConfigurationException ex) {
            Exceptions.printStackTrace(ex);
        }
        return doc;
    }

    /**
     * TableRowSorter whose header-click handling also records in so the direction the primary
     * column was last toggled to. The comparator built in addSortToTable reads so to keep empty
     * cells at the end.
     */
    private static class TableSorter<M extends TableModel> extends TableRowSorter<TableModel> {

        /**
         * Starts as ASCENDING and is written only by toggle().
         */
        public SortOrder so = SortOrder.ASCENDING;

        /**
         * Rejects a column outside the model before any sort key changes.
         */
        private void checkColumn(int column) {
            if (column < 0 || column >= getModelWrapper().getColumnCount()) {
                throw new IndexOutOfBoundsException("column beyond range of TableModel");
            }
        }

        /**
         * On a header click, a column without a sort key goes to the front as ascending, the
         * current primary key flips direction, and a column that is a secondary key moves to the
         * front as ascending. The list is then cut to getMaxSortKeys, and a column that is not
         * sortable is left alone. Example with keys [A, B, C] and a click on D: [D, A, B, C]
         * becomes [D, A, B] at the default maximum of three.
         */
        @Override
        public void toggleSortOrder(int column) {
            System.out.println("toggle sort order");
            checkColumn(column);
            if (isSortable(column)) {
                List<RowSorter.SortKey> keys = new ArrayList<RowSorter.SortKey>(getSortKeys());
                RowSorter.SortKey sortKey;
                int sortIndex;
                // Searches from the end for an existing key on the column; sortIndex ends at -1
                // when there is none.
                for (sortIndex = keys.size() - 1; sortIndex >= 0; sortIndex--) {
                    if (keys.get(sortIndex).getColumn() == column) {
                        break;
                    }
                }
                if (sortIndex == -1) {
                    // Key doesn't exist
                    sortKey = new RowSorter.SortKey(column, SortOrder.ASCENDING);
                    keys.add(0, sortKey);
                } else if (sortIndex == 0) {
                    // It's the primary sorting key, toggle it
                    keys.set(0, toggle(keys.get(0)));
                } else {
                    // It's not the first, but we're doing multi-column sorting,
                    // so add it to the front
                    keys.remove(sortIndex);
                    keys.add(0, new RowSorter.SortKey(column, SortOrder.ASCENDING));
                }
                if (keys.size() > getMaxSortKeys()) {
                    keys = keys.subList(0, getMaxSortKeys());
                }
                setSortKeys(keys);
            }
        }

        /**
         * Returns a key for the same column with the opposite direction and stores that direction
         * in so.
         */
        private RowSorter.SortKey toggle(RowSorter.SortKey key) {
            System.out.println("toggle:");
            if (key.getSortOrder() == SortOrder.ASCENDING) {
                so = SortOrder.DESCENDING;
                System.out.println("desc");
                return new RowSorter.SortKey(key.getColumn(), SortOrder.DESCENDING);
            } else {
                so = SortOrder.ASCENDING;
                System.out.println("asc");
                return new RowSorter.SortKey(key.getColumn(), SortOrder.ASCENDING);
            }
        }
    }

    /**
     * Passes the file name of mdl without its last four characters, as MDL_NAME, to the
     * "viewRefit" function of dllname through par.pt.loadDll. The returned arguments are not used.
     * A null model, or a file name shorter than four characters, throws inside the outer try and
     * is logged by the outer catch.
     */
    public static void curviewRefit(Model mdl, String name, mainUI par, String number) {
        String dllname = "proeapicreo4.dll";
        String fktname = "viewRefit";
        try {
            Arguments args = Arguments.create();
            String nam = mdl.GetFileName();
            ArgValue arg0Val = pfcArgument.CreateStringArgValue(nam.substring(0, nam.length() - 4));
            Argument arg0 = pfcArgument.Argument_Create("MDL_NAME", arg0Val);
            args.append(arg0);
            Arguments retOuts = null;
            try {
                retOuts = par.pt.loadDll(dllname, fktname, args);
            } catch (Exception ex) {
                par.writeLog(number + "      (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TOOLKIT FAILURE, IT SEEMS THAT THE TOOLKIT API IS NOT INSTALLED."));
                par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT MODEL DATA") + " - " + name + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("TOOLKIT FAILURE, IT SEEMS THAT THE TOOLKIT API IS NOT INSTALLED."), 2);
            }
        } catch (Exception ex) {
            par.writeLog(number + "      (ERR) " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE WHILE READ TOLERANCE"));
            par.writeLog(number + " " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPORT MODEL DATA") + " - " + name + " - " + java.util.ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("FAILURE WHILE READ TOLERANCE"), 2);
        }
    }

    /**
     * holdrunnumber and holdlistname hold the run and list for which holdmd5 was computed.
     * createChangeParameter hashes the action list again only when one of them changes. They start
     * empty, so a first call with a non-empty run number or list name computes the hash.
     */
    public static String holdrunnumber = "";
    public static String holdlistname = "";
    public static String holdmd5 = "";

    /**
     * While par.jToggleButton1 is selected, stamps mdl with a string parameter "mp_check" holding
     * "run : list : hash", for example "12 : check : " followed by the MD5 text, and creates the
     * parameter when it is missing. Its designated flag follows par.mpcheckdesignated. The work
     * runs inside a connection under its own key, which is released in finally. A
     * ConnectIOException returns quietly and a jxthrowable is swallowed, so a failed stamp leaves
     * no log entry.
     */
    public static void createChangeParameter(Model mdl, mainUI par, String runnumber, String listname) {
        if (par.jToggleButton1.isSelected()) {
            try {
                par.pt.getConnection("mdlprc-stdfunctions-createchangeparameter");
                try {
                    // Later models of the same run and list reuse holdmd5 without reading the file
                    // again.
                    if (!runnumber.equals(holdrunnumber) || !listname.equals(holdlistname)) {
                        // The list file is par.projpath followed by "actionlists\" and the list
                        // name plus ".xml", so projpath must end with a separator. An unreadable
                        // file sets holdmd5 to null, and the parameter text then ends in "null".
                        File test = new File(par.projpath + "actionlists\\" + listname + ".xml");

                        holdmd5 = md5hash(test);
                        holdrunnumber = runnumber;
                        holdlistname = listname;
                    }

                    if (mdl != null) {
                        Parameter param = mdl.GetParam("mp_check");
                        ParamValue pv = pfcModelItem.CreateStringParamValue(runnumber + " : " + listname + " : " + holdmd5);
                        if (param != null) {
                            param.SetValue(pv);
                            // SetIsDesignated is only called when the flag differs, so an existing
                            // parameter that already has the right flag only gets its new value.
                            if (param.GetIsDesignated() != par.mpcheckdesignated.booleanValue()) {
                                param.SetIsDesignated(par.mpcheckdesignated);
                            }
                        } else {
                            Parameter nparam = mdl.CreateParam("mp_check", pv);
                            nparam.SetIsDesignated(par.mpcheckdesignated);
                        }
                    }
                } catch (jxthrowable ex) {

                }
            } catch (ConnectIOException e) {
                return;
            } finally {
                par.pt.releaseConnection("mdlprc-stdfunctions-createchangeparameter");
            }
        }
    }

    /**
     * Returns a PlainDocument that refuses any insertion that would push the length past maxChars,
     * and beeps instead. The whole insertion is refused, never truncated: with 3 of 5 characters
     * used, typing "ab" is accepted, while pasting "abc" inserts nothing. Any characters are
     * accepted; only the length is limited. A replace, as done by setText, removes first and then
     * inserts, so it is checked against the length left after the removal.
     */
    public static PlainDocument getJTextFieldLimiter(int maxChars) {
        class LimitedInteger extends PlainDocument {

            private int maxCharacters;

            public LimitedInteger(int maxChars) {
                maxCharacters = maxChars;
            }

            @Override
            public void insertString(int offs, String text, AttributeSet attrs) throws BadLocationException {
                // Example: 3 characters present plus 2 inserted give len 5, which passes for
                // maxChars 5; a total of 6 would beep.
                int len = getLength() + text.length();
                if (len <= maxCharacters) {
                    super.insertString(offs, text, attrs);
                } else {
                    Toolkit.getDefaultToolkit().beep();
                }
            }
        }
        return new LimitedInteger(maxChars);
    }
}
