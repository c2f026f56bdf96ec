/*
 * Toggles the ProECore connection from a NetBeans action or menu item. Each trigger starts a
 * background thread that connects when ProECore reports no connection and disconnects otherwise.
 * The menu item is built as DynamicMenuContent, so its label and icon are read again whenever the
 * menu is synchronized, and the icon follows the current connection state through iconResource.
 * After a connect or disconnect, "SmallIcon" and "Name" property changes are fired so listeners
 * can refresh.
 */
package de.valnevio.cadbox.jll.ui;

import de.valnevio.cadbox.jll.data.ProECore;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

import org.openide.awt.DynamicMenuContent;
import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public final class Connect extends CallableSystemAction {

    public Connect() {
    }

    @Override
    public JMenuItem getMenuPresenter() {

        // Sets its text and icon inside getMenuPresenters rather than in the constructor, so each
        // menu sync picks the icon for the current connection state.
        class SpecialMenuItem extends JMenuItem implements DynamicMenuContent {

            public SpecialMenuItem() {
            }

            @Override
            public JComponent[] getMenuPresenters() {
                setText(ResourceBundle.getBundle("de/valnevio/cadbox/jll/ui/Bundle").getString(getNameKey()));
                // iconResource returns a package-qualified path, so the leading slash makes the
                // lookup start at the classpath root.
                setIcon(new ImageIcon(getClass().getResource("/" + iconResource())));
                return new JComponent[]{this};
            }

            @Override
            public JComponent[] synchMenuPresenters(JComponent[] items) {
                return getMenuPresenters();
            }
        }

        JMenuItem smi = new SpecialMenuItem();

        // Clicks take the same threaded path as actionPerformed, so the connect or disconnect call
        // does not block the Swing event thread.
        smi.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                Thread conRunner = new Thread(new runAction());
                conRunner.start();
            }
        });

        firePropertyChange("SmallIcon", null, "pin_in.png");
        firePropertyChange("Name", null, "locked");

        return smi;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Thread conRunner = new Thread(new runAction());
        conRunner.start();
    }

    /**
     * Reads the connection state only when the thread runs, and chooses between connecting and
     * disconnecting.
     */
    private class runAction implements Runnable {

        @Override
        public void run() {
            System.out.println("creo - Run");
            if (!ProECore.isConnected()) {
                System.out.println("creo - Run - isConnected");
                // Connecting runs on yet another thread, so this runnable returns without waiting
                // for it.
                Thread conRunner = new Thread(new ConnectRunnable());
                conRunner.start();
            } else {
                ProECore.disconnect();
                firePropertyChange("SmallIcon", null, "pin_in.png");
                firePropertyChange("Name", null, "locked");
            }
        }
    };

    @Override
    public boolean isEnabled() {
        // The action stays enabled whatever the connection state is.
        return true;
    }

    @Override
    public void performAction() {
    }

    @Override
    protected String iconResource() {
        if (ProECore.isConnected()) {
            return "de/valnevio/cadbox/jll/ui/connect.png";
        } else {
            return "de/valnevio/cadbox/jll/ui/disconnect.png";
        }
    }

    @Override
    public String getName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/jll/ui/Bundle").getString(getNameKey());
    }

    public String getNameKey() {
        return "CTL_Connect";
    }

    @Override
    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    private class ConnectRunnable implements Runnable {

        @Override
        public void run() {
            // Builds the path by appending "\..\text", with backslash separators, to the working
            // directory.
            ProECore.Connect2ProE(System.getProperty("user.dir") + "\\..\\text");
            firePropertyChange("SmallIcon", null, "pin_in.png");
            firePropertyChange("Name", null, "locked");
        }
    }
}
