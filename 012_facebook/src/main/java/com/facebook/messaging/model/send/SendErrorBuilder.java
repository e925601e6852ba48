package com.facebook.messaging.model.send;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Mutable and chainable. Every field starts at null, or 0 for retryAfterMs and timestamp. build() copies the
 * current values into a new SendError, so the builder can be changed and reused afterwards.
 */
@NotThreadSafe
public class SendErrorBuilder {
	private SendErrorType type;
	private String message;
	private long retryAfterMs;
	private String debugInfo;
	private long timestamp;

	public final SendErrorType getType() {
		return this.type;
	}

	public final SendErrorBuilder setType(SendErrorType type) {
		this.type = type;
		return this;
	}

	public final String getMessage() {
		return this.message;
	}

	public final SendErrorBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public final long getRetryAfterMs() {
		return this.retryAfterMs;
	}

	public final SendErrorBuilder setRetryAfterMs(long retryAfterMs) {
		this.retryAfterMs = retryAfterMs;
		return this;
	}

	@Nullable
	public final String getDebugInfo() {
		return this.debugInfo;
	}

	public final SendErrorBuilder setDebugInfo(String debugInfo) {
		this.debugInfo = debugInfo;
		return this;
	}

	public final long getTimestamp() {
		return this.timestamp;
	}

	public final SendErrorBuilder setTimestamp(long timestamp) {
		this.timestamp = timestamp;
		return this;
	}

	public final SendError build() {
		return new SendError(this);
	}
}
