package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/**
 * The class represents a generic unit of content in the Feed.  Units can represent actual stories
 * posted by users or pages, stories published by celebrities, or suggestions, such as other pages
 * to like or follow.
 */
public abstract class GeneratedGraphQLFeedUnit implements Parcelable {

    /**
     * Every unit unparceled through this creator comes back as a GraphQLFeedUnit, since that is
     * the only type it constructs.
     */
    public static final Parcelable.Creator<GraphQLFeedUnit> CREATOR =
            new Parcelable.Creator<GraphQLFeedUnit>() {
        @Override
        public GraphQLFeedUnit createFromParcel(Parcel source) {
            // Builds a GraphQLFeedUnit rather than this abstract class, which cannot be
            // instantiated.
            return new GraphQLFeedUnit(source);
        }

        @Override
        public GraphQLFeedUnit[] newArray(int size) {
            // Lets the platform allocate a typed array for bulk unparceling. Every slot starts as
            // null.
            return new GraphQLFeedUnit[size];
        }
    };

    /** The App-specifc action links on this Feed Unit */
    @JsonProperty("action_links")
    public final ImmutableList<GraphQLStoryActionLink> actionLinks;

    /** The actors related to this feed unit. */
    @JsonProperty("actors")
    public final ImmutableList<GraphQLActor> actors;

    /** The full set of people included in this feed unit. */
    @JsonProperty("all_users")
    public final GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection allUsers;

    /** A list of app deep-link urls that should open crisp attachment card. */
    @JsonProperty("android_urls")
    public final ImmutableList<String> androidUrlsString;

    /** Application for content created by apps */
    @JsonProperty("application")
    public final GraphQLApplication application;

    /** The action links from this feed unit's attached story */
    @JsonProperty("attached_action_links")
    public final ImmutableList<GraphQLStoryActionLink> attachedActionLinks;

    /** The currently attached story. */
    @JsonProperty("attached_story")
    public final GraphQLStory attachedStory;

    /**
     * An identifier to represent this FeedUnit in cache. This is not
     * necessarily the same as the `id` field. This ID should be
     * unique and consistent because it will be used by caches to find the
     * representation of this object.
     */
    @JsonProperty("cache_id")
    public final String cacheId;

    /** True if the viewer can append an album */
    @JsonProperty("can_viewer_append_photos")
    public final boolean canViewerAppendPhotos;

    /** Whether the viewer can delete the feed unit */
    @JsonProperty("can_viewer_delete")
    public final boolean canViewerDelete;

    /** Whether the viewer can edit the feed unit */
    @JsonProperty("can_viewer_edit")
    public final boolean canViewerEdit;

    /** The celebs title of this feed unit. */
    @JsonProperty("celebs_title")
    public final GraphQLTextWithEntities celebsTitle;

    /** The collections rating story title type. */
    @JsonProperty("collections_rating_title")
    public final GraphQLTextWithEntities collectionsRatingTitle;

    /** Time this unit was created. */
    @JsonProperty("creation_time")
    public final long creationTime;

    /** The creative discovery title type. */
    @JsonProperty("creative_discovery_title")
    public final GraphQLTextWithEntities creativeDiscoveryTitle;

    /** The creative pss story title type. */
    @JsonProperty("creative_pss_title")
    public final GraphQLTextWithEntities creativePssTitle;

    /** The creative pyml story title type. */
    @JsonProperty("creative_pyml_title")
    public final GraphQLTextWithEntities creativePymlTitle;

    /** The custom url to load after clicking feed unit */
    @Deprecated
    @JsonProperty("custom_third_party_url")
    public final String customThirdPartyUrl;

    /** Debug info string */
    @JsonProperty("debug_info")
    public final String debugInfo;

    /** Items that should be included in a paginated digital good unit */
    @JsonProperty("digital_goods_items")
    public final ImmutableList<GraphQLDigitalGoodFeedUnitItem> digitalGoodsItems;

    @JsonProperty("discovery_action_links")
    public final ImmutableList<GraphQLStoryActionLink> discoveryActionLinks;

    /**
     * 0 is the default when no discovery time is set, as with creationTime and
     * friendsNearbyCreationTime. The code gives the value no unit.
     */
    @JsonProperty("discovery_creation_time")
    public final long discoveryCreationTime;

