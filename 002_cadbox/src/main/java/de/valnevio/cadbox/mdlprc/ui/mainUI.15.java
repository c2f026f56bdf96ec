package de.valnevio.cadbox.mdlprc.ui;

import de.valnevio.cadbox.core.bll.UnicodeReader;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.ResourceBundle;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JToolBar;
import org.openide.windows.TopComponent;

public class mainUI extends TopComponent {

    //<editor-fold defaultstate="collapsed" desc="Variablen">
    public boolean guestmode = true;
    /**
     * When null, saveConfiguration writes default batch values.
     */
    batchmodeConfig batchmodecfg = null;
    //Das CAD-Box Projektverzeichnis
    public String projpath = "";
    String pass = null;
    String Iconsize = "24";
    
    public final JList headList = new JList<>();
    public final JList bodyList = new JList<>();
    public final JList footList = new JList<>();

    private JButton jButton1;
    private JButton jButton15;
    private JButton jButton16;
    private JButton jButton18;
    private JButton jButton19;
    private JButton jButton2;
    private JButton jButton20;
    private JButton jButton22;
    private JButton jButton23;
    private JButton jButton24;
    private JButton jButton25;
    private JButton jButton26;
    private JButton jButton27;
    private JButton jButton28;
    private JButton jButton29;
    private JButton jButton3;
    private JButton jButton30;
    private JButton jButton31;
    private JButton jButton32;
    private JButton jButton33;
    private JButton jButton34;
    private JButton jButton38;
    private JButton jButton4;
    private JButton jButton5;
    private JButton jButton6;
    private JButton jButton7;
    private JButton jButton8;
    private JButton jButton9;
    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox4;
    public JCheckBox jCheckBox5;
    private JCheckBox jCheckBox6;
    private JCheckBox jCheckBox7;
    public JComboBox jComboBox1;
    public JRadioButton jRadioButton1;
    public JRadioButton jRadioButton2;
    public JRadioButton jRadioButton3;
    public JRadioButton jRadioButton4;
    private JRadioButton jRadioButton5;
    private JRadioButton jRadioButton6;
    private JRadioButton jRadioButton7;
    private JRadioButton jRadioButton8;
    private JToolBar.Separator jSeparator5;
//</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="setProjEnabled">
    public void setProjEnabled(boolean visi) {
        this.setActionControllsEnabled(visi);
        jCheckBox5.setEnabled(visi);
        jCheckBox6.setEnabled(visi);
        jCheckBox7.setEnabled(visi);
        // Order matters: setActionlistEnabled below also sets jRadioButton3, so its value replaces
        // the one set here.
        setSaveEnabled(visi);
        jButton3.setEnabled(visi);
        jButton28.setEnabled(visi);
        jButton19.setEnabled(visi);
        jButton20.setEnabled(visi);
        jButton22.setEnabled(visi);
        jButton33.setEnabled(visi);
        jButton23.setEnabled(visi);
        jButton27.setEnabled(visi);
        jButton24.setEnabled(visi);
        // Action list controls are enabled only when the combo box holds something other than the
        // localized "no list" entry. The selected item must be a String.
        setActionlistEnabled(!((String)jComboBox1.getSelectedItem()).equals(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("NO LIST IN SELECTION")));
    }

    public void setActionControllsEnabled(boolean visi) {
        jButton2.setEnabled(visi);
        if (guestmode) //Keine Listen auswählen im Gastmodus
            this.jComboBox1.setEnabled(false);
        else
            this.jComboBox1.setEnabled(visi);
    }

