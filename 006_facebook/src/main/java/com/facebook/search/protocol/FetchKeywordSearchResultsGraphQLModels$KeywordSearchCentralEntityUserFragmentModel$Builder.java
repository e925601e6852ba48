/*
 * Public mutable fields for a user search result: id, name, friendship status, profile picture,
 * cover photo, bio text and mutual friends. Each field is null until it is set, and this class
 * neither checks nor copies any value.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$Builder {
    @Nullable
    public String id;
    @Nullable
    public String name;
    @Nullable
    public GraphQLFriendshipStatus friendshipStatus;
    @Nullable
    public CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$CoverPhotoModel coverPhoto;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$BioTextModel bioText;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityUserFragmentModel$MutualFriendsModel mutualFriends;
}
