// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package holders;

public final class CategoryMenuHolder {
    public CategoryMenuHolder(String name, int kind) {
    }
}
