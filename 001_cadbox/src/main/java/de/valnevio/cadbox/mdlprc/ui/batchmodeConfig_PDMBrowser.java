/*
 * On construction, the panel empties and recreates its scratch folder in the system temp
 * directory. It then asks the active server for its alias to build the root address and points the
 * chooser at the scratch folder. From then on, every directory change in the chooser calls mirror,
 * which fetches that directory's subfolders from the server, creates them locally and rescans.
 * Every server call is wrapped in getConnection and releaseConnection under the same name.
 */
package de.valnevio.cadbox.mdlprc.ui;

import com.ptc.cipjava.stringseq;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

import org.openide.util.NbBundle;

/**
 * Lets the user pick a folder of the active PDM server. The server's folders are mirrored as empty
 * local folders under pdmtemp (one level at a time, as the user opens them), so a plain file
 * chooser can browse them; the chosen local path relative to pdmtemp, appended to currdir, is the
 * server folder.
 */
public class batchmodeConfig_PDMBrowser extends JPanel {

    mainUI par = null;
    public String currdir = "";
    public String pdmtemp = null;

    public batchmodeConfig_PDMBrowser(mainUI _par) {
        par = _par;
        initComponents();
        File root = new File(System.getProperty("java.io.tmpdir"), "cadbox-pdmbrowser");
        // Deletes the previous tree deepest paths first, by reverse path order, so each folder is
        // already empty when its turn comes. A missing root gives an empty stream, and nothing is
        // deleted.
        try (Stream<Path> old = Files.exists(root.toPath()) ? Files.walk(root.toPath()) : Stream.empty()) {
            old.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ex) {
            System.out.println("<MDLPRC> Can't clear " + root);
        }
        root.mkdirs();
        pdmtemp = root.getAbsolutePath();
        try {
            // If the connection or the server lookup fails, currdir stays empty and mirror then
            // does nothing, which leaves the chooser on an empty folder.
            par.pt.getConnection("mdlprc_pdmbrowser");
            currdir = "wtpub://" + par.pt.getSession().GetActiveServer().GetAlias() + "/";
        } catch (Exception ex) {
            par.writeLog(" (ERR) " + NbBundle.getMessage(batchmodeConfig_PDMBrowser.class, "batchmodeConfig_PDMBrowser.noServer"));
        } finally {
            // Released in finally, so the release happens whether or not the lookup failed.
            par.pt.releaseConnection("mdlprc_pdmbrowser");
        }
        // The listener is added before the directory is set, so moving to the root already
        // triggers the first mirror.
        jFileChooser1.addPropertyChangeListener(JFileChooser.DIRECTORY_CHANGED_PROPERTY, evt -> mirror(jFileChooser1.getCurrentDirectory()));
        jFileChooser1.setCurrentDirectory(root);
    }

    /**
     * Creates the subfolders of the server folder that dir stands for.
     */
    private void mirror(File dir) {
        // Folders outside pdmtemp are ignored, for example after the user has navigated above it.
        if (currdir.isEmpty() || !dir.getAbsolutePath().startsWith(pdmtemp)) {
            return;
        }
        // Example: with pdmtemp /tmp/cadbox-pdmbrowser and dir /tmp/cadbox-pdmbrowser/A/B, rel
        // becomes A/B and the server path becomes currdir + "A/B". Backslashes are turned into
        // slashes first, so Windows paths give the same result.
        String rel = dir.getAbsolutePath().substring(pdmtemp.length()).replace("\\", "/");
        rel = rel.startsWith("/") ? rel.substring(1) : rel;
        try {
            par.pt.getConnection("mdlprc_pdmbrowser");
            stringseq sub = par.pt.getSession().ListSubdirectories(currdir + rel);
            for (int i = 0; sub != null && i < sub.getarraysize(); i++) {
                // Trailing slashes are cut before the last path segment is taken, so both "x/y/"
                // and "y" give the folder name y.
                String name = sub.get(i).replaceAll("/+$", "");
                // On an existing folder, mkdir only returns false, so opening a folder again
                // creates nothing twice.
                new File(dir, name.substring(name.lastIndexOf('/') + 1)).mkdir();
            }
        } catch (Exception ex) {
            par.writeLog(" (ERR) " + NbBundle.getMessage(batchmodeConfig_PDMBrowser.class, "batchmodeConfig_PDMBrowser.noFolders") + " " + currdir + rel);
        } finally {
            par.pt.releaseConnection("mdlprc_pdmbrowser");
        }
        // Rescans even after a failure, so the chooser shows whatever folders exist by now.
        jFileChooser1.rescanCurrentDirectory();
    }

    private void initComponents() {
        jFileChooser1 = new JFileChooser();
        jCheckBox1 = new JCheckBox(NbBundle.getMessage(batchmodeConfig_PDMBrowser.class, "batchmodeConfig_PDMBrowser.jCheckBox1.text"));

        jFileChooser1.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        jFileChooser1.setControlButtonsAreShown(false);
        setLayout(new BorderLayout());
        add(jFileChooser1, BorderLayout.CENTER);
        add(jCheckBox1, BorderLayout.SOUTH);
    }

    public JCheckBox jCheckBox1;
    public JFileChooser jFileChooser1;
}
