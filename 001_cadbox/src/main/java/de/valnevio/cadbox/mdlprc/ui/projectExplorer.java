/*
 * Offers two tabs: a file chooser over the project folder with buttons that copy a file in or
 * delete the selected one, and a list view built from par. reloadValues reapplies the chooser
 * settings for the current project and rebuilds the list tab, so tab 1 always reflects par.
 * configureFileChooser sets the filter, the start folder and a listener that pulls the chooser
 * back whenever the user leaves the allowed folder. That listener is stored on the chooser itself,
 * so a later call replaces it instead of adding another.
 */
package de.valnevio.cadbox.mdlprc.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.filechooser.FileFilter;

import org.openide.util.NbBundle;

/**
 * Project explorer: browses the project folder (files can be added to and deleted from it), and
 * lists the paths all action lists use (projectExplorer_listView). Its configureFileChooser keeps
 * any file chooser inside one project folder.
 */
public class projectExplorer extends JPanel {

    mainUI par = null;

    public projectExplorer(mainUI _par) {
        par = _par;
        initComponents();
        // initComponents must run first because reloadValues uses jFileChooser1 and jTabbedPane1.
        reloadValues();
    }

    /**
     * Shows the current project again (it may have changed since the explorer was built).
     */
    public void reloadValues() {
        // An empty folder means the project root. Null extensions list all files, true lets
        // subfolders be browsed, and false shows no file-name line.
        configureFileChooser(jFileChooser1, null, null, null, "", false, true);
        // Dropping the old list tab before adding a new one keeps exactly two tabs however often
        // this is called.
        if (jTabbedPane1.getTabCount() > 1) {
            jTabbedPane1.removeTabAt(1);
        }
        jTabbedPane1.addTab(NbBundle.getMessage(projectExplorer.class, "projectExplorer.tab1"), new projectExplorer_listView(par));
    }

    /**
     * Shows folder of the project in fc and keeps fc there. Only files ending in ext1, ext2 or ext3
     * are listed (no extension given: all files). withLine lets the user type a new file name;
     * folders lets fc also browse the subfolders.
     */
    public void configureFileChooser(final JFileChooser fc, final String ext1, final String ext2, final String ext3, String folder, boolean withLine, final boolean folders) {
        // folder is joined to par.projpath by plain concatenation, so it is relative to the
        // project path.
        final File dir = new File(par.projpath + folder);
        fc.setControlButtonsAreShown(false);
        fc.setDialogType(withLine ? JFileChooser.SAVE_DIALOG : JFileChooser.OPEN_DIALOG);
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileFilter(new FileFilter() {
            @Override
            public boolean accept(File f) {
                // Matching is case-insensitive, so ext1 ".prt" accepts "A.PRT".
                String n = f.getName().toLowerCase();
                return f.isDirectory() ? folders : (empty(ext1) && empty(ext2) && empty(ext3))
                        || (!empty(ext1) && n.endsWith(ext1.toLowerCase()))
                        || (!empty(ext2) && n.endsWith(ext2.toLowerCase()))
                        || (!empty(ext3) && n.endsWith(ext3.toLowerCase()));
            }

            @Override
            public String getDescription() {
                // The chooser shows the folder as the filter's description, or the project path
                // when folder is empty.
                return folder.isEmpty() ? par.projpath : folder;
            }
        });
        // Removes the listener stored by an earlier call on the same chooser, so only the newest
        // bounds apply.
        fc.removePropertyChangeListener(JFileChooser.DIRECTORY_CHANGED_PROPERTY, (PropertyChangeListener) fc.getClientProperty(projectExplorer.class));
        // The new folder is set before the new listener is attached, so the move is not checked
        // against it.
        fc.setCurrentDirectory(dir);
        PropertyChangeListener keepInside = evt -> {
            File cur = fc.getCurrentDirectory();
            // With folders, any path starting with dir's absolute path is accepted; without, only
            // dir itself is. Moving back to dir fires this listener again, but then the test
            // passes and it stops.
            if (cur != null && !(folders ? cur.getAbsolutePath().startsWith(dir.getAbsolutePath()) : cur.equals(dir))) {
                fc.setCurrentDirectory(dir);
            }
        };
        fc.putClientProperty(projectExplorer.class, keepInside);
        fc.addPropertyChangeListener(JFileChooser.DIRECTORY_CHANGED_PROPERTY, keepInside);
    }

    private static boolean empty(String ext) {
        return ext == null || ext.isEmpty();
    }

    /**
     * Copies a file from outside into the folder shown.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        // The dialog starts in the last folder a file was taken from, and that folder is
        // remembered for the next copy.
        JFileChooser chooser = new JFileChooser(par.lastFolder);
        if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            File src = chooser.getSelectedFile();
            par.lastFolder = src.getParent();
            try {
                // The copy goes into the folder the chooser currently shows and overwrites a file
                // with the same name.
                Files.copy(src.toPath(), new File(jFileChooser1.getCurrentDirectory(), src.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException ex) {
                // A failed copy is only logged; the rescan below still runs.
                par.writeLog(" (ERR) " + ex.getMessage());
            }
            jFileChooser1.rescanCurrentDirectory();
        }
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        File f = jFileChooser1.getSelectedFile();
        // Only a selected regular file is deleted, and the view is rescanned only when the delete
        // succeeded.
        if (f != null && f.isFile() && f.delete()) {
            jFileChooser1.rescanCurrentDirectory();
        }
    }

    private void initComponents() {
        jTabbedPane1 = new JTabbedPane();
        jFileChooser1 = new JFileChooser();
        jToolBar1 = new JToolBar();
        jButton1 = new JButton(NbBundle.getMessage(projectExplorer.class, "projectExplorer.jButton1.text"));
        jButton2 = new JButton(NbBundle.getMessage(projectExplorer.class, "projectExplorer.jButton2.text"));

        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(800, 500));
        jToolBar1.setFloatable(false);
        jButton1.addActionListener(this::jButton1ActionPerformed);
        jButton2.addActionListener(this::jButton2ActionPerformed);
        jToolBar1.add(jButton1);
        jToolBar1.add(jButton2);
        JPanel files = new JPanel(new BorderLayout());
        files.add(jToolBar1, BorderLayout.NORTH);
        files.add(jFileChooser1, BorderLayout.CENTER);
        jTabbedPane1.addTab(NbBundle.getMessage(projectExplorer.class, "projectExplorer.tab0"), files);
        add(jTabbedPane1, BorderLayout.CENTER);
    }

    private JButton jButton1;
    private JButton jButton2;
    private JFileChooser jFileChooser1;
    private JTabbedPane jTabbedPane1;
    private JToolBar jToolBar1;
}
