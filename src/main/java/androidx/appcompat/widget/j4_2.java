package androidx.appcompat.widget;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of layout_new_chat (the shrunk name the home screen calls): b the example button,
 * f the block itself.
 */
public final class j4_2 {
    public final Button b;
    public final RelativeLayout f;

    public j4_2(RelativeLayout root, Button button, CardView card, ImageView image, RelativeLayout layout,
                TextView description, TextView title) {
        this.b = button;
        this.f = layout;
    }
}
