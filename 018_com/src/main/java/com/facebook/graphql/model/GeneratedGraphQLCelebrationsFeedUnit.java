/*
 * Holds one celebrations feed unit as 38 fields (item lists, GraphQLTextWithEntities titles and
 * strings) and carries them through four paths. Jackson binds the fields by their snake_case keys,
 * using the field map from GraphQLCelebrationsFeedUnitDeserializer. readFromBuffer and
 * writeToBuilder give each field a fixed flatbuffer slot from 0 to 37. The Parcel constructor and
 * writeToParcel share one field sequence, and accept walks the child models for a visitor. Each
 * serialized form depends on order: a field keeps one slot in both flatbuffer methods and one
 * position in both parcel methods, and writeToBuilder builds every child offset before it opens
 * its own table.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Abstract, so it is never instantiated directly; CREATOR produces the concrete
 * GraphQLCelebrationsFeedUnit. Implementing Cloneable is what lets clone() below rely on
 * Object.clone instead of getting CloneNotSupportedException.
 */
public abstract class GeneratedGraphQLCelebrationsFeedUnit implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  /**
   * Android locates a Parcelable's creator through a static field named CREATOR, so this name must
   * stay. It is typed to the concrete GraphQLCelebrationsFeedUnit, so parcelled units come back as
   * that type and not as this abstract base.
   */
  public static final Parcelable.Creator<GraphQLCelebrationsFeedUnit> CREATOR = new GeneratedGraphQLCelebrationsFeedUnit$1();
  /**
   * Public and starting at 0. Neither writeToParcel nor writeToBuilder stores it, so it does not
   * travel with a parcelled or flattened copy, while clone() does carry it over.
   */
  public int version = 0;
  /**
   * Flatbuffer slot 0 and first in the parcel sequence. Like every list field here, it holds
   * GraphQLCelebrationsFeedUnitItem children that accept() visits in order. The no-argument
   * constructor starts it as an empty list, not null.
   */
  @JsonProperty("apps_items")
  @Nullable
  private ImmutableList<GraphQLCelebrationsFeedUnitItem> appsItems;
  /**
   * Slot 1. Each title field holds a single GraphQLTextWithEntities and starts as null. It is
   * written with createFlattenable plus addReference, and accept() visits it only when it is
   * non-null.
   */
  @JsonProperty("article_chaining_title")
  @Nullable
  private GraphQLTextWithEntities articleChainingTitle;
  /**
   * Slot 2. String fields such as this one go straight into addString and readString without a
   * pre-built offset. accept() never visits them, because they are not models.
   */
  @JsonProperty("cache_id")
  @Nullable
  private String cacheId;
  @JsonProperty("celebs_items")
  @Nullable
  private ImmutableList<GraphQLCelebrationsFeedUnitItem> celebsItems;
  @JsonProperty("celebs_title")
  @Nullable
  private GraphQLTextWithEntities celebsTitle;
  @JsonProperty("collections_rating_items")
  @Nullable
  private ImmutableList<GraphQLCelebrationsFeedUnitItem> collectionsRatingItems;
  @JsonProperty("collections_rating_title")
  @Nullable
  private GraphQLTextWithEntities collectionsRatingTitle;
  @JsonProperty("creative_pss_items")
  @Nullable
  private ImmutableList<GraphQLCelebrationsFeedUnitItem> creativePssItems;
  @JsonProperty("creative_pss_title")
  @Nullable
  private GraphQLTextWithEntities creativePssTitle;
  @JsonProperty("creative_pyml_items")
  @Nullable
  private ImmutableList<GraphQLCelebrationsFeedUnitItem> creativePymlItems;
  @JsonProperty("creative_pyml_title")
  @Nullable
  private GraphQLTextWithEntities creativePymlTitle;
  /**
   * Slot 11; a plain string, so it is flattened with addString and skipped by accept().
   */
  @JsonProperty("debug_info")
  @Nullable
  private String debugInfo;
  @JsonProperty("friends_locations_items")
  @Nullable
  private ImmutableList<GraphQLCelebrationsFeedUnitItem> friendsLocationsItems;
  @JsonProperty("friends_nearby_items")
  @Nullable
  private ImmutableList<GraphQLCelebrationsFeedUnitItem> friendsNearbyItems;
  @JsonProperty("friends_nearby_title")
  @Nullable
  private GraphQLTextWithEntities friendsNearbyTitle;
  /**
   * Slot 15; a string, so unlike the friends_nearby list and title just above it, the visitor
   * never reaches it.
   */
  @JsonProperty("friends_nearby_tracking")
  @Nullable
  private String friendsNearbyTracking;
  @JsonProperty("gysj_items")
  @Nullable
  private ImmutableList<GraphQLCelebrationsFeedUnitItem> gysjItems;
  @JsonProperty("gysj_title")
  @Nullable
  private GraphQLTextWithEntities gysjTitle;
  @JsonProperty("ig_pff_items")
  @Nullable
  private ImmutableList<GraphQLCelebrationsFeedUnitItem> igPffItems;
  /**
   * Slot 19, between ig_pff_items at 18 and mobile_zero_upsell_items at 20. The slots follow the
   * alphabetical order of the JSON keys, and readFromBuffer, writeToBuilder and both parcel
   * methods all keep that same order.
   */
  @JsonProperty("items")
  @Nullable
  private ImmutableList<GraphQLCelebrationsFeedUnitItem> items;
  @JsonProperty("mobile_zero_upsell_items")
  @Nullable
  private ImmutableList<GraphQLCelebrationsFeedUnitItem> mobileZeroUpsellItems;
  @JsonProperty("mobile_zero_upsell_title")
  @Nullable
  private GraphQLTextWithEntities mobileZeroUpsellTitle;
  @JsonProperty("presence_items")
  @Nullable
  private ImmutableList<GraphQLCelebrationsFeedUnitItem> presenceItems;
  @JsonProperty("pymk_items")
  @Nullable
  private ImmutableList<GraphQLCelebrationsFeedUnitItem> pymkItems;
  @JsonProperty("pyml_items")
  @Nullable
  private ImmutableList<GraphQLCelebrationsFeedUnitItem> pymlItems;
  @JsonProperty("pyml_title")
  @Nullable
  private GraphQLTextWithEntities pymlTitle;
  @JsonProperty("pyml_with_large_image_items")
  @Nullable
  private ImmutableList<GraphQLCelebrationsFeedUnitItem> pymlWithLargeImageItems;
  @JsonProperty("pyml_with_large_image_title")
  @Nullable
  private GraphQLTextWithEntities pymlWithLargeImageTitle;
  @JsonProperty("saved_items")
  @Nullable
  private ImmutableList<GraphQLCelebrationsFeedUnitItem> savedItems;
  @JsonProperty("saved_title")
  @Nullable
  private GraphQLTextWithEntities savedTitle;
  @JsonProperty("social_wifi_items")
  @Nullable
  private ImmutableList<GraphQLCelebrationsFeedUnitItem> socialWifiItems;
  @JsonProperty("social_wifi_title")
  @Nullable
  private GraphQLTextWithEntities socialWifiTitle;
  @JsonProperty("survey_title")
  @Nullable
  private GraphQLTextWithEntities surveyTitle;
  /**
   * Slot 33, a string; in accept() only survey_title, slot 32, is visited.
   */
  @JsonProperty("survey_tracking")
  @Nullable
  private String surveyTracking;
  /**
   * Slot 34. Like the other titles it is a GraphQLTextWithEntities, and accept() visits it just
   * before trending_games_items.
   */
  @JsonProperty("title")
  @Nullable
  private GraphQLTextWithEntities title;
  @JsonProperty("tracking")
  @Nullable
  private String tracking;
  @JsonProperty("trending_games_items")
  @Nullable
  private ImmutableList<GraphQLCelebrationsFeedUnitItem> trendingGamesItems;
  /**
   * Slot 37, the highest index, which is why writeToBuilder opens its table with 38 slots.
   */
  @JsonProperty("video_chaining_title")
  @Nullable
  private GraphQLTextWithEntities videoChainingTitle;

  @Nullable
  @JsonGetter("apps_items")
  public ImmutableList<GraphQLCelebrationsFeedUnitItem> getAppsItems() {
    return this.appsItems;
  }

  @Nullable
  @JsonGetter("article_chaining_title")
  public GraphQLTextWithEntities getArticleChainingTitle() {
    return this.articleChainingTitle;
  }

  /**
   * Returns the stored string, which is null on a freshly constructed unit because the constructor
   * leaves it null.
   */
  @Nullable
  @JsonGetter("cache_id")
  public String getCacheId() {
    return this.cacheId;
  }

  @Nullable
  @JsonGetter("celebs_items")
  public ImmutableList<GraphQLCelebrationsFeedUnitItem> getCelebsItems() {
    return this.celebsItems;
  }

  @Nullable
  @JsonGetter("celebs_title")
  public GraphQLTextWithEntities getCelebsTitle() {
    return this.celebsTitle;
  }

  @Nullable
  @JsonGetter("collections_rating_items")
  public ImmutableList<GraphQLCelebrationsFeedUnitItem> getCollectionsRatingItems() {
    return this.collectionsRatingItems;
  }

  @Nullable
  @JsonGetter("collections_rating_title")
  public GraphQLTextWithEntities getCollectionsRatingTitle() {
    return this.collectionsRatingTitle;
  }

  @Nullable
  @JsonGetter("creative_pss_items")
  public ImmutableList<GraphQLCelebrationsFeedUnitItem> getCreativePssItems() {
    return this.creativePssItems;
  }

  @Nullable
  @JsonGetter("creative_pss_title")
  public GraphQLTextWithEntities getCreativePssTitle() {
    return this.creativePssTitle;
  }

  @Nullable
  @JsonGetter("creative_pyml_items")
  public ImmutableList<GraphQLCelebrationsFeedUnitItem> getCreativePymlItems() {
    return this.creativePymlItems;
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
  @JsonGetter("friends_locations_items")
  public ImmutableList<GraphQLCelebrationsFeedUnitItem> getFriendsLocationsItems() {
    return this.friendsLocationsItems;
  }

  @Nullable
  @JsonGetter("friends_nearby_items")
  public ImmutableList<GraphQLCelebrationsFeedUnitItem> getFriendsNearbyItems() {
    return this.friendsNearbyItems;
  }

  @Nullable
  @JsonGetter("friends_nearby_title")
  public GraphQLTextWithEntities getFriendsNearbyTitle() {
    return this.friendsNearbyTitle;
  }

  @Nullable
  @JsonGetter("friends_nearby_tracking")
  public String getFriendsNearbyTracking() {
    return this.friendsNearbyTracking;
  }

  @Nullable
  @JsonGetter("gysj_items")
  public ImmutableList<GraphQLCelebrationsFeedUnitItem> getGysjItems() {
    return this.gysjItems;
  }

  @Nullable
  @JsonGetter("gysj_title")
  public GraphQLTextWithEntities getGysjTitle() {
    return this.gysjTitle;
  }

  @Nullable
  @JsonGetter("ig_pff_items")
  public ImmutableList<GraphQLCelebrationsFeedUnitItem> getIgPffItems() {
    return this.igPffItems;
  }

  /**
   * Returns the slot 19 list. On a freshly constructed unit this is an empty list, so iterating it
   * yields nothing rather than failing.
   */
  @Nullable
  @JsonGetter("items")
  public ImmutableList<GraphQLCelebrationsFeedUnitItem> getItems() {
    return this.items;
  }

  @Nullable
  @JsonGetter("mobile_zero_upsell_items")
  public ImmutableList<GraphQLCelebrationsFeedUnitItem> getMobileZeroUpsellItems() {
    return this.mobileZeroUpsellItems;
  }

  @Nullable
  @JsonGetter("mobile_zero_upsell_title")
  public GraphQLTextWithEntities getMobileZeroUpsellTitle() {
    return this.mobileZeroUpsellTitle;
  }

  @Nullable
  @JsonGetter("presence_items")
  public ImmutableList<GraphQLCelebrationsFeedUnitItem> getPresenceItems() {
    return this.presenceItems;
  }

  @Nullable
  @JsonGetter("pymk_items")
  public ImmutableList<GraphQLCelebrationsFeedUnitItem> getPymkItems() {
    return this.pymkItems;
  }

  @Nullable
  @JsonGetter("pyml_items")
  public ImmutableList<GraphQLCelebrationsFeedUnitItem> getPymlItems() {
    return this.pymlItems;
  }

  @Nullable
  @JsonGetter("pyml_title")
  public GraphQLTextWithEntities getPymlTitle() {
    return this.pymlTitle;
  }

  @Nullable
  @JsonGetter("pyml_with_large_image_items")
  public ImmutableList<GraphQLCelebrationsFeedUnitItem> getPymlWithLargeImageItems() {
    return this.pymlWithLargeImageItems;
  }

  @Nullable
  @JsonGetter("pyml_with_large_image_title")
  public GraphQLTextWithEntities getPymlWithLargeImageTitle() {
    return this.pymlWithLargeImageTitle;
  }

  @Nullable
  @JsonGetter("saved_items")
  public ImmutableList<GraphQLCelebrationsFeedUnitItem> getSavedItems() {
    return this.savedItems;
  }

  @Nullable
  @JsonGetter("saved_title")
  public GraphQLTextWithEntities getSavedTitle() {
    return this.savedTitle;
  }

  @Nullable
  @JsonGetter("social_wifi_items")
  public ImmutableList<GraphQLCelebrationsFeedUnitItem> getSocialWifiItems() {
    return this.socialWifiItems;
  }

  @Nullable
  @JsonGetter("social_wifi_title")
  public GraphQLTextWithEntities getSocialWifiTitle() {
    return this.socialWifiTitle;
  }

  @Nullable
  @JsonGetter("survey_title")
  public GraphQLTextWithEntities getSurveyTitle() {
    return this.surveyTitle;
  }

  @Nullable
  @JsonGetter("survey_tracking")
  public String getSurveyTracking() {
    return this.surveyTracking;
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
  @JsonGetter("trending_games_items")
  public ImmutableList<GraphQLCelebrationsFeedUnitItem> getTrendingGamesItems() {
    return this.trendingGamesItems;
  }

  @Nullable
  @JsonGetter("video_chaining_title")
  public GraphQLTextWithEntities getVideoChainingTitle() {
    return this.videoChainingTitle;
  }

  /**
   * Returns the deserializer's static map, so every instance hands back the same shared object
   * rather than a per-instance copy, and the result does not depend on this unit's fields.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLCelebrationsFeedUnitDeserializer.jsonFieldMap;
  }

  /**
   * A constant: it returns CelebrationsFeedUnit whatever the fields hold, so two units with
   * different contents still report the same type.
   */
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.CelebrationsFeedUnit;
  }

  /**
   * Gives every list field an empty ImmutableList and every title and string field null.
   * readFromBuffer can then overwrite all 38 fields on an instance made this way.
   */
  public GeneratedGraphQLCelebrationsFeedUnit() {
    super();
    this.appsItems = ImmutableList.of();
    this.articleChainingTitle = null;
    this.cacheId = null;
    this.celebsItems = ImmutableList.of();
    this.celebsTitle = null;
    this.collectionsRatingItems = ImmutableList.of();
    this.collectionsRatingTitle = null;
    this.creativePssItems = ImmutableList.of();
    this.creativePssTitle = null;
    this.creativePymlItems = ImmutableList.of();
    this.creativePymlTitle = null;
    this.debugInfo = null;
    this.friendsLocationsItems = ImmutableList.of();
    this.friendsNearbyItems = ImmutableList.of();
    this.friendsNearbyTitle = null;
    this.friendsNearbyTracking = null;
    this.gysjItems = ImmutableList.of();
    this.gysjTitle = null;
    this.igPffItems = ImmutableList.of();
    this.items = ImmutableList.of();
    this.mobileZeroUpsellItems = ImmutableList.of();
    this.mobileZeroUpsellTitle = null;
    this.presenceItems = ImmutableList.of();
    this.pymkItems = ImmutableList.of();
    this.pymlItems = ImmutableList.of();
    this.pymlTitle = null;
    this.pymlWithLargeImageItems = ImmutableList.of();
    this.pymlWithLargeImageTitle = null;
    this.savedItems = ImmutableList.of();
    this.savedTitle = null;
    this.socialWifiItems = ImmutableList.of();
    this.socialWifiTitle = null;
    this.surveyTitle = null;
    this.surveyTracking = null;
    this.title = null;
    this.tracking = null;
    this.trendingGamesItems = ImmutableList.of();
    this.videoChainingTitle = null;
  }

  /**
   * Object.clone makes a shallow copy: the copy shares the same list, title and string objects
   * with this unit, and version is copied as a value. Reassigning a field on the copy leaves the
   * original alone, but both see the same child models.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable err) {
      // sneakyRethrow never returns. Writing throw before it tells the compiler that this branch
      // ends, so the method needs no return after the catch. Any error from Object.clone is passed
      // on unchanged rather than wrapped.
      throw sneakyRethrow(err);
    }
  }

  /**
   * Fills every field from the flatbuffer table at offset, reading slot i for the i-th field in
   * the same order writeToBuilder writes them. List slots become ImmutableLists via
   * ImmutableListHelper, title slots are decoded as GraphQLTextWithEntities, and string slots as
   * String. It assigns all 38 fields, so anything set earlier on this instance is replaced.
   */
  public void readFromBuffer(ByteBuffer byteBuffer, int offset) {
    this.appsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 0, GraphQLCelebrationsFeedUnitItem.class));
    this.articleChainingTitle = FlatBuffer.getModel(byteBuffer, offset, 1, GraphQLTextWithEntities.class);
    // Slot 2 is a string both here and in writeToBuilder's addString(2, ...). Reading it with
    // getModel, or moving cacheId to another index on only one side, would pair those bytes with
    // the wrong field.
    this.cacheId = FlatBuffer.getString(byteBuffer, offset, 2);
    this.celebsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 3, GraphQLCelebrationsFeedUnitItem.class));
    this.celebsTitle = FlatBuffer.getModel(byteBuffer, offset, 4, GraphQLTextWithEntities.class);
    this.collectionsRatingItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 5, GraphQLCelebrationsFeedUnitItem.class));
    this.collectionsRatingTitle = FlatBuffer.getModel(byteBuffer, offset, 6, GraphQLTextWithEntities.class);
    this.creativePssItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 7, GraphQLCelebrationsFeedUnitItem.class));
    this.creativePssTitle = FlatBuffer.getModel(byteBuffer, offset, 8, GraphQLTextWithEntities.class);
    this.creativePymlItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 9, GraphQLCelebrationsFeedUnitItem.class));
    this.creativePymlTitle = FlatBuffer.getModel(byteBuffer, offset, 10, GraphQLTextWithEntities.class);
    this.debugInfo = FlatBuffer.getString(byteBuffer, offset, 11);
    this.friendsLocationsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 12, GraphQLCelebrationsFeedUnitItem.class));
    this.friendsNearbyItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 13, GraphQLCelebrationsFeedUnitItem.class));
    this.friendsNearbyTitle = FlatBuffer.getModel(byteBuffer, offset, 14, GraphQLTextWithEntities.class);
    this.friendsNearbyTracking = FlatBuffer.getString(byteBuffer, offset, 15);
    this.gysjItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 16, GraphQLCelebrationsFeedUnitItem.class));
    this.gysjTitle = FlatBuffer.getModel(byteBuffer, offset, 17, GraphQLTextWithEntities.class);
    this.igPffItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 18, GraphQLCelebrationsFeedUnitItem.class));
    // Slot 19 is the items list; writeToBuilder stores it with addReferences(19, ...), the plural
    // form used for every list slot.
    this.items = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 19, GraphQLCelebrationsFeedUnitItem.class));
    this.mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 20, GraphQLCelebrationsFeedUnitItem.class));
    this.mobileZeroUpsellTitle = FlatBuffer.getModel(byteBuffer, offset, 21, GraphQLTextWithEntities.class);
    this.presenceItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 22, GraphQLCelebrationsFeedUnitItem.class));
    this.pymkItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 23, GraphQLCelebrationsFeedUnitItem.class));
    this.pymlItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 24, GraphQLCelebrationsFeedUnitItem.class));
    this.pymlTitle = FlatBuffer.getModel(byteBuffer, offset, 25, GraphQLTextWithEntities.class);
    this.pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 26, GraphQLCelebrationsFeedUnitItem.class));
    this.pymlWithLargeImageTitle = FlatBuffer.getModel(byteBuffer, offset, 27, GraphQLTextWithEntities.class);
    this.savedItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 28, GraphQLCelebrationsFeedUnitItem.class));
    this.savedTitle = FlatBuffer.getModel(byteBuffer, offset, 29, GraphQLTextWithEntities.class);
    this.socialWifiItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 30, GraphQLCelebrationsFeedUnitItem.class));
    this.socialWifiTitle = FlatBuffer.getModel(byteBuffer, offset, 31, GraphQLTextWithEntities.class);
    this.surveyTitle = FlatBuffer.getModel(byteBuffer, offset, 32, GraphQLTextWithEntities.class);
    this.surveyTracking = FlatBuffer.getString(byteBuffer, offset, 33);
    this.title = FlatBuffer.getModel(byteBuffer, offset, 34, GraphQLTextWithEntities.class);
    this.tracking = FlatBuffer.getString(byteBuffer, offset, 35);
    this.trendingGamesItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 36, GraphQLCelebrationsFeedUnitItem.class));
    this.videoChainingTitle = FlatBuffer.getModel(byteBuffer, offset, 37, GraphQLTextWithEntities.class);
  }

  /**
   * Serializes this unit into builderMain in two phases and returns the offset of the finished
   * table. The first phase builds every child: an int[] of offsets for each list and one offset
   * for each title. The second phase opens a 38-slot table and stores those offsets and the raw
   * strings by slot. The order matters because a FlatBuffers builder cannot start a nested object
   * while a table is open.
   */
  public int writeToBuilder(FlatBufferBuilder builderMain) {
    // Nested children are built here, before startObject. Calling createModelOffsets or
    // createFlattenable after startObject would try to start an object inside the open table.
    int[] appsItems = builderMain.createModelOffsets(this.appsItems);
    int articleChainingTitle = builderMain.createFlattenable(this.articleChainingTitle);
    int[] celebsItems = builderMain.createModelOffsets(this.celebsItems);
    int celebsTitle = builderMain.createFlattenable(this.celebsTitle);
    int[] collectionsRatingItems = builderMain.createModelOffsets(this.collectionsRatingItems);
    int collectionsRatingTitle = builderMain.createFlattenable(this.collectionsRatingTitle);
    int[] creativePssItems = builderMain.createModelOffsets(this.creativePssItems);
    int creativePssTitle = builderMain.createFlattenable(this.creativePssTitle);
    int[] creativePymlItems = builderMain.createModelOffsets(this.creativePymlItems);
    int creativePymlTitle = builderMain.createFlattenable(this.creativePymlTitle);
    int[] friendsLocationsItems = builderMain.createModelOffsets(this.friendsLocationsItems);
    int[] friendsNearbyItems = builderMain.createModelOffsets(this.friendsNearbyItems);
    int friendsNearbyTitle = builderMain.createFlattenable(this.friendsNearbyTitle);
    int[] gysjItems = builderMain.createModelOffsets(this.gysjItems);
    int gysjTitle = builderMain.createFlattenable(this.gysjTitle);
    int[] igPffItems = builderMain.createModelOffsets(this.igPffItems);
    int[] items = builderMain.createModelOffsets(this.items);
    int[] mobileZeroUpsellItems = builderMain.createModelOffsets(this.mobileZeroUpsellItems);
    int mobileZeroUpsellTitle = builderMain.createFlattenable(this.mobileZeroUpsellTitle);
    int[] presenceItems = builderMain.createModelOffsets(this.presenceItems);
    int[] pymkItems = builderMain.createModelOffsets(this.pymkItems);
    int[] pymlItems = builderMain.createModelOffsets(this.pymlItems);
    int pymlTitle = builderMain.createFlattenable(this.pymlTitle);
    int[] pymlWithLargeImageItems = builderMain.createModelOffsets(this.pymlWithLargeImageItems);
    int pymlWithLargeImageTitle = builderMain.createFlattenable(this.pymlWithLargeImageTitle);
    int[] savedItems = builderMain.createModelOffsets(this.savedItems);
    int savedTitle = builderMain.createFlattenable(this.savedTitle);
    int[] socialWifiItems = builderMain.createModelOffsets(this.socialWifiItems);
    int socialWifiTitle = builderMain.createFlattenable(this.socialWifiTitle);
    int surveyTitle = builderMain.createFlattenable(this.surveyTitle);
    int title = builderMain.createFlattenable(this.title);
    int[] trendingGamesItems = builderMain.createModelOffsets(this.trendingGamesItems);
    int videoChainingTitle = builderMain.createFlattenable(this.videoChainingTitle);
    // 38 slots, indices 0 through 37. A new field needs this count raised and its index used
    // identically in readFromBuffer.
    builderMain.startObject(38);
    builderMain.addReferences(0, appsItems);
    builderMain.addReference(1, articleChainingTitle);
    // Strings are the only values added by content rather than by a pre-built offset, which is why
    // the first phase makes no cacheId offset.
    builderMain.addString(2, this.cacheId);
    builderMain.addReferences(3, celebsItems);
    builderMain.addReference(4, celebsTitle);
    builderMain.addReferences(5, collectionsRatingItems);
    builderMain.addReference(6, collectionsRatingTitle);
    builderMain.addReferences(7, creativePssItems);
    builderMain.addReference(8, creativePssTitle);
    builderMain.addReferences(9, creativePymlItems);
    builderMain.addReference(10, creativePymlTitle);
    builderMain.addString(11, this.debugInfo);
    builderMain.addReferences(12, friendsLocationsItems);
    builderMain.addReferences(13, friendsNearbyItems);
    builderMain.addReference(14, friendsNearbyTitle);
    builderMain.addString(15, this.friendsNearbyTracking);
    builderMain.addReferences(16, gysjItems);
    builderMain.addReference(17, gysjTitle);
    builderMain.addReferences(18, igPffItems);
    builderMain.addReferences(19, items);
    builderMain.addReferences(20, mobileZeroUpsellItems);
    builderMain.addReference(21, mobileZeroUpsellTitle);
    builderMain.addReferences(22, presenceItems);
    builderMain.addReferences(23, pymkItems);
    builderMain.addReferences(24, pymlItems);
    builderMain.addReference(25, pymlTitle);
    builderMain.addReferences(26, pymlWithLargeImageItems);
    builderMain.addReference(27, pymlWithLargeImageTitle);
    builderMain.addReferences(28, savedItems);
    builderMain.addReference(29, savedTitle);
    builderMain.addReferences(30, socialWifiItems);
    builderMain.addReference(31, socialWifiTitle);
    builderMain.addReference(32, surveyTitle);
    builderMain.addString(33, this.surveyTracking);
    builderMain.addReference(34, title);
    builderMain.addString(35, this.tracking);
    builderMain.addReferences(36, trendingGamesItems);
    builderMain.addReference(37, videoChainingTitle);
    // Closes the table and returns its offset, which is this method's result.
    return builderMain.endObject();
  }

  /**
   * Rebuilds a unit from a Parcel by reading the 38 fields in exactly the order writeToParcel
   * writes them. A Parcel stores values back to back with no field names, so one read out of place
   * shifts every later read onto the wrong data. List items are loaded with
   * GraphQLCelebrationsFeedUnitItem's class loader and copied into ImmutableLists, and titles are
   * cast from readParcelable.
   */
  protected GeneratedGraphQLCelebrationsFeedUnit(final Parcel in) {
    // readArrayList needs a class loader to recreate the Parcelable items; the item class's own
    // loader is passed so that the app's item classes can be found.
    this.appsItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
    // The cast assumes that the value written at this position was a GraphQLTextWithEntities,
    // which holds as long as writeToParcel keeps the same order.
    this.articleChainingTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.cacheId = in.readString();
    this.celebsItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
    this.celebsTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.collectionsRatingItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
    this.collectionsRatingTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePssItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
    this.creativePssTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePymlItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
    this.creativePymlTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.debugInfo = in.readString();
    this.friendsLocationsItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
    this.friendsNearbyItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
    this.friendsNearbyTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.friendsNearbyTracking = in.readString();
    this.gysjItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
    this.gysjTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.igPffItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
    this.items = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
    this.mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
    this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.presenceItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
    this.pymkItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
    this.pymlItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
    this.pymlTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
    this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.savedItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
    this.savedTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.socialWifiItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
    this.socialWifiTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTracking = in.readString();
    this.title = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.tracking = in.readString();
    // trendingGamesItems is the 37th value read and videoChainingTitle the 38th; writeToParcel
    // ends with the same two in the same order.
    this.trendingGamesItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLCelebrationsFeedUnitItem.class.getClassLoader()));
    this.videoChainingTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  /**
   * Writes the 38 fields in the same sequence that the Parcel constructor reads them: lists with
   * writeList, titles with writeParcelable and strings with writeString. For example, cacheId is
   * the third value here and the third read there. Swapping it with articleChainingTitle on only
   * one side would make the constructor call readParcelable where a string was written.
   */
  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeList(this.appsItems);
    // flags is passed on so that nested titles are written with the same flags as this unit.
    dest.writeParcelable(this.articleChainingTitle, flags);
    dest.writeString(this.cacheId);
    dest.writeList(this.celebsItems);
    dest.writeParcelable(this.celebsTitle, flags);
    dest.writeList(this.collectionsRatingItems);
    dest.writeParcelable(this.collectionsRatingTitle, flags);
    dest.writeList(this.creativePssItems);
    dest.writeParcelable(this.creativePssTitle, flags);
    dest.writeList(this.creativePymlItems);
    dest.writeParcelable(this.creativePymlTitle, flags);
    dest.writeString(this.debugInfo);
    dest.writeList(this.friendsLocationsItems);
    dest.writeList(this.friendsNearbyItems);
    dest.writeParcelable(this.friendsNearbyTitle, flags);
    dest.writeString(this.friendsNearbyTracking);
    dest.writeList(this.gysjItems);
    dest.writeParcelable(this.gysjTitle, flags);
    dest.writeList(this.igPffItems);
    dest.writeList(this.items);
    dest.writeList(this.mobileZeroUpsellItems);
    dest.writeParcelable(this.mobileZeroUpsellTitle, flags);
    dest.writeList(this.presenceItems);
    dest.writeList(this.pymkItems);
    dest.writeList(this.pymlItems);
    dest.writeParcelable(this.pymlTitle, flags);
    dest.writeList(this.pymlWithLargeImageItems);
    dest.writeParcelable(this.pymlWithLargeImageTitle, flags);
    dest.writeList(this.savedItems);
    dest.writeParcelable(this.savedTitle, flags);
    dest.writeList(this.socialWifiItems);
    dest.writeParcelable(this.socialWifiTitle, flags);
    dest.writeParcelable(this.surveyTitle, flags);
    dest.writeString(this.surveyTracking);
    dest.writeParcelable(this.title, flags);
    dest.writeString(this.tracking);
    dest.writeList(this.trendingGamesItems);
    dest.writeParcelable(this.videoChainingTitle, flags);
  }

  /**
   * 0 means the parcel contents hold no file descriptors; nothing in writeToParcel writes one
   * directly.
   */
  @Override
  public int describeContents() { return 0; }

  /**
   * Calls visitModel on this unit. If it returns true, it visits each non-null child in field
   * order, list items one by one and titles as they come, and in every case it ends with
   * afterVisitModel. For example, a unit with two apps items and only title set is visited as
   * this, apps item 1, apps item 2, title, then afterVisitModel(this). String fields are never
   * passed to the visitor.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // A false result skips the whole child walk below, but afterVisitModel still runs for this
    // unit.
    if(visitor.visitModel(this)) {
    // After the no-argument constructor, lists are empty rather than null. These checks cover a
    // field that holds null, which is then skipped instead of iterated.
    if(this.getAppsItems() != null) {

      // The walk is depth first: each item's accept call completes before the next item's begins.
      for(GraphQLVisitableModel model : this.getAppsItems()) {
          model.accept(visitor);
      }
    }
    // The title is cast to GraphQLVisitableModel to reach accept; the cast succeeds only if
    // GraphQLTextWithEntities implements that interface.
    if(this.getArticleChainingTitle() != null) {
        ((GraphQLVisitableModel)this.getArticleChainingTitle()).accept(visitor);
    }
    if(this.getCelebsItems() != null) {

      for(GraphQLVisitableModel model : this.getCelebsItems()) {
          model.accept(visitor);
      }
    }
    if(this.getCelebsTitle() != null) {
        ((GraphQLVisitableModel)this.getCelebsTitle()).accept(visitor);
    }
    if(this.getCollectionsRatingItems() != null) {

      for(GraphQLVisitableModel model : this.getCollectionsRatingItems()) {
          model.accept(visitor);
      }
    }
    if(this.getCollectionsRatingTitle() != null) {
        ((GraphQLVisitableModel)this.getCollectionsRatingTitle()).accept(visitor);
    }
    if(this.getCreativePssItems() != null) {

      for(GraphQLVisitableModel model : this.getCreativePssItems()) {
          model.accept(visitor);
      }
    }
    if(this.getCreativePssTitle() != null) {
        ((GraphQLVisitableModel)this.getCreativePssTitle()).accept(visitor);
    }
    if(this.getCreativePymlItems() != null) {

      for(GraphQLVisitableModel model : this.getCreativePymlItems()) {
          model.accept(visitor);
      }
    }
    if(this.getCreativePymlTitle() != null) {
        ((GraphQLVisitableModel)this.getCreativePymlTitle()).accept(visitor);
    }
    if(this.getFriendsLocationsItems() != null) {

      for(GraphQLVisitableModel model : this.getFriendsLocationsItems()) {
          model.accept(visitor);
      }
    }
    if(this.getFriendsNearbyItems() != null) {

      for(GraphQLVisitableModel model : this.getFriendsNearbyItems()) {
          model.accept(visitor);
      }
    }
    if(this.getFriendsNearbyTitle() != null) {
        ((GraphQLVisitableModel)this.getFriendsNearbyTitle()).accept(visitor);
    }
    if(this.getGysjItems() != null) {

      for(GraphQLVisitableModel model : this.getGysjItems()) {
          model.accept(visitor);
      }
    }
    if(this.getGysjTitle() != null) {
        ((GraphQLVisitableModel)this.getGysjTitle()).accept(visitor);
    }
    if(this.getIgPffItems() != null) {

      for(GraphQLVisitableModel model : this.getIgPffItems()) {
          model.accept(visitor);
      }
    }
    if(this.getItems() != null) {

      for(GraphQLVisitableModel model : this.getItems()) {
          model.accept(visitor);
      }
    }
    if(this.getMobileZeroUpsellItems() != null) {

      for(GraphQLVisitableModel model : this.getMobileZeroUpsellItems()) {
          model.accept(visitor);
      }
    }
    if(this.getMobileZeroUpsellTitle() != null) {
        ((GraphQLVisitableModel)this.getMobileZeroUpsellTitle()).accept(visitor);
    }
    if(this.getPresenceItems() != null) {

      for(GraphQLVisitableModel model : this.getPresenceItems()) {
          model.accept(visitor);
      }
    }
    if(this.getPymkItems() != null) {

      for(GraphQLVisitableModel model : this.getPymkItems()) {
          model.accept(visitor);
      }
    }
    if(this.getPymlItems() != null) {

      for(GraphQLVisitableModel model : this.getPymlItems()) {
          model.accept(visitor);
      }
    }
    if(this.getPymlTitle() != null) {
        ((GraphQLVisitableModel)this.getPymlTitle()).accept(visitor);
    }
    if(this.getPymlWithLargeImageItems() != null) {

      for(GraphQLVisitableModel model : this.getPymlWithLargeImageItems()) {
          model.accept(visitor);
      }
    }
    if(this.getPymlWithLargeImageTitle() != null) {
        ((GraphQLVisitableModel)this.getPymlWithLargeImageTitle()).accept(visitor);
    }
    if(this.getSavedItems() != null) {

      for(GraphQLVisitableModel model : this.getSavedItems()) {
          model.accept(visitor);
      }
    }
    if(this.getSavedTitle() != null) {
        ((GraphQLVisitableModel)this.getSavedTitle()).accept(visitor);
    }
    if(this.getSocialWifiItems() != null) {

      for(GraphQLVisitableModel model : this.getSocialWifiItems()) {
          model.accept(visitor);
      }
    }
    if(this.getSocialWifiTitle() != null) {
        ((GraphQLVisitableModel)this.getSocialWifiTitle()).accept(visitor);
    }
    // surveyTitle is visited, but surveyTracking, like every string field, is passed over.
    if(this.getSurveyTitle() != null) {
        ((GraphQLVisitableModel)this.getSurveyTitle()).accept(visitor);
    }
    if(this.getTitle() != null) {
        ((GraphQLVisitableModel)this.getTitle()).accept(visitor);
    }
    if(this.getTrendingGamesItems() != null) {

      for(GraphQLVisitableModel model : this.getTrendingGamesItems()) {
          model.accept(visitor);
      }
    }
    // The last child visited, matching slot 37's place at the end of the field order.
    if(this.getVideoChainingTitle() != null) {
        ((GraphQLVisitableModel)this.getVideoChainingTitle()).accept(visitor);
    }
    }
    // This call is outside the visitModel check, so every accept call ends here whether or not the
    // children were walked.
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable unchanged, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so the compiler asks for no throws
    // clause. The cast is erased at run time, so the original throwable, checked or not, is thrown
    // as is, and the method never returns normally.
    throw (T) thrown;
  }
}
