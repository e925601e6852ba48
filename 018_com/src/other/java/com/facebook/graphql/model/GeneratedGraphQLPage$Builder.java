/*
 * Collects the values for a GraphQLPage in mutable public fields and turns them into a page
 * object. from copies an existing page's getter results into a fresh GraphQLPage$Builder. Callers
 * then change values through the chaining setters or by writing the fields directly. build passes
 * the whole builder to the GraphQLPage constructor and runs postprocess when the result supports
 * it. The class works only as the base of GraphQLPage$Builder: its constructor rejects any other
 * runtime type, which is what lets each setter and build cast this to that subtype without
 * failing.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLClaimedAsClosedEnum;
import com.facebook.graphql.enums.GraphQLPageCategoryType;
import com.facebook.graphql.enums.GraphQLPagePaymentOption;
import com.facebook.graphql.enums.GraphQLPageSuperCategoryType;
import com.facebook.graphql.enums.GraphQLPermanentlyClosedStatus;
import com.facebook.graphql.enums.GraphQLPlaceType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Every field is public, so callers can read or assign any of them directly. The setters below
 * cover only some fields. The rest get their values through from or through direct assignment, for
 * example contact, string, video and the pageRecommendationsConnection fields.
 */
public class GeneratedGraphQLPage$Builder {
    @Nullable
    public GraphQLContact contact;
    @Nullable
    public GraphQLEntityCardContextItemsConnection entityCardContextItemsConnection;
    @Nullable
    public GraphQLEntityCardContextItemsConnection entityCardContextItemsConnection2;
    @Nullable
    public String string;
    @Nullable
    public GraphQLPageCouponsConnection pageCouponsConnection;
    @Nullable
    public GraphQLFocusedPhoto focusedPhoto;
    @Nullable
    public GraphQLCurrentWeather currentWeather;
    @Nullable
    public ImmutableList<GraphQLAttributionEntry> attributionEntries2;
    /**
     * Primitive booleans start as false, so a page built without touching flag8 gets false, the
     * same as if false had been set on purpose. No separate "unset" state exists for these fields.
     */
    public boolean flag8;
    @Nullable
    public ImmutableList<String> stringList3;
    @Nullable
    public ImmutableList<GraphQLEntityCardAction> entityCardActions;
    @Nullable
    public GraphQLEntityCardContextItemsConnection entityCardContextItemsConnection3;
    @Nullable
    public GraphQLImage image5;
    @Nullable
    public GraphQLTextWithEntities textWithEntities3;
    @Nullable
    public GraphQLEventsOccurringHereConnection eventsOccurringHereConnection;
    public boolean flag9;
    @Nullable
    public GraphQLImage image6;
    @Nullable
    public GraphQLImage image7;
    @Nullable
    public GraphQLImage image8;
    @Nullable
    public GraphQLVideo video;
    @Nullable
    public GraphQLTimelineSectionsConnection timelineSectionsConnection;
    @Nullable
    public GraphQLPageRecommendationsConnection pageRecommendationsConnection;
    @Nullable
    public GraphQLFollowUpFeedUnitsConnection followUpFeedUnitsConnection;
    @Nullable
    public GraphQLPageRecommendationsConnection pageRecommendationsConnection2;
    @Nullable
    public GraphQLPageRecommendationsConnection pageRecommendationsConnection3;
    @Nullable
    public GraphQLFriendsHereNowConnection friendsHereNowConnection;
    @Nullable
    public GraphQLTextWithEntities textWithEntities;
    @Nullable
    public String string4;
    @Nullable
    public ImmutableList<String> stringList4;
    @Nullable
    public String string5;
    @Nullable
    public GraphQLPageRecommendationsConnection pageRecommendationsConnection5;
    @Nullable
    public GraphQLPageRecommendationsConnection pageRecommendationsConnection6;
    @Nullable
    public GraphQLStoryAttachment storyAttachment;
    @Nullable
    public String string6;
    /**
     * Starts at 0.0 unless from copies a value or code assigns one, so 0.0 can mean either "never
     * set" or a real zero.
     */
    public double doubleValue;
    @Nullable
    public GraphQLRating rating;
    @Nullable
    public GraphQLOwnedEventsConnection ownedEventsConnection;
    @Nullable
    public ImmutableList<GraphQLPageInfoSection> pageInfoSections;
    @Nullable
    public GraphQLPageLikersConnection pageLikersConnection;
    @Nullable
    public ImmutableList<GraphQLPagePaymentOption> pagePaymentOptions;
    @Nullable
    public GraphQLPageVisitsConnection pageVisitsConnection;
    @Nullable
    public GraphQLPeopleTalkingAboutConnection peopleTalkingAboutConnection;
    @Nullable
    public GraphQLPhoneNumber phoneNumber;
    @Nullable
    public GraphQLPhotosTakenHereConnection photosTakenHereConnection;
    @Nullable
    public GraphQLPhotosTakenOfConnection photosTakenOfConnection;
    @Nullable
    public GraphQLPrivacyScope privacyScope;
    @Nullable
    public GraphQLPostedPhotosConnection postedPhotosConnection;
    @Nullable
    public GraphQLImage image10;
    @Nullable
    public String string7;
    @Nullable
    public GraphQLPrivacyOption privacyOption;
    @Nullable
    public GraphQLImage image11;
    @Nullable
    public GraphQLTextWithEntities textWithEntities4;
    @Nullable
    public GraphQLPageRecommendationsConnection pageRecommendationsConnection4;
    @Nullable
    public GraphQLFriendsWhoLikeConnection friendsWhoLikeConnection;
    @Nullable
    public GraphQLFriendsWhoVisitedConnection friendsWhoVisitedConnection;
    @Nullable
    public GraphQLFriendsYouMayInviteConnection friendsYouMayInviteConnection;
    @Nullable
    public String string2;
    @Nullable
    public GraphQLFocusedPhoto focusedPhoto2;
    /**
     * flag10 and flag11 have no setters in this class; they change only through from or direct
     * field writes.
     */
    public boolean flag10;
    public boolean flag11;
    @Nullable
    public ImmutableList<GraphQLTimeRange> timeRanges;
    @Nullable
    public GraphQLImage image9;
    @Nullable
    public String string3;
    @Nullable
    public GraphQLInlineActivitiesConnection inlineActivitiesConnection;
    /**
     * flag12 through flag18 default to false. Only flag12, flag15 and flag16 have setters here;
     * the others must be written through the public fields.
     */
    public boolean flag12;
    public boolean flag13;
    public boolean flag14;
    public boolean flag15;
    public boolean flag16;
    public boolean flag17;
    public boolean flag18;
    @Nullable
    public GraphQLLikedProfilesConnection likedProfilesConnection;
    @Nullable
    public GraphQLLocation location;
    @Nullable
    public GraphQLTextWithEntities textWithEntities5;
    /**
     * Defaults to 0 like any int field, so a builder that never sets it gives the page a 0 that
     * cannot be told apart from an explicit 0.
     */
    public int intValue;
    @Nullable
    public GraphQLPageMenuInfo pageMenuInfo;
    @Nullable
    public GraphQLOpenGraphObject openGraphObject;
    @Nullable
    public GraphQLStreetAddress streetAddress;
    @Nullable
    public GraphQLPageRecommendationsConnection pageRecommendationsConnection8;
    @Nullable
    public GraphQLStory story;
    @Nullable
    public GraphQLTimelineSectionsConnection timelineSectionsConnection2;
    @Nullable
    public GraphQLTimelineStoriesConnection timelineStoriesConnection;
    @Nullable
    public GraphQLImage image18;
    @Nullable
    public GraphQLPageRecommendationsConnection pageRecommendationsConnection9;
    @Nullable
    public GraphQLVideosConnection videosConnection;
    @Nullable
    public String string10;
    @Nullable
    public String string11;
    @Nullable
    public GraphQLPageVideoCollection pageVideoCollection;
    public boolean flag22;
    @Nullable
    public ImmutableList<String> stringList7;
    /**
     * Also defaults to 0. It is copied by from and has no setter in this class.
     */
    public int intValue2;
    @Nullable
    public GraphQLContactRecommendationField contactRecommendationField;
    @Nullable
    public ImmutableList<GraphQLTimelineAppCollection> timelineAppCollections;
    @Nullable
    public ImmutableList<GraphQLTimelineAppCollection> timelineAppCollections2;
    @Nullable
    public GraphQLTimelineAppCollection timelineAppCollection2;
    @Nullable
    public GraphQLViewerVisitsConnection viewerVisitsConnection;
    @Nullable
    public ImmutableList<String> stringList8;
    @Nullable
    public GraphQLImage image12;
    @Nullable
    public GraphQLImage image13;
    @Nullable
    public GraphQLImage image14;
    @Nullable
    public GraphQLPhoto photo;
    @Nullable
    public GraphQLImage image15;
    @Nullable
    public GraphQLImage image16;
    /**
     * Defaults to false; only from or a direct write changes it.
     */
    public boolean flag19;
    @Nullable
    public GraphQLPageStarRatersConnection pageStarRatersConnection;
    @Nullable
    public GraphQLPrivacyOptionsOGRatingConnection privacyOptionsOGRatingConnection;
    @Nullable
    public GraphQLEvent event;
    @Nullable
    public GraphQLFocusedPhoto focusedPhoto3;
    @Nullable
    public GraphQLPageRecentPostersConnection pageRecentPostersConnection;
    @Nullable
    public GraphQLPageRecommendationsConnection pageRecommendationsConnection7;
    @Nullable
    public ImmutableList<GraphQLRedirectionInfo> redirectionInfos;
    @Nullable
    public String string8;
    @Nullable
    public GraphQLPageRoleSet pageRoleSet;
    @Nullable
    public GraphQLTimelineAppCollection timelineAppCollection;
    @Nullable
    public ImmutableList<String> stringList5;
    /**
     * flag20 and flag21 default to false and have no setters here.
     */
    public boolean flag20;
    public boolean flag21;
    @Nullable
    public GraphQLSimilarPagesConnection similarPagesConnection;
    @Nullable
    public GraphQLImage image17;
    @Nullable
    public GraphQLTextWithEntities textWithEntities6;
    @Nullable
    public String string9;
    @Nullable
    public ImmutableList<String> stringList6;
    @Nullable
    public GraphQLStoriesAtChildPagesConnection storiesAtChildPagesConnection;
    @Nullable
    public GraphQLPageAdminDisplayPreference pageAdminDisplayPreference;
    @Nullable
    public GraphQLPageAdminInfo pageAdminInfo;
    @Nullable
    public GraphQLAlbumsConnection albumsConnection;
    @Nullable
    public ImmutableList<GraphQLPhone> phones;
    @Nullable
    public ImmutableList<GraphQLAttributionEntry> attributionEntries;
    @Nullable
    public GraphQLImage image;
    @Nullable
    public GraphQLImage image2;
    @Nullable
    public GraphQLImage image3;
    @Nullable
    public GraphQLTextWithEntities textWithEntities2;
    @Nullable
    public GraphQLImage image4;
    @Nullable
    public ImmutableList<GraphQLBusinessInfo> businessInfos;
    /**
     * flag through flag7 start as false. Of these, only flag4, flag5 and flag6 have setters in
     * this class.
     */
    public boolean flag;
    public boolean flag2;
    public boolean flag3;
    public boolean flag4;
    public boolean flag5;
    public boolean flag6;
    public boolean flag7;
    @Nullable
    public ImmutableList<String> stringList;
    @Nullable
    public ImmutableList<String> stringList2;
    @Nullable
    public GraphQLPageChildLocationsConnection pageChildLocationsConnection;
    @Nullable
    public GraphQLPageChildLocationsConnection pageChildLocationsConnection2;
    /**
     * Holds a GraphQLPage inside the builder for a GraphQLPage. from fills it with whatever
     * page.getPage() returns, and nothing here follows or checks that nested object.
     */
    @Nullable
    public GraphQLPage page;
    /**
     * Each enum field starts at UNSET_OR_UNRECOGNIZED_ENUM_VALUE rather than null. A fresh builder
     * therefore hands the page a non-null marker value for every enum it never touches.
     */
    public GraphQLPageCategoryType pageCategoryType = GraphQLPageCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    public GraphQLPermanentlyClosedStatus permanentlyClosedStatus = GraphQLPermanentlyClosedStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    public GraphQLPlaceType placeType = GraphQLPlaceType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    public GraphQLSubscribeStatus subscribeStatus = GraphQLSubscribeStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    public GraphQLPageSuperCategoryType pageSuperCategoryType = GraphQLPageSuperCategoryType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    /**
     * claimedAsClosed has no setter in this class, so outside from it changes only by direct
     * assignment.
     */
    public GraphQLClaimedAsClosedEnum claimedAsClosed = GraphQLClaimedAsClosedEnum.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    /**
     * savedState follows the same rule: it defaults to the marker value and has no setter here.
     */
    public GraphQLSavedState savedState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

