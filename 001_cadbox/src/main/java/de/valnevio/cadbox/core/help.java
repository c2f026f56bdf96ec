/*
 * Copies a help page from the classpath into the temp folder and asks the desktop to open that
 * copy in a browser.
 */
package de.valnevio.cadbox.core;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.openide.util.Exceptions;

/**
 * Opens a help page shipped in this module (docs/<page>) in the browser.
 */
public class help {

    public static void open(String htmlPage) {
        // Resolved relative to this class's package, so pages must sit in a docs folder next to
        // help.class.
        try (InputStream in = help.class.getResourceAsStream("docs/" + htmlPage)) {
            if (in == null) {
                System.out.println("<CORE> help page not found: " + htmlPage);
                return;
            }
            // The page is copied under its own name, replacing an earlier copy. A name that
            // contains a folder fails unless that folder already exists in the temp folder, and
            // the error is printed.
            File page = new File(System.getProperty("java.io.tmpdir"), htmlPage);
            Files.copy(in, page.toPath(), StandardCopyOption.REPLACE_EXISTING);
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(page.toURI());
            } else {
                System.out.println("<CORE> no browser to show " + page);
            }
        } catch (IOException ex) {
            Exceptions.printStackTrace(ex);
        }
    }
}
