/*
 * Encodes and decodes standard Base64 with the A–Z, a–z, 0–9, '+' and '/' alphabet, using lookup
 * tables built in the static block. decode ignores whitespace and returns null for a wrong length,
 * an invalid character or non-canonical padding. encode pads the final group with '='. Bytes
 * encoded by encode decode back to the same bytes.
 */
package app.codec;

public abstract class Base642 {
    /**
     * Maps each 6-bit value from 0 to 63 to its alphabet character.
     */
    public static final char[] encodeTable;
    /**
     * Indexed by ASCII code. It holds -1 for every character outside the alphabet, including '='.
     */
    public static final byte[] decodeTable;

    /**
     * Characters at or above 128 are rejected before indexing, so the table lookup cannot go out
     * of range.
     */
    public static boolean isBase64Char(char c) {
        return c < 128 && Base642.decodeTable[c] != -1;
    }

    public static byte[] decode(String input) {
        if (input == null)
            return null;
        // Whitespace is removed within this char array, which is separate from the input String.
        char[] chars = input.toCharArray();
        int dataLength;
        if (chars == null) {
            dataLength = 0;
        } else {
            // whitespace is dropped in place
            dataLength = 0;
            for (char c : chars) {
                if (c != ' ' && c != '\r' && c != '\n' && c != '\t') {
                    chars[dataLength++] = c;
                }
            }
        }
        // After whitespace is removed, the length must be a multiple of 4. For example, "QUJD"
        // passes and "QUJ" returns null. Empty or whitespace-only input gives an empty array.
        if (dataLength % 4 != 0) {
            return null;
        }
        byte[] binaryData = null;
        int length = dataLength / 4;
        if (length == 0) {
            binaryData = new byte[0];
        } else {
            // Room for three bytes per four-character group; the array is trimmed below if the
            // last group is padded.
            binaryData = new byte[length * 3];
            int charIndex = 0;
            int binaryIndex = 0;
            // Every group except the last must be four alphabet characters, so '=' inside the text
            // returns null.
            for (int i = 0; i < length - 1; i++) {
                char char1 = chars[charIndex++];
                char char2 = chars[charIndex++];
                char char3 = chars[charIndex++];
                char char4 = chars[charIndex++];
                if (!isBase64Char(char1) || !isBase64Char(char2) || !isBase64Char(char3)
                        || !isBase64Char(char4)) {
                    return null;
                }
                byte b1 = Base642.decodeTable[char1];
                byte b2 = Base642.decodeTable[char2];
                byte b3 = Base642.decodeTable[char3];
                byte b4 = Base642.decodeTable[char4];
                // The table values are 0 to 63. For "TWFu" (19, 22, 5, 46): 19<<2|22>>4 gives 77
                // 'M', (22&15)<<4|5>>2 gives 97 'a', and 5<<6|46 gives 366, cast to byte 110 'n'.
                binaryData[binaryIndex++] = (byte) ((b1 << 2) | (b2 >> 4));
                binaryData[binaryIndex++] = (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                binaryData[binaryIndex++] = (byte) ((b3 << 6) | b4);
            }
            // The last group is decoded separately because it may carry padding.
            char char1 = chars[charIndex++];
            char char2 = chars[charIndex++];
            if (isBase64Char(char1) && isBase64Char(char2)) {
                byte b1 = Base642.decodeTable[char1];
                byte b2 = Base642.decodeTable[char2];
                char char3 = chars[charIndex++];
                char char4 = chars[charIndex++];
                if (isBase64Char(char3) && isBase64Char(char4)) {
                    byte b3 = Base642.decodeTable[char3];
                    byte b4 = Base642.decodeTable[char4];
                    binaryData[binaryIndex++] =
                            (byte) ((b1 << 2) | (b2 >> 4));
                    binaryData[binaryIndex++] =
                            (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                    binaryData[binaryIndex++] =
                            (byte) ((b3 << 6) | b4);
                    return binaryData;
                } else if (char3 == '=' && char4 == '=') {
                    if ((b2 & 0xf) != 0) {
                        return null;
                    }
                    // binaryIndex equals (length - 1) * 3 here, so the last byte lands right after
                    // the copied prefix.
                    byte[] tmp = new byte[(length - 1) * 3 + 1];
                    System.arraycopy(binaryData, 0, tmp, 0, (length - 1) * 3);
                    tmp[binaryIndex++] =
                            (byte) ((b1 << 2) | (b2 >> 4));
                    return tmp;
                } else if (char3 != '=' && char4 == '=') {
                    byte b3 = Base642.decodeTable[char3];
                    if ((b3 & 3) != 0) {
                        return null;
                    }
                    byte[] tmp = new byte[(length - 1) * 3 + 2];
                    System.arraycopy(binaryData, 0, tmp, 0, (length - 1) * 3);
                    tmp[binaryIndex++] =
                            (byte) ((b1 << 2) | (b2 >> 4));
                    tmp[binaryIndex++] =
                            (byte) (((b2 & 0xf) << 4) | ((b3 >> 2) & 0xf));
                    return tmp;
                }
            }
            // Reached when the last group starts with a non-alphabet character or has a pattern
            // such as "x=y=" or "xx=y".
            return null;
        }
        return binaryData;
    }

    public static String encode(byte[] binaryData) {
        String s = null;
        if (binaryData == null) {
            return null;
        }
        // Counts bits, not bytes. Each 24 bits become four characters, rounded up. For example, 4
        // bytes are 32 bits, giving 2 groups and 8 characters.
        int numberBytes = binaryData.length * 8;
        if (numberBytes == 0) {
            return "";
        }
        int lookupLength = (numberBytes % 24 != 0) ? (numberBytes / 24 + 1) : (numberBytes / 24);
        char[] encodedData = new char[lookupLength * 4];
        int binaryIndex = 0;
        int encodedIndex = 0;
        // full three-byte groups; a trailing partial group is padded below
        for (int i = 0; i < numberBytes / 24; i++) {
            byte b1 = binaryData[binaryIndex++];
            byte b2 = binaryData[binaryIndex++];
            byte b3 = binaryData[binaryIndex++];
            // For a negative byte, the arithmetic shift fills with ones. The XOR clears bits 6 and
            // 7, and the byte cast below drops the rest, leaving the top six bits of the unsigned
            // value. For example, 0xFF gives 63.
            int val1 = (b1 >= 0) ? (b1 >> 2) : ((b1 >> 2) ^ 0xc0);
            int val2 = (b2 >= 0) ? (b2 >> 4) : ((b2 >> 4) ^ 0xf0);
            int val3 = (b3 >= 0) ? (b3 >> 6) : ((b3 >> 6) ^ 0xfc);
            int val4 = (byte) (b2 & 0xf);
            int val5 = (byte) (b1 & 3);
            int val6 = (byte) val2;
            int val7 = (byte) val1;
            int val8 = (byte) val3;
            encodedData[encodedIndex++] = Base642.encodeTable[val7];
            // The low two bits of b1 become the top of the second 6-bit value, and the top four
            // bits of b2 fill the rest.
            encodedData[encodedIndex++] = Base642.encodeTable[val6 | val5 << 4];
            encodedData[encodedIndex++] = Base642.encodeTable[val8 | val4 << 2];
            // The third byte's low six bits form the fourth character.
            encodedData[encodedIndex++] = Base642.encodeTable[b3 & 0x3f];
        }
        // A remainder of 8 bits means one leftover byte, giving two characters and "==". A
        // remainder of 16 means two bytes, giving three characters and "=". For example, {77}
        // gives 19 'T', then (77&3)<<4 = 16 'Q', so "TQ==".
        int encodingFlag = numberBytes % 24;
        if (encodingFlag == 8) {
            byte b1 = binaryData[binaryIndex];
            int val1 = (b1 >= 0) ? (b1 >> 2) : ((b1 >> 2) ^ 0xc0);
            byte val2 = (byte) (b1 & 3);
            byte val3 = (byte) val1;
            encodedData[encodedIndex++] = Base642.encodeTable[val3];
            encodedData[encodedIndex++] = Base642.encodeTable[val2 << 4];
            encodedData[encodedIndex++] = '=';
            encodedData[encodedIndex++] = '=';
        } else if (encodingFlag == 16) {
            byte b1 = binaryData[binaryIndex++];
            byte b2 = binaryData[binaryIndex];
            int val1 = (b1 >= 0) ? (b1 >> 2) : ((b1 >> 2) ^ 0xc0);
            int val2 = (byte) ((b2 >= 0) ? (b2 >> 4) : ((b2 >> 4) ^ 0xf0));
            int val3 = (byte) (b1 & 3);
            int val4 = (byte) val1;
            int val5 = (byte) (b2 & 0xf);
            encodedData[encodedIndex++] = Base642.encodeTable[val4];
            encodedData[encodedIndex++] = Base642.encodeTable[val2 | val3 << 4];
            encodedData[encodedIndex++] = Base642.encodeTable[val5 << 2];
            encodedData[encodedIndex++] = '=';
        }
        s = new String(encodedData);
        return s;
    }

    static {
        // Every slot starts at -1 so unlisted characters fail isBase64Char. The loops then fill
        // the ASCII ranges for A–Z (0–25), a–z (26–51) and 0–9 (52–61).
        decodeTable = new byte[128];
        encodeTable = new char[64];
        for (int i = 0; i < decodeTable.length; i++) {
            decodeTable[i] = -1;
        }
        for (int i = 90; i >= 65; i--) {
            decodeTable[i] = (byte) (i - 65);
        }
        for (int i = 122; i >= 97; i--) {
            decodeTable[i] = (byte) (26 + i - 97);
        }
        for (int i = 57; i >= 48; i--) {
            decodeTable[i] = (byte) (52 + i - 48);
        }
        decodeTable[43] = 62;
        decodeTable[47] = 63;
        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (char) (65 + i);
        }
        int index = 0;
        while (index <= 25) {
            encodeTable[index + 26] = (char) (97 + index);
            index++;
        }
        index = 0;
        while (index <= 9) {
            encodeTable[index + 52] = (char) (48 + index);
            index++;
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }
}
