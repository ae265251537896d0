package app.config;

import com.google.protobuf.WireFormat;

/**
 * Holds only the static DESCRIPTOR; being abstract, it cannot be instantiated directly.
 */
public abstract class Descriptors {
    // Entry type with MESSAGE values that default to an empty DescriptorSet.
    public static final com.google.protobuf.MapEntryLite<String, DescriptorSet> DESCRIPTOR =
            com.google.protobuf.MapEntryLite.newDefaultInstance(
                            WireFormat.FieldType.STRING, "",
                            WireFormat.FieldType.MESSAGE,
                            DescriptorSet.getDefaultInstance());
}
