/*
 * File-based store that falls back to the default serializer when none is given, and overrides the
 * onWrite hook with an empty body.
 */
package unnamed;

import java.io.File;

public class FileBackedStore extends BaseFileStore {
	
	public FileBackedStore(File databaseFile) {
		this(databaseFile, SerializerFactory.createDefault());
	}
	
	public FileBackedStore(File databaseFile, Serializer serializer) {
		super(databaseFile, serializer);
	}
	
	// Does nothing.
	@Override
	public void onWrite(String key, File file) {
	}
	
}
