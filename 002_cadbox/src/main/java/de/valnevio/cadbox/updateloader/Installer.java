package de.valnevio.cadbox.updateloader;

import de.valnevio.cadbox.updateloader.bll.Unzip;

import java.io.File;
import java.io.IOException;
import java.util.Collection;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.modules.ModuleInfo;
import org.openide.modules.ModuleInstall;
import org.openide.util.Lookup;

public class Installer extends ModuleInstall
{
  /**
   * Null when the zip is not packaged, in which case restored starts nothing.
   */
  private final String update = getClass().getResource( "/de/valnevio/cadbox/updateloader/data/update.zip" ) == null ? null : getClass().getResource( "/de/valnevio/cadbox/updateloader/data/update.zip" ).getPath();
  private final String unzipped = System.getProperty( "netbeans.user" ) + "\\var\\updates\\de\\valnevio\\cadbox\\updateloader\\data\\update.zip";
  /**
   * Both paths come from the netbeans.user property, and unzipped lies inside dest, so deleting
   * dest also removes it.
   */
  private final String dest = System.getProperty( "netbeans.user" ) + "\\var\\updates\\";
  private String jar;
  /**
   * Fallback version, kept when getModuleVersion finds no matching module.
   */
  private String info = "1.0.2";

  public static final String MODULE_ID = "de.valnevio.cadbox.updateloader";

  @Override
  public void restored()
  {
    if( update != null )
    {
      // Runs off the calling thread so restored returns at once.
      new Thread( new Runnable()
      {
        public void run()
        {

          getModuleVersion();

          System.out.println();
          if( new File( System.getProperty( "netbeans.user" ) + "\\var\\" + info + ".upd" ).exists() )
          {
            return;
          }

          //***Erzeuge upd Datei***
          try
          {
            new File( System.getProperty( "netbeans.user" ) + "\\var\\upd" ).createNewFile();
          }
          catch( IOException e ){}

          new File( System.getProperty( "netbeans.user" ) + "\\var\\cache\\splash.png" ).delete();


          // Drops the "file:/" prefix (keeping the leading "/" of a Unix path) and the entry part,
          // and decodes spaces: "file:/C:/a%20b/x.jar!/d" becomes "C:/a b/x.jar".
          jar = update.substring( File.separatorChar == '\\' ? 6 : 5, update.indexOf( "!" ) ).replaceAll( "%20", " " );
          // The thread is not joined, so the message below prints before the update steps finish.
          Thread languageRunner = new Thread( new prepareUpdate() );
          languageRunner.start();
          System.out.println( "<UPDATELOADER> Update done!" );
        }
      } ).start();
    }
  }

  private class prepareUpdate implements Runnable
  {
    @Override
    public void run()
    {
      ProgressHandle p = ProgressHandleFactory.createHandle( "prepare updates" );
      p.start();
      try
      {
        p.switchToIndeterminate();

        p.progress( "Step 1" );
        new Unzip( jar, info );
        System.out.println( "<UPDATER> unzipping finished" );

        p.progress( "Step 2" );
        // This step uses the path filled by step 1, so the order matters.
        new Unzip( unzipped );
        System.out.println( "<UPDATER> moveing finished" );

        deleteTree( new File( dest ) );
        System.out.println( "<UPDATER> deleting finished" );

        p.progress( "Step 3" );
        System.out.println( "<UPDATER> finished" );

      }
      finally
      {
        p.finish();
      }
    }

    public void deleteTree( File path )
    {
      try
      {
        // listFiles returns null for a missing path, and the catch below then ends the call
        // without deleting anything.
        for( File f : path.listFiles() )
        {
          if( f.isDirectory() )
          {
            deleteTree( f );
          }
          // Children go first because File.delete fails on a non-empty directory.
          f.delete();
        }
        path.delete();
      }
      catch( NullPointerException e )
      {

      }
    }

  }

  public void getModuleVersion()
  {
    Collection<? extends ModuleInfo> all = Lookup.getDefault().lookupAll( ModuleInfo.class );
    for( ModuleInfo mi : all )
    {
      // A substring match, so any module whose code name contains MODULE_ID counts, and the last
      // match wins.
      if( mi.getCodeNameBase().contains( MODULE_ID ) )
      {
        System.out.println( "<UPDATELOADER>  Version: " + mi.getSpecificationVersion().toString() );
        info = mi.getSpecificationVersion().toString();
      }
    }
  }

}
