/*
 * Holds the data of one feed unit as a flat set of public, mostly nullable fields that JSON
 * binding fills by their @JsonProperty keys, with plain getters over most of them. The same fields
 * travel through Android Parcels: writeToParcel emits them in one fixed sequence and the Parcel
 * constructor reads them back in that same sequence, so adding, removing or moving a field means
 * changing both methods in step. visit walks every nested model child through the getters, in
 * declaration order, for a GraphQLModelVisitor, and clone makes a shallow field-by-field copy.
 * Lists start as empty ImmutableLists, object references as null, flags as false and numbers as 0.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStorySeenState;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Abstract, so instances always come from a subclass; it combines three roles: a Parcelable for
 * Android IPC and saved state, a GraphQLVisitableModel that a visitor can walk, and a Cloneable
 * whose clone goes through Object.clone.
 */
public abstract class GeneratedGraphQLFeedUnit implements Parcelable, GraphQLVisitableModel, Cloneable {
    /**
     * Android's Parcelable contract looks up a static field named CREATOR to rebuild objects from
     * a Parcel; this one is typed for GraphQLFeedUnit, so anything unparceled through it comes
     * back as that type rather than as this abstract base.
     */
    public static final Parcelable.Creator<GraphQLFeedUnit> CREATOR = new GeneratedGraphQLFeedUnit$1();

    @Nullable
    private GraphQLStory story = null;
    @Nullable
    private GraphQLStorySet storySet = null;
    @Nullable
    private GraphQLLifeEventUnit lifeEventUnit = null;
    @Nullable
    private GraphQLPremiumVideosFeedUnit premiumVideosFeedUnit = null;
    @Nullable
    private GraphQLDigitalGoodsFeedUnit digitalGoodsFeedUnit = null;
    @Nullable
    private GraphQLHoldoutAdFeedUnit holdoutAdFeedUnit = null;
    @Nullable
    private GraphQLSurveyFeedUnit surveyFeedUnit = null;
    @Nullable
    private GraphQLHappyBirthdayFeedUnit happyBirthdayFeedUnit = null;
    @Nullable
    private GraphQLArticleChainingFeedUnit articleChainingFeedUnit = null;
    @Nullable
    private GraphQLVideoChainingFeedUnit videoChainingFeedUnit = null;
    @Nullable
    private GraphQLTravelWelcomeFeedUnit travelWelcomeFeedUnit = null;
    @Nullable
    private GraphQLResearchPollFeedUnit researchPollFeedUnit = null;

