/*
 * Buffers a socket's input stream for session reads and records whether the last refill hit end of
 * stream. A negative buffer size means the socket's receive buffer size, and any size is raised to
 * at least 1024, so 512 becomes 1024. isDataAvailable probes by refilling once under the given
 * timeout and restores the socket's own timeout afterwards.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;

public class SocketInputBuffer extends BufferedSessionInput implements EofAware {
    public final Socket socket;
    public boolean eof;

    public SocketInputBuffer(final Socket socket, int buffersize, BufferSettings settings) throws IOException {
        Args.notNull(socket, "Socket");
        this.socket = socket;
        this.eof = false;
        int i = buffersize < 0 ? socket.getReceiveBufferSize() : buffersize;
        init(socket.getInputStream(), i < 1024 ? 1024 : i, settings);
    }

    @Override
    public int fillBuffer() throws IOException {
        int read = super.fillBuffer();
        // A later read that returns data clears the flag again.
        this.eof = read == -1;
        return read;
    }

    @Override
    public boolean isEof() {
        return this.eof;
    }

    @Override
    public boolean isDataAvailable(int timeout) throws IOException {
        boolean hasData = hasBufferedData();
        if (!hasData) {
            // Temporarily shorten the socket timeout to probe for incoming data
            int soTimeout = this.socket.getSoTimeout();
            try {
                this.socket.setSoTimeout(timeout);
                fillBuffer();
                hasData = hasBufferedData();
            } finally {
                this.socket.setSoTimeout(soTimeout);
            }
        }
        return hasData;
    }
}
