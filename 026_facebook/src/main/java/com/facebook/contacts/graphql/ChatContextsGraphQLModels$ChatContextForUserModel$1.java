/*
 * Parcelable.Creator that rebuilds a ChatContextsGraphQLModels$ChatContextForUserModel from a
 * Parcel through its protected Parcel constructor and allocates typed arrays of it for Android's
 * unparceling.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatContextsGraphQLModels$ChatContextForUserModel$1 implements Parcelable.Creator {
    ChatContextsGraphQLModels$ChatContextForUserModel$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ChatContextsGraphQLModels$ChatContextForUserModel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new ChatContextsGraphQLModels$ChatContextForUserModel[size];
    }
}
