/*
 * Holds one feed unit model with 43 fields: eighteen lists of GraphQLFriendsNearbyFeedUnitItem,
 * seventeen GraphQLTextWithEntities values, five strings, two longs and one boolean. The same
 * fields travel by three routes: Jackson binding through the annotated fields and getters, a flat
 * buffer table that pack writes into slots 0 to 42 and readFromBuffer reads back, and an Android
 * Parcel written by writeToParcel and read by the protected Parcel constructor. Each route works
 * only while its writer and reader agree on the same field order or slot numbers. accept walks
 * every nested model so a visitor sees the whole tree. The concrete type is
 * GraphQLFriendsNearbyFeedUnit, which CREATOR builds.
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
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Abstract base that holds all the data and all the serialization logic itself, so a subclass gets
 * working pack, readFromBuffer, writeToParcel and accept without overriding them. Cloneable is
 * declared so that the Object.clone call in clone is permitted for instances.
 */
public abstract class GeneratedGraphQLFriendsNearbyFeedUnit
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  /**
   * Rebuilds objects from a Parcel for the Android Parcelable mechanism; because this class is
   * abstract, it builds the concrete GraphQLFriendsNearbyFeedUnit instead of this type.
   */
  public static final Parcelable.Creator<GraphQLFriendsNearbyFeedUnit> CREATOR = new Parcelable.Creator<GraphQLFriendsNearbyFeedUnit>() {
    @Override
    public GraphQLFriendsNearbyFeedUnit createFromParcel(Parcel parcel) {
      // All field decoding happens in the subclass constructor that takes the parcel; this method
      // adds no checks of its own.
      return new GraphQLFriendsNearbyFeedUnit(parcel);
    }

    @Override
    public GraphQLFriendsNearbyFeedUnit[] newArray(int i) {
      // Returns an array of i nulls, as Parcelable.Creator requires for typed arrays.
      return new GraphQLFriendsNearbyFeedUnit[i];
    }
  };
  public int state = 0;
  /**
   * Each item list, like this one, is an ImmutableList of GraphQLFriendsNearbyFeedUnitItem bound
   * to the snake_case JSON key in its annotation. The default constructor sets it to an empty
   * list, and accept still null-checks it before iterating.
   */
  @JsonProperty("apps_items")
  @Nullable
  private ImmutableList<GraphQLFriendsNearbyFeedUnitItem> appsItems;
  /**
   * Each GraphQLTextWithEntities field, like this one, is a nested model rather than a plain
   * String, so pack stores it as a reference, the parcel uses writeParcelable, and accept visits
   * it. The default constructor leaves it null.
   */
  @JsonProperty("article_chaining_title")
  @Nullable
  private GraphQLTextWithEntities articleChainingTitle;
  /**
   * The five String fields are stored inline: pack adds them with addString, the parcel uses
   * writeString and readString, and accept never visits them because they are not models.
   */
  @JsonProperty("cache_id")
  @Nullable
  private String cacheId;
  @JsonProperty("celebs_items")
  @Nullable
  private ImmutableList<GraphQLFriendsNearbyFeedUnitItem> celebsItems;
  @JsonProperty("celebs_title")
  @Nullable
  private GraphQLTextWithEntities celebsTitle;
  @JsonProperty("collections_rating_items")
  @Nullable
  private ImmutableList<GraphQLFriendsNearbyFeedUnitItem> collectionsRatingItems;
  @JsonProperty("collections_rating_title")
  @Nullable
  private GraphQLTextWithEntities collectionsRatingTitle;
  /**
   * Plain long kept in flat buffer slot 7. The reader and writer both pass 0L as its default, and
   * the constructor also starts it at 0L.
   */
  @JsonProperty("creation_time")
  private long creationTime;
  @JsonProperty("creative_pss_items")
  @Nullable
  private ImmutableList<GraphQLFriendsNearbyFeedUnitItem> creativePssItems;
  @JsonProperty("creative_pss_title")
  @Nullable
  private GraphQLTextWithEntities creativePssTitle;
  @JsonProperty("creative_pyml_items")
  @Nullable
  private ImmutableList<GraphQLFriendsNearbyFeedUnitItem> creativePymlItems;
  @JsonProperty("creative_pyml_title")
  @Nullable
  private GraphQLTextWithEntities creativePymlTitle;
  @JsonProperty("debug_info")
  @Nullable
  private String debugInfo;
  @JsonProperty("friends_locations_items")
  @Nullable
  private ImmutableList<GraphQLFriendsNearbyFeedUnitItem> friendsLocationsItems;
  @JsonProperty("friends_nearby_creation_time")
  private long friendsNearbyCreationTime;
  /**
   * The only boolean. It is encoded as one byte, 1 for true and 0 for false, in both the flat
   * buffer (slot 15) and the parcel, and decoding treats only the byte 1 as true.
   */
  @JsonProperty("friends_nearby_is_upsell")
  private boolean friendsNearbyIsUpsell;
  @JsonProperty("friends_nearby_items")
  @Nullable
  private ImmutableList<GraphQLFriendsNearbyFeedUnitItem> friendsNearbyItems;
  @JsonProperty("friends_nearby_title")
  @Nullable
  private GraphQLTextWithEntities friendsNearbyTitle;
  @JsonProperty("friends_nearby_tracking")
  @Nullable
  private String friendsNearbyTracking;
  @JsonProperty("friends_nearby_upsell_text")
  @Nullable
  private GraphQLTextWithEntities friendsNearbyUpsellText;
  @JsonProperty("friends_nearby_upsell_title")
  @Nullable
  private GraphQLTextWithEntities friendsNearbyUpsellTitle;
  @JsonProperty("gysj_items")
  @Nullable
  private ImmutableList<GraphQLFriendsNearbyFeedUnitItem> gysjItems;
  @JsonProperty("gysj_title")
  @Nullable
  private GraphQLTextWithEntities gysjTitle;
  @JsonProperty("ig_pff_items")
  @Nullable
  private ImmutableList<GraphQLFriendsNearbyFeedUnitItem> igPffItems;
  /**
   * Uses the plain JSON key items and is handled like the other item lists, in flat buffer slot
   * 24. accept visits it after igPffItems.
   */
  @JsonProperty("items")
  @Nullable
  private ImmutableList<GraphQLFriendsNearbyFeedUnitItem> items;
  @JsonProperty("mobile_zero_upsell_items")
  @Nullable
  private ImmutableList<GraphQLFriendsNearbyFeedUnitItem> mobileZeroUpsellItems;
  @JsonProperty("mobile_zero_upsell_title")
  @Nullable
  private GraphQLTextWithEntities mobileZeroUpsellTitle;
  @JsonProperty("presence_items")
  @Nullable
  private ImmutableList<GraphQLFriendsNearbyFeedUnitItem> presenceItems;
  @JsonProperty("pymk_items")
  @Nullable
  private ImmutableList<GraphQLFriendsNearbyFeedUnitItem> pymkItems;
  @JsonProperty("pyml_items")
  @Nullable
  private ImmutableList<GraphQLFriendsNearbyFeedUnitItem> pymlItems;
  @JsonProperty("pyml_title")
  @Nullable
  private GraphQLTextWithEntities pymlTitle;
  @JsonProperty("pyml_with_large_image_items")
  @Nullable
  private ImmutableList<GraphQLFriendsNearbyFeedUnitItem> pymlWithLargeImageItems;
  @JsonProperty("pyml_with_large_image_title")
  @Nullable
  private GraphQLTextWithEntities pymlWithLargeImageTitle;
  @JsonProperty("saved_items")
  @Nullable
  private ImmutableList<GraphQLFriendsNearbyFeedUnitItem> savedItems;
  @JsonProperty("saved_title")
  @Nullable
  private GraphQLTextWithEntities savedTitle;
  @JsonProperty("social_wifi_items")
  @Nullable
  private ImmutableList<GraphQLFriendsNearbyFeedUnitItem> socialWifiItems;
  @JsonProperty("social_wifi_title")
  @Nullable
  private GraphQLTextWithEntities socialWifiTitle;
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
  @JsonProperty("trending_games_items")
  @Nullable
  private ImmutableList<GraphQLFriendsNearbyFeedUnitItem> trendingGamesItems;
  @JsonProperty("video_chaining_title")
  @Nullable
  private GraphQLTextWithEntities videoChainingTitle;

  @Nullable
  @JsonGetter("apps_items")
  public ImmutableList<GraphQLFriendsNearbyFeedUnitItem> getAppsItems() {
    return this.appsItems;
  }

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
  @JsonGetter("celebs_items")
  public ImmutableList<GraphQLFriendsNearbyFeedUnitItem> getCelebsItems() {
    return this.celebsItems;
  }

  @Nullable
  @JsonGetter("celebs_title")
  public GraphQLTextWithEntities getCelebsTitle() {
    return this.celebsTitle;
  }

  @Nullable
  @JsonGetter("collections_rating_items")
  public ImmutableList<GraphQLFriendsNearbyFeedUnitItem> getCollectionsRatingItems() {
    return this.collectionsRatingItems;
  }

  @Nullable
  @JsonGetter("collections_rating_title")
  public GraphQLTextWithEntities getCollectionsRatingTitle() {
    return this.collectionsRatingTitle;
  }

  @JsonGetter("creation_time")
  public long getCreationTime() {
    return this.creationTime;
  }

  @Nullable
  @JsonGetter("creative_pss_items")
  public ImmutableList<GraphQLFriendsNearbyFeedUnitItem> getCreativePssItems() {
    return this.creativePssItems;
  }

  @Nullable
  @JsonGetter("creative_pss_title")
  public GraphQLTextWithEntities getCreativePssTitle() {
    return this.creativePssTitle;
  }

  @Nullable
  @JsonGetter("creative_pyml_items")
  public ImmutableList<GraphQLFriendsNearbyFeedUnitItem> getCreativePymlItems() {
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
  public ImmutableList<GraphQLFriendsNearbyFeedUnitItem> getFriendsLocationsItems() {
    return this.friendsLocationsItems;
  }

  @JsonGetter("friends_nearby_creation_time")
  public long getFriendsNearbyCreationTime() {
    return this.friendsNearbyCreationTime;
  }

  /**
   * Named get rather than is, so the JSON key comes only from the annotation,
   * friends_nearby_is_upsell.
   */
  @JsonGetter("friends_nearby_is_upsell")
  public boolean getFriendsNearbyIsUpsell() {
    return this.friendsNearbyIsUpsell;
  }

  @Nullable
  @JsonGetter("friends_nearby_items")
  public ImmutableList<GraphQLFriendsNearbyFeedUnitItem> getFriendsNearbyItems() {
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
  @JsonGetter("friends_nearby_upsell_text")
  public GraphQLTextWithEntities getFriendsNearbyUpsellText() {
    return this.friendsNearbyUpsellText;
  }

  @Nullable
  @JsonGetter("friends_nearby_upsell_title")
  public GraphQLTextWithEntities getFriendsNearbyUpsellTitle() {
    return this.friendsNearbyUpsellTitle;
  }

  @Nullable
  @JsonGetter("gysj_items")
  public ImmutableList<GraphQLFriendsNearbyFeedUnitItem> getGysjItems() {
    return this.gysjItems;
  }

  @Nullable
  @JsonGetter("gysj_title")
  public GraphQLTextWithEntities getGysjTitle() {
    return this.gysjTitle;
  }

  @Nullable
  @JsonGetter("ig_pff_items")
  public ImmutableList<GraphQLFriendsNearbyFeedUnitItem> getIgPffItems() {
    return this.igPffItems;
  }

  @Nullable
  @JsonGetter("items")
  public ImmutableList<GraphQLFriendsNearbyFeedUnitItem> getItems() {
    return this.items;
  }

  @Nullable
  @JsonGetter("mobile_zero_upsell_items")
  public ImmutableList<GraphQLFriendsNearbyFeedUnitItem> getMobileZeroUpsellItems() {
    return this.mobileZeroUpsellItems;
  }

  @Nullable
  @JsonGetter("mobile_zero_upsell_title")
  public GraphQLTextWithEntities getMobileZeroUpsellTitle() {
    return this.mobileZeroUpsellTitle;
  }

  @Nullable
  @JsonGetter("presence_items")
  public ImmutableList<GraphQLFriendsNearbyFeedUnitItem> getPresenceItems() {
    return this.presenceItems;
  }

  @Nullable
  @JsonGetter("pymk_items")
  public ImmutableList<GraphQLFriendsNearbyFeedUnitItem> getPymkItems() {
    return this.pymkItems;
  }

  @Nullable
  @JsonGetter("pyml_items")
  public ImmutableList<GraphQLFriendsNearbyFeedUnitItem> getPymlItems() {
    return this.pymlItems;
  }

  @Nullable
  @JsonGetter("pyml_title")
  public GraphQLTextWithEntities getPymlTitle() {
    return this.pymlTitle;
  }

  @Nullable
  @JsonGetter("pyml_with_large_image_items")
  public ImmutableList<GraphQLFriendsNearbyFeedUnitItem> getPymlWithLargeImageItems() {
    return this.pymlWithLargeImageItems;
  }

  @Nullable
  @JsonGetter("pyml_with_large_image_title")
  public GraphQLTextWithEntities getPymlWithLargeImageTitle() {
    return this.pymlWithLargeImageTitle;
  }

  @Nullable
  @JsonGetter("saved_items")
  public ImmutableList<GraphQLFriendsNearbyFeedUnitItem> getSavedItems() {
    return this.savedItems;
  }

  @Nullable
  @JsonGetter("saved_title")
  public GraphQLTextWithEntities getSavedTitle() {
    return this.savedTitle;
  }

  @Nullable
  @JsonGetter("social_wifi_items")
  public ImmutableList<GraphQLFriendsNearbyFeedUnitItem> getSocialWifiItems() {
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
  public ImmutableList<GraphQLFriendsNearbyFeedUnitItem> getTrendingGamesItems() {
    return this.trendingGamesItems;
  }

  @Nullable
  @JsonGetter("video_chaining_title")
  public GraphQLTextWithEntities getVideoChainingTitle() {
    return this.videoChainingTitle;
  }

  /**
   * Sets the defaults a model starts from: each item list becomes an empty ImmutableList, each
   * text and String field null, the two longs 0L and the boolean false. Code iterating a list on a
   * freshly built model therefore sees zero items rather than a null.
   */
  public GeneratedGraphQLFriendsNearbyFeedUnit() {
    // With no arguments, Guava's ImmutableList.of() returns its shared empty list, so these
    // assignments allocate nothing per field.
    this.appsItems = ImmutableList.of();
    this.articleChainingTitle = null;
    this.cacheId = null;
    this.celebsItems = ImmutableList.of();
    this.celebsTitle = null;
    this.collectionsRatingItems = ImmutableList.of();
    this.collectionsRatingTitle = null;
    // 0L is the same default that both readFromBuffer and pack use for slot 7.
    this.creationTime = 0L;
    this.creativePssItems = ImmutableList.of();
    this.creativePssTitle = null;
    this.creativePymlItems = ImmutableList.of();
    this.creativePymlTitle = null;
    this.debugInfo = null;
    this.friendsLocationsItems = ImmutableList.of();
    this.friendsNearbyCreationTime = 0L;
    // false agrees with the byte 0 that pack and readFromBuffer use as the default for slot 15.
    this.friendsNearbyIsUpsell = false;
    this.friendsNearbyItems = ImmutableList.of();
    this.friendsNearbyTitle = null;
    this.friendsNearbyTracking = null;
    this.friendsNearbyUpsellText = null;
    this.friendsNearbyUpsellTitle = null;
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
   * Returns a shallow copy made by Object.clone. The copy shares the same lists,
   * GraphQLTextWithEntities objects and strings with the original, so a change made to a nested
   * model through one copy is seen through the other.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable throwable) {
      // Object.clone declares the checked CloneNotSupportedException. rethrow lets any throwable
      // escape unchecked and unwrapped, and the throw statement ends this path so no return value
      // is needed after the catch.
      throw rethrow(throwable);
    }
  }

  /**
   * Fills every field from the flat buffer table at position i in byteBuffer. Slots 0 to 42 are
   * the field indices pack writes, one per field in declaration order. If a field is moved or
   * inserted on one side, it must be renumbered on the other, or each later field reads the wrong
   * slot. Every field is overwritten, including the constructor defaults.
   */
  public void readFromBuffer(ByteBuffer byteBuffer, int i) {
    // Each item list is read as a list of GraphQLFriendsNearbyFeedUnitItem models for its slot,
    // then converted to an ImmutableList to match the field type.
    this.appsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 0, GraphQLFriendsNearbyFeedUnitItem.class));
    // Single nested models are decoded with their class passed in, so the cast to
    // GraphQLTextWithEntities matches what was read.
    this.articleChainingTitle = (GraphQLTextWithEntities) FlatBuffer.getModel(byteBuffer, i, 1, GraphQLTextWithEntities.class);
    // String slots are read directly, with no class argument and no default.
    this.cacheId = FlatBuffer.getString(byteBuffer, i, 2);
    this.celebsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 3, GraphQLFriendsNearbyFeedUnitItem.class));
    this.celebsTitle = (GraphQLTextWithEntities) FlatBuffer.getModel(byteBuffer, i, 4, GraphQLTextWithEntities.class);
    this.collectionsRatingItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 5, GraphQLFriendsNearbyFeedUnitItem.class));
    this.collectionsRatingTitle = (GraphQLTextWithEntities) FlatBuffer.getModel(byteBuffer, i, 6, GraphQLTextWithEntities.class);
    // The 0L default here must equal the default pack gives addLong for slot 7, so both sides
    // agree on the zero value.
    this.creationTime = FlatBuffer.getLong(byteBuffer, i, 7, 0L);
    this.creativePssItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 8, GraphQLFriendsNearbyFeedUnitItem.class));
    this.creativePssTitle = (GraphQLTextWithEntities) FlatBuffer.getModel(byteBuffer, i, 9, GraphQLTextWithEntities.class);
    this.creativePymlItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 10, GraphQLFriendsNearbyFeedUnitItem.class));
    this.creativePymlTitle = (GraphQLTextWithEntities) FlatBuffer.getModel(byteBuffer, i, 11, GraphQLTextWithEntities.class);
    this.debugInfo = FlatBuffer.getString(byteBuffer, i, 12);
    this.friendsLocationsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 13, GraphQLFriendsNearbyFeedUnitItem.class));
    this.friendsNearbyCreationTime = FlatBuffer.getLong(byteBuffer, i, 14, 0L);
    // The byte default is 0. A stored 1 yields true, and any other byte, including 0, yields
    // false.
    this.friendsNearbyIsUpsell = FlatBuffer.getByte(byteBuffer, i, 15, (byte) 0) == (byte) 1;
    this.friendsNearbyItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 16, GraphQLFriendsNearbyFeedUnitItem.class));
    this.friendsNearbyTitle = (GraphQLTextWithEntities) FlatBuffer.getModel(byteBuffer, i, 17, GraphQLTextWithEntities.class);
    this.friendsNearbyTracking = FlatBuffer.getString(byteBuffer, i, 18);
    this.friendsNearbyUpsellText = (GraphQLTextWithEntities) FlatBuffer.getModel(byteBuffer, i, 19, GraphQLTextWithEntities.class);
    this.friendsNearbyUpsellTitle = (GraphQLTextWithEntities) FlatBuffer.getModel(byteBuffer, i, 20, GraphQLTextWithEntities.class);
    this.gysjItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 21, GraphQLFriendsNearbyFeedUnitItem.class));
    this.gysjTitle = (GraphQLTextWithEntities) FlatBuffer.getModel(byteBuffer, i, 22, GraphQLTextWithEntities.class);
    this.igPffItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 23, GraphQLFriendsNearbyFeedUnitItem.class));
    this.items = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 24, GraphQLFriendsNearbyFeedUnitItem.class));
    this.mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 25, GraphQLFriendsNearbyFeedUnitItem.class));
    this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) FlatBuffer.getModel(byteBuffer, i, 26, GraphQLTextWithEntities.class);
    this.presenceItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 27, GraphQLFriendsNearbyFeedUnitItem.class));
    this.pymkItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 28, GraphQLFriendsNearbyFeedUnitItem.class));
    this.pymlItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 29, GraphQLFriendsNearbyFeedUnitItem.class));
    this.pymlTitle = (GraphQLTextWithEntities) FlatBuffer.getModel(byteBuffer, i, 30, GraphQLTextWithEntities.class);
    this.pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 31, GraphQLFriendsNearbyFeedUnitItem.class));
    this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) FlatBuffer.getModel(byteBuffer, i, 32, GraphQLTextWithEntities.class);
    this.savedItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 33, GraphQLFriendsNearbyFeedUnitItem.class));
    this.savedTitle = (GraphQLTextWithEntities) FlatBuffer.getModel(byteBuffer, i, 34, GraphQLTextWithEntities.class);
    this.socialWifiItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 35, GraphQLFriendsNearbyFeedUnitItem.class));
    this.socialWifiTitle = (GraphQLTextWithEntities) FlatBuffer.getModel(byteBuffer, i, 36, GraphQLTextWithEntities.class);
    this.surveyTitle = (GraphQLTextWithEntities) FlatBuffer.getModel(byteBuffer, i, 37, GraphQLTextWithEntities.class);
    this.surveyTracking = FlatBuffer.getString(byteBuffer, i, 38);
    this.title = (GraphQLTextWithEntities) FlatBuffer.getModel(byteBuffer, i, 39, GraphQLTextWithEntities.class);
    this.tracking = FlatBuffer.getString(byteBuffer, i, 40);
    this.trendingGamesItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, i, 41, GraphQLFriendsNearbyFeedUnitItem.class));
    // Slot 42 is the last one, matching startObject(43) in pack, which reserves slots 0 through
    // 42.
    this.videoChainingTitle = (GraphQLTextWithEntities) FlatBuffer.getModel(byteBuffer, i, 42, GraphQLTextWithEntities.class);
  }

  /**
   * Writes this model into the builder and returns the offset of the finished table. All nested
   * models and item lists are written first and their offsets kept in locals, so nothing nested is
   * built between startObject and endObject. Only slot entries are added between those two calls.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // createModelOffsets produces one offset per list element; addReferences later stores that
    // array under the list's slot.
    int[] appsItemsOffsets = flatBufferBuilder.createModelOffsets(this.appsItems);
    // createFlattenable writes one nested model and returns its offset, which addReference uses
    // later.
    int articleChainingTitleOffset = flatBufferBuilder.createFlattenable(this.articleChainingTitle);
    int[] celebsItemsOffsets = flatBufferBuilder.createModelOffsets(this.celebsItems);
    int celebsTitleOffset = flatBufferBuilder.createFlattenable(this.celebsTitle);
    int[] collectionsRatingItemsOffsets = flatBufferBuilder.createModelOffsets(this.collectionsRatingItems);
    int collectionsRatingTitleOffset = flatBufferBuilder.createFlattenable(this.collectionsRatingTitle);
    int[] creativePssItemsOffsets = flatBufferBuilder.createModelOffsets(this.creativePssItems);
    int creativePssTitleOffset = flatBufferBuilder.createFlattenable(this.creativePssTitle);
    int[] creativePymlItemsOffsets = flatBufferBuilder.createModelOffsets(this.creativePymlItems);
    int creativePymlTitleOffset = flatBufferBuilder.createFlattenable(this.creativePymlTitle);
    int[] friendsLocationsItemsOffsets = flatBufferBuilder.createModelOffsets(this.friendsLocationsItems);
    int[] friendsNearbyItemsOffsets = flatBufferBuilder.createModelOffsets(this.friendsNearbyItems);
    int friendsNearbyTitleOffset = flatBufferBuilder.createFlattenable(this.friendsNearbyTitle);
    int friendsNearbyUpsellTextOffset = flatBufferBuilder.createFlattenable(this.friendsNearbyUpsellText);
    int friendsNearbyUpsellTitleOffset = flatBufferBuilder.createFlattenable(this.friendsNearbyUpsellTitle);
    int[] gysjItemsOffsets = flatBufferBuilder.createModelOffsets(this.gysjItems);
    int gysjTitleOffset = flatBufferBuilder.createFlattenable(this.gysjTitle);
    int[] igPffItemsOffsets = flatBufferBuilder.createModelOffsets(this.igPffItems);
    int[] itemsOffsets = flatBufferBuilder.createModelOffsets(this.items);
    int[] mobileZeroUpsellItemsOffsets = flatBufferBuilder.createModelOffsets(this.mobileZeroUpsellItems);
    int mobileZeroUpsellTitleOffset = flatBufferBuilder.createFlattenable(this.mobileZeroUpsellTitle);
    int[] presenceItemsOffsets = flatBufferBuilder.createModelOffsets(this.presenceItems);
    int[] pymkItemsOffsets = flatBufferBuilder.createModelOffsets(this.pymkItems);
    int[] pymlItemsOffsets = flatBufferBuilder.createModelOffsets(this.pymlItems);
    int pymlTitleOffset = flatBufferBuilder.createFlattenable(this.pymlTitle);
    int[] pymlWithLargeImageItemsOffsets = flatBufferBuilder.createModelOffsets(this.pymlWithLargeImageItems);
    int pymlWithLargeImageTitleOffset = flatBufferBuilder.createFlattenable(this.pymlWithLargeImageTitle);
    int[] savedItemsOffsets = flatBufferBuilder.createModelOffsets(this.savedItems);
    int savedTitleOffset = flatBufferBuilder.createFlattenable(this.savedTitle);
    int[] socialWifiItemsOffsets = flatBufferBuilder.createModelOffsets(this.socialWifiItems);
    int socialWifiTitleOffset = flatBufferBuilder.createFlattenable(this.socialWifiTitle);
    int surveyTitleOffset = flatBufferBuilder.createFlattenable(this.surveyTitle);
    int titleOffset = flatBufferBuilder.createFlattenable(this.title);
    int[] trendingGamesItemsOffsets = flatBufferBuilder.createModelOffsets(this.trendingGamesItems);
    int videoChainingTitleOffset = flatBufferBuilder.createFlattenable(this.videoChainingTitle);
    // 43 is the slot count, one per field. Adding a field means raising this number and giving the
    // new field the next slot, 43, on both the pack and read side.
    flatBufferBuilder.startObject(43);
    flatBufferBuilder.addReferences(0, appsItemsOffsets);
    flatBufferBuilder.addReference(1, articleChainingTitleOffset);
    // Strings go straight to addString with their slot number, unlike models, which is why they
    // have no offset locals above.
    flatBufferBuilder.addString(2, this.cacheId);
    flatBufferBuilder.addReferences(3, celebsItemsOffsets);
    flatBufferBuilder.addReference(4, celebsTitleOffset);
    flatBufferBuilder.addReferences(5, collectionsRatingItemsOffsets);
    flatBufferBuilder.addReference(6, collectionsRatingTitleOffset);
    // The 0L argument is the default for slot 7, identical to the one readFromBuffer supplies.
    flatBufferBuilder.addLong(7, this.creationTime, 0L);
    flatBufferBuilder.addReferences(8, creativePssItemsOffsets);
    flatBufferBuilder.addReference(9, creativePssTitleOffset);
    flatBufferBuilder.addReferences(10, creativePymlItemsOffsets);
    flatBufferBuilder.addReference(11, creativePymlTitleOffset);
    flatBufferBuilder.addString(12, this.debugInfo);
    flatBufferBuilder.addReferences(13, friendsLocationsItemsOffsets);
    flatBufferBuilder.addLong(14, this.friendsNearbyCreationTime, 0L);
    // The boolean is narrowed to the byte 1 or 0 with default 0, and readFromBuffer decodes it by
    // comparing against 1.
    flatBufferBuilder.addByte(15, (byte) (this.friendsNearbyIsUpsell ? 1 : 0), 0);
    flatBufferBuilder.addReferences(16, friendsNearbyItemsOffsets);
    flatBufferBuilder.addReference(17, friendsNearbyTitleOffset);
    flatBufferBuilder.addString(18, this.friendsNearbyTracking);
    flatBufferBuilder.addReference(19, friendsNearbyUpsellTextOffset);
    flatBufferBuilder.addReference(20, friendsNearbyUpsellTitleOffset);
    flatBufferBuilder.addReferences(21, gysjItemsOffsets);
    flatBufferBuilder.addReference(22, gysjTitleOffset);
    flatBufferBuilder.addReferences(23, igPffItemsOffsets);
    flatBufferBuilder.addReferences(24, itemsOffsets);
    flatBufferBuilder.addReferences(25, mobileZeroUpsellItemsOffsets);
    flatBufferBuilder.addReference(26, mobileZeroUpsellTitleOffset);
    flatBufferBuilder.addReferences(27, presenceItemsOffsets);
    flatBufferBuilder.addReferences(28, pymkItemsOffsets);
    flatBufferBuilder.addReferences(29, pymlItemsOffsets);
    flatBufferBuilder.addReference(30, pymlTitleOffset);
    flatBufferBuilder.addReferences(31, pymlWithLargeImageItemsOffsets);
    flatBufferBuilder.addReference(32, pymlWithLargeImageTitleOffset);
    flatBufferBuilder.addReferences(33, savedItemsOffsets);
    flatBufferBuilder.addReference(34, savedTitleOffset);
    flatBufferBuilder.addReferences(35, socialWifiItemsOffsets);
    flatBufferBuilder.addReference(36, socialWifiTitleOffset);
    flatBufferBuilder.addReference(37, surveyTitleOffset);
    flatBufferBuilder.addString(38, this.surveyTracking);
    flatBufferBuilder.addReference(39, titleOffset);
    flatBufferBuilder.addString(40, this.tracking);
    flatBufferBuilder.addReferences(41, trendingGamesItemsOffsets);
    flatBufferBuilder.addReference(42, videoChainingTitleOffset);
    // The returned int is this table's offset, which a parent model can pass to addReference just
    // as this method does for its own children.
    return flatBufferBuilder.endObject();
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field names,
   * so if the two orders differ, every later read gets another field's bytes. For example,
   * swapping cacheId and celebsItems on only one side would make readString consume the start of a
   * list.
   */
  protected GeneratedGraphQLFriendsNearbyFeedUnit(Parcel parcel) {
    // readArrayList needs the item class's loader to resolve the concrete Parcelable items; the
    // ArrayList it returns is then converted to an ImmutableList.
    this.appsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
    // readParcelable decodes what writeParcelable wrote, including the null marker for an absent
    // title, so a null title survives the round trip.
    this.articleChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.cacheId = parcel.readString();
    this.celebsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
    this.celebsTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.collectionsRatingItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
    this.collectionsRatingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // Read with readLong to match writeLong in writeToParcel. Because the value is always written,
    // no default is involved.
    this.creationTime = parcel.readLong();
    this.creativePssItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
    this.creativePssTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
    this.creativePymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.debugInfo = parcel.readString();
    this.friendsLocationsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
    this.friendsNearbyCreationTime = parcel.readLong();
    // Decodes writeToParcel's byte: 1 gives true, 0 gives false.
    this.friendsNearbyIsUpsell = parcel.readByte() == (byte) 1;
    this.friendsNearbyItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
    this.friendsNearbyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.friendsNearbyTracking = parcel.readString();
    this.friendsNearbyUpsellText = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.friendsNearbyUpsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.gysjItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
    this.gysjTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.igPffItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
    this.items = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
    this.mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
    this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.presenceItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
    this.pymkItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
    this.pymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
    this.pymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
    this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.savedItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
    this.savedTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.socialWifiItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
    this.socialWifiTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTracking = parcel.readString();
    this.title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.tracking = parcel.readString();
    this.trendingGamesItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLFriendsNearbyFeedUnitItem.class.getClassLoader()));
    this.videoChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  /**
   * Returns 0, the Parcelable value meaning the parcelled contents include no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes every field in declaration order, the same order the Parcel constructor reads. i holds
   * the Parcelable flags and is forwarded unchanged to each nested writeParcelable call.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // writeList writes each element with the Parcel's generic value encoding, so the elements must
    // be types a Parcel can write, such as Parcelable.
    parcel.writeList(this.appsItems);
    parcel.writeParcelable(this.articleChainingTitle, i);
    parcel.writeString(this.cacheId);
    parcel.writeList(this.celebsItems);
    parcel.writeParcelable(this.celebsTitle, i);
    parcel.writeList(this.collectionsRatingItems);
    parcel.writeParcelable(this.collectionsRatingTitle, i);
    parcel.writeLong(this.creationTime);
    parcel.writeList(this.creativePssItems);
    parcel.writeParcelable(this.creativePssTitle, i);
    parcel.writeList(this.creativePymlItems);
    parcel.writeParcelable(this.creativePymlTitle, i);
    parcel.writeString(this.debugInfo);
    parcel.writeList(this.friendsLocationsItems);
    parcel.writeLong(this.friendsNearbyCreationTime);
    // The boolean becomes one byte, 1 or 0, written with writeByte.
    parcel.writeByte((byte) (this.friendsNearbyIsUpsell ? 1 : 0));
    parcel.writeList(this.friendsNearbyItems);
    parcel.writeParcelable(this.friendsNearbyTitle, i);
    parcel.writeString(this.friendsNearbyTracking);
    parcel.writeParcelable(this.friendsNearbyUpsellText, i);
    parcel.writeParcelable(this.friendsNearbyUpsellTitle, i);
    parcel.writeList(this.gysjItems);
    parcel.writeParcelable(this.gysjTitle, i);
    parcel.writeList(this.igPffItems);
    parcel.writeList(this.items);
    parcel.writeList(this.mobileZeroUpsellItems);
    parcel.writeParcelable(this.mobileZeroUpsellTitle, i);
    parcel.writeList(this.presenceItems);
    parcel.writeList(this.pymkItems);
    parcel.writeList(this.pymlItems);
    parcel.writeParcelable(this.pymlTitle, i);
    parcel.writeList(this.pymlWithLargeImageItems);
    parcel.writeParcelable(this.pymlWithLargeImageTitle, i);
    parcel.writeList(this.savedItems);
    parcel.writeParcelable(this.savedTitle, i);
    parcel.writeList(this.socialWifiItems);
    parcel.writeParcelable(this.socialWifiTitle, i);
    parcel.writeParcelable(this.surveyTitle, i);
    parcel.writeString(this.surveyTracking);
    parcel.writeParcelable(this.title, i);
    parcel.writeString(this.tracking);
    parcel.writeList(this.trendingGamesItems);
    parcel.writeParcelable(this.videoChainingTitle, i);
  }

  /**
   * Visits this model first. If the visitor chooses to descend, it then visits each nested model
   * in declaration order, and it always finishes with afterVisitModel. Only models are visited;
   * strings, longs and the boolean are skipped. Each item list is walked element by element, and
   * each GraphQLTextWithEntities is visited as a single child.
   */
  @Override
  public void accept(GraphQLModelVisitor graphQLModelVisitor) {
    // visitModel's result decides whether any child is visited. Returning false skips the whole
    // subtree but still reaches afterVisitModel below.
    if (graphQLModelVisitor.visitModel(this)) {
      // A null list is skipped; an empty list runs the loop zero times.
      if (getAppsItems() != null) {
        // The iterator is raw, so each element is cast to GraphQLVisitableModel before calling
        // accept. That recursive call lets the visitor reach the children of every item as well.
        Iterator it = getAppsItems().iterator();
        while (it.hasNext()) {
          ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
        }
      }
      // Titles are visited only when present; a null title adds nothing to the walk.
      if (getArticleChainingTitle() != null) {
        getArticleChainingTitle().accept(graphQLModelVisitor);
      }
      if (getCelebsItems() != null) {
        Iterator it = getCelebsItems().iterator();
        while (it.hasNext()) {
          ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
        }
      }
      if (getCelebsTitle() != null) {
        getCelebsTitle().accept(graphQLModelVisitor);
      }
      if (getCollectionsRatingItems() != null) {
        Iterator it = getCollectionsRatingItems().iterator();
        while (it.hasNext()) {
          ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
        }
      }
      if (getCollectionsRatingTitle() != null) {
        getCollectionsRatingTitle().accept(graphQLModelVisitor);
      }
      if (getCreativePssItems() != null) {
        Iterator it = getCreativePssItems().iterator();
        while (it.hasNext()) {
          ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
        }
      }
      if (getCreativePssTitle() != null) {
        getCreativePssTitle().accept(graphQLModelVisitor);
      }
      if (getCreativePymlItems() != null) {
        Iterator it = getCreativePymlItems().iterator();
        while (it.hasNext()) {
          ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
        }
      }
      if (getCreativePymlTitle() != null) {
        getCreativePymlTitle().accept(graphQLModelVisitor);
      }
      if (getFriendsLocationsItems() != null) {
        Iterator it = getFriendsLocationsItems().iterator();
        while (it.hasNext()) {
          ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
        }
      }
      if (getFriendsNearbyItems() != null) {
        Iterator it = getFriendsNearbyItems().iterator();
        while (it.hasNext()) {
          ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
        }
      }
      if (getFriendsNearbyTitle() != null) {
        getFriendsNearbyTitle().accept(graphQLModelVisitor);
      }
      if (getFriendsNearbyUpsellText() != null) {
        getFriendsNearbyUpsellText().accept(graphQLModelVisitor);
      }
      if (getFriendsNearbyUpsellTitle() != null) {
        getFriendsNearbyUpsellTitle().accept(graphQLModelVisitor);
      }
      if (getGysjItems() != null) {
        Iterator it = getGysjItems().iterator();
        while (it.hasNext()) {
          ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
        }
      }
      if (getGysjTitle() != null) {
        getGysjTitle().accept(graphQLModelVisitor);
      }
      if (getIgPffItems() != null) {
        Iterator it = getIgPffItems().iterator();
        while (it.hasNext()) {
          ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
        }
      }
      if (getItems() != null) {
        Iterator it = getItems().iterator();
        while (it.hasNext()) {
          ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
        }
      }
      if (getMobileZeroUpsellItems() != null) {
        Iterator it = getMobileZeroUpsellItems().iterator();
        while (it.hasNext()) {
          ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
        }
      }
      if (getMobileZeroUpsellTitle() != null) {
        getMobileZeroUpsellTitle().accept(graphQLModelVisitor);
      }
      if (getPresenceItems() != null) {
        Iterator it = getPresenceItems().iterator();
        while (it.hasNext()) {
          ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
        }
      }
      if (getPymkItems() != null) {
        Iterator it = getPymkItems().iterator();
        while (it.hasNext()) {
          ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
        }
      }
      if (getPymlItems() != null) {
        Iterator it = getPymlItems().iterator();
        while (it.hasNext()) {
          ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
        }
      }
      if (getPymlTitle() != null) {
        getPymlTitle().accept(graphQLModelVisitor);
      }
      if (getPymlWithLargeImageItems() != null) {
        Iterator it = getPymlWithLargeImageItems().iterator();
        while (it.hasNext()) {
          ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
        }
      }
      if (getPymlWithLargeImageTitle() != null) {
        getPymlWithLargeImageTitle().accept(graphQLModelVisitor);
      }
      if (getSavedItems() != null) {
        Iterator it = getSavedItems().iterator();
        while (it.hasNext()) {
          ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
        }
      }
      if (getSavedTitle() != null) {
        getSavedTitle().accept(graphQLModelVisitor);
      }
      if (getSocialWifiItems() != null) {
        Iterator it = getSocialWifiItems().iterator();
        while (it.hasNext()) {
          ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
        }
      }
      if (getSocialWifiTitle() != null) {
        getSocialWifiTitle().accept(graphQLModelVisitor);
      }
      if (getSurveyTitle() != null) {
        getSurveyTitle().accept(graphQLModelVisitor);
      }
      if (getTitle() != null) {
        getTitle().accept(graphQLModelVisitor);
      }
      if (getTrendingGamesItems() != null) {
        Iterator it = getTrendingGamesItems().iterator();
        while (it.hasNext()) {
          ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
        }
      }
      if (getVideoChainingTitle() != null) {
        getVideoChainingTitle().accept(graphQLModelVisitor);
      }
    }
    // Runs whether or not visitModel returned true, so each visitModel call on this model is
    // paired with exactly one afterVisitModel call.
    graphQLModelVisitor.afterVisitModel(this);
  }

  /**
   * Reports this model's type as FriendsNearbyFeedUnit, the same for every instance regardless of
   * which fields are set.
   */
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.FriendsNearbyFeedUnit;
  }

  /**
   * Returns the static map held by GraphQLFriendsNearbyFeedUnitDeserializer, so every instance
   * hands back the same map object.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLFriendsNearbyFeedUnitDeserializer.jsonFieldMap;
  }

  // Rethrows any throwable without declaring it as a checked exception.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Java infers T as an unchecked type at the call site. A cast to a type variable is erased at
    // run time and checks nothing, so the original throwable, checked or not, propagates as it is.
    throw (T) thrown;
  }
}
