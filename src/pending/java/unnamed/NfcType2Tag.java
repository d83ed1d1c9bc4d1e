/*
 * Models an NFC Type 2 tag. The constructor reads the memory size, scans the TLV chain from byte
 * 16, and derives ndefLength and tlvAreaSize from it. readTlvs walks TLVs by their lengths.
 * toMemoryRanges and addRange turn type-1 and type-2 TLVs into a sorted, merged list of address
 * ranges, whose total length is subtracted from the memory size. If TLV parsing throws q64, both
 * values fall back to whole-memory figures and useFallback is set. Block reads and writes pass
 * straight to the reader, and c() delegates to the lock controller.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class NfcType2Tag extends px2 implements hz {
    public ny memory;
    public g35 reader;
    public xt4 lockController;
    public qy2 tagInfo;
    public boolean useFallback = false;
    public int memorySize;
    public int ndefLength;
    public int ndefStart;
    public int tlvAreaSize;
    public List tlvs;

    public NfcType2Tag(js3 config, byte[] bytes) throws q64 {
        super(config);
        this.b_3 = "NFC type2 tag";
        this.e = "NFC type2 - ISO/IEC 14443A";
        this.reader = new g35(config);
        this.c_3 = Arrays.copyOf(bytes, bytes.length);
        this.memory = new ny(this.reader);
        this.ndefStart = 16;
        // Runs outside the try, so a q64 here propagates out of the constructor. Only failures in
        // the TLV steps are caught.
        this.readMemorySize();
        this.lockController = new xt4();
        this.lockController.a(this.memory);
        this.tagInfo = new qy2(config);

        try {
            this.readNdefLength();
            this.computeTlvArea();
        } catch (q64 exception) {
            exception.printStackTrace();
            this.useFallback = true;
            // The fallback counts everything after ndefStart as NDEF. For example, memorySize 144
            // with block size 4 gives (16 + 144) / 4 = 40.
            this.ndefLength = (this.ndefStart + this.memorySize) / this.getBlockSize();
            this.tlvAreaSize = this.memorySize;
        }

        this.tlvs = new ArrayList();
        this.tlvs.add(2);
        this.tlvs.add(3);
        this.tlvs.add(this.ndefLength);
        this.reader.j(this.tlvs);
    }

    @Override
    public void c() {
        this.lockController.c();
    }

    @Override
    public byte[] m(int block, int counter) {
        return this.reader.f(block, counter);
    }

    @Override
    public void o(int block, byte[] data) {
        this.writeBlockWithFlag(block, data, false);
    }

    // Inserts the range sorted by start address, then merges ranges that overlap.
    public final void addRange(List list, int startAddress, int length) {
        // Ranges are {start, length} pairs. The merge pass assumes the list is sorted, which the
        // insertion guarantees.
        int[] newRange = new int[]{startAddress, length};
        int c = 0;

        // Stops at the first range whose start is not below the new start, so a range with an
        // equal start is inserted ahead of the existing one.
        while(c < list.size() && startAddress > ((int[])((int[])list.get(c)))[0]) {
            ++c;
        }

        list.add(c, newRange);
        c = 0;

        // Compares neighbours pairwise. If the first range reaches the second's end, the second is
        // dropped. If they overlap, the first is extended to the second's end. In both cases --c
        // rechecks the new neighbour. For example, {16,8} and {20,10} have max1 23 and min2 20, so
        // they merge into {16,14}. {16,4} and {20,4} only touch (19 < 20), so they stay separate.
        while(++c < list.size()) {
            int[] range1 = (int[])list.get(c - 1);
            int[] range2 = (int[])list.get(c);
            int min1 = range1[0];
            int max1 = min1 + range1[1] - 1;
            int min2 = range2[0];
            int max2 = min2 + range2[1] - 1;
            if (max1 >= max2) {
                list.remove(c);
                --c;
            } else if (max1 >= min2) {
                range1[1] = (max2 - min1) + 1;
                list.remove(c);
                --c;
            }
        }

    }

    /**
     * Uses the first TLV of type 1 and divides h01's a() value by the block size. With no TLVs, or
     * no type-1 TLV, it uses the same whole-memory fallback as the constructor.
     */
    public final void readNdefLength() throws q64 {
        List tlvs = this.readTlvs();
        h01 ndefTlv;
        if (tlvs != null && !tlvs.isEmpty()) {
            Iterator iterator = tlvs.iterator();

            while(iterator.hasNext()) {
                vh0 tlv = (vh0)iterator.next();
                if (tlv.c() == 1) {
                    ndefTlv = new h01(tlv);
                    this.ndefLength = ndefTlv.a() / this.getBlockSize();
                    return;
                }
            }
        }

        this.ndefLength = (this.ndefStart + this.memorySize) / this.getBlockSize();
    }

    /**
     * Returns null for a null list. Types 1 and 2 add ranges and all other types are skipped. The
     * type-1 length goes through dp1.g with 4 and is multiplied by 4, so it is always a multiple
     * of 4.
     */
    public List toMemoryRanges(List tlvs) throws q64 {
        ArrayList ranges = new ArrayList();
        if (tlvs == null) {
            return null;
        } else {
            for(int i = 0; i < tlvs.size(); ++i) {
                int address;
                if (((vh0)tlvs.get(i)).c() == 1) {
                    h01 ndefTlv = new h01((vh0)tlvs.get(i));
                    address = ndefTlv.a();
                    int size = dp1.g(ndefTlv.b(), 4) * 4;
                    this.addRange(ranges, address, size);
                } else if (((vh0)tlvs.get(i)).c() == 2) {
                    ez3 lockTlv = new ez3((vh0)tlvs.get(i));
                    address = lockTlv.a();
                    int size = lockTlv.b();
                    this.addRange(ranges, address, size);
                }
            }

            return ranges;
        }
    }

    public void readMemorySize() throws q64 {
        this.memorySize = this.memory.b();
    }

    /**
     * Subtracts each merged range's length from memorySize. Merging first means overlapping TLVs
     * are not subtracted twice. For example, memory 144 with ranges {16,48} and {70,10} leaves 86.
     * A negative result is reported through r64.a and clamped to 0.
     */
    public void computeTlvArea() throws q64 {
        List tlvs = this.readTlvs();
        if (tlvs != null && !tlvs.isEmpty()) {
            this.tlvAreaSize = this.memorySize;

            int[] range;
            int releasedArea;
            for(Iterator iterator = this.toMemoryRanges(tlvs).iterator(); iterator.hasNext(); this.tlvAreaSize -= releasedArea) {
                range = (int[])iterator.next();
                releasedArea = range[1];
            }

            if (this.tlvAreaSize < 0) {
                r64.a("Invalid TLVs leading to negative TLVs_Area size!");
                this.tlvAreaSize = 0;
            }
        } else {
            this.tlvAreaSize = this.memorySize;
        }

    }

    public vh0 readTlv(int address) {
        // Passes the address and 5 to m and parses the returned bytes as one TLV.
        byte[] tlvData = this.m(address, 5);
        return new vh0(tlvData);
    }

    public int getBlockSize() {
        return this.reader.c();
    }

    /**
     * Walks the chain from byte 16, advancing by each TLV's b() value. For example, lengths 4 and
     * 10 read at 16 and 20, then at 30. Type -2 is added and ends the walk. A type 0 before
     * anything is collected returns an empty list; a type 0 later is added. A length of 0 or less
     * stops the walk without adding that TLV.
     */
    public List readTlvs() {
        ArrayList list = new ArrayList();
        int baseAddress = 16;

        int tlvLength;
        do {
            vh0 tlv = this.readTlv(baseAddress);
            tlvLength = tlv.b();
            byte type = tlv.c();
            if (tlvLength > 0) {
                if (type == -2) {
                    list.add(tlv);
                    return list;
                }

                if (type == 0 && list.isEmpty()) {
                    return list;
                }

                list.add(tlv);
            }

            baseAddress += tlvLength;
        } while(tlvLength > 0);

        return list;
    }

    public void writeBlockWithFlag(int block, byte[] data, boolean flag) {
        this.reader.n(block, data, flag);
    }
}
