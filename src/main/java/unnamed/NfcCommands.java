/*
 * Builds byte commands for an NFC-A tag, sends them, and logs each request and reply through
 * Logger3 under "send". handleTagCommand is the entry point: it connects, picks an action from the
 * bundle's "type", and closes the connection in its finally block. A FIFO write sends a 0xAE frame
 * with sendFrame, sets register 0xFE to 0x03 with writeReg, then polls register 0xA2 with readReg
 * until its first byte is zero; a reply of "AAAA" counts as success at each step. writeFifo then
 * reads the FIFO length from registers 0xA0 and 0xA1, reads that many bytes with readFifo, and
 * writes 0x05 to 0xFE. Payloads over 251 bytes go out in 251-byte frames through writeFifoChunks,
 * and buildApdu wraps data in address-tagged segments that each fit one frame.
 */
package unnamed;

import android.app.Activity;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.NfcA;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Toast;

import java.io.IOException;

public abstract class NfcCommands {

    /**
     * 写fifo
     *
     * @param bytes 发送的数据
     */
    public static void writeData(final NfcA nfcA, byte[] bytes) {
        // 251 is the most payload one sendFrame frame carries, so 251 bytes take writeFifo and 252
        // take writeFifoChunks; only the writeFifo path reads the FIFO back afterwards.
        if (bytes.length <= 251) {
            //不需要分帧
            writeFifo(nfcA, bytes);
        } else {
            //需要分帧,分包发送
            writeFifoChunks(nfcA, bytes);
        }
    }

    /**
     * 组装写入指令：每段最多247字节，段前加 0x77、地址高字节、地址低字节和段长度
     */
    public static byte[] buildApdu(Bundle bundle) {
        // Both bundle values are hex strings, and "address" is the start address; a non-hex or
        // missing address makes parseInt throw NumberFormatException, which handleTagCommand
        // catches and logs.
        byte[] bytes = HexUtil.hexToByte(bundle.getString("sendData"));
        int offset = Integer.parseInt(bundle.getString("address"), 16);
        // With the 4-byte header, a full segment is 247 + 4 = 251 bytes, exactly one sendFrame
        // frame.
        int maxBytes = 247;
        if (bytes.length > maxBytes) {
            //需要分帧,分包发送
            byte[] bytesOther = null;
            int remainder = bytes.length % maxBytes;
            int fullSegments = bytes.length / maxBytes;
            // Each segment, including a short last one, gets a 4-byte header. Example: 500 bytes
            // at address 0100 give 2 full segments, remainder 6 and 500 + 3 * 4 = 512 bytes, with segments at
            // 0x0100, 0x01F7 and 0x02EE.
            bytesOther = new byte[(remainder > 0 ? bytes.length + ((fullSegments + 1) * 4) : bytes.length + (fullSegments * 4))];
            // Keeps the address of the latest full segment so the tail segment can be placed
            // directly after it.
            int addressLast = 0;
            for (int i = 0; i < fullSegments; i++) {
                addressLast = offset + i * maxBytes;
                // Header is 0x77, address high byte, address low byte, payload length; for offset
                // 0x0100 and i = 1 the address is 0x0100 + 247 = 0x01F7 and the header is 77 01 F7
                // F7.
                byte[] header = {0x77, (byte) (addressLast >> 8 & 0xFF), (byte) (addressLast & 0xFF), (byte) (maxBytes & 0xFF)};
                // Segment i starts at 247i + 4i = 251i in the output; its payload follows four
                // bytes later, at 251i + 4.
                System.arraycopy(header, 0, bytesOther, (maxBytes * i) + (i * 4), 4);
                Trace.log(HexUtil.byteToHex(bytesOther));
                System.arraycopy(bytes, (maxBytes * i), bytesOther, (maxBytes * i) + ((i + 1) * 4), maxBytes);
                Trace.log(HexUtil.byteToHex(bytesOther));
            }
            if (remainder > 0) {
                // fullSegments is at least 1 here, so the tail segment starts 247 bytes after the
                // last full one.
                if (fullSegments > 0) {
                    addressLast += maxBytes;
                }
                // In the 500-byte example the tail header is 77 02 EE 06: address 0x01F7 + 247 =
                // 0x02EE and six bytes.
                byte[] header = {0x77, (byte) (addressLast >> 8 & 0xFF), (byte) (addressLast & 0xFF), (byte) (remainder & 0xFF)};
                System.arraycopy(header, 0, bytesOther, (maxBytes * fullSegments) + (fullSegments * 4), 4);
                Trace.log(HexUtil.byteToHex(bytesOther));
                // The tail payload goes right after its header, at 251 * fullSegments + 4, and
                // ends at the last byte of the buffer.
                System.arraycopy(bytes, (maxBytes * fullSegments), bytesOther, (maxBytes * fullSegments) + ((fullSegments + 1) * 4), remainder);
                Trace.log(HexUtil.byteToHex(bytesOther));
            }

            Trace.log(HexUtil.byteToHex(bytesOther));
            return bytesOther;
        } else {
            // Data of at most 247 bytes becomes one segment; bytes AA BB at address 0010 give 77
            // 00 10 02 AA BB.
            byte[] bytesOther = new byte[bytes.length + 4];
            bytesOther[0] = 0x77;
            bytesOther[1] = (byte) (offset >> 8 & 0xFF);
            bytesOther[2] = (byte) (offset & 0xFF);
            bytesOther[3] = (byte) (bytes.length & 0xFF);
            System.arraycopy(bytes, 0, bytesOther, 4, bytes.length);
            return bytesOther;
        }
    }


