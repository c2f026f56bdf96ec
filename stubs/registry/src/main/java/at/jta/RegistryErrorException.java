// Stand-in for at.jta.RegistryErrorException of the Windows registry library (not available here):
// the error a registry read reports.
package at.jta;

public class RegistryErrorException extends Exception {

    public RegistryErrorException(String message) {
        super(message);
    }
}