    /**
     * Key "StoryAttachment" is separate from "attachments" further down even though both hold
     * GraphQLStoryAttachment lists; each is parceled and visited on its own, so one never fills
     * the other.
     */
    @JsonProperty("StoryAttachment")
    @Nullable
    public ImmutableList<GraphQLStoryAttachment> storyAttachment = ImmutableList.of();
    @JsonProperty("action_links")
    @Nullable
    public ImmutableList<GraphQLStoryActionLink> actionLinks = ImmutableList.of();
    @JsonProperty("actions")
    @Nullable
    public ImmutableList<GraphQLOpenGraphAction> actions = ImmutableList.of();
    @JsonProperty("actors")
    @Nullable
    public ImmutableList<GraphQLActor> actors = ImmutableList.of();
    /**
     * GraphQLSponsoredData appears in three independent slots: adImpression, sponsoredData and
     * surveySponsoredData; each is parceled and visited separately and none is derived from
     * another.
     */
    @JsonProperty("ad_impression")
    @Nullable
    public GraphQLSponsoredData adImpression = null;
    /**
     * Connection-typed fields like this one are single child models: visit calls visit on them
     * directly instead of iterating, and the parcel stores them with writeParcelable.
     */
    @JsonProperty("all_stories")
    @Nullable
    public GraphQLStorySetStoriesConnection allStories = null;
    @JsonProperty("all_substories")
    @Nullable
    public GraphQLSubstoriesConnection allSubstories = null;
    @JsonProperty("all_users")
    @Nullable
    public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection allUsers = null;
    /**
     * Has no getter and is never walked by visit, because its elements are Strings, not visitable
     * models; it is still written and read in the parcel as a list loaded with String's class
     * loader.
     */
    @JsonProperty("android_urls")
    @Nullable
    public ImmutableList<String> androidUrlsString = ImmutableList.of();
    @JsonProperty("application")
    @Nullable
    public GraphQLApplication application = null;
    @JsonProperty("article_chaining_title")
    @Nullable
    public GraphQLTextWithEntities articleChainingTitle = null;
    @JsonProperty("attached_action_links")
    @Nullable
    public ImmutableList<GraphQLStoryActionLink> attachedActionLinks = ImmutableList.of();
    /**
     * A nested GraphQLStory inside this unit; visit recurses into it, so a story that directly or
     * indirectly contains itself here would make the walk recurse without end.
     */
    @JsonProperty("attached_story")
    @Nullable
    public GraphQLStory attachedStory = null;
    @JsonProperty("attachments")
    @Nullable
    public ImmutableList<GraphQLStoryAttachment> attachments = ImmutableList.of();
    /**
     * Strings such as this go through writeString and readString, which carry null as null, so an
     * absent value stays absent after a parcel round trip.
     */
    @JsonProperty("cache_id")
    @Nullable
    public String cacheId = null;
    /**
     * The six can_viewer and autoplay flags have no getters and are read straight from the fields;
     * in the parcel each takes one byte, written as 1 for true and 0 for false.
     */
    @JsonProperty("can_autoplay")
    public boolean canAutoplay = false;
    @JsonProperty("can_viewer_append_photos")
    public boolean canViewerAppendPhotos = false;
    @JsonProperty("can_viewer_delete")
    public boolean canViewerDelete = false;
    @JsonProperty("can_viewer_edit")
    public boolean canViewerEdit = false;
    @JsonProperty("can_viewer_edit_post_privacy")
    public boolean canViewerEditPostPrivacy = false;
    @JsonProperty("can_viewer_edit_tag")
    public boolean canViewerEditTag = false;
    @JsonProperty("celebs_title")
    @Nullable
    public GraphQLTextWithEntities celebsTitle = null;
    @JsonProperty("collections_rating_title")
    @Nullable
    public GraphQLTextWithEntities collectionsRatingTitle = null;
    /**
     * Primitive long with 0 as the "not set" value, since a long cannot be null; no getter, and
     * the parcel carries it with writeLong at its fixed slot.
     */
    @JsonProperty("creation_time")
    public long creationTime = 0;
    @JsonProperty("creative_pss_title")
    @Nullable
    public GraphQLTextWithEntities creativePssTitle = null;
    @JsonProperty("creative_pyml_title")
    @Nullable
    public GraphQLTextWithEntities creativePymlTitle = null;
    /**
     * Deprecated yet still written and read in the parcel, so deleting it means deleting both the
     * write and the read at the same position or every later field shifts.
     */
    @Deprecated
    @JsonProperty("custom_third_party_url")
    @Nullable
    public String customThirdPartyUrl = null;
    @JsonProperty("debug_info")
    @Nullable
    public String debugInfo = null;
    @JsonProperty("digital_goods_items")
    @Nullable
    public ImmutableList<GraphQLDigitalGoodFeedUnitItem> digitalGoodsItems = ImmutableList.of();
    /**
     * Deprecated but still exposed by a getter, visited by visit and parceled, so it behaves
     * exactly like the other text fields.
     */
    @Deprecated
    @JsonProperty("display_explanation")
    @Nullable
    public GraphQLTextWithEntities displayExplanation = null;
    @JsonProperty("edit_history")
    @Nullable
    public GraphQLEditHistoryConnection editHistory = null;
    /**
     * Another long with 0 meaning "not set"; no getter, parceled between editHistory and
     * explicitPlace.
     */
    @JsonProperty("expiration_time")
    public long expirationTime = 0;
    /**
     * Four GraphQLPlace slots exist: explicitPlace, implicitPlace, the deprecated place and
     * suggestedPlace; they are kept apart in every method and none falls back to another.
     */
    @JsonProperty("explicit_place")
    @Nullable
    public GraphQLPlace explicitPlace = null;
    @JsonProperty("feedback")
    @Nullable
    public GraphQLFeedback feedback = null;
    @JsonProperty("feedback_context")
    @Nullable
    public GraphQLFeedbackContext feedbackContext = null;
    @JsonProperty("followup_feed_units")
    @Nullable
    public GraphQLFollowUpFeedUnitsConnection followupFeedUnits = null;
    @JsonProperty("footer")
    @Nullable
    public GraphQLTextWithEntities footer = null;
    /**
     * Long with 0 as the default; together with the friends_nearby flag, tracking string and text
     * fields it is stored flat on this unit rather than grouped in a child object.
     */
    @JsonProperty("friends_nearby_creation_time")
    public long friendsNearbyCreationTime = 0;
    @JsonProperty("friends_nearby_is_upsell")
    public boolean friendsNearbyIsUpsell = false;
    @JsonProperty("friends_nearby_title")
    @Nullable
    public GraphQLTextWithEntities friendsNearbyTitle = null;
    @JsonProperty("friends_nearby_tracking")
    @Nullable
    public String friendsNearbyTracking = null;
    @JsonProperty("friends_nearby_upsell_text")
    @Nullable
    public GraphQLTextWithEntities friendsNearbyUpsellText = null;
    @JsonProperty("friends_nearby_upsell_title")
    @Nullable
    public GraphQLTextWithEntities friendsNearbyUpsellTitle = null;
    @JsonProperty("gysj_title")
    @Nullable
    public GraphQLTextWithEntities gysjTitle = null;
    /**
     * Boolean with no getter; parceled as a single byte like the other flags.
     */
    @JsonProperty("has_comprehensive_title")
    public boolean hasComprehensiveTitle = false;
    /**
     * Plain string token with no getter; surveyHideableToken below is a separate field and neither
     * is copied into the other.
     */
    @JsonProperty("hideable_token")
    @Nullable
    public String hideableToken = null;
    @Deprecated
    @JsonProperty("icon")
    @Nullable
    public GraphQLIcon icon = null;
    @JsonProperty("icon_image")
    @Nullable
    public GraphQLImage iconImage = null;
    /**
     * The id is a nullable string with no getter; nothing here sets or checks it, so two units may
     * hold the same id or none.
     */
    @JsonProperty("id")
    @Nullable
    public String id = null;
    @JsonProperty("implicit_place")
    @Nullable
    public GraphQLPlace implicitPlace = null;
    @JsonProperty("inline_activities")
    @Nullable
    public GraphQLInlineActivitiesConnection inlineActivities = null;
    @JsonProperty("insights")
    @Nullable
    public GraphQLStoryInsights insights = null;
    /**
     * The two deprecated legacy id strings are still parceled, one after the other, between
     * insights and message.
     */
    @Deprecated
    @JsonProperty("legacy_api_life_event_id")
    @Nullable
    public String legacyApiLifeEventId = null;
    @Deprecated
    @JsonProperty("legacy_api_story_id")
    @Nullable
    public String legacyApiStoryId = null;
    @JsonProperty("message")
    @Nullable
    public GraphQLTextWithEntities message = null;
    @JsonProperty("mobile_zero_upsell_title")
    @Nullable
    public GraphQLTextWithEntities mobileZeroUpsellTitle = null;
    @JsonProperty("negative_feedback_actions")
    @Nullable
    public GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions = null;
    @JsonProperty("original_video")
    @Nullable
    public GraphQLVideo originalVideo = null;
    @JsonProperty("page")
    @Nullable
    public GraphQLPage page = null;
    @Deprecated
    @JsonProperty("place")
    @Nullable
    public GraphQLPlace place = null;
    @JsonProperty("primary_video")
    @Nullable
    public GraphQLVideo primaryVideo = null;
    @JsonProperty("privacy_scope")
    @Nullable
    public GraphQLPrivacyScope privacyScope = null;
    @JsonProperty("promotion_info")
    @Nullable
    public GraphQLPagePostPromotionInfo promotionInfo = null;
    @JsonProperty("pyml_page_browser_category")
    @Nullable
    public GraphQLPageBrowserCategoryInfo pymlPageBrowserCategory = null;
    @JsonProperty("pyml_title")
    @Nullable
    public GraphQLTextWithEntities pymlTitle = null;
    /**
     * Deprecated string still kept in the parcel between pymlTitle and pymlWithLargeImageTitle.
     */
    @Deprecated
    @JsonProperty("pyml_with_large_image_feed_unit_pagination_identifier")
    @Nullable
    public String pymlWithLargeImageFeedUnitPaginationIdentifier = null;
    @JsonProperty("pyml_with_large_image_title")
    @Nullable
    public GraphQLTextWithEntities pymlWithLargeImageTitle = null;
    @JsonProperty("report_info")
    @Nullable
    public GraphQLReportInfo reportInfo = null;
    @JsonProperty("research_poll")
    @Nullable
    public GraphQLResearchPollSurvey researchPoll = null;
    @JsonProperty("save_info")
    @Nullable
    public GraphQLStorySaveInfo saveInfo = null;
    @JsonProperty("saved_action_links")
    @Nullable
    public ImmutableList<GraphQLStoryActionLink> savedActionLinks = ImmutableList.of();
    @JsonProperty("saved_collection")
    @Nullable
    public GraphQLTimelineAppCollection savedCollection = null;
    @JsonProperty("saved_title")
    @Nullable
    public GraphQLTextWithEntities savedTitle = null;
    /**
     * Deprecated list still visited and parceled like the other action-link lists;
     * getSecondaryActions keeps exposing it.
     */
    @Deprecated
    @JsonProperty("secondary_actions")
    @Nullable
    public ImmutableList<GraphQLStoryActionLink> secondaryActions = ImmutableList.of();
    @JsonProperty("seen_state")
    public GraphQLStorySeenState seenState = GraphQLStorySeenState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    @JsonProperty("shareable")
    @Nullable
    public GraphQLEntity shareable = null;
    @JsonProperty("social_context")
    @Nullable
    public GraphQLTextWithEntities socialContext = null;
    @JsonProperty("social_wifi_title")
    @Nullable
    public GraphQLTextWithEntities socialWifiTitle = null;
    @JsonProperty("sponsored_data")
    @Nullable
    public GraphQLSponsoredData sponsoredData = null;
    @JsonProperty("story_reaction_units")
    @Nullable
    public GraphQLStoryReactionUnitsConnection storyReactionUnits = null;
    @JsonProperty("substories")
    @Nullable
    public ImmutableList<GraphQLStory> substories = ImmutableList.of();
    /**
     * Stored and parceled on its own as an int; nothing here computes it from the substories list
     * or keeps the two in agreement.
     */
    @JsonProperty("substory_count")
    public int substoryCount = 0;
    @JsonProperty("subtitle")
    @Nullable
    public GraphQLTextWithEntities subtitle = null;
    @JsonProperty("suffix")
    @Nullable
    public GraphQLTextWithEntities suffix = null;
    @JsonProperty("suggested_content")
    @Nullable
    public GraphQLSuggestedContentConnection suggestedContent = null;
    @JsonProperty("suggested_place")
    @Nullable
    public GraphQLPlace suggestedPlace = null;
    @JsonProperty("suggested_videos")
    @Nullable
    public GraphQLSuggestedVideoConnection suggestedVideos = null;
    @JsonProperty("supplemental_social_story")
    @Nullable
    public GraphQLStory supplementalSocialStory = null;
    @JsonProperty("survey_actor")
    @Nullable
    public GraphQLActor surveyActor = null;
    @JsonProperty("survey_content")
    @Nullable
    public GraphQLStructuredSurvey surveyContent = null;
    @JsonProperty("survey_hideable_token")
    @Nullable
    public String surveyHideableToken = null;
    @JsonProperty("survey_response")
    @Nullable
    public String surveyResponse = null;
    @JsonProperty("survey_sponsored_data")
    @Nullable
    public GraphQLSponsoredData surveySponsoredData = null;
    @JsonProperty("survey_title")
    @Nullable
    public GraphQLTextWithEntities surveyTitle = null;
    @JsonProperty("survey_tracking")
    @Nullable
    public String surveyTracking = null;
    @JsonProperty("title")
    @Nullable
    public GraphQLTextWithEntities title = null;
    @JsonProperty("to")
    @Nullable
    public GraphQLProfile to = null;
    @JsonProperty("topics_context")
    @Nullable
    public GraphQLStoryTopicsContext topicsContext = null;
    /**
     * Tracking strings (this, friendsNearbyTracking and surveyTracking) have no getters and are
     * only carried through JSON and the parcel.
     */
    @JsonProperty("tracking")
    @Nullable
    public String tracking = null;
    @JsonProperty("translation_available_for_viewer")
    public boolean translationAvailableForViewer = false;
    @JsonProperty("travel_slideshow")
    @Nullable
    public GraphQLTravelSlideshow travelSlideshow = null;
    @JsonProperty("under_subtitle")
    @Nullable
    public GraphQLTextWithEntities underSubtitle = null;
    @JsonProperty("underlying_admin_creator")
    @Nullable
    public GraphQLProfile underlyingAdminCreator = null;
    @JsonProperty("unit_photos")
    @Nullable
    public ImmutableList<GraphQLPhoto> unitPhotos = ImmutableList.of();
    /**
     * Named urlString but bound to the JSON key "url"; it has no getter and is parceled as a
     * string.
     */
    @JsonProperty("url")
    @Nullable
    public String urlString = null;
    @JsonProperty("via")
    @Nullable
    public GraphQLActor via = null;
    @JsonProperty("video_chaining_title")
    @Nullable
    public GraphQLTextWithEntities videoChainingTitle = null;
    @JsonProperty("video_negative_feedback_actions")
    @Nullable
    public GraphQLNegativeFeedbackActionsConnection videoNegativeFeedbackActions = null;
    @JsonProperty("videos")
    @Nullable
    public ImmutableList<GraphQLVideo> videos = ImmutableList.of();
    /**
     * Deprecated list of profiles under the JSON key "with"; still visited and parceled, and the
     * last list written before objectType.
     */
    @Deprecated
    @JsonProperty("with")
    @Nullable
    public ImmutableList<GraphQLProfile> with = ImmutableList.of();
    /**
     * Bound to the "__type__" key; it is not visited, getFeedUnitType does not consult it, and it
     * is the final value in the parcel sequence.
     */
    @JsonProperty("__type__")
    @Nullable
    public GraphQLObjectType objectType = null;

