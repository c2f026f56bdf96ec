/*
 * Action listener that reads the bundled changelog text and shows it in a plain message dialog
 * whose only button is labelled from a license resource bundle.
 */
package de.valnevio.cadbox.updateloader.bll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ResourceBundle;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.Exceptions;

public final class ShowChangeLog implements ActionListener
{
  public ShowChangeLog()
  {
  }

  @Override
  public void actionPerformed( ActionEvent e )
  {
    StringBuilder inhalt = new StringBuilder();
    try
    {
      try( InputStream is = getClass().getResourceAsStream( "/de/valnevio/cadbox/updateloader/data/changelog.txt" ) )
      {
        try( InputStreamReader isr = new InputStreamReader( is ) )
        {
          try( BufferedReader br = new BufferedReader( isr ) )
          {
            String line;
            while( ( line = br.readLine() ) != null )
            {
              // readLine strips line endings and nothing is appended between lines, so they run
              // together in the dialog.
              inhalt.append( line );
            }
          }
        }
      }

      NotifyDescriptor d
              = new NotifyDescriptor.Message( inhalt.toString() );
      // Replacing the options leaves this single button.
      d.setOptions( new Object[]
      {
        ResourceBundle.getBundle( "de/valnevio/cadbox/license/Bundle" ).getString( "OK" )
      } );
      // Konfiguriere den Typ der Nachricht
      d.setMessageType( NotifyDescriptor.PLAIN_MESSAGE );
      // Zeigt die Nachricht an
      DialogDisplayer.getDefault().notify( d );
    }
    catch( IOException ex )
    {
      // On a read error the dialog is not shown and the exception is only reported.
      Exceptions.printStackTrace( ex );
    }
  }
}
