/*
 * Plain mutable holder with public fields and no logic, listing scores, status and clock texts, a
 * start time, team models, and nested photo, facts and active-team-with-ball models. Numeric
 * fields start at 0 and object fields at null, so an unset score cannot be told apart from a real
 * score of zero.
 */
package com.facebook.search.protocol;

import javax.annotation.Nullable;

public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$Builder {
    public int homeTeamScore;
    public int awayTeamScore;
    @Nullable
    public String status;
    @Nullable
    public String clock;
    @Nullable
    public String sportsSubtitle;
    @Nullable
    public String statusText;
    public long scheduledStartTime;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel homeTeam;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel awayTeam;

    /**
     * A second group of fields follows, using generic names such as first, second, third and
     * fourth alongside id and the nested models; no code here links them to the fields above.
     */
    @Nullable
    public String id;
    public int firstScore;
    public int secondScore;
    @Nullable
    public String firstText;
    @Nullable
    public String secondText;
    @Nullable
    public String thirdText;
    @Nullable
    public String fourthText;
    public long timestamp;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel firstTeam;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsTeamFieldsModel secondTeam;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$ActiveTeamWithBallModel activeTeamWithBall;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataCoverPhotoModel sportsDataCoverPhoto;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$SportsDataFallbackPhotoModel sportsDataFallbackPhoto;
    @Nullable
    public FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel$SportsMatchDataModel$FactsModel facts;
}