    /**
     * Getters return the stored field itself, not a copy; visit reads children through these
     * getters, so a subclass overriding one changes what visit walks, while writeToParcel reads
     * the fields directly and is unaffected by such overrides.
     */
    @Nullable
    public ImmutableList<GraphQLStoryAttachment> getStoryAttachment() {
        return this.storyAttachment;
    }

    @Nullable
    public ImmutableList<GraphQLStoryActionLink> getActionLinks() {
        return this.actionLinks;
    }

    @Nullable
    public ImmutableList<GraphQLOpenGraphAction> getActions() {
        return this.actions;
    }

    @Nullable
    public ImmutableList<GraphQLActor> getActors() {
        return this.actors;
    }

    @Nullable
    public GraphQLSponsoredData getAdImpression() {
        return this.adImpression;
    }

    @Nullable
    public GraphQLStorySetStoriesConnection getAllStories() {
        return this.allStories;
    }

    @Nullable
    public GraphQLSubstoriesConnection getAllSubstories() {
        return this.allSubstories;
    }

    @Nullable
    public GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection getAllUsers() {
        return this.allUsers;
    }

    @Nullable
    public GraphQLApplication getApplication() {
        return this.application;
    }

    @Nullable
    public GraphQLTextWithEntities getArticleChainingTitle() {
        return this.articleChainingTitle;
    }

    @Nullable
    public ImmutableList<GraphQLStoryActionLink> getAttachedActionLinks() {
        return this.attachedActionLinks;
    }

    @Nullable
    public GraphQLStory getAttachedStory() {
        // Returns the nested story that visit recurses into; null when the JSON had no
        // attached_story.
        return this.attachedStory;
    }

    @Nullable
    public ImmutableList<GraphQLStoryAttachment> getAttachments() {
        // Holds the "attachments" list, distinct from getStoryAttachment, which holds the
        // "StoryAttachment" list.
        return this.attachments;
    }

    @Nullable
    public String getCacheId() {
        return this.cacheId;
    }

    @Nullable
    public GraphQLTextWithEntities getCelebsTitle() {
        return this.celebsTitle;
    }

    @Nullable
    public GraphQLTextWithEntities getCollectionsRatingTitle() {
        return this.collectionsRatingTitle;
    }

    @Nullable
    public GraphQLTextWithEntities getCreativePssTitle() {
        return this.creativePssTitle;
    }

    @Nullable
    public GraphQLTextWithEntities getCreativePymlTitle() {
        return this.creativePymlTitle;
    }

    @Nullable
    public String getDebugInfo() {
        return this.debugInfo;
    }

    @Nullable
    public ImmutableList<GraphQLDigitalGoodFeedUnitItem> getDigitalGoodsItems() {
        return this.digitalGoodsItems;
    }

    /**
     * Deprecated field, still returned as stored.
     */
    @Nullable
    public GraphQLTextWithEntities getDisplayExplanation() {
        return this.displayExplanation;
    }

    @Nullable
    public GraphQLEditHistoryConnection getEditHistory() {
        return this.editHistory;
    }

    @Nullable
    public GraphQLPlace getExplicitPlace() {
        return this.explicitPlace;
    }

    @Nullable
    public GraphQLFeedback getFeedback() {
        return this.feedback;
    }

    @Nullable
    public GraphQLFeedbackContext getFeedbackContext() {
        return this.feedbackContext;
    }

    @Nullable
    public GraphQLFollowUpFeedUnitsConnection getFollowupFeedUnits() {
        return this.followupFeedUnits;
    }

    @Nullable
    public GraphQLTextWithEntities getFooter() {
        return this.footer;
    }

