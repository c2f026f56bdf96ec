// Stand-in for Creo's J-Link: a registered PDM server with its workspace; its data actions go to the journal.
package com.ptc.pfc.pfcServer;

import com.ptc.cipjava.stringseq;
import com.ptc.pfc.pfcModel.Model;

import de.valnevio.cadbox.stubs.cadhost.Host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Server {

    private final String alias;
    private final String location;
    private volatile String workspace;

    public Server(String alias, String location, String workspace) {
        this.alias = alias;
        this.location = location;
        this.workspace = workspace;
    }

    public void Activate() {
        Host.server = this;
    }

    public void CheckinObjects(Model m, CheckinOptions options) {
        Host.journal("CheckinObjects", alias, m.GetFileName());
    }

    public void CheckoutMultipleObjects(stringseq files, boolean update, CheckoutOptions o) {
        List<Object> call = new ArrayList<>(Arrays.<Object>asList("CheckoutMultipleObjects", alias, update, o.dependency, o.download, o.instances));
        for (int i = 0; i < files.getarraysize(); i++) {
            call.add(files.get(i));
        }
        Host.journal(call.toArray());
    }

    public void CheckoutObjects(Model m, String file, boolean update, CheckoutOptions o) {
        Host.journal("CheckoutObjects", alias, m.GetFileName(), update, o.dependency, o.download, o.instances);
    }

    public void DeleteWorkspace(String name) {
        Host.journal("DeleteWorkspace", alias, name);
    }

    public String GetActiveWorkspace() {
        return workspace;
    }

    public String GetAlias() {
        return alias;
    }

    /**
     * Always empty here, where Creo returns the server's class name.
     */
    public String GetClass() {
        return "";
    }

    public String GetLocation() {
        return location;
    }

    /**
     * Also empty, where Creo returns the server's version.
     */
    public String GetVersion() {
        return "";
    }

    /**
     * Journals only the alias, not the file names, and removes nothing, unlike Creo.
     */
    public void RemoveObjects(stringseq files) {
        Host.journal("RemoveObjects", alias);
    }

    public void SetActiveWorkspace(String name) {
        workspace = name;
    }

    public void UndoCheckout(Model m) {
        Host.journal("UndoCheckout", alias, m.GetFileName());
    }

    public void UploadObjectsWithOptions(Model m, UploadOptions o) {
        Host.journal("UploadObjectsWithOptions", alias, m.GetFileName(), o.folder, o.autoresolve);
    }
}
