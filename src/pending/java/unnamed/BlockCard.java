/*
 * Base for block-organised cards that send commands through an ICardProtocol transport and turn
 * tag replies into CommandException errors. transceive sends a command tagged with the concrete
 * subclass name, then runs checkResponse, which maps the error byte of a failed reply through
 * throwForErrorCode. The flags byte decides, through hasOptionFlag, which lengths the two length
 * helpers report. writeUid lays an 8-byte UID into a command buffer in reversed order.
 */
package unnamed;

import unnamed.CommandException.ErrorCode;

public abstract class BlockCard {
    public byte[] data;
    /**
     * The default 34 is 0x22, which has the 0x20 option bit set; the constructor overwrites it.
     */
    public byte flags = 34;
    public ICardProtocol transport;
    public int blockSize;

    public BlockCard(ICardProtocol baseDeviceProvider, byte[] data, byte flags, int nbrOfByteInABlock) {
        this.transport = baseDeviceProvider;
        setData(data);
        this.flags = flags;
        this.blockSize = nbrOfByteInABlock;

        // A zero block size is only logged, and the object is still built with it.
        if(nbrOfByteInABlock==0) Logger2.log("Error! Invalid nbrOfBytesPerBlock");
    }

    public void writeUid(byte[] buffer, int offsetInBuffer, byte[] uid) throws CommandException {
        if(uid==null||uid.length!=8)
            throw new CommandException(ErrorCode.BAD_PARAMETER);

        // The bytes are reversed before copying, so UID {1,...,8} lands in the buffer as
        // {8,...,1}. The buffer needs 8 bytes free from the offset, or arraycopy throws.
        System.arraycopy(ByteUtils2.reverse(uid), 0, buffer, offsetInBuffer, 8);
    }

    public void checkResponse(byte[] result) throws CommandException {
        // A null reply passes silently. A nonzero first byte marks failure, and the second byte,
        // when present, carries the error code.
        if(result != null && result[0] != 0) {
            if (result.length < 2)
                throw new CommandException(ErrorCode.CMD_FAILED, result);
            else
                throwForErrorCode(result);
        }
    }

    /**
     * Throws error for the error code in ISO15693 tag response.
     *
     * @param result response
     */
    public void throwForErrorCode(byte[] result) throws CommandException {
        switch (result[1]) {
            case 1:
                throw new CommandException(ErrorCode.ISO15693_CMD_NOT_SUPPORTED, result);
            case 2:
                throw new CommandException(ErrorCode.ISO15693_CMD_NOT_RECOGNIZED, result);
            case 3:
                throw new CommandException(ErrorCode.ISO15693_CMD_OPTION_NOT_SUPPORTED, result);
            case 15:
                throw new CommandException(ErrorCode.CMD_FAILED, result);
            case 16:
                throw new CommandException(ErrorCode.ISO15693_BLOCK_NOT_AVAILABLE, result);
            case 17:
                throw new CommandException(ErrorCode.ISO15693_BLOCK_ALREADY_LOCKED, result);
            case 18:
                throw new CommandException(ErrorCode.ISO15693_BLOCK_IS_LOCKED, result);
            case 19:
                throw new CommandException(ErrorCode.ISO15693_BLOCK_PROGRAMMING_FAILED, result);
            case 20:
                throw new CommandException(ErrorCode.ISO15693_BLOCK_LOCKING_FAILED, result);
            case 21:
                throw new CommandException(ErrorCode.ISO15693_BLOCK_PROTECTED, result);
            default:
                throw new CommandException(ErrorCode.INVALID_ERROR_CODE, result);
        }
    }

    public byte getFlags() {
        return flags;
    }

    public int getWriteLengthByFlags(byte flags) {
        // With flags 34, 34 & 0x20 = 32, so the longer length is returned.
        return hasOptionFlag(flags) ? 11 : 3;
    }

    public int getReadLengthByFlags(byte flags) {
        return hasOptionFlag(flags) ? 10 : 2;
    }

    public ICardProtocol getTransport() {
        return transport;
    }

    public byte[] getData() {
        return data;
    }

    public void setFlags(byte flags) {
        this.flags = flags;
    }

    public void setData(byte[] data) {
        if (data == null) return;
        // The array is cloned so later changes to the caller's array do not reach this card; null
        // keeps the previous data.
        this.data = data.clone();
    }

    public byte[] transceive(String cmd, byte[] data) throws CommandException {
        // Any exception, including the specific one from checkResponse, is printed and replaced by
        // a plain CMD_FAILED exception.
        try {
            byte[] result = transport.send(getClass().getSimpleName(), cmd, data);
            checkResponse(result);
            return result;
        } catch (final Exception e) {
            e.printStackTrace();
        }
        throw new CommandException(ErrorCode.CMD_FAILED);
    }

    public boolean hasOptionFlag(byte flags) {
        return (flags & 0x20) == 32;
    }
}
