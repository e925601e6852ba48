/*
 * Matches the root selection of TimelineProtilesQuery: the node's __type__ name and its
 * profile_tile_sections connection. Both getters may return null.
 */
package com.facebook.timeline.protiles.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLVisitableConsistentModel;

import javax.annotation.Nullable;

public interface FetchProtilesGraphQLInterfaces$TimelineProtilesQuery extends Parcelable, GraphQLVisitableConsistentModel {
    @Nullable
    GraphQLObjectType getGraphQLObjectType();

    @Nullable
    FetchProtilesGraphQLInterfaces$ProtileSectionsConnectionFields getProfileTileSections();
}
