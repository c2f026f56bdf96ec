/*
 * Runs independent connection checks against the host of the shared communicator, each printing or
 * returning one outcome line so that one failure does not stop the others. The host is read once,
 * at construction. An instance built before any communicator exists therefore keeps null. The
 * HTTPS checks share two helpers: open fixes the URL, both timeouts and the optional User-Agent,
 * and request adds an optional body and turns the reply into text. testHttps3 is the only check
 * that goes through the Apache client instead.
 */
package de.valnevio.cadbox.webCom.bll;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.ProxySelector;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Connection diagnostics for support: network, DNS, socket, proxy, HTTPS, HTML and POST tests
 * against the server of the current communicator, printed to the log.
 */
public class VerbindungCheck {

    /**
     * Milliseconds. Used for the socket connect in testSocket and as both the connect and read
     * timeout of every connection made by open; testHttps3 does not use it.
     */
    private static final int TIMEOUT = 10000;
    /**
     * Copied once from the shared communicator, so a later change of its server is not seen here,
     * and with no communicator yet this stays null.
     */
    private final String server = AbstractWebCom.instance == null ? null : AbstractWebCom.instance.server;

    /**
     * Prints each local interface with its up state and addresses; getNetworkInterfaces throws
     * SocketException, an IOException, which ends the loop with one failure line.
     */
    public void testNetworkInterfaces() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                System.out.println(ni.getName() + " up=" + ni.isUp() + " " + Collections.list(ni.getInetAddresses()));
            }
        } catch (IOException e) {
            System.out.println("failed: " + e);
        }
    }

    public void showProperties() {
        // Prints the proxy-related system properties as they are now; an unset one prints as null,
        // which tells it apart from an empty value.
        for (String key : new String[]{"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort", "socksProxyHost", "socksProxyPort", "java.net.useSystemProxies", "netbeans.system_http_proxy"}) {
            System.out.println(key + " = " + System.getProperty(key));
        }
    }

    /**
     * Resolves the host to one address, the first the resolver gives; an unknown host raises
     * UnknownHostException, caught here as an IOException.
     */
    public String testDns() {
        try {
            return server + " -> " + InetAddress.getByName(server).getHostAddress();
        } catch (IOException e) {
            return "failed: " + e;
        }
    }

    /**
     * Checks only that a TCP connection to port 443 opens within TIMEOUT; no TLS or HTTP is
     * spoken, and try-with-resources closes the socket at once.
     */
    public String testSocket() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(server, 443), TIMEOUT);
            return "OK";
        } catch (IOException | IllegalArgumentException e) {
            return "failed: " + e;
        }
    }

    /**
     * Shows which proxies the JVM's default selector would pick for the server's HTTPS root,
     * without opening any connection.
     */
    public void usingProxy(boolean useAgent, String agent) {
        try {
            System.out.println("Proxy: " + ProxySelector.getDefault().select(new URI("https://" + server + "/")));
        } catch (Exception e) {
            System.out.println("failed: " + e);
        }
    }

    /**
     * Connects first because usingProxy only tells whether a proxy was used once the connection is
     * actually made.
     */
    public void usingProxy2(boolean useAgent, String agent) {
        try {
            HttpURLConnection con = open(useAgent, agent);
            con.connect();
            System.out.println("Proxy used: " + con.usingProxy());
            con.disconnect();
        } catch (IOException e) {
            System.out.println("failed: " + e);
        }
    }

    public void testHttps(boolean useAgent, String agent) {
        try {
            // getResponseCode sends the GET and waits for the status line, so DNS, TLS and timeout
            // errors all surface here as the failure line.
            System.out.println("Response code: " + open(useAgent, agent).getResponseCode());
        } catch (IOException e) {
            System.out.println("failed: " + e);
        }
    }

    public void testHttps2(boolean useAgent, String agent) {
        // Same GET as testHttps, but through request with a null body, so nothing is written and
        // the reply body is printed with the code.
        System.out.println(request(null, useAgent, agent));
    }

    /**
     * Makes the same GET with the Apache client and its own settings, with no timeouts set; the
     * finally block shuts the connection manager down whether the request worked or not.
     */
    public void testHttps3(boolean useAgent, String agent) {
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            HttpGet get = new HttpGet("https://" + server + "/");
            if (useAgent) {
                get.setHeader("User-Agent", agent);
            }
            System.out.println(client.execute(get).getStatusLine());
        } catch (IOException | IllegalArgumentException e) {
            System.out.println("failed: " + e);
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * A minimal form-style POST with a single field.
     */
    public void testPostRequests(boolean useAgent, String agent) {
        System.out.println(request("test=test", useAgent, agent));
    }

    public void checkPost(boolean useAgent, String agent) {
        // Builds a larger body, count=100 followed by 100 pairs field0=0 through field99=99, so it
        // ends with &field99=99.
        StringBuilder body = new StringBuilder("count=100");
        for (int i = 0; i < 100; i++) {
            body.append("&field").append(i).append('=').append(i);
        }
        System.out.println(request(body.toString(), useAgent, agent));
    }

    public void testeCrypt(boolean useAgent, String agent) {
        // Posts the second element of the Encrypter result, URL-encoded as UTF-8 so that
        // characters such as + or = in it reach the form field unchanged.
        String value = new Encrypter("test", 0).call()[1];
        System.out.println(request("crypt=" + URLEncoder.encode(value, StandardCharsets.UTF_8), useAgent, agent));
    }

    /**
     * Only builds and configures the connection; nothing goes over the network until connect,
     * getResponseCode or a stream is requested. Without useAgent the platform's default User-Agent
     * is sent.
     */
    private HttpURLConnection open(boolean useAgent, String agent) throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL("https://" + server + "/").openConnection();
        con.setConnectTimeout(TIMEOUT);
        con.setReadTimeout(TIMEOUT);
        if (useAgent) {
            con.setRequestProperty("User-Agent", agent);
        }
        return con;
    }

    /**
     * Returns the status code and body as one line, or a failure line. A body turns the request
     * into a POST via setDoOutput and must be written before getResponseCode sends the request. A
     * status of 400 or more makes getInputStream throw, so such replies appear as failure lines.
     */
    private String request(String body, boolean useAgent, String agent) {
        try {
            HttpURLConnection con = open(useAgent, agent);
            if (body != null) {
                con.setDoOutput(true);
                con.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            return con.getResponseCode() + " " + new String(con.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "failed: " + e;
        }
    }
}