    @JsonProperty("discovery_domain")
    public final GraphQLDiscoveryDomain discoveryDomain;

    /** The explanation to display if user doesn't appreciate this suggestion */
    @JsonProperty("display_explanation")
    public final GraphQLTextWithEntities displayExplanation;

    /** Editing history for stories */
    @JsonProperty("edit_history")
    public final GraphQLEditHistoryConnection editHistory;

    /** The place directly attached to the unit */
    @JsonProperty("explicit_place")
    public final GraphQLPlace explicitPlace;

    /** Feedback associated with the feed unit */
    @JsonProperty("feedback")
    public final GraphQLFeedback feedback;

    /** time this unit was created for friends nearby. */
    @JsonProperty("friends_nearby_creation_time")
    public final long friendsNearbyCreationTime;

    /** True if we want to display friends nearby as an upsell. */
    @JsonProperty("friends_nearby_is_upsell")
    public final boolean friendsNearbyIsUpsell;

    /** The friends nearby title type. */
    @JsonProperty("friends_nearby_title")
    public final GraphQLTextWithEntities friendsNearbyTitle;

    @JsonProperty("friends_nearby_upsell_text")
    public final GraphQLTextWithEntities friendsNearbyUpsellText;

    @JsonProperty("friends_nearby_upsell_title")
    public final GraphQLTextWithEntities friendsNearbyUpsellTitle;

    /** The gysj title of this feed unit. */
    @JsonProperty("gysj_title")
    public final GraphQLTextWithEntities gysjTitle;

    /** True if the unit has a comprehensive title. */
    @JsonProperty("has_comprehensive_title")
    public final boolean hasComprehensiveTitle;

    /**
     * An identifier that represents the FeedUnit in a HideableUnit
     * mutation.
     */
    @JsonProperty("hideable_token")
    public final String hideableToken;

    /**
     * Deprecated, but still parceled in its slot between hideableToken and id. Removing it needs
     * matching changes on both the read and the write side.
     */
    @Deprecated
    @JsonProperty("icon")
    public final GraphQLIcon icon;

    /** A unique identifier for this feed unit. */
    @JsonProperty("id")
    public final String id;

    /** The place that this thing was implicitly checked into */
    @JsonProperty("implicit_place")
    public final GraphQLPlace implicitPlace;

    /** Inline activities attached to the unit */
    @JsonProperty("inline_activities")
    public final GraphQLInlineActivitiesConnection inlineActivities;

    /** The insights for this feed unit */
    @JsonProperty("insights")
    public final GraphQLStoryInsights insights;

    /** If a friend's story is seen for the first time */
    @Deprecated
    @JsonProperty("is_first_view")
    public final boolean isFirstView;

    /** The legacy API ID of the life event associated with this story. */
    @Deprecated
    @JsonProperty("legacy_api_life_event_id")
    public final String legacyApiLifeEventId;

    /** The legacy API ID for a story. */
    @Deprecated
    @JsonProperty("legacy_api_story_id")
    public final String legacyApiStoryId;

    /** The main content of this actor's FeedUnit. */
    @JsonProperty("message")
    public final GraphQLTextWithEntities message;

    /** The mobile zero upsell title. */
    @JsonProperty("mobile_zero_upsell_title")
    public final GraphQLTextWithEntities mobileZeroUpsellTitle;

    @JsonProperty("negative_feedback_actions")
    public final GraphQLNegativeFeedbackActionsConnection negativeFeedbackActions;

    /** If this unit is a page, return this information about it */
    @JsonProperty("page")
    public final GraphQLPage page;

    /** The checkin place attached to the post */
    @Deprecated
    @JsonProperty("place")
    public final GraphQLPlace place;

    /** attached video */
    @JsonProperty("primary_video")
    public final GraphQLVideo primaryVideo;

    @JsonProperty("privacy_scope")
    public final GraphQLPrivacyScope privacyScope;

    /** The promotion status for the post */
    @JsonProperty("promotion_status")
    public final GraphQLBoostedPostStatus promotionStatus;

    /** The people you may know title type. */
    @JsonProperty("pyml_title")
    public final GraphQLTextWithEntities pymlTitle;

    /** The people you may know with large image title type. */
    @JsonProperty("pyml_with_large_image_title")
    public final GraphQLTextWithEntities pymlWithLargeImageTitle;

