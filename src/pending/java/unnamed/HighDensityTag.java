/*
 * Lays out the blocks of a high-density tag. The constructor creates the sections map and runs
 * initBlocks, which builds the system, register, data and config blocks from the tag context,
 * files them by index and appends them to registerList; only after that does it call completeInit.
 * notSupported always throws a NOT_SUPPORTED CommandException.
 */
package unnamed;

import java.util.Map;
import java.util.TreeMap;

/**
 * Base for the ST25TV high-density tags; keeps its registers keyed by index.
 */
public abstract class HighDensityTag extends NfcTagReader implements SectionProvider, MemoryAccessor {

    public SystemBlock systemBlock;
    public TreeMap<Integer, Object> sections;

    public HighDensityTag(final StorageConfig storageConfig, final byte[] systemInfoData) {
        super(storageConfig, systemInfoData, false);
        this.tagName = "ST25TVHighDensity";
        // Must be created before initBlocks runs, because initBlocks writes into it and would
        // throw on a null map.
        this.sections = new TreeMap<>();
        this.initBlocks(this.tagContext);
        this.completeInit();
    }

    public final void initBlocks(TagContext tagContext) {
        this.systemBlock = SystemBlock.create(tagContext);
        this.registerBlock1 = BlockFactory.createBlock(tagContext, 1);
        this.registerBlock1.setCallback(new Register.Callback() {});
        this.registerBlock2 = BlockFactory.createBlock(tagContext, 2);
        this.registerBlock2.setCallback(new Register.Callback() {});
        this.registerBlock3 = BlockFactory.createBlock(tagContext, 3);
        this.registerBlock3.setCallback(new Register.Callback() {});
        this.dataBlock1 = DataBlockFactory.createBlock(tagContext, 1);
        this.dataBlock2 = DataBlockFactory.createBlock(tagContext, 2);
        this.dataBlock3 = DataBlockFactory.createBlock(tagContext, 3);
        this.dataBlock4 = DataBlockFactory.createBlock(tagContext, 4);
        this.configBlock = ConfigFactory.create(tagContext);
        // Indexes 0 to 2 and 11 to 14 stay empty; data and register blocks alternate from 4 to 10,
        // and the config block sits at 15.
        this.sections.put(3, this.systemBlock);
        this.sections.put(4, this.dataBlock1);
        this.sections.put(5, this.registerBlock1);
        this.sections.put(6, this.dataBlock2);
        this.sections.put(7, this.registerBlock2);
        this.sections.put(8, this.dataBlock3);
        this.sections.put(9, this.registerBlock3);
        this.sections.put(10, this.dataBlock4);
        this.sections.put(15, this.configBlock);

        // TreeMap iterates in ascending key order, so registerList gets the system block first and
        // the config block last.
        for (Map.Entry<Integer, Object> entry : this.sections.entrySet()) {
            this.registerList.add(entry.getValue());
        }
    }

    /**
     * The cast to the type parameter T is unchecked and erased, so the throwable is rethrown
     * unchanged and callers need not declare it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
      throw (T) throwable;
   }

   @Override
   public boolean notSupported(boolean taskUsesAcquireToken, boolean activityInteractive) {
      try {
         throw new CommandException(CommandException.ErrorCode.NOT_SUPPORTED);
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

}
