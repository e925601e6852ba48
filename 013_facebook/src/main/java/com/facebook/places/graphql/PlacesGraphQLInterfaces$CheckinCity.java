/*
 * Model of a city with an optional name and an optional location that holds latitude and
 * longitude.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$CheckinCity extends Parcelable, GraphQLVisitableModel {
    @Nullable
    PlacesGraphQLInterfaces$CheckinCity$Location getLocation();

    @Nullable
    String getName();
}
