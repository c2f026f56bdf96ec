/*
 * Tests the choice of server name and the proxy authenticator: init keeps the name it is given,
 * setServerName replaces one old name with the current one, and the authenticator returns its user
 * name only for a proxy request and null for a server request.
 */
package de.valnevio.cadbox.webCom.bll;

import java.net.Authenticator.RequestorType;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The server name the requests go to, and who gets the proxy credentials. */
class AbstractWebComTest {

    @Test
    void onlyTheOldServerNameIsRenamed() {
        WebComunicator com = new WebComunicator();
        com.init(false, "smtp.example.com");
        assertEquals("smtp.example.com", com.server);
        com.setServerName("mp.example.com");
        assertEquals("cadbox.example.com", com.server);
    }

    @Test
    void proxyCredentialsGoToTheProxyAlone() {
        AbstractWebCom.ProxyAuthenticator auth = new AbstractWebCom.ProxyAuthenticator("user", "pwd".toCharArray());
        assertNull(auth.requestPasswordAuthenticationInstance("example.com", null, 443, "https", "site", "basic", null, RequestorType.SERVER));
        assertEquals("user", auth.requestPasswordAuthenticationInstance("proxy", null, 8080, "http", "proxy", "basic", null, RequestorType.PROXY).getUserName());
    }
}
