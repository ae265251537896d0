/*
 * A precomputed table that maps a token-type ordinal to a case number.
 */
package app.navigation;

import com.itextpdf.text.pdf.PRTokeniser.TokenType;

/**
 * The switch map that PdfContentParser's readPRObject uses on the token type:
 * indexed by ordinal, 1 dictionary, 2 array, 3 string, 4 name, 5 number, 6 operator, 0 other.
 */
public final class TokenTypeSwitch {

    /**
     * Sized from TokenType.values(), so every ordinal is in range. Types not set below keep the
     * default 0.
     */
    public static final int[] CASES = new int[TokenType.values().length];

    static {
        CASES[TokenType.START_DIC.ordinal()] = 1;
        CASES[TokenType.START_ARRAY.ordinal()] = 2;
        CASES[TokenType.STRING.ordinal()] = 3;
        CASES[TokenType.NAME.ordinal()] = 4;
        CASES[TokenType.NUMBER.ordinal()] = 5;
        CASES[TokenType.OTHER.ordinal()] = 6;
    }
}
