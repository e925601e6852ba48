/*
 * Model holding a latitude and longitude as doubles; it can be parcelled and visited.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface PlacesGraphQLInterfaces$CheckinCity$Location extends Parcelable, GraphQLVisitableModel {
    double getLatitude();

    double getLongitude();
}
