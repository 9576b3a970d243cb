/*
 * Seeded xorwow-style generator that keeps five shift-register words plus a counter added to every
 * output.
 */
package app.random;

import java.io.Serializable;

public final class XorWowRandom extends AbstractRandom implements Serializable {
    public int addend;
    public int vState;
    public int wState;
    public int xState;
    public int yState;
    public int zState;

    public XorWowRandom(int i, int i2) {
        this.xState = i;
        this.yState = i2;
        this.zState = 0;
        this.wState = 0;
        this.vState = ~i;
        // The unused words start at zero and v starts at the complement of the first seed; the
        // counter mixes both seeds.
        this.addend = (i2 >>> 4) ^ (i << 10);
        if ((i | i2 | 0 | 0 | this.vState) == 0) {
            throw new IllegalArgumentException("Initial state must have at least one non-zero element.".toString());
        }
        // Sixty-four discarded outputs spread the seed bits through the state before the first
        // real value.
        for (int i3 = 0; i3 < 64; i3++) {
            nextInt();
        }
    }

    @Override
    public final int nextBits(int bitCount) {
        return (nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public final int nextInt() {
        int i = this.xState;
        int i2 = i ^ (i >>> 2);
        this.xState = this.yState;
        this.yState = this.zState;
        int i3 = this.wState;
        this.zState = i3;
        int i4 = this.vState;
        this.wState = i4;
        int i5 = (i2 ^ (i2 << 1)) ^ i4 ^ (i4 << 4);
        this.vState = i5;
        // The counter grows by a fixed odd step on each call and is added to the new v word to
        // form the result.
        this.addend += 362437;
        return i5 + this.addend;
    }
}
