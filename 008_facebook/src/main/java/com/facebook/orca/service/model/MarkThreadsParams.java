/*
 * Parcelable request to mark threads, holding a mark kind, a read flag and one MarkThreadFields
 * per thread. The builder fills it from a single MarkThreadParams as a one-element list. The
 * Parcel constructor restores it from what writeToParcel wrote.
 */
package com.facebook.orca.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;
import com.google.common.collect.ImmutableList;

public class MarkThreadsParams implements Parcelable {
    public static final Creator<MarkThreadsParams> CREATOR = new ParcelCreator();
    public final boolean isRead;
    public final MarkThreadParams$Mark mark;
    public final ImmutableList<MarkThreadFields> threadFields;

    static class ParcelCreator implements Creator<MarkThreadsParams> {
        ParcelCreator() {
        }

        @Override
        public MarkThreadsParams createFromParcel(Parcel source) {
            return new MarkThreadsParams(source);
        }

        @Override
        public MarkThreadsParams[] newArray(int size) {
            return new MarkThreadsParams[size];
        }
    }

    MarkThreadsParams(MarkThreadsParams$MarkThreadsParamsBuilder builder) {
        this.mark = builder.mark;
        this.isRead = builder.isRead;
        this.threadFields = builder.threadFields;
    }

    private MarkThreadsParams(Parcel parcel) {
        // The mark travels as its enum constant name and is restored with valueOf. mark must be
        // non-null when writing, and valueOf throws for a name that is not a constant.
        this.mark = MarkThreadParams$Mark.valueOf(parcel.readString());
        this.isRead = ParcelUtil.readBool(parcel);
        // Each element is restored by the MarkThreadFields creator, found through that class's
        // loader.
        this.threadFields = ImmutableList.copyOf(parcel.readArrayList(MarkThreadFields.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mark.name());
        ParcelUtil.writeBool(dest, this.isRead);
        // Written as a generic list so the constructor can read it back with readArrayList
        dest.writeList(this.threadFields);
    }
}
