package d6;

import com.itextpdf.text.Element;
import com.itextpdf.text.Paragraph;

/** Shrunk name of iText's Paragraph: o adds an element, n adds a text. */
public class y_2 extends Paragraph {

    public y_2() {
    }

    public y_2(String text) {
        super(text);
    }

    public boolean o(Element element) {
        return add(element);
    }

    public boolean n(String text) {
        return add(text);
    }
}
