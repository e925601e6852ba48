/*
 * Android uses this creator to rebuild a GraphQLContactsSetItem by passing the whole parcel to its
 * Parcel constructor, and to size empty typed arrays of that item.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLContactsSetItem$1 implements Parcelable.Creator<GraphQLContactsSetItem> {

    GeneratedGraphQLContactsSetItem$1() {
    }

    public GraphQLContactsSetItem createFromParcel(Parcel parcel) {
        return new GraphQLContactsSetItem(parcel);
    }

    public GraphQLContactsSetItem[] newArray(int size) {
        return new GraphQLContactsSetItem[size];
    }
}
