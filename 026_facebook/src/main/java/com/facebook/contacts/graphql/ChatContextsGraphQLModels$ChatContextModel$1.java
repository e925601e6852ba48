/*
 * Parcelable.Creator that rebuilds a ChatContextsGraphQLModels$ChatContextModel from a Parcel
 * through its protected constructor and makes typed arrays of it for Android's unparceling.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatContextsGraphQLModels$ChatContextModel$1 implements Parcelable.Creator {
    ChatContextsGraphQLModels$ChatContextModel$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ChatContextsGraphQLModels$ChatContextModel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new ChatContextsGraphQLModels$ChatContextModel[size];
    }
}
