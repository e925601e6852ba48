/*
 * Holds a GraphQL object type name, as read from JSON or a Parcel, beside the ObjectType constant
 * that name resolves to, with Unknown for any name the enum lacks. Each constant also maps to an
 * integer type id, and the int constructor maps ids back to constants. The name, not the constant,
 * decides equality, hashing, printing and what goes into a Parcel. So two unrecognised names stay
 * distinct even though both resolve to Unknown. Because the class turns off Jackson
 * auto-detection, the JSON form holds only the "name" property.
 */
package com.facebook.graphql.enums;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.annotation.Nullable;

/**
 * The GraphQL type of an object (its "__type__"), kept by name. A name this build has no
 * ObjectType for keeps its name and has the type ObjectType.Unknown.
 */
@JsonAutoDetect(
    getterVisibility = JsonAutoDetect.Visibility.NONE,
    isGetterVisibility = JsonAutoDetect.Visibility.NONE,
    fieldVisibility = JsonAutoDetect.Visibility.NONE)
public class GraphQLObjectType implements Parcelable {

  /**
   * The GraphQL object types this build knows, named as the server names them. The type id of a
   * constant is {@link #FIRST_TYPE_ID} plus its position here.
   */
  public enum ObjectType {
    /**
     * Unknown sits at position 0, so its type id is 10000. Every failed lookup by name or by id
     * lands on this constant.
     */
    Unknown,
    AYMTLogClickActionLink,
    ActivityTemplateToken,
    Actor,
    ActorSubscribeResponsePayload,
    ActorUnsubscribeResponsePayload,
    AdAccount,
    AdTargetSpecificationGeoLocationsConnection,
    AdTargetSpecificationInterestsConnection,
    AddFriendActionLink,
    AddToTimelineAppCollectionActionLink,
    AdditionalNekoAdItemsConnection,
    AdditionalNekoAdItemsEdge,
    AdditionalSuggestedPostAdItemsConnection,
    AdditionalSuggestedPostAdItemsEdge,
    AdsInterest,
    AggregatedEntitiesAtRange,
    Album,
    AllScheduledPostsConnection,
    AllStickerTagsConnection,
    Application,
    ApproximateCount,
    ArticleChainingFeedUnit,
    AttachmentProperty,
    AttributionEntry,
    AudienceInfo,
    Audio,
    AuraUpsellFeedUnit,
    AuraUpsellFeedUnitItem,
    AvailableStickerPacksConnection,
    Bookmark,
    BookmarksConnection,
    BudgetRecommendationsEdge,
    BusinessInfo,
    BylineFragment,
    CelebrationsFeedUnit,
    CelebrationsFeedUnitItem,
    CheckinSearchPlaceResultsConnection,
    CheckinSearchPlaceResultsEdge,
    CheckinSearchQuery,
    CheckinSuggestionsConnection,
    CheckinSuggestionsEdge,
    CollectionsRatingFeedUnitItem,
    Comment,
    CommentCreateShimResponsePayload,
    CommentsConnection,
    Configuration,
    ConfigurationParameter,
    ConfigurationParameterSet,
    ConfigurationParameterSetsConnection,
    Contact,
    ContactsSetItemsConnection,
    ContactsTab,
    CrisisUserInfo,
    CrowdsourcedField,
    CrowdsourcedPageEmail,
    CrowdsourcedPageName,
    CrowdsourcedPagePhone,
    CrowdsourcedPagePhoto,
    CrowdsourcedPageWebsite,
    CrowdsourcedPlaceAddress,
    CrowdsourcedPlaceCategory,
    CrowdsourcedPlaceHours,
    CrowdsourcedPlaceLocatedIn,
    CrowdsourcedValue,
    CrowdsourcingUserValuesConnection,
    CrowdsourcingUserValuesEdge,
    CurrencyQuantity,
    CurrentCityPredictionsConnection,
    CurrentCityPredictionsEdge,
    DefaultPrivacyEducationInfo,
    DigitalGoodFeedUnitItem,
    DigitalGoodsFeedUnit,
    DiscoveryCard,
    DiscoveryCardItem,
    DiscoveryCardsConnection,
    DiscoveryDomain,
    DiscoveryFeedUnit,
    DiscoveryFeedUnitItem,
    EditAction,
    EditHistoryConnection,
    EducationExperience,
    Entity,
    EntityAtRange,
    EntityCardAction,
    EntityCardActionLink,
    EntityWithImage,
    Event,
    EventMembersConnection,
    EventTimeRange,
    ExternalUrl,
    FaceBox,
    FaceBoxTagSuggestionsConnection,
    FaceBoxTagSuggestionsEdge,
    FamilyNonUserMember,
    FeaturedAboutProfilesConnection,
    FeaturedFriendsConnection,
    FeedCurationFlowStep,
    FeedUnit,
    Feedback,
    FeedbackLikeResponsePayload,
    FeedbackUnlikeResponsePayload,
    FindFriendsActionLink,
    FocusedPhoto,
    FollowUpFeedUnitsConnection,
    FollowUpFeedUnitsEdge,
    FreeformTag,
    FriendList,
    FriendListsConnection,
    FriendLocationFeedUnitItem,
    FriendsConnection,
    FriendsEdge,
    FriendsHereNowConnection,
    FriendsLocationsFeedUnit,
    FriendsNearbyFeedUnit,
    FriendsNearbyFeedUnitItem,
    FriendsWhoLikeConnection,
    FriendsWhoVisitedConnection,
    FriendsYouMayInviteConnection,
    GeoRectangle,
    GiftCoupon,
    GiftProduct,
    GiftProductSku,
    GiftRecommendation,
    GoodwillAnniversaryCampaign,
    GoodwillAnniversaryCampaignFeedUnit,
    GraphSearchConnectedFriendsConnection,
    GraphSearchConnectedFriendsEdge,
    GraphSearchQuery,
    GraphSearchQueryFilter,
    GraphSearchQueryFilterCustomValue,
    GraphSearchQueryFilterGroup,
    GraphSearchQueryFilterValue,
    GraphSearchQueryFilterValuesConnection,
    GraphSearchQueryTitle,
    GraphSearchQueryTitleFragment,
    GraphSearchResultsConnection,
    GraphSearchResultsEdge,
    GreetingCardPromotionFeedUnit,
    GreetingCardSlide,
    GreetingCardSlidePhotosConnection,
    GreetingCardSlidesConnection,
    Group,
    GroupIgnoreReportedStoryResponsePayload,
    GroupLeaveResponsePayload,
    GroupMembersConnection,
    GroupMembersEdge,
    GroupOwnerAuthoredStoriesConnection,
    GroupPendingStoriesConnection,
    GroupPinnedStoriesConnection,
    GroupPurpose,
    GroupRecordNotificationNuxDisplayResponsePayload,
    GroupReportedStoriesConnection,
    GroupRequestToJoinResponsePayload,
    GroupStoriesConnection,
    GroupToPurposesConnection,
    GroupsConnection,
    GroupsYouShouldJoinFeedUnitItem,
    HappyBirthdayFeedUnit,
    Hashtag,
    HomeWallpaper,
    HomeWallpaperSet,
    HomeWallpapersConnection,
    Icon,
    Image,
    ImageAtRange,
    InfoRequestField,
    InfoRequestFieldsConnection,
    InlineActivitiesConnection,
    InlineActivity,
    InstagramPhotosFromFriendsFeedUnit,
    InstagramPhotosFromFriendsFeedUnitItem,
    InteractorsConnection,
    Interval,
    LifeEventTypeSuggestion,
    LifeEventUnit,
    LikePageActionLink,
    LikedProfilesConnection,
    LikedProfilesEdge,
    LikersOfContentConnection,
    LinkOpenActionLink,
    Location,
    LockedFeedConnection,
    LockedFeedSubscribedSourceAppsConnection,
    LockedFeedSubscribedSourceAppsEdge,
    MailingAddress,
    MailingAddressesConnection,
    Media,
    MediaSet,
    MediaSetMediaConnection,
    Megaphone,
    MegaphoneAction,
    Message,
    MessageImage,
    MessageImagesConnection,
    MessagePageActionLink,
    MessageThread,
    MobileZeroUpsellFeedUnitItem,
    MovieGenrePageRole,
    MoviePageRole,
    MovieToGenreConnection,
    MultiBackgroundIcon,
    MutualFriendsConnection,
    Name,
    NamePart,
    NearbyFriendsFeedUnit,
    NearbyFriendsFeedUnitItem,
    NearbyPeopleCategory,
    NearbySearchSuggestion,
    NegativeFeedbackAction,
    NegativeFeedbackActionsConnection,
    NegativeFeedbackActionsEdge,
    NewsFeedConnection,
    NewsFeedEdge,
    Node,
    Note,
    NotificationStoriesDelta,
    OpenGraphMetadata,
    OpenGraphObject,
    OwnedStickerPacksConnection,
    PacksInTrayConnection,
    Page,
    PageAdminDisplayPreference,
    PageAdminInfo,
    PageChildLocationsConnection,
    PageCouponsConnection,
    PageInfo,
    PageLikersConnection,
    PageMenuInfo,
    PagePostPermalinkActionLink,
    PagePostPromotionInfo,
    PageRecentPostersConnection,
    PageRecommendationsConnection,
    PageRecommendationsEdge,
    PageRoleSet,
    PageStarRatersConnection,
    PageVideoCollection,
    PageVideoListsConnection,
    PageVisitsConnection,
    PagesYouMayLikeFeedUnitItem,
    PaginatedPeopleYouMayKnowFeedUnitUsersConnection,
    PaginatedPeopleYouMayKnowFeedUnitUsersEdge,
    PeopleTalkingAboutConnection,
    PeopleYouMayKnowFeedUnitItem,
    Phone,
    PhoneNumber,
    Photo,
    PhotoFaceBoxesConnection,
    PhotoTag,
    PhotoTagsConnection,
    PhotoTagsEdge,
    PhotosTakenHereConnection,
    PhotosTakenOfConnection,
    Place,
    PlaceStarSurveyFeedUnitItem,
    PlaceVisit,
    PostedPhotosConnection,
    PresenceFeedUnit,
    PresenceFeedUnitItem,
    PrivacyOptionsComposerConnection,
    PrivacyOptionsContentConnection,
    PrivacyOptionsContentEdge,
    PrivacyScope,
    ProductItemChangeAvailabilityResponsePayload,
    Profile,
    ProfileQuestion,
    ProfileQuestionInferencesConnection,
    ProfileQuestionInferencesEdge,
    ProfileQuestionOptionsConnection,
    ProfileQuestionSecondaryOptionsConnection,
    ProfileQuestionSecondaryOptionsEdge,
    ProfileQuestionsConnection,
    ProfileQuestionsEdge,
    QuickPromotionFeedUnit,
    Rating,
    ReactionStory,
    ReactionStoryAction,
    ReactionStoryAttachment,
    ReactionStoryAttachmentsConnection,
    ReactionStoryAttachmentsEdge,
    ReactionTrigger,
    ReactionUnit,
    ReactionUnitsConnection,
    RecommendedApplicationsFeedUnitItem,
    RemoveFromTimelineAppCollectionActionLink,
    ResearchPollFeedUnit,
    ResearchPollQuestionRespondersConnection,
    ResearchPollQuestionResponsesConnection,
    ResearchPollResponseRespondersConnection,
    ResearchPollSurvey,
    ResharesOfContentConnection,
    SaveActionLink,
    SavedCollectionFeedUnitItem,
    SavedDashboardSection,
    SchoolClassExperience,
    SearchPivotsConnection,
    SearchPivotsEdge,
    SearchSuggestion,
    SearchSuggestionSet,
    SearchSuggestionsConnection,
    SearchSuggestionsEdge,
    SeenByConnection,
    SelectableIcon,
    SimilarPagesConnection,
    SocialWifiFeedUnit,
    SocialWifiFeedUnitItem,
    SponsoredData,
    Sticker,
    StickerPack,
    StickerSearchQuery,
    StickerSearchResultsConnection,
    StickerStore,
    StickerTag,
    StickersInPackConnection,
    StickersWithTagConnection,
    Story,
    StoryActionLink,
    StoryAttachment,
    StorySaveInfo,
    StorySaveInfoItem,
    StorySet,
    StorySetStoriesConnection,
    StreetAddress,
    StructuredSurvey,
    StructuredSurveyQuestion,
    StructuredSurveyQuestionsConnection,
    StructuredSurveyQuestionsEdge,
    StructuredSurveyResponseOption,
    SubstoriesConnection,
    SuggestEditsCard,
    SuggestEditsCardsConnection,
    SuggestEditsCardsEdge,
    SuggestEditsFieldOption,
    SuggestEditsFieldOptionsConnection,
    SuggestEditsFieldOptionsEdge,
    SuggestEditsFieldSection,
    SuggestEditsFieldSectionsConnection,
    SuggestEditsFieldSectionsEdge,
    SuggestedContentConnection,
    SuggestedHashtagsConnection,
    SuggestedTaggableActivitiesEdge,
    SuggestedTaggableActivitiesForPlaceConnection,
    SuggestedTaggableActivitiesForPlaceEdge,
    SuggestedVideoConnection,
    SuggestedWithTagsConnection,
    SuggestedWithTagsEdge,
    SupportedTimelineCollectionsConnection,
    SurveyConfig,
    SurveyFeedUnit,
    TVAiring,
    TVAiringsForPageConnection,
    TVAiringsForPageEdge,
    TagSearchQuery,
    TagSearchResultsConnection,
    TaggableActivity,
    TaggableActivityAllIconsConnection,
    TaggableActivityIcon,
    TaggableActivityIconAllTermsConnection,
    TaggableActivityIconTerm,
    TaggableActivityPreviewTemplate,
    TaggableActivitySuggestionsEdge,
    TaggedMediaOfUserMediaSet,
    TargetingDescription,
    TargetingDescriptionSentence,
    TargetingDescriptionSentenceConnection,
    TeamSportGamePageRole,
    TextWithEntities,
    ThirdPartyUser,
    TimeRange,
    TimelineAppCollection,
    TimelineAppCollectionItem,
    TimelineAppCollectionItemsConnection,
    TimelineAppCollectionMembershipStateInfo,
    TimelineAppCollectionsConnection,
    TimelineAppSectionsConnection,
    TimelineContextListItem,
    TimelineContextListItemsConnection,
    TimelineInfoReviewItem,
    TimelineInfoReviewItemsConnection,
    TimelineInfoReviewItemsEdge,
    TimelineInfoReviewOverflowLink,
    TimelineMomentsConnection,
    TimelineProfileTypeaheadConnection,
    TimelineProfileTypeaheadInferenceConnection,
    TimelineProfileTypeaheadInferenceEdge,
    TimelineSection,
    TimelineSectionUnitsConnection,
    TimelineSectionsConnection,
    TimelineStoriesConnection,
    TimelineStoriesEdge,
    TimelineYearOverview,
    TimelineYearOverviewItem,
    TimelineYearOverviewItemsConnection,
    TimelineYearOverviewPhotosConnection,
    TopLevelCommentsConnection,
    Topic,
    TravelSlide,
    TravelSlideshow,
    TravelWelcomeFeedUnit,
    TrendingEntitiesConnection,
    TrendingGamesSummaryFeedUnitItem,
    TvAirablePageRole,
    TvGenrePageRole,
    TvProgramPageRole,
    TvProgramToGenreConnection,
    TvProgramToWriterConnection,
    TvProgramWriterRelationshipPageRole,
    TvSeriesEpisodePageRole,
    User,
    UserChatContext,
    UserMostVisitedPlacesConnection,
    UserPlaceVisitsConnection,
    Vect2,
    Video,
    VideoChainingFeedUnit,
    VideosConnection,
    Viewer,
    ViewerAdAccountsConnection,
    ViewerConfigurationsConnection,
    ViewerVisitsConnection,
    WithTagsConnection,
    WorkCommunityPeek,
    WorkExperience,
    WorkProjectExperience;

