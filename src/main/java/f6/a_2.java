package f6;

import com.itextpdf.text.error_messages.MessageLocalization;

/** Shrunk name of iText's MessageLocalization: error texts by key. */
public final class a_2 {

    public static String b(String key, Object... params) {
        return MessageLocalization.getComposedMessage(key, params);
    }
}
