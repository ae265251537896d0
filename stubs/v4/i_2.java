// Stand-in for a Google Play services internal value that a provider gives (library not served
// here); nothing reads its members.
package v4;

public class i_2 {
}
