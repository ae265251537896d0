package app.config;

public final class Field2 extends com.google.protobuf.GeneratedMessageLite<Field2, FieldBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int FIELD_FIELD_NUMBER = 1;
    private static final Field2 DEFAULT_INSTANCE;
    private FieldValue field_;
    private static volatile com.google.protobuf.Parser<Field2> PARSER;

    public static void setField(Field2 message, FieldValue value) {
        message.getClass();
        value.getClass();
        message.field_ = value;
    }

    public static Field2 getDefaultInstance() {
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
                return new Field2();
            case NEW_BUILDER:
                return new FieldBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<Field2> parser = PARSER;
                if (parser == null) {
                    synchronized (Field2.class) {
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
        Field2 defaultInstance = new Field2();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(Field2.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }
}