    public void setActionlistEnabled(boolean visi) {

        jRadioButton1.setEnabled(visi);
        // In guest mode these two radio buttons stay disabled even when the list is enabled.
        jRadioButton2.setEnabled((visi && !guestmode));
        jRadioButton3.setEnabled((visi && !guestmode));
        jRadioButton4.setEnabled(visi);
        jRadioButton5.setEnabled(visi);
        jRadioButton6.setEnabled(visi);
        jRadioButton7.setEnabled(visi);
        jRadioButton8.setEnabled(visi);

        jCheckBox1.setEnabled(visi);
        jCheckBox2.setEnabled(visi);
        jCheckBox3.setEnabled(visi);
        jCheckBox4.setEnabled(visi);

        jButton1.setEnabled(visi);
        jButton4.setEnabled(visi);
        jButton5.setEnabled(visi);
        jButton6.setEnabled(visi);
        jButton7.setEnabled(visi);
        jButton8.setEnabled(visi);
        jButton9.setEnabled(visi);
        jButton18.setEnabled(visi);
        jButton25.setEnabled(visi);
        jButton38.setEnabled(visi);
        jButton26.setEnabled(visi);

        jButton29.setEnabled(visi);
        jButton30.setEnabled(visi);
        jButton31.setEnabled(visi);
        jButton34.setEnabled(visi);
        
        headList.setEnabled(visi);
        bodyList.setEnabled(visi);
        footList.setEnabled(visi);

        jButton15.setEnabled(visi);
        jButton16.setEnabled(visi);

        //Nur sichtbar, wenn ein Passwort gesetzt ist
        jSeparator5.setVisible(pass != null);
        jButton32.setVisible(pass != null);
    }

    public void setSaveEnabled( boolean visi) {
        jRadioButton3.setEnabled(visi);
    }
    //</editor-fold>
    
        //<editor-fold defaultstate="collapsed" desc="saveConfiguration">
    public void saveConfiguration() {

        File file = new File(projpath + "\\system\\configuration.mdlprc");
        ArrayList<String> arr = new ArrayList<>();
        arr.add((this.jCheckBox5.isSelected() ? "1" : "0"));
        arr.add((this.jCheckBox6.isSelected() ? "1" : "0"));
        arr.add((this.jCheckBox7.isSelected() ? "1" : "0"));
        if (batchmodecfg != null){
            arr.add((this.batchmodecfg.jCheckBox1.isSelected() ? "1" : "0"));
            arr.add((this.batchmodecfg.jCheckBox5.isSelected() ? "1" : "0"));
            arr.add((this.batchmodecfg.asmfastopen ? "1" : "0")); //Batch ASM Fast open
            arr.add((this.batchmodecfg.mpkprt ? "1" : "0")); //Mapkey an/aus für Teile
            arr.add((this.batchmodecfg.mpkasm ? "1" : "0")); //Mapkey an/aus für Baugruppen
            arr.add((this.batchmodecfg.mpkdrw ? "1" : "0")); //Mapkey an/aus für Zeichnung
            arr.add((this.batchmodecfg.jCheckBox7.isSelected() ? "1" : "0"));
            // Newlines in the mapkey sequence are written as a backslash pair plus n (e.g. "a\nb"
            // becomes a\\nb), so the whole sequence fits on one line; loading reverses this.
            arr.add((this.batchmodecfg.mpk).replace("\n", "\\\\n")); //Mapkey Ausführungssequenz
        }else{
            arr.add("0");
            arr.add("0");
            arr.add("0"); //Batch ASM Fast open
            arr.add("0"); //Mapkey an/aus für Teile
            arr.add("0"); //Mapkey an/aus für Baugruppen
            arr.add("0"); //Mapkey an/aus für Zeichnung
            arr.add("0");
            arr.add(""); //Mapkey Ausführungssequenz
        }

        writeArrayToFile(arr.toArray(new String[arr.size()]), file);
    }
        
