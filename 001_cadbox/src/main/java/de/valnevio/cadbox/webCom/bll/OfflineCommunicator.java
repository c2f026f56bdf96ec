/*
 * Lazily created singleton that builds ImageIcons from local files under the directory named by
 * the netbeans.user system property. getImage turns a request string into a file path below
 * var\down\ plus the first directory entry found there. getUserImage returns a fixed offline.jpg
 * from one of two config locations.
 */
package de.valnevio.cadbox.webCom.bll;

import java.io.File;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;

public final class OfflineCommunicator{

   
    private static OfflineCommunicator instance;
    private final String path;


    private OfflineCommunicator(){
        path = System.getProperty("netbeans.user");
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static OfflineCommunicator getInstance(){
        if( instance == null){
            instance = new OfflineCommunicator();
        }
        return instance;
    }

    public ImageIcon getImage(String page){
        System.out.println("<OFFCOM>  " + getPath(page));
        return new ImageIcon(getPath(page));
    }

    public ImageIcon getUserImage(String typ, String id){
        ImageIcon pic = new ImageIcon();
        // The user config copy wins over the conf folder beside the working directory; if neither
        // exists, an empty ImageIcon is returned.
        if(new File(path + "\\config\\offline.jpg").exists()){
            pic = new ImageIcon(path + "\\config\\offline.jpg");
        } else if(new File(System.getProperty("user.dir") + "\\..\\conf\\offline.jpg").exists()){
            pic = new ImageIcon(System.getProperty("user.dir") + "\\..\\conf\\offline.jpg");
        }
        return pic;
    }
    
    private String getPath(String page){
        Pattern pattern = Pattern.compile("=");
        StringBuilder main = new StringBuilder(path);
        String path2;
        String[] filename;
        main.append("\\var\\down\\");
        // list() gives null for a missing directory; the loop guard then leaves the suffix empty.
        String[] entries = new File(main.toString()).list();
        String suffix = "";
        // take the first real directory entry and stop the loop
        for (int i = 0; entries != null && i < entries.length; i++) { 
            if (entries[i].equals("") || entries[i].equals(".") || entries[i].equals("..")){
            }else{
               suffix = entries[i];
               i=entries.length+2; 
            }
        }
        main.append(suffix).append("\\");
        // Only getCssPic2.php requests get a file part appended; any other page resolves to the
        // download subdirectory itself.
        if(page.contains("getCssPic2.php")){
            if(page.contains("aicon")){
                // Splitting on "=" takes the text after the first "=", so
                // "getCssPic2.php?aicon=a.png" gives ...\acc\1\cdx\a.png. A page with no "="
                // throws ArrayIndexOutOfBoundsException.
                filename = pattern.split(page);
                path2 = "acc\\1" + "\\cdx\\" + filename[1];
                main.append(path2);
            }else if(page.contains("oicon")){
                filename = pattern.split(page);
                path2 = "org\\" + "cdx\\" + filename[1];
                main.append(path2);
            }else if(page.contains("uicon")){
                filename = pattern.split(page);
                // User icons reuse the download subdirectory name as the user folder.
                path2 = "usr\\" + suffix + "\\cdx\\" + filename[1];
                main.append(path2);
            }else{
                filename = pattern.split(page);
                path2 = "valnevio\\" + "cdx\\" + filename[1];
                main.append(path2);
            }
        }
        return main.toString();
    }


}
