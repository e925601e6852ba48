/*
 * Holds the data of an upsell feed unit and converts it between four forms. The data is forty
 * properties: mostly lists of GraphQLAuraUpsellFeedUnitItem and GraphQLTextWithEntities titles,
 * plus several strings and two long timestamps. Jackson reads and writes them as JSON through the
 * annotated fields and getters, initFromBuffer and serializeToBuffer map them to and from
 * flatbuffer slots 0 to 39, and the Parcel constructor and writeToParcel carry them across Android
 * parcels in one fixed sequence. accept walks the nested models for a GraphQLModelVisitor. Each
 * pair of read and write paths shares a slot numbering or an ordering that must change on both
 * sides together.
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
 * CREATOR builds GraphQLAuraUpsellFeedUnit instances from a Parcel, since this type is abstract.
 * Implementing Cloneable is what lets the Object.clone call inside clone succeed.
 */
public abstract class GeneratedGraphQLAuraUpsellFeedUnit implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  public int flags = 0;

  @Nullable
  @JsonProperty("apps_items")
  private ImmutableList<GraphQLAuraUpsellFeedUnitItem> appsItems;
  /**
   * Titles are GraphQLTextWithEntities models. accept descends into them, and serializeToBuffer
   * stores each one as a nested flattenable reference rather than inline.
   */
  @Nullable
  @JsonProperty("article_chaining_title")
  private GraphQLTextWithEntities articleChainingTitle;
  /**
   * Plain string stored in flatbuffer slot 2 and written to the parcel with writeString; accept
   * does not visit it because it is not a model.
   */
  @Nullable
  @JsonProperty("cache_id")
  private String cacheId;
  @Nullable
  @JsonProperty("celebs_items")
  private ImmutableList<GraphQLAuraUpsellFeedUnitItem> celebsItems;
  @Nullable
  @JsonProperty("celebs_title")
  private GraphQLTextWithEntities celebsTitle;
  @Nullable
  @JsonProperty("collections_rating_items")
  private ImmutableList<GraphQLAuraUpsellFeedUnitItem> collectionsRatingItems;
  @Nullable
  @JsonProperty("collections_rating_title")
  private GraphQLTextWithEntities collectionsRatingTitle;
  /**
   * Primitive, so never null: it is 0 after the no-arg constructor, and initFromBuffer falls back
   * to 0L when slot 7 holds nothing. Parcels carry it as a raw long.
   */
  @JsonProperty("creation_time")
  private long creationTime;
  @Nullable
  @JsonProperty("creative_pss_items")
  private ImmutableList<GraphQLAuraUpsellFeedUnitItem> creativePssItems;
  @Nullable
  @JsonProperty("creative_pss_title")
  private GraphQLTextWithEntities creativePssTitle;
  @Nullable
  @JsonProperty("creative_pyml_items")
  private ImmutableList<GraphQLAuraUpsellFeedUnitItem> creativePymlItems;
  @Nullable
  @JsonProperty("creative_pyml_title")
  private GraphQLTextWithEntities creativePymlTitle;
  /**
   * Stored in slot 12 and carried through parcels, but never handed to a visitor, since accept
   * only walks model-typed properties.
   */
  @Nullable
  @JsonProperty("debug_info")
  private String debugInfo;
  @Nullable
  @JsonProperty("friends_locations_items")
  private ImmutableList<GraphQLAuraUpsellFeedUnitItem> friendsLocationsItems;
  /**
   * Second long property, in slot 14, with the same 0L default on the flatbuffer read and write
   * sides as creationTime.
   */
  @JsonProperty("friends_nearby_creation_time")
  private long friendsNearbyCreationTime;
  @Nullable
  @JsonProperty("friends_nearby_items")
  private ImmutableList<GraphQLAuraUpsellFeedUnitItem> friendsNearbyItems;
  @Nullable
  @JsonProperty("friends_nearby_title")
  private GraphQLTextWithEntities friendsNearbyTitle;
  /**
   * Tracking strings such as this one travel through JSON, flatbuffer and parcel paths but are
   * skipped by accept.
   */
  @Nullable
  @JsonProperty("friends_nearby_tracking")
  private String friendsNearbyTracking;
  @Nullable
  @JsonProperty("gysj_items")
  private ImmutableList<GraphQLAuraUpsellFeedUnitItem> gysjItems;
  @Nullable
  @JsonProperty("gysj_title")
  private GraphQLTextWithEntities gysjTitle;
  @Nullable
  @JsonProperty("ig_pff_items")
  private ImmutableList<GraphQLAuraUpsellFeedUnitItem> igPffItems;
  /**
   * The list named just items sits in slot 21, between igPffItems and mobileZeroUpsellItems, and
   * keeps that position in every ordered path.
   */
  @Nullable
  @JsonProperty("items")
  private ImmutableList<GraphQLAuraUpsellFeedUnitItem> items;
  @Nullable
  @JsonProperty("mobile_zero_upsell_items")
  private ImmutableList<GraphQLAuraUpsellFeedUnitItem> mobileZeroUpsellItems;
  @Nullable
  @JsonProperty("mobile_zero_upsell_title")
  private GraphQLTextWithEntities mobileZeroUpsellTitle;
  @Nullable
  @JsonProperty("presence_items")
  private ImmutableList<GraphQLAuraUpsellFeedUnitItem> presenceItems;
  @Nullable
  @JsonProperty("pymk_items")
  private ImmutableList<GraphQLAuraUpsellFeedUnitItem> pymkItems;
  @Nullable
  @JsonProperty("pyml_items")
  private ImmutableList<GraphQLAuraUpsellFeedUnitItem> pymlItems;
  @Nullable
  @JsonProperty("pyml_title")
  private GraphQLTextWithEntities pymlTitle;
  @Nullable
  @JsonProperty("pyml_with_large_image_items")
  private ImmutableList<GraphQLAuraUpsellFeedUnitItem> pymlWithLargeImageItems;
  @Nullable
  @JsonProperty("pyml_with_large_image_title")
  private GraphQLTextWithEntities pymlWithLargeImageTitle;
  @Nullable
  @JsonProperty("saved_items")
  private ImmutableList<GraphQLAuraUpsellFeedUnitItem> savedItems;
  @Nullable
  @JsonProperty("saved_title")
  private GraphQLTextWithEntities savedTitle;
  @Nullable
  @JsonProperty("social_wifi_items")
  private ImmutableList<GraphQLAuraUpsellFeedUnitItem> socialWifiItems;
  @Nullable
  @JsonProperty("social_wifi_title")
  private GraphQLTextWithEntities socialWifiTitle;
  /**
   * The survey group has a title and a tracking string but no item list, so it contributes only
   * this title to a visitor walk.
   */
  @Nullable
  @JsonProperty("survey_title")
  private GraphQLTextWithEntities surveyTitle;
  @Nullable
  @JsonProperty("survey_tracking")
  private String surveyTracking;
  @Nullable
  @JsonProperty("title")
  private GraphQLTextWithEntities title;
  @Nullable
  @JsonProperty("tracking")
  private String tracking;
  @Nullable
  @JsonProperty("trending_games_items")
  private ImmutableList<GraphQLAuraUpsellFeedUnitItem> trendingGamesItems;
  /**
   * Last property: slot 39 in the flatbuffer table and the last value written to and read from a
   * parcel. A property appended after it must be added at the end of the flatbuffer and parcel
   * paths and in accept if it is a model.
   */
  @Nullable
  @JsonProperty("video_chaining_title")
  private GraphQLTextWithEntities videoChainingTitle;

  @Nullable
  @JsonGetter("apps_items")
  public ImmutableList<GraphQLAuraUpsellFeedUnitItem> getAppsItems() {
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
  public ImmutableList<GraphQLAuraUpsellFeedUnitItem> getCelebsItems() {
    return this.celebsItems;
  }

  @Nullable
  @JsonGetter("celebs_title")
  public GraphQLTextWithEntities getCelebsTitle() {
    return this.celebsTitle;
  }

  @Nullable
  @JsonGetter("collections_rating_items")
  public ImmutableList<GraphQLAuraUpsellFeedUnitItem> getCollectionsRatingItems() {
    return this.collectionsRatingItems;
  }

  @Nullable
  @JsonGetter("collections_rating_title")
  public GraphQLTextWithEntities getCollectionsRatingTitle() {
    return this.collectionsRatingTitle;
  }

  /**
   * Returns 0 when the value was never set, since a long field cannot hold null.
   */
  @JsonGetter("creation_time")
  public long getCreationTime() {
    return this.creationTime;
  }

  @Nullable
  @JsonGetter("creative_pss_items")
  public ImmutableList<GraphQLAuraUpsellFeedUnitItem> getCreativePssItems() {
    return this.creativePssItems;
  }

  @Nullable
  @JsonGetter("creative_pss_title")
  public GraphQLTextWithEntities getCreativePssTitle() {
    return this.creativePssTitle;
  }

  @Nullable
  @JsonGetter("creative_pyml_items")
  public ImmutableList<GraphQLAuraUpsellFeedUnitItem> getCreativePymlItems() {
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
  public ImmutableList<GraphQLAuraUpsellFeedUnitItem> getFriendsLocationsItems() {
    return this.friendsLocationsItems;
  }

  @JsonGetter("friends_nearby_creation_time")
  public long getFriendsNearbyCreationTime() {
    return this.friendsNearbyCreationTime;
  }

  @Nullable
  @JsonGetter("friends_nearby_items")
  public ImmutableList<GraphQLAuraUpsellFeedUnitItem> getFriendsNearbyItems() {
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
  public ImmutableList<GraphQLAuraUpsellFeedUnitItem> getGysjItems() {
    return this.gysjItems;
  }

  @Nullable
  @JsonGetter("gysj_title")
  public GraphQLTextWithEntities getGysjTitle() {
    return this.gysjTitle;
  }

  @Nullable
  @JsonGetter("ig_pff_items")
  public ImmutableList<GraphQLAuraUpsellFeedUnitItem> getIgPffItems() {
    return this.igPffItems;
  }

  @Nullable
  @JsonGetter("items")
  public ImmutableList<GraphQLAuraUpsellFeedUnitItem> getItems() {
    return this.items;
  }

  @Nullable
  @JsonGetter("mobile_zero_upsell_items")
  public ImmutableList<GraphQLAuraUpsellFeedUnitItem> getMobileZeroUpsellItems() {
    return this.mobileZeroUpsellItems;
  }

  @Nullable
  @JsonGetter("mobile_zero_upsell_title")
  public GraphQLTextWithEntities getMobileZeroUpsellTitle() {
    return this.mobileZeroUpsellTitle;
  }

  @Nullable
  @JsonGetter("presence_items")
  public ImmutableList<GraphQLAuraUpsellFeedUnitItem> getPresenceItems() {
    return this.presenceItems;
  }

  @Nullable
  @JsonGetter("pymk_items")
  public ImmutableList<GraphQLAuraUpsellFeedUnitItem> getPymkItems() {
    return this.pymkItems;
  }

  @Nullable
  @JsonGetter("pyml_items")
  public ImmutableList<GraphQLAuraUpsellFeedUnitItem> getPymlItems() {
    return this.pymlItems;
  }

  @Nullable
  @JsonGetter("pyml_title")
  public GraphQLTextWithEntities getPymlTitle() {
    return this.pymlTitle;
  }

  @Nullable
  @JsonGetter("pyml_with_large_image_items")
  public ImmutableList<GraphQLAuraUpsellFeedUnitItem> getPymlWithLargeImageItems() {
    return this.pymlWithLargeImageItems;
  }

  @Nullable
  @JsonGetter("pyml_with_large_image_title")
  public GraphQLTextWithEntities getPymlWithLargeImageTitle() {
    return this.pymlWithLargeImageTitle;
  }

  @Nullable
  @JsonGetter("saved_items")
  public ImmutableList<GraphQLAuraUpsellFeedUnitItem> getSavedItems() {
    return this.savedItems;
  }

  @Nullable
  @JsonGetter("saved_title")
  public GraphQLTextWithEntities getSavedTitle() {
    return this.savedTitle;
  }

  @Nullable
  @JsonGetter("social_wifi_items")
  public ImmutableList<GraphQLAuraUpsellFeedUnitItem> getSocialWifiItems() {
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
  public ImmutableList<GraphQLAuraUpsellFeedUnitItem> getTrendingGamesItems() {
    return this.trendingGamesItems;
  }

  @Nullable
  @JsonGetter("video_chaining_title")
  public GraphQLTextWithEntities getVideoChainingTitle() {
    return this.videoChainingTitle;
  }

  /**
   * Returns one static map held by the deserializer class, so every instance hands back the object
   * stored in that same static field rather than a per-instance map.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLAuraUpsellFeedUnitDeserializer.jsonFieldMap;
  }

  /**
   * Constant tag for this model's kind; it does not depend on any field values.
   */
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.AuraUpsellFeedUnit;
  }

  /**
   * Visits this unit, then, only if visitModel returns true, each non-null title and every element
   * of each non-null list, in field declaration order. afterVisitModel runs in both cases. For
   * example, if visitModel returns false, nothing below this unit is touched, but afterVisitModel
   * still fires once for it.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // A false result prunes the whole subtree while still allowing the closing callback at the end
    // of the method.
    if (visitor.visitModel(this)) {
      // A null list is skipped by this check; an empty list simply runs zero iterations.
      if (getAppsItems() != null) {
        // Elements are typed as GraphQLAuraUpsellFeedUnitItem but iterated as
        // GraphQLVisitableModel, so each item's own accept decides how its children are walked.
        for (GraphQLVisitableModel listItem : getAppsItems()) {
          listItem.accept(visitor);
        }
      }
      // Each nested model recurses with the same visitor, so its own visitModel and
      // afterVisitModel pair nests inside this unit's pair.
      if (getArticleChainingTitle() != null) {
        getArticleChainingTitle().accept(visitor);
      }
      if (getCelebsItems() != null) {
        for (GraphQLVisitableModel listItem : getCelebsItems()) {
          listItem.accept(visitor);
        }
      }
      if (getCelebsTitle() != null) {
        getCelebsTitle().accept(visitor);
      }
      if (getCollectionsRatingItems() != null) {
        for (GraphQLVisitableModel listItem : getCollectionsRatingItems()) {
          listItem.accept(visitor);
        }
      }
      if (getCollectionsRatingTitle() != null) {
        getCollectionsRatingTitle().accept(visitor);
      }
      if (getCreativePssItems() != null) {
        for (GraphQLVisitableModel listItem : getCreativePssItems()) {
          listItem.accept(visitor);
        }
      }
      if (getCreativePssTitle() != null) {
        getCreativePssTitle().accept(visitor);
      }
      if (getCreativePymlItems() != null) {
        for (GraphQLVisitableModel listItem : getCreativePymlItems()) {
          listItem.accept(visitor);
        }
      }
      if (getCreativePymlTitle() != null) {
        getCreativePymlTitle().accept(visitor);
      }
      if (getFriendsLocationsItems() != null) {
        for (GraphQLVisitableModel listItem : getFriendsLocationsItems()) {
          listItem.accept(visitor);
        }
      }
      if (getFriendsNearbyItems() != null) {
        for (GraphQLVisitableModel listItem : getFriendsNearbyItems()) {
          listItem.accept(visitor);
        }
      }
      if (getFriendsNearbyTitle() != null) {
        getFriendsNearbyTitle().accept(visitor);
      }
      if (getGysjItems() != null) {
        for (GraphQLVisitableModel listItem : getGysjItems()) {
          listItem.accept(visitor);
        }
      }
      if (getGysjTitle() != null) {
        getGysjTitle().accept(visitor);
      }
      if (getIgPffItems() != null) {
        for (GraphQLVisitableModel listItem : getIgPffItems()) {
          listItem.accept(visitor);
        }
      }
      if (getItems() != null) {
        for (GraphQLVisitableModel listItem : getItems()) {
          listItem.accept(visitor);
        }
      }
      if (getMobileZeroUpsellItems() != null) {
        for (GraphQLVisitableModel listItem : getMobileZeroUpsellItems()) {
          listItem.accept(visitor);
        }
      }
      if (getMobileZeroUpsellTitle() != null) {
        getMobileZeroUpsellTitle().accept(visitor);
      }
      if (getPresenceItems() != null) {
        for (GraphQLVisitableModel listItem : getPresenceItems()) {
          listItem.accept(visitor);
        }
      }
      if (getPymkItems() != null) {
        for (GraphQLVisitableModel listItem : getPymkItems()) {
          listItem.accept(visitor);
        }
      }
      if (getPymlItems() != null) {
        for (GraphQLVisitableModel listItem : getPymlItems()) {
          listItem.accept(visitor);
        }
      }
      if (getPymlTitle() != null) {
        getPymlTitle().accept(visitor);
      }
      if (getPymlWithLargeImageItems() != null) {
        for (GraphQLVisitableModel listItem : getPymlWithLargeImageItems()) {
          listItem.accept(visitor);
        }
      }
      if (getPymlWithLargeImageTitle() != null) {
        getPymlWithLargeImageTitle().accept(visitor);
      }
      if (getSavedItems() != null) {
        for (GraphQLVisitableModel listItem : getSavedItems()) {
          listItem.accept(visitor);
        }
      }
      if (getSavedTitle() != null) {
        getSavedTitle().accept(visitor);
      }
      if (getSocialWifiItems() != null) {
        for (GraphQLVisitableModel listItem : getSocialWifiItems()) {
          listItem.accept(visitor);
        }
      }
      if (getSocialWifiTitle() != null) {
        getSocialWifiTitle().accept(visitor);
      }
      if (getSurveyTitle() != null) {
        getSurveyTitle().accept(visitor);
      }
      if (getTitle() != null) {
        getTitle().accept(visitor);
      }
      if (getTrendingGamesItems() != null) {
        for (GraphQLVisitableModel listItem : getTrendingGamesItems()) {
          listItem.accept(visitor);
        }
      }
      if (getVideoChainingTitle() != null) {
        getVideoChainingTitle().accept(visitor);
      }
    }
    // Runs whether or not the children were visited, so a visitor that pushes state in visitModel
    // always gets a matching call here.
    visitor.afterVisitModel(this);
  }

  // Default constructor. Creates an empty model of type GraphQLAuraUpsellFeedUnit.
  public GeneratedGraphQLAuraUpsellFeedUnit() {
    // Lists get ImmutableList.of() rather than null, so code iterating a freshly built instance
    // sees zero items. Nested titles and strings remain null until a JSON, buffer or parcel path
    // fills them.
    appsItems = ImmutableList.of();
    articleChainingTitle = null;
    cacheId = null;
    celebsItems = ImmutableList.of();
    celebsTitle = null;
    collectionsRatingItems = ImmutableList.of();
    collectionsRatingTitle = null;
    // Timestamps start at 0, matching the 0L default used by the flatbuffer read and write paths.
    creationTime = 0L;
    creativePssItems = ImmutableList.of();
    creativePssTitle = null;
    creativePymlItems = ImmutableList.of();
    creativePymlTitle = null;
    debugInfo = null;
    friendsLocationsItems = ImmutableList.of();
    friendsNearbyCreationTime = 0L;
    friendsNearbyItems = ImmutableList.of();
    friendsNearbyTitle = null;
    friendsNearbyTracking = null;
    gysjItems = ImmutableList.of();
    gysjTitle = null;
    igPffItems = ImmutableList.of();
    items = ImmutableList.of();
    mobileZeroUpsellItems = ImmutableList.of();
    mobileZeroUpsellTitle = null;
    presenceItems = ImmutableList.of();
    pymkItems = ImmutableList.of();
    pymlItems = ImmutableList.of();
    pymlTitle = null;
    pymlWithLargeImageItems = ImmutableList.of();
    pymlWithLargeImageTitle = null;
    savedItems = ImmutableList.of();
    savedTitle = null;
    socialWifiItems = ImmutableList.of();
    socialWifiTitle = null;
    surveyTitle = null;
    surveyTracking = null;
    title = null;
    tracking = null;
    trendingGamesItems = ImmutableList.of();
    videoChainingTitle = null;
  }

  /**
   * Object.clone makes a shallow field-by-field copy, so the clone shares the same list, title and
   * string references as this instance, and the flags value is copied as well.
   */
  @Override
  public Object clone() {
    // Because the class implements Cloneable, Object.clone does not raise
    // CloneNotSupportedException here; the catch only satisfies the checked exception that
    // Object.clone declares.
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // Rethrows the checked exception unchanged without declaring it.
      throw GeneratedGraphQLAuraUpsellFeedUnit.<RuntimeException>sneakyThrow(e);
    }
  }

  // Initializes a model of type GraphQLAuraUpsellFeedUnit from the Flatbuffer it is backed by.
  public void initFromBuffer(ByteBuffer byteBuffer, int offset) {
    // Slot numbers here are the same indexes that serializeToBuffer passes to its add calls. For
    // example, slot 0 is read as a model list and pairs with addReferences(0, appsItemsOffset).
    // Changing one side's index or value kind without the other puts data into the wrong field.
    this.appsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 0, GraphQLAuraUpsellFeedUnitItem.class));
    // Single nested models come from getModel with the expected class. List slots come from
    // getModelList and are wrapped by ImmutableListHelper.toImmutableList.
    this.articleChainingTitle = FlatBuffer.getModel(byteBuffer, offset, 1, GraphQLTextWithEntities.class);
    // Strings are read with getString, which takes no default argument, unlike the long slots.
    this.cacheId = FlatBuffer.getString(byteBuffer, offset, 2);
    this.celebsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 3, GraphQLAuraUpsellFeedUnitItem.class));
    this.celebsTitle = FlatBuffer.getModel(byteBuffer, offset, 4, GraphQLTextWithEntities.class);
    this.collectionsRatingItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 5, GraphQLAuraUpsellFeedUnitItem.class));
    this.collectionsRatingTitle = FlatBuffer.getModel(byteBuffer, offset, 6, GraphQLTextWithEntities.class);
    // The trailing 0L is the fallback when slot 7 holds nothing, the same default that
    // serializeToBuffer passes to addLong(7, ...).
    this.creationTime = FlatBuffer.getLong(byteBuffer, offset, 7, 0L);
    this.creativePssItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 8, GraphQLAuraUpsellFeedUnitItem.class));
    this.creativePssTitle = FlatBuffer.getModel(byteBuffer, offset, 9, GraphQLTextWithEntities.class);
    this.creativePymlItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 10, GraphQLAuraUpsellFeedUnitItem.class));
    this.creativePymlTitle = FlatBuffer.getModel(byteBuffer, offset, 11, GraphQLTextWithEntities.class);
    this.debugInfo = FlatBuffer.getString(byteBuffer, offset, 12);
    this.friendsLocationsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 13, GraphQLAuraUpsellFeedUnitItem.class));
    this.friendsNearbyCreationTime = FlatBuffer.getLong(byteBuffer, offset, 14, 0L);
    this.friendsNearbyItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 15, GraphQLAuraUpsellFeedUnitItem.class));
    this.friendsNearbyTitle = FlatBuffer.getModel(byteBuffer, offset, 16, GraphQLTextWithEntities.class);
    this.friendsNearbyTracking = FlatBuffer.getString(byteBuffer, offset, 17);
    this.gysjItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 18, GraphQLAuraUpsellFeedUnitItem.class));
    this.gysjTitle = FlatBuffer.getModel(byteBuffer, offset, 19, GraphQLTextWithEntities.class);
    this.igPffItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 20, GraphQLAuraUpsellFeedUnitItem.class));
    this.items = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 21, GraphQLAuraUpsellFeedUnitItem.class));
    this.mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 22, GraphQLAuraUpsellFeedUnitItem.class));
    this.mobileZeroUpsellTitle = FlatBuffer.getModel(byteBuffer, offset, 23, GraphQLTextWithEntities.class);
    this.presenceItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 24, GraphQLAuraUpsellFeedUnitItem.class));
    this.pymkItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 25, GraphQLAuraUpsellFeedUnitItem.class));
    this.pymlItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 26, GraphQLAuraUpsellFeedUnitItem.class));
    this.pymlTitle = FlatBuffer.getModel(byteBuffer, offset, 27, GraphQLTextWithEntities.class);
    this.pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 28, GraphQLAuraUpsellFeedUnitItem.class));
    this.pymlWithLargeImageTitle = FlatBuffer.getModel(byteBuffer, offset, 29, GraphQLTextWithEntities.class);
    this.savedItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 30, GraphQLAuraUpsellFeedUnitItem.class));
    this.savedTitle = FlatBuffer.getModel(byteBuffer, offset, 31, GraphQLTextWithEntities.class);
    this.socialWifiItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 32, GraphQLAuraUpsellFeedUnitItem.class));
    this.socialWifiTitle = FlatBuffer.getModel(byteBuffer, offset, 33, GraphQLTextWithEntities.class);
    this.surveyTitle = FlatBuffer.getModel(byteBuffer, offset, 34, GraphQLTextWithEntities.class);
    this.surveyTracking = FlatBuffer.getString(byteBuffer, offset, 35);
    this.title = FlatBuffer.getModel(byteBuffer, offset, 36, GraphQLTextWithEntities.class);
    this.tracking = FlatBuffer.getString(byteBuffer, offset, 37);
    this.trendingGamesItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(byteBuffer, offset, 38, GraphQLAuraUpsellFeedUnitItem.class));
    // Every read in this method uses the same byteBuffer and offset pair and differs only in the
    // slot index, 0 through 39, so the offset must point at this unit's table.
    this.videoChainingTitle = FlatBuffer.getModel(byteBuffer, offset, 39, GraphQLTextWithEntities.class);
  }

  /**
   * Writes nested values first and keeps their offsets, then opens a table, records each property
   * by slot index and returns the result of endObject. Strings and longs are not created
   * beforehand; they go straight into their slots in step 3.
   */
  public int serializeToBuffer(FlatBufferBuilder flatBufferBuilder) {
    // 1. Add model's property values to flatbuffers. 
    int[] appsItemsOffset = flatBufferBuilder.createModelOffsets(this.appsItems);
    // Each of these create calls finishes before startObject below, because the table can only
    // store offsets of nested values that are already complete. List fields yield an int[] of
    // per-element offsets, and single models yield one int offset.
    int articleChainingTitleOffset = flatBufferBuilder.createFlattenable(this.articleChainingTitle);
    int[] celebsItemsOffset = flatBufferBuilder.createModelOffsets(this.celebsItems);
    int celebsTitleOffset = flatBufferBuilder.createFlattenable(this.celebsTitle);
    int[] collectionsRatingItemsOffset = flatBufferBuilder.createModelOffsets(this.collectionsRatingItems);
    int collectionsRatingTitleOffset = flatBufferBuilder.createFlattenable(this.collectionsRatingTitle);
    int[] creativePssItemsOffset = flatBufferBuilder.createModelOffsets(this.creativePssItems);
    int creativePssTitleOffset = flatBufferBuilder.createFlattenable(this.creativePssTitle);
    int[] creativePymlItemsOffset = flatBufferBuilder.createModelOffsets(this.creativePymlItems);
    int creativePymlTitleOffset = flatBufferBuilder.createFlattenable(this.creativePymlTitle);
    int[] friendsLocationsItemsOffset = flatBufferBuilder.createModelOffsets(this.friendsLocationsItems);
    int[] friendsNearbyItemsOffset = flatBufferBuilder.createModelOffsets(this.friendsNearbyItems);
    int friendsNearbyTitleOffset = flatBufferBuilder.createFlattenable(this.friendsNearbyTitle);
    int[] gysjItemsOffset = flatBufferBuilder.createModelOffsets(this.gysjItems);
    int gysjTitleOffset = flatBufferBuilder.createFlattenable(this.gysjTitle);
    int[] igPffItemsOffset = flatBufferBuilder.createModelOffsets(this.igPffItems);
    int[] itemsOffset = flatBufferBuilder.createModelOffsets(this.items);
    int[] mobileZeroUpsellItemsOffset = flatBufferBuilder.createModelOffsets(this.mobileZeroUpsellItems);
    int mobileZeroUpsellTitleOffset = flatBufferBuilder.createFlattenable(this.mobileZeroUpsellTitle);
    int[] presenceItemsOffset = flatBufferBuilder.createModelOffsets(this.presenceItems);
    int[] pymkItemsOffset = flatBufferBuilder.createModelOffsets(this.pymkItems);
    int[] pymlItemsOffset = flatBufferBuilder.createModelOffsets(this.pymlItems);
    int pymlTitleOffset = flatBufferBuilder.createFlattenable(this.pymlTitle);
    int[] pymlWithLargeImageItemsOffset = flatBufferBuilder.createModelOffsets(this.pymlWithLargeImageItems);
    int pymlWithLargeImageTitleOffset = flatBufferBuilder.createFlattenable(this.pymlWithLargeImageTitle);
    int[] savedItemsOffset = flatBufferBuilder.createModelOffsets(this.savedItems);
    int savedTitleOffset = flatBufferBuilder.createFlattenable(this.savedTitle);
    int[] socialWifiItemsOffset = flatBufferBuilder.createModelOffsets(this.socialWifiItems);
    int socialWifiTitleOffset = flatBufferBuilder.createFlattenable(this.socialWifiTitle);
    int surveyTitleOffset = flatBufferBuilder.createFlattenable(this.surveyTitle);
    int titleOffset = flatBufferBuilder.createFlattenable(this.title);
    int[] trendingGamesItemsOffset = flatBufferBuilder.createModelOffsets(this.trendingGamesItems);
    int videoChainingTitleOffset = flatBufferBuilder.createFlattenable(this.videoChainingTitle);

    // 2. Start building the Flatbuffer object tree for the root object.
    flatBufferBuilder.startObject(40);
    // 3. Copy the property values into the Flatbuffer builder.
    flatBufferBuilder.addReferences(0, appsItemsOffset);
    // startObject was given 40, the count of slots 0 through 39 used here; adding a property means
    // raising that count along with the new slot index.
    flatBufferBuilder.addReference(1, articleChainingTitleOffset);
    // cacheId goes directly into slot 2 as a raw string, unlike the models, whose offsets were
    // produced beforehand.
    flatBufferBuilder.addString(2, this.cacheId);
    flatBufferBuilder.addReferences(3, celebsItemsOffset);
    flatBufferBuilder.addReference(4, celebsTitleOffset);
    flatBufferBuilder.addReferences(5, collectionsRatingItemsOffset);
    flatBufferBuilder.addReference(6, collectionsRatingTitleOffset);
    // Passing 0L as the default pairs with getLong(byteBuffer, offset, 7, 0L) in initFromBuffer;
    // both sides must use the same value.
    flatBufferBuilder.addLong(7, this.creationTime, 0L);
    flatBufferBuilder.addReferences(8, creativePssItemsOffset);
    flatBufferBuilder.addReference(9, creativePssTitleOffset);
    flatBufferBuilder.addReferences(10, creativePymlItemsOffset);
    flatBufferBuilder.addReference(11, creativePymlTitleOffset);
    flatBufferBuilder.addString(12, this.debugInfo);
    flatBufferBuilder.addReferences(13, friendsLocationsItemsOffset);
    flatBufferBuilder.addLong(14, this.friendsNearbyCreationTime, 0L);
    flatBufferBuilder.addReferences(15, friendsNearbyItemsOffset);
    flatBufferBuilder.addReference(16, friendsNearbyTitleOffset);
    flatBufferBuilder.addString(17, this.friendsNearbyTracking);
    flatBufferBuilder.addReferences(18, gysjItemsOffset);
    flatBufferBuilder.addReference(19, gysjTitleOffset);
    flatBufferBuilder.addReferences(20, igPffItemsOffset);
    flatBufferBuilder.addReferences(21, itemsOffset);
    flatBufferBuilder.addReferences(22, mobileZeroUpsellItemsOffset);
    flatBufferBuilder.addReference(23, mobileZeroUpsellTitleOffset);
    flatBufferBuilder.addReferences(24, presenceItemsOffset);
    flatBufferBuilder.addReferences(25, pymkItemsOffset);
    flatBufferBuilder.addReferences(26, pymlItemsOffset);
    flatBufferBuilder.addReference(27, pymlTitleOffset);
    flatBufferBuilder.addReferences(28, pymlWithLargeImageItemsOffset);
    flatBufferBuilder.addReference(29, pymlWithLargeImageTitleOffset);
    flatBufferBuilder.addReferences(30, savedItemsOffset);
    flatBufferBuilder.addReference(31, savedTitleOffset);
    flatBufferBuilder.addReferences(32, socialWifiItemsOffset);
    flatBufferBuilder.addReference(33, socialWifiTitleOffset);
    flatBufferBuilder.addReference(34, surveyTitleOffset);
    flatBufferBuilder.addString(35, this.surveyTracking);
    flatBufferBuilder.addReference(36, titleOffset);
    flatBufferBuilder.addString(37, this.tracking);
    flatBufferBuilder.addReferences(38, trendingGamesItemsOffset);
    // Final slot; endObject then closes the table opened by startObject and yields this unit's
    // offset.
    flatBufferBuilder.addReference(39, videoChainingTitleOffset);
    // 4. Finish the Flatbuffer object tree.
    return flatBufferBuilder.endObject();
  }

  /**
   * Parcelable factory. createFromParcel builds a GraphQLAuraUpsellFeedUnit through its Parcel
   * constructor via parseUnit. newArray allocates a typed array of the requested size via
   * newUnitArray, with every element null.
   */
  public static final Creator<GraphQLAuraUpsellFeedUnit> CREATOR = new Creator<GraphQLAuraUpsellFeedUnit>() {
    public GraphQLAuraUpsellFeedUnit parseUnit(Parcel source) { return new GraphQLAuraUpsellFeedUnit(source); }
    public GraphQLAuraUpsellFeedUnit[] newUnitArray(int size) { return new GraphQLAuraUpsellFeedUnit[size]; }
    @Override
    public GraphQLAuraUpsellFeedUnit createFromParcel(Parcel source) { return parseUnit(source); }
    @Override
    public GraphQLAuraUpsellFeedUnit[] newArray(int size) { return newUnitArray(size); }
  };

  /**
   * Reads the forty properties in exactly the order writeToParcel writes them, because parcel data
   * carries no field names and a reorder or omission on either side shifts every later value. For
   * example, if writeToParcel gained a string after cacheId, this constructor would read that
   * string's bytes as celebsItems.
   */
  protected GeneratedGraphQLAuraUpsellFeedUnit(Parcel parcel) {
    // Lists are read with the item class's loader and rewrapped as immutable lists. Titles use the
    // GraphQLTextWithEntities loader and a cast, which throws ClassCastException if a different
    // non-null type sits at that position.
    this.appsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAuraUpsellFeedUnitItem.class.getClassLoader()));
    this.articleChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.cacheId = parcel.readString();
    this.celebsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAuraUpsellFeedUnitItem.class.getClassLoader()));
    this.celebsTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.collectionsRatingItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAuraUpsellFeedUnitItem.class.getClassLoader()));
    this.collectionsRatingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // Longs are read raw with readLong to match writeLong, with no default substitution.
    this.creationTime = parcel.readLong();
    this.creativePssItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAuraUpsellFeedUnitItem.class.getClassLoader()));
    this.creativePssTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAuraUpsellFeedUnitItem.class.getClassLoader()));
    this.creativePymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.debugInfo = parcel.readString();
    this.friendsLocationsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAuraUpsellFeedUnitItem.class.getClassLoader()));
    this.friendsNearbyCreationTime = parcel.readLong();
    this.friendsNearbyItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAuraUpsellFeedUnitItem.class.getClassLoader()));
    this.friendsNearbyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.friendsNearbyTracking = parcel.readString();
    this.gysjItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAuraUpsellFeedUnitItem.class.getClassLoader()));
    this.gysjTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.igPffItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAuraUpsellFeedUnitItem.class.getClassLoader()));
    this.items = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAuraUpsellFeedUnitItem.class.getClassLoader()));
    this.mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAuraUpsellFeedUnitItem.class.getClassLoader()));
    this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.presenceItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAuraUpsellFeedUnitItem.class.getClassLoader()));
    this.pymkItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAuraUpsellFeedUnitItem.class.getClassLoader()));
    this.pymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAuraUpsellFeedUnitItem.class.getClassLoader()));
    this.pymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAuraUpsellFeedUnitItem.class.getClassLoader()));
    this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.savedItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAuraUpsellFeedUnitItem.class.getClassLoader()));
    this.savedTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.socialWifiItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAuraUpsellFeedUnitItem.class.getClassLoader()));
    this.socialWifiTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTracking = parcel.readString();
    this.title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.tracking = parcel.readString();
    this.trendingGamesItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLAuraUpsellFeedUnitItem.class.getClassLoader()));
    // Last read, matching the final writeParcelable of videoChainingTitle.
    this.videoChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  /**
   * Writes every property, strings and longs included, in the order the Parcel constructor reads
   * them. Lists go through writeList and titles through writeParcelable, with the caller's flags
   * passed on.
   */
  @Override
  public void writeToParcel(Parcel parcel, int parcelableFlags) {
    // writeList writes the elements one by one, so the reading side gets a new ArrayList, which
    // the constructor wraps again as an ImmutableList.
    parcel.writeList(this.appsItems);
    parcel.writeParcelable(this.articleChainingTitle, parcelableFlags);
    parcel.writeString(this.cacheId);
    parcel.writeList(this.celebsItems);
    parcel.writeParcelable(this.celebsTitle, parcelableFlags);
    parcel.writeList(this.collectionsRatingItems);
    parcel.writeParcelable(this.collectionsRatingTitle, parcelableFlags);
    // Timestamps are written as plain longs at the same positions where the constructor calls
    // readLong.
    parcel.writeLong(this.creationTime);
    parcel.writeList(this.creativePssItems);
    parcel.writeParcelable(this.creativePssTitle, parcelableFlags);
    parcel.writeList(this.creativePymlItems);
    parcel.writeParcelable(this.creativePymlTitle, parcelableFlags);
    parcel.writeString(this.debugInfo);
    parcel.writeList(this.friendsLocationsItems);
    parcel.writeLong(this.friendsNearbyCreationTime);
    parcel.writeList(this.friendsNearbyItems);
    parcel.writeParcelable(this.friendsNearbyTitle, parcelableFlags);
    parcel.writeString(this.friendsNearbyTracking);
    parcel.writeList(this.gysjItems);
    parcel.writeParcelable(this.gysjTitle, parcelableFlags);
    parcel.writeList(this.igPffItems);
    parcel.writeList(this.items);
    parcel.writeList(this.mobileZeroUpsellItems);
    parcel.writeParcelable(this.mobileZeroUpsellTitle, parcelableFlags);
    parcel.writeList(this.presenceItems);
    parcel.writeList(this.pymkItems);
    parcel.writeList(this.pymlItems);
    parcel.writeParcelable(this.pymlTitle, parcelableFlags);
    parcel.writeList(this.pymlWithLargeImageItems);
    parcel.writeParcelable(this.pymlWithLargeImageTitle, parcelableFlags);
    parcel.writeList(this.savedItems);
    parcel.writeParcelable(this.savedTitle, parcelableFlags);
    parcel.writeList(this.socialWifiItems);
    parcel.writeParcelable(this.socialWifiTitle, parcelableFlags);
    parcel.writeParcelable(this.surveyTitle, parcelableFlags);
    parcel.writeString(this.surveyTracking);
    parcel.writeParcelable(this.title, parcelableFlags);
    parcel.writeString(this.tracking);
    parcel.writeList(this.trendingGamesItems);
    parcel.writeParcelable(this.videoChainingTitle, parcelableFlags);
  }

  /**
   * Returns 0, which declares no special object kinds, such as file descriptors, among this
   * parcel's contents.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Casts to the type parameter T, which the caller fixes as RuntimeException. Generic casts are
   * not checked at runtime, so the original checked exception propagates unchanged while the
   * compiler sees only an unchecked throw.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Never returns normally. The RuntimeException return type only lets callers write throw
    // sneakyThrow(e), so the compiler knows that path ends.
    throw (T) thrown;
  }

}
