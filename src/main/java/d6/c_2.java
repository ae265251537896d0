package d6;

import com.itextpdf.text.BaseColor;

/** Shrunk name of iText's BaseColor. */
public class c_2 extends BaseColor {

    public c_2(int red, int green, int blue, int alpha) {
        super(red, green, blue, alpha);
    }

    public c_2(int red, int green, int blue) {
        super(red, green, blue);
    }
}
