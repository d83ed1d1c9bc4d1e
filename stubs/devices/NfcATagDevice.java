/*
 * Each Tag from tag() carries this object as its tag service with handle 1, so the app's NfcA
 * calls land in the overrides below; only transceive reaches the device, through answer, and a
 * null answer becomes a failed result.
 */
package devices;

import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.NfcA;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

/**
 * Stand-in for an NFC-A tag held to the phone: the tag service behind android.nfc.Tag, so that
 * NfcA.get(tag).connect()/transceive()/close() in the app reach answer(frame) of the device
 * below. tag() gives the Tag the reader callback or the NFC intent hands to the app.
 */
public abstract class NfcATagDevice extends INfcTag.Stub {
    private static final int HANDLE = 1;
    private final byte[] id;

    protected NfcATagDevice(byte[] id) {
        this.id = id;
    }

    /** The device's answer to one frame sent with NfcA.transceive. */
    protected abstract byte[] answer(byte[] frame);

    public Tag tag() {
        Bundle nfcA = new Bundle();
        nfcA.putShort(NfcA.EXTRA_SAK, (short) 0x00);
        nfcA.putByteArray(NfcA.EXTRA_ATQA, new byte[]{0x44, 0x00});
        Tag tag = new Tag(id, new int[]{TagTechnology.NFC_A}, new Bundle[]{nfcA}, HANDLE, 1L, this);
        // Robolectric's ShadowBasicTagTechnology makes connect()/close() no-ops, while
        // transceive() still checks the tag's connected technology: the tag comes connected.
        tag.setConnectedTechnology(TagTechnology.NFC_A);
        return tag;
    }

    @Override
    public int connect(int nativeHandle, int technology) {
        return 0;
    }

    @Override
    public int reconnect(int nativeHandle) {
        return 0;
    }

    @Override
    public int[] getTechList(int nativeHandle) {
        return new int[]{TagTechnology.NFC_A};
    }

    @Override
    public boolean isNdef(int nativeHandle) {
        return false;
    }

    @Override
    public boolean isPresent(int nativeHandle) {
        return true;
    }

    @Override
    public TransceiveResult transceive(int nativeHandle, byte[] data, boolean raw) {
        byte[] res = answer(data);
        if (res == null) {
            return new TransceiveResult(TransceiveResult.RESULT_FAILURE, null);
        }
        return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, res);
    }

    @Override
    public NdefMessage ndefRead(int nativeHandle) {
        return null;
    }

    @Override
    public int ndefWrite(int nativeHandle, NdefMessage msg) {
        return -1;
    }

    @Override
    public int ndefMakeReadOnly(int nativeHandle) {
        return -1;
    }

    @Override
    public boolean ndefIsWritable(int nativeHandle) {
        return false;
    }

    @Override
    public int formatNdef(int nativeHandle, byte[] key) {
        return -1;
    }

    @Override
    public Tag rediscover(int nativeHandle) {
        return tag();
    }

    @Override
    public int setTimeout(int technology, int timeout) {
        // The timeout is not stored, so getTimeout always reports 1000 ms. The Android tag service
        // instead returns the value setTimeout last set.
        return 0;
    }

    @Override
    public int getTimeout(int technology) {
        return 1000;
    }

    @Override
    public void resetTimeouts() {
    }

    @Override
    public boolean canMakeReadOnly(int ndefType) {
        return false;
    }

    @Override
    public int getMaxTransceiveLength(int technology) {
        return 253;
    }

    @Override
    public boolean getExtendedLengthApdusSupported() {
        return false;
    }

    @Override
    public boolean isTagUpToDate(long cookie) {
        return true;
    }
}
