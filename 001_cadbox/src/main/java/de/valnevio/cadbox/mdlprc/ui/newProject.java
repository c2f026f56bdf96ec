/*
 * Edits a project's settings on three tabs and turns them into, and back from, the flat strings
 * kept in the project's files. Each getter reads the widgets and builds the stored form. Each
 * setter parses a stored string back into the widgets and accepts null or short input through pad
 * and switched. The arrays pdm, server and log map position i of a flag string to box i, except
 * PDM position 2, which is the combo box index. initComponents creates every widget and then calls
 * setPDM, setPDMServer and setLogSettings with null to show the defaults, so it must run before
 * any getter or setter.
 */
package de.valnevio.cadbox.mdlprc.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.openide.util.NbBundle;

/**
 * Settings of a project (new project and project settings), in the string forms the project's
 * system files hold:
 * index.mdlprc: name, description, Creo start command, licence flush "x|o" + folder, restart
 * "x|o" + seconds, pause "x|o" + HH:mm + "||" + HH:mm ('x' = on);
 * pdm.mdlprc: ten PDM flags (0 use PDM, 1 check out, 2 dependencies 0 all/1 required/2 none,
 * 3 workspace per model, 4 check in, 5 check in only without errors, 6 remove workspace, 7 remove
 * only without errors, 8 empty workspace, 9 clear cache), workspace context, clear-cache interval,
 * five server flags (0 register, 1 authenticate, 2 set workspace, 3 restart Creo every n files,
 * 4 empty workspace on restart), server data joined by ";;;" (alias, location, user, password,
 * workspace, n files, autologin timeout s, watchdog s), project password, "1" = open locked,
 * check-in folder;
 * logsettings.mdlprc: one flag per log filter (0 skipped models, 1 deactivated tasks, 2 tasks
 * filtered for a model type).
 */
public class newProject extends JPanel {

    /**
     * Log flags beyond the three shown are kept as they were.
     */
    private String logRest = "1";

    public newProject(mainUI par) {
        initComponents();
    }

    public String getProjectName() { return jTextField1.getText(); }
    public void setProjectName(String s) { jTextField1.setText(s); }
    public String getProjectDescription() { return jTextField2.getText(); }
    public void setProjectDescription(String s) { jTextField2.setText(s); }
    public String getCreoProStart() { return jTextField3.getText(); }
    public void setCreoProStart(String s) { jTextField3.setText(s); }
    /**
     * The flag character comes first and the folder text follows unchanged, so a ticked box and
     * the folder "lic" give "xlic", and an unticked box gives "olic".
     */
    public String getCreoProFlush() { return flag(jCheckBox1, "x", "o") + jTextField4.getText(); }
    /**
     * switched ticks jCheckBox1 from the first character and strips it, so "xlic" ticks the box
     * and puts "lic" in the field.
     */
    public void setCreoProFlush(String s) { jTextField4.setText(switched(jCheckBox1, s)); }
    public String getRestartTime() { return flag(jCheckBox2, "x", "o") + jTextField5.getText(); }
    public void setRestartTime(String s) { jTextField5.setText(switched(jCheckBox2, s)); }
    /**
     * With the box ticked and 22:00 to 06:00 entered, this gives "x22:00||06:00".
     */
    public String getPauseBetween() { return flag(jCheckBox3, "x", "o") + jTextField6.getText() + "||" + jTextField7.getText(); }

    public void setPauseBetween(String s) {
        // Appending "||" guarantees at least two parts, so fromTo[1] always exists, and the limit
        // -1 keeps trailing empty parts. "x22:00" becomes "22:00||" and splits to ["22:00", ""]. A
        // full "x22:00||06:00" splits to ["22:00", "06:00", ""], and the last part is ignored.
        String[] fromTo = (switched(jCheckBox3, s) + "||").split("\\|\\|", -1);
        jTextField6.setText(fromTo[0]);
        jTextField7.setText(fromTo[1]);
    }

    public String getPDM() {
        String ret = "";
        for (int i = 0; i < pdm.length; i++) {
            // pdm[2] is null, so slot 2 must not reach flag and writes the combo index 0..2
            // instead. The result always has exactly pdm.length (10) characters.
            ret += i == 2 ? "" + jComboBox1.getSelectedIndex() : flag(pdm[i], "1", "0");
        }
        return ret;
    }

    public void setPDM(String s) {
        // pad fills missing trailing positions from the defaults, so charAt(i) up to 9 cannot
        // fail. For example, "10" becomes "10" + "21100011" = "1021100011". Characters past the
        // tenth are ignored.
        s = pad(s, "0121100011");
        for (int i = 0; i < pdm.length; i++) {
            if (i == 2) {
                // Any character other than '1' or '2' selects index 0.
                jComboBox1.setSelectedIndex(s.charAt(2) == '1' ? 1 : s.charAt(2) == '2' ? 2 : 0);
            } else {
                pdm[i].setSelected(s.charAt(i) == '1');
            }
        }
    }

