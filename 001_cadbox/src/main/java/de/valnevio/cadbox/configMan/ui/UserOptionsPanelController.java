/*
 * Connects UserPanel to the NetBeans options framework in the same way: update loads, isValid
 * checks and applyChanges stores, all through one panel created on demand. cancel leaves the panel
 * untouched, so edits that were not stored remain until the next update reloads it.
 */
package de.valnevio.cadbox.configMan.ui;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;

import org.netbeans.spi.options.OptionsPanelController;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;

/**
 * Options controller of UserPanel (registered nowhere in this version: nothing creates the User it shows).
 */
public final class UserOptionsPanelController extends OptionsPanelController {

    private UserPanel panel;
    private final PropertyChangeSupport pcs = new PropertyChangeSupport(this);

    @Override
    public void update() {
        getPanel().load();
    }

    @Override
    public void applyChanges() {
        getPanel().store();
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean isValid() {
        return getPanel().valid();
    }

    @Override
    public boolean isChanged() {
        // Returns false at all times; the framework cannot detect changes through this controller.
        return false;
    }

    @Override
    public HelpCtx getHelpCtx() {
        return null;
    }

    @Override
    public JComponent getComponent(Lookup masterLookup) {
        return getPanel();
    }

    @Override
    public void addPropertyChangeListener(PropertyChangeListener l) {
        pcs.addPropertyChangeListener(l);
    }

    @Override
    public void removePropertyChangeListener(PropertyChangeListener l) {
        pcs.removePropertyChangeListener(l);
    }

    /**
     * The first caller creates the panel with this controller as its owner, and every later call
     * reuses that panel.
     */
    private UserPanel getPanel() {
        if (panel == null) {
            panel = new UserPanel(this);
        }
        return panel;
    }
}
