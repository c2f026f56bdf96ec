/*
 * Builds the single shared communicator for a connection through a proxy. getInstance parses the
 * port, stores host, type, user data and the HttpHost, and chooses NTLM or basic credentials. Only
 * then does it run init and publish the instance. Once any communicator exists, later calls return
 * it unchanged and ignore their arguments, even a different proxy.
 */
package de.valnevio.cadbox.webCom.bll;

import org.apache.http.HttpHost;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.NTCredentials;
import org.apache.http.auth.UsernamePasswordCredentials;

/**
 * The communicator for a connection through a proxy (host, port, type; user and password, NTLM or
 * basic, when given). An unusable proxy setting gives null.
 */
public class WebComProxy extends WebComunicator {

    public static AbstractWebCom getInstance(boolean stayLoggedIn, String server, String proxyHost, String proxyPort, String proxyType, String user, String password, Boolean ntlm) {
        if (instance == null) {
            WebComProxy com = new WebComProxy();
            try {
                // trim accepts blanks around the port, e.g. " 8080 " gives 8080; anything
                // non-numeric returns null before instance is set, so a later call can try again.
                com.port = Integer.parseInt(proxyPort.trim());
            } catch (NumberFormatException e) {
                System.out.println("<WEBCOM> proxy port not usable: " + proxyPort);
                return null;
            }
            com.srv = proxyHost;
            com.type = proxyType;
            com.username = user;
            com.password = password;
            com.NTLM = ntlm;
            com.proxy = new HttpHost(proxyHost, com.port);
            // Credentials are set only when a user is given. Boolean.TRUE.equals treats a null
            // ntlm like false and picks basic credentials; the NTLM ones get an empty workstation
            // and domain.
            if (user != null) {
                com.authScope = new AuthScope(proxyHost, com.port);
                com.creds = Boolean.TRUE.equals(ntlm) ? new NTCredentials(user, password, "", "") : new UsernamePasswordCredentials(user, password);
            }
            // init runs before the assignment, so instance becomes non-null only for a fully
            // set-up object.
            com.init(stayLoggedIn, server);
            instance = com;
        }
        return instance;
    }
}
