/*
 * Holds the 26 nullable values of a video chaining feed unit and moves them between four forms:
 * JSON through the Jackson property and getter annotations, Android parcels, flat buffers, and
 * builder objects. Values come in through the no-argument constructor (all null), the builder
 * constructor, the parcel constructor or populateFromBuffer. They go out through the getters,
 * writeToParcel, packInto and clone. Parcel reading and writing must walk the fields in the same
 * order, and populateFromBuffer and packInto must use the same slot index for each field, 0 to 25
 * in field declaration order. accept walks only the 19 nested model fields and never visits the
 * seven String fields.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLVideoChainingFeedUnit implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
  /**
   * Android uses this static CREATOR to rebuild instances from a parcel. It is raw-typed, so
   * createFromParcel and newArray return Object, but each delegates to a typed helper and so
   * yields GraphQLVideoChainingFeedUnit objects and arrays.
   */
  public static final Parcelable.Creator<GraphQLVideoChainingFeedUnit> CREATOR = new Parcelable.Creator() {
    // Hands the parcel to the concrete subclass's constructor, because this class is abstract and
    // cannot be instantiated itself.
    public GraphQLVideoChainingFeedUnit createUnit(Parcel parcel) {
      return new GraphQLVideoChainingFeedUnit(parcel);
    }

    // Returns an array of the requested size whose elements are all null, which is what newArray
    // is expected to produce.
    public GraphQLVideoChainingFeedUnit[] createUnitArray(int size) {
      return new GraphQLVideoChainingFeedUnit[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
      return createUnit(parcel);
    }

    @Override
    public Object[] newArray(int size) {
      return createUnitArray(size);
    }
  };
  @JsonProperty("article_chaining_title")
  @Nullable
  private GraphQLTextWithEntities articleChainingTitle;
  @JsonProperty("cache_id")
  @Nullable
  private String cacheId;
  @JsonProperty("celebs_title")
  @Nullable
  private GraphQLTextWithEntities celebsTitle;
  @JsonProperty("collections_rating_title")
  @Nullable
  private GraphQLTextWithEntities collectionsRatingTitle;
  @JsonProperty("creative_pss_title")
  @Nullable
  private GraphQLTextWithEntities creativePssTitle;
  @JsonProperty("creative_pyml_title")
  @Nullable
  private GraphQLTextWithEntities creativePymlTitle;
  @JsonProperty("debug_info")
  @Nullable
  private String debugInfo;
  @JsonProperty("friends_nearby_title")
  @Nullable
  private GraphQLTextWithEntities friendsNearbyTitle;
  @JsonProperty("friends_nearby_tracking")
  @Nullable
  private String friendsNearbyTracking;
  @JsonProperty("gysj_title")
  @Nullable
  private GraphQLTextWithEntities gysjTitle;
  @JsonProperty("id")
  @Nullable
  private String id;
  @JsonProperty("mobile_zero_upsell_title")
  @Nullable
  private GraphQLTextWithEntities mobileZeroUpsellTitle;
  @JsonProperty("original_video")
  @Nullable
  private GraphQLVideo originalVideo;
  @JsonProperty("pyml_title")
  @Nullable
  private GraphQLTextWithEntities pymlTitle;
  @JsonProperty("pyml_with_large_image_title")
  @Nullable
  private GraphQLTextWithEntities pymlWithLargeImageTitle;
  @JsonProperty("saved_title")
  @Nullable
  private GraphQLTextWithEntities savedTitle;
  @JsonProperty("short_summary")
  @Nullable
  private GraphQLTextWithEntities shortSummary;
  @JsonProperty("social_wifi_title")
  @Nullable
  private GraphQLTextWithEntities socialWifiTitle;
  @JsonProperty("suggested_videos")
  @Nullable
  private GraphQLSuggestedVideoConnection suggestedVideos;
  @JsonProperty("summary")
  @Nullable
  private GraphQLTextWithEntities summary;
  @JsonProperty("survey_title")
  @Nullable
  private GraphQLTextWithEntities surveyTitle;
  @JsonProperty("survey_tracking")
  @Nullable
  private String surveyTracking;
  @JsonProperty("title")
  @Nullable
  private GraphQLTextWithEntities title;
  @JsonProperty("tracking")
  @Nullable
  private String tracking;
  @JsonProperty("url")
  @Nullable
  private String urlString;
  @JsonProperty("video_chaining_title")
  @Nullable
  private GraphQLTextWithEntities videoChainingTitle;
  @Nullable
  private GraphQLNode node = null;
  @Nullable
  private GraphQLEntity entity = null;
  public int flags = 0;

  @Nullable
  @JsonGetter("article_chaining_title")
  public GraphQLTextWithEntities getArticleChainingTitle() {
    return this.articleChainingTitle;
  }

  @Nullable
  @JsonGetter("cache_id")
  public String getCacheId() {
    return this.cacheId;
  }

  @Nullable
  @JsonGetter("celebs_title")
  public GraphQLTextWithEntities getCelebsTitle() {
    return this.celebsTitle;
  }

  @Nullable
  @JsonGetter("collections_rating_title")
  public GraphQLTextWithEntities getCollectionsRatingTitle() {
    return this.collectionsRatingTitle;
  }

  @Nullable
  @JsonGetter("creative_pss_title")
  public GraphQLTextWithEntities getCreativePssTitle() {
    return this.creativePssTitle;
  }

  @Nullable
  @JsonGetter("creative_pyml_title")
  public GraphQLTextWithEntities getCreativePymlTitle() {
    return this.creativePymlTitle;
  }

  @Nullable
  @JsonGetter("debug_info")
  public String getDebugInfo() {
    return this.debugInfo;
  }

  @Nullable
  @JsonGetter("friends_nearby_title")
  public GraphQLTextWithEntities getFriendsNearbyTitle() {
    return this.friendsNearbyTitle;
  }

  @Nullable
  @JsonGetter("gysj_title")
  public GraphQLTextWithEntities getGysjTitle() {
    return this.gysjTitle;
  }

  @Nullable
  @JsonGetter("mobile_zero_upsell_title")
  public GraphQLTextWithEntities getMobileZeroUpsellTitle() {
    return this.mobileZeroUpsellTitle;
  }

  @Nullable
  @JsonGetter("original_video")
  public GraphQLVideo getOriginalVideo() {
    return this.originalVideo;
  }

  @Nullable
  @JsonGetter("pyml_title")
  public GraphQLTextWithEntities getPymlTitle() {
    return this.pymlTitle;
  }

  @Nullable
  @JsonGetter("pyml_with_large_image_title")
  public GraphQLTextWithEntities getPymlWithLargeImageTitle() {
    return this.pymlWithLargeImageTitle;
  }

  @Nullable
  @JsonGetter("saved_title")
  public GraphQLTextWithEntities getSavedTitle() {
    return this.savedTitle;
  }

  @Nullable
  @JsonGetter("short_summary")
  public GraphQLTextWithEntities getShortSummary() {
    return this.shortSummary;
  }

  @Nullable
  @JsonGetter("social_wifi_title")
  public GraphQLTextWithEntities getSocialWifiTitle() {
    return this.socialWifiTitle;
  }

  @Nullable
  @JsonGetter("suggested_videos")
  public GraphQLSuggestedVideoConnection getSuggestedVideos() {
    return this.suggestedVideos;
  }

  @Nullable
  @JsonGetter("summary")
  public GraphQLTextWithEntities getSummary() {
    return this.summary;
  }

  @Nullable
  @JsonGetter("survey_title")
  public GraphQLTextWithEntities getSurveyTitle() {
    return this.surveyTitle;
  }

  @Nullable
  @JsonGetter("title")
  public GraphQLTextWithEntities getTitle() {
    return this.title;
  }

  @Nullable
  @JsonGetter("tracking")
  public String getTracking() {
    return this.tracking;
  }

  @Nullable
  @JsonGetter("video_chaining_title")
  public GraphQLTextWithEntities getVideoChainingTitle() {
    return this.videoChainingTitle;
  }

  @Nullable
  public String getId() {
    return this.id;
  }

  /**
   * Returns a single static map held by GraphQLVideoChainingFeedUnitDeserializer, so every
   * instance returns the same object.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLVideoChainingFeedUnitDeserializer.jsonFieldMap;
  }

  /**
   * Fixed type tag, the same for every instance whichever fields are set.
   */
  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.VideoChainingFeedUnit;
  }

  /**
   * Visits this unit first. Only if visitModel returns true does it go on to each non-null nested
   * model field, in declaration order.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (getArticleChainingTitle() != null) {
        getArticleChainingTitle().accept(visitor);
      }
      if (getCelebsTitle() != null) {
        getCelebsTitle().accept(visitor);
      }
      if (getCollectionsRatingTitle() != null) {
        getCollectionsRatingTitle().accept(visitor);
      }
      if (getCreativePssTitle() != null) {
        getCreativePssTitle().accept(visitor);
      }
      if (getCreativePymlTitle() != null) {
        getCreativePymlTitle().accept(visitor);
      }
      if (getFriendsNearbyTitle() != null) {
        getFriendsNearbyTitle().accept(visitor);
      }
      if (getGysjTitle() != null) {
        getGysjTitle().accept(visitor);
      }
      if (getMobileZeroUpsellTitle() != null) {
        getMobileZeroUpsellTitle().accept(visitor);
      }
      // originalVideo and suggestedVideos recurse through their own accept just like the text
      // models; their position in this sequence decides when the visitor sees them.
      if (getOriginalVideo() != null) {
        getOriginalVideo().accept(visitor);
      }
      if (getPymlTitle() != null) {
        getPymlTitle().accept(visitor);
      }
      if (getPymlWithLargeImageTitle() != null) {
        getPymlWithLargeImageTitle().accept(visitor);
      }
      if (getSavedTitle() != null) {
        getSavedTitle().accept(visitor);
      }
      if (getShortSummary() != null) {
        getShortSummary().accept(visitor);
      }
      if (getSocialWifiTitle() != null) {
        getSocialWifiTitle().accept(visitor);
      }
      if (getSuggestedVideos() != null) {
        getSuggestedVideos().accept(visitor);
      }
      if (getSummary() != null) {
        getSummary().accept(visitor);
      }
      if (getSurveyTitle() != null) {
        getSurveyTitle().accept(visitor);
      }
      if (getTitle() != null) {
        getTitle().accept(visitor);
      }
      if (getVideoChainingTitle() != null) {
        getVideoChainingTitle().accept(visitor);
      }
    }
    // Sits outside the if, so it pairs with every visitModel call whatever that returned, and a
    // visitor that declines the children still gets its closing call.
    visitor.afterVisitModel(this);
  }

  /**
   * Sets each of the 26 data fields to null, the value Java would give them anyway; node, entity
   * and flags keep their own initializers.
   */
  public GeneratedGraphQLVideoChainingFeedUnit() {
    this.articleChainingTitle = null;
    this.cacheId = null;
    this.celebsTitle = null;
    this.collectionsRatingTitle = null;
    this.creativePssTitle = null;
    this.creativePymlTitle = null;
    this.debugInfo = null;
    this.friendsNearbyTitle = null;
    this.friendsNearbyTracking = null;
    this.gysjTitle = null;
    this.id = null;
    this.mobileZeroUpsellTitle = null;
    this.originalVideo = null;
    this.pymlTitle = null;
    this.pymlWithLargeImageTitle = null;
    this.savedTitle = null;
    this.shortSummary = null;
    this.socialWifiTitle = null;
    this.suggestedVideos = null;
    this.summary = null;
    this.surveyTitle = null;
    this.surveyTracking = null;
    this.title = null;
    this.tracking = null;
    this.urlString = null;
    this.videoChainingTitle = null;
  }

  /**
   * Object.clone makes a shallow copy, so the copy's fields point to the same nested models and
   * strings as this unit.
   */
  @Override
  public Object clone() {
    try {
      // Because the class implements Cloneable, Object.clone does not throw
      // CloneNotSupportedException here; any other throwable is passed on unchanged through
      // sneakyRethrow.
      return super.clone();
    }
    catch (Throwable thrown)
    {
      // sneakyRethrow never returns normally. The throw in front lets the compiler see that this
      // branch ends, so no return value is needed.
      throw sneakyRethrow(thrown);
    }
  }

  /**
   * Fills the fields from the flat-buffer table at position, reading slot n for the nth field
   * (counting from 0). Nested models come from getModel with their class and strings from
   * getString. For example, slot 10 gives id and slot 12 gives originalVideo, the same indices
   * packInto writes.
   */
  public void populateFromBuffer(ByteBuffer buffer, int position)
  {
    // The class passed to getModel must match the model type packInto wrote in that slot:
    // GraphQLVideo at slot 12, GraphQLSuggestedVideoConnection at slot 18, and
    // GraphQLTextWithEntities for the other model slots.
    this.articleChainingTitle = (FlatBuffer.getModel(buffer, position, 0, GraphQLTextWithEntities.class));
    this.cacheId = FlatBuffer.getString(buffer, position, 1);
    this.celebsTitle = (FlatBuffer.getModel(buffer, position, 2, GraphQLTextWithEntities.class));
    this.collectionsRatingTitle = (FlatBuffer.getModel(buffer, position, 3, GraphQLTextWithEntities.class));
    this.creativePssTitle = (FlatBuffer.getModel(buffer, position, 4, GraphQLTextWithEntities.class));
    this.creativePymlTitle = (FlatBuffer.getModel(buffer, position, 5, GraphQLTextWithEntities.class));
    this.debugInfo = FlatBuffer.getString(buffer, position, 6);
    this.friendsNearbyTitle = (FlatBuffer.getModel(buffer, position, 7, GraphQLTextWithEntities.class));
    this.friendsNearbyTracking = FlatBuffer.getString(buffer, position, 8);
    this.gysjTitle = (FlatBuffer.getModel(buffer, position, 9, GraphQLTextWithEntities.class));
    this.id = FlatBuffer.getString(buffer, position, 10);
    this.mobileZeroUpsellTitle = (FlatBuffer.getModel(buffer, position, 11, GraphQLTextWithEntities.class));
    this.originalVideo = (FlatBuffer.getModel(buffer, position, 12, GraphQLVideo.class));
    this.pymlTitle = (FlatBuffer.getModel(buffer, position, 13, GraphQLTextWithEntities.class));
    this.pymlWithLargeImageTitle = (FlatBuffer.getModel(buffer, position, 14, GraphQLTextWithEntities.class));
    this.savedTitle = (FlatBuffer.getModel(buffer, position, 15, GraphQLTextWithEntities.class));
    this.shortSummary = (FlatBuffer.getModel(buffer, position, 16, GraphQLTextWithEntities.class));
    this.socialWifiTitle = (FlatBuffer.getModel(buffer, position, 17, GraphQLTextWithEntities.class));
    this.suggestedVideos = (FlatBuffer.getModel(buffer, position, 18, GraphQLSuggestedVideoConnection.class));
    this.summary = (FlatBuffer.getModel(buffer, position, 19, GraphQLTextWithEntities.class));
    this.surveyTitle = (FlatBuffer.getModel(buffer, position, 20, GraphQLTextWithEntities.class));
    this.surveyTracking = FlatBuffer.getString(buffer, position, 21);
    this.title = (FlatBuffer.getModel(buffer, position, 22, GraphQLTextWithEntities.class));
    this.tracking = FlatBuffer.getString(buffer, position, 23);
    this.urlString = FlatBuffer.getString(buffer, position, 24);
    this.videoChainingTitle = (FlatBuffer.getModel(buffer, position, 25, GraphQLTextWithEntities.class));
  }

  /**
   * Writes this unit as a flat-buffer table and returns the table's offset from endObject, which a
   * parent can store as a reference. The 19 nested models are serialized first and their offsets
   * kept, because FlatBuffers cannot build a nested object while a table is open. Only then is the
   * 26-slot table opened and filled.
   */
  public int packInto(FlatBufferBuilder builder)
  {
    // The order in which models are created here does not decide their slots; each offset is
    // attached below to the slot index of its own field.
    int articleChainingTitleOffset = builder.createFlattenable(this.articleChainingTitle);
    int celebsTitleOffset = builder.createFlattenable(this.celebsTitle);
    int collectionsRatingTitleOffset = builder.createFlattenable(this.collectionsRatingTitle);
    int creativePssTitleOffset = builder.createFlattenable(this.creativePssTitle);
    int creativePymlTitleOffset = builder.createFlattenable(this.creativePymlTitle);
    int friendsNearbyTitleOffset = builder.createFlattenable(this.friendsNearbyTitle);
    int gysjTitleOffset = builder.createFlattenable(this.gysjTitle);
    int mobileZeroUpsellTitleOffset = builder.createFlattenable(this.mobileZeroUpsellTitle);
    int originalVideoOffset = builder.createFlattenable(this.originalVideo);
    int pymlTitleOffset = builder.createFlattenable(this.pymlTitle);
    int pymlWithLargeImageTitleOffset = builder.createFlattenable(this.pymlWithLargeImageTitle);
    int savedTitleOffset = builder.createFlattenable(this.savedTitle);
    int shortSummaryOffset = builder.createFlattenable(this.shortSummary);
    int socialWifiTitleOffset = builder.createFlattenable(this.socialWifiTitle);
    int suggestedVideosOffset = builder.createFlattenable(this.suggestedVideos);
    int summaryOffset = builder.createFlattenable(this.summary);
    int surveyTitleOffset = builder.createFlattenable(this.surveyTitle);
    int titleOffset = builder.createFlattenable(this.title);
    int videoChainingTitleOffset = builder.createFlattenable(this.videoChainingTitle);
    // The slot count must cover the highest index used below, 25. A new field needs a larger count
    // here and the same index in populateFromBuffer.
    builder.startObject(26);
    builder.addReference(0, articleChainingTitleOffset);
    // Strings are added by slot directly, unlike the nested models, whose precomputed offsets go
    // in through addReference.
    builder.addString(1, this.cacheId);
    builder.addReference(2, celebsTitleOffset);
    builder.addReference(3, collectionsRatingTitleOffset);
    builder.addReference(4, creativePssTitleOffset);
    builder.addReference(5, creativePymlTitleOffset);
    builder.addString(6, this.debugInfo);
    builder.addReference(7, friendsNearbyTitleOffset);
    builder.addString(8, this.friendsNearbyTracking);
    builder.addReference(9, gysjTitleOffset);
    builder.addString(10, this.id);
    builder.addReference(11, mobileZeroUpsellTitleOffset);
    builder.addReference(12, originalVideoOffset);
    builder.addReference(13, pymlTitleOffset);
    builder.addReference(14, pymlWithLargeImageTitleOffset);
    builder.addReference(15, savedTitleOffset);
    builder.addReference(16, shortSummaryOffset);
    builder.addReference(17, socialWifiTitleOffset);
    builder.addReference(18, suggestedVideosOffset);
    builder.addReference(19, summaryOffset);
    builder.addReference(20, surveyTitleOffset);
    builder.addString(21, this.surveyTracking);
    builder.addReference(22, titleOffset);
    builder.addString(23, this.tracking);
    builder.addString(24, this.urlString);
    builder.addReference(25, videoChainingTitleOffset);
    return builder.endObject();
  }

  /**
   * Reads the fields in exactly the order writeToParcel writes them: nested models with
   * readParcelable and strings with readString. Changing either order without the other misassigns
   * values or fails a cast.
   */
  protected GeneratedGraphQLVideoChainingFeedUnit(Parcel parcel)
  {
    // Each model is read with its own class's loader so the parcel can resolve that class's
    // creator; the cast assumes the writer put that type at this position.
    this.articleChainingTitle = ((GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.cacheId = parcel.readString();
    this.celebsTitle = ((GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.collectionsRatingTitle = ((GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.creativePssTitle = ((GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.creativePymlTitle = ((GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.debugInfo = parcel.readString();
    this.friendsNearbyTitle = ((GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.friendsNearbyTracking = parcel.readString();
    this.gysjTitle = ((GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.id = parcel.readString();
    this.mobileZeroUpsellTitle = ((GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    // Only GraphQLVideo here and GraphQLSuggestedVideoConnection below use a different class
    // loader; every other nested field is a GraphQLTextWithEntities.
    this.originalVideo = ((GraphQLVideo)parcel.readParcelable(GraphQLVideo.class.getClassLoader()));
    this.pymlTitle = ((GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.pymlWithLargeImageTitle = ((GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.savedTitle = ((GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.shortSummary = ((GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.socialWifiTitle = ((GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.suggestedVideos = ((GraphQLSuggestedVideoConnection)parcel.readParcelable(GraphQLSuggestedVideoConnection.class.getClassLoader()));
    this.summary = ((GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.surveyTitle = ((GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.surveyTracking = parcel.readString();
    this.title = ((GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
    this.tracking = parcel.readString();
    this.urlString = parcel.readString();
    this.videoChainingTitle = ((GraphQLTextWithEntities)parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader()));
  }

  /**
   * Zero tells Android that the parcel carries no special objects such as file descriptors.
   */
  @Override
  public int describeContents()
  {
    return 0;
  }

  /**
   * Writes the 26 fields in declaration order, using writeParcelable and writeString in the same
   * pattern the parcel constructor reads them. For example, the second value is the cacheId string
   * and the third is the celebsTitle model. A null field is written as a null marker and reads
   * back as null.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // The caller's flags are passed on, so nested models are written under the same parcel flags
    // as this unit.
    parcel.writeParcelable(this.articleChainingTitle, flags);
    parcel.writeString(this.cacheId);
    parcel.writeParcelable(this.celebsTitle, flags);
    parcel.writeParcelable(this.collectionsRatingTitle, flags);
    parcel.writeParcelable(this.creativePssTitle, flags);
    parcel.writeParcelable(this.creativePymlTitle, flags);
    parcel.writeString(this.debugInfo);
    parcel.writeParcelable(this.friendsNearbyTitle, flags);
    parcel.writeString(this.friendsNearbyTracking);
    parcel.writeParcelable(this.gysjTitle, flags);
    parcel.writeString(this.id);
    parcel.writeParcelable(this.mobileZeroUpsellTitle, flags);
    parcel.writeParcelable(this.originalVideo, flags);
    parcel.writeParcelable(this.pymlTitle, flags);
    parcel.writeParcelable(this.pymlWithLargeImageTitle, flags);
    parcel.writeParcelable(this.savedTitle, flags);
    parcel.writeParcelable(this.shortSummary, flags);
    parcel.writeParcelable(this.socialWifiTitle, flags);
    parcel.writeParcelable(this.suggestedVideos, flags);
    parcel.writeParcelable(this.summary, flags);
    parcel.writeParcelable(this.surveyTitle, flags);
    parcel.writeString(this.surveyTracking);
    parcel.writeParcelable(this.title, flags);
    parcel.writeString(this.tracking);
    parcel.writeString(this.urlString);
    parcel.writeParcelable(this.videoChainingTitle, flags);
  }

  /**
   * Copies the builder's 26 references as they stand. Reassigning a builder field later does not
   * change this unit, but the nested model objects are shared with the builder.
   */
  protected GeneratedGraphQLVideoChainingFeedUnit(GeneratedGraphQLVideoChainingFeedUnit$Builder builder)
  {
    this.articleChainingTitle = builder.articleChainingTitle;
    this.cacheId = builder.cacheId;
    this.celebsTitle = builder.celebsTitle;
    this.collectionsRatingTitle = builder.collectionsRatingTitle;
    this.creativePssTitle = builder.creativePssTitle;
    this.creativePymlTitle = builder.creativePymlTitle;
    this.debugInfo = builder.debugInfo;
    this.friendsNearbyTitle = builder.friendsNearbyTitle;
    this.friendsNearbyTracking = builder.friendsNearbyTracking;
    this.gysjTitle = builder.gysjTitle;
    this.id = builder.id;
    this.mobileZeroUpsellTitle = builder.mobileZeroUpsellTitle;
    this.originalVideo = builder.originalVideo;
    this.pymlTitle = builder.pymlTitle;
    this.pymlWithLargeImageTitle = builder.pymlWithLargeImageTitle;
    this.savedTitle = builder.savedTitle;
    this.shortSummary = builder.shortSummary;
    this.socialWifiTitle = builder.socialWifiTitle;
    this.suggestedVideos = builder.suggestedVideos;
    this.summary = builder.summary;
    this.surveyTitle = builder.surveyTitle;
    this.surveyTracking = builder.surveyTracking;
    this.title = builder.title;
    this.tracking = builder.tracking;
    this.urlString = builder.urlString;
    this.videoChainingTitle = builder.videoChainingTitle;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown)
      throws T {
    // The cast to T is unchecked and erased, so the throwable propagates unchanged without being
    // declared. The RuntimeException return type exists only so callers can write throw in front
    // of the call.
    throw (T) thrown;
  }
}
