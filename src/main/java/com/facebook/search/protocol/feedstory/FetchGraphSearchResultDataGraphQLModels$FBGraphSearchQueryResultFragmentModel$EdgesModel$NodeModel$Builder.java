/*
 * Mutable staging object for a search result node: object type, id, name, saved state, message,
 * two image fields, focus, feedback, star rating, short category names and location, plus two
 * viewer flags. Reference fields start null and stay null unless assigned.
 */
package com.facebook.search.protocol.feedstory;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultVect2FieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Field holder that NodeModel copies from; unset fields stay at their defaults.
 */
public final class FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$Builder {
    @Nullable
    public GraphQLObjectType graphqlObjectType;
    @Nullable
    public String id;
    @Nullable
    public String name;
    @Nullable
    public GraphQLSavedState viewerSavedState;
    @Nullable
    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$MessageModel message;
    /**
     * image and profilePicture share the DefaultImageFieldsModel type, so assigning one to the
     * other by mistake compiles without complaint.
     */
    @Nullable
    public CommonGraphQLModels$DefaultImageFieldsModel image;
    @Nullable
    public CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
    @Nullable
    public CommonGraphQL2Models$DefaultVect2FieldsModel focus;
    @Nullable
    public GraphQLFeedback feedback;
    @Nullable
    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$OverallStarRatingModel overallStarRating;
    @Nullable
    public ImmutableList<String> shortCategoryNames;
    @Nullable
    public FetchGraphSearchResultDataGraphQLModels$FBGraphSearchQueryResultFragmentModel$EdgesModel$NodeModel$LocationModel location;
    /**
     * Primitive booleans default to false, so an unset flag cannot be told apart from an explicit
     * false.
     */
    public boolean isViewerFriend;
    public boolean doesViewerLike;
}
