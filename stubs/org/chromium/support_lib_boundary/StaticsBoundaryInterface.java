// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package org.chromium.support_lib_boundary;

public interface StaticsBoundaryInterface {
    boolean isMultiProcessEnabled();
}
