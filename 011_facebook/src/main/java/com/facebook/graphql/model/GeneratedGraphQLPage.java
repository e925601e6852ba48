/*
 * Holds an immutable snapshot of a page object and carries it across Android Parcels. It can be
 * filled in three ways: the no-argument constructor, which gives default values; the builder
 * constructor, which copies a GeneratedGraphQLPage$Builder; and the Parcel constructor, which is
 * the read side of writeToParcel. The @JsonProperty annotations bind each field to a snake_case
 * JSON key for Jackson. writeToParcel and the Parcel constructor together define one format with
 * no field names in it, so both must visit the same fields in the same order with matching write
 * and read calls. Every data field is final except doesViewerLike. getActor and getProfile build
 * narrower views of the same data on first use and keep them in private cache fields, which every
 * constructor sets to null and writeToParcel never writes.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLClaimedAsClosedEnum;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageCategoryType;
import com.facebook.graphql.enums.GraphQLPagePaymentOption;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.enums.GraphQLPermanentlyClosedStatus;
import com.facebook.graphql.enums.GraphQLPlaceType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLPage implements Parcelable {
    /**
     * Android's Parcelable contract finds this public static field by the name CREATOR to recreate
     * objects from a Parcel. Its type is Creator<GraphQLPage>, so it produces the concrete
     * subclass rather than this abstract class.
     */
    public static final Parcelable.Creator<GraphQLPage> CREATOR = new GeneratedGraphQLPage$1();
    // Lazily built views of this page as other GraphQL types.
    private GraphQLNode cachedNode;
    private GraphQLEntity cachedEntity;
    /**
     * getActor fills this on its first call and returns it on later calls. Because it is not
     * parceled, a copy restored from a Parcel builds its own actor.
     */
    private GraphQLActor cachedActor;
    /**
     * getProfile's counterpart to cachedActor, with the same lifetime. It starts null in every
     * constructor and is set once by getProfile.
     */
    private GraphQLProfile cachedProfile;
    private GraphQLPlace cachedPlace;
    private GraphQLTopic cachedTopic;
    @JsonProperty("about")
    public final GraphQLTextWithEntities about;
    @JsonProperty("address")
    public final GraphQLStreetAddress address;
    @JsonProperty("admin_display_preference")
    public final GraphQLPageAdminDisplayPreference adminDisplayPreference;
    @JsonProperty("admin_info")
    public final GraphQLPageAdminInfo adminInfo;
    @JsonProperty("albums")
    public final GraphQLAlbumsConnection albums;
    /**
     * List fields are Guava ImmutableList. On the parcel path, the Parcel constructor wraps the
     * ArrayList returned by readArrayList through ImmutableListHelper.toImmutableList before
     * storing it.
     */
    @JsonProperty("all_phones")
    public final ImmutableList<GraphQLPhone> allPhones;
    @JsonProperty("attribution")
    public final ImmutableList<GraphQLAttributionEntry> attribution;
    @JsonProperty("background_image_high")
    public final GraphQLImage backgroundImageHigh;
    @JsonProperty("background_image_low")
    public final GraphQLImage backgroundImageLow;
    @JsonProperty("background_image_medium")
    public final GraphQLImage backgroundImageMedium;
    @JsonProperty("best_description")
    public final GraphQLTextWithEntities bestDescription;
    @JsonProperty("big_picture_url")
    public final GraphQLImage bigPictureUrl;
    @JsonProperty("business_info")
    public final ImmutableList<GraphQLBusinessInfo> businessInfo;
    /**
     * Boolean fields default to false in the no-argument constructor. In the parcel they take one
     * byte each, in the order they appear in writeToParcel.
     */
    @JsonProperty("can_show_native_mobile_friend_inviter")
    public final boolean canShowNativeMobileFriendInviter;
    @JsonProperty("can_viewer_message")
    public final boolean canViewerMessage;
    @JsonProperty("can_viewer_post")
    public final boolean canViewerPost;
    @JsonProperty("can_viewer_post_photo_to_timeline")
    public final boolean canViewerPostPhotoToTimeline;
    @JsonProperty("categories")
    @Deprecated
    public final ImmutableList<String> categories;
    @JsonProperty("category_names")
    public final ImmutableList<String> categoryNames;
    /**
     * Enum fields are written with writeSerializable and read back with readSerializable plus a
     * cast. The no-argument constructor starts them at UNSET_OR_UNRECOGNIZED_ENUM_VALUE rather
     * than null.
     */
    @JsonProperty("category_type")
    public final GraphQLPageCategoryType categoryType;
    @JsonProperty("child_locations_with_viewer_location")
    public final GraphQLPageChildLocationsConnection childLocationsWithViewerLocation;
    @JsonProperty("child_locations_without_viewer_location")
    public final GraphQLPageChildLocationsConnection childLocationsWithoutViewerLocation;
    @JsonProperty("contextual_name")
    public final String contextualName;
    @JsonProperty("coupons")
    public final GraphQLPageCouponsConnection coupons;
    @JsonProperty("cover_photo")
    public final GraphQLFocusedPhoto coverPhoto;
    @JsonProperty("current_weather")
    public final GraphQLCurrentWeather currentWeather;
    @JsonProperty("description_attribution")
    public final ImmutableList<GraphQLAttributionEntry> descriptionAttribution;
    /**
     * This is the only data field not declared final, so code holding the page can change it after
     * construction. getProfile copies it once, so a profile that is already cached keeps the value
     * it saw. writeToParcel writes whatever the field holds at the moment it runs.
     */
    @JsonProperty("does_viewer_like")
    public boolean doesViewerLike;
    @JsonProperty("email_addresses")
    public final ImmutableList<String> emailAddresses;
    @JsonProperty("entity_card_actions")
    public final ImmutableList<GraphQLEntityCardAction> entityCardActions;
    @JsonProperty("events_occurring_here")
    public final GraphQLEventsOccurringHereConnection eventsOccurringHere;
    @JsonProperty("expressed_as_place")
    public final boolean expressedAsPlace;
    @JsonProperty("facepile_large")
    public final GraphQLImage facepileLarge;
    @JsonProperty("facepile_single")
    public final GraphQLImage facepileSingle;
    @JsonProperty("facepile_small")
    public final GraphQLImage facepileSmall;
    @JsonProperty("first_section")
    public final GraphQLTimelineSectionsConnection firstSection;
    @JsonProperty("followup_feed_units")
    public final GraphQLFollowUpFeedUnitsConnection followupFeedUnits;
    @JsonProperty("friend_recommendations")
    public final GraphQLPageRecommendationsConnection friendRecommendations;
    @JsonProperty("friends_here_now")
    public final GraphQLFriendsHereNowConnection friendsHereNow;
    @JsonProperty("friends_here_now_social_context")
    public final GraphQLTextWithEntities friendsHereNowSocialContext;
    @JsonProperty("friends_who_like")
    public final GraphQLFriendsWhoLikeConnection friendsWhoLike;
    @JsonProperty("friends_who_visited")
    public final GraphQLFriendsWhoVisitedConnection friendsWhoVisited;
    @JsonProperty("friends_you_may_invite")
    public final GraphQLFriendsYouMayInviteConnection friendsYouMayInvite;
    @JsonProperty("full_name")
    public final String fullName;
    @JsonProperty("has_viewer_saved")
    public final boolean hasViewerSaved;
    @JsonProperty("have_collections")
    public final GraphQLSupportedTimelineCollectionsConnection haveCollections;
    @JsonProperty("hours")
    public final ImmutableList<GraphQLTimeRange> hours;
    @JsonProperty("huge_picture_url")
    public final GraphQLImage hugePictureUrl;
    @JsonProperty("id")
    public final String id;
    @JsonProperty("is_always_open")
    public final boolean isAlwaysOpen;
    @JsonProperty("is_owned")
    public final boolean isOwned;
    /**
     * Both this deprecated boolean and permanentlyClosedStatus are stored and parceled on their
     * own. Nothing here derives one from the other, so they can disagree if the sources disagree.
     */
    @JsonProperty("is_permanently_closed")
    @Deprecated
    public final boolean isPermanentlyClosed;
    @JsonProperty("is_verified")
    public final boolean isVerified;
    @JsonProperty("is_visitable")
    public final boolean isVisitable;
    @JsonProperty("liked_profiles")
    public final GraphQLLikedProfilesConnection likedProfiles;
    @JsonProperty("location")
    public final GraphQLLocation location;
    /**
     * mapZoomLevel is a plain int with no range check here. It defaults to 0 and travels through
     * writeInt and readInt.
     */
    @JsonProperty("map_zoom_level")
    public final int mapZoomLevel;
    @JsonProperty("menu_info")
    public final GraphQLPageMenuInfo menuInfo;
    @JsonProperty("name")
    public final String name;
    @JsonProperty("name_search_tokens")
    public final ImmutableList<String> nameSearchTokens;
    @JsonProperty("nonfriend_recommendations")
    public final GraphQLPageRecommendationsConnection nonfriendRecommendations;
    @JsonProperty("open_table_id")
    @Deprecated
    public final String openTableId;
    /**
     * overallRating is a deprecated double that is parceled with writeDouble. overallStarRating
     * below is a separate GraphQLRating object, and no code here converts between them.
     */
    @JsonProperty("overall_rating")
    @Deprecated
    public final double overallRating;
    @JsonProperty("overall_star_rating")
    public final GraphQLRating overallStarRating;
    @JsonProperty("owned_events")
    public final GraphQLOwnedEventsConnection ownedEvents;
    @JsonProperty("page_info_sections")
    public final ImmutableList<GraphQLPageInfoSection> pageInfoSections;
    @JsonProperty("page_likers")
    public final GraphQLPageLikersConnection pageLikers;
    @JsonProperty("page_payment_options")
    public final ImmutableList<GraphQLPagePaymentOption> pagePaymentOptions;
    @JsonProperty("page_products")
    public final GraphQLPageProductsConnection pageProducts;
    @JsonProperty("page_visits")
    public final GraphQLPageVisitsConnection pageVisits;
    @JsonProperty("people_talking_about")
    public final GraphQLPeopleTalkingAboutConnection peopleTalkingAbout;
    @JsonProperty("permanently_closed_status")
    public final GraphQLPermanentlyClosedStatus permanentlyClosedStatus;
    /**
     * phoneNumber is a single deprecated GraphQLPhoneNumber, while allPhones holds a list of
     * GraphQLPhone. The two are kept and parceled independently.
     */
    @JsonProperty("phone_number")
    @Deprecated
    public final GraphQLPhoneNumber phoneNumber;
    @JsonProperty("photos_taken_here")
    public final GraphQLPhotosTakenHereConnection photosTakenHere;
    @JsonProperty("photos_taken_of")
    public final GraphQLPhotosTakenOfConnection photosTakenOf;
    @JsonProperty("place_type")
    public final GraphQLPlaceType placeType;
    @JsonProperty("posted_item_privacy_scope")
    public final GraphQLPrivacyScope postedItemPrivacyScope;
    @JsonProperty("posted_photos")
    public final GraphQLPostedPhotosConnection postedPhotos;
    @JsonProperty("price_range_description")
    public final String priceRangeDescription;
    @JsonProperty("profile_photo")
    public final GraphQLPhoto profilePhoto;
    @JsonProperty("profile_picture")
    public final GraphQLImage profilePicture;
    @JsonProperty("profile_picture_high_res")
    public final GraphQLImage profilePictureHighRes;
    @JsonProperty("profile_picture_is_silhouette")
    public final boolean profilePictureIsSilhouette;
    @JsonProperty("raters")
    public final GraphQLPageStarRatersConnection raters;
    @JsonProperty("rating_privacy_options")
    public final GraphQLPrivacyOptionsOGRatingConnection ratingPrivacyOptions;
    @JsonProperty("recent_event")
    public final GraphQLEvent recentEvent;
    @JsonProperty("recent_photo")
    public final GraphQLFocusedPhoto recentPhoto;
    @JsonProperty("recent_posters")
    public final GraphQLPageRecentPostersConnection recentPosters;
    @JsonProperty("roles")
    public final GraphQLPageRoleSet roles;
    @JsonProperty("save_collection")
    public final GraphQLSupportedTimelineCollectionsConnection saveCollection;
    @JsonProperty("short_category_names")
    public final ImmutableList<String> shortCategoryNames;
    @JsonProperty("similar_pages")
    public final GraphQLSimilarPagesConnection similarPages;
    @JsonProperty("small_picture_url")
    public final GraphQLImage smallPictureUrl;
    @JsonProperty("social_context_for_non_liking_viewer")
    public final GraphQLTextWithEntities socialContextForNonLikingViewer;
    /**
     * Here, and for urlString and websitesString below, the Java name ends in String but the JSON
     * key (source_url, url, websites) does not. Trace JSON by the key, not the field name.
     */
    @JsonProperty("source_url")
    public final String sourceUrlString;
    @JsonProperty("stories_about")
    public final GraphQLStoriesAboutPageConnection storiesAbout;
    @JsonProperty("stories_at_child_pages")
    public final GraphQLStoriesAtChildPagesConnection storiesAtChildPages;
    @JsonProperty("subscribe_status")
    public final GraphQLSubscribeStatus subscribeStatus;
    @JsonProperty("super_category_type")
    public final GraphQLPageSuperCategoryType superCategoryType;
    @JsonProperty("supported_collections")
    public final GraphQLSupportedTimelineCollectionsConnection supportedCollections;
    @JsonProperty("timeline_nav_app_sections")
    public final GraphQLTimelineNavAppSectionsConnection timelineNavAppSections;
    @JsonProperty("timeline_pinned_unit")
    public final GraphQLStory timelinePinnedUnit;
    @JsonProperty("timeline_sections")
    public final GraphQLTimelineSectionsConnection timelineSections;
    @JsonProperty("url")
    public final String urlString;
    @JsonProperty("viewer_acts_as_profile")
    public final boolean viewerActsAsProfile;
    @JsonProperty("viewer_marked_as_open_or_closed")
    public final GraphQLClaimedAsClosedEnum viewerMarkedAsOpenOrClosed;
    @JsonProperty("viewer_profile_permissions")
    public final ImmutableList<String> viewerProfilePermissions;
    /**
     * viewerRating is a deprecated int, separate from overallRating and overallStarRating. It is
     * parceled with writeInt right after viewerProfilePermissions.
     */
    @JsonProperty("viewer_rating")
    @Deprecated
    public final int viewerRating;
    @JsonProperty("viewer_recommendation")
    public final GraphQLContactRecommendationField viewerRecommendation;
    @JsonProperty("viewer_timeline_collections_containing")
    public final ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsContaining;
    @JsonProperty("viewer_timeline_collections_supported")
    public final ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsSupported;
    @JsonProperty("viewer_timeline_saved_collection")
    public final GraphQLTimelineAppCollection viewerTimelineSavedCollection;
    @JsonProperty("viewer_visits")
    public final GraphQLViewerVisitsConnection viewerVisits;
    @JsonProperty("websites")
    public final ImmutableList<String> websitesString;

    /**
     * Sets every field explicitly, using the same defaults a fresh builder has: null references,
     * false booleans, 0 and 0.0 numbers, and UNSET_OR_UNRECOGNIZED_ENUM_VALUE for the six enums.
     * Java requires each final field to be assigned in each constructor, which is why even type
     * defaults are written out here.
     */
    public GeneratedGraphQLPage() {
        // The six cache fields start empty here, as they do in the other two constructors, so the
        // first getActor or getProfile call always builds its view.
        this.cachedNode = null;
        this.cachedEntity = null;
        this.cachedActor = null;
        this.cachedProfile = null;
        this.cachedPlace = null;
        this.cachedTopic = null;
        this.about = null;
        this.address = null;
        this.adminDisplayPreference = null;
        this.adminInfo = null;
        this.albums = null;
        this.allPhones = null;
        this.attribution = null;
        this.backgroundImageHigh = null;
        this.backgroundImageLow = null;
        this.backgroundImageMedium = null;
        this.bestDescription = null;
        this.bigPictureUrl = null;
        this.businessInfo = null;
        this.canShowNativeMobileFriendInviter = false;
        this.canViewerMessage = false;
        this.canViewerPost = false;
        this.canViewerPostPhotoToTimeline = false;
        this.categories = null;
        this.categoryNames = null;
        // categoryType is the first of the six enum fields given the UNSET marker instead of null.
        // permanentlyClosedStatus, placeType, subscribeStatus, superCategoryType and
        // viewerMarkedAsOpenOrClosed follow the same rule below.
        this.categoryType = GraphQLPageCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.childLocationsWithViewerLocation = null;
        this.childLocationsWithoutViewerLocation = null;
        this.contextualName = null;
        this.coupons = null;
        this.coverPhoto = null;
        this.currentWeather = null;
        this.descriptionAttribution = null;
        this.doesViewerLike = false;
        this.emailAddresses = null;
        this.entityCardActions = null;
        this.eventsOccurringHere = null;
        this.expressedAsPlace = false;
        this.facepileLarge = null;
        this.facepileSingle = null;
        this.facepileSmall = null;
        this.firstSection = null;
        this.followupFeedUnits = null;
        this.friendRecommendations = null;
        this.friendsHereNow = null;
        this.friendsHereNowSocialContext = null;
        this.friendsWhoLike = null;
        this.friendsWhoVisited = null;
        this.friendsYouMayInvite = null;
        this.fullName = null;
        this.hasViewerSaved = false;
        this.haveCollections = null;
        this.hours = null;
        this.hugePictureUrl = null;
        this.id = null;
        this.isAlwaysOpen = false;
        this.isOwned = false;
        this.isPermanentlyClosed = false;
        this.isVerified = false;
        this.isVisitable = false;
        this.likedProfiles = null;
        this.location = null;
        this.mapZoomLevel = 0;
        this.menuInfo = null;
        this.name = null;
        this.nameSearchTokens = null;
        this.nonfriendRecommendations = null;
        this.openTableId = null;
        this.overallRating = 0.0d;
        this.overallStarRating = null;
        this.ownedEvents = null;
        this.pageInfoSections = null;
        this.pageLikers = null;
        this.pagePaymentOptions = null;
        this.pageProducts = null;
        this.pageVisits = null;
        this.peopleTalkingAbout = null;
        this.permanentlyClosedStatus = GraphQLPermanentlyClosedStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.phoneNumber = null;
        this.photosTakenHere = null;
        this.photosTakenOf = null;
        this.placeType = GraphQLPlaceType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.postedItemPrivacyScope = null;
        this.postedPhotos = null;
        this.priceRangeDescription = null;
        this.profilePhoto = null;
        this.profilePicture = null;
        this.profilePictureHighRes = null;
        this.profilePictureIsSilhouette = false;
        this.raters = null;
        this.ratingPrivacyOptions = null;
        this.recentEvent = null;
        this.recentPhoto = null;
        this.recentPosters = null;
        this.roles = null;
        this.saveCollection = null;
        this.shortCategoryNames = null;
        this.similarPages = null;
        this.smallPictureUrl = null;
        this.socialContextForNonLikingViewer = null;
        this.sourceUrlString = null;
        this.storiesAbout = null;
        this.storiesAtChildPages = null;
        this.subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.superCategoryType = GraphQLPageSuperCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.supportedCollections = null;
        this.timelineNavAppSections = null;
        this.timelinePinnedUnit = null;
        this.timelineSections = null;
        this.urlString = null;
        this.viewerActsAsProfile = false;
        this.viewerMarkedAsOpenOrClosed = GraphQLClaimedAsClosedEnum.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.viewerProfilePermissions = null;
        this.viewerRating = 0;
        this.viewerRecommendation = null;
        this.viewerTimelineCollectionsContaining = null;
        this.viewerTimelineCollectionsSupported = null;
        this.viewerTimelineSavedCollection = null;
        this.viewerVisits = null;
        this.websitesString = null;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the child's class name followed by the child's own contents and
        // passes flags down to it. A null child is written as a null marker and reads back as
        // null.
        dest.writeParcelable(this.about, flags);
        dest.writeParcelable(this.address, flags);
        dest.writeParcelable(this.adminDisplayPreference, flags);
        dest.writeParcelable(this.adminInfo, flags);
        dest.writeParcelable(this.albums, flags);
        // writeList writes the element count followed by each element with its type, so the reader
        // only needs a class loader, which readArrayList is given.
        dest.writeList(this.allPhones);
        dest.writeList(this.attribution);
        dest.writeParcelable(this.backgroundImageHigh, flags);
        dest.writeParcelable(this.backgroundImageLow, flags);
        dest.writeParcelable(this.backgroundImageMedium, flags);
        dest.writeParcelable(this.bestDescription, flags);
        dest.writeParcelable(this.bigPictureUrl, flags);
        dest.writeList(this.businessInfo);
        // Each boolean travels as one byte, 1 for true and 0 for false. The reader turns 1 back
        // into true and any other byte into false, so canShowNativeMobileFriendInviter set to true
        // writes 1 and reads back as true.
        dest.writeByte((byte) (this.canShowNativeMobileFriendInviter ? 1 : 0));
        dest.writeByte((byte) (this.canViewerMessage ? 1 : 0));
        dest.writeByte((byte) (this.canViewerPost ? 1 : 0));
        dest.writeByte((byte) (this.canViewerPostPhotoToTimeline ? 1 : 0));
        dest.writeList(this.categories);
        dest.writeList(this.categoryNames);
        // writeSerializable stores the enum constant through Java serialization. The reader gets
        // back an Object and casts it to GraphQLPageCategoryType.
        dest.writeSerializable(this.categoryType);
        dest.writeParcelable(this.childLocationsWithViewerLocation, flags);
        dest.writeParcelable(this.childLocationsWithoutViewerLocation, flags);
        // writeString handles null, and readString returns null for it, so an absent
        // contextualName comes back absent rather than empty.
        dest.writeString(this.contextualName);
        dest.writeParcelable(this.coupons, flags);
        dest.writeParcelable(this.coverPhoto, flags);
        dest.writeParcelable(this.currentWeather, flags);
        dest.writeList(this.descriptionAttribution);
        dest.writeByte((byte) (this.doesViewerLike ? 1 : 0));
        dest.writeList(this.emailAddresses);
        dest.writeList(this.entityCardActions);
        dest.writeParcelable(this.eventsOccurringHere, flags);
        dest.writeByte((byte) (this.expressedAsPlace ? 1 : 0));
        dest.writeParcelable(this.facepileLarge, flags);
        dest.writeParcelable(this.facepileSingle, flags);
        dest.writeParcelable(this.facepileSmall, flags);
        dest.writeParcelable(this.firstSection, flags);
        dest.writeParcelable(this.followupFeedUnits, flags);
        dest.writeParcelable(this.friendRecommendations, flags);
        dest.writeParcelable(this.friendsHereNow, flags);
        dest.writeParcelable(this.friendsHereNowSocialContext, flags);
        dest.writeParcelable(this.friendsWhoLike, flags);
        dest.writeParcelable(this.friendsWhoVisited, flags);
        dest.writeParcelable(this.friendsYouMayInvite, flags);
        dest.writeString(this.fullName);
        dest.writeByte((byte) (this.hasViewerSaved ? 1 : 0));
        dest.writeParcelable(this.haveCollections, flags);
        dest.writeList(this.hours);
        dest.writeParcelable(this.hugePictureUrl, flags);
        dest.writeString(this.id);
        dest.writeByte((byte) (this.isAlwaysOpen ? 1 : 0));
        dest.writeByte((byte) (this.isOwned ? 1 : 0));
        dest.writeByte((byte) (this.isPermanentlyClosed ? 1 : 0));
        dest.writeByte((byte) (this.isVerified ? 1 : 0));
        dest.writeByte((byte) (this.isVisitable ? 1 : 0));
        dest.writeParcelable(this.likedProfiles, flags);
        dest.writeParcelable(this.location, flags);
        // mapZoomLevel is written as a 4-byte int here and read with readInt at the same position.
        // Changing its type means changing both calls together.
        dest.writeInt(this.mapZoomLevel);
        dest.writeParcelable(this.menuInfo, flags);
        dest.writeString(this.name);
        dest.writeList(this.nameSearchTokens);
        dest.writeParcelable(this.nonfriendRecommendations, flags);
        dest.writeString(this.openTableId);
        // overallRating is written as a double and read with readDouble, keeping its full
        // precision.
        dest.writeDouble(this.overallRating);
        dest.writeParcelable(this.overallStarRating, flags);
        dest.writeParcelable(this.ownedEvents, flags);
        dest.writeList(this.pageInfoSections);
        dest.writeParcelable(this.pageLikers, flags);
        dest.writeList(this.pagePaymentOptions);
        dest.writeParcelable(this.pageProducts, flags);
        dest.writeParcelable(this.pageVisits, flags);
        dest.writeParcelable(this.peopleTalkingAbout, flags);
        dest.writeSerializable(this.permanentlyClosedStatus);
        dest.writeParcelable(this.phoneNumber, flags);
        dest.writeParcelable(this.photosTakenHere, flags);
        dest.writeParcelable(this.photosTakenOf, flags);
        dest.writeSerializable(this.placeType);
        dest.writeParcelable(this.postedItemPrivacyScope, flags);
        dest.writeParcelable(this.postedPhotos, flags);
        dest.writeString(this.priceRangeDescription);
        dest.writeParcelable(this.profilePhoto, flags);
        dest.writeParcelable(this.profilePicture, flags);
        dest.writeParcelable(this.profilePictureHighRes, flags);
        dest.writeByte((byte) (this.profilePictureIsSilhouette ? 1 : 0));
        dest.writeParcelable(this.raters, flags);
        dest.writeParcelable(this.ratingPrivacyOptions, flags);
        dest.writeParcelable(this.recentEvent, flags);
        dest.writeParcelable(this.recentPhoto, flags);
        dest.writeParcelable(this.recentPosters, flags);
        dest.writeParcelable(this.roles, flags);
        dest.writeParcelable(this.saveCollection, flags);
        dest.writeList(this.shortCategoryNames);
        dest.writeParcelable(this.similarPages, flags);
        dest.writeParcelable(this.smallPictureUrl, flags);
        dest.writeParcelable(this.socialContextForNonLikingViewer, flags);
        dest.writeString(this.sourceUrlString);
        dest.writeParcelable(this.storiesAbout, flags);
        dest.writeParcelable(this.storiesAtChildPages, flags);
        // subscribeStatus and superCategoryType are written back to back and read in the same
        // order. If only one side were swapped, each value would be cast to the other enum type in
        // the reader, and a non-null value would throw ClassCastException.
        dest.writeSerializable(this.subscribeStatus);
        dest.writeSerializable(this.superCategoryType);
        dest.writeParcelable(this.supportedCollections, flags);
        dest.writeParcelable(this.timelineNavAppSections, flags);
        dest.writeParcelable(this.timelinePinnedUnit, flags);
        dest.writeParcelable(this.timelineSections, flags);
        dest.writeString(this.urlString);
        dest.writeByte((byte) (this.viewerActsAsProfile ? 1 : 0));
        dest.writeSerializable(this.viewerMarkedAsOpenOrClosed);
        dest.writeList(this.viewerProfilePermissions);
        dest.writeInt(this.viewerRating);
        dest.writeParcelable(this.viewerRecommendation, flags);
        dest.writeList(this.viewerTimelineCollectionsContaining);
        dest.writeList(this.viewerTimelineCollectionsSupported);
        dest.writeParcelable(this.viewerTimelineSavedCollection, flags);
        dest.writeParcelable(this.viewerVisits, flags);
        // This is the last write, and the reader also ends with websitesString. A new field added
        // at the end needs matching lines at the end of both methods.
        dest.writeList(this.websitesString);
    }

    /**
     * Rebuilds a page by reading the fields in writeToParcel's order. Each readParcelable and
     * readArrayList is given the class loader of the expected type so the stored class names can
     * be resolved, and each result is cast to the field's type. The six cache fields are set to
     * null first and are filled again only when getActor or getProfile is called.
     */
    protected GeneratedGraphQLPage(Parcel in) {
        this.cachedNode = null;
        this.cachedEntity = null;
        this.cachedActor = null;
        this.cachedProfile = null;
        this.cachedPlace = null;
        this.cachedTopic = null;
        // The cast fails with ClassCastException if the parcel holds a different class at this
        // position, which is what a write/read order mismatch typically produces.
        this.about = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.address = (GraphQLStreetAddress) in.readParcelable(GraphQLStreetAddress.class.getClassLoader());
        this.adminDisplayPreference = (GraphQLPageAdminDisplayPreference) in.readParcelable(GraphQLPageAdminDisplayPreference.class.getClassLoader());
        this.adminInfo = (GraphQLPageAdminInfo) in.readParcelable(GraphQLPageAdminInfo.class.getClassLoader());
        this.albums = (GraphQLAlbumsConnection) in.readParcelable(GraphQLAlbumsConnection.class.getClassLoader());
        // readArrayList returns a mutable ArrayList. It is passed through
        // ImmutableListHelper.toImmutableList so the field keeps its ImmutableList type.
        this.allPhones = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPhone.class.getClassLoader()));
        this.attribution = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLAttributionEntry.class.getClassLoader()));
        this.backgroundImageHigh = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        this.backgroundImageLow = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        this.backgroundImageMedium = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        this.bestDescription = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.bigPictureUrl = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        this.businessInfo = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLBusinessInfo.class.getClassLoader()));
        // The comparison with 1 mirrors the 1/0 byte that writeToParcel writes for each boolean.
        this.canShowNativeMobileFriendInviter = in.readByte() == 1;
        this.canViewerMessage = in.readByte() == 1;
        this.canViewerPost = in.readByte() == 1;
        this.canViewerPostPhotoToTimeline = in.readByte() == 1;
        this.categories = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
        this.categoryNames = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
        // readSerializable gives back the enum constant written at this position. The cast assumes
        // categoryType was the value written third after the four booleans and two string lists.
        this.categoryType = (GraphQLPageCategoryType) in.readSerializable();
        this.childLocationsWithViewerLocation = (GraphQLPageChildLocationsConnection) in.readParcelable(GraphQLPageChildLocationsConnection.class.getClassLoader());
        this.childLocationsWithoutViewerLocation = (GraphQLPageChildLocationsConnection) in.readParcelable(GraphQLPageChildLocationsConnection.class.getClassLoader());
        // readString returns whatever writeString stored, including null.
        this.contextualName = in.readString();
        this.coupons = (GraphQLPageCouponsConnection) in.readParcelable(GraphQLPageCouponsConnection.class.getClassLoader());
        this.coverPhoto = (GraphQLFocusedPhoto) in.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());
        this.currentWeather = (GraphQLCurrentWeather) in.readParcelable(GraphQLCurrentWeather.class.getClassLoader());
        this.descriptionAttribution = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLAttributionEntry.class.getClassLoader()));
        // doesViewerLike is restored from the value it held when writeToParcel ran, not from the
        // value it had at construction.
        this.doesViewerLike = in.readByte() == 1;
        this.emailAddresses = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
        this.entityCardActions = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLEntityCardAction.class.getClassLoader()));
        this.eventsOccurringHere = (GraphQLEventsOccurringHereConnection) in.readParcelable(GraphQLEventsOccurringHereConnection.class.getClassLoader());
        this.expressedAsPlace = in.readByte() == 1;
        this.facepileLarge = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        this.facepileSingle = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        this.facepileSmall = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        this.firstSection = (GraphQLTimelineSectionsConnection) in.readParcelable(GraphQLTimelineSectionsConnection.class.getClassLoader());
        this.followupFeedUnits = (GraphQLFollowUpFeedUnitsConnection) in.readParcelable(GraphQLFollowUpFeedUnitsConnection.class.getClassLoader());
        this.friendRecommendations = (GraphQLPageRecommendationsConnection) in.readParcelable(GraphQLPageRecommendationsConnection.class.getClassLoader());
        this.friendsHereNow = (GraphQLFriendsHereNowConnection) in.readParcelable(GraphQLFriendsHereNowConnection.class.getClassLoader());
        this.friendsHereNowSocialContext = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.friendsWhoLike = (GraphQLFriendsWhoLikeConnection) in.readParcelable(GraphQLFriendsWhoLikeConnection.class.getClassLoader());
        this.friendsWhoVisited = (GraphQLFriendsWhoVisitedConnection) in.readParcelable(GraphQLFriendsWhoVisitedConnection.class.getClassLoader());
        this.friendsYouMayInvite = (GraphQLFriendsYouMayInviteConnection) in.readParcelable(GraphQLFriendsYouMayInviteConnection.class.getClassLoader());
        this.fullName = in.readString();
        this.hasViewerSaved = in.readByte() == 1;
        this.haveCollections = (GraphQLSupportedTimelineCollectionsConnection) in.readParcelable(GraphQLSupportedTimelineCollectionsConnection.class.getClassLoader());
        this.hours = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLTimeRange.class.getClassLoader()));
        this.hugePictureUrl = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        this.id = in.readString();
        this.isAlwaysOpen = in.readByte() == 1;
        this.isOwned = in.readByte() == 1;
        this.isPermanentlyClosed = in.readByte() == 1;
        this.isVerified = in.readByte() == 1;
        this.isVisitable = in.readByte() == 1;
        this.likedProfiles = (GraphQLLikedProfilesConnection) in.readParcelable(GraphQLLikedProfilesConnection.class.getClassLoader());
        this.location = (GraphQLLocation) in.readParcelable(GraphQLLocation.class.getClassLoader());
        // mapZoomLevel is read with readInt to match writeInt. The two calls must stay at the same
        // position between location and menuInfo.
        this.mapZoomLevel = in.readInt();
        this.menuInfo = (GraphQLPageMenuInfo) in.readParcelable(GraphQLPageMenuInfo.class.getClassLoader());
        this.name = in.readString();
        this.nameSearchTokens = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
        this.nonfriendRecommendations = (GraphQLPageRecommendationsConnection) in.readParcelable(GraphQLPageRecommendationsConnection.class.getClassLoader());
        this.openTableId = in.readString();
        this.overallRating = in.readDouble();
        this.overallStarRating = (GraphQLRating) in.readParcelable(GraphQLRating.class.getClassLoader());
        this.ownedEvents = (GraphQLOwnedEventsConnection) in.readParcelable(GraphQLOwnedEventsConnection.class.getClassLoader());
        this.pageInfoSections = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPageInfoSection.class.getClassLoader()));
        this.pageLikers = (GraphQLPageLikersConnection) in.readParcelable(GraphQLPageLikersConnection.class.getClassLoader());
        this.pagePaymentOptions = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLPagePaymentOption.class.getClassLoader()));
        this.pageProducts = (GraphQLPageProductsConnection) in.readParcelable(GraphQLPageProductsConnection.class.getClassLoader());
        this.pageVisits = (GraphQLPageVisitsConnection) in.readParcelable(GraphQLPageVisitsConnection.class.getClassLoader());
        this.peopleTalkingAbout = (GraphQLPeopleTalkingAboutConnection) in.readParcelable(GraphQLPeopleTalkingAboutConnection.class.getClassLoader());
        // permanentlyClosedStatus is read here, well after the isPermanentlyClosed byte, following
        // the same order writeToParcel used.
        this.permanentlyClosedStatus = (GraphQLPermanentlyClosedStatus) in.readSerializable();
        this.phoneNumber = (GraphQLPhoneNumber) in.readParcelable(GraphQLPhoneNumber.class.getClassLoader());
        this.photosTakenHere = (GraphQLPhotosTakenHereConnection) in.readParcelable(GraphQLPhotosTakenHereConnection.class.getClassLoader());
        this.photosTakenOf = (GraphQLPhotosTakenOfConnection) in.readParcelable(GraphQLPhotosTakenOfConnection.class.getClassLoader());
        this.placeType = (GraphQLPlaceType) in.readSerializable();
        this.postedItemPrivacyScope = (GraphQLPrivacyScope) in.readParcelable(GraphQLPrivacyScope.class.getClassLoader());
        this.postedPhotos = (GraphQLPostedPhotosConnection) in.readParcelable(GraphQLPostedPhotosConnection.class.getClassLoader());
        this.priceRangeDescription = in.readString();
        this.profilePhoto = (GraphQLPhoto) in.readParcelable(GraphQLPhoto.class.getClassLoader());
        this.profilePicture = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        this.profilePictureHighRes = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        this.profilePictureIsSilhouette = in.readByte() == 1;
        this.raters = (GraphQLPageStarRatersConnection) in.readParcelable(GraphQLPageStarRatersConnection.class.getClassLoader());
        this.ratingPrivacyOptions = (GraphQLPrivacyOptionsOGRatingConnection) in.readParcelable(GraphQLPrivacyOptionsOGRatingConnection.class.getClassLoader());
        this.recentEvent = (GraphQLEvent) in.readParcelable(GraphQLEvent.class.getClassLoader());
        this.recentPhoto = (GraphQLFocusedPhoto) in.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());
        this.recentPosters = (GraphQLPageRecentPostersConnection) in.readParcelable(GraphQLPageRecentPostersConnection.class.getClassLoader());
        this.roles = (GraphQLPageRoleSet) in.readParcelable(GraphQLPageRoleSet.class.getClassLoader());
        this.saveCollection = (GraphQLSupportedTimelineCollectionsConnection) in.readParcelable(GraphQLSupportedTimelineCollectionsConnection.class.getClassLoader());
        this.shortCategoryNames = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
        this.similarPages = (GraphQLSimilarPagesConnection) in.readParcelable(GraphQLSimilarPagesConnection.class.getClassLoader());
        this.smallPictureUrl = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
        this.socialContextForNonLikingViewer = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.sourceUrlString = in.readString();
        this.storiesAbout = (GraphQLStoriesAboutPageConnection) in.readParcelable(GraphQLStoriesAboutPageConnection.class.getClassLoader());
        this.storiesAtChildPages = (GraphQLStoriesAtChildPagesConnection) in.readParcelable(GraphQLStoriesAtChildPagesConnection.class.getClassLoader());
        // These two enum reads must keep the order subscribeStatus, then superCategoryType, as
        // written, or the casts below will not match.
        this.subscribeStatus = (GraphQLSubscribeStatus) in.readSerializable();
        this.superCategoryType = (GraphQLPageSuperCategoryType) in.readSerializable();
        this.supportedCollections = (GraphQLSupportedTimelineCollectionsConnection) in.readParcelable(GraphQLSupportedTimelineCollectionsConnection.class.getClassLoader());
        this.timelineNavAppSections = (GraphQLTimelineNavAppSectionsConnection) in.readParcelable(GraphQLTimelineNavAppSectionsConnection.class.getClassLoader());
        this.timelinePinnedUnit = (GraphQLStory) in.readParcelable(GraphQLStory.class.getClassLoader());
        this.timelineSections = (GraphQLTimelineSectionsConnection) in.readParcelable(GraphQLTimelineSectionsConnection.class.getClassLoader());
        this.urlString = in.readString();
        this.viewerActsAsProfile = in.readByte() == 1;
        this.viewerMarkedAsOpenOrClosed = (GraphQLClaimedAsClosedEnum) in.readSerializable();
        this.viewerProfilePermissions = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
        this.viewerRating = in.readInt();
        this.viewerRecommendation = (GraphQLContactRecommendationField) in.readParcelable(GraphQLContactRecommendationField.class.getClassLoader());
        this.viewerTimelineCollectionsContaining = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLTimelineAppCollection.class.getClassLoader()));
        this.viewerTimelineCollectionsSupported = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLTimelineAppCollection.class.getClassLoader()));
        this.viewerTimelineSavedCollection = (GraphQLTimelineAppCollection) in.readParcelable(GraphQLTimelineAppCollection.class.getClassLoader());
        this.viewerVisits = (GraphQLViewerVisitsConnection) in.readParcelable(GraphQLViewerVisitsConnection.class.getClassLoader());
        // This is the final read. It pairs with the final writeList in writeToParcel.
        this.websitesString = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
    }

    /**
     * Copies each value from the builder by reference, so lists and child models are shared with
     * the builder and with any page that from was called on. Only the cache fields are reset, so a
     * page built from from(page) never reuses that page's cached actor or profile.
     */
    protected GeneratedGraphQLPage(GeneratedGraphQLPage$Builder builder) {
        this.cachedNode = null;
        this.cachedEntity = null;
        this.cachedActor = null;
        this.cachedProfile = null;
        this.cachedPlace = null;
        this.cachedTopic = null;
        this.about = builder.about;
        this.address = builder.address;
        this.adminDisplayPreference = builder.adminDisplayPreference;
        this.adminInfo = builder.adminInfo;
        this.albums = builder.albums;
        this.allPhones = builder.allPhones;
        this.attribution = builder.attribution;
        this.backgroundImageHigh = builder.backgroundImageHigh;
        this.backgroundImageLow = builder.backgroundImageLow;
        this.backgroundImageMedium = builder.backgroundImageMedium;
        this.bestDescription = builder.bestDescription;
        this.bigPictureUrl = builder.bigPictureUrl;
        this.businessInfo = builder.businessInfo;
        this.canShowNativeMobileFriendInviter = builder.canShowNativeMobileFriendInviter;
        this.canViewerMessage = builder.canViewerMessage;
        this.canViewerPost = builder.canViewerPost;
        this.canViewerPostPhotoToTimeline = builder.canViewerPostPhotoToTimeline;
        this.categories = builder.categories;
        this.categoryNames = builder.categoryNames;
        this.categoryType = builder.categoryType;
        this.childLocationsWithViewerLocation = builder.childLocationsWithViewerLocation;
        this.childLocationsWithoutViewerLocation = builder.childLocationsWithoutViewerLocation;
        this.contextualName = builder.contextualName;
        this.coupons = builder.coupons;
        this.coverPhoto = builder.coverPhoto;
        this.currentWeather = builder.currentWeather;
        this.descriptionAttribution = builder.descriptionAttribution;
        // doesViewerLike is taken from the builder here. The builder holds whatever was last set,
        // or false if it was never set.
        this.doesViewerLike = builder.doesViewerLike;
        this.emailAddresses = builder.emailAddresses;
        this.entityCardActions = builder.entityCardActions;
        this.eventsOccurringHere = builder.eventsOccurringHere;
        this.expressedAsPlace = builder.expressedAsPlace;
        this.facepileLarge = builder.facepileLarge;
        this.facepileSingle = builder.facepileSingle;
        this.facepileSmall = builder.facepileSmall;
        this.firstSection = builder.firstSection;
        this.followupFeedUnits = builder.followupFeedUnits;
        this.friendRecommendations = builder.friendRecommendations;
        this.friendsHereNow = builder.friendsHereNow;
        this.friendsHereNowSocialContext = builder.friendsHereNowSocialContext;
        this.friendsWhoLike = builder.friendsWhoLike;
        this.friendsWhoVisited = builder.friendsWhoVisited;
        this.friendsYouMayInvite = builder.friendsYouMayInvite;
        this.fullName = builder.fullName;
        this.hasViewerSaved = builder.hasViewerSaved;
        this.haveCollections = builder.haveCollections;
        this.hours = builder.hours;
        this.hugePictureUrl = builder.hugePictureUrl;
        this.id = builder.id;
        this.isAlwaysOpen = builder.isAlwaysOpen;
        this.isOwned = builder.isOwned;
        this.isPermanentlyClosed = builder.isPermanentlyClosed;
        this.isVerified = builder.isVerified;
        this.isVisitable = builder.isVisitable;
        this.likedProfiles = builder.likedProfiles;
        this.location = builder.location;
        this.mapZoomLevel = builder.mapZoomLevel;
        this.menuInfo = builder.menuInfo;
        this.name = builder.name;
        this.nameSearchTokens = builder.nameSearchTokens;
        this.nonfriendRecommendations = builder.nonfriendRecommendations;
        this.openTableId = builder.openTableId;
        this.overallRating = builder.overallRating;
        this.overallStarRating = builder.overallStarRating;
        this.ownedEvents = builder.ownedEvents;
        this.pageInfoSections = builder.pageInfoSections;
        this.pageLikers = builder.pageLikers;
        this.pagePaymentOptions = builder.pagePaymentOptions;
        this.pageProducts = builder.pageProducts;
        this.pageVisits = builder.pageVisits;
        this.peopleTalkingAbout = builder.peopleTalkingAbout;
        this.permanentlyClosedStatus = builder.permanentlyClosedStatus;
        this.phoneNumber = builder.phoneNumber;
        this.photosTakenHere = builder.photosTakenHere;
        this.photosTakenOf = builder.photosTakenOf;
        this.placeType = builder.placeType;
        this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
        this.postedPhotos = builder.postedPhotos;
        this.priceRangeDescription = builder.priceRangeDescription;
        this.profilePhoto = builder.profilePhoto;
        this.profilePicture = builder.profilePicture;
        this.profilePictureHighRes = builder.profilePictureHighRes;
        this.profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
        this.raters = builder.raters;
        this.ratingPrivacyOptions = builder.ratingPrivacyOptions;
        this.recentEvent = builder.recentEvent;
        this.recentPhoto = builder.recentPhoto;
        this.recentPosters = builder.recentPosters;
        this.roles = builder.roles;
        this.saveCollection = builder.saveCollection;
        this.shortCategoryNames = builder.shortCategoryNames;
        this.similarPages = builder.similarPages;
        this.smallPictureUrl = builder.smallPictureUrl;
        this.socialContextForNonLikingViewer = builder.socialContextForNonLikingViewer;
        this.sourceUrlString = builder.sourceUrlString;
        this.storiesAbout = builder.storiesAbout;
        this.storiesAtChildPages = builder.storiesAtChildPages;
        this.subscribeStatus = builder.subscribeStatus;
        this.superCategoryType = builder.superCategoryType;
        this.supportedCollections = builder.supportedCollections;
        this.timelineNavAppSections = builder.timelineNavAppSections;
        this.timelinePinnedUnit = builder.timelinePinnedUnit;
        this.timelineSections = builder.timelineSections;
        this.urlString = builder.urlString;
        this.viewerActsAsProfile = builder.viewerActsAsProfile;
        this.viewerMarkedAsOpenOrClosed = builder.viewerMarkedAsOpenOrClosed;
        this.viewerProfilePermissions = builder.viewerProfilePermissions;
        this.viewerRating = builder.viewerRating;
        this.viewerRecommendation = builder.viewerRecommendation;
        this.viewerTimelineCollectionsContaining = builder.viewerTimelineCollectionsContaining;
        this.viewerTimelineCollectionsSupported = builder.viewerTimelineCollectionsSupported;
        this.viewerTimelineSavedCollection = builder.viewerTimelineSavedCollection;
        this.viewerVisits = builder.viewerVisits;
        this.websitesString = builder.websitesString;
    }

    /**
     * Builds the actor view on the first call from fifteen page fields plus a Page object type,
     * stores it in cachedActor, and returns that same instance afterwards. Page fields not listed,
     * such as address or doesViewerLike, are not set on the actor builder. Every field read here
     * is final, so the values the cached actor was built from cannot be reassigned on this page.
     */
    public GraphQLActor getActor() {
        // A null cache means the actor has not been built yet. Once it is stored, later calls
        // return here without creating a new builder.
        if (this.cachedActor != null) {
            return this.cachedActor;
        }
        GraphQLActor$Builder actorBuilder = new GraphQLActor$Builder();
        actorBuilder.setBackgroundImageHigh(this.backgroundImageHigh);
        actorBuilder.setBackgroundImageLow(this.backgroundImageLow);
        actorBuilder.setBackgroundImageMedium(this.backgroundImageMedium);
        actorBuilder.setCanViewerMessage(this.canViewerMessage);
        actorBuilder.setCoverPhoto(this.coverPhoto);
        actorBuilder.setFirstSection(this.firstSection);
        actorBuilder.setId(this.id);
        actorBuilder.setLikedProfiles(this.likedProfiles);
        actorBuilder.setName(this.name);
        actorBuilder.setNameSearchTokens(this.nameSearchTokens);
        actorBuilder.setProfilePhoto(this.profilePhoto);
        actorBuilder.setProfilePicture(this.profilePicture);
        actorBuilder.setSubscribeStatus(this.subscribeStatus);
        actorBuilder.setTimelineSections(this.timelineSections);
        actorBuilder.setUrlString(this.urlString);
        // A new GraphQLObjectType wrapping ObjectType.Page is created here. For a given page
        // instance, only the first call reaches this line.
        actorBuilder.setObjectType(new GraphQLObjectType(GraphQLObjectType.ObjectType.Page));
        // The result is stored before it is returned, so later calls take the early return above.
        this.cachedActor = actorBuilder.build();
        return this.cachedActor;
    }

    /**
     * Follows the same lazy pattern as getActor with a wider set of fields: 29 page fields,
     * including address, category data, ratings and privacy scope, plus the Page object type. It
     * copies doesViewerLike, the one mutable field, at the first call. If that field changes
     * later, the cached profile still carries the old value.
     */
    public GraphQLProfile getProfile() {
        if (this.cachedProfile != null) {
            return this.cachedProfile;
        }
        GraphQLProfile$Builder profileBuilder = new GraphQLProfile$Builder();
        profileBuilder.setAddress(this.address);
        // allPhones, categoryNames, emailAddresses and shortCategoryNames are passed as the same
        // list references the page holds.
        profileBuilder.setAllPhones(this.allPhones);
        profileBuilder.setBestDescription(this.bestDescription);
        profileBuilder.setCanViewerMessage(this.canViewerMessage);
        profileBuilder.setCanViewerPost(this.canViewerPost);
        profileBuilder.setCategoryNames(this.categoryNames);
        profileBuilder.setCategoryType(this.categoryType);
        profileBuilder.setCoverPhoto(this.coverPhoto);
        // doesViewerLike is read once here. Later assignments to the page's field do not update
        // cachedProfile.
        profileBuilder.setDoesViewerLike(this.doesViewerLike);
        profileBuilder.setEmailAddresses(this.emailAddresses);
        profileBuilder.setFacepileLarge(this.facepileLarge);
        profileBuilder.setFacepileSingle(this.facepileSingle);
        profileBuilder.setFacepileSmall(this.facepileSmall);
        profileBuilder.setId(this.id);
        profileBuilder.setIsVerified(this.isVerified);
        profileBuilder.setLocation(this.location);
        profileBuilder.setName(this.name);
        profileBuilder.setOverallStarRating(this.overallStarRating);
        profileBuilder.setPageLikers(this.pageLikers);
        profileBuilder.setPageVisits(this.pageVisits);
        profileBuilder.setPostedItemPrivacyScope(this.postedItemPrivacyScope);
        profileBuilder.setProfilePhoto(this.profilePhoto);
        profileBuilder.setProfilePicture(this.profilePicture);
        profileBuilder.setProfilePictureIsSilhouette(this.profilePictureIsSilhouette);
        profileBuilder.setRatingPrivacyOptions(this.ratingPrivacyOptions);
        profileBuilder.setShortCategoryNames(this.shortCategoryNames);
        profileBuilder.setSubscribeStatus(this.subscribeStatus);
        profileBuilder.setSupportedCollections(this.supportedCollections);
        profileBuilder.setUrlString(this.urlString);
        // The profile gets the same Page object type tag that getActor gives the actor.
        profileBuilder.setObjectType(new GraphQLObjectType(GraphQLObjectType.ObjectType.Page));
        // The profile is stored before it is returned, so every later call returns this instance
        // through the early return above.
        this.cachedProfile = profileBuilder.build();
        return this.cachedProfile;
    }
}
