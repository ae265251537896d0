package j6;

import com.itextpdf.text.pdf.PRTokeniser.TokenType;

/**
 * Shrunk name of the switch map that PdfContentParser's readPRObject uses on the token type:
 * indexed by ordinal, 1 dictionary, 2 array, 3 string, 4 name, 5 number, 6 operator, 0 other.
 */
public final class x0_2 {

    public static final int[] a = new int[TokenType.values().length];

    static {
        a[TokenType.START_DIC.ordinal()] = 1;
        a[TokenType.START_ARRAY.ordinal()] = 2;
        a[TokenType.STRING.ordinal()] = 3;
        a[TokenType.NAME.ordinal()] = 4;
        a[TokenType.NUMBER.ordinal()] = 5;
        a[TokenType.OTHER.ordinal()] = 6;
    }
}
