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

public class stdFunctions {

    public static HashMap<String, reporterInterface> hm = null;
    public static boolean matchRegExpInner(String src, String posregexp) {
        if (posregexp.equals("*")) {
            return true; //Ausnhame für *, das stillschweigend alles matcht
        }
        // "/.../" is used as a raw regular expression, with no escaping and no added
        // case-insensitivity. "//" itself (length 2) falls through and is matched as wildcard
        // text.
        if (posregexp.length() > 2 && posregexp.endsWith("/") && posregexp.startsWith("/")) { //Wenn der String mit / anfängt und endet, als Normab behandeln
            return src.matches(posregexp.substring(1, posregexp.length() - 1));
        } else {
            return src.matches(writeRegExpInnerString(posregexp));
        }
    }

    /**
     * Rebuilds the combo box from the reporter names of the head, body and foot lists, in that
     * order, and keeps the previous selection, or txt if given, when that name still exists.
     */
    public static void rebuildDropDown(String txt, JComboBox comboBox, mainUI par) {

        String sel = (String) ((DefaultComboBoxModel) comboBox.getModel()).getSelectedItem();
        if (txt != null) {
            sel = txt;
        }

        DefaultComboBoxModel model = new DefaultComboBoxModel();
        // Index 0 is always the empty entry, so "nothing selected" can be chosen.
        model.addElement("");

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


        int remember = -1;

        if (sel != null) {
            for (int i = 0; i < model.getSize(); i++) {
                if (sel.equals((String) model.getElementAt(i))) {
                    // Stores the index shifted by one and the +1 below undoes it, so selecting the
                    // empty entry at index 0 counts as no match. With duplicate names the last
                    // match wins.
                    remember = i - 1;
                }
            }
        }
        comboBox.setModel(model);
        if (remember != -1) {
            comboBox.setSelectedIndex(remember + 1);
        } else {
            try {
                // With exactly one reporter (the empty entry plus one name) and no explicit text,
                // that reporter is selected automatically.
                if (txt == null && comboBox.getModel().getSize() == 2) {
                    comboBox.setSelectedIndex(1);
                }
            } catch (Exception e) {
            }
        }

    }

    public static String writeRegExpInnerString(String posregexp) {
        // Order matters: backslashes are doubled first so later escapes aren't doubled again, and
        // dots are escaped before '*' becomes ".*" so the generated dot stays a wildcard. Example:
        // "a*.txt" becomes "(?i)a.*\.txt".
        posregexp = posregexp.replaceAll("\\\\", "\\\\\\\\");
        posregexp = posregexp.replaceAll("\\.", "\\\\.");
        posregexp = posregexp.replaceAll("\\*", "\\.*");
        // A doubled star "**" has become ".*.*" by now and is turned into "\*", so "**" matches
        // one literal asterisk instead of any text.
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
        // Uses the literal replace, not replaceAll, so the '$' in the replacement is not read as a
        // group reference.
        posregexp = posregexp.replace("$", "\\$");
        posregexp = posregexp.replaceAll("\\#", "\\\\#");
        posregexp = posregexp.replaceAll("\\ ", "\\\\ ");
        posregexp = posregexp.replaceAll("\\/", "\\\\/");
        // Wildcard patterns match case-insensitively; String.matches requires the whole source
        // string to match.
        return "(?i)" + posregexp;
    }

    /**
     * Never throws: a null pattern, a null source or an invalid "/.../" regular expression all
     * give false.
     */
    public static boolean matchRegExp(String src, String posregexp) {
        try {
            return matchRegExpInner(src, posregexp);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Returns true only when loadDll did not throw. The inner catch reports a toolkit failure; the
     * outer catch covers errors while building the argument list.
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
            com.ptc.pfc.pfcArgument.Argument mapArg = com.ptc.pfc.pfcArgument.pfcArgument.Argument_Create("MACRO", mapArgValue);
            args.append(mapArg);
            try {
                //load the dll with the argument
                par.pt.loadDll(dllName, fktName, args);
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
        try {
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
        return isInstance(mdl, par, number, name, true);
    }

    static void insertTextToTextfield(JTextField jtf, String txt, boolean select) {
        int pos = jtf.getCaretPosition();
        // Splits the text at the caret so txt is inserted there, not appended.
        String pre = jtf.getText().substring(0, pos);
        String post = jtf.getText().substring(pos);
        jtf.setText(pre + txt + post);
        if (select) {
            jtf.requestFocus();
            // Selects the inserted text without its first and last character. Inserting "@para@"
            // at caret 3 selects 4 to 8, which is "para".
            jtf.select(pos + 1, pos + txt.length() - 1);
        }
    }

    static void insertTextToTextfield(JTextField jtf, String txt) {
        insertTextToTextfield(jtf, txt, false);
    }

    static String replPARA(String text, ParamValue paramValue, ParamValueType valueType) throws jxthrowable {

        if (valueType == ParamValueType.PARAM_STRING) {
            // The empty-string prefix makes a null string value appear as "null".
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
            FeatureType ft = ((Feature) item).GetFeatType();
            // Two characters either way keep the feature names aligned; "* " marks a suppressed
            // feature.
            String sup = "  ";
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

}
