/*
 * Builds LineHeightTextView instances from attribute sets that name the chat body text appearance,
 * optionally with the view's own line height or a theme overlay. It compares the resulting line
 * height with dp values converted to pixels for the test display.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.fentavo.chatgpt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 28: a text view takes its line height from its text appearance. */
@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private int px(int dp) {
        // Every expected value is rounded the same way, so the comparisons are between exact
        // integers.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * A null argument leaves that attribute out of the set.
     */
    private LineHeightTextView view(String ownLineHeight, String overlay) {
        Robolectric.AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, "@style/TextAppearance.Chat.Body");
        if (ownLineHeight != null) {
            attrs.addAttribute(android.R.attr.lineHeight, ownLineHeight);
        }
        if (overlay != null) {
            attrs.addAttribute(R.attr.materialThemeOverlay, overlay);
        }
        AttributeSet set = attrs.build();
        return new LineHeightTextView(context, set);
    }

    @Test
    public void takesTheAppearanceLineHeightButTheViewsOwnWins() {
        // With neither extra attribute, the appearance's line height of 24dp applies.
        assertEquals(px(24), view(null, null).getLineHeight());
        LineHeightTextView own = view("30dp", null);
        assertEquals(px(30), own.getLineHeight());

        // a text appearance set later replaces the view's own line height
        own.setTextAppearance(own.getContext(), R.style.TextAppearance_Chat_Body);
        assertEquals(px(24), own.getLineHeight());
    }

    @Test
    public void themeSwitchedOffByTheViewsOverlayKeepsTheFontLineHeight() {
        LineHeightTextView off = view(null, "@style/ThemeOverlay.Chat.AppearanceLineHeightOff");
        int fontLineHeight = off.getLineHeight();
        // With the overlay's switch off, the appearance's 24dp is not applied and the font's own
        // line height remains.
        assertNotEquals(px(24), fontLineHeight);

        off.setTextAppearance(off.getContext(), R.style.TextAppearance_Chat_Body);
        // Even a text appearance set later keeps the font's line height while the switch is off.
        assertEquals(fontLineHeight, off.getLineHeight());
    }
}
