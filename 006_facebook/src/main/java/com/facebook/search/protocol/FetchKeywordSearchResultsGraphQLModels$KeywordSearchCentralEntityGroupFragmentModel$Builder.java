/*
 * Mutable holder for the values used to build a group central entity model in keyword search
 * results. Every field is public and nullable, and nothing here checks or copies them. Two fields,
 * profilePicture and image, have the same image model type, so the compiler will not catch them
 * being swapped.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$Builder {
    @Nullable
    public CommonGraphQLModels$DefaultImageFieldsModel profilePicture;

    @Nullable
    public String id;
    @Nullable
    public String name;
    @Nullable
    public GraphQLSubscribeStatus subscribeStatus;
    @Nullable
    public CommonGraphQLModels$DefaultImageFieldsModel image;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$CoverPhotoModel coverPhoto;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$GroupMembersModel groupMembers;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityGroupFragmentModel$VisibilitySentenceModel visibilitySentence;
}
