package androidx.fragment.app;

/**
 * Shrunk name of the app's bottom-bar view binding. The message role of TransportEventBuilder only
 * names the type; the screens that inflate the bar give it its views.
 */
public final class g_2 {
}
