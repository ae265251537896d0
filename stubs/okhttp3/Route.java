// Stand-in for OkHttp's Route (OkHttp is not served here): the entries of the failed-route set;
// nothing reads their members.
package okhttp3;

public class Route {
}
