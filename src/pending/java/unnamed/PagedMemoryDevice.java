/*
 * Adds page-number checks to PageMemoryBase. Pages are numbered 1 to totalPages(), and requests
 * for page data or protection status reject any other number with a BAD_PARAMETER
 * CommandException. Each override passes that checked exception through rethrowUnchecked, so it
 * leaves the method without being declared.
 */
package unnamed;

public abstract class PagedMemoryDevice extends PageMemoryBase implements MemoryAccessor {
    public PagedMemoryDevice(StorageConfig cfg, byte[] rawData) throws CommandException {
        super(cfg, rawData);
    }

    public int getPageCount() {
        return totalPages();
    }

    public boolean isValidPage(int pageOffset) {
        return pageOffset >= 1 && pageOffset <= getPageCount();
    }

    /**
     * Always fails with NOT_SUPPORTED, whatever the page.
     */
    @Override
    public int getPageStatusUnsupported(int pageOffset) {
        try {
            throw new CommandException(CommandException.ErrorCode.NOT_SUPPORTED);
        } catch (Throwable thrown) {
            // The declared return type lets the call sit in a throw statement for the compiler.
            // The call itself never returns normally.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public int getPageData(int pageOffset) {
        try {
            if (!isValidPage(pageOffset))
                throw new CommandException(CommandException.ErrorCode.BAD_PARAMETER);

            return readPage(pageOffset);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public DeviceStatus.SecurityStatus getProtectionStatus(int pageOffset) {
        try {
            if (!isValidPage(pageOffset))
                throw new CommandException(CommandException.ErrorCode.BAD_PARAMETER);

            // Reads both flags, then maps them to one of four statuses: neither protected, read
            // protected only, write protected only, or both protected by password.
            boolean isReadProtected = isReadProtected(pageOffset);
            boolean isWriteProtected = isWriteProtected(pageOffset);
            return isReadProtected ? (isWriteProtected ? DeviceStatus.SecurityStatus.READ_AND_WRITE_PROTECTED_BY_PWD : DeviceStatus.SecurityStatus.WRITEABLE_AND_READ_PROTECTED_BY_PWD) :
                    (isWriteProtected ? DeviceStatus.SecurityStatus.READABLE_AND_WRITE_PROTECTED_BY_PWD : DeviceStatus.SecurityStatus.READABLE_AND_WRITABLE);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
