/*
 * Extends the check-digit helpers with two fixed integer tables and expandCode, which rebuilds a
 * longer digit string from a short one by inserting a run of zeros. expandCode is static and keeps
 * no state.
 */
package app.checksum;

public abstract class CodeFormatter extends LuhnChecker {

    public static final int[][] codeTables = {{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, {7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};
    public static final int[] codeOffsets = {0x00, 11, 13, 14, 19, 25, 28, 21, 22, 26};

    // Expands a compressed code into its full form; the sixth digit selects where the zeros go.
    public static String expandCode(String code) {
        StringBuilder barcodeArray;
        char[] codeCharArray = new char[6];
        // Copies characters 1 to 6 of the input. A code shorter than 7 characters makes getChars
        // throw StringIndexOutOfBoundsException.
        code.getChars(1, 7, codeCharArray, 0);
        barcodeArray = new StringBuilder(12);
        barcodeArray.append(code.charAt(0));
        // Every branch emits 11 characters, counting the leading one. For "01234531" the copied
        // digits are "123453", so case '3' gives "0"+"123"+"00000"+"45", and the eighth character
        // adds "1" to make "012300000451".
        switch (codeCharArray[5]) {
            case '0':
            case '1':
            case '2':
                barcodeArray.append(codeCharArray, 0, 2);
                barcodeArray.append(codeCharArray[5]);
                barcodeArray.append("0000");
                barcodeArray.append(codeCharArray, 2, 3);
                break;
            case '3':
                barcodeArray.append(codeCharArray, 0, 3);
                barcodeArray.append("00000");
                barcodeArray.append(codeCharArray, 3, 2);
                break;
            case '4':
                barcodeArray.append(codeCharArray, 0, 4);
                barcodeArray.append("00000");
                barcodeArray.append(codeCharArray[4]);
                break;
            default:
                barcodeArray.append(codeCharArray, 0, 5);
                barcodeArray.append("0000");
                barcodeArray.append(codeCharArray[5]);
                break;
        }
        // An eighth character is carried over unchanged, and any characters after it are dropped.
        if (code.length() >= 8) {
            barcodeArray.append(code.charAt(7));
        }
        return barcodeArray.toString();
    }
}
