/*
 * Builds packet bytes by joining twelve fields in a fixed order: version 1, two prefix characters,
 * the value as eight little-endian bytes, two random bytes, the encoded part's type, length and
 * payload, the counter as two little-endian bytes, extra random bytes, a zero terminator, an empty
 * field and four random tail bytes. The joined bytes are wrapped in a new PacketHeader.
 */
package packet;

import crypto.ByteHolder;
import crypto.SecureRandomHolder;
import app.files.ImageFiles;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Arrays;

public final class PacketHeader extends ByteHolder {
    public static PacketHeader build(String prefix, long value, PacketPart part,
                                     short counter, ImageFiles files) throws UnsupportedEncodingException {
        byte[] version = {1};
        // Only the low byte of each of the first two characters is kept. A prefix shorter than two
        // characters throws StringIndexOutOfBoundsException.
        byte[] prefixBytes = {(byte) (prefix.charAt(0) & 0xFF), (byte) (prefix.charAt(1) & 0xFF)};
        // Little-endian order: a value of 0x0102 becomes 02 01 followed by six zero bytes.
        byte[] valueBytes = {(byte) value, (byte) (value >> 8), (byte) (value >> 16),
                (byte) (value >> 24), (byte) (value >> 32), (byte) (value >> 40),
                (byte) (value >> 48), (byte) (value >> 56)};
        byte[] randomBytes = new byte[2];

        // the shared SecureRandom is created lazily on first use
        if (SecureRandomHolder.random == null) {
            synchronized (SecureRandomHolder.class) {
                if (SecureRandomHolder.random == null) {
                    SecureRandomHolder.random = new SecureRandom();
                }
            }
        }

        SecureRandomHolder.random.nextBytes(randomBytes);

        // encode has to run before type, length and payload are read, because encode is what fills
        // those fields for this part.
        part.encode();

        byte[] typeBytes = {part.type};
        byte[] lengthBytes = {part.length};
        byte[] payloadBytes = part.payload.clone();
        byte[] counterBytes = {(byte) counter, (byte) (counter >> 8)};
        byte[] extraBytes = SecureRandomHolder.nextRandomBytes();
        byte[] emptyBytes = new byte[0];

        byte[] terminator = {0};

        byte[] trailingBytes = emptyBytes.clone();

        byte[] tailBytes = new byte[4];

        SecureRandomHolder.getRandom().nextBytes(tailBytes);

        byte[][] catpart = {
                version,
                prefixBytes,
                valueBytes,
                randomBytes,
                typeBytes,
                lengthBytes,
                payloadBytes,
                counterBytes,
                extraBytes,
                terminator,
                trailingBytes,
                tailBytes
        };

        int catlen = 0;

        for (byte i = 0; i < 12; i++) {
            catlen += catpart[i].length;
        }

        byte[] catres = null;

        // The first field seeds an array already sized to the full total through Arrays.copyOf,
        // and ci marks where the next field goes. For example, after the version and prefix fields
        // ci is 3, so the value bytes start at index 3.
        for (int i = 0, ci = 0; i < 12; i++) {
            byte[] src = catpart[i];

            if (catres == null) {
                catres = Arrays.copyOf(src, catlen);

                ci = src.length;
            } else {
                System.arraycopy(
                        src,
                        0,
                        catres,
                        ci,
                        src.length
                );

                ci += src.length;
            }
        }

        return new PacketHeader(catres);
    }

    protected PacketHeader() {
        super(null);
    }

    protected PacketHeader(byte[] data) {
        super(data);
    }
}
