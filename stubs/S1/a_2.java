// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package S1;

public class a_2 extends c2.b_2 {
}