    /**
     * The superclass constructor runs with the final runtime type already fixed, so the instanceof
     * test looks at the real object. new GraphQLPage$Builder() passes, while a direct new
     * GeneratedGraphQLPage$Builder() throws IllegalStateException from Preconditions.checkState.
     */
    public GeneratedGraphQLPage$Builder() {
        // This guarantee is what keeps every (GraphQLPage$Builder) this cast in the setters and
        // build from throwing ClassCastException.
        Preconditions.checkState(this instanceof GraphQLPage$Builder);
    }

    /**
     * Starts a builder from an existing page by assigning the result of one getter to each
     * matching builder field. Fields that no statement here writes keep their defaults: null,
     * false, 0, or the enum marker value. For example, from(p).build() gives a new page whose
     * copied fields hold what p's getters returned. A later setter call only reassigns a builder
     * field, so it never changes p itself.
     */
    public static GraphQLPage$Builder from(GraphQLPage page) {
        // Created through the subclass constructor, so the state check in the base constructor
        // passes.
        GraphQLPage$Builder builder = new GraphQLPage$Builder();
        // None of these statements reads a builder field, so the order of the assignments has no
        // effect as long as the getters do not depend on call order.
        builder.textWithEntities = page.getTextWithEntities();
        builder.streetAddress = page.getStreetAddress();
        builder.pageAdminDisplayPreference = page.getPageAdminDisplayPreference();
        builder.pageAdminInfo = page.getPageAdminInfo();
        builder.albumsConnection = page.getAlbumsConnection();
        builder.phones = page.getPhones();
        builder.attributionEntries = page.getAttributionEntries();
        builder.image = page.getImage();
        builder.image2 = page.getImage2();
        builder.image3 = page.getImage3();
        builder.textWithEntities2 = page.getTextWithEntities2();
        builder.image4 = page.getImage4();
        builder.businessInfos = page.getBusinessInfos();
        // Primitive getters are copied by value, so a later change to builder.flag cannot reach
        // the source page.
        builder.flag = page.getFlag();
        builder.flag2 = page.getFlag2();
        builder.flag3 = page.getFlag3();
        builder.flag4 = page.getFlag4();
        builder.flag5 = page.getFlag5();
        builder.flag6 = page.getFlag6();
        builder.flag7 = page.getFlag7();
        builder.stringList = page.getStringList();
        builder.stringList2 = page.getStringList2();
        // Overwrites the UNSET_OR_UNRECOGNIZED_ENUM_VALUE default with the page's value. If
        // getPageCategoryType returns null, the builder then holds null instead of the marker.
        builder.pageCategoryType = page.getPageCategoryType();
        builder.pageChildLocationsConnection = page.getPageChildLocationsConnection();
        builder.pageChildLocationsConnection2 = page.getPageChildLocationsConnection2();
        builder.page = page.getPage();
        builder.contact = page.getContact();
        builder.entityCardContextItemsConnection = page.getEntityCardContextItemsConnection();
        builder.entityCardContextItemsConnection2 = page.getEntityCardContextItemsConnection2();
        builder.string = page.getString();
        builder.pageCouponsConnection = page.getPageCouponsConnection();
        builder.focusedPhoto = page.getFocusedPhoto();
        builder.currentWeather = page.getCurrentWeather();
        builder.attributionEntries2 = page.getAttributionEntries2();
        builder.flag8 = page.getFlag8();
        builder.stringList3 = page.getStringList3();
        builder.entityCardActions = page.getEntityCardActions();
        builder.entityCardContextItemsConnection3 = page.getEntityCardContextItemsConnection3();
        builder.image5 = page.getImage5();
        builder.textWithEntities3 = page.getTextWithEntities3();
        builder.eventsOccurringHereConnection = page.getEventsOccurringHereConnection();
        builder.flag9 = page.getFlag9();
        builder.image6 = page.getImage6();
        builder.image7 = page.getImage7();
        builder.image8 = page.getImage8();
        builder.video = page.getVideo();
        builder.timelineSectionsConnection = page.getTimelineSectionsConnection();
        builder.pageRecommendationsConnection = page.getPageRecommendationsConnection();
        builder.followUpFeedUnitsConnection = page.getFollowUpFeedUnitsConnection();
        builder.pageRecommendationsConnection2 = page.getPageRecommendationsConnection2();
        builder.pageRecommendationsConnection3 = page.getPageRecommendationsConnection3();
        builder.friendsHereNowConnection = page.getFriendsHereNowConnection();
        builder.textWithEntities4 = page.getTextWithEntities4();
        builder.pageRecommendationsConnection4 = page.getPageRecommendationsConnection4();
        builder.friendsWhoLikeConnection = page.getFriendsWhoLikeConnection();
        builder.friendsWhoVisitedConnection = page.getFriendsWhoVisitedConnection();
        builder.friendsYouMayInviteConnection = page.getFriendsYouMayInviteConnection();
        builder.string2 = page.getString2();
        builder.focusedPhoto2 = page.getFocusedPhoto2();
        builder.flag10 = page.getFlag10();
        builder.flag11 = page.getFlag11();
        builder.timeRanges = page.getTimeRanges();
        builder.image9 = page.getImage9();
        builder.string3 = page.getString3();
        builder.inlineActivitiesConnection = page.getInlineActivitiesConnection();
        builder.flag12 = page.getFlag12();
        builder.flag13 = page.getFlag13();
        builder.flag14 = page.getFlag14();
        builder.flag15 = page.getFlag15();
        builder.flag16 = page.getFlag16();
        builder.flag17 = page.getFlag17();
        builder.flag18 = page.getFlag18();
        builder.likedProfilesConnection = page.getLikedProfilesConnection();
        builder.location = page.getLocation();
        builder.textWithEntities5 = page.getTextWithEntities5();
        // A 0 from the source page comes through unchanged, so the built copy cannot show whether
        // the source ever set it.
        builder.intValue = page.getIntValue();
        builder.pageMenuInfo = page.getPageMenuInfo();
        builder.openGraphObject = page.getOpenGraphObject();
        builder.string4 = page.getString4();
        builder.stringList4 = page.getStringList4();
        builder.string5 = page.getString5();
        builder.pageRecommendationsConnection5 = page.getPageRecommendationsConnection5();
        builder.pageRecommendationsConnection6 = page.getPageRecommendationsConnection6();
        builder.storyAttachment = page.getStoryAttachment();
        builder.string6 = page.getString6();
        // Copied as a double, so NaN or infinity from the source page passes through unchanged.
        builder.doubleValue = page.getDoubleValue();
        builder.rating = page.getRating();
        builder.ownedEventsConnection = page.getOwnedEventsConnection();
        builder.pageInfoSections = page.getPageInfoSections();
        builder.pageLikersConnection = page.getPageLikersConnection();
        builder.pagePaymentOptions = page.getPagePaymentOptions();
        builder.pageVisitsConnection = page.getPageVisitsConnection();
        builder.peopleTalkingAboutConnection = page.getPeopleTalkingAboutConnection();
        builder.permanentlyClosedStatus = page.getPermanentlyClosedStatus();
        builder.phoneNumber = page.getPhoneNumber();
        builder.photosTakenHereConnection = page.getPhotosTakenHereConnection();
        builder.photosTakenOfConnection = page.getPhotosTakenOfConnection();
        builder.placeType = page.getPlaceType();
        builder.privacyScope = page.getPrivacyScope();
        builder.postedPhotosConnection = page.getPostedPhotosConnection();
        builder.image10 = page.getImage10();
        builder.string7 = page.getString7();
        builder.privacyOption = page.getPrivacyOption();
        builder.image11 = page.getImage11();
        builder.image12 = page.getImage12();
        builder.image13 = page.getImage13();
        builder.image14 = page.getImage14();
        builder.photo = page.getPhoto();
        builder.image15 = page.getImage15();
        builder.image16 = page.getImage16();
        builder.flag19 = page.getFlag19();
        builder.pageStarRatersConnection = page.getPageStarRatersConnection();
        builder.privacyOptionsOGRatingConnection = page.getPrivacyOptionsOGRatingConnection();
        builder.event = page.getEvent();
        builder.focusedPhoto3 = page.getFocusedPhoto3();
        builder.pageRecentPostersConnection = page.getPageRecentPostersConnection();
        builder.pageRecommendationsConnection7 = page.getPageRecommendationsConnection7();
        builder.redirectionInfos = page.getRedirectionInfos();
        builder.string8 = page.getString8();
        builder.pageRoleSet = page.getPageRoleSet();
        builder.timelineAppCollection = page.getTimelineAppCollection();
        builder.stringList5 = page.getStringList5();
        builder.flag20 = page.getFlag20();
        builder.flag21 = page.getFlag21();
        builder.similarPagesConnection = page.getSimilarPagesConnection();
        builder.image17 = page.getImage17();
        builder.textWithEntities6 = page.getTextWithEntities6();
        builder.string9 = page.getString9();
        builder.stringList6 = page.getStringList6();
        builder.storiesAtChildPagesConnection = page.getStoriesAtChildPagesConnection();
        builder.subscribeStatus = page.getSubscribeStatus();
        builder.pageSuperCategoryType = page.getPageSuperCategoryType();
        builder.pageRecommendationsConnection8 = page.getPageRecommendationsConnection8();
        builder.story = page.getStory();
        builder.timelineSectionsConnection2 = page.getTimelineSectionsConnection2();
        builder.timelineStoriesConnection = page.getTimelineStoriesConnection();
        builder.image18 = page.getImage18();
        builder.pageRecommendationsConnection9 = page.getPageRecommendationsConnection9();
        builder.videosConnection = page.getVideosConnection();
        builder.string10 = page.getString10();
        builder.string11 = page.getString11();
        builder.pageVideoCollection = page.getPageVideoCollection();
        builder.flag22 = page.getFlag22();
        // One of the enum fields with no setter here, so this copy and direct assignment are the
        // only ways it changes.
        builder.claimedAsClosed = page.getClaimedAsClosed();
        builder.stringList7 = page.getStringList7();
        builder.intValue2 = page.getIntValue2();
        builder.contactRecommendationField = page.getContactRecommendationField();
        builder.savedState = page.getSavedState();
        builder.timelineAppCollections = page.getTimelineAppCollections();
        builder.timelineAppCollections2 = page.getTimelineAppCollections2();
        builder.timelineAppCollection2 = page.getTimelineAppCollection2();
        builder.viewerVisitsConnection = page.getViewerVisitsConnection();
        builder.stringList8 = page.getStringList8();
        // The builder is a separate object from the source page. Callers can keep changing it and
        // call build more than once.
        return builder;
    }

