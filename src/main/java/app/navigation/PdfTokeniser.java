/*
 * A PRTokeniser subclass that keeps the token state in public mutable fields. Outside code can
 * then read tokens itself and record the results here.
 */
package app.navigation;

import com.itextpdf.text.pdf.PRTokeniser;
import com.itextpdf.text.pdf.RandomAccessFileOrArray;

/**
 * iText's PRTokeniser, whose token reading ChatCallback carries inline, with the token state that
 * reading writes: buffer is the token text buffer, input the input, tokenType the token type
 * (ordinal of PRTokeniser.TokenType plus one), text the token text and hex whether a string token
 * was written in hex.
 */
public class PdfTokeniser extends PRTokeniser {

    public final StringBuilder buffer = new StringBuilder();
    /**
     * Kept beside the superclass's own reference to the same file, so callers can read from it
     * directly.
     */
    public final RandomAccessFileOrArray input;
    /**
     * 0 means no type is set; StoredOrdinal turns a stored value back into an ordinal.
     */
    public int tokenType;
    public String text = "";
    public boolean hex;

    public PdfTokeniser(RandomAccessFileOrArray file) {
        super(file);
        input = file;
    }
}