    public String getPDMServer() {
        String ret = "";
        for (JCheckBox cb : server) {
            // Gives five characters in box order, for example "10000" when only the first box is
            // ticked.
            ret += flag(cb, "1", "0");
        }
        return ret;
    }

    public void setPDMServer(String s) {
        // A null or empty input becomes "00000", which unticks every server box.
        s = pad(s, "00000");
        for (int i = 0; i < server.length; i++) {
            server[i].setSelected(s.charAt(i) == '1');
        }
    }

    public String getPDMServerData() {
        // The eight fields are joined by seven ";;;" separators, so empty fields still hold their
        // place and setPDMServerData can split them back by position.
        String ret = "";
        for (int i = 0; i < serverData.length; i++) {
            ret += (i > 0 ? ";;;" : "") + serverData[i].getText();
        }
        return ret;
    }

    public void setPDMServerData(String s) {
        // With limit -1, trailing empty fields survive the split. If there are fewer than eight
        // parts, the remaining fields are blanked, and extra parts are ignored. Null is treated
        // like the empty string and blanks every field.
        String[] parts = (s == null ? "" : s).split(";;;", -1);
        for (int i = 0; i < serverData.length; i++) {
            serverData[i].setText(i < parts.length ? parts[i] : "");
        }
    }

    public String getWorkspaceContext() { return jTextField8.getText(); }
    /**
     * Counterpart of getWorkspaceContext; it writes the same jTextField8.
     */
    public void setWorkspace(String s) { jTextField8.setText(s); }
    public String getClearCache() { return jTextField9.getText(); }
    public void setClearCache(String s) { jTextField9.setText(s); }
    public String getPassword() { return new String(jPasswordField1.getPassword()); }
    /**
     * Both null and the literal text "null" clear the field, so that word never appears as a
     * password.
     */
    public void setPassword(String s) { jPasswordField1.setText(s == null || "null".equals(s) ? "" : s); }
    public String getFSecu() { return flag(jCheckBox18, "1", "0"); }
    /**
     * Only exactly "1" ticks the box; any other value, including null, unticks it.
     */
    public void setFsecu(String s) { jCheckBox18.setSelected("1".equals(s)); }
    public String getCheckinPath() { return jTextField10.getText(); }
    public void setCheckinPath(String s) { jTextField10.setText(s); }

    public String getLogSettings() {
        String ret = "";
        for (JCheckBox cb : log) {
            ret += flag(cb, "1", "0");
        }
        // The three box flags come first, then logRest, so flags beyond the third are written back
        // exactly as they were loaded.
        return ret + logRest;
    }

    public void setLogSettings(String s) {
        // Padding to at least four characters guarantees three box flags and a non-empty rest.
        // Null gives "1111": all boxes ticked and logRest "1". "1010" gives boxes 1, 0, 1 and
        // logRest "0". "10" becomes "1011".
        s = pad(s, "1111");
        for (int i = 0; i < log.length; i++) {
            log[i].setSelected(s.charAt(i) == '1');
        }
        // Everything after the third character is kept verbatim for getLogSettings to append.
        logRest = s.substring(log.length);
    }

    private static String flag(JCheckBox cb, String on, String off) {
        return cb.isSelected() ? on : off;
    }

    /**
     * Ticks cb when s starts with 'x' and returns s without that first on/off character.
     */
    private static String switched(JCheckBox cb, String s) {
        cb.setSelected(s != null && s.startsWith("x"));
        // Any first character is removed, not only 'x' or 'o'. Null or empty gives "" and leaves
        // the box unticked.
        return s == null || s.isEmpty() ? "" : s.substring(1);
    }

    private static String pad(String s, String defaults) {
        s = s == null ? "" : s;
        // s is returned unchanged when it is at least as long as defaults; otherwise the tail of
        // defaults from position s.length() is appended. For example, pad("1", "00000") gives
        // "10000".
        return s.length() >= defaults.length() ? s : s + defaults.substring(s.length());
    }

