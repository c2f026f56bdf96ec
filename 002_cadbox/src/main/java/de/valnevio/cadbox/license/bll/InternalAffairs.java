/*
 * Collects hardware identifiers of the host: a drive serial number, the baseboard serial, the
 * first processor's ID and a SHA-512 hash over the network interfaces' hardware addresses. The
 * three Windows identifiers come from a small VBScript written to a temp file, run with cscript,
 * with all of its standard output concatenated. Such an identifier is empty when the script cannot
 * run or prints nothing. The constructor's method string decides which identifier call() returns,
 * so each lookup can run as a Callable, for example on an executor.
 */
package de.valnevio.cadbox.license.bll;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.concurrent.Callable;

import org.openide.util.Exceptions;

/**
 *
 * Geekecke Klasse um an alle erdenklichen Informationen eines Systems ran zu
 * kommen.
 *
 *
 */
public class InternalAffairs implements Callable<String> {
    /**
     * Selector that call() compares case-insensitively against Mac, MbSn, HddSn and ProzId.
     */
    private String method;

    public InternalAffairs(String method) {
        this.method = method;
    }

    /**
     * Fast identisch mit getMotherboardSN - allerdings auch auf Laufwerke
     * anwendbar
     *
     * @param drive
     *
     * @return SerialNumber des Laufwerks
     */
    private static String getSerialNumber(String drive) {
        // Output lines are joined with no separator and trimmed on return; an IOException is
        // swallowed, leaving whatever was read so far.
        String serial_number = "";

        try {
            File file = File.createTempFile("lic", ".vbs");
            // deleteOnExit removes the script only at JVM shutdown, so each call leaves one temp
            // file until then.
            file.deleteOnExit();

            StringBuilder vbs = new StringBuilder();

            try (FileWriter fw = new FileWriter(file)) {
                vbs.append("Set objFSO = CreateObject(\"Scripting.FileSystemObject\")\n");
                vbs.append("Set colDrives = objFSO.Drives\n");
                // The drive argument is inserted verbatim into the script, e.g. "C" makes it look
                // up drive C in the Drives collection.
                vbs.append("Set objDrive = colDrives.item(\"").append(drive).append("\")\n");
                vbs.append("Wscript.Echo objDrive.SerialNumber");
                fw.write(vbs.toString());
            }

            // Only standard output is read and nothing waits for the process, so a script that
            // prints nothing yields an empty string.
            Process p = Runtime.getRuntime().exec("cscript //NoLogo " + file.getPath());

            try (BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line;
                while ((line = input.readLine()) != null) {
                    serial_number += line;
                }
            }

        } catch (IOException ex) {
        }

        return serial_number.trim();
    }

    public static String getMotherboardSN() {
        String result = "";
        try {
            File file = File.createTempFile("lic", ".vbs");
            file.deleteOnExit();
            StringBuilder vbs = new StringBuilder();

            try (FileWriter fw = new FileWriter(file)) {
                vbs.append("Set objWMIService = GetObject(\"winmgmts:\\\\.\\root\\cimv2\")\n");
                vbs.append("Set colItems = objWMIService.ExecQuery _ \n");
                vbs.append("   (\"Select * from Win32_BaseBoard\") \n");
                vbs.append("For Each objItem in colItems \n");
                vbs.append("    Wscript.Echo objItem.SerialNumber \n");
                // Leaves the loop after the first baseboard, so only one serial reaches the
                // output.
                vbs.append("    exit for  ' do the first cpu only! \n");
                vbs.append("Next \n");

                fw.write(vbs.toString());
            }
            Process p = Runtime.getRuntime().exec("cscript //NoLogo " + file.getPath());

            try (BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line;
                while ((line = input.readLine()) != null) {
                    result += line;
                }
            }
        } catch (IOException ioe) {
            // Unlike getSerialNumber, I/O failures here are printed before the possibly partial
            // result is returned.
            ioe.printStackTrace();
        }
        return result.trim();
    }

