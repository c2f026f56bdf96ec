/*
 * Checks that a pending account and organisation choice stored in reregister.bin reaches the next
 * login form. Creating the communicator must consume the file. loginPrep must then send aid, oid
 * and clientId in encoded form, which the test decodes with the webCom Crypt before comparing.
 */
package de.valnevio.cadbox.configMan.bll;

import de.valnevio.cadbox.webCom.bll.AbstractWebCom;
import de.valnevio.cadbox.webCom.bll.WebComunicator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

/** Job 53: the account/organisation chosen in ChangeAccount reaches the next login. */
class ReregisterTest {

    @TempDir
    Path dir;

    @Test
    void theChoiceWrittenAtChangeIsSentWithTheNextLogin() throws Exception {
        String user = dir.resolve("nb").toString();
        System.setProperty("netbeans.user", user);
        // written as ChangeAccount / ChangeOrganisation write them; login.txt keeps the session
        Files.writeString(Path.of(user + "\\var\\login.txt"), new Crypt().encodeString("77"));
        // The stored value joins account 3938 and organisation 5399 with the separator shown;
        // after decoding, aid and oid must be exactly those two numbers.
        Files.writeString(Path.of(user + "\\var\\reregister.bin"), new Crypt().encodeString(3938 + "__valnevio__" + 5399));

        // Creating the communicator is what must read and delete reregister.bin, so this has to be
        // the first getInstance in the JVM, since an existing instance skips init.
        AbstractWebCom com = WebComunicator.getInstance(true, "localhost");
        assertFalse(new File(user + "\\var\\reregister.bin").exists());
        Map<String, String> sent = new HashMap<>();
        // An empty login and password suffice because only the aid, oid and clientId pairs are
        // checked; every value is decoded before it goes into the map.
        for (NameValuePair p : com.loginPrep("", "", "clientConnect.php")) {
            sent.put(p.getName(), new de.valnevio.cadbox.webCom.bll.Crypt().decodeString(p.getValue(), "KEY_PLACEHOLDER1", "IV_PLACEHOLDER16"));
        }
        assertEquals("3938", sent.get("aid"));
        assertEquals("5399", sent.get("oid"));
        assertEquals("77", sent.get("clientId"));
    }
}
