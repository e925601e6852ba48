/*
 * This Parcelable.Creator for GraphQLEditAction rebuilds an instance from a Parcel through the
 * model's package-private constructor and makes typed arrays for Android.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLEditActionCreator implements Parcelable.Creator<GraphQLEditAction> {
    GraphQLEditActionCreator() {
    }
    
    @Override
    public GraphQLEditAction createFromParcel(Parcel source) {
        return new GraphQLEditAction(source);
    }
    
    @Override
    public GraphQLEditAction[] newArray(int size) {
        return new GraphQLEditAction[size];
    }
}