    /**
     * Each setter stores its argument as given and returns the same builder cast to
     * GraphQLPage$Builder, so calls can chain, for example
     * from(p).setImage(i).setFlag4(true).build(). The cast holds because of the constructor check.
     */
    public GraphQLPage$Builder setPageAdminDisplayPreference(@Nullable GraphQLPageAdminDisplayPreference value) {
        this.pageAdminDisplayPreference = value;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setPageAdminInfo(@Nullable GraphQLPageAdminInfo value) {
        this.pageAdminInfo = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * image, image2 and image3 are separate fields. Setting one leaves the other two with their
     * current values.
     */
    public GraphQLPage$Builder setImage(@Nullable GraphQLImage value) {
        this.image = value;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setImage2(@Nullable GraphQLImage value) {
        this.image2 = value;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setImage3(@Nullable GraphQLImage value) {
        this.image3 = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * An ImmutableList cannot be changed after it is stored, so the list's membership stays as it
     * was when set. Passing null clears the field; an empty list is stored as an empty list.
     */
    public GraphQLPage$Builder setBusinessInfos(@Nullable ImmutableList<GraphQLBusinessInfo> value) {
        this.businessInfos = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Takes a primitive, so there is no null case. Calling it with false is the same as leaving
     * the default.
     */
    public GraphQLPage$Builder setFlag4(boolean value) {
        this.flag4 = value;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setFlag5(boolean value) {
        this.flag5 = value;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setFlag6(boolean value) {
        this.flag6 = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Stores only stringList2. stringList, which from also fills, has no setter here.
     */
    public GraphQLPage$Builder setStringList2(@Nullable ImmutableList<String> value) {
        this.stringList2 = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * The builder has three focusedPhoto fields. Setters exist for the first and third, so
     * focusedPhoto2 can change only through from or a direct write.
     */
    public GraphQLPage$Builder setFocusedPhoto(@Nullable GraphQLFocusedPhoto value) {
        this.focusedPhoto = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * stringList3 is replaced as a whole, with no merging with an earlier value.
     */
    public GraphQLPage$Builder setStringList3(@Nullable ImmutableList<String> value) {
        this.stringList3 = value;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setFlag9(boolean value) {
        this.flag9 = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Writes timelineSectionsConnection only. timelineSectionsConnection2 has its own setter and
     * is not affected.
     */
    public GraphQLPage$Builder setTimelineSectionsConnection(@Nullable GraphQLTimelineSectionsConnection value) {
        this.timelineSectionsConnection = value;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setTimeRanges(@Nullable ImmutableList<GraphQLTimeRange> value) {
        this.timeRanges = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Stores the string exactly as given. Null clears the field, and an empty string is kept as an
     * empty string.
     */
    public GraphQLPage$Builder setString3(@Nullable String value) {
        this.string3 = value;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setFlag12(boolean value) {
        this.flag12 = value;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setFlag15(boolean value) {
        this.flag15 = value;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setFlag16(boolean value) {
        this.flag16 = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * A null argument clears any connection that from copied.
     */
    public GraphQLPage$Builder setLikedProfilesConnection(@Nullable GraphQLLikedProfilesConnection value) {
        this.likedProfilesConnection = value;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setLocation(@Nullable GraphQLLocation value) {
        this.location = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * string4 and stringList4 are set independently, so setting one never clears or changes the
     * other.
     */
    public GraphQLPage$Builder setString4(@Nullable String value) {
        this.string4 = value;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setStringList4(@Nullable ImmutableList<String> value) {
        this.stringList4 = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * The order of the sections in the list is kept exactly as the caller gives it.
     */
    public GraphQLPage$Builder setPageInfoSections(@Nullable ImmutableList<GraphQLPageInfoSection> value) {
        this.pageInfoSections = value;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setPageLikersConnection(@Nullable GraphQLPageLikersConnection value) {
        this.pageLikersConnection = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * The list holds enum values. A null list clears the field and is not the same as an empty
     * list.
     */
    public GraphQLPage$Builder setPagePaymentOptions(@Nullable ImmutableList<GraphQLPagePaymentOption> value) {
        this.pagePaymentOptions = value;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setPermanentlyClosedStatus(GraphQLPermanentlyClosedStatus value) {
        this.permanentlyClosedStatus = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Same rule: passing null stores null and replaces the marker default.
     */
    public GraphQLPage$Builder setPlaceType(GraphQLPlaceType value) {
        this.placeType = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * image13, image14 and image15 have setters here, while image12 and image16 next to them do
     * not.
     */
    public GraphQLPage$Builder setImage13(@Nullable GraphQLImage value) {
        this.image13 = value;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setImage14(@Nullable GraphQLImage value) {
        this.image14 = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * photo is a GraphQLPhoto, a different type from the GraphQLImage fields around it.
     */
    public GraphQLPage$Builder setPhoto(@Nullable GraphQLPhoto value) {
        this.photo = value;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setImage15(@Nullable GraphQLImage value) {
        this.image15 = value;
        return (GraphQLPage$Builder) this;
    }

    public GraphQLPage$Builder setFocusedPhoto3(@Nullable GraphQLFocusedPhoto value) {
        this.focusedPhoto3 = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Passing null stores null, so the page sees null and not the UNSET_OR_UNRECOGNIZED_ENUM_VALUE
     * marker.
     */
    public GraphQLPage$Builder setSubscribeStatus(GraphQLSubscribeStatus value) {
        this.subscribeStatus = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Follows the same null rule as the other enum setters.
     */
    public GraphQLPage$Builder setPageSuperCategoryType(GraphQLPageSuperCategoryType value) {
        this.pageSuperCategoryType = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Separate from timelineSectionsConnection. Each of the two must be set on its own.
     */
    public GraphQLPage$Builder setTimelineSectionsConnection2(@Nullable GraphQLTimelineSectionsConnection value) {
        this.timelineSectionsConnection2 = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * string10 and string11 are both copied by from, but only string10 can be changed through a
     * setter.
     */
    public GraphQLPage$Builder setString10(@Nullable String value) {
        this.string10 = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Replaces stringList7 as a whole. An earlier list is dropped, not extended.
     */
    public GraphQLPage$Builder setStringList7(@Nullable ImmutableList<String> value) {
        this.stringList7 = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * stringList8 is the last field that from copies, and like the others it is stored by
     * reference.
     */
    public GraphQLPage$Builder setStringList8(@Nullable ImmutableList<String> value) {
        this.stringList8 = value;
        return (GraphQLPage$Builder) this;
    }

    /**
     * Makes a new page from the builder's current field values each time it is called. Calling it
     * twice with no changes in between gives two separate GraphQLPage objects. If the page type is
     * Postprocessable, each one gets its own postprocess call. The builder is not reset, so later
     * setter calls affect only pages built after them.
     */
    public GraphQLPage build() {
        // The page constructor receives the whole builder and reads its fields from there. The
        // cast cannot fail because the base constructor only allows GraphQLPage$Builder instances.
        GraphQLPage page = new GraphQLPage((GraphQLPage$Builder) this);
        // Give the model a chance to finish its state after construction
        if (page instanceof Postprocessable) {
            ((Postprocessable) page).postprocess();
        }
        // Whenever GraphQLPage implements Postprocessable, the page is returned only after
        // postprocess has run, so callers get the finished object.
        return page;
    }
}
