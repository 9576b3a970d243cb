/*
 * Packet part carrying text: encoding sets type 1, the UTF-8 bytes of text as the payload, and
 * their count cast to a byte as the length.
 */
package packet;

import java.io.UnsupportedEncodingException;

public final class Utf8StringPart extends PacketPart {
    public final String text;

    public Utf8StringPart(String text) {
        super();
        this.text = text;
    }

    @Override
    public final void encode() throws UnsupportedEncodingException {
        this.type = 1;

        this.payload = text.getBytes("UTF-8");

        this.length = (byte) this.payload.length;
    }
}
