package d6;

import com.itextpdf.text.Phrase;

/** Shrunk name of iText's Phrase. */
public class z_2 extends Phrase {

    public z_2(String text) {
        super(text);
    }
}
