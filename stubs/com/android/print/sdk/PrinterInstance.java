// Stand-in for the Bluetooth printer SDK (com.android.print.sdk, not served here): only what the app calls.
package com.android.print.sdk;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * A Bluetooth printer. It talks to the printer over a serial (SPP) socket; the handler gets
 * 101 when the connection opens, 102 when it fails and 103 when it closes.
 */
public class PrinterInstance {
    public static final int CONNECT_SUCCESS = 101;
    public static final int CONNECT_FAILED = 102;
    public static final int CONNECT_CLOSED = 103;
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");

    /** The port in use; the app swaps in its own port through this field by reflection. */
    private static IPrinterPort d;
    private static PrinterInstance instance;

    private final BluetoothDevice device;
    private final Handler handler;

    private PrinterInstance(BluetoothDevice device, Handler handler) {
        this.device = device;
        this.handler = handler;
    }

    public static synchronized PrinterInstance getPrinterInstance(BluetoothDevice device, Handler handler) {
        if (instance == null || instance.device != device) {
            instance = new PrinterInstance(device, handler);
            d = null;
        }
        return instance;
    }

    public boolean openConnection() {
        if (d == null) {
            d = new BluetoothPort(device, handler);
        }
        return d.open();
    }

    public void closeConnection() {
        if (d != null) {
            d.close();
            d = null;
        }
    }

    /** The plain SPP port. */
    private static final class BluetoothPort implements IPrinterPort {
        private final BluetoothDevice device;
        private final Handler handler;
        private BluetoothSocket socket;
        private OutputStream output;

        BluetoothPort(BluetoothDevice device, Handler handler) {
            this.device = device;
            this.handler = handler;
        }

        @Override
        public boolean open() {
            try {
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
                socket.connect();
                output = socket.getOutputStream();
            } catch (IOException | RuntimeException e) {
                close(false);
                send(CONNECT_FAILED);
                return false;
            }
            send(CONNECT_SUCCESS);
            return true;
        }

        @Override
        public void close() {
            close(true);
        }

        private void close(boolean tell) {
            try {
                if (socket != null) {
                    socket.close();
                }
            } catch (IOException ignored) {
                // already closed
            }
            socket = null;
            output = null;
            if (tell) {
                send(CONNECT_CLOSED);
            }
        }

        @Override
        public int write(byte[] data) {
            if (output == null) {
                return -1;
            }
            try {
                output.write(data);
                output.flush();
                return data.length;
            } catch (IOException e) {
                return -1;
            }
        }

        private void send(int what) {
            if (handler != null) {
                handler.obtainMessage(what).sendToTarget();
            }
        }
    }
}
