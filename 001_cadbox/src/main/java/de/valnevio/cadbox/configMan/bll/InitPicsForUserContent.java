/*
 * Wraps one WebConector.getImage download for a page, so that ConfigInitialisation can fetch
 * several icons in parallel through an executor.
 */
package de.valnevio.cadbox.configMan.bll;

import de.valnevio.cadbox.webCom.WebConector;

import java.util.concurrent.Callable;

import javax.swing.ImageIcon;

public class InitPicsForUserContent implements Callable<ImageIcon> {

    private final String page;

    public InitPicsForUserContent(String page) {
        this.page = page;
    }

    public ImageIcon call() {
        return WebConector.getInstance().getImage(page);
    }
}
