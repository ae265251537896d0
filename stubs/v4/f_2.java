// Stand-in for a Google Play services internal wrapper around a v4.i_2 value (library not served
// here).
package v4;

public class f_2 {

    public final i_2 a;

    public f_2(i_2 a) {
        this.a = a;
    }
}
