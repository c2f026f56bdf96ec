package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.cipjava.jxthrowable;
import com.ptc.pfc.pfcArgument.ArgValue;
import com.ptc.pfc.pfcArgument.ArgValueType;
import com.ptc.pfc.pfcArgument.Argument;
import com.ptc.pfc.pfcArgument.Arguments;
import com.ptc.pfc.pfcArgument.pfcArgument;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModelItem.ParamValue;
import com.ptc.pfc.pfcModelItem.Parameter;
import com.ptc.pfc.pfcModelItem.pfcModelItem;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;

import java.awt.Toolkit;
import java.io.File;
import java.io.StringWriter;
import java.rmi.ConnectIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.TableModel;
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

public class stdFunctions {

    /**
     * Runs the xml function of the toolkit dll and evaluates its returned lines.
     * @return the collected lines, or the returned status if filter is set
     */
    public static String runXMLDLL(String xml, String mdlname, mainUI par, String number, panelInterface pi, boolean filter) {
        String ret = "";
        String ret2 = "-1";
        String dllname = "proeapicreo4.dll";
        System.out.println("vers no  : " + Configuration.getInstance().getProeVersionNo());
        System.out.println("week vers: " + Configuration.getInstance().getSingleConfigSetting("PROE", "PROE_SHIPCODE"));
        String fktname = "runXMLFunction";
        try {
            Arguments args = Arguments.create();
            String modelname = "";
            if (mdlname.length() > 4) {
                // Drops the last four characters and anything from the first "<"; "box.prt" gives
                // "box". Names of four characters or fewer send an empty name.
                modelname = mdlname.substring(0, mdlname.length() - 4).split("<")[0];
            }
            if (modelname.equals("creo = ")) {
                modelname = "";
            }
            ArgValue arg0Val = pfcArgument.CreateStringArgValue(modelname);
            Argument arg0 = pfcArgument.Argument_Create("MDL_NAME", arg0Val);
            args.append(arg0);
            String filetype = "";
            if (mdlname.length() > 3) {
                // The last three characters, upper-cased, e.g. "box.prt" gives "PRT".
                filetype = mdlname.substring(mdlname.length() - 3).toUpperCase();
            }
            ArgValue arg1Val = pfcArgument.CreateStringArgValue(filetype);
            Argument arg1 = pfcArgument.Argument_Create("MDL_TYPE", arg1Val);
            args.append(arg1);
            ArgValue arg2Val = pfcArgument.CreateStringArgValue(xml);
            Argument arg2 = pfcArgument.Argument_Create("XML", arg2Val);
            args.append(arg2);
            ArgValue arg3Val = pfcArgument.CreateStringArgValue("en");
            System.out.println("LANG_KEY : " + Locale.getDefault().getLanguage());
            // Only the language code is compared, so any Chinese locale sends "zh_cn". Every
            // language except German and Chinese sends "en".
            if (Locale.getDefault().getLanguage().equals(new Locale("de", "DE").getLanguage())) {
                arg3Val = pfcArgument.CreateStringArgValue("de");
            } else if (Locale.getDefault().getLanguage().equals(new Locale("zh", "CN").getLanguage())) {
                arg3Val = pfcArgument.CreateStringArgValue("zh_cn");
            }
            Argument arg3 = pfcArgument.Argument_Create("LANG", arg3Val);
            args.append(arg3);
            ArgValue arg4Val;
            // Backslashes become slashes and exactly one trailing slash is ensured: "C:\proj"
            // becomes "C:/proj/".
            if (par.projpath.replace("\\", "/").endsWith("/")) {
                arg4Val = pfcArgument.CreateStringArgValue(par.projpath.replace("\\", "/"));
            } else {
                arg4Val = pfcArgument.CreateStringArgValue(par.projpath.replace("\\", "/") + "/");
            }
            Argument arg4 = pfcArgument.Argument_Create("MPZ_PATH", arg4Val);
            args.append(arg4);

            // A non-numeric setting throws here and is logged through the outer catch. Any number
            // other than 27 to 32 is sent as "Creo 5.0".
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

            // Resolved against the working directory with Windows separators and a trailing
            // backslash.
            String binpath = System.getProperty("user.dir") + "\\..\\bin\\";
            System.out.println("Binpath : = " + binpath);
            ArgValue arg6Val = pfcArgument.CreateStringArgValue(binpath);
            Argument arg6 = pfcArgument.Argument_Create("BIN_PATH", arg6Val);
            args.append(arg6);
            String hold = "";
            // Each entry gets a trailing "|", and entries hold "name|value", so ["a|1", "b|2"] is
            // sent as "a|1|b|2|". An empty list sends "".
            for (String userVariable : par.userVariables) {
                hold += userVariable + "|";
            }
            ArgValue arg7Val = pfcArgument.CreateStringArgValue(hold);
            Argument arg7 = pfcArgument.Argument_Create("USER_VARIABLES", arg7Val);
            args.append(arg7);
            Arguments retOuts;
            try {
                retOuts = par.pt.loadDll(dllname, fktname, args);
                // A null result returns "-1" whatever filter is, and leaves userVariables
                // untouched.
                if (retOuts == null) {
                    return "-1";
                }
                // Cleared only after a non-null result, so the USERVARS outputs below fully
                // replace the previous set.
                par.userVariables.clear();
                // Outputs are walked from last to first, so log lines and the returned text come
                // out in reverse of the order the DLL returned them.
                for (int i = retOuts.getarraysize() - 1; i >= 0; i--) {
                    switch (retOuts.get(i).GetLabel()) {
                        case "LINE":
                            if (retOuts.get(i).GetValue().GetStringValue().length() > 0) {
                                // The first character of a LINE value is a numeric log level and
                                // the rest is the message; a non-digit first character throws and
                                // ends the loop through the inner catch.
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
                                // ret receives the whole value, including the leading level digit.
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
                            if ((pi != null) && retOuts.get(i).GetValue().GetStringValue().equals("1")) {
                                setCost(par, pi);
                            }
                            break;
                        case "USERVARS":
                            // A USERVARS value must look like "name|value"; "Width|20" is stored
                            // as "width|20". Without a "|" the split throws, and anything after a
                            // second "|" is dropped.
                            par.userVariables.add(retOuts.get(i).GetValue().GetStringValue().split("\\|")[0].toLowerCase() + "|" + retOuts.get(i).GetValue().GetStringValue().split("\\|")[1]);
                            break;
                        case "RET":
                            // Because of the reverse walk, with filter set the first RET in the
                            // DLL's output wins. Without filter, a RET of "2" decrements par.acts
                            // instead.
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
                retOuts.clear();
            } catch (Exception ex) {
                // Lines already added to ret before the failure are still returned.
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
        // With filter, "-1" is returned when no RET arrived; otherwise "" is returned when no line
        // was collected.
        if (filter) {
            return ret2;
        } else {
            return ret;
        }
    }

    /**
     * Wraps save in a new "root" element and returns the indented XML text, or "" if the transform
     * fails. Per DOM rules, doc must not already have a root element, and save must belong to doc.
     */
    public static String fillXML(Element save, Document doc) {
        Element root = doc.createElement("root");
        doc.appendChild(root);
        root.appendChild(save);
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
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
     * Returns null when no document could be built, so callers must check.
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

    private static class TableSorter<M extends TableModel> extends TableRowSorter<TableModel> {

        /**
         * Holds the direction last set by toggle; it is not updated when a column is added as
         * ascending.
         */
        public SortOrder so = SortOrder.ASCENDING;

        private void checkColumn(int column) {
            // Rejects indices outside the model's columns before any key is touched.
            if (column < 0 || column >= getModelWrapper().getColumnCount()) {
                throw new IndexOutOfBoundsException("column beyond range of TableModel");
            }
        }

        @Override
        public void toggleSortOrder(int column) {
            System.out.println("toggle sort order");
            checkColumn(column);
            if (isSortable(column)) {
                List<RowSorter.SortKey> keys = new ArrayList<RowSorter.SortKey>(getSortKeys());
                RowSorter.SortKey sortKey;
                int sortIndex;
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
     * Strips the last four characters of the file name, like runXMLDLL does. The DLL's outputs are
     * not read.
     */
    public static void curviewRefit(Model mdl, String name, mainUI par, String number) {
        String dllname = "proeapicreo4.dll";
        String fktname = "viewRefit";
        try {
            Arguments args = Arguments.create();
            String nam = mdl.GetFileName();
            // A file name shorter than four characters throws and is logged through the outer
            // catch.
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
     * Cache keys for the hash below, shared by all callers of createChangeParameter.
     */
    public static String holdrunnumber = "";
    public static String holdlistname = "";
    public static String holdmd5 = "";

    public static void createChangeParameter(Model mdl, mainUI par, String runnumber, String listname) {
        // Does nothing unless the toggle button is selected.
        if (par.jToggleButton1.isSelected()) {
            try {
                par.pt.getConnection("mdlprc-stdfunctions-createchangeparameter");
                try {
                    // The hash is recomputed only when the run number or list name changes;
                    // otherwise the cached value is reused.
                    if (!runnumber.equals(holdrunnumber) || !listname.equals(holdlistname)) {
                        // No separator is added after projpath, so it must already end in one:
                        // "C:\proj\" gives "C:\proj\actionlists\list1.xml".
                        File test = new File(par.projpath + "actionlists\\" + listname + ".xml");

                        holdmd5 = md5hash(test);
                        holdrunnumber = runnumber;
                        holdlistname = listname;
                    }

                    if (mdl != null) {
                        Parameter param = mdl.GetParam("mp_check");
                        // Stored as "run : list : hash".
                        ParamValue pv = pfcModelItem.CreateStringParamValue(runnumber + " : " + listname + " : " + holdmd5);
                        if (param != null) {
                            param.SetValue(pv);
                            // The designated flag is written only when it differs from the wanted
                            // state.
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
                // Runs even when getConnection or the body ends early with ConnectIOException.
                par.pt.releaseConnection("mdlprc-stdfunctions-createchangeparameter");
            }
        }
    }

    /**
     * Rejects an insertion whole, with a beep, if the resulting length would exceed maxChars. With
     * a limit of 5 and 3 characters present, pasting "abc" makes 6, so nothing is inserted; text
     * is never truncated.
     */
    public static PlainDocument getJTextFieldLimiter(int maxChars) {
        class LimitedInteger extends PlainDocument {

            private int maxCharacters;

            public LimitedInteger(int maxChars) {
                maxCharacters = maxChars;
            }

            @Override
            public void insertString(int offs, String text, AttributeSet attrs) throws BadLocationException {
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