    /**
     * The type named {@code name} (exactly as the server writes it), or Unknown.
     */
    public static ObjectType fromString(@Nullable String name) {
      // A null name skips valueOf, which would throw a NullPointerException rather than the
      // IllegalArgumentException caught below.
      if (name == null) {
        return Unknown;
      }
      // valueOf matches case exactly, unlike the enums' case-insensitive fromString: "Story"
      // resolves to Story, while "story" falls through to Unknown.
      try {
        return valueOf(name);
      } catch (IllegalArgumentException e) {
        return Unknown;
      }
    }

    /**
     * This adds the ordinal to the base, so Unknown is 10000, Actor (position 3) is 10003 and the
     * last constant, WorkProjectExperience, is 10423. Inserting, removing or reordering constants
     * shifts the ids of every constant after the change.
     */
    public int getTypeId() {
      return FIRST_TYPE_ID + ordinal();
    }
  }

  /**
   * Type ids start here, above every numeric type id that the code compares against, so that no
   * branch keyed to a number of another type table fires for a type of this one.
   */
  public static final int FIRST_TYPE_ID = 10000;

  /**
   * The Parcel carries only the name string, so reading it back runs the name constructor and
   * resolves the type again.
   */
  public static final Parcelable.Creator<GraphQLObjectType> CREATOR =
      new Parcelable.Creator<GraphQLObjectType>() {
        @Override
        public GraphQLObjectType createFromParcel(Parcel source) {
          // A null string read here still works: the constructor resolves it to Unknown and stores
          // the name "Unknown".
          return new GraphQLObjectType(source.readString());
        }

        @Override
        public GraphQLObjectType[] newArray(int size) {
          return new GraphQLObjectType[size];
        }
      };

