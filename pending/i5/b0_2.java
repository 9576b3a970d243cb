package i5;

import java.nio.ByteBuffer;

/**
 * Writes land in buffer b_3 and are pushed on to sink a after each call. Once c is set, every
 * write and flush throws.
 */
public final class b0_2 implements j_2 {
    public boolean c;
    public final g0_2 a;
    public final i b_3 = new i();

    public b0_2(g0_2 sink) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sink, "sink");
        this.a = sink;
    }

    @Override
    public final void close() {
        g0_2 sink = this.a;
        if (!this.c) {
            Throwable th = null;
            // Remaining bytes are sent first. The sink is then closed even if that write threw,
            // and the first throwable wins.
            try {
                i buffer = this.b_3;
                long j = buffer.b_3;
                if (j > 0) {
                    sink.F(buffer, j);
                }
            } catch (Throwable th2) {
                th = th2;
            }
            try {
                sink.close();
            } catch (Throwable th3) {
                if (th == null) {
                    th = th3;
                }
            }
            // Set before rethrowing, so a second close does nothing, even after a failed one.
            this.c = true;
            if (th != null) {
                throw sneakyThrow(th);
            }
        }
    }

    @Override
    public final i d() {
        return this.b_3;
    }

    // Passes what is buffered on to the sink.
    public final j_2 c() {
        // Reads as: if closed, fail.
        if (!(!this.c)) {
            throw new IllegalStateException("closed".toString());
        }
        i buffer = this.b_3;
        // Pushes only the count buffer.v() returns, not the full size b_3 that flush and close
        // send.
        long v = buffer.v();
        if (v > 0) {
            this.a.F(buffer, v);
        }
        return this;
    }

    @Override
    public final k0_2 e() {
        return this.a.e();
    }

    @Override
    public final void flush() {
        if (!(!this.c)) {
            throw new IllegalStateException("closed".toString());
        }
        i buffer = this.b_3;
        long j = buffer.b_3;
        g0_2 sink = this.a;
        // Unlike c, flush sends every buffered byte and then flushes the sink itself.
        if (j > 0) {
            sink.F(buffer, j);
        }
        sink.flush();
    }

    @Override
    public final boolean isOpen() {
        return !this.c;
    }

    @Override
    public final void F(i source, long j) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        if (!(!this.c)) {
            throw new IllegalStateException("closed".toString());
        }
        // j bytes move from source into the local buffer, and c then decides how many go on to the
        // sink.
        this.b_3.F(source, j);
        c();
    }

    /**
     * Reads source until it is exhausted, at most 8192 bytes per read, pushing after each read. A
     * 20000-byte source might come as 8192, 8192 and 3616, returning 20000.
     */
    public final long m(i0_2 source) {
        long j = 0;
        while (true) {
            long i = source.i(this.b_3, 8192L);
            // -1 means the source is exhausted. The bytes counted so far are returned.
            if (i == -1) {
                return j;
            }
            j += i;
            c();
        }
    }

    @Override
    public final j_2 A(byte[] source) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        if (!(!this.c)) {
            throw new IllegalStateException("closed".toString());
        }
        i buffer = this.b_3;
        buffer.getClass();
        buffer.U(source, 0, source.length);
        c();
        return this;
    }

    @Override
    public final j_2 f(int i) {
        if (!(!this.c)) {
            throw new IllegalStateException("closed".toString());
        }
        this.b_3.a0(i);
        c();
        return this;
    }

    @Override
    public final j_2 H(long j) {
        if (!(!this.c)) {
            throw new IllegalStateException("closed".toString());
        }
        this.b_3.H(j);
        c();
        return this;
    }

    @Override
    public final j_2 l(int i) {
        if (!(!this.c)) {
            throw new IllegalStateException("closed".toString());
        }
        this.b_3.W(i);
        c();
        return this;
    }

    @Override
    public final j_2 u(long j) {
        if (!(!this.c)) {
            throw new IllegalStateException("closed".toString());
        }
        this.b_3.Y(j);
        c();
        return this;
    }

    @Override
    public final j_2 g(int i) {
        if (!(!this.c)) {
            throw new IllegalStateException("closed".toString());
        }
        this.b_3.Z(i);
        c();
        return this;
    }

    @Override
    public final j_2 r(String string) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "string");
        if (!(!this.c)) {
            throw new IllegalStateException("closed".toString());
        }
        this.b_3.c0(string);
        c();
        return this;
    }

    @Override
    public final j_2 t(byte[] source, int i, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        if (!(!this.c)) {
            throw new IllegalStateException("closed".toString());
        }
        this.b_3.U(source, i, i2);
        c();
        return this;
    }

    @Override
    public final String toString() {
        return "buffer(" + this.a + ')';
    }

    @Override
    public final int write(ByteBuffer byteBuffer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(byteBuffer, "source");
        if (!(!this.c)) {
            throw new IllegalStateException("closed".toString());
        }
        // The return value is what the local buffer took, counted before any push to the sink.
        int write = this.b_3.write(byteBuffer);
        c();
        return write;
    }

    @Override
    public final j_2 x(l_2 byteString) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(byteString, "byteString");
        if (!(!this.c)) {
            throw new IllegalStateException("closed".toString());
        }
        this.b_3.T(byteString);
        c();
        return this;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so a checked throwable leaves close unwrapped.
        throw (T) thrown;
    }
}
