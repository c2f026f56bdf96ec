/*
 * Supplies a combo box with server names: a fixed default entry first, then every trimmed line of
 * server.cfg in the config folder under the netbeans.user directory, or the default alone when
 * that file is missing. The selection is stored as given, without checking it against the list or
 * firing change events.
 */
package de.valnevio.cadbox.login;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

public class ServerListModel extends AbstractListModel implements ComboBoxModel{
    
    private String[] serverList = null; 
    
    private final String server = System.getProperty("netbeans.user")+"\\config\\server.cfg";
    String selection = null;
    private ArrayList<String> prep = new ArrayList<>();
    
    public ServerListModel() {
        if(new File(server).exists())
        {
            try (BufferedReader in = new BufferedReader(new FileReader(server))) {
                String zeile;
                // The default is added before the file's lines, so it sits at index 0 and file
                // entries start at 1; blank lines become empty entries.
                prep.add("server.example");
                while ((zeile = in.readLine()) != null)
                {
                    prep.add(zeile.trim());
                } 
                serverList = prep.toArray(new String[0]);
            }catch (IOException e)
            {
                //ignored
            }   
        }else
        {
            serverList = new String[1];
            serverList[0] = "server.example";
        }
    }

    @Override
    public Object getElementAt(int i) {
        return serverList[i];
    }

    @Override
    public int getSize() {
        return serverList.length;
    }

    @Override
    public void setSelectedItem(Object anItem) {
        selection = (String) anItem;
    }

    @Override
    public Object getSelectedItem() {
        return (Object) selection;
    }
    
    /**
     * Searches prep, which matches the list when the file was read; without the file prep stays
     * empty and every lookup gives -1.
     */
    public int getItemIndex(String item)
    {
        return prep.indexOf(item);
    }
}
