/*
 * Builds an EntryMessage; each mutator calls copyOnWrite, then writes through a static
 * EntryMessage helper, and putAllEntries merges into the map field.
 */
package app.config;

import com.google.protobuf.Timestamp;

import java.util.Map;

// Builder for EntryMessage.
public final class EntryBuilder
        extends com.google.protobuf.GeneratedMessageLite.Builder<EntryMessage, EntryBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    public EntryBuilder() {
        super(EntryMessage.getDefaultInstance());
    }

    public void setName(String value) {
        copyOnWrite();
        EntryMessage.setName((EntryMessage) instance, value);
    }

    public void setValue(Timestamp value) {
        copyOnWrite();
        EntryMessage.setValue((EntryMessage) instance, value);
    }

    // Map bulk mutator.
    public void putAllEntries(Map values) {
        copyOnWrite();
        // Adds to the existing entries rather than replacing the map; the raw Map type leaves key
        // and value types unchecked at compile time.
        EntryMessage.mutableEntries((EntryMessage) instance).putAll(values);
    }
}
