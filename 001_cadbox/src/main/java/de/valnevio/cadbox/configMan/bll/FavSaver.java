/*
 * Collects the favourites held by Configuration into one delimited string and posts it to
 * safeFavs.php on a new thread. Favourites sharing a "point" value are sent only once, in list
 * order. If a NullPointerException occurs while building, the literal "null" is posted instead.
 */
package de.valnevio.cadbox.configMan.bll;

import de.valnevio.cadbox.configMan.data.Configuration;
import de.valnevio.cadbox.webCom.WebConector;

import java.util.HashMap;
import java.util.Vector;

public class FavSaver {

    /**
     * Each favourite becomes "__entry__key__value__val" per key, closed by "__valnevio__"; key order
     * follows the HashMap.
     */
    public void safeFavs() {
        // Used as a set of "point" values already written; key and value are the same.
        HashMap<String, String> hm = new HashMap<String, String>(0);
        StringBuilder send = new StringBuilder();
        try {
            Configuration config = Configuration.getInstance();
            Vector<HashMap<String, String>> favs = config.getFavorites();
            for (int i = 0; i < favs.size(); i++) {
                HashMap<String, String> favMap = favs.get(i);
                Object[] keys = favMap.keySet().toArray();
                // Index of the "point" key in keys, or -1 when absent; favourites without it are
                // always sent.
                int key = -1;
                for (int g = 0; g < keys.length; g++) {

                    if (keys[g].toString().equals("point")) {
                        key = g;
                    }
                }

                // skip favorites whose "point" value was already sent
                if (key < 0 || !hm.containsKey(favMap.get(keys[key].toString()))) {
                    if (key >= 0) {
                        hm.put(favMap.get(keys[key].toString()), favMap.get(keys[key].toString()));
                    }
                    for (int j = 0; j < keys.length; j++) {
                        send.append("__entry__");
                        send.append(keys[j].toString()).append("__value__").append(favMap.get(keys[j].toString()));
                    }
                    send.append("__valnevio__");
                }
            }
            final String[] postKeys = {"favs"};
            final String[] postValue = {send.toString()};
            // Posting on its own thread returns at once, so the caller, such as module close, does
            // not wait; the response is only printed.
            Thread t = new Thread(new Runnable() {

                public void run() {
                    System.out.println(WebConector.getInstance().connectToServer2(postKeys, postValue, "safeFavs.php"));
                }
            });
            t.start();
        } catch (NullPointerException ex) {
            final String sendNull = "null";

            final String[] postKeys = {"favs"};
            final String[] postValue = {sendNull};
            Thread t = new Thread(new Runnable() {

                public void run() {
                    System.out.println(WebConector.getInstance().connectToServer2(postKeys, postValue, "safeFavs.php"));
                }
            });
            t.start();
        }

    }
}
