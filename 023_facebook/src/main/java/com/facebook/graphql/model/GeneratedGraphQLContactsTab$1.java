/*
 * Android uses this creator to rebuild a GraphQLContactsTab from a parcel through its Parcel
 * constructor, and to size empty arrays of that type.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLContactsTab$1 implements Parcelable.Creator<GraphQLContactsTab> {

    GeneratedGraphQLContactsTab$1() {
    }

    public GraphQLContactsTab createFromParcel(Parcel parcel) {
        return new GraphQLContactsTab(parcel);
    }

    public GraphQLContactsTab[] newArray(int size) {
        return new GraphQLContactsTab[size];
    }
}
