package de.valnevio.cadbox.mdlprc.ui;

/**
 * Declares a reporter: write text, start named report lines, name, close.
 */
public interface reporterInterface {
    public void write(String what);
    public void newReportLine(String reportName);
    public String getReporterName();
    public void close();

}