    private void initComponents() {
        jTextField1 = new JTextField(30);
        jTextField2 = new JTextField(30);
        jTextField3 = new JTextField(30);
        jCheckBox1 = box("jCheckBox1");
        jTextField4 = new JTextField(30);
        jCheckBox2 = box("jCheckBox2");
        jTextField5 = new JTextField("300", 6);
        jCheckBox3 = box("jCheckBox3");
        jTextField6 = new JTextField(6);
        jTextField7 = new JTextField(6);
        pdm = new JCheckBox[10];
        for (int i = 0; i < pdm.length; i++) {
            // Slot 2 stays null because jComboBox1 takes its place in both the layout and the PDM
            // string.
            pdm[i] = i == 2 ? null : box("pdm" + i);
        }
        jComboBox1 = new JComboBox<>(new String[]{text("jComboBox1.item0"), text("jComboBox1.item1"), text("jComboBox1.item2")});
        jTextField8 = new JTextField("context", 20);
        jTextField9 = new JTextField("1000", 6);
        server = new JCheckBox[5];
        for (int i = 0; i < server.length; i++) {
            server[i] = box("server" + i);
        }
        serverData = new JTextField[8];
        for (int i = 0; i < serverData.length; i++) {
            serverData[i] = i == 3 ? new JPasswordField(20) : new JTextField(20);
        }
        jPasswordField1 = new JPasswordField(20);
        jCheckBox18 = box("jCheckBox18");
        jTextField10 = new JTextField(30);
        log = new JCheckBox[]{box("log0"), box("log1"), box("log2")};
        // Passing null makes each setter apply its pad defaults. For PDM, "0121100011" ticks check
        // out, workspace per model, check in, empty workspace and clear cache, and selects combo
        // index 2.
        setPDM(null);
        setPDMServer(null);
        setLogSettings(null);
        // Defaults for the server data at positions 5 and 6, which getPDMServerData writes as the
        // sixth and seventh ";;;" fields.
        serverData[5].setText("100");
        serverData[6].setText("120");

        JPanel project = section();
        row(project, "jLabel1", jTextField1);
        row(project, "jLabel2", jTextField2);
        row(project, "jLabel3", jTextField3);
        row(project, null, jCheckBox1);
        row(project, "jLabel4", jTextField4);
        row(project, null, jCheckBox2);
        row(project, "jLabel5", jTextField5);
        row(project, null, jCheckBox3);
        row(project, "jLabel6", jTextField6);
        row(project, "jLabel7", jTextField7);
        row(project, "jLabel8", jPasswordField1);
        row(project, null, jCheckBox18);
        for (JCheckBox cb : log) {
            row(project, null, cb);
        }

        JPanel pdmPanel = section();
        for (int i = 0; i < pdm.length; i++) {
            // Slot 2 becomes a labelled row holding the combo box; every other slot is an
            // unlabelled checkbox spanning both columns.
            row(pdmPanel, i == 2 ? "jLabel9" : null, i == 2 ? jComboBox1 : pdm[i]);
        }
        row(pdmPanel, "jLabel10", jTextField9);
        row(pdmPanel, "jLabel11", jTextField8);
        row(pdmPanel, "jLabel12", jTextField10);

        JPanel serverPanel = section();
        for (JCheckBox cb : server) {
            row(serverPanel, null, cb);
        }
        for (int i = 0; i < serverData.length; i++) {
            row(serverPanel, "serverData" + i, serverData[i]);
        }

        jTabbedPane1 = new JTabbedPane();
        jTabbedPane1.addTab(text("tab0"), project);
        jTabbedPane1.addTab(text("tab1"), pdmPanel);
        jTabbedPane1.addTab(text("tab2"), serverPanel);
        // The GridBag constraints with BOTH fill and weight 1 make the tabbed pane take all of
        // this panel's space.
        setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jTabbedPane1, gridBagConstraints);
    }

    private static JPanel section() {
        JPanel p = new JPanel(new GridBagLayout());
        p.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        return p;
    }

    private static void row(JPanel p, String labelKey, JComponent field) {
        // The next free row index is kept as the client property "rows" on each panel, so
        // successive calls stack downward starting at row 0.
        int y = p.getClientProperty("rows") == null ? 0 : (Integer) p.getClientProperty("rows");
        p.putClientProperty("rows", y + 1);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = y;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(2, 3, 2, 3);
        // A labelled row places the label in column 0 and the field in column 1; an unlabelled row
        // lets the field span both columns from column 0.
        if (labelKey != null) {
            p.add(new JLabel(text(labelKey)), gridBagConstraints);
            gridBagConstraints.gridx = 1;
        } else {
            gridBagConstraints.gridwidth = 2;
        }
        p.add(field, gridBagConstraints);
    }

    private static JCheckBox box(String key) {
        return new JCheckBox(text(key));
    }

    private static String text(String component) {
        // Keys follow "newProject.<component>.text", so text("tab0") looks up
        // "newProject.tab0.text".
        return NbBundle.getMessage(newProject.class, "newProject." + component + ".text");
    }

    private JCheckBox jCheckBox1;
    private JCheckBox jCheckBox2;
    private JCheckBox jCheckBox3;
    private JCheckBox jCheckBox18;
    private JCheckBox[] pdm;
    private JCheckBox[] server;
    private JCheckBox[] log;
    private JComboBox<String> jComboBox1;
    private JPasswordField jPasswordField1;
    private JTabbedPane jTabbedPane1;
    private JTextField jTextField1;
    private JTextField jTextField2;
    private JTextField jTextField3;
    private JTextField jTextField4;
    private JTextField jTextField5;
    private JTextField jTextField6;
    private JTextField jTextField7;
    private JTextField jTextField8;
    private JTextField jTextField9;
    private JTextField jTextField10;
    private JTextField[] serverData;
}
