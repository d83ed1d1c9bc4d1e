/*
 * Adapts an InputBuffer to InputStream. close only sets a flag and does nothing to the buffer;
 * after it, both read methods return -1 without reading.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class SessionInputStream extends InputStream {
    public final InputBuffer input;
    public boolean closed;

    public SessionInputStream(InputBuffer buffer) {
        this.closed = false;
        this.input = (InputBuffer) ArgumentChecks.notNull(buffer, "Session input buffer");
    }

    @Override
    public int available() {
        // Only a SizedBuffer reports how many bytes it holds; other buffers report 0.
        return this.input instanceof SizedBuffer ? ((SizedBuffer) this.input).length() : 0;
    }

    @Override
    public void close() {
        this.closed = true;
    }

    @Override
    public int read() throws IOException {
        return this.closed ? -1 : this.input.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return this.closed ? -1 : this.input.read(buffer, offset, length);
    }
}
