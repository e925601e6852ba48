/*
 * Collects the forty values of a research poll feed unit in public fields so they can be edited
 * before a model is built from them. copyFrom fills a fresh GraphQLResearchPollFeedUnit$Builder
 * from an existing unit's getters, and the builder constructor of
 * GeneratedGraphQLResearchPollFeedUnit reads these same fields back one by one. The constructor
 * check lets only a GraphQLResearchPollFeedUnit$Builder instance get through, so that is the type
 * callers create.
 */
package com.facebook.graphql.model;

import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

/**
 * This is a builder class which can be used by subclasses to build a GraphQLModel.
 */
public class GeneratedGraphQLResearchPollFeedUnit$Builder {

  /**
   * Fields get only Java's defaults: every reference starts null and shouldAutoOpen starts false.
   * This matches the model's no-argument constructor, so a unit built from an untouched builder
   * has nothing set.
   */
  @Nullable
  public GraphQLSponsoredData adImpression;
  @Nullable
  public GraphQLTextWithEntities articleChainingTitle;
  @Nullable
  public String cacheId;
  @Nullable
  public GraphQLTextWithEntities celebsTitle;
  @Nullable
  public String checkboxQuestionPrompt;
  @Nullable
  public GraphQLTextWithEntities collectionsRatingTitle;
  @Nullable
  public String confirmationText;
  @Nullable
  public GraphQLTextWithEntities creativePssTitle;
  @Nullable
  public GraphQLTextWithEntities creativePymlTitle;
  @Nullable
  public String debugInfo;
  @Nullable
  public GraphQLTextWithEntities friendsNearbyTitle;
  @Nullable
  public String friendsNearbyTracking;
  @Nullable
  public GraphQLTextWithEntities gysjTitle;
  @Nullable
  public String hideableToken;
  @Nullable
  public String id;
  @Nullable
  public String initialCardPrompt;
  @Nullable
  public GraphQLTextWithEntities mobileZeroUpsellTitle;
  @Nullable
  public GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;
  @Nullable
  public String privacyDisclaimer;
  @Nullable
  public GraphQLTextWithEntities pymlTitle;
  @Nullable
  public GraphQLTextWithEntities pymlWithLargeImageTitle;
  @Nullable
  public String radioQuestionPrompt;
  @Nullable
  public GraphQLReportInfo reportInfo;
  @Nullable
  public GraphQLResearchPollSurvey researchPoll;
  @Nullable
  public GraphQLTextWithEntities savedTitle;
  @Nullable
  public String seeResultsPrompt;
  @Nullable
  public GraphQLTextWithEntities shortSummary;
  /**
   * The only primitive field. copyFrom and the model's builder constructor copy it by value, while
   * every other field is copied as a shared reference.
   */
  public boolean shouldAutoOpen;
  @Nullable
  public GraphQLTextWithEntities socialWifiTitle;
  @Nullable
  public String sponsoredLabel;
  @Nullable
  public String submitAnswerPrompt;
  @Nullable
  public GraphQLTextWithEntities summary;
  @Nullable
  public String surveyHideableToken;
  @Nullable
  public GraphQLTextWithEntities surveyTitle;
  @Nullable
  public String surveyTracking;
  @Nullable
  public GraphQLTextWithEntities title;
  @Nullable
  public String tracking;
  /**
   * Named urlString, but copyFrom fills it from getUrl. The model keeps the same field name and
   * exposes it under the JSON key url.
   */
  @Nullable
  public String urlString;
  @Nullable
  public GraphQLTextWithEntities videoChainingTitle;
  @Nullable
  public GraphQLNegativeFeedbackActionsConnection videoNegativeFeedbackActions;

  
  /**
   * Preconditions.checkState throws IllegalStateException when the object under construction is
   * not a GraphQLResearchPollFeedUnit$Builder. Calling new on this class directly therefore fails,
   * and the check also runs during construction of every subclass.
   */
  public GeneratedGraphQLResearchPollFeedUnit$Builder() {
    boolean _isBuilder = this instanceof GraphQLResearchPollFeedUnit$Builder;
    Preconditions.checkState(_isBuilder);
  }

  
  /**
   * Copies each getter result straight into the matching field, so the builder and graphQLModel
   * then share every nested model object, such as researchPoll and title. Changing one of those
   * objects in place shows through both, while reassigning a builder field leaves the source
   * untouched. A null graphQLModel fails at the first getter call with a NullPointerException.
   */
  public static GraphQLResearchPollFeedUnit$Builder copyFrom(GraphQLResearchPollFeedUnit graphQLModel) {
    GraphQLResearchPollFeedUnit$Builder builder = new GraphQLResearchPollFeedUnit$Builder();
    builder.adImpression = graphQLModel.getAdImpression();
    builder.articleChainingTitle = graphQLModel.getArticleChainingTitle();
    builder.cacheId = graphQLModel.getCacheId();
    builder.celebsTitle = graphQLModel.getCelebsTitle();
    builder.checkboxQuestionPrompt = graphQLModel.getCheckboxQuestionPrompt();
    builder.collectionsRatingTitle = graphQLModel.getCollectionsRatingTitle();
    builder.confirmationText = graphQLModel.getConfirmationText();
    builder.creativePssTitle = graphQLModel.getCreativePssTitle();
    builder.creativePymlTitle = graphQLModel.getCreativePymlTitle();
    builder.debugInfo = graphQLModel.getDebugInfo();
    builder.friendsNearbyTitle = graphQLModel.getFriendsNearbyTitle();
    builder.friendsNearbyTracking = graphQLModel.getFriendsNearbyTracking();
    builder.gysjTitle = graphQLModel.getGysjTitle();
    builder.hideableToken = graphQLModel.getHideableToken();
    builder.id = graphQLModel.getId();
    builder.initialCardPrompt = graphQLModel.getInitialCardPrompt();
    builder.mobileZeroUpsellTitle = graphQLModel.getMobileZeroUpsellTitle();
    builder.negativeFeedbackActions = graphQLModel.getNegativeFeedbackActions();
    builder.privacyDisclaimer = graphQLModel.getPrivacyDisclaimer();
    builder.pymlTitle = graphQLModel.getPymlTitle();
    builder.pymlWithLargeImageTitle = graphQLModel.getPymlWithLargeImageTitle();
    builder.radioQuestionPrompt = graphQLModel.getRadioQuestionPrompt();
    builder.reportInfo = graphQLModel.getReportInfo();
    builder.researchPoll = graphQLModel.getResearchPoll();
    builder.savedTitle = graphQLModel.getSavedTitle();
    builder.seeResultsPrompt = graphQLModel.getSeeResultsPrompt();
    builder.shortSummary = graphQLModel.getShortSummary();
    builder.shouldAutoOpen = graphQLModel.getShouldAutoOpen();
    builder.socialWifiTitle = graphQLModel.getSocialWifiTitle();
    builder.sponsoredLabel = graphQLModel.getSponsoredLabel();
    builder.submitAnswerPrompt = graphQLModel.getSubmitAnswerPrompt();
    builder.summary = graphQLModel.getSummary();
    builder.surveyHideableToken = graphQLModel.getSurveyHideableToken();
    builder.surveyTitle = graphQLModel.getSurveyTitle();
    builder.surveyTracking = graphQLModel.getSurveyTracking();
    builder.title = graphQLModel.getTitle();
    builder.tracking = graphQLModel.getTracking();
    builder.urlString = graphQLModel.getUrl();
    builder.videoChainingTitle = graphQLModel.getVideoChainingTitle();
    builder.videoNegativeFeedbackActions = graphQLModel.getVideoNegativeFeedbackActions();
    return builder;
  }
}
