// Stand-in for a Google Play services internal provider (a Dagger-style factory whose get is zza)
// that another provider wraps, from a library not served here.
package a5;

public interface a_2 {

    Object zza();
}
