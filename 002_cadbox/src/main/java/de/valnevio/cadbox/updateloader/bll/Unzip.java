package de.valnevio.cadbox.updateloader.bll;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.openide.util.Exceptions;

/**
 * Unpacks the update bundled in the updateloader module: step 1 takes update.zip out of the module
 * jar, step 2 unpacks it into the user directory.
 */
public class Unzip
{
  private static final String ENTRY = "de/valnevio/cadbox/updateloader/data/update.zip";

  /**
   * Step 1: writes the jar's update.zip under its entry path to the updates folder in var, then
   * the marker var\<version>.upd, so the update of this version is applied once.
   */
  public Unzip( String jarPath, String version )
  {
    String user = System.getProperty( "netbeans.user" );
    try( ZipFile zip = new ZipFile( jarPath ) )
    {
      // The marker on the next line is created only after the copy returns, so an IOException
      // during the copy leaves no marker behind.
      extract( zip, zip.getEntry( ENTRY ), new File( user + "\\var\\updates\\" + ENTRY.replace( '/', '\\' ) ) );
      // createNewFile leaves an existing marker untouched and just returns false.
      new File( user + "\\var\\" + version + ".upd" ).createNewFile();
    }
    catch( IOException ex )
    {
      Exceptions.printStackTrace( ex );
    }
  }

  /**
   * Step 2: unpacks every file of the update into the user directory.
   */
  public Unzip( String zipPath )
  {
    try( ZipFile zip = new ZipFile( zipPath ) )
    {
      for( Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); )
      {
        ZipEntry entry = e.nextElement();
        // Directory entries are skipped because extract creates each file's parent folders itself.
        if( !entry.isDirectory() )
        {
          extract( zip, entry, new File( System.getProperty( "netbeans.user" ), entry.getName() ) );
        }
      }
    }
    catch( IOException ex )
    {
      Exceptions.printStackTrace( ex );
    }
  }

  private static void extract( ZipFile zip, ZipEntry entry, File file ) throws IOException
  {
    // getAbsoluteFile keeps getParentFile non-null even for a bare relative name; mkdirs does
    // nothing when the folders already exist.
    file.getAbsoluteFile().getParentFile().mkdirs();
    try( InputStream is = zip.getInputStream( entry ) )
    {
      // REPLACE_EXISTING lets a rerun overwrite files left by an earlier update.
      Files.copy( is, file.toPath(), StandardCopyOption.REPLACE_EXISTING );
    }
  }
}
