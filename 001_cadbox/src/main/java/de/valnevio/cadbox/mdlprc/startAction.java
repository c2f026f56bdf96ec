/*
 * Defines the menu action that opens the module's main window and keeps one main UI in a static
 * field. The menu presenter is a SpecialMenuItem wired back to performAction, which queues a
 * runner on the Swing event thread. The runner creates the UI on first use, opens it and makes it
 * active. The enabled check follows the same rule as the menu item and reports false if that check
 * throws.
 */
package de.valnevio.cadbox.mdlprc;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.license.bll.FNLic;
import de.valnevio.cadbox.license.data.License;
import de.valnevio.cadbox.mdlprc.ui.mainUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;
import org.openide.windows.TopComponent;

/**
 * Start main UI of MDLPRC
 */
public final class startAction extends CallableSystemAction {

	public static String icon = "de/valnevio/cadbox/mdlprc/modproc.png";
	
	/**
	 * main Instance of TopComponent
	 */
	public static mainUI instance = null;

	/**
	 * constructor of action
	 */
	public startAction() {
		putValue("name", "mdlprc");
	}

	@Override
	public JMenuItem getMenuPresenter() {
		SpecialMenuItem smi = new SpecialMenuItem();
		smi.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				performAction();
			}
		});
		return smi;
	}

	@Override
	public boolean isEnabled() {
		System.out.println("<MDLPRC>TEST Config");
		try {
			if(FNLic.offline == 1) {
				return true;
			} else {
				System.out.println("<MDLPRC>ise Config: " + Configuration.getInstance().getModuleStart("mdlprc pro")
						   + " Lizenz: " + License.getInstance().getModuleActivationState("mdlprc pro"));
				return (Configuration.getInstance().getModuleStart("mdlprc")
						&& License.getInstance().getModuleActivationState("mdlprc"))
					   || (Configuration.getInstance().getModuleStart("mdlprc pro")
						   && License.getInstance().getModuleActivationState("mdlprc pro"));
			}
		} catch(Exception ex) {
			return false;
		}
	}

	@Override
	public void performAction() {
		// The Thread object serves only as a Runnable here: invokeLater calls its run method on
		// the event thread, and no separate thread is started.
		SwingUtilities.invokeLater(new Thread(new runner()));
	}

	public String getName() {
		return ResourceBundle.getBundle("de/valnevio/cadbox/mdlprc/Bundle").getString("CTL_startAction");
	}

	@Override
	public HelpCtx getHelpCtx() {
		return HelpCtx.DEFAULT_HELP;
	}

	/**
	 * opens the main UI on the event thread
	 */
	class runner implements Runnable {

		/**
		 * open the main UI
		 */
		public void run() {
			TopComponent tc = getInstance();
			tc.open();
			tc.requestActive();
		}
	}

	@Override
	protected String iconResource() {
		return icon;
	}

	/**
	 * get main Instance of TopComponent
	 * @return the main UI, created on first use
	 */
	public mainUI getInstance() {
		// Because the field is static, every action object shares one mainUI; the first call
		// creates it and later calls return the same one.
		if(instance == null)
			instance = new mainUI();
		return instance;
	}
}
