package packet;

import java.io.UnsupportedEncodingException;

/**
 * One typed part of a packet; encode() fills type, length and payload.
 */
public abstract class PacketPart {
    public byte type;
    public byte length;
    public byte[] payload;

    public abstract void encode() throws UnsupportedEncodingException;
}
