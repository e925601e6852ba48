/*
 * Carries a failed media upload, with an optional Intent, a will-retry flag and a cancelled flag,
 * and can be written to and rebuilt from a Parcel. The public constructor always sets status
 * FAILED and progress -1. The Parcel constructor instead reads the operation, status name and
 * progress back, so it restores whatever writeToParcel wrote. writeToParcel and the Parcel
 * constructor must keep exactly the same field order, or every later field is misread.
 */
package com.facebook.photos.upload.event;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;
import com.facebook.photos.upload.operation.UploadOperation;

import javax.annotation.Nullable;

public class MediaUploadFailedEvent extends BaseMediaUploadEvent implements Parcelable {
    /**
     * Android looks up this static CREATOR to rebuild events from a Parcel. Each call ends in the
     * package-private Parcel constructor.
     */
    public static final Creator<MediaUploadFailedEvent> CREATOR = new ParcelCreator();
    @Nullable
    private final Intent intent;
    private final boolean willRetry;
    private final boolean cancelled;

    static final class ParcelCreator implements Creator {
        ParcelCreator() {
        }

        public final Object createFromParcel(Parcel parcel) {
            return createEvent(parcel);
        }

        public final Object[] newArray(int i) {
            return createEventArray(i);
        }

        public MediaUploadFailedEvent createEvent(Parcel parcel) {
            return new MediaUploadFailedEvent(parcel);
        }

        public MediaUploadFailedEvent[] createEventArray(int i) {
            return new MediaUploadFailedEvent[i];
        }
    }

    public MediaUploadFailedEvent(UploadOperation uploadOperation, @Nullable Intent intent, boolean willRetry, boolean cancelled) {
        super(uploadOperation, BaseMediaUploadEvent$Status.FAILED, -1);
        this.intent = intent;
        this.willRetry = willRetry;
        this.cancelled = cancelled;
    }

    @Nullable
    public Intent getIntent() {
        return this.intent;
    }

    public boolean willRetry() {
        return this.willRetry;
    }

    public boolean isCancelled() {
        return this.cancelled;
    }

    /**
     * Reads in writeToParcel's order: operation, status name, progress, intent-present flag, the
     * intent if present, willRetry, cancelled.
     */
    MediaUploadFailedEvent(Parcel parcel) {
        super((UploadOperation) parcel.readParcelable(UploadOperation.class.getClassLoader()), BaseMediaUploadEvent$Status.valueOf(parcel.readString()), parcel.readInt());
        // The intent is read only when the preceding flag is true, so a null intent comes back as
        // null.
        this.intent = ParcelUtil.readBool(parcel) ? (Intent) parcel.readParcelable(Intent.class.getClassLoader()) : null;
        this.willRetry = ParcelUtil.readBool(parcel);
        this.cancelled = ParcelUtil.readBool(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(getUploadOperation(), i);
        // Status.valueOf in the Parcel constructor maps this name back, so both sides must use the
        // enum constant's name.
        parcel.writeString(getStatus().name());
        parcel.writeInt(getProgress());
        if (getIntent() != null) {
            ParcelUtil.writeBool(parcel, true);
            parcel.writeParcelable(getIntent(), i);
        } else {
            ParcelUtil.writeBool(parcel, false);
        }
        ParcelUtil.writeBool(parcel, this.willRetry);
        ParcelUtil.writeBool(parcel, this.cancelled);
    }
}
