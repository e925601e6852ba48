package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * Result of a check-in search. The place results, query text and suggestions may each be null.
 */
public interface PlacesGraphQLInterfaces$CheckinSearchQuery extends Parcelable, GraphQLVisitableModel {
    @Nullable
    PlacesGraphQLInterfaces$CheckinSearchQuery$PlaceResults getPlaceResults();

    @Nullable
    String getQueryText();

    @Nullable
    PlacesGraphQLInterfaces$CheckinSearchQuery$Suggestions getSuggestions();
}