    @Nullable
    public GraphQLTextWithEntities getFriendsNearbyTitle() {
        return this.friendsNearbyTitle;
    }

    @Nullable
    public GraphQLTextWithEntities getFriendsNearbyUpsellText() {
        return this.friendsNearbyUpsellText;
    }

    @Nullable
    public GraphQLTextWithEntities getFriendsNearbyUpsellTitle() {
        return this.friendsNearbyUpsellTitle;
    }

    @Nullable
    public GraphQLTextWithEntities getGysjTitle() {
        return this.gysjTitle;
    }

    /**
     * Returns the deprecated icon; getIconImage is a separate GraphQLImage slot and neither getter
     * falls back to the other.
     */
    @Nullable
    public GraphQLIcon getIcon() {
        return this.icon;
    }

    @Nullable
    public GraphQLImage getIconImage() {
        return this.iconImage;
    }

    @Nullable
    public GraphQLPlace getImplicitPlace() {
        return this.implicitPlace;
    }

    @Nullable
    public GraphQLInlineActivitiesConnection getInlineActivities() {
        return this.inlineActivities;
    }

    @Nullable
    public GraphQLStoryInsights getInsights() {
        return this.insights;
    }

    @Nullable
    public GraphQLTextWithEntities getMessage() {
        return this.message;
    }

    @Nullable
    public GraphQLTextWithEntities getMobileZeroUpsellTitle() {
        return this.mobileZeroUpsellTitle;
    }

    @Nullable
    public GraphQLNegativeFeedbackActionsConnection getNegativeFeedbackActions() {
        return this.negativeFeedbackActions;
    }

    @Nullable
    public GraphQLVideo getOriginalVideo() {
        return this.originalVideo;
    }

    @Nullable
    public GraphQLPage getPage() {
        return this.page;
    }

    /**
     * Returns the deprecated place, independent of getExplicitPlace, getImplicitPlace and
     * getSuggestedPlace.
     */
    @Nullable
    public GraphQLPlace getPlace() {
        return this.place;
    }

    @Nullable
    public GraphQLVideo getPrimaryVideo() {
        return this.primaryVideo;
    }

    @Nullable
    public GraphQLPrivacyScope getPrivacyScope() {
        return this.privacyScope;
    }

    @Nullable
    public GraphQLPagePostPromotionInfo getPromotionInfo() {
        return this.promotionInfo;
    }

    @Nullable
    public GraphQLPageBrowserCategoryInfo getPymlPageBrowserCategory() {
        return this.pymlPageBrowserCategory;
    }

    @Nullable
    public GraphQLTextWithEntities getPymlTitle() {
        return this.pymlTitle;
    }

    @Nullable
    public GraphQLTextWithEntities getPymlWithLargeImageTitle() {
        return this.pymlWithLargeImageTitle;
    }

    @Nullable
    public GraphQLReportInfo getReportInfo() {
        return this.reportInfo;
    }

    @Nullable
    public GraphQLResearchPollSurvey getResearchPoll() {
        return this.researchPoll;
    }

    @Nullable
    public GraphQLStorySaveInfo getSaveInfo() {
        return this.saveInfo;
    }

    @Nullable
    public ImmutableList<GraphQLStoryActionLink> getSavedActionLinks() {
        return this.savedActionLinks;
    }

    @Nullable
    public GraphQLTimelineAppCollection getSavedCollection() {
        return this.savedCollection;
    }

    @Nullable
    public GraphQLTextWithEntities getSavedTitle() {
        return this.savedTitle;
    }

    /**
     * Exposes the deprecated secondary actions list exactly as stored, which may be empty or null.
     */
    @Nullable
    public ImmutableList<GraphQLStoryActionLink> getSecondaryActions() {
        return this.secondaryActions;
    }

    @Nullable
    public GraphQLEntity getShareable() {
        return this.shareable;
    }

    @Nullable
    public GraphQLTextWithEntities getSocialContext() {
        return this.socialContext;
    }

    @Nullable
    public GraphQLTextWithEntities getSocialWifiTitle() {
        return this.socialWifiTitle;
    }

    /**
     * Returns only the sponsored_data slot; getAdImpression and getSurveySponsoredData hold other
     * GraphQLSponsoredData values.
     */
    @Nullable
    public GraphQLSponsoredData getSponsoredData() {
        return this.sponsoredData;
    }

    @Nullable
    public GraphQLStoryReactionUnitsConnection getStoryReactionUnits() {
        return this.storyReactionUnits;
    }

    @Nullable
    public ImmutableList<GraphQLStory> getSubstories() {
        return this.substories;
    }

    @Nullable
    public GraphQLTextWithEntities getSubtitle() {
        return this.subtitle;
    }

    @Nullable
    public GraphQLTextWithEntities getSuffix() {
        return this.suffix;
    }

    @Nullable
    public GraphQLSuggestedContentConnection getSuggestedContent() {
        return this.suggestedContent;
    }

    @Nullable
    public GraphQLPlace getSuggestedPlace() {
        return this.suggestedPlace;
    }

    @Nullable
    public GraphQLSuggestedVideoConnection getSuggestedVideos() {
        return this.suggestedVideos;
    }

    @Nullable
    public GraphQLStory getSupplementalSocialStory() {
        return this.supplementalSocialStory;
    }

    @Nullable
    public GraphQLActor getSurveyActor() {
        return this.surveyActor;
    }

    @Nullable
    public GraphQLStructuredSurvey getSurveyContent() {
        return this.surveyContent;
    }

    @Nullable
    public GraphQLSponsoredData getSurveySponsoredData() {
        return this.surveySponsoredData;
    }

    @Nullable
    public GraphQLTextWithEntities getSurveyTitle() {
        return this.surveyTitle;
    }

    @Nullable
    public GraphQLTextWithEntities getTitle() {
        return this.title;
    }

    @Nullable
    public GraphQLProfile getTo() {
        return this.to;
    }

    @Nullable
    public GraphQLStoryTopicsContext getTopicsContext() {
        return this.topicsContext;
    }

    @Nullable
    public GraphQLTravelSlideshow getTravelSlideshow() {
        return this.travelSlideshow;
    }

    @Nullable
    public GraphQLTextWithEntities getUnderSubtitle() {
        return this.underSubtitle;
    }

    @Nullable
    public GraphQLProfile getUnderlyingAdminCreator() {
        return this.underlyingAdminCreator;
    }

    @Nullable
    public ImmutableList<GraphQLPhoto> getUnitPhotos() {
        return this.unitPhotos;
    }

    @Nullable
    public GraphQLActor getVia() {
        return this.via;
    }

    @Nullable
    public GraphQLTextWithEntities getVideoChainingTitle() {
        return this.videoChainingTitle;
    }

    @Nullable
    public GraphQLNegativeFeedbackActionsConnection getVideoNegativeFeedbackActions() {
        return this.videoNegativeFeedbackActions;
    }

    @Nullable
    public ImmutableList<GraphQLVideo> getVideos() {
        return this.videos;
    }

    /**
     * Exposes the deprecated "with" list as stored.
     */
    @Nullable
    public ImmutableList<GraphQLProfile> getWith() {
        return this.with;
    }

    /**
     * Returns the static fields map from GraphQLFeedUnitDeserializer, so every instance, of any
     * subclass, hands back the same shared map rather than one built per object.
     */
    @Nonnull
    public Map<String, FbJsonField> getDeserializerFields() {
        return GraphQLFeedUnitDeserializer.fields;
    }

