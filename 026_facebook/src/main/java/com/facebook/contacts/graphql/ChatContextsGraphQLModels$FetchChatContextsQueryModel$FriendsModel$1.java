/*
 * Parcelable.Creator that rebuilds a
 * ChatContextsGraphQLModels$FetchChatContextsQueryModel$FriendsModel from a Parcel via its
 * protected constructor and supplies correctly typed arrays when Android unparcels collections of
 * it.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatContextsGraphQLModels$FetchChatContextsQueryModel$FriendsModel$1 implements Parcelable.Creator {
    ChatContextsGraphQLModels$FetchChatContextsQueryModel$FriendsModel$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ChatContextsGraphQLModels$FetchChatContextsQueryModel$FriendsModel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new ChatContextsGraphQLModels$FetchChatContextsQueryModel$FriendsModel[size];
    }
}
