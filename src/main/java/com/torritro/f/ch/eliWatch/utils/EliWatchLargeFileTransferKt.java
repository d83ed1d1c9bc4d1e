/*
 * Decodes the pages of the cache configuration and cache data files. decodeCacheConfigPage reads
 * the flags and three totals and lets the caller's validator accept them. It passes an optional
 * reader guid and name to a callback, appends length-prefixed UTF-8 strings to three lists, and
 * requires the page to be consumed exactly. eliWatchCacheDataDecoder binds a configuration into a
 * decoder for resource 1121. That decoder checks each page's version byte, and decodeCacheDataPage
 * resolves its 21-byte records against the configuration. Failures surface as false or null.
 */
package com.torritro.f.ch.eliWatch.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class EliWatchLargeFileTransferKt {
    /**
     * Matches Record.BYTES; a data page body must be a whole number of records.
     */
    private static final int CACHE_DATA_BYTES = 21;
    private static final int CACHE_VERSION = 2;
    private static final int FLAG_READER_INCLUDED = 1;

    // Any failure while reading the page (e.g. buffer underflow) counts as an invalid page.
    static final boolean decodeCacheConfigPage(final ByteBuffer buffer, List<String> guidList, List<String> epcIdList, List<String> labelNameList, Function3 pageValidator, final Function2 readerCallback) {
        boolean result;
        try {
            int flags = buffer.get() & 255;
            int guidTotal = buffer.getInt();
            int epcTotal = buffer.getInt();
            int nameTotal = buffer.getInt();
            boolean valid = true;
            // Negative totals are rejected before the validator runs, so the first page can never
            // store a negative total. Counts are not read from a rejected page.
            if (guidTotal < 0 || epcTotal < 0 || nameTotal < 0 || !((Boolean) pageValidator.invoke(Integer.valueOf(guidTotal), Integer.valueOf(epcTotal), Integer.valueOf(nameTotal))).booleanValue()) {
                valid = false;
            } else {
                // Per-page counts are unsigned 16-bit, 0 to 65535. They say how many strings this
                // page adds, while the totals cover the whole file.
                int guidCount = buffer.getShort() & 65535;
                int epcCount = buffer.getShort() & 65535;
                int nameCount = buffer.getShort() & 65535;
                if ((flags & FLAG_READER_INCLUDED) != 0) {
                    // Java evaluates arguments left to right, so the first string read is the guid
                    // and the second the name, both before any list strings.
                    readerCallback.invoke(readSizedString(buffer), readSizedString(buffer));
                }
                for (int index = 0; index < guidCount; index++) {
                    guidList.add(readSizedString(buffer));
                }
                for (int index = 0; index < epcCount; index++) {
                    epcIdList.add(readSizedString(buffer));
                }
                int index = 0;
                while (index < nameCount) {
                    index++;
                    labelNameList.add(readSizedString(buffer));
                }
                // Any leftover byte, even one, makes the page invalid.
                if (buffer.hasRemaining()) {
                    valid = false;
                }
            }
            result = valid;
        } catch (Throwable e) {
            // Strings appended before a failure stay in the caller's lists; the caller drops them
            // by returning null.
            result = false;
        }
        return result;
    }

    // Each record holds three indexes into the configuration lists followed by the measurement.
    private static final boolean decodeCacheDataPage(ByteBuffer buffer, EliWatchCacheConfiguration configuration, List<EliWatchCacheTransferRecord> records) {
        boolean result;
        try {
            boolean valid = false;
            records:
            {
                // E.g. 42 remaining bytes hold two records, while 43 fail at once. An empty body
                // passes with no records.
                if (buffer.remaining() % CACHE_DATA_BYTES == 0) {
                    while (buffer.hasRemaining()) {
                        int guidIndex = buffer.getInt();
                        int epcIndex = buffer.getInt();
                        int nameIndex = buffer.getInt();
                        if (guidIndex < 0 || epcIndex < 0 || nameIndex < 0 || guidIndex >= configuration.getGuidCount()
                                || epcIndex >= configuration.getEpcCount() || nameIndex >= configuration.getLabelNameCount()) {
                            // Records added earlier from this page remain in the list, but the
                            // false result makes the caller return null.
                            break records;
                        }
                        // getOrNull also covers a list that is shorter than its declared count.
                        String guid = CollectionsKt.getOrNull(configuration.getGuidList(), guidIndex);
                        if (guid == null) {
                            break records;
                        }
                        String epcId = CollectionsKt.getOrNull(configuration.getEpcIdList(), epcIndex);
                        if (epcId == null) {
                            break records;
                        }
                        String labelName = CollectionsKt.getOrNull(configuration.getLabelNameList(), nameIndex);
                        if (labelName == null) {
                            break records;
                        }
                        short rawTemperature = buffer.getShort();
                        int unit = buffer.get() & 255;
                        // After masking, the unit is 0 to 255, and only 0 (Celsius) and 1
                        // (Fahrenheit) are accepted.
                        if (unit < 0 || unit >= 2) {
                            break records;
                        }
                        // Arguments are read left to right. Time is read as an unsigned int
                        // widened to long, so 0xFFFFFFFF gives 4294967295. The antenna and sync
                        // state bytes follow.
                        records.add(new EliWatchCacheTransferRecord(guid, epcId, labelName,
                                rawTemperature == EliWatchCacheStreamProtocol.Record.INVALID_TEMPERATURE ? Double.NaN : rawTemperature / 10.0, unit,
                                buffer.getInt() & 0xffffffffL, buffer.get() & 255, buffer.get() & 255));
                    }
                    valid = true;
                }
            }
            result = valid;
        } catch (Throwable e) {
            result = false;
        }
        return result;
    }

    private static final String readSizedString(ByteBuffer buffer) {
        // The length is one unsigned byte, so a string holds at most 255 bytes, and length 0 gives
        // an empty string. An overlong length throws, and the page decoders catch it.
        int length = buffer.get() & 255;
        if (!(length <= buffer.remaining())) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        Charset UTF_8 = StandardCharsets.UTF_8;
        Intrinsics.checkNotNullExpressionValue(UTF_8, "UTF_8");
        // This String constructor replaces malformed UTF-8 with the replacement character instead
        // of failing.
        return new String(bytes, UTF_8);
    }

    public static final EliWatchLargeFileDecoder<List<EliWatchCacheTransferRecord>> eliWatchCacheDataDecoder(final EliWatchCacheConfiguration config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // Each returned decoder captures config, so data files are resolved against the
        // configuration given here.
        return new EliWatchLargeFileDecoder<List<EliWatchCacheTransferRecord>>() {
            @Override
            public final List<EliWatchCacheTransferRecord> decode(EliWatchLargeFileResult file) {
                return EliWatchLargeFileTransferKt.decodeCacheDataFile(config, file);
            }
        };
    }

    private static final List<EliWatchCacheTransferRecord> decodeCacheDataFile(EliWatchCacheConfiguration config, EliWatchLargeFileResult file) {
        Intrinsics.checkNotNullParameter(config, "$config");
        Intrinsics.checkNotNullParameter(file, "file");
        if (file.getResourceId() != 1121) {
            return null;
        }
        List<EliWatchCacheTransferRecord> records = new ArrayList<>();
        boolean invalid = true;
        boolean pagesValid = true;
        Iterable<byte[]> groupPayloads = file.getGroupPayloads();
        // An empty payload collection skips the loop and leaves zero records, so such a file
        // passes only when its item count is 0.
        if (!(groupPayloads instanceof Collection) || !((Collection) groupPayloads).isEmpty()) {
            Iterator<byte[]> iterator = groupPayloads.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                byte[] groupPayload = iterator.next();
                // An empty payload cannot hold the version byte.
                if (!(groupPayload.length != 0)) {
                    pagesValid = false;
                    break;
                }
                ByteBuffer page = ByteBuffer.wrap(groupPayload).order(ByteOrder.BIG_ENDIAN);
                if ((page.get() & 255) != CACHE_VERSION) {
                    pagesValid = false;
                    break;
                }
                Intrinsics.checkNotNull(page);
                if (!decodeCacheDataPage(page, config, records)) {
                    pagesValid = false;
                    break;
                }
            }
        }
        // Records from all pages must add up to the file's item count, e.g. pages of 2, 2 and 1
        // records need a count of 5.
        if (pagesValid && records.size() == file.getTotalItems()) {
            invalid = false;
        }
        return invalid ? null : records;
    }
}
