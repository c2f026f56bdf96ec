package de.valnevio.cadbox.mdlprc.ui;

import de.valnevio.cadbox.mdlprc.ui.funcListObjects.extFilter;
import de.valnevio.cadbox.mdlprc.ui.funcListObjects.resolveFunction;
import de.valnevio.cadbox.observer.bll.ObserverInterface;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ResourceBundle;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.filechooser.FileFilter;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;
import org.openide.windows.TopComponent;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Window holding the head, body and foot action lists, which are loaded together from one action
 * list file and validated together.
 */
public class mainUI extends TopComponent implements ObserverInterface {
    /**
     * Last used dir in load action
     */
    public String lastFolder = "c:/";
    /**
     * Extended filter configuration of the body action
     */
    public extFilter ef = null;
    /**
     * Path of the project directory
     */
    public String projpath = "";
    /**
     * Cost needing variable (global cost calc &lt; act.cost calc)
     */
    public boolean cost = false;
    /**
     * Set when a loaded action was stored by a newer action version
     */
    boolean versionfailure = false;

    /**
     * Handles key releases on an action list: navigation keys select the element,
     * delete removes it, multiply toggles activation and insert adds a new action.
     * @param evt key event
     * @param list list the event belongs to
     */
    void listKeyReleased(KeyEvent evt, JList list) {
        // Navigation keys only move the selection, so they just refresh it through
        // selectListElement. Every other key is checked for an edit command.
        if (evt.getKeyCode() != KeyEvent.VK_DOWN && evt.getKeyCode() != KeyEvent.VK_UP
                && evt.getKeyCode() != KeyEvent.VK_PAGE_DOWN && evt.getKeyCode() != KeyEvent.VK_PAGE_UP
                && evt.getKeyCode() != KeyEvent.VK_HOME && evt.getKeyCode() != KeyEvent.VK_END) {
            if (evt.getKeyCode() == KeyEvent.VK_DELETE) {
                deleteListElement(evt, list);
            } else if (evt.getKeyCode() == KeyEvent.VK_MULTIPLY) {
                deakTask(list);
            } else if (evt.getKeyCode() == KeyEvent.VK_INSERT) {
                // Insert places the new action after the selection. With nothing selected,
                // getSelectedIndex is -1, so nr becomes 0 and the action goes to the top rather
                // than the end. Lists other than these three ignore Insert.
                if (list == headList) {
                    addTask(list, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("HEAD"),
                            list.getSelectedIndex() + 1);
                } else if (list == bodyList) {
                    addTask(list, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("BODY"),
                            list.getSelectedIndex() + 1);
                } else if (list == footList) {
                    addTask(list, ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FOOT"),
                            list.getSelectedIndex() + 1);
                }
            }
        } else {
            selectListElement(null, list, jSplitPane3, jScrollPane7);
        }
    }

    private void bodyListKeyReleased(KeyEvent evt) {
        listKeyReleased(evt, bodyList);
    }

    private void headListKeyReleased(KeyEvent evt) {
        listKeyReleased(evt, headList);
    }

    private void footListKeyReleased(KeyEvent evt) {
        listKeyReleased(evt, footList);
    }

    /**
     * Shared by all extractEntry calls; each read copies at most 65535 bytes.
     */
    private static final byte[] BUFFER = new byte[65535];

    /**
     * Extracts a single zip entry into the destination directory
     * @param zf zip file
     * @param entry entry to extract
     * @param destDir destination directory
     * @throws IOException if closing the streams fails
     */
    private static void extractEntry(ZipFile zf, ZipEntry entry, String destDir) throws IOException {
        // entries leaving the destination directory are skipped
        String entryName = entry.getName().replace('\\', '/');
        // Backslashes become slashes and the name is wrapped in slashes, so leading, inner and
        // trailing ".." segments all match "/../". For example "a\..\..\x" becomes "/a/../../x/"
        // and is skipped, and so is a name starting with "/".
        if (entryName.startsWith("/") || ("/" + entryName + "/").contains("/../")) {
            return;
        }
        File file = new File(destDir, entry.getName());
        if (entry.isDirectory()) {
            file.mkdirs();
        } else {
            // Parent directories must exist before FileOutputStream opens the file.
            new File(file.getParent()).mkdirs();
            InputStream is = null;
            OutputStream os = null;
            try {
                is = zf.getInputStream(entry);
                os = new FileOutputStream(file);
                int len;
                while ((len = is.read(BUFFER)) != -1) {
                    os.write(BUFFER, 0, len);
                }
            } catch (IOException e) {
                // Copy errors are logged and swallowed, which can leave a partial file. Only close
                // failures reach the caller.
                Exceptions.printStackTrace(e);
            } finally {
                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
            }
        }
    }

