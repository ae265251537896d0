package j6;

import com.itextpdf.text.pdf.PRTokeniser;
import java.io.IOException;

/**
 * Shrunk name of iText's PRTokeniser, whose token reading ChatCallback carries inline. a is the
 * token text buffer, b the input, c the token type (ordinal of PRTokeniser.TokenType plus one),
 * d the token text and e whether a string token was written in hex.
 */
public class k0_2 extends PRTokeniser {

    public static final boolean[] f = delims;

    public final StringBuilder a = new StringBuilder();
    public final z2_2 b;
    public int c;
    public String d = "";
    public boolean e;

    public k0_2(z2_2 file) {
        super(file);
        b = file;
    }

    public static int a(int ch) {
        return getHex(ch);
    }

    public static boolean b(int ch) {
        return isWhitespace(ch);
    }

    public void c(String error) throws IOException {
        throwError(error);
    }
}
