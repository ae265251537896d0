/*
 * Holds six untyped slots whose contents depend on the constructor: drawable id sets searched by
 * getTintList, a layout's views, or a Room database with its Message statements for insertMessage.
 * The same slots also serve as event properties: the setters fill the first and third, the rest
 * are assigned directly, and build() checks them and creates an EventInternal. Each method casts
 * the slots it reads, so it works only when a constructor or setter stored those types. Anything
 * else throws ClassCastException.
 */
package app.message;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.ThemeUtilsAccess;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fentavo.chatgpt.R;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;

import databinding.LayoutBottomBarBinding;

import java.util.Map;

import androidx.room.RoomDatabase;

public class TransportEventBuilder {

    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;

    public TransportEventBuilder(int mode) {
        // Mode 2 leaves all six slots null, and build() then reports every required property as
        // missing. Any other mode loads the drawable id sets.
        if (mode != 2) {
            first = new int[]{R.drawable.abc_textfield_search_default_mtrl_alpha,
                    R.drawable.abc_textfield_default_mtrl_alpha, R.drawable.abc_ab_share_pack_mtrl_alpha};
            // getTintList tints drawables in this set with the theme's colorControlNormal list.
            second = new int[]{R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material,
                    R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                    R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                    R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
            third = new int[]{R.drawable.abc_textfield_activated_mtrl_alpha,
                    R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha,
                    R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl,
                    R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl};
            fourth = new int[]{R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg,
                    R.drawable.abc_menu_hardkey_panel_mtrl_mult};
            // getTintList maps these two to abc_tint_default, and the set below to
            // abc_tint_btn_checkable.
            fifth = new int[]{R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material};
            sixth = new int[]{R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material,
                    R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim};
        }
    }

    public TransportEventBuilder(RelativeLayout root, LayoutBottomBarBinding container, ImageView imageView,
                                 TextView titleView, RecyclerView recyclerView, TextView subtitleView) {
        this.first = root;
        this.second = container;
        this.third = imageView;
        this.fourth = titleView;
        this.fifth = recyclerView;
        this.sixth = subtitleView;
    }

    /**
     * Every statement object is bound to this database. second backs insertMessage, third and
     * fourth delete or rewrite one message, and fifth and sixth set an FSId or empty the Message
     * table.
     */
    public TransportEventBuilder(RoomDatabase database) {
        this.first = database;
        second = new MessageGroupWriter(database, 1);
        third = new MessageEntityDeleter(database, 0);
        fourth = new MessageEntityDeleter(database, 1);
        fifth = new MessageFsIdUpdater(database, 0);
        sixth = new MessageFsIdUpdater(database, 1);
    }

    public static void applyColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        // mutate() keeps the filter from reaching other drawables that share this one's state. A
        // null mode is replaced by SRC_IN.
        drawable.mutate().setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(color, mode == null ? PorterDuff.Mode.SRC_IN : mode));
    }

    /**
     * Collects the name of each missing required property with a leading space. With only
     * transportName and encodedPayload set, the message reads "Missing required properties:
     * eventMillis uptimeMillis autoMetadata". The Integer in second is not checked.
     */
    public final EventInternal build() {
        String missing;
        // These casts also check slot types: an instance made by another constructor throws
        // ClassCastException here, because its first slot is non-null and not a String.
        if ((String) first == null) {
            missing = " transportName";
        } else {
            missing = "";
        }
        if ((EncodedPayload) third == null) {
            missing = missing.concat(" encodedPayload");
        }
        if ((Long) fourth == null) {
            missing = missing.concat(" eventMillis");
        }
        if ((Long) fifth == null) {
            missing = missing.concat(" uptimeMillis");
        }
        if ((Map) sixth == null) {
            missing = missing.concat(" autoMetadata");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // second is passed on even when null, and the map object in sixth is handed over without
        // being copied here.
        return new EventInternal((String) first, (Integer) second, (EncodedPayload) third, (Long) fourth, (Long) fifth, (Map) sixth);
    }

    /**
     * Checks run in a fixed order and the first match wins: single ids with their own list, then
     * the spinner pair, then the sets in second, fifth and sixth, then the seekbar thumb. It needs
     * the arrays from a mode other than 2, because arrayContains cannot scan a null slot.
     */
    public final ColorStateList getTintList(Context context, int resId) {
        if (resId == R.drawable.abc_edit_text_material) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_edittext);
        }
        if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return AppCompatResources.getColorStateList(context, R.color.abc_tint_switch_track);
        }
        if (resId == R.drawable.abc_switch_thumb_material) {
            // ColorStateList uses the first state set that matches, so disabled is listed before
            // checked and the empty set comes last as the fallback. A thumb that is both disabled
            // and checked therefore shows the disabled color.
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbList = ThemeUtilsAccess.getThemeAttrColorStateList(context, R.attr.colorSwitchThumbNormal);
            // A stateful theme list already carries a disabled color, which is read from it.
            // Otherwise getDisabledThemeAttrColor supplies one for colorSwitchThumbNormal.
            if (thumbList != null && thumbList.isStateful()) {
                states[0] = ThemeUtilsAccess.DISABLED_STATE_SET;
                colors[0] = thumbList.getColorForState(states[0], 0);
                states[1] = ThemeUtilsAccess.CHECKED_STATE_SET;
                colors[1] = ThemeUtilsAccess.getThemeAttrColor(context, R.attr.colorControlActivated);
                states[2] = ThemeUtilsAccess.EMPTY_STATE_SET;
                colors[2] = thumbList.getDefaultColor();
            } else {
                states[0] = ThemeUtilsAccess.DISABLED_STATE_SET;
                colors[0] = ThemeUtilsAccess.getDisabledThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
                states[1] = ThemeUtilsAccess.CHECKED_STATE_SET;
                colors[1] = ThemeUtilsAccess.getThemeAttrColor(context, R.attr.colorControlActivated);
                states[2] = ThemeUtilsAccess.EMPTY_STATE_SET;
                colors[2] = ThemeUtilsAccess.getThemeAttrColor(context, R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(states, colors);
        }
        if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonColorStateList(context, ThemeUtilsAccess.getThemeAttrColor(context, R.attr.colorButtonNormal));
        }
        if (resId == R.drawable.abc_btn_borderless_material) {
            // Base color 0 is fully transparent, so pressed and focused show the highlight alone
            // and the default state shows nothing.
            return createButtonColorStateList(context, 0);
        }
        if (resId == R.drawable.abc_btn_colored_material) {
            return createButtonColorStateList(context, ThemeUtilsAccess.getThemeAttrColor(context, R.attr.colorAccent));
        }
        // The two spinner drawables skip the set lookups and get abc_tint_spinner at the end. Any
        // id matching no rule yields null.
        if (resId != R.drawable.abc_spinner_mtrl_am_alpha && resId != R.drawable.abc_spinner_textfield_background_material) {
            if (arrayContains((int[]) second, resId)) {
                return ThemeUtilsAccess.getThemeAttrColorStateList(context, R.attr.colorControlNormal);
            }
            if (arrayContains((int[]) fifth, resId)) {
                return AppCompatResources.getColorStateList(context, R.color.abc_tint_default);
            }
            if (arrayContains((int[]) sixth, resId)) {
                return AppCompatResources.getColorStateList(context, R.color.abc_tint_btn_checkable);
            }
            if (resId == R.drawable.abc_seekbar_thumb_material) {
                return AppCompatResources.getColorStateList(context, R.color.abc_tint_seek_thumb);
            }
            return null;
        }
        return AppCompatResources.getColorStateList(context, R.color.abc_tint_spinner);
    }

    // Inserts the message inside a transaction and returns the new row id.
    public final long insertMessage(MessageEntity message) {
        ((RoomDatabase) first).assertNotSuspendingTransaction();
        ((RoomDatabase) first).beginTransaction();
        // The statement goes back to the adapter even if binding or executing throws, and
        // endTransaction() runs in every case. setTransactionSuccessful() is reached only when the
        // insert returned.
        long rowId;
        try {
            // second holds MessageGroupWriter variant 1, the Message insert. A message with id 0
            // gets a NULL id through nullif.
            MessageGroupWriter adapter = (MessageGroupWriter) this.second;
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, message);
                // executeInsert returns the new row id. Under OR ABORT a constraint violation
                // throws instead, and endTransaction then rolls back.
                rowId = statement.executeInsert();
            } finally {
                adapter.release(statement);
            }
            ((RoomDatabase) first).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) first).endTransaction();
        }
        return rowId;
    }

    /**
     * Linear scan that returns on the first equal entry. An empty array gives false, and a null
     * one throws NullPointerException.
     */
    public static boolean arrayContains(int[] values, int value) {
        for (int candidate : values) {
            if (candidate == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Four states in priority order: disabled takes the disabled colorButtonNormal color whatever
     * the base, pressed and focused composite colorControlHighlight over the base, and the empty
     * set falls back to the base.
     */
    public static ColorStateList createButtonColorStateList(Context context, int baseColor) {
        int[][] states = new int[4][];
        int[] colors = new int[4];
        int highlight = ThemeUtilsAccess.getThemeAttrColor(context, R.attr.colorControlHighlight);
        int disabled = ThemeUtilsAccess.getDisabledThemeAttrColor(context, R.attr.colorButtonNormal);
        states[0] = ThemeUtilsAccess.DISABLED_STATE_SET;
        colors[0] = disabled;
        states[1] = ThemeUtilsAccess.PRESSED_STATE_SET;
        colors[1] = ColorUtils.compositeColors(highlight, baseColor);
        states[2] = ThemeUtilsAccess.FOCUSED_STATE_SET;
        colors[2] = ColorUtils.compositeColors(highlight, baseColor);
        states[3] = ThemeUtilsAccess.EMPTY_STATE_SET;
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    /**
     * autoMetadata in sixth must be set first; otherwise getAutoMetadata throws
     * IllegalStateException and nothing is added.
     */
    public final void addMetadata(String key, String value) {
        getAutoMetadata().put(key, value);
    }

    /**
     * Returns the stored map itself, so changes made through it are seen by build().
     */
    public final Map getAutoMetadata() {
        Object metadata = sixth;
        if ((Map) metadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        return (Map) metadata;
    }

    /**
     * Rejects null at once with NullPointerException instead of leaving it for build() to report.
     * A new value replaces any earlier one.
     */
    public final void setEncodedPayload(EncodedPayload payload) {
        if (payload == null) {
            throw new NullPointerException("Null encodedPayload");
        }
        this.third = payload;
    }

    /**
     * Same rule as setEncodedPayload. The name goes in first, which build() reads as
     * transportName.
     */
    public final void setTransportName(String transportName) {
        if (transportName == null) {
            throw new NullPointerException("Null transportName");
        }
        this.first = transportName;
    }
}
