package de.valnevio.cadbox.mdlprc.ui;

/**
 * Declares report methods: titles, chosen reporter, reporter renaming and writeEmpty for an
 * intended model version.
 */
public interface reportInterface {

    public String getTitles();
    public String getChoosenReporter();
    public void changeReporterName(String newName, String oldName);
    public boolean writeEmpty(String intendedModelVersion);

}
