/*
 * Abstraction over creating sockets: plain sockets from a config, sockets built on an existing
 * socket for given endpoints, and a security check.
 */
package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public interface SocketFactoryAdapter {
    Socket createSocket(SocketConfig config) throws IOException;

    Socket createTunnelSocket(Socket socket, InetSocketAddress remoteEndpoint, InetSocketAddress localEndpoint, SocketConfig config) throws IOException;

    boolean isSecure(Socket socket);
}
