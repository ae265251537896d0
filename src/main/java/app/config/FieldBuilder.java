package app.config;

// Ordinary builder scoped to FieldMessage.
public final class FieldBuilder
        extends com.google.protobuf.GeneratedMessageLite.Builder<FieldMessage, FieldBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    public FieldBuilder() {
        super(FieldMessage.getDefaultInstance());
    }

    // Setter for singular message field 1.
    public void setField(FieldValue value) {
        // Copy first so built messages stay unchanged; FieldMessage.setField throws on a null value.
        copyOnWrite();
        FieldMessage.setField((FieldMessage) instance, value);
    }
}
