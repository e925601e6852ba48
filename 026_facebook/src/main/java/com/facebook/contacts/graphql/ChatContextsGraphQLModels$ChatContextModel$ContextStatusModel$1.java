/*
 * Parcelable.Creator that recreates a
 * ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel from a Parcel through its
 * protected constructor and supplies correctly typed arrays when Android unparcels collections of
 * it.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel$1 implements Parcelable.Creator {
    ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel[size];
    }
}
