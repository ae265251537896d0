package app.config;

// Ordinary builder scoped to Field2.
public final class FieldBuilder
        extends com.google.protobuf.GeneratedMessageLite.Builder<Field2, FieldBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    public FieldBuilder() {
        super(Field2.getDefaultInstance());
    }

    // Setter for singular message field 1.
    public void setField(FieldValue value) {
        // Copy first so built messages stay unchanged; Field2.setField throws on a null value.
        copyOnWrite();
        Field2.setField((Field2) instance, value);
    }
}
