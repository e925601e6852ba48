/*
 * This Parcelable.Creator for GraphQLDiscoveryCardsConnection hands a Parcel to the model's
 * package-private constructor, and newArray returns an array of the given size whose slots are all
 * null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

final class GraphQLDiscoveryCardsConnectionCreator implements Parcelable.Creator<GraphQLDiscoveryCardsConnection> {
    GraphQLDiscoveryCardsConnectionCreator() {
    }
    
    @Override
    public GraphQLDiscoveryCardsConnection createFromParcel(Parcel source) {
        return new GraphQLDiscoveryCardsConnection(source);
    }
    
    @Override
    public GraphQLDiscoveryCardsConnection[] newArray(int size) {
        return new GraphQLDiscoveryCardsConnection[size];
    }
}
