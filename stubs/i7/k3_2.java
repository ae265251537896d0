// Stand-in for gRPC's ManagedChannelImplBuilder.ChannelBuilderDefaultPortProvider (grpc-core is
// not served here): a() gives the default port.
package i7;

public interface k3_2 {

    int a();
}
