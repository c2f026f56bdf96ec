/*
 * Implements the HTTPS exchange for the shared communicator. connectToServer sends the login form
 * and keeps the split reply in loginData, which initConfig later reads. post reuses loginRequest
 * for any other page, with form pairs from createPosts. Failures are printed and turned into an
 * empty array or null rather than thrown, so callers must check for those.
 */
package de.valnevio.cadbox.webCom.bll;

import java.io.IOException;
import java.net.URL;
import java.util.concurrent.ExecutionException;

/**
 * Talks to the licence/web server over HTTPS (through a proxy when WebComProxy set one): the login
 * on clientConnect.php, whose reply also carries the configuration, the user apps and the POSTs.
 */
public class WebComunicator extends AbstractWebCom {

    /**
     * Reply of the last login attempt; null before any login or after a failed one, and initConfig
     * passes it to getConfig as it is.
     */
    private String[] loginData;

    /**
     * Returns null until one of the creating getInstance methods has run.
     */
    public static AbstractWebCom getInstance() {
        return instance;
    }

    /**
     * Later calls return the existing instance, whether it was made here or by WebComProxy, and
     * ignore stayLoggedIn and server.
     */
    public static AbstractWebCom getInstance(boolean stayLoggedIn, String server) {
        if (instance == null) {
            instance = new WebComunicator();
            instance.init(stayLoggedIn, server);
        }
        return instance;
    }

    @Override
    public String[] connectToServer(String login, String password, String page) {
        try {
            // page is appended as a path to the server's HTTPS root. MalformedURLException and
            // UnsupportedEncodingException from loginPrep are both IOExceptions, so one catch
            // covers building the URL, building the form and sending the request.
            loginData = loginRequest(new URL("https://" + server + "/" + page), loginPrep(login, password, page), page);
        } catch (IOException e) {
            e.printStackTrace();
            loginData = null;
        }
        if (loginData == null) {
            return new String[0];
        }
        // email is set only after a non-null reply, so a failed login keeps the previous value.
        email = login;
        return loginData;
    }

    @Override
    public String connect(String login, String password, String page) {
        // An empty array marks a failed login, which connect maps to null.
        String[] ret = connectToServer(login, password, page);
        // the last part of a reply is the server's plain message
        return ret.length == 0 ? null : ret[ret.length - 1];
    }

    @Override
    public String[] initConfig() {
        // Valid only after connectToServer; it reuses that reply instead of asking the server
        // again.
        return getConfig(loginData);
    }

    @Override
    public String initUserApps() {
        // Posts with no keys or values to getUserApps.php; a failed post hands null on to
        // getUserApps.
        return getUserApps(post(null, null, "getUserApps.php"));
    }

    @Override
    public String connectWithPost(String[] postKeys, String[] postValue, String page) {
        String[] ret = post(postKeys, postValue, page);
        // Joins the reply parts with <br>, e.g. parts a and b give a<br>b; null still marks a
        // failed request.
        return ret == null ? null : String.join("<br>", ret);
    }

    private String[] post(String[] postKeys, String[] postValue, String page) {
        try {
            return loginRequest(new URL("https://" + server + "/" + page), createPosts(postKeys, postValue, page), page);
        } catch (IOException | InterruptedException | ExecutionException e) {
            e.printStackTrace();
            return null;
        }
    }
}
