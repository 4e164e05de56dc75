// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package d2;

public class d_2 extends c2.e_2 {
}
