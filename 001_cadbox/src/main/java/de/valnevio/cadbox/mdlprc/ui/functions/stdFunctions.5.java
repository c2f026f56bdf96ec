package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.cipjava.jxthrowable;
import com.ptc.cipjava.stringseq;
import com.ptc.pfc.pfcDrawing.Drawing;
import com.ptc.pfc.pfcModel.Model;
import com.ptc.pfc.pfcModel.ModelType;
import com.ptc.pfc.pfcModelItem.ParamValue;
import com.ptc.pfc.pfcModelItem.ParamValueType;
import com.ptc.pfc.pfcModelItem.Parameter;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.rmi.ConnectIOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.ResourceBundle;
import javax.swing.JTable;
import javax.swing.SortOrder;
import javax.swing.table.TableModel;

public class stdFunctions {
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
                    // Names must start with a letter, ², ³, *, § or €. After that, underscores and
                    // digits are also allowed. Null or empty cells are skipped. A value wrapped in
                    // slashes counts as a regular expression and bypasses this check.
                    retplus = value.matches("(?i)[\\p{L}\u00b2\u00b3\\*\u00a7\u20ac][\\p{L}\u00b2\u00b3\\*\u00a7\u20ac_0-9]*");
                    if (!retplus) {
                        par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IN TABLE") + " " + tablename + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALUE") + " " + jTable1.getValueAt(i, 0) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT ALLOWED."));
                        par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IN TABLE") + " " + tablename + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALUE") + " " + jTable1.getValueAt(i, 0) + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT ALLOWED."), 2);
                    }
                }
                // retplus is computed before the &&, so every row is still checked and logged
                // after an earlier failure.
                ret = ret && retplus;
            }
        }
        return ret;
    }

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
                // Unlike parameter names, layer names may start with a digit or an underscore.
                // Null or empty text returns true.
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

    static boolean checkDMNString(String text, String num, mainUI par) {
        boolean ret = true;
        if (text != null && !text.equals("")) {
            // Text ending in three dollar signs, such as "ABC$$$", is rejected. Null or empty text
            // passes.
            if (text.matches(".*\\$\\$\\$$") || text.matches(".*(?!\\$)\\$\\$\\$(?!\\$).*")) {
                par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("YOU CAN'T CASCADE STRING FUNCTIONS. FOUND THREE FOLLOWING $ -SIGNS."));
                par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("YOU CAN'T CASCADE STRING FUNCTIONS. FOUND THREE FOLLOWING $ -SIGNS."), 2);
                ret = false;
            }
        }
        return ret;
    }

    static boolean checkParameterName(String num, mainUI par, String value, String componentname, boolean regexpok) {
        // value must not be null, because it is dereferenced without a check.
        boolean regexp = value.startsWith("/") && value.endsWith("/");
        if (!regexpok && regexp) {
            par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REGEXP NOT ALLOWED IN THE FIELD") + " '" + componentname + "'.");
            par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REGEXP NOT ALLOWED IN THE FIELD") + " '" + componentname + "'.", 2);
        }
        boolean retplus = true;
        if (!regexp) {
            // This is the same rule as the table check, with µ added to the allowed characters.
            retplus = value.matches("(?i)[\\p{L}\u00b2\u00b3\\*\u00a7\u20ac\u00b5][\\p{L}\u00b2\u00b3\\*\u00a7\u20ac\u00b5_0-9]*");
            if (!retplus) {
                par.writeLog(num + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IN FIELD") + " '" + componentname + "' " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALUE") + " " + value + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT ALLOWED."));
                par.writeLog(num + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("IN FIELD") + " '" + componentname + "' " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("VALUE") + " " + value + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("NOT ALLOWED."), 2);
            }
        }
        return retplus;
    }

    static String getFPath(String txt, String projdir, mainUI par, boolean onlyFolder) {
        // Backslashes are normalised first so that placeholder paths and the lastIndexOf("/")
        // below work the same for Windows paths.
        txt = txt.replace("\\", "/");
        txt = txt.replace("@project_dir@", par.projpath.replace("\\", "/") + projdir);
        try {
            if (txt.contains("@pro_material_dir@")) {
                String pmd = "";
                try {
                    par.pt.getConnection("mdlprc-addmaterialpanel");
                    pmd = par.pt.getSession().GetConfigOption("pro_material_dir");
                } catch (ConnectIOException | jxthrowable e4) {

                } finally {
                    // The connection is released even when reading the config option fails. In
                    // that case pmd stays "", and only the part after the placeholder remains.
                    par.pt.releaseConnection("mdlprc-addmaterialpanel");
                }
                if (pmd != null) {
                    try {
                        // The text is split on "@", and index 2 is whatever follows the
                        // placeholder. For example "@pro_material_dir@/steel.mtl" gives ["",
                        // "pro_material_dir", "/steel.mtl"]. Text before the placeholder is
                        // dropped. If nothing follows it, split returns only two parts and the
                        // catch keeps just the directory.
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
                // When onlyFolder is false, the path is cut after its last slash, so "C:/a/b.txt"
                // becomes "C:/a/". A path with no slash becomes "".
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
        // Only the part after the last slash is returned, so "C:/a/b.txt" becomes "b.txt". Text
        // with no slash comes back whole.
        txt = txt.substring(txt.lastIndexOf("/") + 1);
        return txt;
    }

    // joins every entry that ends with a backslash with the following entry
    static void replaceEscapedEnter(stringseq seq) throws jxthrowable {
        if (seq != null) {
            for (int i = 0; i < seq.getarraysize(); i++) {
                int length = seq.get(i).length();
                // Empty entries are never joined.
                if (length > 0) {
                    // This repeats while the joined entry still ends in a backslash, so a chain
                    // folds into one entry: ["a\", "b\", "c"] becomes ["a\b\c"]. The backslashes
                    // are kept. The next entry is removed, so i needs no adjustment.
                    while (i + 1 < seq.getarraysize() && seq.get(i).endsWith("\\")) {
                        seq.set(i, seq.get(i) + seq.get(i + 1));
                        seq.removerange(i + 1, i + 2);
                    }
                }
            }
        }
    }

    static void addSortToTable(JTable jTable1, int ausgleich) {
        addSortToTable(jTable1, ausgleich, new int[]{0});
    }

    static void addSortToTable(JTable jTable1, int ausgleich, int[] comp) {
        int rows = jTable1.getModel().getRowCount();
        int columns = jTable1.getModel().getColumnCount();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                // Every cell starts as "" because the comparator below calls equals on both values
                // and would fail on a null cell.
                jTable1.setValueAt("", r, c);
            }
        }
        TableSorter<TableModel> sorter = new TableSorter<>();
        jTable1.setRowSorter(sorter);
        sorter.setModel(jTable1.getModel());
        // case-insensitive order, empty cells always sorted to the end
        Comparator<String> comparator = new Comparator<String>() {
            @Override
            public int compare(String s1, String s2) {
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
                // Key code 127 is KeyEvent.VK_DELETE.
                if (e.getKeyCode() == 127) {
                    // The open edit is committed first. Otherwise its value could end up in the
                    // wrong row once the rows below are shifted up.
                    if (jTable1.isEditing()) {
                        jTable1.getCellEditor().stopCellEditing();
                    }
                    int sel = jTable1.getSelectedRow();
                    if (sel != -1) {
                        int rows = jTable1.getRowCount();
                        int cols = jTable1.getColumnCount();
                        // Rows below the selection are copied up one place. The table keeps its
                        // row count and the last row is blanked instead of removed. ausgleich
                        // widens the copy range by that many rows.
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
        // Column order is fixed because the checks above read columns by index.
        jTable1.getTableHeader().setReorderingAllowed(false);
    }

    // replaces every name enclosed in § signs with the value of that environment variable
    static String replEnvvar(String repl) {
        // Odd indexes sit between a pair of § signs and are treated as variable names. For example
        // "a§HOME§b" becomes "a" + value of HOME + "b". An unset variable returns null from
        // getenv, which the concatenation writes as "null".
        String[] arr = repl.split("§");
        // Two parts or fewer means there is no complete § pair, and the text is returned
        // unchanged.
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
            BigInteger bi = new BigInteger(1, md5);
            // The signum of 1 keeps the number positive. toString(16) drops leading zeros, so the
            // result can be shorter than 32 hex digits.
            return bi.toString(16);
        } catch (IOException | NoSuchAlgorithmException e) {
            // Read failures and a missing MD5 provider both return null.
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
            // Any failure while reading the descriptor puts this fixed text into the result
            // instead of throwing.
            path = "can't read path";
        }
        return repl.replace("@mdlpath@", path);
    }

    static void setCost(mainUI par, panelInterface panel) {
        if (par.jRadioButton3.isSelected()) {
            // FiCost stays true once set. Because || short-circuits, the cost calculation is
            // skipped after that.
            par.FiCost = par.FiCost || panel.costCalc();
        } else if (par.jRadioButton2.isSelected()) {
            par.FiCost = par.FiCost || panel.costCalcAIM();
        }
    }

    static String replaceParameters(String input, mainUI par, String number, Model mdl, String name, String fktname) throws jxthrowable {
        if (input == null) {
            return null;
        }
        // The text is split on percent signs: even indexes are literal text, odd indexes are names
        // to look up. For example "A%P%B" gives ["A", "P", "B"], and only "P" is replaced. Any
        // name that cannot be resolved makes the whole result null, so callers must handle null.
        String[] replarr = input.split("%");
        String repl = "";
        par.writeLog(number + "     " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("REPLACE PARAMETERS"));
        for (int i = 0; i < replarr.length; i++) {
            par.writeLog(number + " -" + replarr[i] + "- ");
            if (i % 2 == 0) {
                repl += replarr[i];
            } else if (replarr[i] != null && !replarr[i].equals("")) {
                if (replarr[i].startsWith("user:")) {
                    boolean found = false;
                    for (int l = 0; l < par.userVariables.size(); l++) {
                        System.out.println("user: " + par.userVariables.get(l) + " - " + replarr[i].substring(5).toLowerCase() + " - " + par.userVariables.get(l).substring(par.userVariables.get(l).split("\\|")[0].length() + 1));
                        // Entries have the form "name|value". The looked-up name is lowercased
                        // before the comparison, so stored names only match if they are lowercase.
                        // The value is everything after the first "|".
                        if (par.userVariables.get(l).split("\\|")[0].equals(replarr[i].substring(5).toLowerCase())) {
                            repl += par.userVariables.get(l).substring(par.userVariables.get(l).split("\\|")[0].length() + 1);
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        par.writeLog(number + "     (ERR) Parameter in % not found");
                        par.writeLog(number + " " + fktname + " - " + name + " - Parameter in % not found", 2);
                        return null;
                    }
                } else {
                    // With no model, names without the "user:" prefix add nothing to the result.
                    if (mdl != null) {
                        boolean isdrw = mdl.GetType() == ModelType.MDL_DRAWING;
                        // On drawings, current_sheet and sheet_number both give the current sheet
                        // number.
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
                            // The "curmod:" prefix reads the parameter from the drawing's current
                            // solid instead of the drawing itself.
                            if (splitted.length > 1 && "curmod".equals(splitted[0])) {
                                modl = ((Drawing) mdl).GetCurrentSolid();
                                get = splitted[1];
                            }
                            if (modl == null) {
                                par.writeLog(number + "     (ERR) No current model found");
                                par.writeLog(number + " " + fktname + " - " + name + " - No current model found", 2);
                                return null;
                            }
                            // Parameter names are uppercased before lookup. Value types other than
                            // the four handled below add nothing.
                            Parameter para = modl.GetParam(get.toUpperCase());
                            if (para == null) {
                                par.writeLog(number + "     (ERR) Parameter in % not found");
                                par.writeLog(number + " " + fktname + " - " + name + " - Parameter in % not found", 2);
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
                        } else {
                            Parameter para = mdl.GetParam(replarr[i].toUpperCase());
                            if (para == null) {
                                // On non-drawing models a missing parameter is logged as a warning
                                // at level 1. On drawings it is logged as an error at level 2.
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
                // An empty name comes from two adjacent percent signs and is written back as a
                // single literal "%". For example "50%%x" gives ["50", "", "x"] and becomes
                // "50%x".
                repl += "%";
            }
        }
        return repl;
    }

    static String runXMLDLL(String xml, String mdlname, mainUI par, String number, panelInterface pi) {
        return runXMLDLL(xml, mdlname, par, number, pi, false);
    }

}