    /**
     * Reads lines in the same order saveConfiguration writes them. Any change to one must be made
     * in the other.
     */
    public void loadConfiguration(){
        File file = new File(projpath + "\\system\\configuration.mdlprc");
        if (file.exists()) {
            try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(file), "UTF-8"))) {
                String check;
                // If a line before the null-checked ones is missing, or batchmodecfg is null, the
                // exception is caught below. Fields set so far keep their new values and the rest
                // keep their old ones.
                jCheckBox5.setSelected(in.readLine().equals("1"));
                jCheckBox6.setSelected(in.readLine().equals("1"));
                in.readLine();//Das wird hier NICHT geladen!
                check = in.readLine();
                batchmodecfg.jCheckBox1.setSelected(check.equals("1"));
                batchmodecfg.runjCheckBoxAct();
                check = in.readLine();
                batchmodecfg.jCheckBox5.setSelected(check.equals("1"));
                batchmodecfg.jCheckBox5.setEnabled(batchmodecfg.jCheckBox1.isSelected());
                check = in.readLine();
                // A missing line here counts as false, so files that end after the first five
                // lines still load.
                batchmodecfg.asmfastopen = check == null ? false : check.equals("1"); //Batch ASM Fast open
                check = in.readLine();
                batchmodecfg.mpkprt = check == null ? false : check.equals("1"); //Mapkey an/aus für Teile
                check = in.readLine();
                batchmodecfg.mpkasm = check == null ? false : check.equals("1"); //Mapkey an/aus für Baugruppen
                check = in.readLine();
                batchmodecfg.mpkdrw = check == null ? false : check.equals("1"); //Mapkey an/aus für Zeichnung
                check = in.readLine();
                //Kann auch eine leere Zeile sein (deswegen check auf 0 und 1)
                if(check.equals("1") || check.equals("0")){
                    batchmodecfg.jCheckBox7.setSelected(check.equals("1"));
                    check = in.readLine();
                }
                batchmodecfg.mpk = (check == null ? "" : check.replace("\\\\n", "\n")); //Mapkey Ausführungssequenz 
            } catch (IOException iOException) {
            } catch (Exception e) {
            }
        }
    }
        //</editor-fold>
    
    //<editor-fold defaultstate="collapsed" desc="readPDMData">
    String pdmfile = "0121100011";
    int pdmClearCache = 1000;
    String pdmCheckinPath = "";
    String workspaceContext = "context";
    String pdmServer = null;
    String pdmServerData = "";
    
    private void readPDMData() {
        // Defaults are reset first, so if reading fails partway, every field not yet read keeps
        // one of these values.
        pdmfile = "0121100011";
        workspaceContext = "";
        pdmServer = "0000";
        pdmServerData = "";
        pdmCheckinPath = "";
        try {
            try (BufferedReader in = new BufferedReader(new UnicodeReader(new FileInputStream(new File(projpath + "system\\pdm.mdlprc")), "UTF-8"))) {
                pdmfile = in.readLine(); //Erstzeile
                // Two flags are appended based on the first line's length. A 9-character line gets
                // "0" then "0" (11 chars). An 8-character line gets "1" then "1" (10 chars). A
                // 5-character line also gets "1" then "1" (7 chars).
                if (pdmfile.length() < 9) {
                    pdmfile += "1"; //Dann an
                } else {
                    pdmfile += "0"; //Dann aus
                }
                if (pdmfile.length() < 10) {
                    pdmfile += "1"; //Dann an
                } else {
                    pdmfile += "0"; //Dann aus
                }
                workspaceContext = in.readLine();
                String pdmfile2;
                try {
                    pdmfile2 = in.readLine();
                    // A line that is missing or not an integer falls back to 1000.
                    pdmClearCache = Integer.parseInt(pdmfile2);
                } catch (IOException | NumberFormatException iOException) {
                    pdmClearCache = 1000;
                }
                pdmServer = in.readLine();
                pdmServerData = in.readLine();
                readUninterestingLines(in, 2);
                try {
                    pdmCheckinPath = in.readLine();
                } catch (Exception e) {
                }

            }
        } catch (Exception e) {
        }
    }
    //</editor-fold>
    
    public ImageIcon getIcon(String iconname, Class cls){
        // For example, getIcon("save") with Iconsize "24" loads
        // /de/valnevio/cadbox/mdlprc/ui/icons_24/save24.png. The leading slash makes the path
        // absolute on cls's class path.
        return new ImageIcon(cls.getResource("/de/valnevio/cadbox/mdlprc/ui/icons_" + Iconsize +"/" + iconname + Iconsize +".png"));
    }
    
    public ImageIcon getIcon(String iconname){
        // Resolves the icon through this object's runtime class.
        return getIcon(iconname, this.getClass());
    }
}
