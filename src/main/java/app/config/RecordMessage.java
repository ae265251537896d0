package app.config;

public final class RecordMessage extends com.google.protobuf.GeneratedMessageLite<RecordMessage, RecordBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int RECORD_FIELD_NUMBER = 1;
    public static final int FIELD_FIELD_NUMBER = 2;
    private static final RecordMessage DEFAULT_INSTANCE;
    private Record record_;
    private FieldValue field_;
    private static volatile com.google.protobuf.Parser<RecordMessage> PARSER;

    public static void setRecord(RecordMessage message, Record value) {
        value.getClass();
        message.record_ = value;
    }

    public static void setField(RecordMessage message, FieldValue value) {
        value.getClass();
        message.field_ = value;
    }

    public static RecordMessage getDefaultInstance() {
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
                        "record_",
                        "field_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, fields);
            }
            case NEW_MUTABLE_INSTANCE:
                return new RecordMessage();
            case NEW_BUILDER:
                return new RecordBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<RecordMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (RecordMessage.class) {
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
        RecordMessage defaultInstance = new RecordMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(RecordMessage.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }
}
