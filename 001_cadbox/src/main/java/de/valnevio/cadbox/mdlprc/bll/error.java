package de.valnevio.cadbox.mdlprc.bll;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

/**
 * show errors
 */
public class error {

	/**
	 * print an error and show it in a dialog
	 * @param txt error message
	 */
	public static void throwError(String txt) {
		String except;
		// The same prefixed text goes to the console and the dialog.
		except = "<MDLPRC> " + txt;
		System.out.println(except);
		NotifyDescriptor d = new NotifyDescriptor.Message(except, NotifyDescriptor.ERROR_MESSAGE);
		// notify shows a modal dialog and returns only after it is closed.
		DialogDisplayer.getDefault().notify(d);
	}
}
