/*
 * Collects the values for a GraphQLCatchallNode in package-private fields that the node's builder
 * constructor reads directly, and build() hands the builder to that constructor. A new builder
 * starts with null references and false flags, with the unset enum value for friendship and
 * subscribe status and UNKNOWN for the group join state. Further constructors seed the builder
 * from a GraphQLActor, an existing node, a GraphQLPage, a GraphQLPlace, a GraphQLProfile or a
 * GraphQLUser. Each of them copies only the fields it names and leaves the rest at their defaults.
 * A few fluent setters return the builder so calls can be chained before build().
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLGender;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class GraphQLCatchallNode$Builder {
    ImmutableList<String> viewerProfilePermissions;
    GraphQLFeaturedFriendsConnection featuredFriends;
    GraphQLGroupMembersConnection groupMembers;
    boolean canViewerMessage = false;
    boolean canViewerSendGift = false;
    ImmutableList<String> categoryNames = null;
    List<String> shortCategoryNames = null;
    boolean doesViewerLike = false;
    /**
     * Defaults to the unset enum value rather than null, so a node built without a status still
     * has a subscribe status whose name() writeToParcel can write.
     */
    GraphQLSubscribeStatus subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    /**
     * Same reason as subscribeStatus: writeToParcel calls name() on the friendship status taken
     * from the holder, which starts from this value.
     */
    GraphQLFriendshipStatus friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    boolean isViewerNotifiedAbout = false;
    GraphQLStreetAddress address = null;
    String id = null;
    GraphQLLocation location = null;
    GraphQLDate birthdate = null;
    GraphQLMutualFriendsConnection mutualFriends = null;
    String name = null;
    GraphQLObjectType objectType = null;
    GraphQLPageLikersConnection pageLikers = null;
    GraphQLPageVisitsConnection pageVisits = null;
    GraphQLPhoneNumber phoneNumber = null;
    boolean profilePictureIsSilhouette = false;
    GraphQLTimelineSectionsConnection timelineSections = null;
    GraphQLFocusedPhoto coverPhoto = null;
    GraphQLImage profilePicture = null;
    GraphQLPage page = null;
    /**
     * Fields without an initializer still start as null or false through Java's field defaults,
     * just like the ones explicitly set to null or false.
     */
    GraphQLTimelineAppSectionsConnection timelineCollectionAppSections;
    String urlString = null;
    List<GraphQLPhone> allPhones = null;
    List<GraphQLBylineFragment> bylines = null;
    /**
     * Defaults to UNKNOWN, not null, because the node's writeToParcel calls viewerJoinState.name()
     * directly.
     */
    GraphQLGroupJoinStatus viewerJoinState = GraphQLGroupJoinStatus.UNKNOWN;
    ImmutableList<String> nameSearchTokens = null;
    GraphQLPhoto profilePhoto;
    String birthday;
    GraphQLName structuredName;
    GraphQLImage backgroundImageLow;
    GraphQLImage backgroundImageMedium;
    GraphQLImage backgroundImageHigh;
    GraphQLFriendListsConnection friendLists;

    ImmutableList<GraphQLTimeRange> hours;
    String priceRangeDescription;
    GraphQLTimelineContextListItemsConnection timelineContextItems;
    GraphQLPeopleTalkingAboutConnection peopleTalkingAbout;
    GraphQLImage facepileLarge;
    GraphQLImage facepileSmall;
    GraphQLImage facepileSingle;
    GraphQLTimelineSectionsConnection firstSection;
    GraphQLTimelineNavAppSectionsConnection timelineNavAppSections;
    GraphQLTimelineMomentsConnection timelineMoments;
    GraphQLGender gender;
    String alternateName;
    boolean isVerified;
    GraphQLFeaturedAboutProfilesConnection featuredAboutProfiles;
    GraphQLLikedProfilesConnection likedProfiles;
    GraphQLSubscriptionsConnection subscriptions;
    GraphQLSubscribersConnection subscribers;
    GraphQLFocusedPhoto recentPhoto;
    boolean canViewerPost;
    boolean canViewerPoke;
    boolean canViewerPostPhotoToTimeline;
    GraphQLPrivacyScope postedItemPrivacyScope;
    boolean viewerActsAsProfile;
    GraphQLTextWithEntities about;
    GraphQLPageSuperCategoryType superCategoryType;
    List<String> emailAddresses;
    GraphQLPageAdminInfo adminInfo;
    boolean isOwned;
    boolean expressedAsPlace;

    /**
     * Each call makes a new node from the current values. The node shares references to the same
     * lists and objects, so the builder may be changed and built again without altering earlier
     * nodes' fields.
     */
    public GraphQLCatchallNode build() {
        return new GraphQLCatchallNode(this);
    }

    public GraphQLCatchallNode$Builder() {
    }

    /**
     * Copies the actor's identity, picture, cover, timeline, name and background fields. Flags
     * such as doesViewerLike and isViewerNotifiedAbout, and page fields such as categoryNames and
     * location, keep their defaults.
     */
    public GraphQLCatchallNode$Builder(GraphQLActor actor) {
        this.canViewerMessage = actor.canViewerMessage;
        this.canViewerSendGift = actor.canViewerSendGift;
        this.friendshipStatus = actor.friendshipStatus;
        this.subscribeStatus = actor.subscribeStatus;
        this.id = actor.id;
        this.mutualFriends = actor.mutualFriends;
        this.name = actor.name;
        this.objectType = actor.objectType;
        this.profilePicture = actor.profilePicture;
        this.coverPhoto = actor.coverPhoto;
        this.timelineSections = actor.timelineSections;
        this.urlString = actor.urlString;
        this.timelineCollectionAppSections = actor.timelineCollectionAppSections;
        this.nameSearchTokens = actor.nameSearchTokens;
        this.profilePhoto = actor.profilePhoto;
        this.birthday = actor.birthday;
        this.structuredName = actor.structuredName;
        this.backgroundImageLow = actor.backgroundImageLow;
        this.backgroundImageMedium = actor.backgroundImageMedium;
        this.backgroundImageHigh = actor.backgroundImageHigh;
        this.friendLists = actor.friendLists;
        this.nameSearchTokens = actor.nameSearchTokens;
    }

    /**
     * Copies every builder field from an existing node so that a changed copy can be built.
     * doesViewerLike and timelineContextItems are read through the node's getters, which return
     * the holder's current values; the other fields are read straight from the node's fields.
     */
    public GraphQLCatchallNode$Builder(GraphQLCatchallNode node) {
        this.address = node.address;
        this.canViewerMessage = node.canViewerMessage;
        this.canViewerSendGift = node.canViewerSendGift;
        this.categoryNames = node.categoryNames;
        this.shortCategoryNames = node.shortCategoryNames;
        this.doesViewerLike = node.getDoesViewerLike();
        this.friendshipStatus = node.friendshipStatus;
        this.hours = node.hours;
        this.subscribeStatus = node.subscribeStatus;
        this.isViewerNotifiedAbout = node.isViewerNotifiedAbout;
        this.id = node.id;
        this.location = node.location;
        this.mutualFriends = node.mutualFriends;
        this.name = node.name;
        this.objectType = node.objectType;
        this.pageLikers = node.pageLikers;
        this.pageVisits = node.pageVisits;
        this.phoneNumber = node.phoneNumber;
        this.priceRangeDescription = node.priceRangeDescription;
        this.profilePictureIsSilhouette = node.profilePictureIsSilhouette;
        this.profilePicture = node.profilePicture;
        this.coverPhoto = node.coverPhoto;
        this.page = node.page;
        this.timelineSections = node.timelineSections;
        this.urlString = node.urlString;
        this.allPhones = node.allPhones;
        this.bylines = node.bylines;
        this.viewerJoinState = node.viewerJoinState;
        this.timelineCollectionAppSections = node.timelineCollectionAppSections;
        this.timelineContextItems = node.getTimelineContextItems();
        this.nameSearchTokens = node.nameSearchTokens;
        this.peopleTalkingAbout = node.peopleTalkingAbout;
        this.facepileLarge = node.facepileLarge;
        this.facepileSmall = node.facepileSmall;
        this.facepileSingle = node.facepileSingle;
        this.firstSection = node.firstSection;
        this.timelineNavAppSections = node.timelineNavAppSections;
        this.timelineMoments = node.timelineMoments;
        this.profilePhoto = node.profilePhoto;
        this.birthday = node.birthday;
        this.gender = node.gender;
        this.structuredName = node.structuredName;
        this.alternateName = node.alternateName;
        this.isVerified = node.isVerified;
        this.featuredAboutProfiles = node.featuredAboutProfiles;
        this.likedProfiles = node.likedProfiles;
        this.subscriptions = node.subscriptions;
        this.subscribers = node.subscribers;
        this.recentPhoto = node.recentPhoto;
        this.backgroundImageLow = node.backgroundImageLow;
        this.backgroundImageMedium = node.backgroundImageMedium;
        this.backgroundImageHigh = node.backgroundImageHigh;
        this.friendLists = node.friendLists;
        this.canViewerPost = node.canViewerPost;
        this.canViewerPoke = node.canViewerPoke;
        this.isViewerNotifiedAbout = node.isViewerNotifiedAbout;
        this.canViewerPostPhotoToTimeline = node.canViewerPostPhotoToTimeline;
        this.postedItemPrivacyScope = node.postedItemPrivacyScope;
        this.viewerActsAsProfile = node.viewerActsAsProfile;
        this.about = node.about;
        this.superCategoryType = node.superCategoryType;
        this.emailAddresses = node.emailAddresses;
        this.viewerJoinState = node.viewerJoinState;
        this.nameSearchTokens = node.nameSearchTokens;
        this.adminInfo = node.adminInfo;
        this.isOwned = node.isOwned;
        this.expressedAsPlace = node.expressedAsPlace;
        this.birthdate = node.birthdate;
        this.featuredFriends = node.featuredFriends;
        this.groupMembers = node.groupMembers;
        this.viewerProfilePermissions = node.viewerProfilePermissions;
    }

    /**
     * Copies the page's contact, category, hours and picture fields. Friendship status,
     * isViewerNotifiedAbout and the timeline fields stay at their defaults, while subscribeStatus
     * and doesViewerLike come from the page.
     */
    public GraphQLCatchallNode$Builder(GraphQLPage node) {
        this.address = node.address;
        this.canViewerMessage = node.canViewerMessage;
        this.categoryNames = node.categoryNames;
        this.shortCategoryNames = node.shortCategoryNames;
        this.doesViewerLike = node.doesViewerLike;
        this.hours = node.hours;
        this.subscribeStatus = node.subscribeStatus;
        this.id = node.id;
        this.location = node.location;
        this.name = node.name;
        this.pageLikers = node.pageLikers;
        this.pageVisits = node.pageVisits;
        this.phoneNumber = node.phoneNumber;
        this.priceRangeDescription = node.priceRangeDescription;
        this.profilePicture = node.profilePicture;
        this.coverPhoto = node.coverPhoto;
        this.urlString = node.urlString;
        this.allPhones = node.allPhones;
        this.nameSearchTokens = node.nameSearchTokens;
        this.peopleTalkingAbout = node.peopleTalkingAbout;
        this.facepileLarge = node.facepileLarge;
        this.facepileSmall = node.facepileSmall;
        this.facepileSingle = node.facepileSingle;
        this.profilePhoto = node.profilePhoto;
        this.isVerified = node.isVerified;
        this.likedProfiles = node.likedProfiles;
        this.recentPhoto = node.recentPhoto;
        this.backgroundImageLow = node.backgroundImageLow;
        this.backgroundImageMedium = node.backgroundImageMedium;
        this.backgroundImageHigh = node.backgroundImageHigh;
        this.canViewerPost = node.canViewerPost;
        this.viewerActsAsProfile = node.viewerActsAsProfile;
        this.about = node.about;
        this.superCategoryType = node.superCategoryType;
        this.emailAddresses = node.emailAddresses;
        this.nameSearchTokens = node.nameSearchTokens;
        this.adminInfo = node.adminInfo;
        // Sets the type to Page no matter what the source holds, so a node built from a page
        // always reports that type.
        this.objectType = new GraphQLObjectType(GraphQLObjectType.ObjectType.Page);
        this.isOwned = node.isOwned;
        this.expressedAsPlace = node.expressedAsPlace;
    }

    /**
     * Copies only the place's identity, location, category, picture, type and ownership fields;
     * every viewer flag and status keeps its default.
     */
    public GraphQLCatchallNode$Builder(GraphQLPlace node) {
        this.categoryNames = node.categoryNames;
        this.id = node.id;
        this.location = node.location;
        this.name = node.name;
        this.objectType = node.objectType;
        this.profilePicture = node.profilePicture;
        this.urlString = node.urlString;
        this.superCategoryType = node.superCategoryType;
        this.isOwned = node.isOwned;
        // Set to true regardless of the source, so every node built through this constructor
        // reports that it is expressed as a place.
        this.expressedAsPlace = true;
    }

    /**
     * Copies the profile's viewer flags, statuses, picture and name fields. subscribeStatus, the
     * timeline connections and location keep their defaults.
     */
    public GraphQLCatchallNode$Builder(GraphQLProfile node) {
        this.canViewerMessage = node.canViewerMessage;
        this.canViewerSendGift = node.canViewerSendGift;
        this.categoryNames = node.categoryNames;
        this.shortCategoryNames = node.shortCategoryNames;
        this.doesViewerLike = node.doesViewerLike;
        this.friendshipStatus = node.friendshipStatus;
        this.isViewerNotifiedAbout = node.isViewerNotifiedAbout;
        this.id = node.id;
        this.mutualFriends = node.mutualFriends;
        this.name = node.name;
        this.objectType = node.objectType;
        this.pageLikers = node.pageLikers;
        this.profilePictureIsSilhouette = node.profilePictureIsSilhouette;
        this.profilePicture = node.profilePicture;
        this.coverPhoto = node.coverPhoto;
        this.page = node.page;
        this.urlString = node.urlString;
        this.allPhones = node.allPhones;
        // The profile holds a different type for its join state, so it is matched by text: the
        // value's toString() is passed to GraphQLGroupJoinStatus.fromString.
        this.viewerJoinState = GraphQLGroupJoinStatus.fromString(node.viewerJoinState.toString());
        this.facepileLarge = node.facepileLarge;
        this.facepileSmall = node.facepileSmall;
        this.facepileSingle = node.facepileSingle;
        this.profilePhoto = node.profilePhoto;
        this.structuredName = node.structuredName;
        this.alternateName = node.alternateName;
        this.isVerified = node.isVerified;
        this.canViewerPost = node.canViewerPost;
        this.canViewerPoke = node.canViewerPoke;
        this.isViewerNotifiedAbout = node.isViewerNotifiedAbout;
        this.emailAddresses = node.emailAddresses;
        this.viewerJoinState = GraphQLGroupJoinStatus.fromString(node.viewerJoinState.toString());
    }

    /**
     * Copies the user's personal, timeline, subscription and background fields. Page fields such
     * as categoryNames, hours and location stay at their defaults, and objectType is set at the
     * end instead of being copied.
     */
    public GraphQLCatchallNode$Builder(GraphQLUser node) {
        this.address = node.address;
        this.canViewerMessage = node.canViewerMessage;
        this.canViewerSendGift = node.canViewerSendGift;
        this.friendshipStatus = node.friendshipStatus;
        this.subscribeStatus = node.subscribeStatus;
        this.isViewerNotifiedAbout = node.isViewerNotifiedAbout;
        this.id = node.id;
        this.mutualFriends = node.mutualFriends;
        this.name = node.name;
        this.profilePictureIsSilhouette = node.profilePictureIsSilhouette;
        this.profilePicture = node.profilePicture;
        this.coverPhoto = node.coverPhoto;
        this.timelineSections = node.timelineSections;
        this.urlString = node.urlString;
        this.allPhones = node.allPhones;
        this.bylines = node.bylines;
        this.timelineCollectionAppSections = node.timelineCollectionAppSections;
        this.nameSearchTokens = node.nameSearchTokens;
        this.facepileLarge = node.facepileLarge;
        this.facepileSmall = node.facepileSmall;
        this.facepileSingle = node.facepileSingle;
        this.timelineMoments = node.timelineMoments;
        this.profilePhoto = node.profilePhoto;
        this.birthday = node.birthday;
        this.structuredName = node.structuredName;
        this.alternateName = node.alternateName;
        this.isVerified = node.isVerified;
        this.featuredAboutProfiles = node.featuredAboutProfiles;
        this.likedProfiles = node.likedProfiles;
        this.subscriptions = node.subscriptions;
        this.subscribers = node.subscribers;
        this.recentPhoto = node.recentPhoto;
        this.backgroundImageLow = node.backgroundImageLow;
        this.backgroundImageMedium = node.backgroundImageMedium;
        this.backgroundImageHigh = node.backgroundImageHigh;
        this.friendLists = node.friendLists;
        this.canViewerPost = node.canViewerPost;
        this.canViewerPoke = node.canViewerPoke;
        this.emailAddresses = node.emailAddresses;
        this.nameSearchTokens = node.nameSearchTokens;
        this.postedItemPrivacyScope = node.postedItemPrivacyScope;
        // Sets the type to User regardless of the source, in the same way the page constructor
        // sets Page.
        this.objectType = new GraphQLObjectType(GraphQLObjectType.ObjectType.User);
    }

    /**
     * Each setter replaces one value and returns this builder so that calls can be chained, as in
     * new GraphQLCatchallNode$Builder().setId(id).setName(name).build().
     */
    public GraphQLCatchallNode$Builder setCanViewerMessage(boolean canViewerMessage) {
        this.canViewerMessage = canViewerMessage;
        return this;
    }

    public GraphQLCatchallNode$Builder setCanViewerSendGift(boolean canViewerSendGift) {
        this.canViewerSendGift = canViewerSendGift;
        return this;
    }

    /**
     * The value set here becomes the node's final friendshipStatus and the starting value of its
     * timeline holder.
     */
    public GraphQLCatchallNode$Builder setFriendshipStatus(GraphQLFriendshipStatus friendshipStatus) {
        this.friendshipStatus = friendshipStatus;
        return this;
    }

    public GraphQLCatchallNode$Builder setSubscribeStatus(GraphQLSubscribeStatus subscribeStatus) {
        this.subscribeStatus = subscribeStatus;
        return this;
    }

    public GraphQLCatchallNode$Builder setId(String id) {
        this.id = id;
        return this;
    }

    public GraphQLCatchallNode$Builder setLocation(GraphQLLocation location) {
        this.location = location;
        return this;
    }

    public GraphQLCatchallNode$Builder setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Replaces whatever type a copy constructor set, including the fixed Page or User type.
     */
    public GraphQLCatchallNode$Builder setObjectType(GraphQLObjectType objectType) {
        this.objectType = objectType;
        return this;
    }

    public GraphQLCatchallNode$Builder setProfilePicture(GraphQLImage profilePicture) {
        this.profilePicture = profilePicture;
        return this;
    }

    public GraphQLCatchallNode$Builder setCoverPhoto(GraphQLFocusedPhoto coverPhoto) {
        this.coverPhoto = coverPhoto;
        return this;
    }

    public GraphQLCatchallNode$Builder setUrlString(String urlString) {
        this.urlString = urlString;
        return this;
    }
}
