package j6;

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;

/** Shrunk name of iText's ColumnText: m sets a simple column, a adds an element, i lays it out. */
public class w_2 extends ColumnText {

    public w_2(PdfContentByte canvas) {
        super(canvas);
    }

    public void m(float llx, float lly, float urx, float ury) {
        setSimpleColumn(llx, lly, urx, ury);
    }

    public void a(Element element) {
        addElement(element);
    }

    public int i(boolean simulate) throws DocumentException {
        return go(simulate);
    }
}
