// Stand-in for Creo's J-Link: type, name, version and folder of a model. The folder splits at its first ':'
// into device and path, so that device + ":" + path gives it back.
package com.ptc.pfc.pfcModel;

import de.valnevio.cadbox.stubs.cadhost.Host;

public class ModelDescriptor {

    final ModelType type;
    final String name;
    final int version;
    final String dir;
    String generic;

    public ModelDescriptor(ModelType type, String name, int version, String dir) {
        this.type = type;
        this.name = name;
        this.version = version;
        this.dir = dir.isEmpty() || dir.endsWith("/") || dir.endsWith("\\") ? dir : dir + "/";
    }

    public String GetDevice() {
        int i = dir.indexOf(':');
        return i < 0 ? "" : dir.substring(0, i);
    }

    public String GetExtension() {
        return Host.ext(type);
    }

    public String GetFileName() {
        return name + "." + GetExtension();
    }

    public int GetFileVersion() {
        return version;
    }

    public String GetInstanceName() {
        return generic == null ? null : name;
    }

    public String GetPath() {
        return dir.substring(dir.indexOf(':') + 1);
    }

    public ModelType GetType() {
        return type;
    }
}
