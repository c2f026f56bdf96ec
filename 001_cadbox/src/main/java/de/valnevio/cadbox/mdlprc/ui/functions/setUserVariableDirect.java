/*
 * A Swing panel that edits one task in a task list and runs it against a model. It keeps a
 * description, the text fields saved as "name", "value" and "incno", the "inc" flag, file-type
 * checkboxes, a deactivation flag and an optional external filter. save and load round-trip these
 * settings through a "task" XML element. run builds that XML once, caches it until reset, and
 * passes it with the model name to stdFunctions.runXMLDLL while holding a named connection from
 * par.pt. UI events go through repaintList, which copies the current state into the list entry jp
 * and repaints the parent's three lists.
 */
package de.valnevio.cadbox.mdlprc.ui.functions;

import com.ptc.pfc.pfcModel.Model;

import de.valnevio.cadbox.core.data.JPanelLAF;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.colorHolder;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.funcListObj;
import de.valnevio.cadbox.mdlprc.ui.mainUI;
import de.valnevio.cadbox.mdlprc.ui.panelInterface;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.rmi.ConnectIOException;
import java.util.ResourceBundle;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Implements panelInterface, so the parent mainUI drives it only through methods such as run,
 * reset, load, save, setSelected and setNumber.
 */
public class setUserVariableDirect extends JPanelLAF implements panelInterface {

