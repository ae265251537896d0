// Stand-in for gRPC's OkHttpChannelBuilder (grpc-okhttp is not served here): only its negotiation
// type, stored as ordinal plus one (1 TLS, 2 PLAINTEXT).
package io.grpc.okhttp;

public class OkHttpChannelBuilder {

    /** Negotiation type; TLS, as the builder starts. */
    public int negotiationType = 1;
}
