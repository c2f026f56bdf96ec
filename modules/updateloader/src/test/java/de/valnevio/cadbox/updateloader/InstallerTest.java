/*
 * Checks the module's start-up update. moduleJar packs target/classes and a given update.zip into
 * a jar and loads this package's classes from it first, so the Installer it creates finds that zip
 * as its bundled resource. restored() unpacks the zip into the netbeans.user folder and leaves a
 * marker for the version. A second restored() with the marker present unpacks nothing.
 */
package de.valnevio.cadbox.updateloader;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openide.modules.ModuleInstall;
import org.openide.util.SharedClassObject;

class InstallerTest {

    @TempDir
    Path tmp;

    /** The module jar as the platform loads it: its classes and the bundled update.zip. */
    private ClassLoader moduleJar(byte[] update) throws Exception {
        // target/classes is resolved against the working folder, so the test must run from the
        // module folder.
        Path classes = Path.of("target/classes"), jar = tmp.resolve("updateloader.jar");
        try (OutputStream out = Files.newOutputStream(jar); ZipOutputStream zip = new ZipOutputStream(out);
             Stream<Path> files = Files.walk(classes)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                zip.putNextEntry(new ZipEntry(classes.relativize(p).toString()));
                zip.write(Files.readAllBytes(p));
            }
            zip.putNextEntry(new ZipEntry("de/valnevio/cadbox/updateloader/data/update.zip"));
            zip.write(update);
        }
        // Child-first for this package only: its classes are defined from the jar rather than
        // taken from the parent, and resources are looked up in the jar before the parent.
        return new URLClassLoader(new URL[]{jar.toUri().toURL()}, getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.startsWith("de.valnevio.cadbox.updateloader")) {
                    return super.loadClass(name, resolve);
                }
                // Takes the same lock ClassLoader uses, and findLoadedClass keeps a class from
                // being defined twice, which would throw LinkageError.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> c = findLoadedClass(name);
                    return c != null ? c : findClass(name);
                }
            }

            @Override
            public URL getResource(String name) {
                URL u = findResource(name);
                return u != null ? u : super.getResource(name);
            }
        };
    }

    @Test
    void bundledUpdateIsAppliedOncePerVersion() throws Exception {
        String user = tmp + "/u";
        System.setProperty("netbeans.user", user);
        ByteArrayOutputStream update = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(update)) {
            zip.putNextEntry(new ZipEntry("config/hello.txt"));
            zip.write("hello".getBytes());
        }
        // Installer.class is the test's own copy and serves only for its name; findObject with
        // true creates the singleton of the jar's class.
        ModuleInstall installer = SharedClassObject.findObject(
                moduleJar(update.toByteArray()).loadClass(Installer.class.getName()).asSubclass(ModuleInstall.class), true);
        File applied = new File(user, "config/hello.txt"), started = new File(user + "\\var\\upd");

        installer.restored();
        // Unpacking may end after restored() returns, so this polls for at most 100 × 100 ms = 10
        // s.
        for (int i = 0; i < 100 && !applied.exists(); i++) {
            Thread.sleep(100);
        }
        assertEquals(List.of("hello"), Files.readAllLines(applied.toPath()));
        // no module info in a plain JVM: the version stays at the Installer's default
        assertTrue(new File(user + "\\var\\1.0.2.upd").exists());

        // next start of the same version: the marker stops it
        applied.delete();
        started.delete();
        installer.restored();
        Thread.sleep(1000);
        assertFalse(applied.exists());
        assertFalse(started.exists());
    }
}
