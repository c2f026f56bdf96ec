/*
 * Supplies a menu item whose text, icon and enabled state are all read again each time the menu is
 * built. In offline mode it is always enabled. Otherwise it is enabled only when the plain or the
 * pro module is both configured to start and license-activated.
 */
package de.valnevio.cadbox.mdlprc;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.license.bll.FNLic;
import de.valnevio.cadbox.license.data.License;

import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

import org.openide.awt.DynamicMenuContent;

class SpecialMenuItem extends JMenuItem implements DynamicMenuContent {

	public JComponent[ ] getMenuPresenters() {
		setText(ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/Bundle").getString("CTL_startAction"));
		setIcon(new ImageIcon(getClass().getResource("/" + startAction.icon)));

		if(FNLic.offline == 1) {
			setEnabled(true);
		} else {
			System.out.println("<MDLPRC>gmp Config: " + Configuration.getInstance().getModuleStart("mdlprc pro")
					   + " Lizenz: " + License.getInstance().getModuleActivationState("mdlprc pro"));
			setEnabled((Configuration.getInstance().getModuleStart("mdlprc")
						&& License.getInstance().getModuleActivationState("mdlprc"))
					   || (Configuration.getInstance().getModuleStart("mdlprc pro")
						   && License.getInstance().getModuleActivationState("mdlprc pro")));
		}
		return new JComponent[ ] { this };
	}

	public JComponent[ ] synchMenuPresenters(JComponent[ ] items) {
		// Rebuilding always reuses this same item and refreshes its state, ignoring the items
		// passed in.
		return getMenuPresenters();
	}
}
