package d6;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;

/** Shrunk name of iText's Document: b opens it, c starts a new page, e adds an element. */
public class g_2 extends Document {

    public void b() {
        open();
    }

    public boolean c() {
        return newPage();
    }

    public boolean e(Element element) throws DocumentException {
        return add(element);
    }
}
