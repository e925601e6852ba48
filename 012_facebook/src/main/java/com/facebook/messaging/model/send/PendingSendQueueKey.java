/*
 * Identifies a pending-send queue by pairing a thread key with a queue type, with value equality
 * and hashing so the pair can key a map or set, and Parcelable support so it can travel in a
 * parcel. The public constructor rejects null parts; the parcel constructor rebuilds the pair in
 * the order writeToParcel wrote it.
 */
package com.facebook.messaging.model.send;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.threadkey.ThreadKey;
import com.google.common.base.Preconditions;

public class PendingSendQueueKey implements Parcelable {
	public static final Parcelable.Creator<PendingSendQueueKey> CREATOR = new Parcelable.Creator<PendingSendQueueKey>() {
		@Override
		public PendingSendQueueKey createFromParcel(Parcel p) {
			return new PendingSendQueueKey(p);
		}

		@Override
		public PendingSendQueueKey[] newArray(int size) {
			return new PendingSendQueueKey[size];
		}
	};
	public final ThreadKey threadKey;
	public final PendingSendQueueType queueType;

	public PendingSendQueueKey(ThreadKey threadKey, PendingSendQueueType queueType) {
		Preconditions.checkNotNull(threadKey);
		Preconditions.checkNotNull(queueType);
		this.threadKey = threadKey;
		this.queueType = queueType;
	}

	private PendingSendQueueKey(Parcel p) {
		this.threadKey = ((ThreadKey) p.readParcelable(ThreadKey.class.getClassLoader()));
		this.queueType = ((PendingSendQueueType) p.readSerializable());
	}

	@Override
	public boolean equals(Object obj) {
		boolean ret = true;
		if (this == obj) {
			return ret;
		}

		if ((obj == null) || (getClass() != obj.getClass())) {
			ret = false;
		} else {
			PendingSendQueueKey pendingSendQueueKey = (PendingSendQueueKey) obj;
			// Queue types are compared by reference, while thread keys are compared with equals.
			if (this.queueType != pendingSendQueueKey.queueType) {
				ret = false;
			} else if (!this.threadKey.equals(pendingSendQueueKey.threadKey)) {
				ret = false;
			}
		}

		return ret;
	}

	@Override
	public int hashCode() {
		// The usual 31-multiplier combine, over the same two fields that equals compares. For
		// example, thread key hash 5 and queue type hash 2 give 157.
		return this.threadKey.hashCode() * 31 + this.queueType.hashCode();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		p.writeParcelable(this.threadKey, flags);
		p.writeSerializable(this.queueType);
	}
}