    /** Info about where to submit a report for this feed unit. */
    @JsonProperty("report_info")
    public final GraphQLReportInfo reportInfo;

    /** other clickable actions */
    @Deprecated
    @JsonProperty("secondary_actions")
    public final ImmutableList<GraphQLStoryActionLink> secondaryActions;

    /** The entity to use when sharing the attached story. */
    @JsonProperty("shareable")
    public final GraphQLEntity shareable;

    /** Sponsored data for the current feed unit */
    @JsonProperty("sponsored_data")
    public final GraphQLSponsoredData sponsoredData;

    /** A list of the stories related to this feed unit. */
    @JsonProperty("stories")
    public final ImmutableList<GraphQLStory> stories;

    /**
     * A list of the substories related to this feed unit. This only includes stories other than the
     * top level story.
     */
    @JsonProperty("substories")
    public final ImmutableList<GraphQLStory> substories;

    /**
     * substoryCount is stored and parceled separately from substories, so nothing here keeps it
     * equal to that list's size. A unit can carry a count of 3 alongside a null or empty list.
     */
    @JsonProperty("substory_count")
    public final int substoryCount;

    /** Used in suggestions */
    @JsonProperty("subtitle")
    public final GraphQLTextWithEntities subtitle;

    /** The suffix next to the title. */
    @JsonProperty("suffix")
    public final GraphQLTextWithEntities suffix;

    /** The actor to respond to the survey */
    @JsonProperty("survey_actor")
    public final GraphQLActor surveyActor;

    @JsonProperty("survey_content")
    public final GraphQLStructuredSurvey surveyContent;

    /**
     * A structured token obtained from survey_tracking and used to return the hidden story to the
     * standard feed.
     */
    @JsonProperty("survey_hideable_token")
    public final String surveyHideableToken;

    /** The structured survey response data. */
    @JsonProperty("survey_response")
    public final String surveyResponse;

    /** Sponsored data for the survey ad */
    @JsonProperty("survey_sponsored_data")
    public final GraphQLSponsoredData surveySponsoredData;

    /** The survey title. */
    @JsonProperty("survey_title")
    public final GraphQLTextWithEntities surveyTitle;

    /** A structured survey tracking token. */
    @JsonProperty("survey_tracking")
    public final String surveyTracking;

    /** Some feed units have titles */
    @JsonProperty("title")
    public final GraphQLTextWithEntities title;

    /**
     * Parceled with writeParcelable and read with GraphQLProfile's class loader. A null value is
     * written as null and read back as null.
     */
    @JsonProperty("to")
    public final GraphQLProfile to;

    /** Collections of topics this story is targeted at. */
    @JsonProperty("topics_context")
    public final GraphQLStoryTopicsContext topicsContext;

    /**
     * writeString and readString carry null through, so a missing tracking value stays null after
     * unparceling.
     */
    @JsonProperty("tracking")
    public final String tracking;

    /** Used in suggestions */
    @JsonProperty("under_subtitle")
    public final GraphQLTextWithEntities underSubtitle;

    @JsonProperty("unit_photos")
    public final ImmutableList<GraphQLPhoto> unitPhotos;

    /** If no direction is given, use this link */
    @JsonProperty("url")
    public final String urlString;

    /*
     * Who shared this story
     */
    @JsonProperty("via")
    public final GraphQLActor via;

    /** Negative feedback actions used for videos. */
    @JsonProperty("video_negative_feedback_actions")
    public final GraphQLNegativeFeedbackActionsConnection videoNegativeFeedbackActions;

    /** attached video */
    @JsonProperty("videos")
    public final ImmutableList<GraphQLVideo> videos;

    /**
     * Deprecated, but still written and read as the second-to-last value, just before objectType.
     */
    @Deprecated
    @JsonProperty("with")
    public final ImmutableList<GraphQLProfile> with;

    /**
     * The type of object. Used to determine how to act on API responses from variably typed
     * objects.
     */
    @JsonProperty("__type__")
    public final GraphQLObjectType objectType;

