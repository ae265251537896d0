// Stand-in for gRPC's OkHttpChannelBuilder (grpc-okhttp is not served here): only its negotiation
// type, stored as ordinal plus one (1 TLS, 2 PLAINTEXT).
package j7;

public class i_2 {

    /** Negotiation type; TLS, as the builder starts. */
    public int g = 1;
}
