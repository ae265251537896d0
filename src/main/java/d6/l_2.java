package d6;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Font;

/** Shrunk name of iText's Font; the family comes as its FontFamily ordinal plus one (3 is Times). */
public class l_2 extends Font {

    public l_2(int family, float size, int style, BaseColor color) {
        super(FontFamily.values()[family - 1], size, style, color);
    }
}