  /**
   * This field is never null. It is the identity of the object, because equals, hashCode, toString
   * and writeToParcel all use it alone.
   */
  private final String name;
  /**
   * The type is derived from the name or from the id at construction and never changes. Many
   * different names can share Unknown.
   */
  private final ObjectType type;

  /**
   * Jackson builds instances through this constructor from the "name" property, the same property
   * getName writes, so a value survives a JSON round trip by name.
   */
  @JsonCreator
  public GraphQLObjectType(@JsonProperty("name") @Nullable String name) {
    // The type is resolved before the name is chosen, because a null name takes its stored name
    // from the resolved type.
    this.type = ObjectType.fromString(name);
    // A null name becomes "Unknown", so the instance equals one built from ObjectType.Unknown. A
    // name with no matching constant is kept as given, e.g. "NewType" stays "NewType" with type
    // Unknown.
    this.name = name != null ? name : type.name();
  }

  /**
   * When built from a constant, the name is always the constant's own name, so the name
   * round-trips through the name constructor to the same constant.
   */
  public GraphQLObjectType(ObjectType type) {
    this.type = type;
    this.name = type.name();
  }

  /**
   * The type whose {@link #getTypeId()} is {@code typeId}, or Unknown.
   */
  public GraphQLObjectType(int typeId) {
    // The valid range is 10000 up to 10000 plus the number of constants, exclusive, which is 10000
    // to 10423 here. So 10423 gives WorkProjectExperience, while 10424, 643 or any negative id
    // gives Unknown.
    this(typeId >= FIRST_TYPE_ID && typeId < FIRST_TYPE_ID + ObjectType.values().length
        ? ObjectType.values()[typeId - FIRST_TYPE_ID]
        : ObjectType.Unknown);
  }

