package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Shrunk name of appcompat's AppCompatTextView. */
public class j1_2 extends AppCompatTextView {

    public j1_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
