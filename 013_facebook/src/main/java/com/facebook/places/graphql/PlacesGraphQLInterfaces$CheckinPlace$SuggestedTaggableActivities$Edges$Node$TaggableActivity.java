package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

/**
 * Activity suggested for tagging at a place. Its present participle, prompt and legacy API id may
 * each be null.
 */
public interface PlacesGraphQLInterfaces$CheckinPlace$SuggestedTaggableActivities$Edges$Node$TaggableActivity extends Parcelable, GraphQLVisitableModel {
    @Nullable
    String getPresentParticiple();

    @Nullable
    String getPrompt();

    @Nullable
    String getLegacyApiId();
}
