/*
 * Plain holder of public nullable fields for building CelebrityBasicInfoModel. It has no methods
 * or checks, so any field left unassigned stays null. The list fields hold Guava ImmutableLists,
 * whose contents cannot change after they are assigned.
 */
package com.facebook.search.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$Builder {
    @Nullable
    public ImmutableList<String> nicknames;
    /**
     * spouses and spousesMarriageInfo share the element type SpousesMarriageInfoModel but are
     * separate fields that are set independently.
     */
    @Nullable
    public ImmutableList<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel> spouses;

    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfBirthModel dateOfBirth;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$DateOfDeathModel dateOfDeath;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfBirthModel placeOfBirth;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$PlaceOfDeathModel placeOfDeath;
    /**
     * stringList holds plain strings, while children, spouses and spousesMarriageInfo hold lists
     * of nested models.
     */
    @Nullable
    public ImmutableList<String> stringList;
    @Nullable
    public ImmutableList<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$ChildrenModel> children;
    @Nullable
    public ImmutableList<FetchKeywordSearchResultsGraphQLModels$KeywordSearchCentralEntityPageFragmentModel$CelebrityBasicInfoModel$SpousesMarriageInfoModel> spousesMarriageInfo;
}