    public static String getCpuId() {

        String result = "";
        try {
            File file = File.createTempFile("lic", ".vbs");
            file.deleteOnExit();          

            StringBuilder vbs = new StringBuilder();

            try (FileWriter fw = new FileWriter(file)) {
                vbs.append("Set objWMIService = GetObject(\"winmgmts:\\\\.\\root\\cimv2\")\n");
                vbs.append("Set colItems = objWMIService.ExecQuery _ \n");
                vbs.append("   (\"Select * from Win32_Processor\") \n");
                vbs.append("For Each objItem in colItems \n");
                vbs.append("    Wscript.Echo objItem.ProcessorId \n");
                vbs.append("    exit for  ' do the first cpu only! \n");     
                vbs.append("Next \n");
                fw.write(vbs.toString());
            }      
            Process p = Runtime.getRuntime().exec("cscript //NoLogo " + file.getPath());
            try (BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                String line;
                while ((line = input.readLine()) != null) {
                    result += line;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return result.trim();
    }

    /**
     * Builds text like "eth0: 00-1A-2B-3C-4D-5E " for every address of every interface with a
     * non-empty hardware address, in enumeration order, and returns its SHA-512 digest as hex. Any
     * change to this format, to the order or to the hex encoding changes the value for every host.
     */
    public static String getMacAddress() throws SocketException {
        String macString = "";
        String macEncrypted = "";
        MessageDigest md5;
        try {
            Enumeration interfaces = NetworkInterface.getNetworkInterfaces();

            while (interfaces.hasMoreElements()) {
                NetworkInterface nextIface = (NetworkInterface) interfaces.nextElement();
                String name = nextIface.getName();
                Enumeration addresses = nextIface.getInetAddresses();

                while (addresses.hasMoreElements()) {
                    InetAddress ip = (InetAddress) addresses.nextElement();
                    // The interface is looked up again for each address, so an interface with two
                    // addresses adds its name and MAC twice.
                    NetworkInterface macInt = NetworkInterface.getByInetAddress(ip);

               byte[] macI = macInt.getHardwareAddress();
                if (macI != null) {
                    if (macI.length > 0) {
                        macString += name + ": ";
                        for (int i = 0; i < macI.length; i++) {
                            macString += String.format((i == 0 ? "" : "-") + "%02X", macI[i]);
                        }
                        macString += " ";
                    }
                }

            }
        }

        // With no usable hardware address the digest of the empty string is still produced, so the
        // result is empty only if the algorithm is unavailable.
        md5 = MessageDigest.getInstance("SHA-512");
        md5.reset();
        md5.update(macString.getBytes());

        byte[] b = md5.digest();
        StringBuilder hexString = new StringBuilder();

        for (byte b1 : b) {
            // Bytes are written without zero padding, so 0x0A becomes "a" rather than "0a"; the
            // 64-byte digest gives 64 to 128 characters.
            hexString.append(Integer.toHexString(0xFF & b1));
        }

        macEncrypted = hexString.toString();
    } catch (NoSuchAlgorithmException ex) {
        Exceptions.printStackTrace(ex);
    }

    return macEncrypted;
}

@Override
public String call() throws SocketException {
    String ret = null;
    // HddSn always reads drive C. A selector matching none of the four names returns null, and a
    // SocketException from interface enumeration passes on to the caller, e.g. wrapped in an
    // ExecutionException from a Future.
    if (method.equalsIgnoreCase("Mac")) {
        ret = getMacAddress();
    } else if (method.equalsIgnoreCase("MbSn")) {
        ret = getMotherboardSN();
    } else if (method.equalsIgnoreCase("HddSn")) {
        ret = getSerialNumber("C");
    } else if (method.equalsIgnoreCase("ProzId")) {
        ret = getCpuId();
    }
    return ret;
}

}
