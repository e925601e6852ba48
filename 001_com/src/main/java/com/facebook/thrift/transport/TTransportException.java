package com.facebook.thrift.transport;

import com.facebook.thrift.TException;

/**
 * Transport exceptions for all Thrift library abstractions.
 */
public class TTransportException extends TException {

	private static final long serialVersionUID = 1L;

	/**
	 * Whatever exception has been encountered is of the unknown type
	 */
	public static final int UNKNOWN = 0;

	/**
	 * The read or write failed because the Transport is not in a valid state
	 */
	public static final int NOT_OPEN = 1;

	/**
	 * Didn't get the amount of data required to complete the read
	 */
	public static final int END_OF_FILE = 4;

	/**
	 * Constructors that take no type leave this as UNKNOWN. The codes are 0, 1 and 4; other values
	 * are not defined here.
	 */
	protected int type_ = UNKNOWN;

	public TTransportException() {
		super();
	}

	public TTransportException(int type) {
		super();
		type_ = type;
	}

	public TTransportException(int type, String message) {
		super(message);
		type_ = type;
	}

	public TTransportException(int type, Throwable cause) {
		super(cause);
		type_ = type;
	}

	public TTransportException(String message) {
		super(message);
	}
}
