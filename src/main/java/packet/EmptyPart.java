/*
 * Encodes a contentless packet part: type 2, an empty payload and length zero.
 */
package packet;

public final class EmptyPart extends PacketPart {
    @Override
    public final void encode() {
        this.type = 2;

        this.payload = new byte[0];

        this.length = 0;
    }
}
