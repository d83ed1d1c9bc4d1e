package unnamed;

import com.open.common.log.Logger;

/**
 * The type Open sdk api.
 */
public abstract class OpenSdkApi {

    /**
     * The Session id.
     */
    public static String sessionId = RandomUtils.generateRandomString(32) + System.currentTimeMillis();

    /**
     * The client and SdkInitializer are created on first use of ClientHolder, not when OpenSdkApi
     * loads.
     */
    public static abstract class ClientHolder {

        public static HttpRequestClient client = new HttpRequestClient();

        static {
            // Static initializers run in source order, so the client is already assigned when this
            // runs.
            SdkInitializer.initialize();
        }

        public static HttpRequestClient getClient() {
            return client;
        }
    }

    /**
     * The Is initialized.
     */
    public static boolean initialized = false;

    /**
     * Send request response.
     *
     * @param request     the request
     * @param readTimeout the read timeout
     * @return the response
     * @throws Exception the exception
     */
    public static Response sendRequest(Request request, int readTimeout)
            throws Exception {
        // The shared client needs a host set through sendCommand first; otherwise this throws
        // before any request is made.
        if (ClientHolder.getClient().getHost() == null) {
            Logger.e("LCOpenSDK_Api_Impl", "please call LCOpenSDK_Api.setHost()!!!!first");
            Logger.e("LCOpenSDK_Api_Impl", "Suggestion!!!, please call LCOpenSDK_Api.setHost() when app starts");
            throw new Exception("please call LCOpenSDK_Api.setHost() first");
        }

        return ClientHolder.getClient().sendWithRetry(request, readTimeout);
    }

    /**
     * 设置自定义服务器地址提供支持
     *
     * @param request         the request
     * @param readTimeout     the read timeout
     * @param serverParameter the server parameter
     * @return the response
     * @throws Exception the exception
     */
    public static Response sendRequestWithParams(Request request, int readTimeout, ServerParameters serverParameter)
            throws Exception {
        // Null parameters fall back to the shared client. Parameters without a host return null
        // instead of throwing.
        if (serverParameter == null) {
            Logger.e("LCOpenSDK_Api_Impl", "request serverParameter is null!");

            return sendRequest(request, readTimeout);
        } else if (serverParameter.getHost() == null) {
            Logger.e("LCOpenSDK_Api_Impl", "request serverParameter host is null!");

            return null;
        } else {
            Logger.e("LCOpenSDK_Api_Impl", "request serverParameter：" + serverParameter.toString());

            // A new client is made for each call, so the shared client's endpoint is left
            // unchanged.
            HttpRequestClient client = new HttpRequestClient();

            // The host string gets ":port" appended, and the port is also set on its own below.
            client.setHost(serverParameter.getHost() + ":" + serverParameter.getPort());

            client.setPort(serverParameter.getPort());
            // Requires a non-null protocol. "http" in any case gives 0; every other value gives 1.
            client.setProtocol(serverParameter.getProtocol().equalsIgnoreCase("http") ? 0 : 1);
            // Mutates the caller's request by overwriting its path.
            request.setPath(serverParameter.getPath());

            return client.sendProxyWithRetry(request, readTimeout);
        }
    }

    /**
     * Sets the host and port of the shared client.
     *
     * @param host          the host
     * @param devicePortNum the device port num
     */
    public static void sendCommand(String host, int devicePortNum) {
        // Only updates the shared client's endpoint, which sendRequest then requires.
        ClientHolder.getClient().setEndpoint(host, devicePortNum);
    }
}
