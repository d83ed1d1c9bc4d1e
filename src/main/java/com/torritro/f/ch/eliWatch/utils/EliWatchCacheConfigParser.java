/*
 * Decodes the cache configuration file, resource 1120, from its group payloads. Each payload is
 * read as a big-endian page, and its version byte is checked before decodeCacheConfigPage reads
 * it. Two callbacks write into shared Ref holders: one fixes the three totals on the first page
 * and checks later pages against them, and the other keeps the reader guid and name. Strings from
 * all pages accumulate in three lists. Any failed check returns null.
 */
package com.torritro.f.ch.eliWatch.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Stateless singleton: all decoding state lives in locals of decode, so INSTANCE can serve
 * repeated calls.
 */
public final class EliWatchCacheConfigParser implements EliWatchLargeFileDecoder<EliWatchCacheConfiguration> {
    public static final int $stable = 0;
    public static final EliWatchCacheConfigParser INSTANCE = new EliWatchCacheConfigParser();

    private EliWatchCacheConfigParser() {
    }

    @Override
    public EliWatchCacheConfiguration decode(EliWatchLargeFileResult file) {
        Intrinsics.checkNotNullParameter(file, "file");
        if (file.getResourceId() != 1120) {
            return null;
        }

        // These lists are shared across pages, and each page appends its strings after those of
        // earlier pages.
        List<String> guidList = new ArrayList<>();
        List<String> epcIdList = new ArrayList<>();
        List<String> labelNameList = new ArrayList<>();
        // The Ref holders let the anonymous callbacks write results back. guid and name stay empty
        // if no page carries the reader flag, and the last page that carries it wins.
        Ref.ObjectRef<String> guid = new Ref.ObjectRef<>();
        guid.element = "";
        Ref.ObjectRef<String> name = new Ref.ObjectRef<>();
        name.element = "";
        // -1 means no page has been seen yet. With no group payloads it stays -1, and the final
        // check rejects the file.
        Ref.IntRef guidCount = new Ref.IntRef();
        guidCount.element = -1;
        Ref.IntRef epcCount = new Ref.IntRef();
        epcCount.element = -1;
        Ref.IntRef nameCount = new Ref.IntRef();
        nameCount.element = -1;

        for (byte[] groupPayload : file.getGroupPayloads()) {
            // 20 bytes is the smallest full header: version 1, flags 1, three int totals 12, and
            // three u16 counts 6.
            if (!(groupPayload.length >= 20)) {
                return null;
            }
            ByteBuffer page = ByteBuffer.wrap(groupPayload).order(ByteOrder.BIG_ENDIAN);
            // get() consumes the version byte, so decodeCacheConfigPage starts reading at the
            // flags byte.
            if ((page.get() & 255) != EliWatchCacheStreamProtocol.Cache.VERSION) {
                return null;
            }
            Intrinsics.checkNotNull(page);
            Function3 pageValidator = new Function3() {
                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    int guidTotal = ((Number) o).intValue();
                    int epcTotal = ((Number) o1).intValue();
                    int nameTotal = ((Number) o2).intValue();
                    // The first page fixes the totals; every later page must repeat them.
                    int expectedGuidCount = guidCount.element;
                    // E.g. first-page totals 3, 5 and 2 are stored; a later page reporting 3, 5
                    // and 1 returns false, and the whole file is rejected.
                    if (expectedGuidCount < 0) {
                        guidCount.element = guidTotal;
                        epcCount.element = epcTotal;
                        nameCount.element = nameTotal;
                        return true;
                    }
                    return expectedGuidCount == guidTotal && epcCount.element == epcTotal && nameCount.element == nameTotal;
                }
            };
            if (!EliWatchLargeFileTransferKt.decodeCacheConfigPage(page, guidList, epcIdList, labelNameList, pageValidator, new Function2() {
                @Override
                public Object invoke(Object o, Object o1) {
                    String readerGuid = (String) o;
                    String readerDeviceName = (String) o1;
                    Intrinsics.checkNotNullParameter(readerGuid, "guid");
                    Intrinsics.checkNotNullParameter(readerDeviceName, "name");
                    guid.element = readerGuid;
                    name.element = readerDeviceName;
                    return Unit.INSTANCE;
                }
            })) {
                return null;
            }
        }

        EliWatchCacheConfiguration config = new EliWatchCacheConfiguration(guid.element, name.element, guidCount.element, epcCount.element, nameCount.element, guidList, epcIdList, labelNameList);
        int expectedTotal = (config.getGuidCount() + config.getEpcCount()) + config.getLabelNameCount();
        // The file is kept only if each list's size equals its total and the file's item count
        // equals their sum. E.g. totals 3, 5 and 2 need lists of sizes 3, 5 and 2 and a file item
        // count of 10.
        if (!((config.getGuidCount() < 0 || config.getGuidList().size() != config.getGuidCount() || config.getEpcIdList().size() != config.getEpcCount() || config.getLabelNameList().size() != config.getLabelNameCount()) ? false : file.getTotalItems() == expectedTotal)) {
            return null;
        }
        return config;
    }
}
