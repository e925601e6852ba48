/*
 * Immutable description of why a send failed: a type, an optional message and debug text, a retry
 * delay and a timestamp. Instances come from SendErrorBuilder via newBuilder(), from fromType()
 * with only a type, or from a parcel. NO_ERROR is one shared instance of type NONE.
 */
package com.facebook.messaging.model.send;

import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

@Immutable
public class SendError implements Parcelable {
	public static final SendError NO_ERROR = new SendError(SendErrorType.NONE);
	public static final Parcelable.Creator<SendError> CREATOR = new Parcelable.Creator<SendError>() {
		@Override
		public SendError createFromParcel(Parcel p) {
			return new SendError(p);
		}

		@Override
		public SendError[] newArray(int size) {
			return new SendError[size];
		}
	};
	public final SendErrorType type;
	@Nullable
	public final String message;
	public final long retryAfterMs;
	@Nullable
	public final String debugInfo;
	/** When the error was set, in ms; 0 when not given. */
	public final long timestamp;

	SendError(SendErrorBuilder b) {
		this.type = b.getType();
		this.message = b.getMessage();
		this.retryAfterMs = b.getRetryAfterMs();
		this.debugInfo = b.getDebugInfo();
		this.timestamp = b.getTimestamp();
	}

	private SendError(SendErrorType type) {
		this.type = type;
		this.message = null;
		// An error made from a type alone gets -1 here. A builder-made error whose retry delay was
		// never set gets 0 instead.
		this.retryAfterMs = -1L;
		this.debugInfo = null;
		this.timestamp = 0L;
	}

	/**
	 * Field order must match writeToParcel: type, message, retryAfterMs, debugInfo, timestamp.
	 */
	private SendError(Parcel p) {
		this.type = ((SendErrorType) p.readSerializable());
		this.message = p.readString();
		this.retryAfterMs = p.readLong();
		this.debugInfo = p.readString();
		this.timestamp = p.readLong();
	}

	public static SendError fromType(SendErrorType type) {
		// Creates a new object on each call, so fromType(NONE) has NO_ERROR's field values but is
		// a different instance.
		return new SendError(type);
	}

	public static SendErrorBuilder newBuilder() {
		return new SendErrorBuilder();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		p.writeSerializable(this.type);
		p.writeString(this.message);
		p.writeLong(this.retryAfterMs);
		p.writeString(this.debugInfo);
		p.writeLong(this.timestamp);
	}
}
