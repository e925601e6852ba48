/*
 * Parcelable creator for GraphQLIcon: createFromParcel runs the icon's Parcel constructor and
 * newArray allocates an empty typed array.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GeneratedGraphQLIcon$1 implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) { return createIconFromParcel(parcel); }

    @Override
    public Object[] newArray(int i) { return createIconArray(i); }

    public GraphQLIcon createIconFromParcel(Parcel parcel) { return new GraphQLIcon(parcel); }

    public GraphQLIcon[] createIconArray(int i) { return new GraphQLIcon[i]; }
}