    /**
     * Deactivate/activate a selected action
     */
    public void deakTask(JList list) {
        // With no selection nothing changes. The repaint shows the new activation state.
        if (list.getSelectedIndex() != -1) {
            ((panelInterface) list.getSelectedValue()).changeActivation();
            list.repaint();
        }
    }

    /**
     * Executes the update function of all current loaded actions and writes the failure list to the logging area
     * @param feedbacktype determines whether a status pop up should be shown
     * @return only true if all actions successful validate
     */
    public boolean validateActions(String feedbacktype) {
        // Bundle keys include their leading and trailing spaces and must match the bundle exactly.
        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" START VALIDATION"));
        // k counts active actions and l the failing ones. Deactivated actions are neither checked
        // nor counted. With 5 active and 1 failing, the log shows 4 / 5.
        int k = 0;
        int l = 0;
        for (int i = 0; i < headList.getModel().getSize(); i++) {
            panelInterface pi = (panelInterface) headList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                k++;
                // The label uses the index in the whole list, deactivated entries included, so "H
                // 3" is the fourth head entry.
                if (!pi.checkFunctionality("H " + i)) {
                    l++;
                }
            }
        }
        for (int i = 0; i < bodyList.getModel().getSize(); i++) {
            panelInterface pi = (panelInterface) bodyList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                k++;
                if (!pi.checkFunctionality("B " + i)) {
                    l++;
                }
            }
        }
        for (int i = 0; i < footList.getModel().getSize(); i++) {
            panelInterface pi = (panelInterface) footList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                k++;
                if (!pi.checkFunctionality("F " + i)) {
                    l++;
                }
            }
        }
        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" FINISHED VALIDATION WITH ")
                + (k - l) + " / " + k);
        String txt = ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("VALIDATION RESULT IS : ")
                + (k - l) + " / " + k
                + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" ACTIONS ARE OK.");

        // cc and ccaim are counted independently, so one action can add to both.
        int cc = 0;
        int ccaim = 0;
        for (int i = 0; i < headList.getModel().getSize(); i++) {
            panelInterface pi = (panelInterface) headList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                if (pi.costCalc()) {
                    cc++;
                }
                if (pi.costCalcAIM()) {
                    ccaim++;
                }
            }
        }
        for (int i = 0; i < bodyList.getModel().getSize(); i++) {
            panelInterface pi = (panelInterface) bodyList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                if (pi.costCalc()) {
                    cc++;
                }
                if (pi.costCalcAIM()) {
                    ccaim++;
                }
            }
        }
        for (int i = 0; i < footList.getModel().getSize(); i++) {
            panelInterface pi = (panelInterface) footList.getModel().getElementAt(i);
            if (!pi.getDeactivationStatus()) {
                if (pi.costCalc()) {
                    cc++;
                }
                if (pi.costCalcAIM()) {
                    ccaim++;
                }
            }
        }
        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle")
                .getString(" FINISHED COST CALCULATION FOR BATCHMODE WITH ") + cc
                + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" ACTIONS."));
        writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle")
                .getString(" FINISHED COST CALCULATION FOR 'ALL IN SESSION MODE' WITH ") + ccaim
                + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString(" ACTIONS."));
        txt = txt + "\n" + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle")
                .getString("ACTIONS THAT MAKE A MODEL NEED CONTINGENT:");
        txt = txt + "\n     "
                + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("IN BATCHMODE : ") + " "
                + (cc > 0 ? ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("TRUE")
                : ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FALSE"));
        txt = txt + "\n     "
                + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("IN 'ALL IN SESSION MODE' : ")
                + " " + (ccaim > 0 ? ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("TRUE")
                : ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("FALSE"));

        // Side effect: cost follows only the count for the selected run mode. With neither
        // jRadioButton2 nor jRadioButton3 selected it is false.
        if (jRadioButton2.isSelected()) {
            cost = ccaim > 0;
        } else if (jRadioButton3.isSelected()) {
            cost = cc > 0;
        } else {
            cost = false;
        }

        // feedbacktype must not be null, because a switch on a null String throws
        // NullPointerException. Values other than "dialog" and "summary" only log.
        switch (feedbacktype) {
            case "dialog": {
                NotifyDescriptor.Message dd = new NotifyDescriptor.Message(txt);
                DialogDisplayer.getDefault().notify(dd);
                break;
            }
            case "summary":
                writeSummary(txt + "\n");
                break;
            default:
                break;
        }
        // Also true when no action is active, since l is then 0 (shown as 0 / 0).
        return l == 0;
    }

    /**
     * Dialog to select a action list
     * @param auto automatic list selection (true)
     * @param path if auto is true path of the load list
     */
    private void load(boolean auto, String path) {
        // The combo box stays disabled while loading. It and bodyList are enabled and shown again
        // at the end, even when nothing was loaded.
        jComboBox1.setEnabled(false);

        String workdir = lastFolder;
        if (!(new File(workdir).exists())) {
            workdir = "c:/";
        }
        File file = null;

        if (!auto) {
            JFileChooser chooser = new JFileChooser(workdir);
            chooser.setMultiSelectionEnabled(false);
            chooser.setFileFilter(new FileFilter() {

                @Override
                public boolean accept(File file) {
                    return (file.getName().toLowerCase().endsWith(".xml") || file.isDirectory());
                }

                @Override
                public String getDescription() {
                    return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ACTIONFILE (.XML)");
                }

            });
            int result = chooser.showOpenDialog(null);

            if (result == JFileChooser.APPROVE_OPTION) {
                file = chooser.getSelectedFile();
            }
        } // if
        // A given path overrides the chooser result, even when auto is false.
        if (path != null) {
            file = new File(path);
        }

        // With no file (chooser cancelled, or auto with a null path) the lists stay as they were,
        // but the selection file below is still written.
        if (file != null) {
            if (!auto) {
                lastFolder = file.getPath();
            }
            Document doc = null;

            try {
                DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
                // external entities and DTDs are not resolved
                docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                docBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
                docBuilderFactory.setXIncludeAware(false);
                docBuilderFactory.setExpandEntityReferences(false);
                DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
                try {
                    // Unreadable or malformed files leave doc null, so the current lists are kept
                    // and no message is shown.
                    doc = docBuilder.parse(file);
                } catch (SAXException | IOException ex) {
                    doc = null;
                }
            } catch (ParserConfigurationException ex) {
                // setFeature throws ParserConfigurationException when the parser lacks one of
                // these features. Nothing is loaded in that case.
                Exceptions.printStackTrace(ex);
            }

            if (doc != null) {
                // bodyList is hidden while its contents are replaced.
                bodyList.setVisible(false);

                clearLists();

                Element root = doc.getDocumentElement();
//           head
                NodeList headTasks = ((Element) root.getElementsByTagName("head").item(0)).getChildNodes();
                // The file must contain head, body and foot elements. getElementsByTagName
                // searches the whole tree and takes the first match, and a missing element gives
                // null and then a NullPointerException. Only direct children named "task" are
                // loaded.
                for (int i = 0; i < headTasks.getLength(); i++) {
                    try {
                        // Child nodes include whitespace text and comments; their cast fails and
                        // the catch skips them. A ClassCastException thrown from loadCreateElement
                        // is swallowed too, which drops that task without notice.
                        Element ele = (Element) headTasks.item(i);
                        if ("task".equals(ele.getNodeName())) {
                            ((DefaultListModel) headList.getModel()).addElement(
                                    loadCreateElement(ele));
                        }
                    } catch (ClassCastException e) {
                    }
                }

//           body
                NodeList bodyTasks = ((Element) root.getElementsByTagName("body").item(0)).getChildNodes();
                for (int i = 0; i < bodyTasks.getLength(); i++) {
                    try {
                        Element ele = (Element) bodyTasks.item(i);
                        if ("task".equals(ele.getNodeName())) {
                            ((DefaultListModel) bodyList.getModel()).addElement(
                                    loadCreateElement(ele));
                        }
                    } catch (ClassCastException e) {
                    }
                }

                NodeList bodyFilter = root.getElementsByTagName("bodyfilter");
                if (bodyFilter.getLength() > 0) {
                    Element bf = (Element) bodyFilter.item(0);
                    // Only the first bodyfilter is read, and only when exists is exactly "true".
                    // Otherwise ef and jCheckBox1 are not touched here.
                    if (bf.getAttribute("exists").equals("true")) {
                        jCheckBox1.setSelected(bf.getAttribute("active").equals("true"));
                        ef = new extFilter(this);
                        ef.load((Element) bf.getElementsByTagName("filter").item(0));
                    }
                }

                NodeList createGlobParam = root.getElementsByTagName("spec");
                if (createGlobParam.getLength() > 0) {
                    Element gp = (Element) createGlobParam.item(0);
                    // A missing create attribute reads as an empty string and leaves the toggle
                    // off.
                    jToggleButton1.setSelected("true".equals(gp.getAttribute("create")));
                }

//           foot
                NodeList footTasks = ((Element) root.getElementsByTagName("foot").item(0)).getChildNodes();
                for (int i = 0; i < footTasks.getLength(); i++) {
                    try {
                        Element ele = (Element) footTasks.item(i);
                        if ("task".equals(ele.getNodeName())) {
                            ((DefaultListModel) footList.getModel()).addElement(
                                    loadCreateElement(ele));
                        }
                    } catch (ClassCastException e) {
                    }
                }
                // versionfailure can be set by any task through loadCreateElement. It is reported
                // once after all three lists are loaded, then reset so the next load starts clean.
                if (versionfailure) {
                    NotifyDescriptor nd = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("SOME ACTION ARE CREATED IN A NEWER MODEL PROCESSOR VERSION. PLEASE UPDATE YOUR MODEL PROCESSOR."));
                    DialogDisplayer.getDefault().notify(nd);
                    versionfailure = false;
                }
            } // doc!=null
        }
        // Writes two lines: the list file path and the list name. With projpath "D:\p\" and
        // selection "std" these are "D:\p\actionlists\std.xml" and "std". projpath must end in a
        // separator, since it is joined directly.
        writeInFile(projpath + "actionlists\\"
                + (String) jComboBox1.getSelectedItem() + ".xml\n"
                + (String) jComboBox1.getSelectedItem(), projpath + "system\\choosedActionlist.mdlprc");
        jComboBox1.setEnabled(true);
        bodyList.setVisible(true);
    }

    /**
     * Generates an action panel using the defined type
     * @param input
     * @return action panel using the defined type
     */
    public Component loadCreateElement(Element input) {
        String type = input.getAttribute("type");
        // The resolved component must implement panelInterface. Otherwise the casts below throw
        // ClassCastException, which load swallows.
        Component sco = resolveFunction.fromType(type, this, input);
        // A load version above the action's own version means the task was saved by a newer
        // action. The task is still created, with a level 2 warning.
        if (((panelInterface) sco).getVersion() < ((panelInterface) sco).getLoadVersion()) {
            // The two literals are joined into one bundle key and must match it exactly.
            writeLog(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("THE REQUESTED ACTION '")
                    + ((panelInterface) sco).getFunctionName() 
                    + ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("'VERSION IS HIGHER THAN THE ACTION VERSION. THIS CAN CAUSE FAILURES OR UNEXPECTED RESULTS."
                    + "NIF YOU SAVE THE MPZ YOU LOOSE THE FUTURE ACTION INPUT.")
                    , 2);
            versionfailure = true;
            }
        return sco;
    }

    /**
     * Adds a new action of a given type to a defined list
     * @param list list where the action should be added
     * @param name name of the selected list
     * @param nr position where the list should be added (-1 == add at end)
     */
    public void addTask(JList list, String name, int nr) {
        addPanel pan = new addPanel(this, list);
        Object[] btns = new Object[3];
        btns[0] = new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD TASK"));
        btns[1] = new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD TASK & EXIT"));
        btns[2] = new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("EXIT"));
        // The dialog is non-modal. The buttons carry their own listeners, so the descriptor's
        // listener does nothing.
        DialogDescriptor d = new DialogDescriptor(pan,
                ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/ui/Bundle").getString("ADD TASK TO") + " " + name,
                false, btns, btns[0], 0, null, new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
            }
        });
        Object[] closing = new Object[1];
        closing[0] = btns[2];

        ((JButton) btns[0]).addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (pan.getElement() != null) {
                    ((panelInterface) pan.getElement()).saveUI();
                    // nr does not move between clicks, so repeated adds at a fixed index end up in
                    // reverse order. With nr 2, adding A and then B leaves B at 2 and A at 3. Any
                    // nr other than -1 must lie between 0 and the list size, or insertElementAt
                    // throws.
                    if (nr == -1) {
                        ((DefaultListModel) list.getModel()).addElement(pan.getElement());
                    } else {
                        ((DefaultListModel) list.getModel()).insertElementAt(pan.getElement(), nr);
                    }
                    pan.getWizardPanel(false);
                }
            }
        });
        ((JButton) btns[1]).addActionListener(new ActionListener() {
            // Add & exit is Add followed by Exit. If the panel has no element, nothing is added
            // but the dialog still closes.
            @Override
            public void actionPerformed(ActionEvent e) {
                ((JButton) btns[0]).doClick();
                ((JButton) btns[2]).doClick();
            }
        });

        // marker array: while set, the dialog is not closed by its buttons
        Object[] tempcloobj = new Object[0];
        ((JButton) btns[2]).addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                pan.close();
                // The first Exit click finds the marker, swaps in closing options that hold only
                // Exit, and clicks Exit again, so the dialog closes through its own option. On
                // that second click the options are no longer the marker by reference, which ends
                // the repetition. pan.close therefore runs twice per exit.
                closeMe(d.getClosingOptions() == tempcloobj);
            }

            public void closeMe(boolean clos) {
                if (clos) {
                    d.setClosingOptions(closing);
                    ((JButton) btns[2]).doClick();
                }
            }
        });
        // An empty closing-options array means no button closes the dialog by itself, so Add task
        // leaves it open for further additions.
        d.setClosingOptions(tempcloobj);
        DialogDisplayer.getDefault().notify(d);
    }

    /**
     * load and addTask cast each list's model to DefaultListModel, so every list must hold one.
     */
    public final JList bodyList = new JList();
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.ButtonGroup buttonGroup3;
    public final JList footList = new JList();
    public final JList headList = new JList();
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton10;
    private javax.swing.JButton jButton11;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton15;
    private javax.swing.JButton jButton16;
    private javax.swing.JButton jButton17;
    private javax.swing.JButton jButton18;
    private javax.swing.JButton jButton19;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton20;
    private javax.swing.JButton jButton21;
    private javax.swing.JButton jButton22;
    private javax.swing.JButton jButton23;
    private javax.swing.JButton jButton24;
    private javax.swing.JButton jButton25;
    private javax.swing.JButton jButton26;
    private javax.swing.JButton jButton27;
    private javax.swing.JButton jButton28;
    private javax.swing.JButton jButton29;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton30;
    private javax.swing.JButton jButton31;
    private javax.swing.JButton jButton32;
    private javax.swing.JButton jButton33;
    private javax.swing.JButton jButton34;
    private javax.swing.JButton jButton35;
    private javax.swing.JButton jButton36;
    private javax.swing.JButton jButton37;
    private javax.swing.JButton jButton38;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JCheckBox jCheckBox2;
    private javax.swing.JCheckBox jCheckBox3;
    private javax.swing.JCheckBox jCheckBox4;
    public javax.swing.JCheckBox jCheckBox5;
    private javax.swing.JCheckBox jCheckBox6;
    private javax.swing.JCheckBox jCheckBox7;
    private javax.swing.JCheckBox jCheckBox8;
    private javax.swing.JCheckBox jCheckBox9;
    public javax.swing.JComboBox jComboBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel14;
    private javax.swing.JPanel jPanel15;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    public javax.swing.JRadioButton jRadioButton1;
    public javax.swing.JRadioButton jRadioButton2;
    public javax.swing.JRadioButton jRadioButton3;
    public javax.swing.JRadioButton jRadioButton4;
    private javax.swing.JRadioButton jRadioButton5;
    private javax.swing.JRadioButton jRadioButton6;
    private javax.swing.JRadioButton jRadioButton7;
    private javax.swing.JRadioButton jRadioButton8;
    public javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JScrollPane jScrollPane6;
    private javax.swing.JScrollPane jScrollPane7;
    private javax.swing.JScrollPane jScrollPane8;
    private javax.swing.JScrollPane jScrollPane9;
    private javax.swing.JToolBar.Separator jSeparator1;
    private javax.swing.JToolBar.Separator jSeparator2;
    private javax.swing.JToolBar.Separator jSeparator3;
    private javax.swing.JToolBar.Separator jSeparator4;
    private javax.swing.JToolBar.Separator jSeparator5;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JToolBar.Separator jSeparator7;
    private javax.swing.JToolBar.Separator jSeparator8;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JSplitPane jSplitPane2;
    private javax.swing.JSplitPane jSplitPane3;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTextArea jTextArea1;
    private javax.swing.JTextArea jTextArea2;
    private javax.swing.JTextArea jTextArea3;
    private javax.swing.JTextArea jTextArea4;
    public javax.swing.JToggleButton jToggleButton1;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JToolBar jToolBar10;
    private javax.swing.JToolBar jToolBar11;
    private javax.swing.JToolBar jToolBar2;
    private javax.swing.JToolBar jToolBar3;
    private javax.swing.JToolBar jToolBar4;
    private javax.swing.JToolBar jToolBar5;
    private javax.swing.JToolBar jToolBar6;
    private javax.swing.JToolBar jToolBar7;
    private javax.swing.JToolBar jToolBar8;
    private javax.swing.JToolBar jToolBar9;

}
