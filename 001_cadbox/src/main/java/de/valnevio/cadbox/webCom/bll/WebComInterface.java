/*
 * Declares the operations every server communicator provides: set-up (init, setServerName), the
 * login, where loginPrep builds the form pairs that loginRequest sends, decoding of replies,
 * organisation change, and later requests whose pairs createPosts builds. WebComunicator shows the
 * call order the methods expect: connectToServer must run before initConfig, which reads the
 * stored login reply.
 */
package de.valnevio.cadbox.webCom.bll;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.apache.http.NameValuePair;

/**
 * What a communicator with the licence/web server offers; AbstractWebCom holds the shared part.
 */
public interface WebComInterface {

    void init(boolean stayLoggedIn, String server);

    String[] decodeResponseText(String response);

    void resetOrgChange();

    void setServerName(String server);

    void setOrgChange(String aid, String oid);

    String[] getConfig(String[] data);

    String getUserApps(String[] data);

    String getFavs(String[] data);

    String[] decodeInit(String response, String page);

    String[] loginRequest(URL url, List<NameValuePair> data, String page);

    List<NameValuePair> loginPrep(String login, String password, String page) throws UnsupportedEncodingException;

    ArrayList<NameValuePair> createPosts(String[] postKeys, String[] postValue, String page) throws UnsupportedEncodingException, InterruptedException, ExecutionException;

    void setListid(String id);

    String[] connectToServer(String login, String password, String page);

    String connect(String login, String password, String page);

    String[] initConfig();

    String initUserApps();

    String connectWithPost(String[] postKeys, String[] postValue, String page);
}
