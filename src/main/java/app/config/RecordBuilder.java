/*
 * Builds a RecordMessage from its default instance; setRecord and setField each call copyOnWrite
 * before passing the instance to the matching RecordMessage static setter.
 */
package app.config;

// Ordinary builder scoped to RecordMessage.
public final class RecordBuilder
        extends com.google.protobuf.GeneratedMessageLite.Builder<RecordMessage, RecordBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    public RecordBuilder() {
        super(RecordMessage.getDefaultInstance());
    }

    public void setRecord(Record value) {
        copyOnWrite();
        RecordMessage.setRecord((RecordMessage) instance, value);
    }

    public void setField(FieldValue value) {
        // Copying first keeps any message already built from this builder unchanged.
        copyOnWrite();
        RecordMessage.setField((RecordMessage) instance, value);
    }
}
