/*
 * Holds the constants of the cache streaming protocol: action codes, per-message byte offsets and
 * sizes, frame markers and the cache record layout. Each nested class is a constants holder with a
 * private constructor and one eager INSTANCE. Messages share a three-byte prefix of an action byte
 * and a two-byte resource, so their values begin at offset 3.
 */
package com.torritro.f.ch.eliWatch.utils;

public final class EliWatchCacheStreamProtocol {
    public static final int $stable = 0;
    public static final int BYTE_BITS = 8;
    public static final int BYTE_MASK = 255;
    /**
     * 14 equals 0x0E, the suffix of the STREAM_0X0E transfer mode.
     */
    public static final int FUNCTION = 14;
    public static final int HEX_RADIX = 16;
    public static final EliWatchCacheStreamProtocol INSTANCE;
    public static final int U16_BITS = 16;
    public static final int U16_BYTES = 2;
    /**
     * U16_MASK keeps the low 16 bits, turning a signed short read into 0 to 65535.
     */
    public static final int U16_MASK = 65535;

    static {
        INSTANCE = new EliWatchCacheStreamProtocol();
    }

    /**
     * Action codes are carried at Common.ACTION_OFFSET.
     */
    public static final class Action {
        public static final int $stable = 0;
        public static final Action INSTANCE = new Action();
        public static final int ACK = 4;
        public static final int COMPLETE = 5;
        public static final int DATA = 3;
        public static final int GRANT = 2;
        public static final int START = 1;

        private Action() {
        }
    }

    /**
     * An ACK is the prefix plus a two-byte sequence at offset 3, 5 bytes in all. OPEN_SEQUENCE
     * 65535 lies one past Data.MAX_SEQUENCE, and NO_CONTIGUOUS_SEQUENCE -1 lies outside the u16
     * range.
     */
    public static final class Ack {
        public static final int $stable = 0;
        public static final Ack INSTANCE = new Ack();
        public static final int BYTES = 5;
        public static final int NO_CONTIGUOUS_SEQUENCE = -1;
        public static final int OPEN_SEQUENCE = 65535;
        public static final int SEQUENCE_OFFSET = 3;

        private Ack() {
        }
    }

    /**
     * Cache pages begin with a one-byte version at offset 0, and the cache decoders accept only
     * version 2.
     */
    public static final class Cache {
        public static final int $stable = 0;
        public static final Cache INSTANCE = new Cache();
        public static final int VERSION = 2;
        public static final int VERSION_BYTES = 1;
        public static final int VERSION_OFFSET = 0;

        private Cache() {
        }
    }

    /**
     * The action byte sits at 0 and a two-byte resource at 1, so the value begins at 3. Resource
     * ids such as 1120 and 1121 need both bytes.
     */
    public static final class Common {
        public static final int $stable = 0;
        public static final Common INSTANCE = new Common();
        public static final int ACTION_OFFSET = 0;
        public static final int PREFIX_BYTES = 3;
        public static final int RESOURCE_OFFSET = 1;
        public static final int VALUE_OFFSET = 3;

        private Common() {
        }
    }

    /**
     * A COMPLETE request is the prefix plus a 4-byte CRC32 at 3, 7 bytes in all. The response is
     * the prefix plus a one-byte status at 3, 4 bytes in all.
     */
    public static final class Complete {
        public static final int $stable = 0;
        public static final Complete INSTANCE = new Complete();
        public static final int CRC32_OFFSET = 3;
        public static final int REQUEST_BYTES = 7;
        public static final int RESPONSE_BYTES = 4;
        public static final int STATUS_CRC_MISMATCH = 19;
        public static final int STATUS_OFFSET = 3;
        public static final int STATUS_OK = 0;

        private Complete() {
        }
    }

    /**
     * Config page header layout, 20 bytes, read in this order by decodeCacheConfigPage after the
     * version byte: flags at 1, int totals at 2, 6 and 10, and u16 counts at 14, 16 and 18.
     */
    public static final class Config {
        public static final int $stable = 0;
        public static final Config INSTANCE = new Config();
        public static final int EPC_COUNT_OFFSET = 16;
        public static final int EPC_TOTAL_OFFSET = 6;
        public static final int FLAGS_OFFSET = 1;
        public static final int FLAG_READER_INCLUDED = 1;
        public static final int GUID_COUNT_OFFSET = 14;
        public static final int GUID_TOTAL_OFFSET = 2;
        public static final int HEADER_BYTES = 20;
        public static final int NAME_COUNT_OFFSET = 18;
        public static final int NAME_TOTAL_OFFSET = 10;
        /**
         * 254 covers every flag bit except FLAG_READER_INCLUDED; the page decoder tests only bit
         * 1.
         */
        public static final int RESERVED_FLAGS_MASK = 254;

        private Config() {
        }
    }

    /**
     * A DATA message is the prefix plus a two-byte sequence at 3, so its payload starts at 5.
     */
    public static final class Data {
        public static final int $stable = 0;
        public static final Data INSTANCE = new Data();
        public static final int FRAME_OVERHEAD_BYTES = 18;
        public static final int HEADER_BYTES = 5;
        public static final int MAX_PACKET_COUNT = 65535;
        /**
         * 65517 is MAX_PACKET_COUNT minus FRAME_OVERHEAD_BYTES (65535 - 18).
         */
        public static final int MAX_PAYLOAD_BYTES = 65517;
        public static final int MAX_SEQUENCE = 65534;
        public static final int PAYLOAD_OFFSET = 5;
        public static final int SEQUENCE_OFFSET = 3;

