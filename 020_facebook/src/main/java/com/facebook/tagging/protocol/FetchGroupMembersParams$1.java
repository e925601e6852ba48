/*
 * Recreates FetchGroupMembersParams from a Parcel as its Parcelable.Creator, with createFromParcel
 * and newArray passing through to typed helpers so the returned objects and arrays carry the
 * concrete params type.
 */
package com.facebook.tagging.protocol;

import android.os.Parcel;
import android.os.Parcelable;

final class FetchGroupMembersParams$1 implements Parcelable.Creator {
    FetchGroupMembersParams$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return newParamsArray(i);
    }

    public FetchGroupMembersParams fromParcel(Parcel parcel) {
        return new FetchGroupMembersParams(parcel);
    }

    public FetchGroupMembersParams[] newParamsArray(int size) {
        return new FetchGroupMembersParams[size];
    }
}
