/*
 * Manages a native decrypter through a long handle. init() must run first: it creates the handle
 * and returns 0, or -1 when the native side returns zero. decryptInfo forwards its arguments with
 * the handle and returns the native code. release() destroys the handle once, and finalize calls
 * it when the object is garbage collected.
 */
package com.open.common.crypt;

public class Decrypter {
    // native method
    public static native long createDecrypter(int convertedResult);
    public static native int destroyDecrypter(long handle);
    public static native int decryptIOTPlayInfo(long handle, String strKey, String strExtUrl, String strGenCsRequest,
                                                   byte[] bytesGenCsResponse, int[] arrayCsResult);

    /**
     * The native code that decryptInfo treats as success.
     */
    public static int expectedResult = 0;
    public static int noHandleResult = 99;

    public long handle = 0;

    public int init(int convertedResult){

        handle = createDecrypter(convertedResult);
        if(0 == handle) return -1;
        return 0;
    }

    public int decryptInfo(String strKey, String strExtUrl, String strGenCsRequest, byte[] bytesGenCsResponse, int[] arrayCsResult)
    {
        // Returns 99 without a native call before init() succeeds or after release().
        if (0 == handle) return noHandleResult;
        int ret = decryptIOTPlayInfo(handle, strKey, strExtUrl, strGenCsRequest,bytesGenCsResponse, arrayCsResult);

        if (expectedResult != ret){
            new StringBuilder("decryptIOTPlayInfo fail， ret = ").append(ret);
        }
        return ret;
    }

    public void release(){
        if(0 != handle) {
            destroyDecrypter(handle);
            handle = 0;
        }
     }

    @Override
    public void finalize(){
        release();
    }
}
