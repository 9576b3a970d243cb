/*
 * Wraps a Sink with an okio Buffer so callers can write primitives, strings, byte arrays,
 * ByteStrings and NIO buffers through one BufferedSink. Each write method appends to bufferField
 * and then calls emitCompleteSegments, which hands the sink only the count that
 * completeSegmentByteCount reports. flush and close send whatever remains. Besides the buffer, the
 * only state is the closed flag, and close sets it even when writing the remainder or closing the
 * sink fails.
 */
package i5;

import java.nio.ByteBuffer;

import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;
import okio.Sink;
import okio.Source;
import okio.Timeout;

/**
 * Writes land in buffer bufferField and are pushed on to sink after each call. Once closed is set,
 * every write and flush throws.
 */
public final class b0_2 implements BufferedSink {
    /**
     * Set by close and never cleared. The write methods, emitCompleteSegments and flush test it
     * and throw IllegalStateException once it is true.
     */
    public boolean closed;
    public final Sink sink;
    /**
     * Holds bytes not yet passed to sink. buffer() exposes this same object, so bytes a caller
     * puts into it directly reach the sink only at the next emit, flush or close.
     */
    public final Buffer bufferField = new Buffer();

    public b0_2(Sink sink) {
        // A null sink is rejected by the Kotlin intrinsic check before it is stored.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sink, "sink");
        this.sink = sink;
    }

    @Override
    public final void close() {
        Sink sink = this.sink;
        // A second close does nothing, so this wrapper closes the sink at most once.
        if (!this.closed) {
            Throwable th = null;
            // A failure while writing the remainder is kept rather than thrown, so that sink.close
            // below still runs.
            try {
                Buffer buffer = this.bufferField;
                long j = buffer.size;
                if (j > 0) {
                    sink.write(buffer, j);
                }
            } catch (Throwable th2) {
                th = th2;
            }
            try {
                sink.close();
            } catch (Throwable th3) {
                // When both steps fail, the write failure is the one rethrown and the close
                // failure is dropped.
                if (th == null) {
                    th = th3;
                }
            }
            // closed is set before any rethrow, so the wrapper counts as closed even when close
            // failed.
            this.closed = true;
            if (th != null) {
                // The kept throwable leaves as is, so callers see its original type, checked or
                // not, rather than a wrapper.
                throw sneakyThrow(th);
            }
        }
    }

    @Override
    public final Buffer buffer() {
        // Returns the live buffer object itself, the same one the write methods fill.
        return this.bufferField;
    }

    // Passes what is buffered on to the sink.
    public final BufferedSink emitCompleteSegments() {
        // The double negation reads as: throw when closed.
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        Buffer buffer = this.bufferField;
        // Pushes only the count buffer.completeSegmentByteCount() returns, not the full size
        // that flush and close send.
        long v = buffer.completeSegmentByteCount();
        if (v > 0) {
            this.sink.write(buffer, v);
        }
        return this;
    }

    @Override
    public final Timeout timeout() {
        // Timeouts are the wrapped sink's own. This class adds none.
        return this.sink.timeout();
    }

    @Override
    public final void flush() {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        Buffer buffer = this.bufferField;
        long j = buffer.size;
        Sink sink = this.sink;
        // Unlike emitCompleteSegments, flush sends every buffered byte and then flushes the sink
        // itself.
        if (j > 0) {
            sink.write(buffer, j);
        }
        sink.flush();
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final void write(Buffer source, long j) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        // j bytes move from source into the local buffer, and emitCompleteSegments then decides
        // how many go on to the sink.
        this.bufferField.write(source, j);
        emitCompleteSegments();
    }

    /**
     * Reads source into bufferField in chunks of up to 8192 bytes until read returns -1, and
     * returns the sum of the chunk counts. For example, reads of 8192, 1808 and then -1 return
     * 10000. closed is not checked here directly; emitCompleteSegments throws after the first read
     * that returns a count.
     */
    public final long writeAll(Source source) {
        long j = 0;
        while (true) {
            long i = source.read(this.bufferField, 8192L);
            if (i == -1) {
                return j;
            }
            j += i;
            emitCompleteSegments();
        }
    }

    @Override
    public final BufferedSink write(byte[] source) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        Buffer buffer = this.bufferField;
        // getClass() only acts as a null check on buffer and has no other effect.
        buffer.getClass();
        buffer.write(source, 0, source.length);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeShort(int i) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.bufferField.writeShort(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeDecimalLong(long j) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.bufferField.writeDecimalLong(j);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeByte(int i) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.bufferField.writeByte(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeHexadecimalUnsignedLong(long j) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.bufferField.writeHexadecimalUnsignedLong(j);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeInt(int i) {
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.bufferField.writeInt(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeUtf8(String string) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "string");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.bufferField.writeUtf8(string);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink write(byte[] source, int i, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.bufferField.write(source, i, i2);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final String toString() {
        // The text shows the wrapped sink's own toString inside buffer(...).
        return "buffer(" + this.sink + ')';
    }

    @Override
    public final int write(ByteBuffer byteBuffer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(byteBuffer, "source");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        // Returns the count the buffer took from byteBuffer, not the count later passed to the
        // sink.
        int write = this.bufferField.write(byteBuffer);
        emitCompleteSegments();
        return write;
    }

    @Override
    public final BufferedSink write(ByteString byteString) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(byteString, "byteString");
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.bufferField.write(byteString);
        emitCompleteSegments();
        return this;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so it raises no cast error. The throwable itself propagates,
        // and the declared RuntimeException return is never reached.
        throw (T) thrown;
    }
}
