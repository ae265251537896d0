/*
 * Builds a ConfigMessage from its default instance; each setter calls copyOnWrite, then passes the
 * working instance to the matching static setter on ConfigMessage.
 */
package app.config;

// Ordinary builder scoped to ConfigMessage.
public final class ConfigBuilder
        extends com.google.protobuf.GeneratedMessageLite.Builder<ConfigMessage, ConfigBuilder>
        implements com.google.protobuf.MessageLiteOrBuilder {
    public ConfigBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public void setConfig(FieldMessage value) {
        // Must come before the write so that a message already returned by build() is copied, not
        // changed.
        copyOnWrite();
        ConfigMessage.setConfig((ConfigMessage) instance, value);
    }

    public void setState(State value) {
        copyOnWrite();
        ConfigMessage.setState((ConfigMessage) instance, value);
    }

    public void setSettings(Settings value) {
        copyOnWrite();
        ConfigMessage.setSettings((ConfigMessage) instance, value);
    }

    public void setLabel(String value) {
        copyOnWrite();
        ConfigMessage.setLabel((ConfigMessage) instance, value);
    }
}