    /**
     * Builds an empty unit: every reference is null, every flag false, and every count or time 0.
     * These are the values a unit reports for data it was never given.
     */
    public GeneratedGraphQLFeedUnit() {
        actionLinks = null;
        actors = null;
        allUsers = null;
        androidUrlsString = null;
        application = null;
        attachedActionLinks = null;
        attachedStory = null;
        cacheId = null;
        canViewerAppendPhotos = false;
        canViewerDelete = false;
        canViewerEdit = false;
        celebsTitle = null;
        collectionsRatingTitle = null;
        creationTime = 0L;
        creativeDiscoveryTitle = null;
        creativePssTitle = null;
        creativePymlTitle = null;
        customThirdPartyUrl = null;
        debugInfo = null;
        digitalGoodsItems = null;
        discoveryActionLinks = null;
        discoveryCreationTime = 0L;
        discoveryDomain = null;
        displayExplanation = null;
        editHistory = null;
        explicitPlace = null;
        feedback = null;
        friendsNearbyCreationTime = 0L;
        friendsNearbyIsUpsell = false;
        friendsNearbyTitle = null;
        friendsNearbyUpsellText = null;
        friendsNearbyUpsellTitle = null;
        gysjTitle = null;
        hasComprehensiveTitle = false;
        hideableToken = null;
        icon = null;
        id = null;
        implicitPlace = null;
        inlineActivities = null;
        insights = null;
        isFirstView = false;
        legacyApiLifeEventId = null;
        legacyApiStoryId = null;
        message = null;
        mobileZeroUpsellTitle = null;
        negativeFeedbackActions = null;
        page = null;
        place = null;
        primaryVideo = null;
        privacyScope = null;
        // promotionStatus is the only field with a non-null default, so a unit built here reports
        // the enum's unset value instead of null.
        promotionStatus = GraphQLBoostedPostStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        pymlTitle = null;
        pymlWithLargeImageTitle = null;
        reportInfo = null;
        secondaryActions = null;
        shareable = null;
        sponsoredData = null;
        stories = null;
        substories = null;
        substoryCount = 0;
        subtitle = null;
        suffix = null;
        surveyActor = null;
        surveyContent = null;
        surveyHideableToken = null;
        surveyResponse = null;
        surveySponsoredData = null;
        surveyTitle = null;
        surveyTracking = null;
        title = null;
        to = null;
        topicsContext = null;
        tracking = null;
        underSubtitle = null;
        unitPhotos = null;
        urlString = null;
        via = null;
        videoNegativeFeedbackActions = null;
        videos = null;
        with = null;
        objectType = null;
    }

