package com.torritro.f.ch.eliWatch.utils;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import kotlin.text.Charsets;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class EliwatchServerAddressCodec {
    public static final int $stable = 0;
    public static final int MAX_BYTES = 64;
    public static final int REGISTER_COUNT = (MAX_BYTES / 2);
    public static final EliwatchServerAddressCodec INSTANCE = new EliwatchServerAddressCodec();

    private EliwatchServerAddressCodec() {
    }

    public final byte[] encode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        String trimmed = StringsKt.trim(value).toString();
        if (trimmed.length() == 0 || StringsKt.contains(trimmed, '\u0000', false)) {
            return null;
        }
        byte[] bytes = trimmed.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        if (bytes.length > MAX_BYTES || !Intrinsics.areEqual(new String(bytes, Charsets.UTF_8), trimmed)) {
            return null;
        }
        byte[] bytesCopy = Arrays.copyOf(bytes, MAX_BYTES);
        Intrinsics.checkNotNullExpressionValue(bytesCopy, "copyOf(...)");
        return bytesCopy;
    }

    public final String decode(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        if (data.length != MAX_BYTES) {
            return null;
        }
        // The address ends at the first zero byte, or fills the whole block.
        int end = -1;
        for (int index = 0; index < data.length; index++) {
            if (data[index] == 0) {
                end = index;
                break;
            }
        }
        if (end < 0) {
            end = data.length;
        }
        // Everything after the address must be zero padding.
        Iterable padding = RangesKt.until(end, data.length);
        if (!(padding instanceof Collection) || !((Collection) padding).isEmpty()) {
            Iterator iterator = padding.iterator();
            while (iterator.hasNext()) {
                if (data[((IntIterator) iterator).nextInt()] != 0) {
                    return null;
                }
            }
        }
        String address = null;
        try {
            CharsetDecoder decoder = Charsets.UTF_8.newDecoder();
            CodingErrorAction action = CodingErrorAction.REPORT;
            String text = decoder.onMalformedInput(action).onUnmappableCharacter(action)
                    .decode(ByteBuffer.wrap(data, 0, end)).toString();
            Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
            String trimmed = StringsKt.trim(text).toString();
            if (trimmed.length() > 0) {
                address = trimmed;
            }
        } catch (CharacterCodingException e) {
            // Bytes that are not valid text yield no address.
        }
        return address;
    }
}
