/*
 * Extracts every entry of a zip file into the folder that holds the zip. All the work happens in
 * the constructor, so creating an Unzip is the unpack call. Entries are written one at a time, and
 * missing folders are created on the way.
 */
package de.valnevio.cadbox.configMan.bll;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks a zip (the offline package var\test3.zip) into the folder that holds it.
 */
public class Unzip {

    public Unzip(String zipPath) {
        String folder = zipPath.substring(0, zipPath.lastIndexOf('\\') + 1);
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Zip entry names use forward slashes; they are turned into backslashes so they
                // match the backslash-style folder prefix.
                java.io.File target = new java.io.File(folder + entry.getName().replace('/', '\\'));
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                if (target.getParentFile() != null) {
                    target.getParentFile().mkdirs();
                }
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    in.transferTo(out);
                }
            }
        } catch (IOException e) {
            // Any read or write failure stops the whole unpack at that entry. Entries written
            // before it stay on disk, and the caller is not told.
            System.out.println("<CONFIGMAN> unzip " + zipPath + ": " + e);
        }
    }
}
