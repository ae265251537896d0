package app.config;

public final class ConfigMessage extends com.google.protobuf.GeneratedMessageLite<ConfigMessage, ConfigBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    public static final int CONFIG_FIELD_NUMBER = 1;
    public static final int STATE_FIELD_NUMBER = 2;
    public static final int SETTINGS_FIELD_NUMBER = 3;
    public static final int LABEL_FIELD_NUMBER = 4;
    private static final ConfigMessage DEFAULT_INSTANCE;
    private FieldMessage config_;
    private State state_;
    private Settings settings_;
    private String label_ = "";
    private static volatile com.google.protobuf.Parser<ConfigMessage> PARSER;

    public static void setConfig(ConfigMessage message, FieldMessage value) {
        value.getClass();
        message.config_ = value;
    }

    public static void setState(ConfigMessage message, State value) {
        value.getClass();
        message.state_ = value;
    }

    public static void setSettings(ConfigMessage message, Settings value) {
        value.getClass();
        message.settings_ = value;
    }

    public static void setLabel(ConfigMessage message, String value) {
        value.getClass();
        message.label_ = value;
    }

    public static ConfigMessage getDefaultInstance() {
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
                        "config_",
                        "state_",
                        "settings_",
                        "label_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\u0208";
                return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, fields);
            }
            case NEW_MUTABLE_INSTANCE:
                return new ConfigMessage();
            case NEW_BUILDER:
                return new ConfigBuilder();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<ConfigMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage.class) {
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
        ConfigMessage defaultInstance = new ConfigMessage();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }
}
