// Stand-in for a Google Play services internal provider (a Dagger-style factory whose get is zza),
// from a library not served here.
package a5;

public interface o_2 {

    Object zza();
}
