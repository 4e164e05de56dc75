// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package blocks;

public interface FlowBlock {
}
