/*
 * Labels buttons with the current MP User version and makes them download triggers for the setup
 * file. A marker file in the user directory, named after the version, records whether a download
 * was started; while it is absent, buttons rewritten with changeColor turn red. Every rewritten
 * button goes into a shared static list, so a click on any of them creates the marker, opens the
 * download URL in the system browser and resets all listed buttons to black.
 */
package de.valnevio.cadbox.mpu.ui;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.JButton;

import org.openide.util.Exceptions;

public class MPUUpdate 
{

    // currentversion
    final static String curVersion="5.7-M030";
    
    final static String complfile="setup_GT-ModelProcessorUser_5.7-M030_Build-0.exe";
    final static String flexfile="setup_GT-LicenseManager_1.0-M030_Build-62.exe";
    
    final static String serverurl="http://downloads.example/updates/";

    /**
     * The marker name includes curVersion, so a new version string means a marker that does not
     * exist yet and red buttons again.
     */
    final static File file=new File(System.getProperty("netbeans.user")+"\\var\\mpuvers"+curVersion);
    
    static ArrayList<JButton> jbhold=null;

    public void rewrite(final JButton jb, String txt,boolean changeColor)
    {
        jb.setText(txt+"MP User: "+curVersion);
        if (!file.exists()&&changeColor)
        {
            jb.setForeground(Color.red);
        }
        if (jbhold==null)
        {
            jbhold=new ArrayList<JButton>();
        }
        // Buttons are only ever added to this list, here, and it is what the click handler walks
        // to reset colors.
        jbhold.add(jb);
        jb.addActionListener(new ActionListener() 
        {
          @Override
            public void actionPerformed(ActionEvent e) 
                {
                    try {
                        // createNewFile does nothing if the marker already exists; a failure is
                        // only logged and the browser is still opened.
                        file.createNewFile();
                    } catch (IOException ex) {
                        Exceptions.printStackTrace(ex);
                    }
                    try {
                        java.net.URL url = new URL(serverurl+complfile);
                        try {
                            openWebpage(url.toURI());
                        } catch (URISyntaxException ex) {
                            Exceptions.printStackTrace(ex);
                        }
                    } catch (MalformedURLException ex) {
                        Exceptions.printStackTrace(ex);
                    }
                    for (int i=0;i<jbhold.size();i++)
                    {
                        jbhold.get(i).setForeground(Color.black);
                    }
            }
        });
    }
    
        
    //Browse Netbeans Platform
    public static void openWebpage(URI uri) 
    {
            Desktop desktop = Desktop.isDesktopSupported() ? Desktop.getDesktop() : null;
            // Without desktop or browse support the call silently does nothing.
            if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
                    try {
                            desktop.browse(uri);
                    } catch (Exception e) {
                            e.printStackTrace();
                    }
            }
    }
    
}
