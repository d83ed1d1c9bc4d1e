/*
 * Keeps the parent's block layout and only overwrites tagName after the parent constructor has set
 * it.
 */
package unnamed;

/**
 * Tag for the ST25TV64K chip.
 */
public class Tv64kTag extends HighDensityTag {

    public Tv64kTag(final StorageConfig storageConfig, final byte[] systemInfoData) {
        super(storageConfig, systemInfoData);
        this.tagName = "ST25TV64K";
    }

}
