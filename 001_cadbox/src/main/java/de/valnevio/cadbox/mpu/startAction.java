/*
 * Provides an IDE action whose toolbar presenter is a single button that MPUUpdate sets up when
 * the action is created. The menu item and performAction both click that button, so every entry
 * point runs whatever listeners MPUUpdate attached to it.
 */
package de.valnevio.cadbox.mpu;

import de.valnevio.cadbox.mpu.ui.MPUUpdate;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JMenuItem;

import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;

/**
 * "MP User" update notice: the toolbar button from MPUUpdate and the menu item "MPU", both opening
 * the download.
 */
public final class startAction extends CallableSystemAction {

	public static String icon = "de/valnevio/cadbox/mpu/mpu.png";

	/**
	 * One button per action instance; it serves as both the toolbar presenter and the target of
	 * the menu item.
	 */
	private final JButton button = new JButton();

	public startAction() {
		new MPUUpdate().rewrite(button, "", true);
	}

	@Override
	public JMenuItem getMenuPresenter() {
		SpecialMenuItem smi = new SpecialMenuItem();
		// The menu item's click is routed to performAction and from there to the toolbar button.
		smi.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				performAction();
			}
		});
		return smi;
	}

	@Override
	public Component getToolbarPresenter() {
		return button;
	}

	@Override
	public void performAction() {
		// doClick fires the button's action listeners as if the user had pressed it.
		button.doClick();
	}

	public String getName() {
		// The display name is read from the bundle key "MPU".
		return ResourceBundle.getBundle("de/valnevio/cadbox/mpu/Bundle").getString("MPU");
	}

	@Override
	public HelpCtx getHelpCtx() {
		return HelpCtx.DEFAULT_HELP;
	}

	@Override
	protected String iconResource() {
		return icon;
	}
}
