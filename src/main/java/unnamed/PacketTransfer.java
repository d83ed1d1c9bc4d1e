/*
 * Reassembles frames that arrive split into packets, keeping one TransferState per sender address
 * in a map guarded by this object's lock. handlePacket passes whole frames straight through. An
 * 8-byte header frame opens a transfer with the announced total length and packet count. Later
 * packets from that address go through TransferState.accept until every index has arrived; the
 * pieces are then joined, and the result must itself pass isCompleteFrame. Idle transfers are
 * dropped on each call, and callers read the outcome from a TransferResult.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PacketTransfer {
  /**
   * Maps a sender address to its open TransferState, so there is one transfer per address and a
   * new header replaces the old one.
   */
  public final Map transfers = new HashMap();

  /**
   * Buffers the packets of one transfer by index. received marks filled slots and receivedCount
   * counts distinct indexes, so the transfer is complete once receivedCount equals packetCount.
   */
  public static final class TransferState {
    public final int totalLength;

    public final int packetCount;

    public final byte[][] packets;

    public final boolean[] received;

    public int receivedCount;

    /**
     * Time of creation or of the last accepted packet; removeExpired compares it against a 30000
     * ms idle limit.
     */
    public long lastActivity;

    public TransferState(int totalLength, int packetCount) {
      lastActivity = System.currentTimeMillis();
      this.totalLength = totalLength;
      this.packetCount = packetCount;
      this.received = new boolean[packetCount];
      this.packets = new byte[packetCount][];
    }

    // Header is index, count and payload length; index and count take two bytes each above 255 packets.
    public final boolean accept(byte[] packet) {
      boolean wide;
      int headerLength;
      int index;
      int count;
      int lengthOffset;
      // Above 255 packets an index no longer fits in one byte, so the sender must use the wide
      // header.
      if (this.packetCount > 255) {
        wide = true;
      } else {
        wide = false;
      }
      if (wide) {
        headerLength = 6;
      } else {
        headerLength = 4;
      }
      if (packet.length < headerLength)
        return false;
      if (wide) {
        index = readUnsignedShort(packet, 0);
      } else {
        index = packet[0] & 0xFF;
      }
      if (wide) {
        count = readUnsignedShort(packet, 2);
      } else {
        count = packet[1] & 0xFF;
      }
      if (wide) {
        lengthOffset = 4;
      } else {
        lengthOffset = 2;
      }
      // Example with packetCount 3: bytes 1, 3, 0, 5 followed by five payload bytes give index 1,
      // count 3 and payloadLength 5. That matches 9 - 4, so the payload is stored in slot 1.
      int payloadLength = readUnsignedShort(packet, lengthOffset);
      if (count != this.packetCount)
        return false;
      if (index >= this.packetCount) {
        return false;
      }

      if (payloadLength != packet.length - headerLength)
        return false;
      lastActivity = System.currentTimeMillis();
      // A repeated index keeps its first copy and is not counted again, yet the call still returns
      // true and refreshes lastActivity.
      if (!this.received[index]) {
        this.received[index] = true;
        this.packets[index] = Arrays.copyOfRange(packet, headerLength, packet.length);
        this.receivedCount++;
      }
      return true;
    }

    public final boolean checkComplete() {
      return (this.receivedCount == this.packetCount);
    }

    /**
     * Concatenates the slots in index order. It returns null unless every slot is filled and their
     * sizes add up to exactly totalLength, for example parts of 8, 8 and 4 bytes for a length of
     * 20.
     */
    public final byte[] joinPackets() {
      if (!checkComplete())
        return null;
      byte[] joined = new byte[this.totalLength];
      int offset = 0;
      for (byte[] part : this.packets) {
        if (part == null) {
          return null;
        }
        if (offset + part.length > this.totalLength)
          return null;
        System.arraycopy(part, 0, joined, offset, part.length);
        offset += part.length;
      }
      return (offset == this.totalLength) ? joined : null;
    }

    /**
     * Reads a big-endian unsigned 16-bit value: bytes 1 and 2 give 258.
     */
    public static int readUnsignedShort(byte[] bytes, int offset) {
      return (bytes[offset] & 0xFF) << 8 | bytes[offset + 1] & 0xFF;
    }
  }

  /**
   * complete is true both for data results and for HANDLED, so a caller must check data for null
   * to tell a finished frame from a plain acknowledgement.
   */
  public static final class TransferResult {
    public static final TransferResult NOT_HANDLED = new TransferResult(false, (byte[])null);

    public static final TransferResult HANDLED = new TransferResult(true, (byte[])null);

    public final boolean complete;

    public final byte[] data;

    public TransferResult(boolean complete, byte[] data) {
      this.complete = complete;
      this.data = data;
    }

    public static TransferResult withData(byte[] data) {
      return new TransferResult(true, data);
    }

    public static TransferResult acknowledged() {
      return HANDLED;
    }

    public static TransferResult ignored() {
      return NOT_HANDLED;
    }

    public boolean isComplete() {
      return this.complete;
    }

    public byte[] getData() {
      return this.data;
    }
  }

  public synchronized void removeTransfer(String address) {
    if (address != null)
      this.transfers.remove(address);
  }

  public synchronized void clearTransfers() {
    this.transfers.clear();
  }

  public synchronized TransferResult handlePacket(String address, byte[] packet) {
    if (address == null || packet == null || packet.length == 0)
      return TransferResult.ignored();
    // Stale transfers are purged only here, so they stay in the map until a packet arrives from
    // some address.
    removeExpired();
    // A whole frame is at least 13 bytes long, so it can never be mistaken for the 8-byte header
    // checked next.
    if (isCompleteFrame(packet))
      return TransferResult.withData(packet);
    int packetCount = readPacketCount(packet);
    if (packetCount > 0) {
      int length = readUnsignedShort(packet, 2);
      // 13 is the smallest length isCompleteFrame accepts, so a shorter announced total could
      // never assemble into a valid frame.
      if (length < 13 || packetCount > 8192) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("invalid transfer header address=");
        stringBuilder.append(address);
        stringBuilder.append(" length=");
        stringBuilder.append(length);
        stringBuilder.append(" packets=");
        stringBuilder.append(packetCount);
        return TransferResult.acknowledged();
      }
      // put overwrites any transfer already open for this address, discarding its packets.
      this.transfers.put(address, new TransferState(length, packetCount));
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append("transfer started address=");
      stringBuilder.append(address);
      stringBuilder.append(" length=");
      stringBuilder.append(length);
      stringBuilder.append(" packets=");
      stringBuilder.append(packetCount);
      return TransferResult.acknowledged();
    }
    TransferState transferState = (TransferState)this.transfers.get(address);
    if (transferState == null || !transferState.accept(packet))
      return TransferResult.ignored();
    if (!transferState.checkComplete())
      return TransferResult.acknowledged();
    // The state is removed before joining, so a failed assembly does not stay in the map.
    this.transfers.remove(address);
    byte[] assembled = transferState.joinPackets();
    // joinPackets may return null; isCompleteFrame rejects that, as it rejects a joined buffer
    // with a wrong header or trailer.
    if (!isCompleteFrame(assembled)) {
      StringBuilder failureMessage = new StringBuilder();
      failureMessage.append("transfer assemble failed address=");
      failureMessage.append(address);
      failureMessage.append(" length=");
      failureMessage.append(transferState.totalLength);
      failureMessage.append(" packets=");
      failureMessage.append(transferState.packetCount);
      return TransferResult.acknowledged();
    }
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("transfer completed address=");
    stringBuilder.append(address);
    stringBuilder.append(" length=");
    stringBuilder.append(assembled.length);
    stringBuilder.append(" packets=");
    stringBuilder.append(transferState.packetCount);
    return TransferResult.withData(assembled);
  }

  public byte[] copyBytes(byte[] bytes) {
    // Returns an independent copy, or an empty array for null.
    return (bytes == null) ? new byte[0] : Arrays.copyOf(bytes, bytes.length);
  }

  // An 8-byte header frame announces a transfer: total length, then packet count.
  public final int readPacketCount(byte[] packet) {
    // Returns 0 for anything that is not a header. It also returns 0 for a header with zero length
    // or count, which handlePacket then treats as a data packet.
    if (packet.length != 8 || packet[0] != -86 || packet[1] != 85)
      return 0;
    int length = readUnsignedShort(packet, 2);
    int count = readUnsignedShort(packet, 4);
    return (length <= 0 || count <= 0) ? 0 : count;
  }

  public final boolean isCompleteFrame(byte[] frame) {
    // A frame is valid when it starts with the two marker bytes, is at least 13 bytes long,
    // carries its own total length big-endian in bytes 2 and 3, and ends with bytes 13 and 10. For
    // example, a 20-byte frame must hold 0 and 20 at offsets 2 and 3.
    return (frame != null && frame.length >= 13 && frame[0] == -86 && frame[1] == 85 && readUnsignedShort(frame, 2) == frame.length && frame[frame.length - 2] == 13 && frame[frame.length - 1] == 10);
  }

  public final void removeExpired() {
    long now = System.currentTimeMillis();
    // Removes entries through the iterator so they can be dropped during iteration. It runs inside
    // handlePacket's lock.
    Iterator<Map.Entry<String, TransferState>> iterator = this.transfers.entrySet().iterator();
    while (iterator.hasNext()) {
      if (now - ((TransferState)((Map.Entry)iterator.next()).getValue()).lastActivity > 30000L)
        iterator.remove();
    }
  }

  public final int readUnsignedShort(byte[] bytes, int offset) {
    return (bytes[offset] & 0xFF) << 8 | bytes[offset + 1] & 0xFF;
  }
}
