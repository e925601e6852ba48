/*
 * Holds the fields of a GraphQL entity node and converts them between four forms: Jackson JSON
 * through the annotated fields and getters, a flat buffer table, an Android Parcel, and a builder.
 * The flat buffer reader and writer share slot numbers 0 to 17, so the two must be changed
 * together. The Parcel writer and the Parcel constructor share one field order, so they too must
 * be changed together. accept walks the child models for a GraphQLModelVisitor. The class is
 * abstract; the Parcel creator and the builder both produce the concrete subclass GraphQLEntity.
 */
package com.facebook.graphql.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLEntity implements Parcelable, Flattenable,
                                                        GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
  // graphql types
  private @Nullable GraphQLAdAccount adAccount = null;
  private @Nullable GraphQLResearchPollMultipleChoiceQuestion researchPollMultipleChoiceQuestion = null;
  private @Nullable GraphQLResearchPollMultipleChoiceResponse researchPollMultipleChoiceResponse = null;
  private @Nullable GraphQLResearchPollSurvey researchPollSurvey = null;
  private @Nullable GraphQLApplication application = null;
  private @Nullable GraphQLContact contact = null;
  private @Nullable GraphQLContactRecommendationField contactRecommendationField = null;
  private @Nullable GraphQLMultiBackgroundIcon multiBackgroundIcon = null;
  private @Nullable GraphQLEditAction editAction = null;
  private @Nullable GraphQLEvent event = null;
  private @Nullable GraphQLEducationExperience educationExperience = null;
  private @Nullable GraphQLSchoolClassExperience schoolClassExperience = null;
  private @Nullable GraphQLWorkExperience workExperience = null;
  private @Nullable GraphQLWorkProjectExperience workProjectExperience = null;
  private @Nullable GraphQLStory story = null;
  private @Nullable GraphQLStorySetItem storySetItem = null;
  private @Nullable GraphQLStorySet storySet = null;
  private @Nullable GraphQLArticleChainingFeedUnit articleChainingFeedUnit = null;
  private @Nullable GraphQLResearchPollFeedUnit researchPollFeedUnit = null;
  private @Nullable GraphQLPremiumVideosFeedUnit premiumVideosFeedUnit = null;
  private @Nullable GraphQLVideoChainingFeedUnit videoChainingFeedUnit = null;
  private @Nullable GraphQLFeedback feedback = null;
  private @Nullable GraphQLComment comment = null;
  private @Nullable GraphQLFriendList friendList = null;
  private @Nullable GraphQLGreetingCard greetingCard = null;
  private @Nullable GraphQLGreetingCardTemplate greetingCardTemplate = null;
  private @Nullable GraphQLGroup group = null;
  private @Nullable GraphQLStructuredSurvey structuredSurvey = null;
  private @Nullable GraphQLStructuredSurveyQuestion structuredSurveyQuestion = null;
  private @Nullable GraphQLSurveyConfig surveyConfig = null;
  private @Nullable GraphQLSurveyIntegrationPoint surveyIntegrationPoint = null;
  private @Nullable GraphQLHashtag hashtag = null;
  private @Nullable GraphQLMailingAddress mailingAddress = null;
  private @Nullable GraphQLTaggableActivity taggableActivity = null;
  private @Nullable GraphQLTaggableActivityIcon taggableActivityIcon = null;
  private @Nullable GraphQLTaggableActivityIconTerm taggableActivityIconTerm = null;
  private @Nullable GraphQLNegativeFeedbackAction negativeFeedbackAction = null;
  private @Nullable GraphQLOpenGraphAction openGraphAction = null;
  private @Nullable GraphQLOpenGraphObject openGraphObject = null;
  private @Nullable GraphQLPage pageEntity = null;
  private @Nullable GraphQLAdsInterest adsInterest = null;
  private @Nullable GraphQLCoupon coupon = null;
  private @Nullable GraphQLMovieGenrePageRole movieGenrePageRole = null;
  private @Nullable GraphQLMoviePageRole moviePageRole = null;
  private @Nullable GraphQLTeamSportGamePageRole teamSportGamePageRole = null;
  private @Nullable GraphQLTvGenrePageRole tvGenrePageRole = null;
  private @Nullable GraphQLTvProgramPageRole tvProgramPageRole = null;
  private @Nullable GraphQLTvProgramWriterRelationshipPageRole tvProgramWriterRelationshipPageRole = null;
  private @Nullable GraphQLTvSeriesEpisodePageRole tvSeriesEpisodePageRole = null;
  private @Nullable GraphQLPageVideoCollection pageVideoCollection = null;
  private @Nullable GraphQLPhoto photo = null;
  private @Nullable GraphQLAlbum album = null;
  private @Nullable GraphQLComputerVisionInfo computerVisionInfo = null;
  private @Nullable GraphQLTaggedMediaOfUserMediaSet taggedMediaOfUserMediaSet = null;
  private @Nullable GraphQLFaceBox faceBox = null;
  private @Nullable GraphQLVideo video = null;
  private @Nullable GraphQLPrivacyOption privacyOption = null;
  private @Nullable GraphQLQuickPromotion quickPromotion = null;
  private @Nullable GraphQLSearchShortcut searchShortcut = null;
  private @Nullable GraphQLTVAiring tvAiring = null;
  private @Nullable GraphQLTVSource tvSource = null;
  private @Nullable GraphQLLifeEventUnit lifeEventUnit = null;
  private @Nullable GraphQLTimelineAppCollection timelineAppCollection = null;
  private @Nullable GraphQLTimelineAppCollectionItem timelineAppCollectionItem = null;
  private @Nullable GraphQLTimelineSection timelineSection = null;
  private @Nullable GraphQLTimelineAppSection timelineAppSection = null;
  private @Nullable GraphQLTravelSlide travelSlide = null;
  private @Nullable GraphQLTravelSlideshow travelSlideshow = null;
  private @Nullable GraphQLUser user = null;
  private @Nullable GraphQLVideoList videoList = null;
  private @Nullable GraphQLCarrierUpsellPromotion carrierUpsellPromotion = null;

  // fields
  public int stateFlags =  0;

  /**
   * Defaults to an empty list rather than null, and the builder constructor also turns a null
   * builder list into an empty one.
   */
  @JsonProperty("actors")
  private @Nullable ImmutableList<GraphQLActor> actors = ImmutableList.of();
  
  /**
   * Backs getAndroidUrls; it starts as an empty list and is stored in flat buffer slot 1 as a list
   * of strings.
   */
  @JsonProperty("android_urls")
  private @Nullable ImmutableList<String> androidUrlsString = ImmutableList.of();
  
  @JsonProperty("app_section")
  private @Nullable GraphQLTimelineAppSection appSection = null;
  
  /**
   * Zero is the default here and in both flat buffer calls, so an entity with creation time 0
   * reads back as 0 whether or not slot 3 was written.
   */
  @JsonProperty("creation_time")
  private long creationTime = 0L;
  
  @JsonProperty("custom_third_party_url")
  private @Nullable @Deprecated String customThirdPartyUrl = null;
  
  /**
   * Starts as the unset value instead of null; the builder starts from the same value.
   */
  @JsonProperty("friendship_status")
  private GraphQLFriendshipStatus friendshipStatus = GraphQLFriendshipStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
  
  @JsonProperty("id")
  private @Nullable String id = null;
  
  @JsonProperty("location")
  private @Nullable GraphQLLocation location = null;
  
  @JsonProperty("message")
  private @Nullable @Deprecated GraphQLTextWithEntities message = null;
  
  @JsonProperty("name")
  private @Nullable String name = null;
  
  @JsonProperty("page")
  private @Nullable GraphQLPage page = null;
  
  @JsonProperty("profile_picture")
  private @Nullable GraphQLImage profilePicture = null;
  
  /**
   * Like actors, an empty list by default; its elements are child models that accept visits.
   */
  @JsonProperty("redirection_info")
  private @Nullable ImmutableList<GraphQLRedirectionInfo> redirectionInfo = ImmutableList.of();
  
  @JsonProperty("shareable")
  private @Nullable GraphQLEntity shareable = null;
  
  @JsonProperty("tag")
  private @Nullable String tag = null;
  
  @JsonProperty("title")
  private @Nullable GraphQLTextWithEntities title = null;
  
  @JsonProperty("url")
  private @Nullable String urlString = null;
  /**
   * Cache filled by getUri; no JSON annotation sets it, and neither the Parcel writer nor the flat
   * buffer writer stores it.
   */
  private @Nullable Uri parsedUri;
  
  @JsonProperty("__type__")
  /**
   * Provides information about the type of the GraphQLEntity on the current node.
   */
  private @Nullable GraphQLObjectType objectType = null;
  

  /**
   * Return the parsed URI of {@link #getUrl()}.
   */
   @Nullable public Uri getUri() {
    // Once a URL has been parsed, later calls return the cached Uri directly.
    if (parsedUri != null) {
      return parsedUri;
    }

    // A null URL is not cached, so each call checks urlString again and returns null.
    if (urlString == null) {
      return null;
    }

    // The parsed value is stored so later calls skip the parse.
    parsedUri = Uri.parse(urlString);
    return parsedUri;
  }
  
  /**
   * Returns all actors
   */
  @JsonGetter("actors")
  public @Nullable ImmutableList<GraphQLActor> getActors() {
    return this.actors;
  }
  
  /**
   * Returns all android urls associated with this entity.
   */
  @JsonGetter("android_urls")
  public @Nullable ImmutableList<String> getAndroidUrls() {
    return this.androidUrlsString;
  }
  
  /**
   * The app section of this entity.
   */
  @JsonGetter("app_section")
  public @Nullable GraphQLTimelineAppSection getAppSection() {
    return this.appSection;
  }
  
  /**
   * The creation time
   */
  @JsonGetter("creation_time")
  public long getCreationTime() {
    return this.creationTime;
  }
  
  /**
   * The custom third-party URL of this entity, if there is one.
   */
  @JsonGetter("custom_third_party_url")
  public @Nullable String getCustomThirdPartyUrl() {
    return this.customThirdPartyUrl;
  }
  
  /**
   * The friendship status of the entity with the viewer.
   */
  @JsonGetter("friendship_status")
  public GraphQLFriendshipStatus getFriendshipStatus() {
    return this.friendshipStatus;
  }
  
  /**
   * The unique ID for a object
   */
  @JsonGetter("id")
  public @Nullable String getId() {
    return this.id;
  }
  
  /**
   * The location of the entity, if applicable.
   */
  @JsonGetter("location")
  public @Nullable GraphQLLocation getLocation() {
    return this.location;
  }
  
  /**
   * The text that accompanies this entity, if applicable.
   */
  @JsonGetter("message")
  public @Nullable GraphQLTextWithEntities getMessage() {
    return this.message;
  }
  
  /**
   * The name
   */
  @JsonGetter("name")
  public @Nullable String getName() {
    return this.name;
  }
  
  /**
   * The page of this entity.
   */
  @JsonGetter("page")
  public @Nullable GraphQLPage getPage() {
    return this.page;
  }
  
  /**
   * The profile picture of the associated entity.
   */
  @JsonGetter("profile_picture")
  public @Nullable GraphQLImage getProfilePicture() {
    return this.profilePicture;
  }
  
  /**
   * The redirection info for the entity.
   */
  @JsonGetter("redirection_info")
  public @Nullable ImmutableList<GraphQLRedirectionInfo> getRedirectionInfo() {
    return this.redirectionInfo;
  }
  
  /**
   * The shareable source for this entity, if applicable.
   */
  @JsonGetter("shareable")
  public @Nullable GraphQLEntity getShareable() {
    return this.shareable;
  }
  
  /**
   * If the node has a tag
   */
  @JsonGetter("tag")
  public @Nullable String getTag() {
    return this.tag;
  }
  
  /**
   * The title associated with this entity.
   */
  @JsonGetter("title")
  public @Nullable GraphQLTextWithEntities getTitle() {
    return this.title;
  }
  
  /**
   * The URL that this entity points to.
   */
  @JsonGetter("url")
  public @Nullable String getUrl() {
    return this.urlString;
  }
  
  /**
   * Provides information about the type of the GraphQLEntity on the current node.
   */
  @JsonGetter("__type__")
  public @Nullable GraphQLObjectType getObjectType() {
    return this.objectType;
  }
  
  /**
   * Provides a String identifier for this Node.
   */
  public @Nullable String getEntityId() {
    // Returns the same id field as getId, so the persistable-node key and the JSON id always
    // agree.
    return this.id;
  }
  
  /**
   * Provides a map from JSON field name to the function that sets the related data in the data
   * object.
   */
  public @Nonnull Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the deserializer's shared static map instead of building its own.
    return GraphQLEntityDeserializer.FIELDS;
  }
  
  /**
   * Provides the type of the data object.
   */
  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    // Always reports Entity, whatever the objectType field holds.
    return GraphQLObjectType.ObjectType.Entity;
  }
  
  /**
   * Visits this object and, if the visitor asks for it, its child models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Children are visited only when visitModel returns true for this node.
    if (visitor.visitModel(this)) {
      // Null lists and null children are skipped. Only child model fields are walked, in this
      // fixed order; strings, enums and the creation time are not visited.
      if (getActors() != null) {
        for (GraphQLVisitableModel el : getActors()) el.accept(visitor);
      }
      if (getAppSection() != null) {
        getAppSection().accept(visitor);
      }
      if (getLocation() != null) {
        getLocation().accept(visitor);
      }
      if (getMessage() != null) {
        getMessage().accept(visitor);
      }
      if (getPage() != null) {
        getPage().accept(visitor);
      }
      if (getProfilePicture() != null) {
        getProfilePicture().accept(visitor);
      }
      if (getRedirectionInfo() != null) {
        for (GraphQLVisitableModel el : getRedirectionInfo()) el.accept(visitor);
      }
      if (getShareable() != null) {
        getShareable().accept(visitor);
      }
      if (getTitle() != null) {
        getTitle().accept(visitor);
      }
    }
    // Runs whether or not children were visited, so each visitModel call is paired with an
    // afterVisitModel call.
    visitor.afterVisitModel(this);
  }
  
  public GeneratedGraphQLEntity() { }
  
  /**
   * Object.clone makes a shallow copy: the clone shares its lists, child models and any cached
   * parsedUri with this instance.
   */
  @Override
  public Object clone() {
    try{
      return super.clone();
    } catch (Throwable e) {
      // The class implements Cloneable, so super.clone is not expected to fail. Any throwable is
      // rethrown unchecked through sneakyThrow, which lets clone avoid a throws clause.
      throw sneakyThrow(e);
    }
  }
  
  /**
   * Overwrites each serialized field from the table at position, using the same slot numbers as
   * writeToFlatBuffer. stateFlags and parsedUri are not changed, so a Uri parsed before this call
   * stays cached.
   */
  public void readFromFlatBuffer(ByteBuffer buffer, int position) {
    // Model lists are read as lists of GraphQLActor and then converted to immutable lists.
    this.actors = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, position, 0, GraphQLActor.class));
    // Slot 1 holds plain strings, read without a model class.
    this.androidUrlsString = ImmutableListHelper.toImmutableList(FlatBuffer.getStringList(buffer, position, 1));
    this.appSection = FlatBuffer.getModel(buffer, position, 2, GraphQLTimelineAppSection.class);
    // The default 0L is returned when slot 3 is absent, matching the default passed to addLong on
    // the write side.
    this.creationTime = FlatBuffer.getLong(buffer, position, 3, 0L);
    this.customThirdPartyUrl = FlatBuffer.getString(buffer, position, 4);
    this.friendshipStatus = FlatBuffer.getEnum(buffer, position, 5, GraphQLFriendshipStatus.class);
    this.id = FlatBuffer.getString(buffer, position, 6);
    this.location = FlatBuffer.getModel(buffer, position, 7, GraphQLLocation.class);
    this.message = FlatBuffer.getModel(buffer, position, 8, GraphQLTextWithEntities.class);
    this.name = FlatBuffer.getString(buffer, position, 9);
    this.page = FlatBuffer.getModel(buffer, position, 10, GraphQLPage.class);
    this.profilePicture = FlatBuffer.getModel(buffer, position, 11, GraphQLImage.class);
    this.redirectionInfo = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, position, 12, GraphQLRedirectionInfo.class));
    // The shareable child is itself a GraphQLEntity, so reading it recurses into another table of
    // this same layout.
    this.shareable = FlatBuffer.getModel(buffer, position, 13, GraphQLEntity.class);
    this.tag = FlatBuffer.getString(buffer, position, 14);
    this.title = FlatBuffer.getModel(buffer, position, 15, GraphQLTextWithEntities.class);
    this.urlString = FlatBuffer.getString(buffer, position, 16);
    // Only the ObjectType enum is stored. When it is present it is wrapped in a new
    // GraphQLObjectType; when slot 17 is empty the field keeps whatever value it had before this
    // call.
    GraphQLObjectType.ObjectType objectType = FlatBuffer.getEnum(buffer, position, 17, GraphQLObjectType.ObjectType.class);
    if (objectType != null) {
      this.objectType = new GraphQLObjectType(objectType);
    }
  }
  
  /**
   * Returns the offset that endObject gives for the finished table. Child models and model lists
   * are written first, because a table under construction can only refer to objects that already
   * exist in the buffer, by their offset.
   */
  public int writeToFlatBuffer(FlatBufferBuilder builder) {
    int[] offset_actors = builder.createModelOffsets(actors);
    int offset_app_section = builder.createFlattenable(appSection);
    int offset_location = builder.createFlattenable(location);
    int offset_message = builder.createFlattenable(message);
    int offset_page = builder.createFlattenable(page);
    int offset_profile_picture = builder.createFlattenable(profilePicture);
    int[] offset_redirection_info = builder.createModelOffsets(redirectionInfo);
    int offset_shareable = builder.createFlattenable(shareable);
    int offset_title = builder.createFlattenable(title);
    
    // 18 is the slot count, one for each index from 0 to 17. A new field needs a higher count here
    // and the next index in both the reader and the writer.
    builder.startObject(18);
    builder.addReferences(0, offset_actors);
    builder.addStringList(1, androidUrlsString);
    builder.addReference(2, offset_app_section);
    // The 0L passed here is the default value; it is the same default the reader uses for slot 3.
    builder.addLong(3, creationTime, 0L);
    builder.addString(4, customThirdPartyUrl);
    // The enum stored here is read back in readFromFlatBuffer through FlatBuffer.getEnum with the
    // GraphQLFriendshipStatus class.
    builder.addEnum(5, friendshipStatus);
    builder.addString(6, id);
    builder.addReference(7, offset_location);
    builder.addReference(8, offset_message);
    builder.addString(9, name);
    builder.addReference(10, offset_page);
    builder.addReference(11, offset_profile_picture);
    builder.addReferences(12, offset_redirection_info);
    builder.addReference(13, offset_shareable);
    builder.addString(14, tag);
    builder.addReference(15, offset_title);
    builder.addString(16, urlString);
    // When objectType is null, slot 17 is left empty; the reader then leaves the field unchanged.
    if (objectType != null) {
      builder.addEnum(17, objectType.getType());
    }
    return builder.endObject();
  }
  
  /**
   * Returns 0 because nothing written by writeToParcel is flagged as a file descriptor.
   */
  @Override
  public int describeContents() { return 0; }
  
  /**
   * The Parcel constructor reads the fields back in exactly this order. Flags are passed on to
   * each nested Parcelable.
   */
  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Lists go through writeList, and the Parcel constructor reads them back with readArrayList.
    out.writeList(this.actors);
    out.writeList(this.androidUrlsString);
    out.writeParcelable(this.appSection, flags);
    out.writeLong(this.creationTime);
    out.writeString(this.customThirdPartyUrl);
    // friendshipStatus goes through Java serialization, and the constructor reads it back with
    // readSerializable and a cast.
    out.writeSerializable(this.friendshipStatus);
    out.writeString(this.id);
    out.writeParcelable(this.location, flags);
    out.writeParcelable(this.message, flags);
    out.writeString(this.name);
    out.writeParcelable(this.page, flags);
    out.writeParcelable(this.profilePicture, flags);
    out.writeList(this.redirectionInfo);
    out.writeParcelable(this.shareable, flags);
    out.writeString(this.tag);
    out.writeParcelable(this.title, flags);
    out.writeString(this.urlString);
    // objectType is written as a Parcelable, unlike in the flat buffer form, where only its enum
    // is kept.
    out.writeParcelable(this.objectType, flags);
  }

  /**
   * Android looks up this static field to rebuild parcelled objects; it produces GraphQLEntity,
   * the concrete subclass.
   */
  public static final Parcelable.Creator<GraphQLEntity> CREATOR = new GeneratedGraphQLEntityCreator();

  /**
   * Reads the fields in the order writeToParcel wrote them. Each child is read with its own
   * class's loader so the Parcel can create it.
   */
  protected GeneratedGraphQLEntity(Parcel in) {
    this.actors = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLActor.class.getClassLoader()));
    this.androidUrlsString = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
    this.appSection = (GraphQLTimelineAppSection) in.readParcelable(GraphQLTimelineAppSection.class.getClassLoader());
    this.creationTime = in.readLong();
    this.customThirdPartyUrl = in.readString();
    // This cast matches the writeSerializable call in writeToParcel.
    this.friendshipStatus = (GraphQLFriendshipStatus) in.readSerializable();
    this.id = in.readString();
    this.location = (GraphQLLocation) in.readParcelable(GraphQLLocation.class.getClassLoader());
    this.message = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.name = in.readString();
    this.page = (GraphQLPage) in.readParcelable(GraphQLPage.class.getClassLoader());
    this.profilePicture = (GraphQLImage) in.readParcelable(GraphQLImage.class.getClassLoader());
    this.redirectionInfo = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLRedirectionInfo.class.getClassLoader()));
    // A nested entity is rebuilt through the same CREATOR, so this constructor can recurse.
    this.shareable = (GraphQLEntity) in.readParcelable(GraphQLEntity.class.getClassLoader());
    this.tag = in.readString();
    this.title = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.urlString = in.readString();
    this.objectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
  }

  /**
   * Copies the builder's values. Each of the three lists becomes an empty list when the builder's
   * is null, so an entity built this way never holds a null list. All other fields are copied as
   * they are, nulls included.
   */
  protected GeneratedGraphQLEntity(GeneratedGraphQLEntity$Builder builder) {
    if (builder.actors == null) {
      this.actors = ImmutableList.of();
    } else {
      this.actors = builder.actors;
    }
    if (builder.androidUrls == null) {
      this.androidUrlsString = ImmutableList.of();
    } else {
      this.androidUrlsString = builder.androidUrls;
    }
    this.appSection = builder.appSection;
    this.creationTime = builder.creationTime;
    this.customThirdPartyUrl = builder.customThirdPartyUrl;
    this.friendshipStatus = builder.friendshipStatus;
    this.id = builder.id;
    this.location = builder.location;
    this.message = builder.message;
    this.name = builder.name;
    this.page = builder.page;
    this.profilePicture = builder.profilePicture;
    if (builder.redirectionInfo == null) {
      this.redirectionInfo = ImmutableList.of();
    } else {
      this.redirectionInfo = builder.redirectionInfo;
    }
    this.shareable = builder.shareable;
    this.tag = builder.tag;
    this.title = builder.title;
    this.urlString = builder.urlString;
    this.objectType = builder.objectType;
  }

  // Rethrows the given throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, and the cast is unchecked after erasure,
    // so any Throwable, checked ones included, leaves without a throws clause. The
    // RuntimeException return type only lets callers write throw sneakyThrow(e).
    throw (T) thrown;
  }
}
