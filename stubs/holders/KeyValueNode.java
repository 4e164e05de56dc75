// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package holders;

public class KeyValueNode {
    public Object next;
    public Object value;
    public Object name;

    public KeyValueNode(int kind) {
    }
}
