/*
 * Abstract NfcType2Tag subclass that only passes the storage configuration and password to its
 * parent.
 */
package unnamed;

public abstract class AbstractByteArrayRegister extends NfcType2Tag {

    public AbstractByteArrayRegister(StorageConfig storageConfig, byte[] password)
            throws CommandException {
        super(storageConfig, password);
    }
}
