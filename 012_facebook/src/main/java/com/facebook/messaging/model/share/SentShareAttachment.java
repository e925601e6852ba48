/*
 * Wraps what a sent message carries, either a Share or a SentPayment, tagged with a Type. Each
 * factory sets exactly one payload and leaves the other null. The parcel form writes the type as
 * its stored string, then both payloads with nulls included, and reads them back in that order.
 */
package com.facebook.messaging.model.share;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.messaging.model.payment.SentPayment;

import javax.annotation.concurrent.Immutable;

@Immutable
public class SentShareAttachment implements Parcelable {
	public static final Parcelable.Creator<SentShareAttachment> CREATOR = new Parcelable.Creator<SentShareAttachment>() {
		@Override
		public SentShareAttachment createFromParcel(Parcel p) {
			return new SentShareAttachment(p);
		}

		@Override
		public SentShareAttachment[] newArray(int size) {
			return new SentShareAttachment[size];
		}
	};
	public final SentShareAttachment.Type type;
	public final Share share;
	public final SentPayment payment;

	public static SentShareAttachment forShare(Share share) {
		return new SentShareAttachment(SentShareAttachment.Type.SHARE, share, null);
	}

	public static SentShareAttachment forPayment(SentPayment payment) {
		return new SentShareAttachment(SentShareAttachment.Type.PAYMENT, null, payment);
	}

	private SentShareAttachment(SentShareAttachment.Type type, Share share, SentPayment payment) {
		this.type = type;
		this.share = share;
		this.payment = payment;
	}

	private SentShareAttachment(Parcel p) {
		// Reading "payment" yields PAYMENT. Any string outside the table, null included, makes
		// fromDBSerialValue throw IllegalArgumentException.
		this.type = SentShareAttachment.Type.fromDBSerialValue(p.readString());
		this.share = ((Share) p.readParcelable(Share.class.getClassLoader()));
		this.payment = ((SentPayment) p.readParcelable(SentPayment.class.getClassLoader()));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel p, int flags) {
		// Writes the stored string rather than the ordinal, so parcels and the database use one
		// encoding.
		p.writeString(this.type.DBSerialValue);
		p.writeParcelable(this.share, flags);
		p.writeParcelable(this.payment, flags);
	}

	/**
	 * What the attachment carries. DBSerialValue is the string stored in the database and in
	 * parcels.
	 */
	public enum Type {
		SHARE("share"),
		PAYMENT("payment");

		public final String DBSerialValue;

		Type(String dbSerialValue) {
			this.DBSerialValue = dbSerialValue;
		}

		public static Type fromDBSerialValue(String dbSerialValue) {
			// Scans both constants in order. An unmatched value falls through to the exception
			// rather than returning null.
			for (Type type : values()) {
				if (type.DBSerialValue.equals(dbSerialValue)) {
					return type;
				}
			}
			throw new IllegalArgumentException("Unknown type: " + dbSerialValue);
		}
	}
}
