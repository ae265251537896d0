package app.config;

import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Timestamp;

import java.util.Map;

public final class EntryMessage extends com.google.protobuf.GeneratedMessageLite<EntryMessage, EntryBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int ENTRIES_FIELD_NUMBER = 2;
    public static final int VALUE_FIELD_NUMBER = 3;
    private static final EntryMessage DEFAULT_INSTANCE;
    private String name_ = "";
    private MapFieldLite<String, DescriptorSet> entries_ = MapFieldLite.emptyMapField();
    private Timestamp value_;
    private static volatile com.google.protobuf.Parser<EntryMessage> PARSER;

    public static void setName(EntryMessage message, String value) {
        value.getClass();
        message.name_ = value;
    }

    public static void setValue(EntryMessage message, Timestamp value) {
        value.getClass();
        message.value_ = value;
    }

    // The shared empty map is immutable, so the first write gets a copy.
    public static Map<String, DescriptorSet> mutableEntries(EntryMessage message) {
        if (!message.entries_.isMutable()) {
            message.entries_ = message.entries_.mutableCopy();
        }
        return message.entries_;
    }

    public static EntryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO: {
                Object[] fields = new Object[]{
                        "name_",
                        "entries_",
                        Descriptors.DESCRIPTOR,
                        "value_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0001\u0000\u0000\u0001\u0208\u00022\u0003\t";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, fields);
            }
            case NEW_MUTABLE_INSTANCE:
                return new EntryMessage();
            case NEW_BUILDER:
                return new EntryBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<EntryMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EntryMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    static {
        EntryMessage defaultInstance = new EntryMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(EntryMessage.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }
}
