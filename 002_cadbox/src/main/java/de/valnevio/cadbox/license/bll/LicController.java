/*
 * Thread that holds a module, function and module name for one license check; running it calls
 * retry(), which requests garbage collection twice. showDialog shows a no-license message with
 * Close, Retry and Logout buttons and starts a helper thread that presses Retry after a minute. It
 * then polls the chosen option once a second. Close exits the application, Logout creates the
 * restart marker and deletes the stored login before exiting, and Retry resets test and returns.
 */
package de.valnevio.cadbox.license.bll;

import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JButton;

import org.openide.DialogDisplayer;
import org.openide.LifecycleManager;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;

/**
 *
 * Eigentliche Lizenzprüfung
 *
 *
 */
public class LicController extends Thread {

    /**
     * Built with backslash separators under the netbeans.user directory; offlineModus records at
     * construction time whether that file exists.
     */
    private final String offline = System.getProperty("netbeans.user") + "\\var\\config.dat";
    private final boolean offlineModus = new File(offline).exists();
    String module;
    String fkt;
    /**
     * Reset to 0 when the user chooses Retry.
     */
    int test = 0;
    String modName;
    boolean started = false;

    public LicController(String module, String fkt, String modName) {
        this.modName = modName;
        this.module = module;
        this.fkt = fkt;
    }

    @Override
    public synchronized void run() {
        retry();
    }

    private synchronized void retry() {

        System.gc();
        System.gc();
    }

    private void showDialog() {
            NotifyDescriptor d = new NotifyDescriptor.Message(ResourceBundle.getBundle("de/valnevio/cadbox/license/Bundle").getString("NO_LIC"));
            final JButton closeBtn = new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/license/Bundle").getString("CLOSE"));
            final JButton retBtn = new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/license/Bundle").getString("RETRY"));
            final JButton logoutBtn = new JButton(ResourceBundle.getBundle("de/valnevio/cadbox/license/Bundle").getString("LOGOUT"));
            d.setOptions(new Object[]{closeBtn, retBtn, logoutBtn});
            started = false;
            // Starting a thread can throw OutOfMemoryError when no native thread is available; the
            // loop then sleeps 100 ms and tries again until one starts.
            while (started == false) {
                try {
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                Thread.sleep(60000);
                            } catch (InterruptedException ex) {
                            }
                            // After 60 seconds Retry is clicked programmatically, so an unattended
                            // dialog resolves itself; an interrupt cuts the wait short but still
                            // clicks.
                            retBtn.doClick();
                        }
                    }).start();
                    started = true;
                } catch (OutOfMemoryError oome) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {
                    }
                }
            }
            DialogDisplayer.getDefault().notify(d);
            boolean choose = false;
            // The choice is found by polling d.getValue() every second and comparing its string
            // form with the bundle texts for CLOSE, LOGOUT and RETRY.
            while (choose == false) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ex) {
                    Exceptions.printStackTrace(ex);
                }
                if (d.getValue().toString().equals(ResourceBundle.getBundle("de/valnevio/cadbox/license/Bundle").getString("CLOSE"))) {
                    LifecycleManager.getDefault().exit();
                    choose = true;
                } else if (d.getValue().toString().equals(ResourceBundle.getBundle("de/valnevio/cadbox/license/Bundle").getString("LOGOUT"))) {
                    // Creates var/restart in the user directory if it is missing and deletes
                    // var/login.txt before exiting.
                    File targetUserdir = new File(System.getProperty("netbeans.user"));
                    File restartFile = new File(targetUserdir, "var/restart");
                    if (!restartFile.exists()) {
                        try {
                            restartFile.createNewFile();
                        } catch (IOException exe) {
                            Exceptions.printStackTrace(exe);
                        }
                    }
                    if (new File(targetUserdir, "var/login.txt").exists()) {
                        new File(targetUserdir, "var/login.txt").delete();
                    }
                    LifecycleManager.getDefault().exit();
                } else if (d.getValue().toString().equals(ResourceBundle.getBundle("de/valnevio/cadbox/license/Bundle").getString("RETRY"))) {
                    System.out.println("<LICENSE> retry");
                    choose = true;
                    test = 0;
                }
            }
    }
}
