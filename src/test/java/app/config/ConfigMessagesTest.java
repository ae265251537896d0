/*
 * Fills each generated message through its builder, then pins the exact protobuf wire bytes and
 * parses them back to an equal message. Each nested field set to a default instance is still
 * written as an empty length-delimited field. A second test checks that a builder used again
 * afterwards does not change a message it already built.
 */
package app.config;

import static org.junit.Assert.*;

import com.google.protobuf.Timestamp;
import java.util.Collections;
import org.junit.Test;

public class ConfigMessagesTest {
    @Test
    public void builtMessagesSerializeAndParseBackEqual() throws Exception {
        FieldBuilder field = new FieldBuilder();
        field.setField(FieldValue.getDefaultInstance());
        ConfigBuilder config = new ConfigBuilder();
        config.setConfig(field.build());
        config.setState(State.getDefaultInstance());
        config.setSettings(Settings.getDefaultInstance());
        config.setLabel("hi");
        ConfigMessage message = config.build();
        byte[] bytes = message.toByteArray();
        // Tags 10, 18, 26 and 34 are fields 1 to 4 with the length-delimited wire type. Field 1
        // holds its own empty field 1 (10, 0), fields 2 and 3 are empty, and field 4 carries the
        // 2-byte label.
        assertArrayEquals(new byte[]{10, 2, 10, 0, 18, 0, 26, 0, 34, 2, 'h', 'i'}, bytes);
        // Parsing through the default instance's parser must give back a message equal to the
        // built one, so equals covers every field set above.
        assertEquals(message, ConfigMessage.getDefaultInstance().getParserForType().parseFrom(bytes));

        EntryBuilder entry = new EntryBuilder();
        entry.setName("doc");
        entry.putAllEntries(Collections.singletonMap("k", DescriptorSet.getDefaultInstance()));
        entry.setValue(Timestamp.newBuilder().setSeconds(5).build());
        EntryMessage document = entry.build();
        bytes = document.toByteArray();
        // 18, 5 is one map entry: key field 1 is "k" and value field 2 is empty. 26, 2, 8, 5 is
        // the Timestamp, with seconds as varint field 1 (tag 8) equal to 5.
        assertArrayEquals(new byte[]{10, 3, 'd', 'o', 'c', 18, 5, 10, 1, 'k', 18, 0, 26, 2, 8, 5}, bytes);
        assertEquals(document, EntryMessage.getDefaultInstance().getParserForType().parseFrom(bytes));

        RecordBuilder record = new RecordBuilder();
        record.setRecord(Record.getDefaultInstance());
        record.setField(FieldValue.getDefaultInstance());
        assertArrayEquals(new byte[]{10, 0, 18, 0}, record.build().toByteArray());
    }

    @Test
    public void reusedBuilderLeavesBuiltMessagesAlone() {
        ConfigBuilder config = new ConfigBuilder();
        config.setLabel("a");
        ConfigMessage first = config.build();
        config.setLabel("b");
        // The label set after build is not reflected in first, which still serializes only field 4
        // as "a".
        assertArrayEquals(new byte[]{34, 1, 'a'}, first.toByteArray());
    }
}
