/*
 * Rebuilds GraphQLReactionUnit instances from a Parcel for the model's CREATOR field. The raw
 * Creator methods return Object and delegate to the typed parseUnit and newUnitArray.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLReactionUnitCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return this.parseUnit(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.newUnitArray(size);
    }

    public GraphQLReactionUnit parseUnit(Parcel source) {
        return new GraphQLReactionUnit(source);
    }

    public GraphQLReactionUnit[] newUnitArray(int size) {
        return new GraphQLReactionUnit[size];
    }
}
