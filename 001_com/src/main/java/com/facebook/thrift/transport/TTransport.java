package com.facebook.thrift.transport;

/**
 * Generic class that encapsulates the I/O layer. This is basically a thin
 * wrapper around the combined functionality of Java input/output streams.
 */
public abstract class TTransport {

	/**
	 * Reads up to len bytes into buffer buf, starting at offset off.
	 * 
	 * @param buf
	 *            Array to read into
	 * @param off
	 *            Index to start reading at
	 * @param len
	 *            Maximum number of bytes to read
	 * @return The number of bytes actually read
	 * @throws TTransportException
	 *             if there was an error reading data
	 */
	public abstract int read(byte[] buf, int off, int len)
			throws TTransportException;

	/**
	 * Reads exactly len bytes into buffer buf, starting at offset off.
	 * 
	 * @param buf
	 *            Array to read into
	 * @param off
	 *            Offset to start reading into
	 * @param len
	 *            Number of bytes to read
	 * @throws TTransportException
	 *             if there was an error reading data
	 */
	public int readAll(byte[] buf, int off, int len)
			throws TTransportException {
		// Keeps calling read until exactly len bytes arrive, since one read may return fewer. For
		// example, with len 10 and a first read of 4, the next call asks for 6 bytes at off + 4. A
		// len of 0 returns 0 without reading.
		int got = 0;
		int ret = 0;
		while (got < len) {
			ret = read(buf, off + got, len - got);

			// A zero or negative count would otherwise loop forever, so it fails here with the
			// default UNKNOWN type.
			if (ret <= 0) {
				throw new TTransportException(
						"Cannot read. Remote side has closed." + " Tried to read "
								+ len + " bytes, but only got " + got
								+ " bytes.");
			}
			got += ret;
		}
		return got;
	}

	/**
	 * Writes up to len bytes from buffer buf, starting at offset off.
	 * 
	 * @param buf
	 *            Array to write from
	 * @param off
	 *            Index to start writing from
	 * @param len
	 *            Number of bytes to write
	 * @throws TTransportException
	 *             if there was an error writing data
	 */
	public abstract void write(byte[] buf, int off, int len);

	/**
	 * Writes the whole array; a null buf throws NullPointerException on buf.length.
	 */
	public void write(byte[] buf) {
		write(buf, 0, buf.length);
	}

	// //////////////////// Friendlier interface ////////////////////

	// To use the following methods, check getBytesRemainingInBuffer() != -1

	/** Return the byte array being used by read buffer. */
	public byte[] getBuffer() {
		return null;
	}

	/** Return where to read into byte array **/
	public int getBufferPosition() {
		return 0;
	}

	/**
	 * Return number of bytes remaining in the read buffer.
	 * 
	 * Returns -1 if this transport doesn't use a read buffer. Callers should
	 * invoke all of the other methods in this section only if this transport
	 * returns something other than -1.
	 */
	public int getBytesRemainingInBuffer() {
		// -1 means this transport has no read buffer. The defaults for getBuffer (null) and
		// getBufferPosition (0) are then not meaningful.
		return -1;
	}

	/**
	 * Consume len bytes from the read buffer.
	 */
	public void consumeBuffer(int len) {
		// nothing
	}
}