        private Data() {
        }
    }

    /**
     * Errors come in a one-byte form with the code at 0 and a two-byte generic form with the code
     * at 1.
     */
    public static final class Error {
        public static final int $stable = 0;
        public static final Error INSTANCE = new Error();
        public static final int BYTES = 1;
        public static final int CODE_OFFSET = 0;
        public static final int FRAME_CRC_FAILED = 3;
        public static final int GENERIC_BYTES = 2;
        public static final int GENERIC_CODE_OFFSET = 1;
        public static final int GENERIC_FUNCTION = 0;
        public static final int GENERIC_MARKER = 0;
        public static final int INVALID_DATA = 2;
        public static final int UNSUPPORTED = 1;

        private Error() {
        }
    }

    /**
     * Frame layout: header bytes at 0 and 1, length at 2, model at 4, function at 8, and data from
     * 9. FIXED_BYTES 13 is DATA_OFFSET plus TRAILER_BYTES.
     */
    public static final class Frame {
        public static final int $stable = 0;
        public static final Frame INSTANCE = new Frame();
        /**
         * In hex, CRC16 starts from 0xFFFF with polynomial 0xA001.
         */
        public static final int CRC16_INITIAL = 65535;
        public static final int CRC16_POLYNOMIAL = 40961;
        public static final int DATA_OFFSET = 9;
        public static final int FIXED_BYTES = 13;
        public static final int FUNCTION_OFFSET = 8;
        /**
         * 512 bytes is the Bluetooth GATT maximum attribute value length.
         */
        public static final int GATT_VALUE_MAX_BYTES = 512;
        /**
         * The header bytes are 0xAA and 0x55.
         */
        public static final int HEADER_FIRST = 170;
        public static final int HEADER_SECOND = 85;
        public static final int LENGTH_OFFSET = 2;
        public static final int MODEL_OFFSET = 4;
        public static final int TAIL_BYTES = 2;
        /**
         * The tail bytes are 0x0D 0x0A, carriage return and line feed.
         */
        public static final int TAIL_FIRST = 13;
        public static final int TAIL_SECOND = 10;
        public static final int TRAILER_BYTES = 4;

        private Frame() {
        }
    }

    /**
     * GRANT layout, 21 bytes: the prefix, then int WIRE_TOTAL at 3, RAW_TOTAL at 7 and CRC32 at
     * 11, two-byte PACKET_BYTES at 15, WINDOW at 17, ACK_EVERY at 18, and two-byte TIMEOUT_MS at
     * 19.
     */
    public static final class Grant {
        public static final int $stable = 0;
        public static final Grant INSTANCE = new Grant();
        public static final int ACK_EVERY_OFFSET = 18;
        public static final int BYTES = 21;
        public static final int CRC32_OFFSET = 11;
        public static final int PACKET_BYTES_OFFSET = 15;
        public static final int RAW_TOTAL_OFFSET = 7;
        public static final int TIMEOUT_MS_OFFSET = 19;
        public static final int WINDOW_OFFSET = 17;
        public static final int WIRE_TOTAL_OFFSET = 3;

        private Grant() {
        }
    }

    /**
     * Cache record layout, 21 bytes: int indexes into the guid, epc and name lists at 0, 4 and 8,
     * signed short temperature at 12, unit at 14, unsigned int time at 15, antenna at 19 and sync
     * state at 20.
     */
    public static final class Record {
        public static final int $stable = 0;
        public static final Record INSTANCE = new Record();
        public static final int ANTENNA_OFFSET = 19;
        public static final int BYTES = 21;
        public static final int EPC_INDEX_OFFSET = 4;
        public static final int GUID_INDEX_OFFSET = 0;
        /**
         * -32768 is Short.MIN_VALUE; the data decoder maps it to NaN instead of a temperature.
         */
        public static final int INVALID_TEMPERATURE = -32768;
        public static final int NAME_INDEX_OFFSET = 8;
        public static final int SYNC_FAILED = 2;
        public static final int SYNC_PENDING = 0;
        public static final int SYNC_STATE_OFFSET = 20;
        public static final int SYNC_UPLOADED = 1;
        public static final int TEMPERATURE_OFFSET = 12;
        /**
         * Raw values are tenths: 253 becomes 25.3 and -55 becomes -5.5.
         */
        public static final double TEMPERATURE_SCALE = 10.0d;
        public static final int TIME_SECONDS_OFFSET = 15;
        public static final int UNIT_CELSIUS = 0;
        public static final int UNIT_FAHRENHEIT = 1;
        public static final int UNIT_OFFSET = 14;

        private Record() {
        }
    }

    /**
     * START is 6 bytes, the prefix plus three more bytes. Compression 0 is raw.
     */
    public static final class Start {
        public static final int $stable = 0;
        public static final Start INSTANCE = new Start();
        public static final int BYTES = 6;
        public static final int CACHE_FILE_INDEX = 0;
        public static final int COMPRESSION_GZIP_SUPPORTED = 1;
        public static final int COMPRESSION_RAW = 0;
        public static final int RESERVED = 0;

        private Start() {
        }
    }

    private EliWatchCacheStreamProtocol() {
    }
}
