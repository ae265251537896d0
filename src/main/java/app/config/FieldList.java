package app.config;

public final class FieldList extends com.google.protobuf.GeneratedMessageLite
        implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int FIELDS_FIELD_NUMBER = 2;
    private static final FieldList DEFAULT_INSTANCE;
    private com.google.protobuf.Internal.ProtobufList<FieldValue> fields_ =
            com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
    private static volatile com.google.protobuf.Parser PARSER;

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO: {
                Object[] fields = new Object[]{
                        "fields_",
                        FieldValue.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0001\u0000\u0002\u001b";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, fields);
            }
            case NEW_MUTABLE_INSTANCE:
                return new FieldList();
            case NEW_BUILDER:
                return new SharedBuilder(11);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FieldList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    public static FieldList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        FieldList defaultInstance = new FieldList();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(FieldList.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }
}
