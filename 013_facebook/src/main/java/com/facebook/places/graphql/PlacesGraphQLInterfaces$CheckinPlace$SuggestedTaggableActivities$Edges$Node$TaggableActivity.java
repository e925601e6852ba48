package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * Activity suggested for tagging at a place. Its description, icon URL and name may each be null.
 */
public interface PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities$Edges$Node$TaggableActivity extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getDescription();

    @Nullable
    String getIconUrl();

    @Nullable
    String getName();
}