    /**
     * Rebuilds a unit from a parcel written by writeToParcel. The parcel holds no field names, so
     * every value must be read in exactly the order, and with the same kind of call, that it was
     * written. Adding, removing or moving a field on one side only shifts every later read onto
     * the wrong bytes. For example, swapping the canViewerDelete and canViewerEdit reads would
     * silently exchange those two flags.
     */
    protected GeneratedGraphQLFeedUnit(Parcel source) {
        // Lists are read with readArrayList to match writeList. The class loader lets the parcel
        // find the element classes when it rebuilds them. A list written as null is read back as
        // null before it reaches toImmutableList.
        actionLinks = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
        actors = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLActor.class.getClassLoader()));
        allUsers = source.readParcelable(GraphQLPaginatedPeopleYouMayKnowFeedUnitUsersConnection.class.getClassLoader());
        androidUrlsString = ImmutableListHelper.toImmutableList(source.readArrayList(String.class.getClassLoader()));
        application = source.readParcelable(GraphQLApplication.class.getClassLoader());
        attachedActionLinks = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
        attachedStory = source.readParcelable(GraphQLStory.class.getClassLoader());
        cacheId = source.readString();
        // Booleans travel as one byte, with true written as 1 and false as 0. Only a byte equal to
        // 1 reads back as true, so any other value, such as 2, becomes false.
        canViewerAppendPhotos = source.readByte() == 1;
        canViewerDelete = source.readByte() == 1;
        canViewerEdit = source.readByte() == 1;
        celebsTitle = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        collectionsRatingTitle = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        creationTime = source.readLong();
        creativeDiscoveryTitle = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        creativePssTitle = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        creativePymlTitle = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        customThirdPartyUrl = source.readString();
        debugInfo = source.readString();
        digitalGoodsItems = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLDigitalGoodFeedUnitItem.class.getClassLoader()));
        discoveryActionLinks = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
        discoveryCreationTime = source.readLong();
        discoveryDomain = source.readParcelable(GraphQLDiscoveryDomain.class.getClassLoader());
        displayExplanation = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        editHistory = source.readParcelable(GraphQLEditHistoryConnection.class.getClassLoader());
        explicitPlace = source.readParcelable(GraphQLPlace.class.getClassLoader());
        feedback = source.readParcelable(GraphQLFeedback.class.getClassLoader());
        friendsNearbyCreationTime = source.readLong();
        friendsNearbyIsUpsell = source.readByte() == 1;
        friendsNearbyTitle = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        friendsNearbyUpsellText = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        friendsNearbyUpsellTitle = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        gysjTitle = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        hasComprehensiveTitle = source.readByte() == 1;
        hideableToken = source.readString();
        icon = source.readParcelable(GraphQLIcon.class.getClassLoader());
        id = source.readString();
        implicitPlace = source.readParcelable(GraphQLPlace.class.getClassLoader());
        inlineActivities = source.readParcelable(GraphQLInlineActivitiesConnection.class.getClassLoader());
        insights = source.readParcelable(GraphQLStoryInsights.class.getClassLoader());
        isFirstView = source.readByte() == 1;
        legacyApiLifeEventId = source.readString();
        legacyApiStoryId = source.readString();
        message = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        mobileZeroUpsellTitle = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        negativeFeedbackActions = source.readParcelable(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader());
        page = source.readParcelable(GraphQLPage.class.getClassLoader());
        place = source.readParcelable(GraphQLPlace.class.getClassLoader());
        primaryVideo = source.readParcelable(GraphQLVideo.class.getClassLoader());
        privacyScope = source.readParcelable(GraphQLPrivacyScope.class.getClassLoader());
        // The enum travels as a Serializable, not a Parcelable, so the read must use
        // readSerializable and a cast. A null written by writeToParcel comes back as null, not as
        // the unset value the no-argument constructor uses.
        promotionStatus = (GraphQLBoostedPostStatus) source.readSerializable();
        pymlTitle = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        pymlWithLargeImageTitle = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        reportInfo = source.readParcelable(GraphQLReportInfo.class.getClassLoader());
        secondaryActions = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
        shareable = source.readParcelable(GraphQLEntity.class.getClassLoader());
        sponsoredData = source.readParcelable(GraphQLSponsoredData.class.getClassLoader());
        stories = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLStory.class.getClassLoader()));
        substories = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLStory.class.getClassLoader()));
        substoryCount = source.readInt();
        subtitle = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        suffix = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        surveyActor = source.readParcelable(GraphQLActor.class.getClassLoader());
        surveyContent = source.readParcelable(GraphQLStructuredSurvey.class.getClassLoader());
        surveyHideableToken = source.readString();
        surveyResponse = source.readString();
        surveySponsoredData = source.readParcelable(GraphQLSponsoredData.class.getClassLoader());
        surveyTitle = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        surveyTracking = source.readString();
        title = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        to = source.readParcelable(GraphQLProfile.class.getClassLoader());
        topicsContext = source.readParcelable(GraphQLStoryTopicsContext.class.getClassLoader());
        tracking = source.readString();
        underSubtitle = source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        unitPhotos = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLPhoto.class.getClassLoader()));
        urlString = source.readString();
        via = source.readParcelable(GraphQLActor.class.getClassLoader());
        videoNegativeFeedbackActions = source.readParcelable(GraphQLNegativeFeedbackActionsConnection.class.getClassLoader());
        videos = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLVideo.class.getClassLoader()));
        with = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLProfile.class.getClassLoader()));
        // objectType is written with writeParcelable, so it must be read back with readParcelable.
        // It is the last value in the parcel.
        objectType = source.readParcelable(GraphQLObjectType.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0, reporting that this object puts no special contents, such as file
        // descriptors, into its parcel.
        return 0;
    }

    /**
     * Writes every field in the same fixed order the Parcel constructor reads them. Deprecated
     * fields are still written, because dropping any of them moves everything after it. Nested
     * objects receive the same flags passed in here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList stores each element by its runtime type, so the elements must be types a
        // Parcel can write, and the reader must pass a loader that can find their classes.
        dest.writeList(actionLinks);
        dest.writeList(actors);
        dest.writeParcelable(allUsers, flags);
        dest.writeList(androidUrlsString);
        dest.writeParcelable(application, flags);
        dest.writeList(attachedActionLinks);
        dest.writeParcelable(attachedStory, flags);
        dest.writeString(cacheId);
        dest.writeByte((byte) (canViewerAppendPhotos ? 1 : 0));
        dest.writeByte((byte) (canViewerDelete ? 1 : 0));
        dest.writeByte((byte) (canViewerEdit ? 1 : 0));
        dest.writeParcelable(celebsTitle, flags);
        dest.writeParcelable(collectionsRatingTitle, flags);
        dest.writeLong(creationTime);
        dest.writeParcelable(creativeDiscoveryTitle, flags);
        dest.writeParcelable(creativePssTitle, flags);
        dest.writeParcelable(creativePymlTitle, flags);
        dest.writeString(customThirdPartyUrl);
        dest.writeString(debugInfo);
        dest.writeList(digitalGoodsItems);
        dest.writeList(discoveryActionLinks);
        dest.writeLong(discoveryCreationTime);
        dest.writeParcelable(discoveryDomain, flags);
        dest.writeParcelable(displayExplanation, flags);
        dest.writeParcelable(editHistory, flags);
        dest.writeParcelable(explicitPlace, flags);
        dest.writeParcelable(feedback, flags);
        dest.writeLong(friendsNearbyCreationTime);
        dest.writeByte((byte) (friendsNearbyIsUpsell ? 1 : 0));
        dest.writeParcelable(friendsNearbyTitle, flags);
        dest.writeParcelable(friendsNearbyUpsellText, flags);
        dest.writeParcelable(friendsNearbyUpsellTitle, flags);
        dest.writeParcelable(gysjTitle, flags);
        dest.writeByte((byte) (hasComprehensiveTitle ? 1 : 0));
        dest.writeString(hideableToken);
        dest.writeParcelable(icon, flags);
        dest.writeString(id);
        dest.writeParcelable(implicitPlace, flags);
        dest.writeParcelable(inlineActivities, flags);
        dest.writeParcelable(insights, flags);
        dest.writeByte((byte) (isFirstView ? 1 : 0));
        dest.writeString(legacyApiLifeEventId);
        dest.writeString(legacyApiStoryId);
        dest.writeParcelable(message, flags);
        dest.writeParcelable(mobileZeroUpsellTitle, flags);
        dest.writeParcelable(negativeFeedbackActions, flags);
        dest.writeParcelable(page, flags);
        dest.writeParcelable(place, flags);
        dest.writeParcelable(primaryVideo, flags);
        dest.writeParcelable(privacyScope, flags);
        // Written as a Serializable to match the readSerializable call in the Parcel constructor.
        // A null promotionStatus is written as null.
        dest.writeSerializable(promotionStatus);
        dest.writeParcelable(pymlTitle, flags);
        dest.writeParcelable(pymlWithLargeImageTitle, flags);
        dest.writeParcelable(reportInfo, flags);
        dest.writeList(secondaryActions);
        dest.writeParcelable(shareable, flags);
        dest.writeParcelable(sponsoredData, flags);
        dest.writeList(stories);
        dest.writeList(substories);
        dest.writeInt(substoryCount);
        dest.writeParcelable(subtitle, flags);
        dest.writeParcelable(suffix, flags);
        dest.writeParcelable(surveyActor, flags);
        dest.writeParcelable(surveyContent, flags);
        dest.writeString(surveyHideableToken);
        dest.writeString(surveyResponse);
        dest.writeParcelable(surveySponsoredData, flags);
        dest.writeParcelable(surveyTitle, flags);
        dest.writeString(surveyTracking);
        dest.writeParcelable(title, flags);
        dest.writeParcelable(to, flags);
        dest.writeParcelable(topicsContext, flags);
        dest.writeString(tracking);
        dest.writeParcelable(underSubtitle, flags);
        dest.writeList(unitPhotos);
        dest.writeString(urlString);
        dest.writeParcelable(via, flags);
        dest.writeParcelable(videoNegativeFeedbackActions, flags);
        dest.writeList(videos);
        dest.writeList(with);
        // This is the last value written, so any field added after it must also be read after
        // objectType.
        dest.writeParcelable(objectType, flags);
    }
}
