package app.config;

// A message with no fields of its own; SharedBuilder kind 4 builds it.
public final class FieldValue extends com.google.protobuf.GeneratedMessageLite
        implements com.google.protobuf.MessageLiteOrBuilder {
    private static final FieldValue DEFAULT_INSTANCE;
    private static final com.google.protobuf.Parser PARSER;

    public static FieldValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case BUILD_MESSAGE_INFO:
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case NEW_MUTABLE_INSTANCE:
                return new FieldValue();
            case NEW_BUILDER:
                return new SharedBuilder(4);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return PARSER;
        }
        throw new UnsupportedOperationException();
    }

    static {
        FieldValue defaultInstance = new FieldValue();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(FieldValue.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
        PARSER = new DefaultInstanceBasedParser(defaultInstance);
    }
}
