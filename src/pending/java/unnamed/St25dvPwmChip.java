/*
 * Chip model that exposes its configuration registers as numbered sections and answers section
 * queries for memory callers. The constructor builds six config objects on the transport and
 * stores them in a TreeMap keyed 0 to 5. It adds them to registers in key order before initialize
 * runs. Answers about mode, section length, access and block size depend on whether systemConfig
 * is enabled and on the 0x20-block offset of section 2.
 */
package unnamed;

import java.util.Map;
import java.util.TreeMap;
import unnamed.CommandException.ErrorCode;

public abstract class St25dvPwmChip extends ChipBase implements MemoryAccessor, SectionProvider {
    public byte[] readPassword = new byte[4];
    public byte[] writePassword = new byte[4];
    public TreeMap sections;
    public MessageConfig messageConfig;
    public GpoConfig gpoConfig;
    public SystemConfig systemConfig;
    public RfConfig rfConfig;
    public LockConfig lockConfig;
    public PasswordConfig passwordConfig;
    public int mode = 2;

    public St25dvPwmChip(ICardProtocol transport, byte[] data) {
        super(transport, data);

        chipName = "ST25DV-PWM";
        type = NfcTag.ST25DV_PWM;
        sections = new TreeMap();
        // Each config gets the same transport and its own index, which matches its key in
        // sections.
        systemConfig = SystemConfig.create(this.transport, 0x00);
        gpoConfig = GpoConfig.create(this.transport, 0x01);
        messageConfig = MessageConfig.create(this.transport, 0x02);
        rfConfig = RfConfig.create(this.transport, 0x03);
        lockConfig = LockConfig.create(this.transport, 0x04);
        passwordConfig = PasswordConfig.create(this.transport, 0x05);

        sections.put(0, systemConfig);
        sections.put(1, gpoConfig);
        sections.put(2, messageConfig);
        sections.put(3, rfConfig);
        sections.put(4, lockConfig);
        sections.put(5, passwordConfig);

        // TreeMap iterates in ascending key order, so registers receives the configs as 0 through
        // 5.
        for(Object i : sections.entrySet())
            registers.add(((Map.Entry) i).getValue());

        initialize();
        systemConfig.setListener(new SystemConfigListener(this));
        // This runs after initialize and after the listener is attached, so the UID is set on the
        // initialised chip.
        setUid(getUid());

        mode = 2;
        registers.add(readPassword);
        registers.register(readPassword);
        registers.add(writePassword);
        registers.register(writePassword);
    }

    /**
     * Accepts 0 to 3 inclusive; only writeSection uses this check.
     */
    private boolean isValidSection(int section) { return section >= 0 && section <= 3; }

    @Override
    public int getSectionLength(int sectionNumber) {
        try {
            if(!isSupportedSection(sectionNumber))
                throw new CommandException(ErrorCode.BAD_PARAMETER);

            // Section 2 with block size 4 gives 0x20 * 4 = 128; sections with offset 0 give 0.
            return getSectionOffset(sectionNumber) * getBlockSize();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public int getMode() {
        if(systemConfig.isEnabled()) {
            return 1;
        }else {
            return 2;
        }
    }

    public int getSectionOffset(int sectionNum) throws CommandException {
        if(!isSupportedSection(sectionNum))
            throw new CommandException(ErrorCode.BAD_PARAMETER);

        if (sectionNum == 2) {
            return 0x20;
        }
        return 0;
    }

    @Override
    public int getSectionAccess(int sectionNum) {
        try {
            int size = getSize();
            if(sectionNum  < 0 || sectionNum >= size)
                throw new CommandException(ErrorCode.BAD_PARAMETER);

            if (getMode() != 1) {
                // In mode 2 the index is compared with 0x20 blocks' worth of bytes. With block
                // size 4, index 100 returns 1 and index 200 returns 2. Mode 1 always returns 1.
                if (sectionNum < getSectionOffset(2) * getBlockSize()) {
                    return 1;
                } else {
                    return 2;
                }
            }
            return 1;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public int getSectionBlockSize(int sectionNum) {
        try {
            if(!isSupportedSection(sectionNum))
                throw new CommandException(ErrorCode.BAD_PARAMETER);

            // The result depends only on systemConfig: 256 when enabled, 128 otherwise, for any
            // supported section.
            return systemConfig.isEnabled() ? 256 : 128;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public DeviceStatus.SecurityStatus getSectionState(int sectionNum) {
        try {
            if(!isSupportedSection(sectionNum))
                throw new CommandException(ErrorCode.BAD_PARAMETER);

            // Only sections 1 and 2 have a state, read from systemConfig and gpoConfig; other
            // supported numbers give NOT_SUPPORTED.
            switch(sectionNum) {
                case 1:
                    return systemConfig.getStatus();
                case 2:
                    return gpoConfig.getStatus();
            }
            throw new CommandException(ErrorCode.NOT_SUPPORTED);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public int getSectionCount() {
        return 3;
    }

    @Override
    public void writeSection(int i, byte[] bytes) {
        try {
            if(!isValidSection(i))
                throw new CommandException(ErrorCode.BAD_PARAMETER);

            // The section number, narrowed to a byte, is passed as the target of the transport
            // write.
            transport.write((byte) i, bytes);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Lets CommandException escape the overridden interface methods, which declare no checked
     * exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
