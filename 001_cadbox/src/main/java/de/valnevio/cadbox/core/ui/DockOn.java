package de.valnevio.cadbox.core.ui;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.core.bll.checkActiveWindow;
import de.valnevio.cadbox.core.bll.ribbonInterface;
import de.valnevio.cadbox.core.data.ribbonHolder;

import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

import org.openide.awt.DynamicMenuContent;
import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;
import org.openide.windows.WindowManager;

public final class DockOn extends CallableSystemAction {

    /**
     * Read by AlwaysOnTop, which undocks before changing on-top state, just as run() leaves on-top
     * mode before docking.
     */
    public static boolean isdoced = false;
    int size = 0;

    private DockOn() {

    }

    public void performAction() {


    }
    public JMenuItem getMenuPresenter()
    {
        class SpecialMenuItem extends JMenuItem implements DynamicMenuContent
        {
            public JComponent [] getMenuPresenters()
            {
                setText(ResourceBundle.getBundle("de/valnevio/cadbox/core/ui/Bundle").getString(getNameKey()));
                setIcon(new ImageIcon(getClass().getResource('/' + iconResource())));

                return new JComponent[] { this };
            }
            
            public JComponent[] synchMenuPresenters(JComponent[] items)
            {
                return getMenuPresenters();
            }
        }
        
        JMenuItem smi = new SpecialMenuItem();
        smi.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                run();
            }
        });

        return smi;
    }
    public void actionPerformed(ActionEvent e)
    {
        run();
    }

    private void run()
    {
        if(AlwaysOnTop.isOnTop)
        {
            // leave always-on-top mode before docking
            AlwaysOnTop aot = (AlwaysOnTop)AlwaysOnTop.get(AlwaysOnTop.class);
            aot.actionPerformed(null);
        }

        // Toggled only after always-on-top mode is left.
        isdoced = !isdoced;
        if(isdoced)
        {
            WindowManager.getDefault().invokeWhenUIReady(new Runnable()
            {
                public void run()
                {
                    // Puts the main window at 0,0 with width from "dock_to_startWidth" (350 if
                    // unset) and height 0; resizeWindows then sets the full height.
                    WindowManager.getDefault().getMainWindow().setBounds(0, 0, Configuration.getInstance().getSingleConfigSetting("CDX", "dock_to_startWidth") != null ? Integer.parseInt(Configuration.getInstance().getSingleConfigSetting("CDX", "dock_to_startWidth")) : 350, 0);
                    // Queued so the resize runs after the start bounds above are applied.
                    WindowManager.getDefault().invokeWhenUIReady(new DockOn.RunnableImpl());
                }
            });
        }
        // When undocking, only the menu is refreshed; window bounds stay as they are.
        firePropertyChange(SMALL_ICON, null, "win_clip_dynamic.png");
        firePropertyChange(NAME, null, "locked");
        ((ribbonInterface) ribbonHolder.hold).rebuildMenu();
    }

    protected String iconResource() {

        if(isdoced)
            return "de/valnevio/cadbox/core/ui/win_clip_dynamic.png";
        else
            return "de/valnevio/cadbox/core/ui/win_clip.png";

    }

    public boolean isEnabled() {

        return true;

    }

    public String getName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/core/ui/Bundle").getString(getNameKey());
    }

    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    private String getNameKey() {

        if (isdoced) {
            return "UNDOC_IT";
        } else {
            return "DOC_IT";
        }
    }

    public static class RunnableImpl implements Runnable {

        public RunnableImpl() {
        }

        public void run() {
            // isdoced may have changed between queueing and running, so it is checked again.
            if (isdoced) {
                resizeWindows();
            }
        }
    }

    public static void resizeWindows()
    {
        if (isdoced)
        {            
            Toolkit toolkit;
            toolkit = Toolkit.getDefaultToolkit();
            toolkit.getScreenSize();

            // Uses the usable desktop area rather than the full screen size.
            Rectangle rect = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();

            // Space left beside the main window, e.g. 1920 usable width minus a 350-wide main
            // window gives 1570.
            int width = rect.width - WindowManager.getDefault().getMainWindow().getWidth();
            Window MainWindow = WindowManager.getDefault().getMainWindow();

            // docks to the right unless another side is configured
            if (Configuration.getInstance().getSingleConfigSetting("CDX", "dock_to") == null || Configuration.getInstance().getSingleConfigSetting("CDX", "dock_to").equals("right"))
            {
                // dock to the right
                MainWindow.setBounds(width + rect.x, 0, MainWindow.getWidth(), rect.height);
                // PROE_PROCID must hold an integer or parseInt throws. The other window gets the
                // remaining width and full height, starting at the left edge of the usable area.
                checkActiveWindow.setProEWindowInRelation(
                        Integer.parseInt(Configuration.getInstance().getSingleConfigSetting("PROE", "PROE_PROCID")),
                        width,
                        rect.height,
                        rect.x,
                        rect.y
                        );
            }
            else
            {
                    // dock to the left
                    MainWindow.setBounds(rect.x, 0, MainWindow.getWidth(), rect.height);
                    // Here the other window starts right of the main window, e.g. rect.x 0 plus
                    // width 350 puts it at x 350 with width 1570.
                    checkActiveWindow.setProEWindowInRelation(
                        Integer.parseInt(Configuration.getInstance().getSingleConfigSetting("PROE", "PROE_PROCID")),
                        width,
                        rect.height,
                        rect.x + MainWindow.getWidth(),
                        rect.y
                        );
            }
            
        }
    }
}
