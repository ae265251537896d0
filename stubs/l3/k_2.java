// Stand-in for Google's datatransport EncodedPayload (not served here): the encoded event payload
// a transport event carries.
package l3;

public final class k_2 {
}
