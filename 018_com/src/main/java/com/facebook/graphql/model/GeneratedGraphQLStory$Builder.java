/*
 * Mutable, all-public holder of GraphQLStory values that callers fill by direct assignment,
 * through chained setters, or in bulk with copyOf from an existing story, and then turn into a
 * model with build. Each setter stores one value and returns the same builder cast to
 * GraphQLStory$Builder, which the constructor guarantees is the runtime type. build hands the
 * whole builder to the GraphQLStory constructor and then runs postProcess when the new model
 * supports it. Unset references stay null, unset booleans false and unset numbers zero, except
 * seenState, which starts at the unset-or-unrecognized enum value.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public class GeneratedGraphQLStory$Builder {
   /**
    * Primitive fields such as this one start at false, 0 or 0L, so a model built without a setter
    * call cannot tell an unset value from an explicit false or zero.
    */
   public boolean edited;
   /**
    * Starts at a real enum constant rather than null; copyOf overwrites it with the source story's
    * state, and setSeenState stores its argument unchecked, null included.
    */
   public GraphQLStorySeenState seenState = GraphQLStorySeenState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
   /**
    * Lists are Guava ImmutableList, so neither the builder nor anything it is passed to can add or
    * remove elements; null and an empty list remain different values.
    */
   @Nullable
   public ImmutableList<String> tags;
   @Nullable
   public String attributionName;
   @Nullable
   public GraphQLActor actor;
   @Nullable
   public GraphQLInlineActivitiesConnection inlineActivities;
   public boolean sticky;
   @Nullable
   public ImmutableList<GraphQLStoryActionLink> secondaryActionLinks;
   @Nullable
   public String storyType;
   @Nullable
   public String cacheId;
   @Nullable
   public GraphQLPlace place;
   @Nullable
   public GraphQLPagePostPromotionInfo pagePostPromotion;
   @Nullable
   public String pageName;
   @Nullable
   public ImmutableList<GraphQLStoryActionLink> actionLinks;
   /**
    * Holds nested GraphQLStory models; copyOf does not fill this field, so a copied builder leaves
    * it null until setRelatedStories is called.
    */
   @Nullable
   public ImmutableList<GraphQLStory> relatedStories;
   @Nullable
   public GraphQLTextWithEntities actionText;
   /**
    * Separate from storyReactionUnits further down, which is the one copyOf fills.
    */
   @Nullable
   public GraphQLStoryReactionUnitsConnection reactionUnits;
   @Nullable
   public GraphQLSponsoredData sponsoredData;
   public boolean pinned;
   @Nullable
   public GraphQLIcon icon;
   @Nullable
   public ImmutableList<GraphQLStoryActionLink> tertiaryActionLinks;
   /**
    * Separate from followupFeedUnits (lower-case u, declared after build), which copyOf fills;
    * setting one leaves the other unchanged.
    */
   @Nullable
   public GraphQLFollowUpFeedUnitsConnection followUpFeedUnits;
   /**
    * A story can point to other stories here, in sharedStory, attachedStory,
    * supplementalSocialStory and relatedStories; copyOf copies only attachedStory and
    * supplementalSocialStory.
    */
   @Nullable
   public GraphQLStory parentStory;
   @Nullable
   public GraphQLProfile actorProfile;
   @Nullable
   public GraphQLWithTagsConnection withTags;
   @Nullable
   public ImmutableList<GraphQLOpenGraphAction> openGraphActions;
   @Nullable
   public GraphQLTextWithEntities storySubtitle;
   @Nullable
   public GraphQLTextWithEntities sublineText;
   @Nullable
   public GraphQLProfile profileOwner;
   @Nullable
   public GraphQLTextWithEntities storyTitle;
   @Nullable
   public GraphQLStoryTopicsContext topicsContext;
   /**
    * Written by setSavable but not by copyOf, so a builder made from a story starts with false
    * here.
    */
   public boolean savable;
   @Nullable
   public ImmutableList<GraphQLActor> actors;
   /**
    * Among the methods only setAttributionText writes this, and it takes a plain String that it
    * wraps.
    */
   @Nullable
   public GraphQLTextWithEntities attributionText;
   @Nullable
   public GraphQLTextWithEntities titleText;
   /**
    * setSubstories writes here, while copyOf fills allSubstories, declared after build.
    */
   @Nullable
   public GraphQLSubstoriesConnection substories;
   @Nullable
   public String recoInfo;
   @Nullable
   public GraphQLTextWithEntities footer;
   @Nullable
   public GraphQLApplication application;
   @Nullable
   public GraphQLSponsoredData sponsorshipData;
   @Nullable
   public GraphQLTextWithEntities description;
   /**
    * Zero unless assigned directly; neither a setter nor copyOf writes it, unlike substoryCount,
    * which copyOf fills.
    */
   public int count;
   @Nullable
   public GraphQLPrefetchInfo prefetchInfo;
   @Nullable
   public GraphQLTextWithEntities message;
   @Nullable
   public GraphQLTextWithEntities bodyText;
   /**
    * setLegacyStoryId writes here; copyOf fills legacyApiStoryId instead, so the two ids are set
    * independently.
    */
   @Nullable
   public String legacyStoryId;
   @Nullable
   public String linkUrl;
   public boolean flagged;
   @Nullable
   public GraphQLTextWithEntities footnote;
   /**
    * Set by setMediaAttachments; copyOf fills only attachments and storyAttachment, so this list
    * starts null in a copied builder.
    */
   @Nullable
   public ImmutableList<GraphQLStoryAttachment> mediaAttachments;
   @Nullable
   public GraphQLPrivacyScope privacyScope;
   @Nullable
   public GraphQLTextWithEntities header;
   /**
    * primaryActionLinks, secondaryActionLinks, tertiaryActionLinks, actionLinks,
    * attachedActionLinks, savedActionLinks and secondaryActions hold the same element type yet are
    * separate fields; copyOf fills only actionLinks, attachedActionLinks, savedActionLinks and
    * secondaryActions.
    */
   @Nullable
   public ImmutableList<GraphQLStoryActionLink> primaryActionLinks;
   /**
    * Written by no setter and not by copyOf; stays false unless assigned directly.
    */
   public boolean visible;
   @Nullable
   public GraphQLFeedback feedback;
   @Nullable
   public GraphQLPlace sourcePlace;
   @Nullable
   public GraphQLTextWithEntities subtitle;
   @Nullable
   public GraphQLTextWithEntities extraText;
   @Nullable
   public GraphQLTextWithEntities caption;
   @Nullable
   public GraphQLTextWithEntities title;
   @Nullable
   public ImmutableList<GraphQLProfile> mentionedProfiles;
   @Nullable
   public String actorName;
   @Nullable
   public GraphQLTextWithEntities promptText;
   /**
    * Zero until setTimestamp; copyOf copies creationTime rather than this field, so the two time
    * values can differ on a built story.
    */
   public long timestamp;
   @Nullable
   public GraphQLPlace checkinPlace;
   @Nullable
   public ImmutableList<GraphQLStoryAttachment> attachments;
   /**
    * Zero unless assigned directly; no method here writes it.
    */
   public long sortKey;
   @Nullable
   public GraphQLNegativeFeedbackActionsConnection moreNegativeFeedbackActions;
   @Nullable
   public String permalink;
   @Nullable
   public GraphQLFeedbackContext feedbackContext;
   @Nullable
   public GraphQLPlace targetPlace;
   @Nullable
   public GraphQLReportInfo reportInfo;
   @Nullable
   public GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;
   @Nullable
   public GraphQLEntity entity;
   @Nullable
   public GraphQLStorySaveInfo saveInfo;
   @Nullable
   public GraphQLTextWithEntities messageText;
   /**
    * Set only through setExpanded; copyOf leaves it false.
    */
   public boolean expanded;
   @Nullable
   public GraphQLStory sharedStory;
   /**
    * Another long time value, written by neither a setter nor copyOf; it stays 0 unless assigned
    * directly.
    */
   public long createdTime;
   @Nullable
   public GraphQLTextWithEntities summary;
   @Nullable
   public GraphQLEditHistoryConnection editHistory;
   @Nullable
   public GraphQLTextWithEntities explanationText;
   @Nullable
   public GraphQLStoryInsights insights;
   @Nullable
   public GraphQLTextWithEntities feedbackText;
   @Nullable
   public String category;
   @Nullable
   public GraphQLTextWithEntities actorSubtitle;

   /**
    * Construction fails with IllegalStateException for any other runtime type, and that check is
    * what lets every setter and build cast this to GraphQLStory$Builder without a
    * ClassCastException.
    */
   public GeneratedGraphQLStory$Builder() {
      // Only the concrete GraphQLStory$Builder subclass may be instantiated.
      Preconditions.checkState(this instanceof GraphQLStory$Builder);
   }

   /**
    * Creates a fresh builder and assigns each value read through the source story's getters.
    * Fields that copyOf never assigns, such as savable, timestamp, permalink or mediaAttachments,
    * keep their defaults, so a caller wanting them must set them afterwards. Passing null throws a
    * NullPointerException at the first getter call.
    */
   public static GraphQLStory$Builder copyOf(GraphQLStory s) {
      // Instantiates the subclass so the constructor's type check passes.
      GraphQLStory$Builder b = new GraphQLStory$Builder();
      // Every field the story's constructor reads from a builder, so build() gives back an equal
      // story. Nested models and lists are shared, not copied.
      b.actionLinks = s.getActionLinks();
      b.actions = s.getActions();
      b.actors = s.getActors();
      b.allSubstories = s.getAllSubstories();
      b.androidUrlsString = s.getAndroidUrlsString();
      b.application = s.getApplication();
      b.articleChainingTitle = s.getArticleChainingTitle();
      b.attachedActionLinks = s.getAttachedActionLinks();
      b.attachedStory = s.getAttachedStory();
      b.attachments = s.getAttachments();
      b.cacheId = s.getCacheId();
      b.canViewerAppendPhotos = s.getCanViewerAppendPhotos();
      b.canViewerDelete = s.getCanViewerDelete();
      b.canViewerEdit = s.getCanViewerEdit();
      b.canViewerEditPostPrivacy = s.getCanViewerEditPostPrivacy();
      b.canViewerEditTag = s.getCanViewerEditTag();
      b.celebsTitle = s.getCelebsTitle();
      b.creationTime = s.getCreationTime();
      b.creativePymlTitle = s.getCreativePymlTitle();
      b.customThirdPartyUrl = s.getCustomThirdPartyUrl();
      b.debugInfo = s.getDebugInfo();
      b.displayExplanation = s.getDisplayExplanation();
      b.editHistory = s.getEditHistory();
      b.expirationTime = s.getExpirationTime();
      b.explicitPlace = s.getExplicitPlace();
      b.feedback = s.getFeedback();
      b.feedbackContext = s.getFeedbackContext();
      // Fills followupFeedUnits, not followUpFeedUnits.
      b.followupFeedUnits = s.getFollowupFeedUnits();
      b.friendsNearbyCreationTime = s.getFriendsNearbyCreationTime();
      b.friendsNearbyTitle = s.getFriendsNearbyTitle();
      b.friendsNearbyTracking = s.getFriendsNearbyTracking();
      b.gysjTitle = s.getGysjTitle();
      b.hasComprehensiveTitle = s.getHasComprehensiveTitle();
      b.hideableToken = s.getHideableToken();
      b.icon = s.getIcon();
      b.id = s.getId();
      b.implicitPlace = s.getImplicitPlace();
      b.inlineActivities = s.getInlineActivities();
      b.insights = s.getInsights();
      b.legacyApiStoryId = s.getLegacyApiStoryId();
      b.message = s.getMessage();
      b.mobileZeroUpsellTitle = s.getMobileZeroUpsellTitle();
      b.negativeFeedbackActions = s.getNegativeFeedbackActions();
      b.place = s.getPlace();
      b.prefetchInfo = s.getPrefetchInfo();
      b.privacyScope = s.getPrivacyScope();
      // Fills promotionInfo; pagePostPromotion is not copied.
      b.promotionInfo = s.getPromotionInfo();
      b.pymlTitle = s.getPymlTitle();
      b.pymlWithLargeImageTitle = s.getPymlWithLargeImageTitle();
      b.reportInfo = s.getReportInfo();
      b.saveInfo = s.getSaveInfo();
      b.savedActionLinks = s.getSavedActionLinks();
      b.savedTitle = s.getSavedTitle();
      b.secondaryActions = s.getSecondaryActions();
      // Replaces the non-null default with whatever the source's getter returns.
      b.seenState = s.getSeenState();
      b.shareable = s.getShareable();
      b.shortSummary = s.getShortSummary();
      b.socialWifiTitle = s.getSocialWifiTitle();
      b.sponsoredData = s.getSponsoredData();
      b.storyAttachment = s.getStoryAttachment();
      // Fills storyReactionUnits; reactionUnits stays null.
      b.storyReactionUnits = s.getStoryReactionUnits();
      b.substoryCount = s.getSubstoryCount();
      b.suffix = s.getSuffix();
      b.suggestedPlace = s.getSuggestedPlace();
      b.summary = s.getSummary();
      b.supplementalSocialStory = s.getSupplementalSocialStory();
      b.surveyHideableToken = s.getSurveyHideableToken();
      b.surveySponsoredData = s.getSurveySponsoredData();
      b.surveyTitle = s.getSurveyTitle();
      b.surveyTracking = s.getSurveyTracking();
      b.title = s.getTitle();
      b.to = s.getTo();
      b.topicsContext = s.getTopicsContext();
      b.tracking = s.getTracking();
      b.translatedMessageForViewer = s.getTranslatedMessageForViewer();
      b.translationAvailableForViewer = s.getTranslationAvailableForViewer();
      b.underlyingAdminCreator = s.getUnderlyingAdminCreator();
      b.urlString = s.getUrlString();
      b.via = s.getVia();
      b.videoChainingTitle = s.getVideoChainingTitle();
      b.videoNegativeFeedbackActions = s.getVideoNegativeFeedbackActions();
      b.with = s.getWith();
      b.withTags = s.getWithTags();
      // Returned unbuilt, so callers can override fields with setters before calling build.
      return b;
   }

   /**
    * Each setter overwrites one field, null included for references, and returns this cast to
    * GraphQLStory$Builder so calls can be chained; order matters only when two calls write the
    * same field, and the later one wins.
    */
   public GraphQLStory$Builder setActionLinks(@Nullable ImmutableList<GraphQLStoryActionLink> actionLinks) {
      this.actionLinks = actionLinks;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setActors(@Nullable ImmutableList<GraphQLActor> actors) {
      this.actors = actors;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setAttachments(@Nullable ImmutableList<GraphQLStoryAttachment> attachments) {
      this.attachments = attachments;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setSubstories(@Nullable GraphQLSubstoriesConnection substories) {
      this.substories = substories;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setPrimaryActionLinks(@Nullable ImmutableList<GraphQLStoryActionLink> primaryActionLinks) {
      this.primaryActionLinks = primaryActionLinks;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setSharedStory(@Nullable GraphQLStory sharedStory) {
      this.sharedStory = sharedStory;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setMediaAttachments(@Nullable ImmutableList<GraphQLStoryAttachment> mediaAttachments) {
      this.mediaAttachments = mediaAttachments;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setCacheId(@Nullable String cacheId) {
      this.cacheId = cacheId;
      return (GraphQLStory$Builder) this;
   }

   /**
    * Writes id, one of the fields copyOf fills, so calling it after copyOf replaces the source
    * story's id.
    */
   public GraphQLStory$Builder setId(@Nullable String id) {
      this.id = id;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setLegacyApiStoryId(@Nullable String legacyApiStoryId) {
      this.legacyApiStoryId = legacyApiStoryId;
      return (GraphQLStory$Builder) this;
   }

   /**
    * Writes legacyStoryId, not legacyApiStoryId; only setLegacyApiStoryId touches the latter.
    */
   public GraphQLStory$Builder setLegacyStoryId(@Nullable String legacyStoryId) {
      this.legacyStoryId = legacyStoryId;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setExpanded(boolean expanded) {
      this.expanded = expanded;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setSavable(boolean savable) {
      this.savable = savable;
      return (GraphQLStory$Builder) this;
   }

   /**
    * creationTime and timestamp are separate longs with separate setters.
    */
   public GraphQLStory$Builder setCreationTime(long creationTime) {
      this.creationTime = creationTime;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setExplicitPlace(@Nullable GraphQLPlace explicitPlace) {
      this.explicitPlace = explicitPlace;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setImplicitPlace(@Nullable GraphQLPlace implicitPlace) {
      this.implicitPlace = implicitPlace;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setEditHistory(@Nullable GraphQLEditHistoryConnection editHistory) {
      this.editHistory = editHistory;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setPlace(@Nullable GraphQLPlace place) {
      this.place = place;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setSummary(@Nullable GraphQLTextWithEntities summary) {
      this.summary = summary;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setTitle(@Nullable GraphQLTextWithEntities title) {
      this.title = title;
      return (GraphQLStory$Builder) this;
   }

   /**
    * Unlike the other setters, takes a plain String and wraps it in a new GraphQLTextWithEntities;
    * null clears the field rather than being wrapped.
    */
   public GraphQLStory$Builder setAttributionText(@Nullable String attributionText) {
      this.attributionText = attributionText == null ? null : new GraphQLTextWithEntities(attributionText);
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setFeedback(@Nullable GraphQLFeedback feedback) {
      this.feedback = feedback;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setIcon(@Nullable GraphQLIcon icon) {
      this.icon = icon;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setPermalink(@Nullable String permalink) {
      this.permalink = permalink;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setTargetPlace(@Nullable GraphQLPlace targetPlace) {
      this.targetPlace = targetPlace;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setInlineActivities(@Nullable GraphQLInlineActivitiesConnection inlineActivities) {
      this.inlineActivities = inlineActivities;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setStoryType(@Nullable String storyType) {
      this.storyType = storyType;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setActionText(@Nullable GraphQLTextWithEntities actionText) {
      this.actionText = actionText;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setPrivacyScope(@Nullable GraphQLPrivacyScope privacyScope) {
      this.privacyScope = privacyScope;
      return (GraphQLStory$Builder) this;
   }

   /**
    * setPagePostPromotion and setPromotionInfo take the same type but write different fields,
    * pagePostPromotion and promotionInfo; copyOf fills only promotionInfo.
    */
   public GraphQLStory$Builder setPagePostPromotion(@Nullable GraphQLPagePostPromotionInfo pagePostPromotion) {
      this.pagePostPromotion = pagePostPromotion;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setPromotionInfo(@Nullable GraphQLPagePostPromotionInfo promotionInfo) {
      this.promotionInfo = promotionInfo;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setSaveInfo(@Nullable GraphQLStorySaveInfo saveInfo) {
      this.saveInfo = saveInfo;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setSeenState(GraphQLStorySeenState seenState) {
      this.seenState = seenState;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setEntity(@Nullable GraphQLEntity entity) {
      this.entity = entity;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setTitleText(@Nullable GraphQLTextWithEntities titleText) {
      this.titleText = titleText;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setSponsoredData(@Nullable GraphQLSponsoredData sponsoredData) {
      this.sponsoredData = sponsoredData;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setRelatedStories(@Nullable ImmutableList<GraphQLStory> relatedStories) {
      this.relatedStories = relatedStories;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setPromptText(@Nullable GraphQLTextWithEntities promptText) {
      this.promptText = promptText;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setExplanationText(@Nullable GraphQLTextWithEntities explanationText) {
      this.explanationText = explanationText;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setSublineText(@Nullable GraphQLTextWithEntities sublineText) {
      this.sublineText = sublineText;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setActorProfile(@Nullable GraphQLProfile actorProfile) {
      this.actorProfile = actorProfile;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setMentionedProfiles(@Nullable ImmutableList<GraphQLProfile> mentionedProfiles) {
      this.mentionedProfiles = mentionedProfiles;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setCanViewerEdit(boolean canViewerEdit) {
      this.canViewerEdit = canViewerEdit;
      return (GraphQLStory$Builder) this;
   }

   public GraphQLStory$Builder setCanViewerDelete(boolean canViewerDelete) {
      this.canViewerDelete = canViewerDelete;
      return (GraphQLStory$Builder) this;
   }

   /**
    * shareable is declared after build as a GraphQLEntity, the same type as entity, which
    * setEntity writes.
    */
   public GraphQLStory$Builder setShareable(@Nullable GraphQLEntity shareable) {
      this.shareable = shareable;
      return (GraphQLStory$Builder) this;
   }

   /**
    * Passes the whole builder to the GraphQLStory constructor, which reads the fields as they are
    * at this call; postProcess then runs on the finished model only when it implements
    * Postprocessable. The builder's fields are not reset here, so it can be changed and built
    * again.
    */
   public GraphQLStory build() {
      // The cast succeeds because the constructor admits only GraphQLStory$Builder instances.
      GraphQLStory model = new GraphQLStory((GraphQLStory$Builder) this);
      if (model instanceof Postprocessable) {
         ((Postprocessable) model).postProcess();
      }
      return model;
   }

  // Fields the model's constructor copies.
  public ImmutableList<GraphQLOpenGraphAction> actions;
  public GraphQLSubstoriesConnection allSubstories;
  public ImmutableList<String> androidUrlsString;
  public GraphQLTextWithEntities articleChainingTitle;
  public ImmutableList<GraphQLStoryActionLink> attachedActionLinks;
  public GraphQLStory attachedStory;
  public boolean canViewerAppendPhotos;
  /**
   * canViewerDelete and canViewerEdit have setters; the other canViewer flags are written only by
   * copyOf or direct assignment.
   */
  public boolean canViewerDelete;
  public boolean canViewerEdit;
  public boolean canViewerEditPostPrivacy;
  public boolean canViewerEditTag;
  public GraphQLTextWithEntities celebsTitle;
  /**
   * Written by setCreationTime and copyOf; unrelated to timestamp and createdTime above.
   */
  public long creationTime;
  public GraphQLTextWithEntities creativePymlTitle;
  public String customThirdPartyUrl;
  public String debugInfo;
  public GraphQLTextWithEntities displayExplanation;
  public long expirationTime;
  public GraphQLPlace explicitPlace;
  /**
   * The field copyOf fills, distinct from followUpFeedUnits above.
   */
  public GraphQLFollowUpFeedUnitsConnection followupFeedUnits;
  public long friendsNearbyCreationTime;
  public GraphQLTextWithEntities friendsNearbyTitle;
  public String friendsNearbyTracking;
  public GraphQLTextWithEntities gysjTitle;
  public boolean hasComprehensiveTitle;
  public String hideableToken;
  /**
   * Written by setId and copyOf; no method here checks it for null or uniqueness.
   */
  public String id;
  public GraphQLPlace implicitPlace;
  public String legacyApiStoryId;
  public GraphQLTextWithEntities mobileZeroUpsellTitle;
  /**
   * Filled by copyOf and setPromotionInfo; pagePostPromotion above is the parallel field of the
   * same type.
   */
  public GraphQLPagePostPromotionInfo promotionInfo;
  public GraphQLTextWithEntities pymlTitle;
  public GraphQLTextWithEntities pymlWithLargeImageTitle;
  public ImmutableList<GraphQLStoryActionLink> savedActionLinks;
  public GraphQLTextWithEntities savedTitle;
  public ImmutableList<GraphQLStoryActionLink> secondaryActions;
  /**
   * A GraphQLEntity reference, not a boolean; setShareable and copyOf write it.
   */
  public GraphQLEntity shareable;
  public GraphQLTextWithEntities shortSummary;
  public GraphQLTextWithEntities socialWifiTitle;
  public ImmutableList<GraphQLStoryAttachment> storyAttachment;
  public GraphQLStoryReactionUnitsConnection storyReactionUnits;
  /**
   * copyOf fills this count; the separate count field above is never written by a method here.
   */
  public int substoryCount;
  public GraphQLTextWithEntities suffix;
  public GraphQLPlace suggestedPlace;
  public GraphQLStory supplementalSocialStory;
  public String surveyHideableToken;
  public GraphQLSponsoredData surveySponsoredData;
  public GraphQLTextWithEntities surveyTitle;
  public String surveyTracking;
  public GraphQLProfile to;
  public String tracking;
  public GraphQLTextWithEntities translatedMessageForViewer;
  /**
   * Copied by copyOf; defaults to false otherwise.
   */
  public boolean translationAvailableForViewer;
  public GraphQLProfile underlyingAdminCreator;
  public String urlString;
  public GraphQLActor via;
  public GraphQLTextWithEntities videoChainingTitle;
  public GraphQLNegativeFeedbackActionsConnection videoNegativeFeedbackActions;
  /**
   * No setter writes with; copyOf or a direct assignment are the only ways to fill it.
   */
  public ImmutableList<GraphQLProfile> with;
}