    /**
     * Always returns the FeedUnit constant, whatever the objectType field holds.
     */
    public GraphQLObjectType.ObjectType getFeedUnitType() {
        return GraphQLObjectType.ObjectType.FeedUnit;
    }

    /**
     * Protocol: ask visitor.shouldVisit(this); if it says yes, call visit on every non-null model
     * child in declaration order, lists element by element; then call endVisit(this) in every
     * case, so each visit call produces exactly one endVisit, after all children have finished.
     */
    @Override
    public void visit(GraphQLModelVisitor visitor) {
        Iterator<?> iterator;
        GraphQLVisitableModel model;
        // When shouldVisit returns false the whole subtree below this unit is skipped, but
        // endVisit further down still runs, so a visitor that opens state in shouldVisit can close
        // it in endVisit.
        if (visitor.shouldVisit(this)) {
            // List pattern used for all list children: the null check guards a list set to null,
            // and an empty list simply runs the loop zero times.
            if (getStoryAttachment() != null) {
                iterator = getStoryAttachment().iterator();
                while (iterator.hasNext()) {
                    // Elements are cast to GraphQLVisitableModel, so any element that does not
                    // implement it raises ClassCastException and aborts the walk with endVisit for
                    // this unit not yet called.
                    model = (GraphQLVisitableModel) iterator.next();
                    model.visit(visitor);
                }
            }
            if (getActionLinks() != null) {
                iterator = getActionLinks().iterator();
                while (iterator.hasNext()) {
                    model = (GraphQLVisitableModel) iterator.next();
                    model.visit(visitor);
                }
            }
            if (getActions() != null) {
                iterator = getActions().iterator();
                while (iterator.hasNext()) {
                    model = (GraphQLVisitableModel) iterator.next();
                    model.visit(visitor);
                }
            }
            if (getActors() != null) {
                iterator = getActors().iterator();
                while (iterator.hasNext()) {
                    model = (GraphQLVisitableModel) iterator.next();
                    model.visit(visitor);
                }
            }
            // Single-child pattern: the getter is called once for the null check and again for the
            // call, so an overriding getter must return the same object on both calls.
            if (getAdImpression() != null) {
                getAdImpression().visit(visitor);
            }
            if (getAllStories() != null) {
                getAllStories().visit(visitor);
            }
            if (getAllSubstories() != null) {
                getAllSubstories().visit(visitor);
            }
            if (getAllUsers() != null) {
                getAllUsers().visit(visitor);
            }
            if (getApplication() != null) {
                getApplication().visit(visitor);
            }
            if (getArticleChainingTitle() != null) {
                getArticleChainingTitle().visit(visitor);
            }
            if (getAttachedActionLinks() != null) {
                iterator = getAttachedActionLinks().iterator();
                while (iterator.hasNext()) {
                    model = (GraphQLVisitableModel) iterator.next();
                    model.visit(visitor);
                }
            }
            if (getAttachedStory() != null) {
                getAttachedStory().visit(visitor);
            }
            // Children are walked in the order the fields are declared, so the visitor sees
            // attachedStory before attachments and, near the end, videos before with; strings,
            // flags, numbers, seenState and objectType are never passed to the visitor.
            if (getAttachments() != null) {
                iterator = getAttachments().iterator();
                while (iterator.hasNext()) {
                    model = (GraphQLVisitableModel) iterator.next();
                    model.visit(visitor);
                }
            }
            if (getCelebsTitle() != null) {
                getCelebsTitle().visit(visitor);
            }
            if (getCollectionsRatingTitle() != null) {
                getCollectionsRatingTitle().visit(visitor);
            }
            if (getCreativePssTitle() != null) {
                getCreativePssTitle().visit(visitor);
            }
            if (getCreativePymlTitle() != null) {
                getCreativePymlTitle().visit(visitor);
            }
            if (getDigitalGoodsItems() != null) {
                iterator = getDigitalGoodsItems().iterator();
                while (iterator.hasNext()) {
                    model = (GraphQLVisitableModel) iterator.next();
                    model.visit(visitor);
                }
            }
            if (getDisplayExplanation() != null) {
                getDisplayExplanation().visit(visitor);
            }
            if (getEditHistory() != null) {
                getEditHistory().visit(visitor);
            }
            if (getExplicitPlace() != null) {
                getExplicitPlace().visit(visitor);
            }
            // The feedback child is reached here, after explicitPlace and before feedbackContext,
            // matching the field order.
            if (getFeedback() != null) {
                getFeedback().visit(visitor);
            }
            if (getFeedbackContext() != null) {
                getFeedbackContext().visit(visitor);
            }
            if (getFollowupFeedUnits() != null) {
                getFollowupFeedUnits().visit(visitor);
            }
            if (getFooter() != null) {
                getFooter().visit(visitor);
            }
            if (getFriendsNearbyTitle() != null) {
                getFriendsNearbyTitle().visit(visitor);
            }
            if (getFriendsNearbyUpsellText() != null) {
                getFriendsNearbyUpsellText().visit(visitor);
            }
            if (getFriendsNearbyUpsellTitle() != null) {
                getFriendsNearbyUpsellTitle().visit(visitor);
            }
            if (getGysjTitle() != null) {
                getGysjTitle().visit(visitor);
            }
            if (getIcon() != null) {
                getIcon().visit(visitor);
            }
            if (getIconImage() != null) {
                getIconImage().visit(visitor);
            }
            if (getImplicitPlace() != null) {
                getImplicitPlace().visit(visitor);
            }
            if (getInlineActivities() != null) {
                getInlineActivities().visit(visitor);
            }
            if (getInsights() != null) {
                getInsights().visit(visitor);
            }
            if (getMessage() != null) {
                getMessage().visit(visitor);
            }
            if (getMobileZeroUpsellTitle() != null) {
                getMobileZeroUpsellTitle().visit(visitor);
            }
            if (getNegativeFeedbackActions() != null) {
                getNegativeFeedbackActions().visit(visitor);
            }
            if (getOriginalVideo() != null) {
                getOriginalVideo().visit(visitor);
            }
            if (getPage() != null) {
                getPage().visit(visitor);
            }
            if (getPlace() != null) {
                getPlace().visit(visitor);
            }
            if (getPrimaryVideo() != null) {
                getPrimaryVideo().visit(visitor);
            }
            if (getPrivacyScope() != null) {
                getPrivacyScope().visit(visitor);
            }
            if (getPromotionInfo() != null) {
                getPromotionInfo().visit(visitor);
            }
            if (getPymlPageBrowserCategory() != null) {
                getPymlPageBrowserCategory().visit(visitor);
            }
            if (getPymlTitle() != null) {
                getPymlTitle().visit(visitor);
            }
            if (getPymlWithLargeImageTitle() != null) {
                getPymlWithLargeImageTitle().visit(visitor);
            }
            if (getReportInfo() != null) {
                getReportInfo().visit(visitor);
            }
            if (getResearchPoll() != null) {
                getResearchPoll().visit(visitor);
            }
            if (getSaveInfo() != null) {
                getSaveInfo().visit(visitor);
            }
            if (getSavedActionLinks() != null) {
                iterator = getSavedActionLinks().iterator();
                while (iterator.hasNext()) {
                    model = (GraphQLVisitableModel) iterator.next();
                    model.visit(visitor);
                }
            }
            if (getSavedCollection() != null) {
                getSavedCollection().visit(visitor);
            }
            if (getSavedTitle() != null) {
                getSavedTitle().visit(visitor);
            }
            if (getSecondaryActions() != null) {
                iterator = getSecondaryActions().iterator();
                while (iterator.hasNext()) {
                    model = (GraphQLVisitableModel) iterator.next();
                    model.visit(visitor);
                }
            }
            if (getShareable() != null) {
                getShareable().visit(visitor);
            }
            if (getSocialContext() != null) {
                getSocialContext().visit(visitor);
            }
            if (getSocialWifiTitle() != null) {
                getSocialWifiTitle().visit(visitor);
            }
            if (getSponsoredData() != null) {
                getSponsoredData().visit(visitor);
            }
            if (getStoryReactionUnits() != null) {
                getStoryReactionUnits().visit(visitor);
            }
            // Each substory is a full GraphQLStory, so the walk recurses into its whole subtree
            // before moving on to subtitle.
            if (getSubstories() != null) {
                iterator = getSubstories().iterator();
                while (iterator.hasNext()) {
                    model = (GraphQLVisitableModel) iterator.next();
                    model.visit(visitor);
                }
            }
            if (getSubtitle() != null) {
                getSubtitle().visit(visitor);
            }
            if (getSuffix() != null) {
                getSuffix().visit(visitor);
            }
            if (getSuggestedContent() != null) {
                getSuggestedContent().visit(visitor);
            }
            if (getSuggestedPlace() != null) {
                getSuggestedPlace().visit(visitor);
            }
            if (getSuggestedVideos() != null) {
                getSuggestedVideos().visit(visitor);
            }
            // Like attachedStory, this nested story is visited in full, so the same story object
            // reachable through both slots is visited twice.
            if (getSupplementalSocialStory() != null) {
                getSupplementalSocialStory().visit(visitor);
            }
            if (getSurveyActor() != null) {
                getSurveyActor().visit(visitor);
            }
            if (getSurveyContent() != null) {
                getSurveyContent().visit(visitor);
            }
            if (getSurveySponsoredData() != null) {
                getSurveySponsoredData().visit(visitor);
            }
            if (getSurveyTitle() != null) {
                getSurveyTitle().visit(visitor);
            }
            if (getTitle() != null) {
                getTitle().visit(visitor);
            }
            if (getTo() != null) {
                getTo().visit(visitor);
            }
            if (getTopicsContext() != null) {
                getTopicsContext().visit(visitor);
            }
            if (getTravelSlideshow() != null) {
                getTravelSlideshow().visit(visitor);
            }
            if (getUnderSubtitle() != null) {
                getUnderSubtitle().visit(visitor);
            }
            if (getUnderlyingAdminCreator() != null) {
                getUnderlyingAdminCreator().visit(visitor);
            }
            if (getUnitPhotos() != null) {
                iterator = getUnitPhotos().iterator();
                while (iterator.hasNext()) {
                    model = (GraphQLVisitableModel) iterator.next();
                    model.visit(visitor);
                }
            }
            if (getVia() != null) {
                getVia().visit(visitor);
            }
            if (getVideoChainingTitle() != null) {
                getVideoChainingTitle().visit(visitor);
            }
            if (getVideoNegativeFeedbackActions() != null) {
                getVideoNegativeFeedbackActions().visit(visitor);
            }
            if (getVideos() != null) {
                iterator = getVideos().iterator();
                while (iterator.hasNext()) {
                    model = (GraphQLVisitableModel) iterator.next();
                    model.visit(visitor);
                }
            }
            // Last child visited; after this list the method falls through to endVisit.
            if (getWith() != null) {
                iterator = getWith().iterator();
                while (iterator.hasNext()) {
                    model = (GraphQLVisitableModel) iterator.next();
                    model.visit(visitor);
                }
            }
        }
        // Runs outside the shouldVisit branch, so it fires even when no children were walked;
        // post-order means a visitor sees endVisit for all children before this unit's own
        // endVisit.
        visitor.endVisit(this);
    }

