package de.valnevio.cadbox.core.ui;

import de.valnevio.cadbox.core.bll.KeyHook;
import de.valnevio.cadbox.core.bll.ribbonInterface;
import de.valnevio.cadbox.core.data.ribbonHolder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

import org.openide.awt.DynamicMenuContent;
import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

public class Comma_to_Dot extends CallableSystemAction {

    public void performAction() {
        // KeyHook's flag is shared state; flipping it here changes its behaviour for the whole
        // application.
        KeyHook.getInstance().activated = !KeyHook.getInstance().activated;
        ((ribbonInterface) ribbonHolder.hold).rebuildTools();
    }
    /**
     * Icon and name key both follow KeyHook's activated flag, so they always switch together.
     */
    protected String iconResource() {

        if(KeyHook.getInstance().activated)
            return "de/valnevio/cadbox/core/ui/comma_to_comma.png";
        else
            return "de/valnevio/cadbox/core/ui/comma_to_dot.png";
        
    }

    public JMenuItem getMenuPresenter()
    {
        // Text and icon are recomputed on every presenter request so the entry tracks the flag.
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
                performAction();
            }
        });

        return smi;
    }
    public String getName() {
        return ResourceBundle.getBundle("de/valnevio/cadbox/core/ui/Bundle").getString(getNameKey());
    }

    public HelpCtx getHelpCtx() {
        return HelpCtx.DEFAULT_HELP;
    }

    private String getNameKey()
    {
        if(KeyHook.getInstance().activated)
        {
             return "COMMA_TO_COMMA";
        }
        else
        {
            return "COMMA_TO_DOT";
        }
    }
}
