package com.torritro.f.ch.eliWatch.utils;

import java.util.List;
import java.util.Set;

import kotlin.collections.IndexedValue;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;

/**
 * Local validation for Eliwatch write parameters.
 *
 * Rejects payloads whose quantity, length or register values do not fit the target address.
 */
public final class EliwatchWriteParamSchema {
    public static final EliwatchWriteParamSchema INSTANCE = new EliwatchWriteParamSchema();

    // Allowed range of the cache sync period, in hours.
    public static final int MIN_CACHE_PERIOD_HOURS = 24;
    public static final int MAX_CACHE_PERIOD_HOURS = 8760;

    // Parameters the generic path accepts; any other parameter in a resolved group is rejected.
    private static final Set<Integer> scalarAddresses = SetsKt.setOf(new Integer[]{
            1001, 1002, 1006, 1007, 1008, 1102, 1124, 1125, 1142, 1143, 1144, 1145
    });

    private EliwatchWriteParamSchema() {
    }

    /**
     * Same addresses as the dedicated cases in isValid, so keep both lists in step.
     */
    public boolean isDedicated(int address) {
        // Addresses that have their own rules in isValid.
        Set<Integer> dedicated = SetsKt.setOf(new Integer[]{1003, 1009, 1010, 1025, 1036, 1063, 1101});
        return dedicated.contains(Integer.valueOf(address));
    }

    /**
     * Every accepted payload carries two bytes per register, except 1025 and 1009 (one byte per
     * register) and 1101 (length left to the decoder). Zero or negative quantities are rejected up
     * front.
     */
    public boolean isValid(int address, int quantity, byte[] data) {
        if (quantity <= 0) return false;

        switch (address) {
            case 1003:
                // 3 registers -> 6 bytes, and the address must resolve as a parameter group.
                return quantity == 3 && data.length == 6
                        && EliwatchReadParamSchema.INSTANCE.resolve(address, quantity) != null;

            case 1063:
                // 15 registers -> 30 bytes.
                return quantity == 15 && data.length == 30;

            case 1036:
                // 25 registers -> 50 bytes.
                return quantity == 25 && data.length == 50;

            case 1025:
                // Quantity 20 with a 20-byte payload.
                return quantity == 20 && data.length == 20;

            case 1101: {
                // Quantity 32; the payload must decode as a server address.
                if (quantity != 32) return false;
                // Validity rests only on decode returning non-null; no length is checked here.
                return EliwatchServerAddressCodec.INSTANCE.decode(data) != null;
            }

            case 1009:
                // Quantity 32 with a 32-byte payload.
                return quantity == 32 && data.length == 32;

            case 1010:
                // 1..8 registers, each register value below 34.
                if (quantity <= 0 || quantity >= 9) return false;
                if (data.length != quantity * 2) return false;
                for (int i = 0; i < quantity; i++) {
                    int param = readUint16(data, i * 2);
                    if (param < 0 || param >= 34) {
                        return false;
                    }
                }
                return true;

            default: {
                // Generic path: resolve as a parameter group and check each register value.
                List<EliwatchReadParamSchema.Parameter> params =
                        EliwatchReadParamSchema.INSTANCE.resolve(address, quantity);
                if (params == null) return false;
                if (data.length != quantity * 2) return false;

                // Every resolved parameter must be allowed before any value is read, so one
                // unknown address rejects the whole write.
                for (EliwatchReadParamSchema.Parameter p : params) {
                    if (!scalarAddresses.contains(Integer.valueOf(p.getAddress()))) {
                        return false;
                    }
                }

                // Entry i of the resolved group is read from bytes 2i and 2i+1.
                for (IndexedValue<EliwatchReadParamSchema.Parameter> indexed : CollectionsKt.withIndex(params)) {
                    int index = indexed.getIndex();
                    EliwatchReadParamSchema.Parameter p = indexed.getValue();
                    int value = readUint16(data, index * 2);
                    switch (p.getAddress()) {
                        case 1002:
                            if (value < 0 || value >= 34) return false;
                            break;
                        case 1102:
                            if (value < 0 || value >= 2) return false;
                            break;
                        case 1124:
                            // Accepts 24 to 8760 inclusive.
                            if (value < MIN_CACHE_PERIOD_HOURS || value >= MAX_CACHE_PERIOD_HOURS + 1) return false;
                            break;
                        case 1125:
                            // readUint16 never returns a negative value, so this requires at least
                            // 1.
                            if (value <= 0) return false;
                            break;
                        default:
                            break;
                    }
                }

                return true;
            }
        }
    }

    /**
     * Big-endian unsigned value from 0 to 65535; for example, bytes 0x01 0x2C give 300.
     */
    private int readUint16(byte[] data, int offset) {
        return ((data[offset] & 0xFF) << 8) | (data[offset + 1] & 0xFF);
    }
}
