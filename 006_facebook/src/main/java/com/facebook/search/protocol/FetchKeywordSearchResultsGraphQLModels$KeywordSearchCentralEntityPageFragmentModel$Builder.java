/*
 * Mutable holder of public fields for building the page fragment model; it has no methods, so
 * callers assign fields directly, and every reference field starts as null.
 */
package com.facebook.search.protocol;

import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$Builder {
    /**
     * doesViewerLike and flag are primitives, so a value left unset reads as false rather than
     * null.
     */
    public boolean doesViewerLike;
    @Nullable
    public ImmutableList<String> categoryNames;

    @Nullable
    public String id;
    @Nullable
    public String name;
    @Nullable
    public ImmutableList<String> stringList;
    @Nullable
    public CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CoverPhotoModel coverPhoto;
    public boolean flag;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$PageLikersModel pageLikers;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel celebrityBasicInfo;
}
