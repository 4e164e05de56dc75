// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package formatting;

import holders.KeyValueNode;

public final class UnconditionalNode extends KeyValueNode {
    public UnconditionalNode(int kind) {
        super(kind);
    }
}
