/*
 * Sends ApiRequest objects either directly through HttpURLConnection or through an
 * HttpProxyRequest, and wraps the reply in the ApiResponse the request creates. Both send paths
 * first call the request's prepare with the shared static sequence and return null if it refuses.
 * They then fill an empty host, an https flag of -1 and a port of 0 from this client's fields, and
 * register the host with RootCertTrustManager. The retry methods allow one extra direct send when
 * a 200 reply fails the request's check value. HTTPS connections use the TLS context held by
 * SslContextHolder.
 */
package unnamed;

import android.text.TextUtils;

import com.lorreno.opensdk.api.client.HttpProxyRequest;
import com.lorreno.opensdk.api.client.HttpProxyResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class HttpRequestClient {
    /**
     * Shared counter passed to every prepare call; the static block sets it to 0, and
     * advanceSequence increments it while holding the class lock.
     */
    public static int sequence;
    public String host;
    public int port;
    /**
     * Copied into requests whose https field is -1; sendProxyOnce reads 0 as http and any other
     * value as https.
     */
    public int protocol = 0;
    /**
     * When a request host has no scheme, buildUrl picks https if the request's https field equals
     * this value.
     */
    public static int defaultSecure = 1;
    
    public static synchronized void advanceSequence() {
        HttpRequestClient.sequence++;
    }
    
    public final String buildUrl(final ApiRequest apiRequest) {
        final int index = apiRequest.host.indexOf("https://");
        final int index2 = apiRequest.host.indexOf("http://");
        boolean b = false;
        boolean b2 = false;
        String substring = null;
        if (index >= 0) {
            b = true;
            if (apiRequest.host.indexOf(":", "https://".length()) >= 0) {
                b2 = true;
            }
            substring = apiRequest.host.substring(index + "https://".length(), apiRequest.host.length());
        }
        else if (index2 >= 0) {
            b = false;
            if (apiRequest.host.indexOf(":", "http://".length()) >= 0) {
                b2 = true;
            }
            substring = apiRequest.host.substring(index2 + "http://".length(), apiRequest.host.length());
        }
        else {
            if (!apiRequest.host.endsWith(":443") && apiRequest.https != HttpRequestClient.defaultSecure) {
                b = false;
            }
            else {
                b = true;
            }
            if (apiRequest.host.indexOf(":") >= 0) {
                b2 = true;
            }
            substring = apiRequest.host;
        }
        if (b) {
            if (b2 || apiRequest.port == 0) {
                return "https://" + substring + apiRequest.getPath();
            }
            return "https://" + substring + ":" + apiRequest.port + apiRequest.getPath();
        }
        else {
            if (b2 || apiRequest.port == 0) {
                return "http://" + substring + apiRequest.getPath();
            }
            return "http://" + substring + ":" + apiRequest.port + apiRequest.getPath();
        }
    }
    
    public String getHost() {
        return this.host;
    }
    
    /**
     * Returns the quoted value after the first "token" key, found by plain text search rather than
     * JSON parsing; null input or any missing quote gives null. For {"token":"abc"}, the key ends
     * at index 8, the opening quote is at 9 and the closing quote at 13, so substring(10, 13)
     * gives abc.
     */
    public final String extractToken(final String str) {
        String substring = null;
        String substring2 = null;
        if (str == null) {
            return null;
        }
        final String str2 = "\"token\"";
        int index = str.indexOf(str2);
        if (index < 0 || index >= str.length()) {
            return null;
        }
        index += str2.length();
        final int index2 = str.indexOf("\"", index);
        if (index2 < 0 || index2 >= str.length()) {
            return null;
        }
        final int n = index2 + 1;
        final int index3 = str.indexOf("\"", n);
        if (index3 >= 0 && index3 < str.length()) {
            substring2 = str.substring(n, index3);
        }
        substring = substring2;
        return substring;
    }
    
    /**
     * Makes at most one extra direct send, which calls prepare again, and returns the latest
     * response. A null from a refused prepare, or any code other than 200, is returned without a
     * check.
     */
    public ApiResponse sendWithRetry(final ApiRequest apiRequest, final int n) throws IOException, InvalidKeyException, NoSuchAlgorithmException {
        ApiResponse apiResponse = this.sendOnce(apiRequest, n);
        if (apiResponse != null) {
            Logger.info("HTTPResponse: " + apiResponse.getCode() + " " + apiResponse.getMessage());
            if (apiResponse.getCode() == 200) {
                // retry once when the response does not match the request
                for (int retries = 1; !apiResponse.matches(apiRequest.getCheckValue()) && retries != 0; retries--) {
                    apiResponse = this.sendOnce(apiRequest, n);
                }
            }
        }
        return apiResponse;
    }
    
    /**
     * The first attempt goes through the proxy path and the single retry through sendOnce. A null
     * proxy result, whether from prepare, the connect flag or the send, is returned without any
     * direct retry.
     */
    public ApiResponse sendProxyWithRetry(final ApiRequest apiRequest, final int n) throws IOException, InvalidKeyException, NoSuchAlgorithmException {
        ApiResponse apiResponse = this.sendProxyOnce(apiRequest, n);
        if (apiResponse != null) {
            Logger.info("HTTPResponse: " + apiResponse.getCode() + " " + apiResponse.getMessage());
            if (apiResponse.getCode() == 200) {
                // retry once over a direct connection when the response does not match the request
                for (int retries = 1; !apiResponse.matches(apiRequest.getCheckValue()) && retries != 0; retries--) {
                    apiResponse = this.sendOnce(apiRequest, n);
                }
            }
        }
        return apiResponse;
    }
    
    /**
     * Once prepare accepts the request, this connects, sets headers, signs, writes a POST body and
     * reads the reply. Any exception is printed and rethrown, and an opened connection is
     * disconnected on every path.
     */
    public final ApiResponse sendOnce(final ApiRequest apiRequest, final int connectTimeout) throws IOException, InvalidKeyException, NoSuchAlgorithmException {
        if (apiRequest.prepare(HttpRequestClient.sequence)) {
            Logger.info("Client HTTPRequest : " + apiRequest.getClass().getSimpleName());
            Logger.debug("Client requestOnce method:" + apiRequest.getMethod() + ",uri:" + apiRequest.getPath());
            Logger.debug("jdoe HTTPRequest : before change default[host:" + this.host + ",port" + this.port + ",prototype:" + this.protocol + "][req(" + apiRequest.host + apiRequest.port + apiRequest.https + ")]");
            // The defaults are written into the request itself, so a resend of the same request,
            // as in the retry methods, keeps these values even if the client's fields change.
            if (apiRequest.host.isEmpty()) {
                apiRequest.host = this.host;
            }
            if (apiRequest.https == -1) {
                apiRequest.https = this.protocol;
            }
            if (apiRequest.port == 0) {
                apiRequest.port = this.port;
            }

            RootCertTrustManager.addTrustedHost(apiRequest.host);
            final String buildUrl = buildUrl(apiRequest);
            HttpURLConnection conn = null;
            try {
                try {
                    // Both branches open the connection the same way; only the https one installs
                    // the hostname verifier and the SslContextHolder socket factory, and that cast
                    // is safe because the URL's scheme is https.
                    if (buildUrl.indexOf("https://") < 0) {
                        conn = (HttpURLConnection)new URL(buildUrl).openConnection();
                    }
                    else {
                        conn = (HttpURLConnection)new URL(buildUrl).openConnection();
                        ((HttpsURLConnection)conn).setHostnameVerifier(HostnameVerifiers.getVerifier());
                        ((HttpsURLConnection)conn).setSSLSocketFactory(SslContextHolder.getContext().getSocketFactory());
                    }
                    Logger.debug("Client requestOnce url:" + buildUrl);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    conn.setRequestProperty("Content-type", apiRequest.getContentType());
                    conn.setRequestProperty("Connection", "close");
                    if (!TextUtils.isEmpty(DeviceInfo.getManufacturer())) {
                        conn.setRequestProperty("CosAuth", DeviceInfo.getManufacturer());
                    }
                    if (!TextUtils.isEmpty(DeviceInfo.getModel())) {
                        conn.setRequestProperty("cos-request-version", DeviceInfo.getModel());
                    }
                    // Only a token containing Bearer is copied into Authorization, and a non-empty
                    // authorization field on the request replaces it below.
                    final String token = this.extractToken(apiRequest.getBody());
                    if (token != null && token.contains("Bearer")) {
                        conn.setRequestProperty("Authorization", token);
                    }
                    // A value of zero or less leaves the connection's own timeouts unchanged.
                    if (connectTimeout > 0) {
                        conn.setConnectTimeout(connectTimeout);
                        conn.setReadTimeout(connectTimeout);
                    }
                    // The digest of the body is computed once, sent as Content-MD5, and passed to
                    // sign when the request has no preset authorization.
                    final String compute = Md5Util.compute(apiRequest.getBody());
                    conn.setRequestProperty("Content-MD5", compute);
                    if (TextUtils.isEmpty(apiRequest.authorization)) {
                        apiRequest.sign(conn, DeviceInfo.getOsName(), DeviceInfo.getBrand(), DeviceInfo.getLocale(), compute);
                    }
                    else {
                        conn.setRequestProperty("Authorization", apiRequest.authorization);
                    }
                    // Only an exact POST writes a body; any other method string is sent as GET.
                    if (apiRequest.getMethod().equals("POST")) {
                        conn.setRequestMethod("POST");
                        conn.setDoOutput(true);
                        final OutputStream outputStream = conn.getOutputStream();
                        outputStream.write(apiRequest.getBody().getBytes("UTF-8"));
                        outputStream.flush();
                        outputStream.close();
                    }
                    else {
                        conn.setRequestMethod("GET");
                    }
                    // For error statuses getInputStream throws, and the catch prints and rethrows
                    // that exception; a success code other than 200 yields empty content.
                    final InputStream inputStream = conn.getInputStream();
                    final StringBuilder sb = new StringBuilder();
                    if (conn.getResponseCode() == 200) {
                        final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        // Lines are appended without separators, so line breaks in the body are
                        // dropped.
                        while (true) {
                        String s = bufferedReader.readLine();
                        if (s == null) {
                            break;
                        }
                        sb.append(s);
                    }
                        bufferedReader.close();
                    }
                    inputStream.close();
                    Logger.debug("Client requestOnce response, url:" + buildUrl + " ,code:" + conn.getResponseCode() + ",msg:" + conn.getResponseMessage() + ",body:" + sb.toString());
                    final ApiResponse response = apiRequest.createResponse();
                    response.setCode(conn.getResponseCode());
                    response.setMessage(conn.getResponseMessage());
                    response.setContent(sb.toString());
                    return response;
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    throw ex;
                }
            }
            finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        Logger.error("Client request building fail.");
        return null;
    }
    
    /**
     * Returns null when prepare refuses the request, when httpProxyRequest.b() is false, or when
     * c(...) returns null; otherwise it copies code, message and content from the proxy response.
     */
    public final ApiResponse sendProxyOnce(final ApiRequest apiRequest, final int n) {
        if (!apiRequest.prepare(HttpRequestClient.sequence)) {
            Logger.error("request building fail.");
            return null;
        }
        Logger.info("HTTPRequest : " + apiRequest.getClass().getSimpleName());
        Logger.debug("jdoe HTTPRequest : before change default[host:" + this.host + ",port" + this.port + ",prototype:" + this.protocol + "][req(" + apiRequest.host + apiRequest.port + apiRequest.https + ")]");
        if (apiRequest.host.isEmpty()) {
            apiRequest.host = this.host;
        }
        if (apiRequest.https == -1) {
            apiRequest.https = this.protocol;
        }
        if (apiRequest.port == 0) {
            apiRequest.port = this.port;
        }
        RootCertTrustManager.addTrustedHost(apiRequest.host);
        final HttpProxyRequest httpProxyRequest = new HttpProxyRequest(apiRequest.host, apiRequest.port, apiRequest.https, apiRequest.sourceType);
        String str;
        if (apiRequest.https == 0) {
            str = "http";
        }
        else {
            str = "https";
        }
        // This default URL carries no port; the two request classes matched below rebuild it with
        // the port unless the host already contains a colon.
        String s = str + "://" + apiRequest.host + apiRequest.getPath();
        final boolean connect = httpProxyRequest.b();
        if (!connect) {
            return null;
        }
        Logger.debug("jdoe HTTPRequest : before strUrl[" + s + "]");
        String str2;
        // Request classes are matched by simple name, so renaming either class drops it back to
        // the default URL without any error.
        if (apiRequest.getClass().getSimpleName().equals("uh0")) {
            if (apiRequest.host.indexOf(":") >= 0) {
                if (apiRequest.https == 0) {
                    str2 = "http";
                }
                else {
                    str2 = "https";
                }
                s = str2 + "://" + apiRequest.host;
            }
            else {
                if (apiRequest.https == 0) {
                    str2 = "http";
                }
                else {
                    str2 = "https";
                }
                s = str2 + "://" + apiRequest.host + ":" + apiRequest.port;
            }
            s = s + apiRequest.urlPrefix + "controlMovePTZ";
        }
        else if (apiRequest.getClass().getSimpleName().equals("PaaSPTZMove")) {
            if (apiRequest.host.indexOf(":") >= 0) {
                if (apiRequest.https == 0) {
                    str2 = "http";
                }
                else {
                    str2 = "https";
                }
                s = str2 + "://" + apiRequest.host;
            }
            else {
                if (apiRequest.https == 0) {
                    str2 = "http";
                }
                else {
                    str2 = "https";
                }
                s = str2 + "://" + apiRequest.host + ":" + apiRequest.port;
            }
            // The method is changed to PUT on the request object itself, so it stays set for any
            // later send of that request.
            s = s + "/things/operation/ptz/move" + "/channels/" + apiRequest.channelId;
            apiRequest.setMethod("PUT");
        }
        Logger.debug("jdoe HTTPRequest : after strUrl[" + s + "]");
        HttpProxyRequest.setUrlPrefix(apiRequest.urlPrefix);
        final String token;
        if (apiRequest.secret.length() > 0) {
            token = apiRequest.encodeToken(apiRequest.secret);
        }
        else {
            token = apiRequest.buildToken();
        }
        final HttpProxyResponse send = httpProxyRequest.c(s, apiRequest.getMethod(), apiRequest.getContentType(), token, apiRequest.getBody(), false, n, apiRequest.getSecret(), apiRequest.getTag(), apiRequest.getExtras());
        if (send == null) {
            return null;
        }
        final ApiResponse response = apiRequest.createResponse();
        response.setCode(send.b());
        response.setMessage(send.c());
        response.setContent(send.a());
        // a() runs only after a non-null response, so a null send returns without reaching it.
        httpProxyRequest.a();
        return response;
    }
    
    /**
     * Unlike setHost and setProtocol, this also registers the host with RootCertTrustManager.
     */
    public void setEndpoint(final String host, final int protocol) {
        this.host = host;
        this.protocol = protocol;
        RootCertTrustManager.addTrustedHost(host);
    }
    
    public void setHost(final String host) {
        this.host = host;
    }
    
    public void setPort(final int port) {
        this.port = port;
    }
    
    public void setProtocol(final int protocol) {
        this.protocol = protocol;
    }
    
     static   {
        // This turns on redirect following for every HttpURLConnection in the process, not just
        // this client's connections.
        HttpURLConnection.setFollowRedirects(true);
        HttpRequestClient.sequence = 0;
    }
    
    /**
     * Its static block runs on first use and builds one TLS context with RootCertTrustManager's
     * trust managers. If setup throws, the error is only printed and context may be null or
     * uninitialised, so HTTPS sends would then fail.
     */
    public abstract static class SslContextHolder
    {
        public static SSLContext context;
        
        public static SSLContext getContext() {
            return SslContextHolder.context;
        }
        
         static   {
            try {
                SslContextHolder.context = SSLContext.getInstance("TLS");
                SslContextHolder.context.init(null, RootCertTrustManager.getTrustManagers(), null);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
