// Stand-in for gRPC's ManagedChannelImplBuilder.ChannelBuilderDefaultPortProvider (grpc-core is
// not served here): getDefaultPort() gives the default port.
package io.grpc.internal;

public final class ManagedChannelImplBuilder {

    public interface ChannelBuilderDefaultPortProvider {

        int getDefaultPort();
    }
}