    /**
     * 处理ISODEP协议
     */
    public static void transceiveIsoDep(Tag tag, byte[] bytes, String msg) {
        // IsoDep.get returns null when the tag has no IsoDep support; then only the message passed
        // in, the earlier NfcA error, is logged.
        IsoDep isoDep = IsoDep.get(tag);
        if (isoDep == null) {
            Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "APDU:res=>" + msg);
            return;
        }
        try {
            // The finally block closes isoDep even when connect or transceive throws.
            isoDep.connect();
            byte[] response = isoDep.transceive(bytes);
            //响应
            Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "APDU:res=>" + HexUtil.byteToHex(response));
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "APDU:res=>" + e.getMessage());
        } finally {
            try {
                isoDep.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 处理NFC指令
     */
    public static void handleTagCommand(Tag tag, Bundle bundle) {
        //NfcA A驱动方式
        if (tag == null) {
            return;
        }
        // NfcA.get returns null for a tag without NFC-A support; that case shows a toast and never
        // reaches the finally block.
        NfcA nfcA = NfcA.get(tag);
        if (nfcA == null) {
            showToast("标签格式不支持");
            return;
        }
        try {
            // An already open connection is reused instead of connecting again.
            if (!nfcA.isConnected())
                nfcA.connect();
            Trace.log(nfcA.getMaxTransceiveLength());
            // Cases: 0 sends buildApdu output, 1 does a raw transceive with an IsoDep retry, 2
            // sends one frame, 4 writes 0x03 to 0xFE, 5 reads 0xA2, 6 sends the bundle data
            // unwrapped, 7 sends and then reads the FIFO; any other value does nothing.
            int type = bundle.getInt("type");
            switch (type) {
                case 1: {
                    byte[] bytes = HexUtil.hexToByte(bundle.getString("sendData"));
                    try {
                        Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "APDU:send=>" + HexUtil.byteToHex(bytes));
                        // The hex bytes go to the tag as they are, with no 0xAE or 0x77 header.
                        byte[] transceive = nfcA.transceive(bytes);
                        //响应
                        Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "APDU:res=>" + HexUtil.byteToHex(transceive));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Closes the NfcA connection, then retries the same bytes over IsoDep.
                        try {
                            nfcA.close();
                        } catch (IOException closeError) {
                            closeError.printStackTrace();
                        }
                        // The NfcA error message is passed along so it can still be logged if the
                        // tag has no IsoDep support.
                        transceiveIsoDep(tag,bytes,e.getMessage());
                    }
                }
                break;

                case 0: {

                    //写入的数据,nfcA最多一次性写251个字节
                    byte[] bytes = buildApdu(bundle);
                    // buildApdu adds four bytes per segment, so 247 input bytes become 251 and go
                    // in one frame, while 248 become 256 and are chunked.
                    writeData(nfcA, bytes);
                }
                break;

                case 4:
                    writeReg(nfcA, (byte) 0xFE, new byte[]{0x03});
                    break;
                case 5:
                    // Integer.parseInt("A2", 16) is 0xA2, the status register that the write paths
                    // poll.
                    readReg(nfcA, (byte) Integer.parseInt("A2", 16));
                    break;
                case 6:
                    byte[] plainData = HexUtil.hexToByte(bundle.getString("sendData"));
                    writeData(nfcA, plainData);
                    break;
                case 2:
                    sendFrame(nfcA, HexUtil.hexToByte(bundle.getString("sendData")));
                    break;
                case 7:
                    byte[] fifoData = HexUtil.hexToByte(bundle.getString("sendData"));
                    int length = 1;
                    // The length argument is fixed at 1 for this type.
                    writeFifoLength(nfcA, fifoData, length);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A failure in any case, including connect, ends here with one log line, and the
            // finally block still closes the tag.
            Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "readFifo:res=> 手机靠近标签,请重试！");
        } finally {
            try {
                nfcA.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 函数名: readFifo
     * 函数描述: 从Fifo读取数据
     */
    public static byte[] readFifo(NfcA nfcA, int len) {

        //设置需要读取的数据长度
        byte lenMsg[] = {(byte) (len - 1)};
        //执行发送的指令
        byte[] baseCmd = {0x3e};
        // The command is 0x3E followed by len - 1, so reading 16 bytes sends 3E 0F, and a len of 0
        // gives 0xFF.
        byte[] sendData = new byte[1 + lenMsg.length];
        System.arraycopy(baseCmd, 0, sendData, 0, baseCmd.length);
        System.arraycopy(lenMsg, 0, sendData, baseCmd.length, lenMsg.length);

        //发送:"对从FIFO读出DATA域中的DATA"
        try {
            String hexSend = HexUtil.byteToHex(sendData);
            Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "readFifo:send=>" + hexSend);
            // On IOException the stack trace is printed and null is returned; other exceptions
            // reach the caller.
            byte[] bytesRes = nfcA.transceive(sendData);

            //解析读取的数据
            String hexRes = HexUtil.byteToHex(bytesRes);
            Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "readFifo:res==>" + hexRes);
            return bytesRes;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 函数名: readReg
     * 函数描述: 读寄存器
     * 参数:
     *         address: 要读取的寄存器地址
     */
    public static byte[] readReg(NfcA nfcA, byte address) {
        byte[] baseCmd = {0x3f};
        byte[] bBbyteAddress = {address};
        // The command is 0x3F followed by the register address, so readReg(0xA2) sends 3F A2; it
        // returns null when transceive throws IOException.
        byte[] sendData = new byte[1 + bBbyteAddress.length];
        System.arraycopy(baseCmd, 0, sendData, 0, baseCmd.length);
        System.arraycopy(bBbyteAddress, 0, sendData, baseCmd.length, bBbyteAddress.length);
        try {
            String hexSend = HexUtil.byteToHex(sendData);
            Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "readReg:send=>" + hexSend);
            byte[] bytesRes = nfcA.transceive(sendData);
            String hexRes = HexUtil.byteToHex(bytesRes);
            Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "readReg:res=>" + hexRes);
            return bytesRes;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void showToast(String msg) {
        Activity topActivity = ActivityStackManager.INSTANCE.getTopActivity();
        // The toast appears only while a top activity exists and isn't finishing, and it uses that
        // activity's application context.
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }
        Toast.makeText(topActivity.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 写fifo
     *
     * @param bytes 发送的数据
     */
    public static void writeFifoChunks(NfcA nfcA, byte[] bytes) {
        try {
            // sendFrame sends at most the first 251 bytes; any reply other than "AAAA" is shown as
            // a toast, and the remaining chunks are not sent.
            String res = HexUtil.byteToHex(sendFrame(nfcA, bytes));
            if (!res.equals("AAAA")) {
                showToast(res);
                return;
            }
            // After each frame, register 0xFE is set to 0x03, the same step writeFifo takes.
            String regReply = HexUtil.byteToHex(writeReg(nfcA, (byte) 0xFE, new byte[]{0x03}));
            if (!regReply.equals("AAAA")) {
                showToast(regReply);
                return;
            }

            byte[] status = null;
            // Polls 0xA2 up to 20 times with a 20 ms sleep before each read, about 400 ms at most,
            // and stops at the first reply whose first byte is zero.
            for (int i = 0; i < 20; i++) {
                SystemClock.sleep(20);
                //delay 20ms
                status = readReg(nfcA, (byte) 0xA2);
                //0xa2 0 0x00
                if (status[0] == 0x00) {
                    //只关心第0个字节的值是不是等于0
                    break;
                }
            }
            // status holds the last reply read, so a nonzero first byte here means all 20 polls
            // failed.
            if (status[0] != (byte) 0x00) {
                showToast(HexUtil.byteToHex(status));
                return;
            }
            //分帧的剩余长度
            if (bytes.length - 251 > 0) {
                int otherLen = bytes.length - 251;
                byte[] other = new byte[otherLen];
                System.arraycopy(bytes, 251, other, 0, otherLen);
                //递归调用
                writeFifoChunks(nfcA, other);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "writeFifo:res=> 错误！");
        }

    }

    /**
     * 写fifo
     *
     * @param bytes 发送的数据
     */
    public static void writeFifo(NfcA nfcA, byte[] bytes) {
        try {
            String res = null;
            // With null bytes the send, register write and polling are skipped, and the method
            // only reads back what is in the FIFO.
            if (bytes != null) {
                res = HexUtil.byteToHex(sendFrame(nfcA, bytes));
                if (!res.equals("AAAA")) {
                    Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "writeFifo:res=> 失败！" + res);
                    return;
                }
                String regReply = HexUtil.byteToHex(writeReg(nfcA, (byte) 0xFE, new byte[]{0x03}));
                if (!regReply.equals("AAAA")) {
                    Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "writeFifo:res=> 失败！" + regReply);
                    return;
                }
                byte[] status = null;
                for (int i = 0; i < 20; i++) {
                    SystemClock.sleep(20);
                    //delay 20ms
                    status = readReg(nfcA, (byte) 0xA2);
                    //0xa2 0 0x00
                    if (status[0] == 0x00) {
                        //只关心第0个字节的值是不是等于0
                        break;
                    }
                }
                if (status[0] != (byte) 0x00) {
                    Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "writeFifo:res=> 失败！" + HexUtil.byteToHex(status));
                    return;
                }
            }

            byte[] bytesRegisterStart = readReg(nfcA, (byte) 0xA0);
            byte[] bytesRegisterEnd = readReg(nfcA, (byte) 0xA1);
            // The first byte of 0xA0 is the base count, and the first byte of 0xA1 shifted right
            // by 7 is scaled by 256; with 0x20 and 0x00 the length is 32, so readFifo sends 3E 1F.
            int fifoLen = (bytesRegisterEnd[0] >> 7) * 256 + bytesRegisterStart[0];
            // readFifo's reply is only logged, not returned.
            readFifo(nfcA, fifoLen);
            // After the read, 0xFE is set to 0x05; if the reply isn't "AAAA", the failure is only
            // logged.
            res = HexUtil.byteToHex(writeReg(nfcA, (byte) 0xFE, new byte[]{0x05}));
            if (!res.equals("AAAA")) {
                Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "writeFifo:res=> 失败！" + res);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "writeFifo:res=> 错误！");
        }
    }

    /**
     * 写fifo
     *
     * @param bytes 发送的数据
     */
    public static void writeFifoLength(NfcA nfcA, byte[] bytes, int len) {
        try {
            String res = null;
            if (bytes != null) {
                res = HexUtil.byteToHex(sendFrame(nfcA, bytes));
                if (!res.equals("AAAA")) {
                    Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "writeFifo:res=> 失败！" + res);
                    return;
                }
                String regReply = HexUtil.byteToHex(writeReg(nfcA, (byte) 0xFE, new byte[]{0x03}));
                if (!regReply.equals("AAAA")) {
                    Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "writeFifo:res=> 失败！" + regReply);
                    return;
                }
                byte[] status = null;
                for (int i = 0; i < 20; i++) {
                    SystemClock.sleep(20);
                    //delay 20ms
                    status = readReg(nfcA, (byte) 0xA2);
                    //0xa2 0 0x00
                    if (status[0] == 0x00) {
                        //只关心第0个字节的值是不是等于0
                        break;
                    }
                }
                if (status[0] != (byte) 0x00) {
                    Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "writeFifo:res=> 失败！" + HexUtil.byteToHex(status));
                    return;
                }
            }

            byte[] bytesRegisterStart = readReg(nfcA, (byte) 0xA0);
            byte[] bytesRegisterEnd = readReg(nfcA, (byte) 0xA1);
            int fifoLen = (bytesRegisterEnd[0] >> 7) * 256 + bytesRegisterStart[0];
            // Unlike writeFifo, it stops after the FIFO read and doesn't write 0x05 to 0xFE.
            readFifo(nfcA, fifoLen);
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "writeFifo:res=> 错误！");
        }
    }

    /**
     * 发送桢
     */
    public static byte[] sendFrame(NfcA nfcA, byte[] bytes) throws IOException {
        //首先判断数据长度是否大于251

        if (bytes.length <= 251) {
            // The frame is 0xAE, payload length minus one, then the payload; 01 02 03 becomes AE
            // 02 01 02 03.
            byte[] bytesOther = new byte[bytes.length + 2];
            bytesOther[0] = (byte) 0xAE;
            bytesOther[1] = (byte) (bytes.length - 1 & 0xFF);
            System.arraycopy(bytes, 0, bytesOther, 2, bytes.length);
            String sendHex = HexUtil.byteToHex(bytesOther);
            Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "writeFifo:send=>" + sendHex);
            byte[] transceive = nfcA.transceive(bytesOther);
            String res = HexUtil.byteToHex(transceive);
            Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "writeFifo:res=>" + res);
            return transceive;
        } else {
            // Longer input is cut to its first 251 bytes with length byte 250; the caller must
            // send the rest, as writeFifoChunks does.
            byte[] bytesOther = new byte[251 + 2];
            bytesOther[0] = (byte) 0xAE;
            bytesOther[1] = (byte) 250;
            System.arraycopy(bytes, 0, bytesOther, 2, 251);
            String sendHex = HexUtil.byteToHex(bytesOther);
            Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "writeFifo:send=>" + sendHex);
            Trace.log("write", HexUtil.byteToHex(bytesOther));
            byte[] transceive = nfcA.transceive(bytesOther);
            String res = HexUtil.byteToHex(transceive);
            Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "writeFifo:res=>" + res);
            return transceive;
        }
    }


    /**
     * 函数名: writeReg
     * 函数描述: 写寄存器
     *
     * @param address 寄存器地址
     * @param value   要写入的值
     */
    public static byte[] writeReg(NfcA nfcA, byte address, byte[] value) throws IOException {
        byte[] baseCmd = {(byte) 0xAF};
        byte[] bBbyteAddress = {address};
        byte[] bytesLen = {(byte) value.length};
        // The frame is 0xAF, address, value length, then the value; writeReg(0xFE, {0x03}) sends
        // AF FE 01 03, and the length byte here is the real count, not minus one.
        byte[] sendData = new byte[1 + bBbyteAddress.length + bytesLen.length + value.length];
        System.arraycopy(baseCmd, 0, sendData, 0, baseCmd.length);
        System.arraycopy(bBbyteAddress, 0, sendData, baseCmd.length, bBbyteAddress.length);
        System.arraycopy(bytesLen, 0, sendData, baseCmd.length + bBbyteAddress.length, bytesLen.length);
        System.arraycopy(value, 0, sendData, baseCmd.length + bBbyteAddress.length + bytesLen.length, value.length);
        String sendHex = HexUtil.byteToHex(sendData);
        Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "writeReg:send=>" + sendHex);
        // Unlike readReg, an IOException from transceive goes to the caller.
        byte[] transceive = nfcA.transceive(sendData);
        String res = HexUtil.byteToHex(transceive);
        Logger3.with(ActivityStackManager.INSTANCE.getTopActivity()).log("send", "writeReg:res=>" + res);
        return transceive;
    }

}
