package codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Packs text, binary data and digits into base-900 codewords.
 */
public abstract class Base900Codec {
  /** Character table used by case mode 2. */
  public static final byte[] upperTable = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 38, 13, 9, 44, 58, 35, 45, 46, 36, 47, 43, 37, 42, 61, 94, 0, 32, 0, 0, 0};
  /** Character table used for single shifts and by case mode 3. */
  public static final byte[] lowerTable = {59, 60, 62, 64, 91, 92, 93, 95, 96, 126, 33, 13, 9, 44, 58, 10, 45, 46, 36, 47, 34, 124, 42, 40, 41, 63, 123, 125, 39, 0};
  /** Char-to-index lookup for {@link #upperTable}, -1 where the char is absent. */
  public static final byte[] upperIndex = new byte[128];
  /** Char-to-index lookup for {@link #lowerTable}, -1 where the char is absent. */
  public static final byte[] lowerIndex = new byte[128];
  /* Statically index the tables into ASCII-keyed lookup tables. */
  static {
    // Use the key-inverse in a lookup table to avoid searching for each char inside the tables.
    Arrays.fill(upperIndex, (byte)-1);
    for (byte i=0; i<upperTable.length; i++) {
      if (upperTable[i]>0) upperIndex[upperTable[i]] = i;
    }
    Arrays.fill(lowerIndex, (byte)-1);
    for (byte i=0; i<lowerTable.length; i++) {
      if (lowerTable[i]>0) lowerIndex[lowerTable[i]] = i;
    }
  }
  /** The Latin-1 character set. */
  public static final Charset latin1 = StandardCharsets.ISO_8859_1;





  /**
   * Encodes text as codes from 0 to 29 and packs each pair of codes into one codeword.
   *
   * @param  data      the text
   * @param  offset    index of the first character in data
   * @param  length    character count
   * @param  buffer    destination of the codewords
   * @param  caseMode  the case mode to start in
   * @return  the case mode after the last character
   */
  public static int encodeText (final CharSequence data, final int offset, final int length, final StringBuilder buffer, int caseMode) {
    // Collect the codes first, they are paired into codewords once all characters are done.
    StringBuilder codes = new StringBuilder(length);
    // Loop through the characters in data.
    for (int i=0; ; ) {
      char in = data.charAt(offset+i);
      char c = 0;
      if (caseMode==0) {
        // Upper case mode.
        if (isUpperOrSpace(in)) {
          if (in==' ') c = (char)26;
          else c = (char)(in-65);
        } else if (isLowerOrSpace(in)) {
          c = (char)27;
          codes.append(c);
          caseMode = 1;
          continue;
        } else if (upperIndex[in]!=-1) {
          c = (char)28;
          codes.append(c);
          caseMode = 2;
          continue;
        } else {
          // Shift to the lower table for this character only.
          c = (char)29;
          codes.append(c);
          caseMode = 0;
          c = (char)lowerIndex[(int)in];
        }
      } else if (caseMode==1) {
        // Lower case mode.
        if (isLowerOrSpace(in)) {
          if (in==' ') c = (char)26;
          else c = (char)(in-97);
        } else if (isUpperOrSpace(in)) {
          c = (char)27;
          codes.append(c);
          c = (char)(in-65);
        } else if (upperIndex[in]!=-1) {
          c = (char)28;
          codes.append(c);
          caseMode = 2;
          continue;
        } else {
          // Shift to the lower table for this character only.
          c = (char)29;
          codes.append(c);
          c = (char)lowerIndex[(int)in];
        }
      } else if (caseMode==2) {
        // Upper table mode.
        if (upperIndex[in]!=-1) {
          c = (char)upperIndex[in];
        } else if (isUpperOrSpace(in)) {
          c = (char)28;
          codes.append(c);
          caseMode = 0;
          continue;
        } else if (isLowerOrSpace(in)) {
          c = (char)27;
          codes.append(c);
          caseMode = 1;
          continue;
        } else {
          int j=offset+i+1;
          // Latch to the lower table if the next character is in it too.
          if (j<length && lowerIndex[data.charAt(j)]!=-1) {
            c = (char)25;
            codes.append(c);
            caseMode = 3;
            continue;
          } else {
            // Shift to the lower table for this character only.
            c = (char)29;
            codes.append(c);
            c = (char)lowerIndex[(int)in];
          }
        }
      } else {
        // Lower table mode, left for upper case mode at the first character outside the table.
        if (lowerIndex[in]!=-1) {
          c = (char)lowerIndex[in];
        } else {
          c = (char)29;
          codes.append(c);
          caseMode = 0;
          continue;
        }
      }
      codes.append(c);
      i++;
      if (i>=length) {
        final int l = codes.length();
        c = 0; // Reset c to 0 as the previous character.
        for (int j=0; j<l; j++) {
          if (j%2!=0) {  // If odd number.
            c = (char)(c*30+codes.charAt(j)); // First code times 30 plus the second code.
            buffer.append(c);
          }
          else {  // If even number.
            c = codes.charAt(j); // Remember this char for the next iteration.
          }
        }
        if (l%2!=0) {
          c = (char)(c*30+29); // Pad a lone last code with 29.
          buffer.append(c);
        }
        return caseMode;
      }
    }
  }
  /**
   * Encodes binary data: a latch codeword, then every group of six bytes as five base-900 codewords,
   * then each remaining byte as one codeword.
   *
   * @param   data    the bytes, read from index 0
   * @param   length  number of bytes to encode
   * @param   offset  0 together with a length of 1 selects the single byte latch
   * @param   buffer  StringBuilder destination buffer
   */
  public static void encodeBytes (final byte[] data, int length, final int offset, final StringBuilder buffer) {
    char[] byteGroup = new char[5];
    int i=0;
    if (length==1&&offset==0) buffer.append((char)913); // Latch for a single byte.
    else if (length%6==0) buffer.append((char)924); // Latch for a length that is a multiple of six.
        else buffer.append((char)901); // Latch for any other length.
    if (length>=6) for (; length-i>=6; i+=6) {
      long l = 0l;
      for (int k=0; k<6; k++) {
        l = (l<<8) + (data[i+k] & 0xff);
      }
      byteGroup[0] = (char)(int)(l%900l); l/=900l;
      byteGroup[1] = (char)(int)(l%900l); l/=900l;
      byteGroup[2] = (char)(int)(l%900l); l/=900l;
      byteGroup[3] = (char)(int)(l%900l); l/=900l;
      byteGroup[4] = (char)(int)(l%900l);
      buffer.append(byteGroup[4]);
      buffer.append(byteGroup[3]);
      buffer.append(byteGroup[2]);
      buffer.append(byteGroup[1]);
      buffer.append(byteGroup[0]);
    }
    for (; i<length; i++) buffer.append((char)((data[i]&0xff)));
  }





  /**
   * Encodes decimal digits as base-900 codewords, in chunks of up to 44 digits, each chunk prefixed with a 1.
   *
   * @param offset  index of the first digit
   * @param length  number of digits
   * @param digits  the digit string
   * @param buffer  destination of the codewords
   */
  public static void decodeDigits (final int offset, final int length, final String digits, final StringBuilder buffer) {
    int i = offset;
    final StringBuilder sChPoints = new StringBuilder(length/3+1);
    final BigInteger i900 = BigInteger.valueOf(900l);
    final BigInteger i0 = BigInteger.valueOf(0l);
    while (i<offset+length) {
      int toLength=44;
      sChPoints.setLength(0);
      if (i+44>offset+length) {
        toLength = offset+length-i;
      }
      final BigInteger bi = new BigInteger('1'+digits.substring(i, i+toLength));
      BigInteger biRep = bi;
      do {
        sChPoints.append((char)biRep.mod(i900).intValue());
        biRep = biRep.divide(i900);
      } while (!biRep.equals(i0));
      for (int j=sChPoints.length(); --j>=0; ) {
        buffer.append(sChPoints.charAt(j));
      }
      i+=toLength;
    }
  }



  /**
   * Checks if a character is in lower case or a space.
   * @param ch  the character to check
   * @return true if it's a lower case character or a space
   */
  public static boolean isLowerOrSpace (final char ch) {
    if (ch==' '||(ch>='a'&&ch<='z')) return true;
    return false;
  }
  /**
   * Checks if a character is in upper case or a space.
   * @param ch  the character to check
   * @return true if it's an upper case character or a space
   */
  public static boolean isUpperOrSpace (final char ch) {
    if (ch==' '||(ch>='A'&&ch<='Z')) return true;
    return false;
  }
}
