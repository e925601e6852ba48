/*
 * Adapts plain Java input and output streams to the transport's read and write calls. A missing
 * stream becomes a NOT_OPEN exception, an IOException from the stream becomes UNKNOWN, and a
 * negative read result becomes END_OF_FILE. An instance built with only one stream can only work
 * in that one direction.
 */
package com.facebook.thrift.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lombok.SneakyThrows;

public class TIOStreamTransport extends TTransport {
	//
	// Data members
	//
	protected InputStream inputStream_ = null;
	protected OutputStream outputStream_ = null;

	//
	// Constructor
	//

	protected TIOStreamTransport() {

	}

	public TIOStreamTransport(InputStream is) {
		inputStream_ = is;
	}

	public TIOStreamTransport(OutputStream os) {
		outputStream_ = os;
	}

	@Override
	public int read(byte[] buf, int off, int len) throws TTransportException {
		if (inputStream_ == null) {
			throw new TTransportException(TTransportException.NOT_OPEN,
					"Cannot read from null inputStream");
		}

		int bytesRead;
		try {
			bytesRead = inputStream_.read(buf, off, len);
		} catch (IOException iox) {
			throw new TTransportException(TTransportException.UNKNOWN, iox);
		}

		// InputStream.read signals end of stream with -1, and that is raised as an exception
		// rather than returned, so callers only ever get a count of zero or more.
		if (bytesRead < 0) {
			throw new TTransportException(TTransportException.END_OF_FILE);
		}

		return bytesRead;
	}

	// The transport exception is thrown unchecked, since write() declares none
	@Override
	@SneakyThrows
	public void write(byte[] buf, int off, int len) {
		if (outputStream_ == null) {
			throw new TTransportException(TTransportException.NOT_OPEN,
					"Cannot write to null outputStream");
		}

		try {
			outputStream_.write(buf, off, len);
		} catch (IOException iox) {
			throw new TTransportException(TTransportException.UNKNOWN, iox);
		}
	}
}
