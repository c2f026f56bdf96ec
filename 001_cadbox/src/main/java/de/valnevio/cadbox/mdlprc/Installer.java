/*
 * Keeps a shared static list of main UI components that are added and removed at runtime. On
 * application shutdown it asks each remaining component to close, then returns the platform's
 * default closing decision.
 */
package de.valnevio.cadbox.mdlprc;

import de.valnevio.cadbox.mdlprc.ui.mainUI;

import java.util.ArrayList;

import org.openide.modules.ModuleInstall;
import org.openide.windows.WindowManager;

/**
 *	Module installer of MDLPRC
 */
public class Installer extends ModuleInstall {

	public static final ArrayList<mainUI> alo = new ArrayList<mainUI>();

	public static void removeComponent(mainUI component) {
		alo.remove(component);
		WindowManager.getDefault().getMainWindow().repaint();
	}

	@Override
    public void restored() {
		
		
    }
    
	@Override
		public void close(){
		
	}
	@Override
		public boolean closing(){
			// Exits only once the list is empty; each pass asks the first entry to close and
			// starts the taskkill commands, ignoring any failure to start them.
			while(alo.isEmpty()==false){
				System.out.println("<MDLPRC> Close Installer of MDLPRC : size "+alo.size());
				alo.get(0).canClose();
				try{
					Runtime.getRuntime().exec("taskkill /IM autologin.exe /F");
					Runtime.getRuntime().exec("taskkill /IM autologin64.exe /F");
				}catch(Exception e){}
			}
		return super.closing();
	}
	public static void addComponent(mainUI component) {
        alo.add(component);
    }
}
