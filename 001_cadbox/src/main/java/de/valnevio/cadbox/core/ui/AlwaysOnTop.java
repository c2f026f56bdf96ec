package de.valnevio.cadbox.core.ui;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.core.Installer;
import de.valnevio.cadbox.core.bll.checkActiveWindow;
import de.valnevio.cadbox.core.bll.ribbonInterface;
import de.valnevio.cadbox.core.data.ribbonHolder;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

import org.openide.awt.DynamicMenuContent;
import org.openide.util.HelpCtx;
import org.openide.util.NbPreferences;
import org.openide.util.actions.CallableSystemAction;
import org.openide.windows.WindowManager;

public final class AlwaysOnTop extends CallableSystemAction {

    /**
     * Defaults to true when "start_onTop" is missing; otherwise true only for the exact text
     * "true".
     */
    public static boolean isOnTop = Configuration.getInstance().getSingleConfigSetting("CDX", "start_onTop")!=null?Configuration.getInstance().getSingleConfigSetting("CDX", "start_onTop").equals("true"):true;

    public static boolean sizeSwitchSpec = true;

    public static boolean commonRoseActive = false;

    private AlwaysOnTop() {

        // Inverts the configured value because runAction inverts it again once the UI is ready, so
        // after startup the flag matches the setting and the window has been set to match.
        isOnTop = !isOnTop;
        WindowManager.getDefault().invokeWhenUIReady(this.new RunnableOnStart());
        NbPreferences.root().addPreferenceChangeListener(pcl);


    }

    @Override
    public JMenuItem getMenuPresenter()
    {
        // Text and icon are set each time presenters are requested, so the menu entry follows the
        // current isOnTop state after rebuildMenu.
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
                runAction();
            }
        });

        return smi;
    }
    public void actionPerformed(ActionEvent e)
    {
        runAction();
    }

    /**
     * Does the same window calls as the on-top branch of runAction, but leaves isOnTop and the
     * menu unchanged.
     */
    private static class RunnableStart implements Runnable
        {
            public void run()
            {
                Frame f = WindowManager.getDefault().getMainWindow();
                f.setAlwaysOnTop(true);
                if(sizeSwitchSpec )
                    f.setAlwaysOnTop(false);
            }
        }
    private class RunnableOnStart implements Runnable
        {
            public void run()
            {
               runAction();
            }
        }

    public void runAction()
    {
        //if cadbox is doced in, disable doc function first
        if(DockOn.isdoced)
        {
            // Docking and always-on-top are handled as exclusive modes: DockOn.run likewise leaves
            // on-top mode before docking.
            DockOn don = (DockOn)DockOn.get(DockOn.class);
            don.actionPerformed(null);
        }
        
        Frame f = WindowManager.getDefault().getMainWindow();
        if(isOnTop)
        {
            f.setAlwaysOnTop(false);
            isOnTop=false;
        }
        else
        {
            // With sizeSwitchSpec set, the frame only passes through the always-on-top state and
            // ends up not pinned, although isOnTop becomes true.
            f.setAlwaysOnTop(true);
            if(sizeSwitchSpec)
                f.setAlwaysOnTop(false);
            isOnTop=true;
        }
        // A null old value means the change event always fires.
        firePropertyChange(SMALL_ICON, null, "pin_in.png");
        firePropertyChange(NAME, null, "locked");

        // A NullPointerException from an unset ribbonHolder.hold is ignored; the on-top switch has
        // already taken effect.
        try
        {
            ((ribbonInterface) ribbonHolder.hold).rebuildMenu();
        }
        catch(NullPointerException ex)
        {}
    }
    

    public boolean isEnabled() {

        return true;

    }
    public void performAction() {

    }

    

    /**
     * Icon path follows isOnTop and switches together with getNameKey.
     */
    protected String iconResource() {

        if(isOnTop)
            return "de/valnevio/cadbox/core/ui/pin_in.png";
        else
            return "de/valnevio/cadbox/core/ui/pin_out.png";

    }

    public String getName() {

        return ResourceBundle.getBundle("de/valnevio/cadbox/core/ui/Bundle").getString(getNameKey());
    }
    public String getNameKey() {

        if(isOnTop)
        {
           return "ALWAYS_ON_TOP_LOCKED";
        }
        else
        {
            return "ALWAYS_ON_TOP_FREE";
        }
    }

    public HelpCtx getHelpCtx() {

        return HelpCtx.DEFAULT_HELP;

    }

     /**
      * Only the keys "onFocusProE", "onProECommand" and "onConnect" are handled; all other
      * preference changes are ignored.
      */
     PreferenceChangeListener pcl = new PreferenceChangeListener()
    {
            public void preferenceChange(PreferenceChangeEvent evt)
            {
                 if(evt.getKey().equals("onFocusProE") || evt.getKey().equals("onProECommand") || evt.getKey().equals("onConnect"))
                 {

                    if(evt.getKey().equals("onFocusProE") && "true".equals(evt.getNewValue()))
                    {                        
                         // Runs only when the new value is "true"; focus loss ("false") triggers
                         // nothing.
                         WindowManager.getDefault().invokeWhenUIReady(new RunnableImpl(evt.getKey(), evt.getNewValue(), 0));
                    }
                    else if(evt.getKey().equals("onProECommand"))
                    {
                        // Only the first ";"-separated field is checked. For example "onTop;x"
                        // matches, but "x;onTop" does not.
                        if(evt.getNewValue() != null && evt.getNewValue().split(";")[0].contains("onTop"))
                        {
                            System.out.println("<CORE> On Top over creo command");
                            WindowManager.getDefault().invokeWhenUIReady(new RunnableStart());
                        }
                    }
                    else if(evt.getKey().equals("onConnect"))
                    {
                        try {

                            // Logs the stored PROE_PROCID before it is overwritten; the setting
                            // is logged as stored, even when absent or not an integer.
                            System.out.println("<CORE> onConnect recorded pid : " + checkActiveWindow.getXTOPPID() + " real id : " + Configuration.getInstance().getSingleConfigSetting("PROE", "PROE_PROCID"));
                            //save new pid to current configuration!!!
                            Configuration.getInstance().setSingleConfigSetting("PROE", "PROE_PROCID", checkActiveWindow.getXTOPPID() + "");
                        } 
                        catch (UnsatisfiedLinkError ex) { }
                    }
                }
                }
    };

    /**
     * Acts only while sizeSwitchSpec, isOnTop and Installer.FocusOnProE are all true at run time,
     * not at queue time.
     */
    private static class RunnableImpl implements Runnable
    {
        String val = "";
        String evt = "";
        int count = 0;
        public RunnableImpl(String nevt, String nval,int ncount)
        {
            this.val = nval;
            this.evt = nevt;
            this.count = ncount;
        }

        public void run()
        {
            if(sizeSwitchSpec && isOnTop && Installer.FocusOnProE)
            {
                Frame f = WindowManager.getDefault().getMainWindow();
                if(evt.equals("onFocusProE") && val.equals("true"))
                {
                        f.setAlwaysOnTop(true);
                        f.setAlwaysOnTop(false);
                        try
                            {
                                Thread.sleep(200);
                            }
                        catch (InterruptedException ex){}
                }
                else
                {
                  f.setAlwaysOnTop(false);
                  // The window is sent back only when it is inactive and commonRoseActive is
                  // false.
                  if (! f.isActive() && !commonRoseActive )
                    f.toBack();
                }
            }
        }
    }
}
