// Stand-in for at.jta.Key of the Windows registry library (not available here): an opened key.
package at.jta;

public class Key {

    final String path;

    Key(String path) {
        this.path = path;
    }
}
