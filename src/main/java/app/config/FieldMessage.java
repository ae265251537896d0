package app.config;

public final class FieldMessage extends com.google.protobuf.GeneratedMessageLite<FieldMessage, FieldBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int FIELD_FIELD_NUMBER = 1;
    private static final FieldMessage DEFAULT_INSTANCE;
    private FieldValue field_;
    private static volatile com.google.protobuf.Parser<FieldMessage> PARSER;

    public static void setField(FieldMessage message, FieldValue value) {
        message.getClass();
        value.getClass();
        message.field_ = value;
    }

    public static FieldMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FieldBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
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
                        "field_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\t";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, fields);
            }
            case NEW_MUTABLE_INSTANCE:
                return new FieldMessage();
            case NEW_BUILDER:
                return new FieldBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<FieldMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (FieldMessage.class) {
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
        FieldMessage defaultInstance = new FieldMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(FieldMessage.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }
}