    /**
     * Position label set by setNumber; run puts it in front of every log line it writes.
     */
    String number = "";
    /**
     * Owning window, used for logging, the connection pool pt, the three lists to repaint and the
     * ActionsShownBig view flag.
     */
    mainUI par = null;
    /**
     * Last selection state passed to setSelected; repaintList applies it again so a refresh does
     * not change the selection.
     */
    boolean issel = false;
    /**
     * List entry that represents this task in the parent lists, titled from the bundle and drawn
     * in lilac. It is built during field initialization, before the constructor runs, so it cannot
     * read par here.
     */
    funcListObj jp = new funcListObj(false, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET USER VARIABLE DIRECT"), colorHolder.lilac, colorHolder.lilacsel);
    /**
     * External filter, created lazily by checkbox 5, by button 8 or by load when a filter element
     * exists; while it is null, save writes no filter child.
     */
    extFilter ef = null;

    /**
     * Format version that save writes into the task element.
     */
    int version = 3;
    /**
     * Version read by load; it stays 0 when the attribute is missing or not an integer.
     */
    int loadversion = 0;

    /**
     * par has to be assigned before jp.changeView because that call reads par.ActionsShownBig.
     * initComponents has to run before any handler because every handler reads the components it
     * creates.
     */
    public setUserVariableDirect(mainUI _par) {
        par = _par;
        jp.changeView(par.ActionsShownBig);
        initComponents();
        jTextField2KeyReleased(null);
    }

    /**
     * Lays the panel out on a GridBagLayout. Row 0 holds the header label and the help toolbar,
     * row 1 the description, row 2 the filter toolbar, row 4 the name field, row 5 the value
     * field, row 6 checkbox 4 with the increment field, and row 7 a filler.
     */
    private void initComponents() {

        jLabel1 = new JLabel();
        jPanel1 = new JPanel();
        jTextField1 = new JTextField();
        jLabel4 = new JLabel();
        jLabel2 = new JLabel();
        jTextField2 = new JTextField();
        jToolBar2 = new JToolBar();
        jCheckBox1 = new JCheckBox();
        jLabel5 = new JLabel();
        jCheckBox2 = new JCheckBox();
        jLabel6 = new JLabel();
        jCheckBox3 = new JCheckBox();
        jLabel8 = new JLabel();
        jCheckBox5 = new JCheckBox();
        jButton8 = new JButton();
        jLabel3 = new JLabel();
        jToolBar1 = new JToolBar();
        jButton1 = new JButton();
        jLabel7 = new JLabel();
        jTextField3 = new JTextField();
        jCheckBox4 = new JCheckBox();
        jLabel9 = new JLabel();
        jTextField4 = new JTextField();

        setLayout(new GridBagLayout());

        jLabel1.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jLabel1.text")); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(6, 6, 6, 6);
        add(jLabel1, gridBagConstraints);

        // The empty filler panel is transparent so the panel's own background shows through.
        jPanel1.setOpaque(false);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 0, Short.MAX_VALUE)
        );
        // The vertical gap has a preferred height of 13 and can grow without limit, so the filler
        // can absorb extra height.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 13, Short.MAX_VALUE)
        );

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.gridwidth = 3;
        // weighty 1.0 with fill BOTH puts all spare vertical space into the filler row, which
        // keeps the rows above it pinned to the top.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

        // The description field refreshes the list entry both on Enter and on losing focus, so jp
        // shows the text even when the user just tabs away.
        jTextField1.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jTextField1.text")); // NOI18N
        jTextField1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        jTextField1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTextField1FocusLost(evt);
            }
        });
        // Spans columns 1 and 2 and stretches horizontally to take the width left over after the
        // labels in column 0.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField1, gridBagConstraints);

        jLabel4.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jLabel4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel4, gridBagConstraints);

        jLabel2.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jLabel2.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel2, gridBagConstraints);

        jTextField2.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jTextField2.text")); // NOI18N
        jTextField2.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTextField2KeyReleased(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField2, gridBagConstraints);

        // A fixed, transparent toolbar that holds the three file-type checkboxes, their icon
        // labels, the external-filter checkbox and the filter button.
        jToolBar2.setFloatable(false);
        jToolBar2.setRollover(true);
        jToolBar2.setOpaque(false);

        // The part, assembly and drawing checkboxes start selected and the external-filter
        // checkbox starts clear; load overwrites all of these defaults.
        jCheckBox1.setSelected(true);
        jCheckBox1.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jCheckBox1.text")); // NOI18N
        jCheckBox1.setFocusable(false);
        jCheckBox1.setHorizontalTextPosition(SwingConstants.CENTER);
        jCheckBox1.setOpaque(false);
        jCheckBox1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox1ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox1);

        // Icon labels sit between the checkboxes; the light foreground colour is applied to the
        // label and checkbox text.
        jLabel5.setForeground(new Color(240, 240, 240));
        jLabel5.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/prt.gif"))); // NOI18N
        jLabel5.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jLabel5.text")); // NOI18N
        jLabel5.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel5.setIconTextGap(0);
        jToolBar2.add(jLabel5);

        jCheckBox2.setForeground(new Color(240, 240, 240));
        jCheckBox2.setSelected(true);
        jCheckBox2.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jCheckBox2.text")); // NOI18N
        jCheckBox2.setFocusable(false);
        jCheckBox2.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox2.setIconTextGap(0);
        jCheckBox2.setOpaque(false);
        jCheckBox2.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox2ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox2);

        jLabel6.setForeground(new Color(240, 240, 240));
        jLabel6.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/asm.gif"))); // NOI18N
        jLabel6.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jLabel6.text")); // NOI18N
        jLabel6.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel6.setIconTextGap(0);
        jToolBar2.add(jLabel6);

        jCheckBox3.setForeground(new Color(240, 240, 240));
        jCheckBox3.setSelected(true);
        jCheckBox3.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jCheckBox3.text")); // NOI18N
        jCheckBox3.setFocusable(false);
        jCheckBox3.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox3.setIconTextGap(0);
        jCheckBox3.setOpaque(false);
        jCheckBox3.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox3ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox3);

        jLabel8.setForeground(new Color(240, 240, 240));
        jLabel8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/drw.gif"))); // NOI18N
        jLabel8.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jLabel8.text")); // NOI18N
        jLabel8.setHorizontalTextPosition(SwingConstants.LEADING);
        jLabel8.setIconTextGap(0);
        jToolBar2.add(jLabel8);

        jCheckBox5.setForeground(new Color(240, 240, 240));
        jCheckBox5.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jCheckBox5.text")); // NOI18N
        jCheckBox5.setFocusable(false);
        jCheckBox5.setHorizontalTextPosition(SwingConstants.LEADING);
        jCheckBox5.setOpaque(false);
        jCheckBox5.setVerticalTextPosition(SwingConstants.BOTTOM);
        jCheckBox5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox5ActionPerformed(evt);
            }
        });
        jToolBar2.add(jCheckBox5);

        // Button that opens the external filter editor through jButton8ActionPerformed.
        jButton8.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/funcListObjects/filter_new.png"))); // NOI18N
        jButton8.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jButton8.text")); // NOI18N
        jButton8.setToolTipText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jButton8.toolTipText")); // NOI18N
        jButton8.setFocusable(false);
        jButton8.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton8.setOpaque(false);
        jButton8.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        jToolBar2.add(jButton8);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jToolBar2, gridBagConstraints);

        jLabel3.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jLabel3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel3, gridBagConstraints);

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);
        jToolBar1.setOpaque(false);

        // Help button; its handler shows the help context for this task.
        jButton1.setIcon(new ImageIcon(getClass().getResource("/de/valnevio/cadbox/mdlprc/ui/help.png"))); // NOI18N
        jButton1.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jButton1.text")); // NOI18N
        jButton1.setToolTipText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jButton1.toolTipText")); // NOI18N
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setOpaque(false);
        jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton1);

        // Anchored at LINE_END with weightx 1.0, so the help toolbar sits at the right end of row
        // 0 and stays opposite the header label.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.LINE_END;
        gridBagConstraints.weightx = 1.0;
        add(jToolBar1, gridBagConstraints);

        jLabel7.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jLabel7.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel7, gridBagConstraints);

        jTextField3.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jTextField3.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField3, gridBagConstraints);

        // Checkbox 4 sets whether the value field can be edited; see jCheckBox4ActionPerformed.
        jCheckBox4.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jCheckBox4.text")); // NOI18N
        jCheckBox4.setOpaque(false);
        jCheckBox4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCheckBox4ActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jCheckBox4, gridBagConstraints);

        jLabel9.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jLabel9.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 11, 3, 6);
        add(jLabel9, gridBagConstraints);

        // The increment field sits in column 2 next to checkbox 4 and takes the remaining width
        // through weightx 1.0.
        jTextField4.setText(NbBundle.getMessage(setUserVariableDirect.class, "setUserVariableDirect.jTextField4.text")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(3, 6, 3, 6);
        add(jTextField4, gridBagConstraints);
    }

    /**
     * Enter in the description field pushes the new text into the list entry.
     */
    private void jTextField1ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    private void jTextField1FocusLost(FocusEvent evt) {
        repaintList();
    }

    /**
     * Changing the part checkbox updates the filter markers that jp shows.
     */
    private void jCheckBox1ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    private void jCheckBox2ActionPerformed(ActionEvent evt) {
        repaintList();
    }

    private void jTextField2KeyReleased(KeyEvent evt) {
    }

    /**
     * The first time the checkbox is toggled, the filter is created and its editor is started.
     * Later toggles only refresh the list. A filter restored by load is never started here.
     */
    private void jCheckBox5ActionPerformed(ActionEvent evt) {
        if (ef == null) {
            ef = new extFilter(par);
            ef.start();
        }
        repaintList();
    }

    /**
     * Always starts the filter editor, creating the filter first if needed, and then selects
     * checkbox 5. setSelected sends no ActionEvent, so repaintList is not called here and jp
     * updates on the next refresh.
     */
    private void jButton8ActionPerformed(ActionEvent evt) {
        if (ef == null) {
            ef = new extFilter(par);
        }
        ef.start();
        jCheckBox5.setSelected(true);
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Opens help under a fixed help ID.
        new HelpCtx("de.valnevio.cadbox.mdlprc.functions.setUserVariableDirect").display();
    }

    private void jCheckBox3ActionPerformed(ActionEvent evt) {
    }

    /**
     * The value field is disabled while checkbox 4 is selected. The event is not read, so load can
     * call this with null to match the field to the restored checkbox.
     */
    private void jCheckBox4ActionPerformed(ActionEvent evt) {
        jTextField3.setEnabled(!jCheckBox4.isSelected());
    }

    public String getFailure() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * Cached task XML. It is null until the first run and cleared again by reset. Edits made after
     * the first run are therefore not used until reset is called.
     */
    String xml = null;


    ///  Main Funktion der Action - Zieht die XML und rückt die an die stdFunktionen damit diese dann Arbeiten ///
    public boolean run(Model mdl, String name) {
        // Writes a start line to the log, prefixed with this task's number.
        par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET USER VARIABLE"));
        try {
            // The XML is built from the current UI state only when no cached copy exists; later
            // runs reuse the same string for each model.
            if (xml == null) {
                Document doc = stdFunctions.getNewDoc();
                xml = stdFunctions.fillXML(save(doc), doc);
            }
            // Takes the connection under a fixed key; the finally block releases it under the same
            // key, so the two strings must stay equal.
            par.pt.getConnection("mdlprc-setuservariablefromurl");
            stdFunctions.runXMLDLL(xml, name, par, number, this);
        } catch (ConnectIOException cioe) {
            par.writeLog(number + "    (ERR) " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREO CONNECT FAILURE"));
            par.writeLog(number + " " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET USER VARIABLE") + " - " + name + " - " + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("CREO CONNECT FAILURE"), 2);
            return false; //Kritischer Fehler - Nicht weitermachen!
        } finally {
            // Runs after success, after the caught failure and before any other exception leaves
            // the method, so the named connection is handed back in every case.
            par.pt.releaseConnection("mdlprc-setuservariablefromurl");
        }
        // Reached whenever no ConnectIOException was caught; runXMLDLL returns nothing that this
        // method checks.
        return true;
    }

    ///// Reset - Löscht evtl gespeicherte Hilfsdaten ///////
    public boolean reset() {
        // Dropping the cache makes the next run serialize the current UI settings again.
        xml = null;
        return true;
    }

    /**
     * Restores the panel from a task element written by save, then makes the dependent controls
     * match.
     */
    public void load(Element ele) {
        try {
            // getAttribute returns "" for a missing attribute, and parseInt("") throws, so a
            // missing version becomes 0.
            loadversion = Integer.parseInt(ele.getAttribute("version"));
        } catch (NumberFormatException nfe) {
            loadversion = 0;
        }
        // Only the exact text "true" deactivates the task; any other value, including a missing
        // one, leaves it active.
        deak = ele.getAttribute("deak").equals("true");

        // An empty or missing forPRT, forASM, forDRW or forEF counts as selected, so an element
        // without these attributes enables every file type. Only the exact text "true" selects
        // checkbox 4, so a missing inc leaves it clear.
        jCheckBox1.setSelected(ele.getAttribute("forPRT").equals("") || ele.getAttribute("forPRT").equals("true"));
        jCheckBox2.setSelected(ele.getAttribute("forASM").equals("") || ele.getAttribute("forASM").equals("true"));
        jCheckBox3.setSelected(ele.getAttribute("forDRW").equals("") || ele.getAttribute("forDRW").equals("true"));
        jCheckBox5.setSelected(ele.getAttribute("forEF").equals("") || ele.getAttribute("forEF").equals("true"));
        jCheckBox4.setSelected(ele.getAttribute("inc").equals("true"));
        // The text fields take the attribute strings unchanged; a missing attribute gives an empty
        // field.
        jTextField1.setText(ele.getAttribute("description"));
        jTextField2.setText(ele.getAttribute("name"));
        jTextField3.setText(ele.getAttribute("value"));
        jTextField4.setText(ele.getAttribute("incno"));
        // getElementsByTagName searches all descendants and item(0) is null when there is no
        // match. Without a filter element, checkbox 5 is cleared even if forEF asked for it; for
        // example, forEF="" with no filter ends up unselected.
        if (((Element) ele.getElementsByTagName("filter").item(0)) == null) {
            jCheckBox5.setSelected(false);
        } else {
            // A fresh filter replaces any earlier one and is filled from the first filter element.
            ef = new extFilter(par);
            ef.load(((Element) ele.getElementsByTagName("filter").item(0)));
        }
        // Runs after checkbox 4 has been restored so that the value field's enabled state matches
        // it.
        jCheckBox4ActionPerformed(null);

    }

    /**
     * Writes every setting as a string attribute, with booleans as "true" or "false". The "type"
     * attribute marks the element as this task kind.
     */
    public Element save(Document doc) {
        Element ele = doc.createElement("task");
        ele.setAttribute("version", version + "");
        ele.setAttribute("deak", deak ? "true" : "false");
        ele.setAttribute("forPRT", jCheckBox1.isSelected() ? "true" : "false");
        ele.setAttribute("forASM", jCheckBox2.isSelected() ? "true" : "false");
        ele.setAttribute("forDRW", jCheckBox3.isSelected() ? "true" : "false");
        ele.setAttribute("type", "setUserVariableDirect");
        ele.setAttribute("description", jTextField1.getText());
        ele.setAttribute("name", jTextField2.getText());
        ele.setAttribute("value", jTextField3.getText());
        ele.setAttribute("incno", jTextField4.getText());
        ele.setAttribute("forEF", jCheckBox5.isSelected() ? "true" : "false");
        ele.setAttribute("inc", jCheckBox4.isSelected() ? "true" : "false");
        // The filter is saved whenever it exists, even while checkbox 5 is clear. Such an element
        // loads back with its filter restored but forEF "false", so the checkbox stays clear.
        if (ef != null) {
            ele.appendChild(ef.save(doc));
        }
        return ele;
    }

    /**
     * The entry that the parent places in its task lists.
     */
    public JPanel getListObject() {
        return jp;
    }
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton8;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JCheckBox jCheckBox3;
    private javax.swing.JCheckBox jCheckBox4;
    private javax.swing.JCheckBox jCheckBox5;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JTextField jTextField2;
    private javax.swing.JTextField jTextField3;
    private javax.swing.JTextField jTextField4;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JToolBar jToolBar2;
    // End of variables declaration

    private void repaintList() {
        setSelected(issel);
        par.headList.repaint();
        par.bodyList.repaint();
        par.footList.repaint();
    }

    /**
     * Stores the selection and copies the deactivation flag, the part, assembly and drawing
     * checkboxes, a constant false and the external-filter checkbox into jp. It also copies the
     * description and then the selection itself.
     */
    public void setSelected(boolean sel) {
        issel = sel;

        jp.setFilterView(deak, jCheckBox1.isSelected(), jCheckBox2.isSelected(), jCheckBox3.isSelected(), false, jCheckBox5.isSelected());
        jp.setDescription(jTextField1.getText());
        jp.setSelected(sel);
    }

    /**
     * Keeps the label for log prefixes and shows it on the list entry.
     */
    public void setNumber(String txt) {
        number = txt;
        jp.setNumber(txt);
    }

    public void saveUI() {
    }

    public boolean needGraphic() {
        return true;
    }

    /**
     * Joins the selected file types in the fixed order prt, asm, drw. A comma is added only once
     * the string is non-empty, so there is no leading comma.
     */
    public String runForFiletypes() {
        String ret = "";
        // Example: part and drawing selected, assembly clear, gives "prt", then assembly is
        // skipped, then "prt,drw". With none selected the result is "".
        if (jCheckBox1.isSelected()) {
            ret = "prt";
        }
        if (jCheckBox2.isSelected()) {
            if (!ret.equals("")) {
                ret = ret + ",";
            }
            ret = ret + "asm";
        }
        if (jCheckBox3.isSelected()) {
            if (!ret.equals("")) {
                ret = ret + ",";
            }
            ret = ret + "drw";
        }
        return ret;
    }

    /**
     * The display name comes from the same bundle key that titles jp.
     */
    public String getFunctionName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/functions/Bundle").getString("SET USER VARIABLE DIRECT");
    }

    public boolean checkFunctionality(String num) {
        return true;
    }
    /**
     * Deactivation flag. changeActivation flips it, save and load persist it, setSelected passes
     * it to jp, and costCalcAIM reports its inverse.
     */
    boolean deak = false;

    public void changeActivation() {
        deak = !deak;
    }

    public boolean getDeactivationStatus() {
        return deak;
    }

    public boolean costCalc() {
        return false;
    }

    /**
     * Reports true only while the task is active.
     */
    public boolean costCalcAIM() {
        return !deak;
    }

    public String[] getPaths() {
        return null;
    }

    public String changePathsToMPZ() {
        return null;
    }

    /**
     * The version this class writes; compare it with getLoadVersion to see which format an element
     * was loaded from.
     */
    public int getVersion() {
        return version;
    }

    public int getLoadVersion() {
        return loadversion;
    }

    /**
     * Asks the filter to rebuild its list only when one has been created or loaded; otherwise it
     * does nothing.
     */
    public void renewFilter() {
        if (ef != null) {
            ef.renewList();
        }
    }
}