    public GeneratedGraphQLFeedUnit() {
    }

    /**
     * Returns a shallow copy through Object.clone: primitive and string fields are copied by
     * value, while lists and child models are shared by reference with the original.
     */
    @Override
    public Object clone() {
        try {
            // Because the class implements Cloneable, Object.clone does not throw
            // CloneNotSupportedException here; the copy shares its ImmutableLists and child
            // models, so a change made inside a shared child is seen through both objects.
            return super.clone();
        } catch (Throwable t) {
            // rethrow never returns; writing "throw" in front of it only satisfies the compiler's
            // need for a throw or return at the end of the catch block.
            throw rethrow(t);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // T is erased at runtime, so the cast performs no check and the original throwable,
        // checked or not, propagates unchanged while the method signature declares only T.
        throw (T) t;
    }

    /**
     * Must read values in exactly the order writeToParcel writes them, since a Parcel carries no
     * field names; for example, the six flag bytes follow cacheId, and reading one extra byte
     * there would shift every later value onto the wrong field.
     */
    protected GeneratedGraphQLFeedUnit(Parcel parcel) {
        // readArrayList needs a class loader able to load the element class, so each list passes
        // its element type's loader; the resulting ArrayList is then turned into an ImmutableList
        // by ImmutableListHelper.
        this.storyAttachment = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryAttachment.class.getClassLoader()));
        this.actionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
        this.actions = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLOpenGraphAction.class.getClassLoader()));
        this.actors = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLActor.class.getClassLoader()));
        // readParcelable reads the class name written by writeParcelable, loads it with the given
        // loader and returns null for a value written as null; the cast assumes the stored object
        // matches this field's type.
        this.adImpression = (GraphQLSponsoredData) parcel.readParcelable(GraphQLSponsoredData.class.getClassLoader());
        this.allStories = (GraphQLStorySetStoriesConnection) parcel.readParcelable(GraphQLStorySetStoriesConnection.class.getClassLoader());
        this.allSubstories = (GraphQLSubstoriesConnection) parcel.readParcelable(GraphQLSubstoriesConnection.class.getClassLoader());
        this.allUsers = (GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection) parcel.readParcelable(GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection.class.getClassLoader());
        // Strings need no special loader, yet the list is still read with String's class loader to
        // match the other list reads.
        this.androidUrlsString = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
        this.application = (GraphQLApplication) parcel.readParcelable(GraphQLApplication.class.getClassLoader());
        this.articleChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.attachedActionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
        this.attachedStory = (GraphQLStory) parcel.readParcelable(GraphQLStory.class.getClassLoader());
        this.attachments = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryAttachment.class.getClassLoader()));
        // readString returns null for a string written as null, so cacheId keeps its absent state
        // across the round trip.
        this.cacheId = parcel.readString();
        // Only the byte value 1 maps to true; writeToParcel writes 1 for true and 0 for false, so
        // a true flag round trips as 1 and back to true.
        this.canAutoplay = parcel.readByte() == (byte) 1;
        this.canViewerAppendPhotos = parcel.readByte() == (byte) 1;
        this.canViewerDelete = parcel.readByte() == (byte) 1;
        this.canViewerEdit = parcel.readByte() == (byte) 1;
        this.canViewerEditPostPrivacy = parcel.readByte() == (byte) 1;
        this.canViewerEditTag = parcel.readByte() == (byte) 1;
        this.celebsTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.collectionsRatingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        // readLong consumes exactly eight bytes, matching writeLong, so creationTime must stay
        // between collectionsRatingTitle and creativePssTitle in both methods.
        this.creationTime = parcel.readLong();
        this.creativePssTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.creativePymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.customThirdPartyUrl = parcel.readString();
        this.debugInfo = parcel.readString();
        this.digitalGoodsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLDigitalGoodFeedUnitItem.class.getClassLoader()));
        this.displayExplanation = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.editHistory = (GraphQLEditHistoryConnection) parcel.readParcelable(GraphQLEditHistoryConnection.class.getClassLoader());
        this.expirationTime = parcel.readLong();
        this.explicitPlace = (GraphQLPlace) parcel.readParcelable(GraphQLPlace.class.getClassLoader());
        this.feedback = (GraphQLFeedback) parcel.readParcelable(GraphQLFeedback.class.getClassLoader());
        this.feedbackContext = (GraphQLFeedbackContext) parcel.readParcelable(GraphQLFeedbackContext.class.getClassLoader());
        this.followupFeedUnits = (GraphQLFollowUpFeedUnitsConnection) parcel.readParcelable(GraphQLFollowUpFeedUnitsConnection.class.getClassLoader());
        this.footer = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.friendsNearbyCreationTime = parcel.readLong();
        this.friendsNearbyIsUpsell = parcel.readByte() == (byte) 1;
        this.friendsNearbyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.friendsNearbyTracking = parcel.readString();
        this.friendsNearbyUpsellText = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.friendsNearbyUpsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.gysjTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        // Flag bytes can sit between object values, as here after gysjTitle; the position matters,
        // not any grouping by type.
        this.hasComprehensiveTitle = parcel.readByte() == (byte) 1;
        this.hideableToken = parcel.readString();
        this.icon = (GraphQLIcon) parcel.readParcelable(GraphQLIcon.class.getClassLoader());
        this.iconImage = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.id = parcel.readString();
        this.implicitPlace = (GraphQLPlace) parcel.readParcelable(GraphQLPlace.class.getClassLoader());
        this.inlineActivities = (GraphQLInlineActivitiesConnection) parcel.readParcelable(GraphQLInlineActivitiesConnection.class.getClassLoader());
        this.insights = (GraphQLStoryInsights) parcel.readParcelable(GraphQLStoryInsights.class.getClassLoader());
        this.legacyApiLifeEventId = parcel.readString();
        this.legacyApiStoryId = parcel.readString();
        this.message = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.negativeFeedbackActions = (GraphQLNegativeFeedbackActionsConnection) parcel.readParcelable(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader());
        this.originalVideo = (GraphQLVideo) parcel.readParcelable(GraphQLVideo.class.getClassLoader());
        this.page = (GraphQLPage) parcel.readParcelable(GraphQLPage.class.getClassLoader());
        this.place = (GraphQLPlace) parcel.readParcelable(GraphQLPlace.class.getClassLoader());
        this.primaryVideo = (GraphQLVideo) parcel.readParcelable(GraphQLVideo.class.getClassLoader());
        this.privacyScope = (GraphQLPrivacyScope) parcel.readParcelable(GraphQLPrivacyScope.class.getClassLoader());
        this.promotionInfo = (GraphQLPagePostPromotionInfo) parcel.readParcelable(GraphQLPagePostPromotionInfo.class.getClassLoader());
        this.pymlPageBrowserCategory = (GraphQLPageBrowserCategoryInfo) parcel.readParcelable(GraphQLPageBrowserCategoryInfo.class.getClassLoader());
        this.pymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.pymlWithLargeImageFeedUnitPaginationIdentifier = parcel.readString();
        this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.reportInfo = (GraphQLReportInfo) parcel.readParcelable(GraphQLReportInfo.class.getClassLoader());
        this.researchPoll = (GraphQLResearchPollSurvey) parcel.readParcelable(GraphQLResearchPollSurvey.class.getClassLoader());
        this.saveInfo = (GraphQLStorySaveInfo) parcel.readParcelable(GraphQLStorySaveInfo.class.getClassLoader());
        this.savedActionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
        this.savedCollection = (GraphQLTimelineAppCollection) parcel.readParcelable(GraphQLTimelineAppCollection.class.getClassLoader());
        this.savedTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.secondaryActions = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
        // readSerializable restores the enum constant written by writeSerializable; the cast holds
        // as long as the write side stores seenState at this same slot.
        this.seenState = (GraphQLStorySeenState) parcel.readSerializable();
        this.shareable = (GraphQLEntity) parcel.readParcelable(GraphQLEntity.class.getClassLoader());
        this.socialContext = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.socialWifiTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.sponsoredData = (GraphQLSponsoredData) parcel.readParcelable(GraphQLSponsoredData.class.getClassLoader());
        this.storyReactionUnits = (GraphQLStoryReactionUnitsConnection) parcel.readParcelable(GraphQLStoryReactionUnitsConnection.class.getClassLoader());
        this.substories = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStory.class.getClassLoader()));
        // readInt consumes four bytes, matching writeInt for substoryCount right after the
        // substories list.
        this.substoryCount = parcel.readInt();
        this.subtitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.suffix = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.suggestedContent = (GraphQLSuggestedContentConnection) parcel.readParcelable(GraphQLSuggestedContentConnection.class.getClassLoader());
        this.suggestedPlace = (GraphQLPlace) parcel.readParcelable(GraphQLPlace.class.getClassLoader());
        this.suggestedVideos = (GraphQLSuggestedVideoConnection) parcel.readParcelable(GraphQLSuggestedVideoConnection.class.getClassLoader());
        this.supplementalSocialStory = (GraphQLStory) parcel.readParcelable(GraphQLStory.class.getClassLoader());
        this.surveyActor = (GraphQLActor) parcel.readParcelable(GraphQLActor.class.getClassLoader());
        this.surveyContent = (GraphQLStructuredSurvey) parcel.readParcelable(GraphQLStructuredSurvey.class.getClassLoader());
        this.surveyHideableToken = parcel.readString();
        this.surveyResponse = parcel.readString();
        this.surveySponsoredData = (GraphQLSponsoredData) parcel.readParcelable(GraphQLSponsoredData.class.getClassLoader());
        this.surveyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.surveyTracking = parcel.readString();
        this.title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.to = (GraphQLProfile) parcel.readParcelable(GraphQLProfile.class.getClassLoader());
        this.topicsContext = (GraphQLStoryTopicsContext) parcel.readParcelable(GraphQLStoryTopicsContext.class.getClassLoader());
        this.tracking = parcel.readString();
        // Last flag in the sequence, read between tracking and travelSlideshow.
        this.translationAvailableForViewer = parcel.readByte() == (byte) 1;
        this.travelSlideshow = (GraphQLTravelSlideshow) parcel.readParcelable(GraphQLTravelSlideshow.class.getClassLoader());
        this.underSubtitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.underlyingAdminCreator = (GraphQLProfile) parcel.readParcelable(GraphQLProfile.class.getClassLoader());
        this.unitPhotos = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPhoto.class.getClassLoader()));
        this.urlString = parcel.readString();
        this.via = (GraphQLActor) parcel.readParcelable(GraphQLActor.class.getClassLoader());
        this.videoChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.videoNegativeFeedbackActions = (GraphQLNegativeFeedbackActionsConnection) parcel.readParcelable(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader());
        this.videos = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLVideo.class.getClassLoader()));
        this.with = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLProfile.class.getClassLoader()));
        // The final read; any field appended to the class must be written after objectType in
        // writeToParcel and read after this line.
        this.objectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    }

    /**
     * Writes every parceled field in a single fixed order that the Parcel constructor mirrors line
     * for line; flags are forwarded to nested writeParcelable calls.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeList records the list length and then each element with its own type marker, which
        // lets readArrayList on the other side rebuild elements of mixed types.
        parcel.writeList(this.storyAttachment);
        parcel.writeList(this.actionLinks);
        parcel.writeList(this.actions);
        parcel.writeList(this.actors);
        // writeParcelable writes the object's class name followed by its own writeToParcel output,
        // or a null marker when the field is null, passing flags down to the nested object.
        parcel.writeParcelable(this.adImpression, flags);
        parcel.writeParcelable(this.allStories, flags);
        parcel.writeParcelable(this.allSubstories, flags);
        parcel.writeParcelable(this.allUsers, flags);
        // writeList takes no flags argument, so list elements, unlike single Parcelable children,
        // are written without the caller's flags.
        parcel.writeList(this.androidUrlsString);
        parcel.writeParcelable(this.application, flags);
        parcel.writeParcelable(this.articleChainingTitle, flags);
        parcel.writeList(this.attachedActionLinks);
        parcel.writeParcelable(this.attachedStory, flags);
        parcel.writeList(this.attachments);
        // writeString handles null, so a missing cacheId is written as null and read back as null.
        parcel.writeString(this.cacheId);
        // Booleans become one byte: true writes 1, false writes 0, and the reader treats only 1 as
        // true.
        parcel.writeByte((byte) (this.canAutoplay ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerAppendPhotos ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerDelete ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerEdit ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerEditPostPrivacy ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerEditTag ? 1 : 0));
        parcel.writeParcelable(this.celebsTitle, flags);
        parcel.writeParcelable(this.collectionsRatingTitle, flags);
        // creationTime is written as a full long; a value of 0 is written like any other number
        // and comes back as 0.
        parcel.writeLong(this.creationTime);
        parcel.writeParcelable(this.creativePssTitle, flags);
        parcel.writeParcelable(this.creativePymlTitle, flags);
        parcel.writeString(this.customThirdPartyUrl);
        parcel.writeString(this.debugInfo);
        parcel.writeList(this.digitalGoodsItems);
        parcel.writeParcelable(this.displayExplanation, flags);
        parcel.writeParcelable(this.editHistory, flags);
        parcel.writeLong(this.expirationTime);
        parcel.writeParcelable(this.explicitPlace, flags);
        parcel.writeParcelable(this.feedback, flags);
        parcel.writeParcelable(this.feedbackContext, flags);
        parcel.writeParcelable(this.followupFeedUnits, flags);
        parcel.writeParcelable(this.footer, flags);
        parcel.writeLong(this.friendsNearbyCreationTime);
        parcel.writeByte((byte) (this.friendsNearbyIsUpsell ? 1 : 0));
        parcel.writeParcelable(this.friendsNearbyTitle, flags);
        parcel.writeString(this.friendsNearbyTracking);
        parcel.writeParcelable(this.friendsNearbyUpsellText, flags);
        parcel.writeParcelable(this.friendsNearbyUpsellTitle, flags);
        parcel.writeParcelable(this.gysjTitle, flags);
        parcel.writeByte((byte) (this.hasComprehensiveTitle ? 1 : 0));
        parcel.writeString(this.hideableToken);
        parcel.writeParcelable(this.icon, flags);
        parcel.writeParcelable(this.iconImage, flags);
        parcel.writeString(this.id);
        parcel.writeParcelable(this.implicitPlace, flags);
        parcel.writeParcelable(this.inlineActivities, flags);
        parcel.writeParcelable(this.insights, flags);
        parcel.writeString(this.legacyApiLifeEventId);
        parcel.writeString(this.legacyApiStoryId);
        parcel.writeParcelable(this.message, flags);
        parcel.writeParcelable(this.mobileZeroUpsellTitle, flags);
        parcel.writeParcelable(this.negativeFeedbackActions, flags);
        parcel.writeParcelable(this.originalVideo, flags);
        parcel.writeParcelable(this.page, flags);
        parcel.writeParcelable(this.place, flags);
        parcel.writeParcelable(this.primaryVideo, flags);
        parcel.writeParcelable(this.privacyScope, flags);
        parcel.writeParcelable(this.promotionInfo, flags);
        parcel.writeParcelable(this.pymlPageBrowserCategory, flags);
        parcel.writeParcelable(this.pymlTitle, flags);
        parcel.writeString(this.pymlWithLargeImageFeedUnitPaginationIdentifier);
        parcel.writeParcelable(this.pymlWithLargeImageTitle, flags);
        parcel.writeParcelable(this.reportInfo, flags);
        parcel.writeParcelable(this.researchPoll, flags);
        parcel.writeParcelable(this.saveInfo, flags);
        parcel.writeList(this.savedActionLinks);
        parcel.writeParcelable(this.savedCollection, flags);
        parcel.writeParcelable(this.savedTitle, flags);
        parcel.writeList(this.secondaryActions);
        // The enum travels through Java serialization rather than as an int ordinal, so its
        // constant comes back by name on the reading side.
        parcel.writeSerializable(this.seenState);
        parcel.writeParcelable(this.shareable, flags);
        parcel.writeParcelable(this.socialContext, flags);
        parcel.writeParcelable(this.socialWifiTitle, flags);
        parcel.writeParcelable(this.sponsoredData, flags);
        parcel.writeParcelable(this.storyReactionUnits, flags);
        parcel.writeList(this.substories);
        // writeInt for substoryCount sits directly after the substories list, matching readInt in
        // the constructor.
        parcel.writeInt(this.substoryCount);
        parcel.writeParcelable(this.subtitle, flags);
        parcel.writeParcelable(this.suffix, flags);
        parcel.writeParcelable(this.suggestedContent, flags);
        parcel.writeParcelable(this.suggestedPlace, flags);
        parcel.writeParcelable(this.suggestedVideos, flags);
        parcel.writeParcelable(this.supplementalSocialStory, flags);
        parcel.writeParcelable(this.surveyActor, flags);
        parcel.writeParcelable(this.surveyContent, flags);
        parcel.writeString(this.surveyHideableToken);
        parcel.writeString(this.surveyResponse);
        parcel.writeParcelable(this.surveySponsoredData, flags);
        parcel.writeParcelable(this.surveyTitle, flags);
        parcel.writeString(this.surveyTracking);
        parcel.writeParcelable(this.title, flags);
        parcel.writeParcelable(this.to, flags);
        parcel.writeParcelable(this.topicsContext, flags);
        parcel.writeString(this.tracking);
        parcel.writeByte((byte) (this.translationAvailableForViewer ? 1 : 0));
        parcel.writeParcelable(this.travelSlideshow, flags);
        parcel.writeParcelable(this.underSubtitle, flags);
        parcel.writeParcelable(this.underlyingAdminCreator, flags);
        parcel.writeList(this.unitPhotos);
        parcel.writeString(this.urlString);
        parcel.writeParcelable(this.via, flags);
        parcel.writeParcelable(this.videoChainingTitle, flags);
        parcel.writeParcelable(this.videoNegativeFeedbackActions, flags);
        parcel.writeList(this.videos);
        parcel.writeList(this.with);
        // The final write; a new field must go after this line and its read after the matching
        // last read in the Parcel constructor.
        parcel.writeParcelable(this.objectType, flags);
    }

    /**
     * Returns 0, meaning the parcel contents are declared to carry no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
