/*
 * Checks the UPC/EAN check-digit routine and the UPC-E expansion against known codes.
 */
package app.checksum;

import static org.junit.Assert.*;

import com.google.zxing.FormatException;
import org.junit.Test;

public class LuhnCheckerTest {
    @Test
    public void checkDigitOfUpcAndEanCodes() {
        // Digits in odd positions weigh 3: (0+6+0+2+1+5)×3 = 42, plus 3+0+0+9+4 = 16, total 58; 10
        // minus 8 gives 2.
        assertEquals(2, LuhnChecker.computeCheckDigit("03600029145"));
        assertTrue(LuhnChecker.isValid("036000291452"));
        assertFalse(LuhnChecker.isValid("036000291453"));
        // A 13-digit EAN code also validates, so the length is not fixed at 12.
        assertTrue(LuhnChecker.isValid("4006381333931"));
    }

    @Test
    public void emptyOrNonDigitCheckIsInvalidAndNonDigitBodyThrows() {
        assertFalse(LuhnChecker.isValid(""));
        assertFalse(LuhnChecker.isValid("03600029145X"));
        // One non-digit in the digits weighted 3, one in those weighted 1.
        assertThrows(FormatException.class, () -> LuhnChecker.isValid("0360002914X2"));
        assertThrows(FormatException.class, () -> LuhnChecker.computeCheckDigit("036000291X5"));
    }

    @Test
    public void upcEExpandsToUpcA() {
        assertEquals("01234500007", CodeFormatter.expandCode("0123457"));
        // Last digit 0: the result is 0, then 12 with 000 appended, then 00 before 345.
        assertEquals("01200000345", CodeFormatter.expandCode("0123450"));
        assertEquals("01230000045", CodeFormatter.expandCode("0123453"));
        assertEquals("01234000005", CodeFormatter.expandCode("0123454"));
        // An 8-character input keeps its trailing check digit, 4, giving 12 digits; the
        // 7-character inputs give 11.
        assertEquals("042100005264", CodeFormatter.expandCode("04252614"));
    }
}
