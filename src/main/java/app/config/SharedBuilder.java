/*
 * A single builder class for several protobuf lite messages that have no fields. The constructor's
 * kind number picks which message's default instance the builder starts from.
 */
package app.config;

// Builder shared by the messages that have no builder of their own; kind names the message.
public final class SharedBuilder extends com.google.protobuf.GeneratedMessageLite.Builder
        implements com.google.protobuf.MessageLiteOrBuilder {
    public SharedBuilder(int kind) {
        super(defaultInstance(kind));
    }

    /**
     * Kind 1 gives State, 2 Settings, 3 Record, 4 FieldValue, 5 DescriptorSet and 11 FieldList;
     * any other number throws. A message that returns a new kind from NEW_BUILDER needs a matching
     * case here.
     */
    private static com.google.protobuf.GeneratedMessageLite defaultInstance(int kind) {
        switch (kind) {
            case 1:
                return State.getDefaultInstance();
            case 2:
                return Settings.getDefaultInstance();
            case 3:
                return Record.getDefaultInstance();
            case 4:
                return FieldValue.getDefaultInstance();
            case 5:
                return DescriptorSet.getDefaultInstance();
            case 11:
                return FieldList.getDefaultInstance();
        }
        throw new IllegalArgumentException("Unknown message kind " + kind);
    }
}
