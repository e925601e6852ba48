package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * Result of a check-in search. The place results, tracking data and suggestions may each be null.
 */
public interface PlacesGraphQLInterfaces$CheckinSearchQuery extends Parcelable, GraphQLVisitableModel {
    @Nullable
    PlacesGraphQLInterfaces$CheckinSearchQuery$PlaceResults getPlaceResults();

    /** The tracking data the server sent with the results, logged back with what the user picks. */
    @Nullable
    String getTracking();

    @Nullable
    PlacesGraphQLInterfaces$CheckinSearchQuery$Suggestions getSuggestions();
}
