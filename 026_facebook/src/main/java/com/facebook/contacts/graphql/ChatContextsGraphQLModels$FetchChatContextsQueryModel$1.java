/*
 * Parcelable.Creator that recreates a ChatContextsGraphQLModels$FetchChatContextsQueryModel from a
 * Parcel through its protected constructor and allocates typed arrays for Android's unparceling.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

final class ChatContextsGraphQLModels$FetchChatContextsQueryModel$1 implements Parcelable.Creator {
    ChatContextsGraphQLModels$FetchChatContextsQueryModel$1() {
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ChatContextsGraphQLModels$FetchChatContextsQueryModel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new ChatContextsGraphQLModels$FetchChatContextsQueryModel[size];
    }
}
