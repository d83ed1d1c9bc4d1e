// Stand-in for the Bluetooth printer SDK (com.android.print.sdk, not served here): only what the app calls.
package com.android.print.sdk;

/** The connection to a printer. */
public interface IPrinterPort {
    boolean open();

    void close();

    int write(byte[] data);
}
