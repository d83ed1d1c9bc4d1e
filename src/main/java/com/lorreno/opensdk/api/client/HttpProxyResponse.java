/*
 * Holds the fields that the native request fills in. They start as empty strings, a code of "200"
 * and zero costs, and any field left unset keeps its default. toString dumps every field for
 * logging.
 */
package com.lorreno.opensdk.api.client;

public  class HttpProxyResponse
{
    public String content = ""; //response content
    public String code = "200"; //http code
    public String header = "";  //response head
    public String message = ""; //http message
    public String session = ""; //session
    public String date = "";
    public int sslCost = 0;
    public int apiCost = 0;

    public String getContent()
    {
        return this.content;
    }

    public int getCode()
    {
        // Parses the stored text, so "404" gives 404 and a non-numeric code throws
        // NumberFormatException.
        return Integer.parseInt(this.code);
    }

    public String getMessage()
    {
        return this.message;
    }

    @Override
    public String toString()
    {
        return "HttpUrlConnectProxyResponse_inside{" +
                "resp_content='" + content + '\'' +
                ", resp_code='" + code + '\'' +
                ", resp_header='" + header + '\'' +
                ", resp_msg='" + message + '\'' +
                ", m_strSession='" + session + '\'' +
                ", m_strDate='" + date + '\'' +
                ", m_iSslCost=" + sslCost +
                ", m_iApiCost=" + apiCost +
                '}';
    }
}
