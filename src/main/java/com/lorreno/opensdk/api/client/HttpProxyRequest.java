/*
 * Wraps a native HTTP connection that is addressed by a long handle. The constructor only splits
 * the host and port. open() asks the native library for a connection handle, send() issues a
 * request over it into a fresh HttpProxyResponse, and close() destroys the handle. A zero mHandle
 * means no connection, so send() and close() only do work after a successful open(). The static
 * block loads the native library once per class load and logs the failure instead of rethrowing
 * it.
 */
package com.lorreno.opensdk.api.client;

import unnamed.LogUtil;

public class HttpProxyRequest
{

    static
    {
        // Throwable is caught so a missing library only logs here; any later native call would
        // then throw UnsatisfiedLinkError instead.
        try
        {
            /** 加载我们需要的so */
            System.loadLibrary("LCOpenApiClient");
            LogUtil.info("LCOpenApiClient_HttpProxyRequest LCOpenApiClient 加载成功");
        }
        catch (Throwable e)
        {
            LogUtil.error("LCOpenApiClient_HttpProxyRequest LCOpenApiClient 库加载异常 " + e.toString());
        }
    }

    public static native void setUrlPrefix(String strPrefix);

    /**
     * open() treats a zero return as a failed connection.
     */
    private static native long createConnection(String host, int port, int https, String strSourceType);

    private static native void destroy(long mHandle);

    /**
     * Fills the passed resp object in place and returns whether the request succeeded.
     */
    private static native boolean request(long     lHandle,
                                          String strUrl,
                                          String strMethod,
                                          String strContentType,
                                          String hearValues,
                                          String strPostDate,
                                          boolean isKeepAlive,
                                          HttpProxyResponse resp, int iTimeout, int iBufferSize, int netType, int callBack);

    /**
     * Zero means no open connection; open() stores the native handle and close() resets it to
     * zero.
     */
    public long mHandle = 0;

    /**
     * Kept as an int and passed unchanged to createConnection.
     */
    public int  https;

    public String host;

    public int port;

    public String m_strSourceType;

    /**
     * HttpProxyRequest Constructor
     * @param strUrl   host, optionally followed by ":port"
     * @param iPort    port, used when strUrl carries none
     * @param https    https flag
     * @param strSourceType source type
     */
    public HttpProxyRequest(String strUrl, int iPort, int https,  String strSourceType)
    {
        this.https = https;

        // Splits at the first colon, so "example.com:8443" gives host "example.com" and port 8443,
        // and iPort is ignored; any text after the colon that is not an int throws
        // NumberFormatException.
        if (strUrl.contains(":"))
        {
            this.host = strUrl.substring(0, strUrl.indexOf(":"));
            this.port = Integer.parseInt(strUrl.substring(strUrl.indexOf(":") + 1, strUrl.length()));
        }
        else
        {
            this.host = strUrl;
            this.port = iPort;
        }

        m_strSourceType = strSourceType;
    }

    /**
     * Open an HTTP URL Connection
     * @return true for success, false for fail
     */
    public boolean open()
    {

        LogUtil.info("LCOpenApiClient_HttpProxyRequest HttpProxyRequest createConnection host[" + host
                + "], port[" + port + "], https[" + https + "], m_strSourceType[" + m_strSourceType + "]\n");

        // The connection handle stays in mHandle until close(), and send() reads it on every call.
        mHandle = createConnection(this.host, this.port, this.https, m_strSourceType);

        LogUtil.info("LCOpenApiClient_HttpProxyRequest HttpProxyRequest createConnection handle[" + mHandle + "]");
        return 0L != mHandle;
    }

    /**
     * request Communicate with Server
     * @param strUrl          URL
     * @param strMethod       http method
     * @param strContentType  content type
     * @param headers         headers values
     * @param strPostDate     post body
     * @param isKeepAlive     true or false
     * @param iTimeout        timeout
     * @return HttpProxyResponse, or null on failure
     */
    public HttpProxyResponse send(String strUrl, String strMethod, String strContentType,
                                  String headers, String strPostDate, boolean isKeepAlive,
                                  int iTimeout, int iBufferSize, int netType, int callBack)
    {
        LogUtil.info("LCOpenApiClient_HttpProxyRequest url : " + strUrl + "\n method : " + strMethod
                + "\n contentType : " + strContentType + "\n  headers " + headers + "\n body :　" + strPostDate
                + "\n iTimeout " + iTimeout + "\n mHandle :" + mHandle + "\n isKeepAlive :" + iBufferSize);
        // Covers a call before open() or after close(); a failed request also returns null, so a
        // caller cannot tell the two apart from the result.
        if (0L == mHandle)
        {
            LogUtil.error("LCOpenApiClient_HttpProxyRequestrequest mHandle is null\n");
            return null;
        }

        // Each call builds a new response whose defaults (code "200", empty strings) remain
        // wherever the native side sets nothing.
        HttpProxyResponse resp = new HttpProxyResponse();
        if (request(mHandle, strUrl, strMethod, strContentType, headers, strPostDate,
                isKeepAlive, resp, iTimeout, iBufferSize, netType, callBack))
        {
            LogUtil.info("LCOpenApiClient_HttpProxyRequestrequest resp : [" + resp.toString() + "]\n");
            return resp;
        }
        else
        {
            LogUtil.error("LCOpenApiClient_HttpProxyRequestrequest failed,url[" + strUrl + "]\n");
            return null;
        }
    }

    public void close()
    {
        LogUtil.info("LCOpenApiClient_HttpProxyRequestrequest call  closed function " + "\n");
        // Makes close() repeatable: a second call only logs and returns.
        if (0L == mHandle)
        {
            LogUtil.error("LCOpenApiClient_HttpProxyRequestrequest mHandle already closed\n");
            return;
        }

        destroy(mHandle);
        // Resetting to zero makes later send() calls return null rather than pass a destroyed
        // handle to the native side.
        mHandle = 0;
    }

}
