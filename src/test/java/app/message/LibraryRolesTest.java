/*
 * Tests the other behaviours of TransportEventBuilder and MessageGroupDao, each chosen by the
 * constructor argument or the object passed in. TransportEventBuilder(0) maps AppCompat drawables
 * to tint lists and applies color filters. TransportEventBuilder(2) builds an EventInternal and
 * refuses to build while any required property is unset. MessageGroupDao built from a themed
 * context reads calendar styles and paints from that theme.
 */
package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;

import androidx.appcompat.content.res.AppCompatResources;

import com.fentavo.chatgpt.R;

import java.util.HashMap;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.material.datepicker.CalendarItemStyle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The other roles of TransportEventBuilder and MessageGroupDao: tint lists, event builder, calendar style. */
@RunWith(RobolectricTestRunner.class)
public class LibraryRolesTest {

    /**
     * Wrapping the application in the app theme lets theme attributes such as colorAccent and
     * materialCalendarStyle resolve.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void tintListsForAppcompatDrawables() {
        TransportEventBuilder tints = new TransportEventBuilder(0);
        // The tint lists are compared by their default colors against the AppCompat color
        // resources for the same drawables.
        assertEquals(AppCompatResources.getColorStateList(context, R.color.abc_tint_edittext).getDefaultColor(),
                tints.getTintList(context, R.drawable.abc_edit_text_material).getDefaultColor());
        assertEquals(AppCompatResources.getColorStateList(context, R.color.abc_tint_btn_checkable).getDefaultColor(),
                tints.getTintList(context, R.drawable.abc_btn_radio_material_anim).getDefaultColor());
        assertEquals(AppCompatResources.getColorStateList(context, R.color.abc_tint_spinner).getDefaultColor(),
                tints.getTintList(context, R.drawable.abc_spinner_mtrl_am_alpha).getDefaultColor());
        ColorStateList colored = tints.getTintList(context, R.drawable.abc_btn_colored_material);
        // The colored button's tint list takes colorAccent from the theme as its default color.
        assertEquals(context.getColor(R.color.colorAccent), colored.getDefaultColor());
        // A drawable with no tint mapping gives null rather than an empty list.
        assertNull(tints.getTintList(context, R.drawable.abc_ic_go_search_api_material));

        Drawable drawable = new ColorDrawable(0xFFFFFFFF);
        // When the mode is null, the filter uses SRC_IN with the given color.
        TransportEventBuilder.applyColorFilter(drawable, 0xFF112233, null);
        assertEquals(new PorterDuffColorFilter(0xFF112233, PorterDuff.Mode.SRC_IN), drawable.getColorFilter());
    }

    @Test
    public void eventBuilderNamesEveryMissingProperty() {
        TransportEventBuilder builder = new TransportEventBuilder(2);
        try {
            builder.build();
            fail("an empty event must not build");
        } catch (IllegalStateException expected) {
            // Every missing property is named, space-separated, in a fixed order, not just the
            // first one found.
            assertEquals("Missing required properties: transportName encodedPayload eventMillis uptimeMillis autoMetadata",
                    expected.getMessage());
        }
        builder.setTransportName("cct");
        builder.setEncodedPayload(new EncodedPayload());
        // Setting fourth removes eventMillis from the missing list, so fourth holds the event
        // time. Likewise fifth holds the uptime and sixth the autoMetadata map.
        builder.fourth = 1L;
        try {
            builder.build();
            fail("an event without uptime and metadata must not build");
        } catch (IllegalStateException expected) {
            assertEquals("Missing required properties: uptimeMillis autoMetadata", expected.getMessage());
        }
        builder.fifth = 2L;
        builder.sixth = new HashMap<String, String>();
        // addMetadata writes into the map set as sixth, so that map has to exist before this call.
        builder.addMetadata("sdk", "35");
        EventInternal event = builder.build();
        assertEquals("cct", event.transportName);
        assertEquals("35", event.autoMetadata.get("sdk"));
    }

    @Test
    public void calendarStyleFromTheTheme() {
        MessageGroupDao style = new MessageGroupDao(context);
        // rangeFillColor is colorPrimary (#3F51B5) at 12% alpha.
        assertEquals(0x1F3F51B5, ((Paint) style.eighth).getColor());
        // first and sixth hold CalendarItemStyle objects read from the day and today-year styles
        // of the theme's calendar style.
        assertEquals(R.style.Widget_MaterialComponents_MaterialCalendar_Day, ((CalendarItemStyle) style.first).styleResId);
        assertEquals(R.style.Widget_MaterialComponents_MaterialCalendar_Year_Today, ((CalendarItemStyle) style.sixth).styleResId);
        Resources.Theme plain = context.getResources().newTheme();
        plain.applyStyle(android.R.style.Theme_Material, true);
        try {
            // A plain Material theme does not define materialCalendarStyle, so construction fails
            // with an exception that names the attribute.
            new MessageGroupDao(new ContextThemeWrapper(context, plain));
            fail("a theme without materialCalendarStyle must be refused");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("materialCalendarStyle"));
        }
    }
}
