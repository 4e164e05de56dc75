// Plain stand-in for a library internal that only library-copy code calls; no job runs it.
package Q1;

public class e_2 extends Exception {
    public e_2(int code) {
    }
}
