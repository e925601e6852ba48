/*
 * Holds a story set as 27 nullable fields, 18 of them nested models and 9 strings, and moves them
 * between forms. A flat buffer table is written by pack() and read by init(). An Android parcel is
 * written by writeToParcel() and read by the parcel constructor. Values also come from a builder
 * and pass to and from JSON under the @JsonProperty and @JsonGetter keys. Each reader and writer
 * pair keeps one field order, and pack() and init() share slots 0 to 26, so adding or moving a
 * field means changing both sides together. accept() walks the 18 nested models for a
 * GraphQLModelVisitor, and clone() makes a shallow copy.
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

public abstract class GeneratedGraphQLStorySet implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
  /**
   * Sets every field, node and entity included, to null, so an object made this way starts empty
   * until something such as init() fills it.
   */
  public GeneratedGraphQLStorySet() {
    this.node = null;
    this.entity = null;
    this.allStories = null;
    this.articleChainingTitle = null;
    this.cacheId = null;
    this.celebsTitle = null;
    this.collectionsRatingTitle = null;
    this.creativePssTitle = null;
    this.creativePymlTitle = null;
    this.debugInfo = null;
    this.feedUnitPaginationIdentifier = null;
    this.friendsNearbyTitle = null;
    this.friendsNearbyTracking = null;
    this.gysjTitle = null;
    this.id = null;
    this.mobileZeroUpsellTitle = null;
    this.pymlTitle = null;
    this.pymlWithLargeImageFeedUnitPaginationIdentifier = null;
    this.pymlWithLargeImageTitle = null;
    this.savedTitle = null;
    this.shortSummary = null;
    this.socialWifiTitle = null;
    this.summary = null;
    this.surveyTitle = null;
    this.surveyTracking = null;
    this.title = null;
    this.tracking = null;
    this.urlString = null;
    this.videoChainingTitle = null;
  }

  @JsonProperty("all_stories")
  @Nullable
  private GraphQLStorySetStoriesConnection allStories;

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

  /**
   * Marked deprecated but still written and read by pack() and init() at slot 8 and carried
   * through the parcel like any other string.
   */
  @Deprecated
  @JsonProperty("feed_unit_pagination_identifier")
  @Nullable
  private String feedUnitPaginationIdentifier;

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

  @JsonProperty("pyml_title")
  @Nullable
  private GraphQLTextWithEntities pymlTitle;

  /**
   * Also deprecated, yet still carried in flat buffer slot 15 and in the parcel.
   */
  @Deprecated
  @JsonProperty("pyml_with_large_image_feed_unit_pagination_identifier")
  @Nullable
  private String pymlWithLargeImageFeedUnitPaginationIdentifier;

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

  /**
   * The JSON key is url and the getter is getUrl(), though the field is named urlString; it
   * occupies flat buffer slot 25.
   */
  @JsonProperty("url")
  @Nullable
  private String urlString;

  @JsonProperty("video_chaining_title")
  @Nullable
  private GraphQLTextWithEntities videoChainingTitle;

  /**
   * Returns the field or null.
   */
  @JsonGetter("all_stories")
  @Nullable
  public GraphQLStorySetStoriesConnection getAllStories() {
    // Every getter below returns its field directly with no copy or default value, so a value that
    // was never set comes back as null.
    return allStories;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("article_chaining_title")
  @Nullable
  public GraphQLTextWithEntities getArticleChainingTitle() {
    return articleChainingTitle;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("cache_id")
  @Nullable
  public String getCacheId() {
    return cacheId;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("celebs_title")
  @Nullable
  public GraphQLTextWithEntities getCelebsTitle() {
    return celebsTitle;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("collections_rating_title")
  @Nullable
  public GraphQLTextWithEntities getCollectionsRatingTitle() {
    return collectionsRatingTitle;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("creative_pss_title")
  @Nullable
  public GraphQLTextWithEntities getCreativePssTitle() {
    return creativePssTitle;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("creative_pyml_title")
  @Nullable
  public GraphQLTextWithEntities getCreativePymlTitle() {
    return creativePymlTitle;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("debug_info")
  @Nullable
  public String getDebugInfo() {
    return debugInfo;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("feed_unit_pagination_identifier")
  @Nullable
  public String getFeedUnitPaginationIdentifier() {
    return feedUnitPaginationIdentifier;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("friends_nearby_title")
  @Nullable
  public GraphQLTextWithEntities getFriendsNearbyTitle() {
    return friendsNearbyTitle;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("friends_nearby_tracking")
  @Nullable
  public String getFriendsNearbyTracking() {
    return friendsNearbyTracking;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("gysj_title")
  @Nullable
  public GraphQLTextWithEntities getGysjTitle() {
    return gysjTitle;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("id")
  @Nullable
  public String getId() {
    return id;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("mobile_zero_upsell_title")
  @Nullable
  public GraphQLTextWithEntities getMobileZeroUpsellTitle() {
    return mobileZeroUpsellTitle;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("pyml_title")
  @Nullable
  public GraphQLTextWithEntities getPymlTitle() {
    return pymlTitle;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("pyml_with_large_image_feed_unit_pagination_identifier")
  @Nullable
  public String getPymlWithLargeImageFeedUnitPaginationIdentifier() {
    return pymlWithLargeImageFeedUnitPaginationIdentifier;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("pyml_with_large_image_title")
  @Nullable
  public GraphQLTextWithEntities getPymlWithLargeImageTitle() {
    return pymlWithLargeImageTitle;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("saved_title")
  @Nullable
  public GraphQLTextWithEntities getSavedTitle() {
    return savedTitle;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("short_summary")
  @Nullable
  public GraphQLTextWithEntities getShortSummary() {
    return shortSummary;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("social_wifi_title")
  @Nullable
  public GraphQLTextWithEntities getSocialWifiTitle() {
    return socialWifiTitle;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("summary")
  @Nullable
  public GraphQLTextWithEntities getSummary() {
    return summary;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("survey_title")
  @Nullable
  public GraphQLTextWithEntities getSurveyTitle() {
    return surveyTitle;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("survey_tracking")
  @Nullable
  public String getSurveyTracking() {
    return surveyTracking;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("title")
  @Nullable
  public GraphQLTextWithEntities getTitle() {
    return title;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("tracking")
  @Nullable
  public String getTracking() {
    return tracking;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("url")
  @Nullable
  public String getUrl() {
    return urlString;
  }

  /**
   * Returns the field or null.
   */
  @JsonGetter("video_chaining_title")
  @Nullable
  public GraphQLTextWithEntities getVideoChainingTitle() {
    return videoChainingTitle;
  }

  @Nullable private GraphQLNode node;
  @Nullable private GraphQLEntity entity;
  public int flags;

  /**
   * Returns the same id field that getId() returns; no separate story-set id is stored.
   */
  @Nullable
  public String getStorySetId() {
    return id;
  }

  /**
   * Returns the static map held by GraphQLStorySetDeserializer, so every instance hands out the
   * same map object rather than its own.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLStorySetDeserializer.fieldMap;
  }

  /**
   * A fixed type tag for this model that does not depend on any field value.
   */
  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.StorySet;
  }

  /**
   * Visits this model and, if the visitor asks for it, every non-null child model.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The boolean from visitModel decides whether the children are walked; when it is false none
    // of the 18 model fields is visited, but endVisitModel below still runs.
    if (visitor.visitModel(this)) {
      // Children are visited in field declaration order, and the 9 string fields are never passed
      // to the visitor.
      if (getAllStories() != null) {
        // Each child's own accept finishes its whole subtree before the next field is checked, so
        // the walk is depth first.
        getAllStories().accept(visitor);
      }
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

    // Runs after any child visits and also when visitModel returned false, so each visitModel call
    // on this object is matched by exactly one endVisitModel.
    visitor.endVisitModel(this);
  }

  @Override
  public Object clone() {
    // Object.clone() declares the checked CloneNotSupportedException; because this class
    // implements Cloneable it is not raised here, and rethrow lets any throwable through without a
    // throws clause.
    try {
      // Object.clone() makes a field-by-field copy, so the clone shares its nested models and
      // strings with this object.
      return super.clone();
    } catch (Throwable e) {
      throw rethrow(e);
    }
  }

  /**
   * Reads all fields from the flat buffer table at the given position.
   */
  public void init(ByteBuffer byteBuffer, int position) {
    // Slot numbers must match those in pack(); for example, id is written to slot 12 there and
    // read from slot 12 here, so any mismatch would load one field's data into another. Nested
    // models go through readModel with their class, and strings through readString. Every one of
    // the 27 fields is assigned, overwriting whatever the object held before.
    this.allStories = (GraphQLStorySetStoriesConnection) FlatBuffer.readModel(byteBuffer, position, 0, GraphQLStorySetStoriesConnection.class);
    this.articleChainingTitle = (GraphQLTextWithEntities) FlatBuffer.readModel(byteBuffer, position, 1, GraphQLTextWithEntities.class);
    this.cacheId = FlatBuffer.readString(byteBuffer, position, 2);
    this.celebsTitle = (GraphQLTextWithEntities) FlatBuffer.readModel(byteBuffer, position, 3, GraphQLTextWithEntities.class);
    this.collectionsRatingTitle = (GraphQLTextWithEntities) FlatBuffer.readModel(byteBuffer, position, 4, GraphQLTextWithEntities.class);
    this.creativePssTitle = (GraphQLTextWithEntities) FlatBuffer.readModel(byteBuffer, position, 5, GraphQLTextWithEntities.class);
    this.creativePymlTitle = (GraphQLTextWithEntities) FlatBuffer.readModel(byteBuffer, position, 6, GraphQLTextWithEntities.class);
    this.debugInfo = FlatBuffer.readString(byteBuffer, position, 7);
    this.feedUnitPaginationIdentifier = FlatBuffer.readString(byteBuffer, position, 8);
    this.friendsNearbyTitle = (GraphQLTextWithEntities) FlatBuffer.readModel(byteBuffer, position, 9, GraphQLTextWithEntities.class);
    this.friendsNearbyTracking = FlatBuffer.readString(byteBuffer, position, 10);
    this.gysjTitle = (GraphQLTextWithEntities) FlatBuffer.readModel(byteBuffer, position, 11, GraphQLTextWithEntities.class);
    // Slot 12 is the slot pack() writes id into.
    this.id = FlatBuffer.readString(byteBuffer, position, 12);
    this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) FlatBuffer.readModel(byteBuffer, position, 13, GraphQLTextWithEntities.class);
    this.pymlTitle = (GraphQLTextWithEntities) FlatBuffer.readModel(byteBuffer, position, 14, GraphQLTextWithEntities.class);
    this.pymlWithLargeImageFeedUnitPaginationIdentifier = FlatBuffer.readString(byteBuffer, position, 15);
    this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) FlatBuffer.readModel(byteBuffer, position, 16, GraphQLTextWithEntities.class);
    this.savedTitle = (GraphQLTextWithEntities) FlatBuffer.readModel(byteBuffer, position, 17, GraphQLTextWithEntities.class);
    this.shortSummary = (GraphQLTextWithEntities) FlatBuffer.readModel(byteBuffer, position, 18, GraphQLTextWithEntities.class);
    this.socialWifiTitle = (GraphQLTextWithEntities) FlatBuffer.readModel(byteBuffer, position, 19, GraphQLTextWithEntities.class);
    this.summary = (GraphQLTextWithEntities) FlatBuffer.readModel(byteBuffer, position, 20, GraphQLTextWithEntities.class);
    this.surveyTitle = (GraphQLTextWithEntities) FlatBuffer.readModel(byteBuffer, position, 21, GraphQLTextWithEntities.class);
    this.surveyTracking = FlatBuffer.readString(byteBuffer, position, 22);
    this.title = (GraphQLTextWithEntities) FlatBuffer.readModel(byteBuffer, position, 23, GraphQLTextWithEntities.class);
    this.tracking = FlatBuffer.readString(byteBuffer, position, 24);
    // urlString, exposed as url, sits in slot 25; videoChainingTitle in slot 26 is the last of the
    // 27 slots.
    this.urlString = FlatBuffer.readString(byteBuffer, position, 25);
    this.videoChainingTitle = (GraphQLTextWithEntities) FlatBuffer.readModel(byteBuffer, position, 26, GraphQLTextWithEntities.class);
  }

  /**
   * Writes all fields as a 27-slot table into the builder and returns its offset.
   */
  public int pack(FlatBufferBuilder builder) {
    // All 18 nested models are written first and their offsets kept, so that nothing else is
    // written into the builder while the table opened by startObject is being filled.
    int allStoriesOffset = builder.createOffset(allStories);
    int articleChainingTitleOffset = builder.createOffset(articleChainingTitle);
    int celebsTitleOffset = builder.createOffset(celebsTitle);
    int collectionsRatingTitleOffset = builder.createOffset(collectionsRatingTitle);
    int creativePssTitleOffset = builder.createOffset(creativePssTitle);
    int creativePymlTitleOffset = builder.createOffset(creativePymlTitle);
    int friendsNearbyTitleOffset = builder.createOffset(friendsNearbyTitle);
    int gysjTitleOffset = builder.createOffset(gysjTitle);
    int mobileZeroUpsellTitleOffset = builder.createOffset(mobileZeroUpsellTitle);
    int pymlTitleOffset = builder.createOffset(pymlTitle);
    int pymlWithLargeImageTitleOffset = builder.createOffset(pymlWithLargeImageTitle);
    int savedTitleOffset = builder.createOffset(savedTitle);
    int shortSummaryOffset = builder.createOffset(shortSummary);
    int socialWifiTitleOffset = builder.createOffset(socialWifiTitle);
    int summaryOffset = builder.createOffset(summary);
    int surveyTitleOffset = builder.createOffset(surveyTitle);
    int titleOffset = builder.createOffset(title);
    int videoChainingTitleOffset = builder.createOffset(videoChainingTitle);
    // 27 is the slot count and must cover the highest index used, 26; adding a field means raising
    // it.
    builder.startObject(27);
    builder.addOffset(0, allStoriesOffset);
    builder.addOffset(1, articleChainingTitleOffset);
    // Strings are passed in by value through addString, unlike the nested models, which are
    // referenced by the offsets created earlier.
    builder.addString(2, cacheId);
    builder.addOffset(3, celebsTitleOffset);
    builder.addOffset(4, collectionsRatingTitleOffset);
    builder.addOffset(5, creativePssTitleOffset);
    builder.addOffset(6, creativePymlTitleOffset);
    builder.addString(7, debugInfo);
    builder.addString(8, feedUnitPaginationIdentifier);
    builder.addOffset(9, friendsNearbyTitleOffset);
    builder.addString(10, friendsNearbyTracking);
    builder.addOffset(11, gysjTitleOffset);
    // id goes into slot 12, the slot init() reads it from.
    builder.addString(12, id);
    builder.addOffset(13, mobileZeroUpsellTitleOffset);
    builder.addOffset(14, pymlTitleOffset);
    builder.addString(15, pymlWithLargeImageFeedUnitPaginationIdentifier);
    builder.addOffset(16, pymlWithLargeImageTitleOffset);
    builder.addOffset(17, savedTitleOffset);
    builder.addOffset(18, shortSummaryOffset);
    builder.addOffset(19, socialWifiTitleOffset);
    builder.addOffset(20, summaryOffset);
    builder.addOffset(21, surveyTitleOffset);
    builder.addString(22, surveyTracking);
    builder.addOffset(23, titleOffset);
    builder.addString(24, tracking);
    builder.addString(25, urlString);
    builder.addOffset(26, videoChainingTitleOffset);
    // Returns the offset from endObject, which identifies this finished table within the builder.
    return builder.endObject();
  }

  // Parcelable helper APIs (CREATOR, writeToParcel)
  public static final Parcelable.Creator<GraphQLStorySet> CREATOR = new GeneratedGraphQLStorySet$1();

  /**
   * Constructor for Parcelable deserialization
   * Upon deserialization, Parcelable.Creator calls this constructor with the serialized data in parcel.
   * See the implementation of CREATOR for proper use.
   */
  protected GeneratedGraphQLStorySet(Parcel parcel) {
    // Reads values in exactly the order writeToParcel writes them. The parcel carries no field
    // names, so cacheId is read correctly as the third value only because it is written third.
    // Nested models are loaded with their own class's ClassLoader.
    this.allStories = (GraphQLStorySetStoriesConnection) parcel.readParcelable(GraphQLStorySetStoriesConnection.class.getClassLoader());
    this.articleChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.cacheId = parcel.readString();
    this.celebsTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.collectionsRatingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePssTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.debugInfo = parcel.readString();
    this.feedUnitPaginationIdentifier = parcel.readString();
    this.friendsNearbyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.friendsNearbyTracking = parcel.readString();
    this.gysjTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // id is the 13th value, matching its position in writeToParcel.
    this.id = parcel.readString();
    this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.pymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.pymlWithLargeImageFeedUnitPaginationIdentifier = parcel.readString();
    this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.savedTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.shortSummary = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.socialWifiTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.summary = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTracking = parcel.readString();
    this.title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.tracking = parcel.readString();
    this.urlString = parcel.readString();
    // This is the last value read, so anything appended to writeToParcel needs a matching read
    // here.
    this.videoChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  /**
   * The flags parameter shadows the public flags field, so the writeParcelable calls pass the
   * caller's parcel flags, not the field.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes the 27 fields in declaration order. Nested models go through writeParcelable, which
    // also records their class so readParcelable can rebuild them. Strings go through writeString.
    // Null values are written as null and read back as null.
    parcel.writeParcelable(allStories, flags);
    parcel.writeParcelable(articleChainingTitle, flags);
    parcel.writeString(cacheId);
    parcel.writeParcelable(celebsTitle, flags);
    parcel.writeParcelable(collectionsRatingTitle, flags);
    parcel.writeParcelable(creativePssTitle, flags);
    parcel.writeParcelable(creativePymlTitle, flags);
    parcel.writeString(debugInfo);
    parcel.writeString(feedUnitPaginationIdentifier);
    parcel.writeParcelable(friendsNearbyTitle, flags);
    parcel.writeString(friendsNearbyTracking);
    parcel.writeParcelable(gysjTitle, flags);
    // id is written 13th, the position the parcel constructor reads it from.
    parcel.writeString(id);
    parcel.writeParcelable(mobileZeroUpsellTitle, flags);
    parcel.writeParcelable(pymlTitle, flags);
    parcel.writeString(pymlWithLargeImageFeedUnitPaginationIdentifier);
    parcel.writeParcelable(pymlWithLargeImageTitle, flags);
    parcel.writeParcelable(savedTitle, flags);
    parcel.writeParcelable(shortSummary, flags);
    parcel.writeParcelable(socialWifiTitle, flags);
    parcel.writeParcelable(summary, flags);
    parcel.writeParcelable(surveyTitle, flags);
    parcel.writeString(surveyTracking);
    parcel.writeParcelable(title, flags);
    parcel.writeString(tracking);
    parcel.writeString(urlString);
    parcel.writeParcelable(videoChainingTitle, flags);
  }

  /**
   * A value of 0 means the parcel holds no special contents such as file descriptors.
   */
  @Override
  public int describeContents() {
    int contentsMask = 0;
    return contentsMask;
  }

  /**
   * Constructor for building GraphQLStorySet object from its builder.
   */
  protected GeneratedGraphQLStorySet(GeneratedGraphQLStorySet$Builder builder) {
    // Takes each builder value as is, keeping the references, so nested models are shared between
    // the builder and the new object.
    allStories = builder.allStories;
    articleChainingTitle = builder.articleChainingTitle;
    cacheId = builder.cacheId;
    celebsTitle = builder.celebsTitle;
    collectionsRatingTitle = builder.collectionsRatingTitle;
    creativePssTitle = builder.creativePssTitle;
    creativePymlTitle = builder.creativePymlTitle;
    debugInfo = builder.debugInfo;
    feedUnitPaginationIdentifier = builder.feedUnitPaginationIdentifier;
    friendsNearbyTitle = builder.friendsNearbyTitle;
    friendsNearbyTracking = builder.friendsNearbyTracking;
    gysjTitle = builder.gysjTitle;
    id = builder.id;
    mobileZeroUpsellTitle = builder.mobileZeroUpsellTitle;
    pymlTitle = builder.pymlTitle;
    pymlWithLargeImageFeedUnitPaginationIdentifier = builder.pymlWithLargeImageFeedUnitPaginationIdentifier;
    pymlWithLargeImageTitle = builder.pymlWithLargeImageTitle;
    savedTitle = builder.savedTitle;
    shortSummary = builder.shortSummary;
    socialWifiTitle = builder.socialWifiTitle;
    summary = builder.summary;
    surveyTitle = builder.surveyTitle;
    surveyTracking = builder.surveyTracking;
    title = builder.title;
    tracking = builder.tracking;
    urlString = builder.urlString;
    videoChainingTitle = builder.videoChainingTitle;
  }

  // Throws the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at run time, so the original throwable is thrown
    // unchanged while the compiler treats it as unchecked. The RuntimeException return type only
    // lets callers write throw rethrow(e); the method never actually returns.
    throw (T) thrown;
  }
}
