/*
 * Passes each write, flush and close through to a wrapped stream, adding the bytes each write
 * hands over to a total that getCount reports.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Output stream that counts the bytes written through it.
 */
public  class  CountingOutputStream  extends OutputStream{
	public OutputStream out;
	public long count = 0;
	
	public CountingOutputStream (OutputStream out) {
		this.out = out;
	}
	
	public long getCount() {
		return count;
	}
	
	@Override
	public void close() throws IOException {
		out.close();
	}
	
	@Override
	public void flush() throws IOException {
		out.flush();
	}
	
	@Override
	public void write(byte[] b) throws IOException {
		count += b.length;
		out.write(b);
	}
	
	@Override
	public void write(int b) throws IOException {
		count += 1;
		out.write(b);
	}
	
	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		// Counts len, not b.length, so writing a slice of a buffer counts only that slice.
		count += len;
		out.write(b, off, len);
	} 

}
