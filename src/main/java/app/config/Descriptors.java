package app.config;

import com.google.protobuf.l3_2;

/**
 * Holds only the static DESCRIPTOR; being abstract, it cannot be instantiated directly.
 */
public abstract class Descriptors {
    // Entry type with MESSAGE values that default to an empty DescriptorSet.
    public static final com.google.protobuf.o1_2 DESCRIPTOR =
            new com.google.protobuf.o1_2(
                            l3_2.l,
                            l3_2.MESSAGE,
                            DescriptorSet.getDefaultInstance());
}