  /**
   * The type's name as the server sent it.
   */
  @JsonProperty("name")
  public String getName() {
    // This is the only member serialised to JSON, since the class-level annotation hides every
    // unannotated getter and field.
    return name;
  }

  /**
   * It returns the same stored name as getName and toString, including names with no matching
   * constant.
   */
  public String getTypeName() {
    return name;
  }

  /**
   * getObjectType, getType and toObjectType all return the same stored constant.
   */
  public ObjectType getObjectType() {
    return type;
  }

  public ObjectType getType() {
    return type;
  }

  public ObjectType toObjectType() {
    return type;
  }

  /**
   * The id comes from the resolved constant, so every unrecognised name gives 10000.
   */
  public int getTypeId() {
    return type.getTypeId();
  }

  /**
   * The tag the app's code compares types with: a page's like link keeps the number its mutators
   * name (643); other types tag with their type id.
   */
  public int getTypeTag() {
    // LikePageActionLink's own type id would be 10176, since it is at position 176, but it tags as
    // 643 instead. Because 643 is below FIRST_TYPE_ID, passing that tag to the int constructor
    // gives Unknown rather than LikePageActionLink. Every other type's tag equals its type id, so
    // only the int constructor can invert those tags.
    return type == ObjectType.LikePageActionLink ? 643 : getTypeId();
  }

  /**
   * This is the same number as getTypeId, not getTypeTag, so the two differ for LikePageActionLink
   * (10176 against 643).
   */
  public int getValue() {
    return getTypeId();
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof GraphQLObjectType)) {
      return false;
    }
    // Names are compared, not constants. "Foo" and "Bar" are unequal though both are Unknown, and
    // a null name equals the literal name "Unknown".
    return name.equals(((GraphQLObjectType) other).name);
  }

  @Override
  public int hashCode() {
    // This hashes the name, matching equals, so equal instances land in the same hash bucket.
    return name.hashCode();
  }

  @Override
  public String toString() {
    return name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writing one string here must match the single readString in CREATOR. Adding a written field
    // would need a matching read, in the same order, in createFromParcel.
    dest.writeString(name);
  }
}
