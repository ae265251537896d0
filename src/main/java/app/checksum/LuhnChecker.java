/*
 * Computes and verifies a weighted mod-10 check digit over decimal strings, and holds shared
 * static pattern tables. isValid splits off the last character and compares it with
 * computeCheckDigit of the rest. A non-digit in the checked part makes computeCheckDigit throw a
 * FormatException through sneakyThrow. extendedPatterns is filled once, in the static initializer,
 * from patterns.
 */
package app.checksum;

public abstract class LuhnChecker {

    public static final int[] unitWidths3 = {1, 1, 1};
    public static final int[] unitWidths5 = {1, 1, 1, 1, 1};
    public static final int[] unitWidths6 = {1, 1, 1, 1, 1, 1};
    public static final int[][] patterns = {{3, 2, 1, 1},  // 0x00
            {2, 2, 2, 1},  // 0x01
            {2, 1, 2, 2},  // 0x02
            {1, 4, 1, 1},  // 0x03
            {1, 1, 3, 2},  // 0x04
            {1, 2, 3, 1},  // 0x05
            {1, 1, 1, 4},  // 0x06
            {1, 3, 1, 2},  // 0x07
            {1, 2, 1, 3},  // 0x08
            {3, 1, 1, 2}}; // 0x09
    public static final int[][] extendedPatterns = new int[20][];

    static {
        int i;
        // The first ten entries are the same array objects as in patterns, not copies. The loop
        // below appends reversed copies, so entry 10 is {1, 1, 2, 3}, made from {3, 2, 1, 1}.
        System.arraycopy(patterns, 0, extendedPatterns, 0, 10);
        // The second half holds each pattern reversed.
        for (i = 10; i < 20; i++) {
            int[] pattern = patterns[i - 10];
            int[] reversed = new int[pattern.length];
            for (int j = 0; j < pattern.length; j++) {
                reversed[j] = pattern[pattern.length - j - 1];
            }
            extendedPatterns[i] = reversed;
        }
    }

    public static int computeCheckDigit(CharSequence checkString) {
        int sum = 0;
        // Digits at odd distances from the end, starting with the last, are weighted 3 and the
        // rest 1. For "12345": (5+3+1)*3 = 27, plus 4+2, gives 33.
        for (int i = checkString.length() - 1; i >= 0; i -= 2) {
            int n = checkString.charAt(i) - '0';
            if (n < 0 || n > 9) {
                throw sneakyThrow(com.google.zxing.FormatException.getFormatInstance());
            }
            sum += n;
        }
        sum *= 3;
        int i = checkString.length() - 2;
        while (i >= 0) {
            int n = checkString.charAt(i) - '0';
            if (n < 0 || n > 9) {
                throw sneakyThrow(com.google.zxing.FormatException.getFormatInstance());
            }
            sum += n;
            i -= 2;
        }

        // Continuing the example, (1000 - 33) % 10 = 7. For sums up to 1000 this is the digit, 0
        // to 9, that lifts the weighted sum to a multiple of 10. An empty input gives 0.
        return (1000 - sum) % 10;
    }

    public static boolean isValid(CharSequence number) {
        int length = number.length();
        // Empty input has no check digit and is rejected. A single character is compared with 0,
        // the result for an empty prefix.
        if (length == 0) {
            return false;
        }
        // Character.digit returns -1 for a non-digit last character, which fails the comparison
        // with any result from 0 to 9 instead of throwing.
        int one = Character.digit(number.charAt(length - 1), 10);
        CharSequence check = number.subSequence(0, length - 1);
        return computeCheckDigit(check) == one;
    }

    // Throws the given exception without requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
