/*
 * Holds one feed-unit model made of fifteen GraphQLTextWithEntities titles, eighteen lists of
 * GraphQLNearbyFriendsFeedUnitItem, five strings and two long times, and moves that data between
 * four forms. Jackson binds the fields to JSON keys through the property and getter annotations.
 * initFromBuffer and appendToBuilder read and write the same data as a 40-slot flat buffer table.
 * The Parcel constructor and writeToParcel carry it across Android parcels, and accept walks the
 * nested titles and items with a GraphQLModelVisitor. Each reader must match its writer exactly:
 * by slot number for the buffer and by sequence for the parcel, and both follow the alphabetical
 * order of the field names.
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
 * Declaring Cloneable is what lets super.clone() in clone return a copy instead of throwing
 * CloneNotSupportedException. Instances that CREATOR produces are of type
 * GraphQLNearbyFriendsFeedUnit.
 */
public abstract class GeneratedGraphQLNearbyFriendsFeedUnit implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Android finds this static field by name when it unparcels the type. createFromParcel hands the
   * parcel to the GraphQLNearbyFriendsFeedUnit constructor that takes a Parcel, and newArray gives
   * Parcel correctly typed arrays when it reads arrays of this model.
   */
  public static final Creator<GraphQLNearbyFriendsFeedUnit> CREATOR = new Creator<GraphQLNearbyFriendsFeedUnit>() {
    @Override
    public GraphQLNearbyFriendsFeedUnit[] newArray(int size) {
      return new GraphQLNearbyFriendsFeedUnit[size];
    }

    @Override
    public GraphQLNearbyFriendsFeedUnit createFromParcel(Parcel source) {
      return new GraphQLNearbyFriendsFeedUnit(source);
    }
  };
  /**
   * Set to 0 only by the no-arg constructor. It is not part of the buffer table or the parcel, so
   * an object built from a parcel starts at 0 and initFromBuffer leaves whatever value is already
   * there.
   */
  public int flags;
  /**
   * Each JsonProperty name is the JSON key Jackson binds to the field. Titles are left null by the
   * no-arg constructor and are filled only by JSON, initFromBuffer or the Parcel constructor.
   */
  @Nullable
  @JsonProperty("friends_nearby_title")
  private GraphQLTextWithEntities friendsNearbyTitle;
  /**
   * A primitive long cannot be null, so 0 marks an absent time. The constructor, initFromBuffer
   * and appendToBuilder all treat 0L as the default.
   */
  @JsonProperty("friends_nearby_creation_time")
  private long friendsNearbyCreationTime;
  @Nullable
  @JsonProperty("survey_tracking")
  private String surveyTracking;
  /**
   * The no-arg constructor sets each item list to an empty ImmutableList, but the field is still
   * Nullable because the buffer and parcel paths assign whatever
   * ImmutableListHelper.toImmutableList returns.
   */
  @Nullable
  @JsonProperty("items")
  private ImmutableList<GraphQLNearbyFriendsFeedUnitItem> items;
  @Nullable
  @JsonProperty("celebs_title")
  private GraphQLTextWithEntities celebsTitle;
  @Nullable
  @JsonProperty("creative_pss_title")
  private GraphQLTextWithEntities creativePssTitle;
  @JsonProperty("creation_time")
  private long creationTime;
  @Nullable
  @JsonProperty("social_wifi_title")
  private GraphQLTextWithEntities socialWifiTitle;
  @Nullable
  @JsonProperty("saved_title")
  private GraphQLTextWithEntities savedTitle;
  @Nullable
  @JsonProperty("pyml_items")
  private ImmutableList<GraphQLNearbyFriendsFeedUnitItem> pymlItems;
  @Nullable
  @JsonProperty("creative_pss_items")
  private ImmutableList<GraphQLNearbyFriendsFeedUnitItem> creativePssItems;
  @Nullable
  @JsonProperty("mobile_zero_upsell_title")
  private GraphQLTextWithEntities mobileZeroUpsellTitle;
  @Nullable
  @JsonProperty("article_chaining_title")
  private GraphQLTextWithEntities articleChainingTitle;
  @Nullable
  @JsonProperty("ig_pff_items")
  private ImmutableList<GraphQLNearbyFriendsFeedUnitItem> igPffItems;
  @Nullable
  @JsonProperty("gysj_items")
  private ImmutableList<GraphQLNearbyFriendsFeedUnitItem> gysjItems;
  @Nullable
  @JsonProperty("pyml_with_large_image_title")
  private GraphQLTextWithEntities pymlWithLargeImageTitle;
  @Nullable
  @JsonProperty("celebs_items")
  private ImmutableList<GraphQLNearbyFriendsFeedUnitItem> celebsItems;
  @Nullable
  @JsonProperty("creative_pyml_items")
  private ImmutableList<GraphQLNearbyFriendsFeedUnitItem> creativePymlItems;
  @Nullable
  @JsonProperty("collections_rating_items")
  private ImmutableList<GraphQLNearbyFriendsFeedUnitItem> collectionsRatingItems;
  @Nullable
  @JsonProperty("saved_items")
  private ImmutableList<GraphQLNearbyFriendsFeedUnitItem> savedItems;
  /**
   * The five plain string fields travel through JSON, the buffer and the parcel, but accept never
   * visits them because they are not models.
   */
  @Nullable
  @JsonProperty("debug_info")
  private String debugInfo;
  @Nullable
  @JsonProperty("apps_items")
  private ImmutableList<GraphQLNearbyFriendsFeedUnitItem> appsItems;
  @Nullable
  @JsonProperty("friends_nearby_tracking")
  private String friendsNearbyTracking;
  @Nullable
  @JsonProperty("creative_pyml_title")
  private GraphQLTextWithEntities creativePymlTitle;
  @Nullable
  @JsonProperty("pyml_title")
  private GraphQLTextWithEntities pymlTitle;
  @Nullable
  @JsonProperty("pymk_items")
  private ImmutableList<GraphQLNearbyFriendsFeedUnitItem> pymkItems;
  @Nullable
  @JsonProperty("friends_locations_items")
  private ImmutableList<GraphQLNearbyFriendsFeedUnitItem> friendsLocationsItems;
  @Nullable
  @JsonProperty("pyml_with_large_image_items")
  private ImmutableList<GraphQLNearbyFriendsFeedUnitItem> pymlWithLargeImageItems;
  @Nullable
  @JsonProperty("cache_id")
  private String cacheId;
  @Nullable
  @JsonProperty("survey_title")
  private GraphQLTextWithEntities surveyTitle;
  @Nullable
  @JsonProperty("social_wifi_items")
  private ImmutableList<GraphQLNearbyFriendsFeedUnitItem> socialWifiItems;
  @Nullable
  @JsonProperty("mobile_zero_upsell_items")
  private ImmutableList<GraphQLNearbyFriendsFeedUnitItem> mobileZeroUpsellItems;
  @Nullable
  @JsonProperty("collections_rating_title")
  private GraphQLTextWithEntities collectionsRatingTitle;
  @Nullable
  @JsonProperty("gysj_title")
  private GraphQLTextWithEntities gysjTitle;
  @Nullable
  @JsonProperty("friends_nearby_items")
  private ImmutableList<GraphQLNearbyFriendsFeedUnitItem> friendsNearbyItems;
  @Nullable
  @JsonProperty("trending_games_items")
  private ImmutableList<GraphQLNearbyFriendsFeedUnitItem> trendingGamesItems;
  @Nullable
  @JsonProperty("presence_items")
  private ImmutableList<GraphQLNearbyFriendsFeedUnitItem> presenceItems;
  @Nullable
  @JsonProperty("title")
  private GraphQLTextWithEntities title;
  @Nullable
  @JsonProperty("tracking")
  private String tracking;
  @Nullable
  @JsonProperty("video_chaining_title")
  private GraphQLTextWithEntities videoChainingTitle;
  /**
   * Like every getter here, this one returns the stored field itself, with no copy and no default
   * put in for null. JsonGetter makes Jackson read through the getter under the same key when it
   * writes JSON.
   */
  @JsonGetter("friends_nearby_title")
  @Nullable
  public GraphQLTextWithEntities getFriendsNearbyTitle() {
    return this.friendsNearbyTitle;
  }

  /**
   * Returns 0 when the time was never set, because 0 is the default on every path that fills it.
   */
  @JsonGetter("friends_nearby_creation_time")
  public long getFriendsNearbyCreationTime() {
    return this.friendsNearbyCreationTime;
  }

  @JsonGetter("survey_tracking")
  @Nullable
  public String getSurveyTracking() {
    return this.surveyTracking;
  }

  /**
   * Because the list is an ImmutableList, callers cannot change the model's items through the
   * returned reference.
   */
  @JsonGetter("items")
  @Nullable
  public ImmutableList<GraphQLNearbyFriendsFeedUnitItem> getItems() {
    return this.items;
  }

  @JsonGetter("celebs_title")
  @Nullable
  public GraphQLTextWithEntities getCelebsTitle() {
    return this.celebsTitle;
  }

  @JsonGetter("creative_pss_title")
  @Nullable
  public GraphQLTextWithEntities getCreativePssTitle() {
    return this.creativePssTitle;
  }

  @JsonGetter("creation_time")
  public long getCreationTime() {
    return this.creationTime;
  }

  @JsonGetter("social_wifi_title")
  @Nullable
  public GraphQLTextWithEntities getSocialWifiTitle() {
    return this.socialWifiTitle;
  }

  @JsonGetter("saved_title")
  @Nullable
  public GraphQLTextWithEntities getSavedTitle() {
    return this.savedTitle;
  }

  @JsonGetter("pyml_items")
  @Nullable
  public ImmutableList<GraphQLNearbyFriendsFeedUnitItem> getPymlItems() {
    return this.pymlItems;
  }

  @JsonGetter("creative_pss_items")
  @Nullable
  public ImmutableList<GraphQLNearbyFriendsFeedUnitItem> getCreativePssItems() {
    return this.creativePssItems;
  }

  @JsonGetter("mobile_zero_upsell_title")
  @Nullable
  public GraphQLTextWithEntities getMobileZeroUpsellTitle() {
    return this.mobileZeroUpsellTitle;
  }

  @JsonGetter("article_chaining_title")
  @Nullable
  public GraphQLTextWithEntities getArticleChainingTitle() {
    return this.articleChainingTitle;
  }

  @JsonGetter("ig_pff_items")
  @Nullable
  public ImmutableList<GraphQLNearbyFriendsFeedUnitItem> getIgPffItems() {
    return this.igPffItems;
  }

  @JsonGetter("gysj_items")
  @Nullable
  public ImmutableList<GraphQLNearbyFriendsFeedUnitItem> getGysjItems() {
    return this.gysjItems;
  }

  @JsonGetter("pyml_with_large_image_title")
  @Nullable
  public GraphQLTextWithEntities getPymlWithLargeImageTitle() {
    return this.pymlWithLargeImageTitle;
  }

  @JsonGetter("celebs_items")
  @Nullable
  public ImmutableList<GraphQLNearbyFriendsFeedUnitItem> getCelebsItems() {
    return this.celebsItems;
  }

  @JsonGetter("creative_pyml_items")
  @Nullable
  public ImmutableList<GraphQLNearbyFriendsFeedUnitItem> getCreativePymlItems() {
    return this.creativePymlItems;
  }

  @JsonGetter("collections_rating_items")
  @Nullable
  public ImmutableList<GraphQLNearbyFriendsFeedUnitItem> getCollectionsRatingItems() {
    return this.collectionsRatingItems;
  }

  @JsonGetter("saved_items")
  @Nullable
  public ImmutableList<GraphQLNearbyFriendsFeedUnitItem> getSavedItems() {
    return this.savedItems;
  }

  /**
   * accept never reads this value. It changes only through JSON, initFromBuffer, the Parcel
   * constructor or clone.
   */
  @JsonGetter("debug_info")
  @Nullable
  public String getDebugInfo() {
    return this.debugInfo;
  }

  @JsonGetter("apps_items")
  @Nullable
  public ImmutableList<GraphQLNearbyFriendsFeedUnitItem> getAppsItems() {
    return this.appsItems;
  }

  @JsonGetter("friends_nearby_tracking")
  @Nullable
  public String getFriendsNearbyTracking() {
    return this.friendsNearbyTracking;
  }

  @JsonGetter("creative_pyml_title")
  @Nullable
  public GraphQLTextWithEntities getCreativePymlTitle() {
    return this.creativePymlTitle;
  }

  @JsonGetter("pyml_title")
  @Nullable
  public GraphQLTextWithEntities getPymlTitle() {
    return this.pymlTitle;
  }

  @JsonGetter("pymk_items")
  @Nullable
  public ImmutableList<GraphQLNearbyFriendsFeedUnitItem> getPymkItems() {
    return this.pymkItems;
  }

  @JsonGetter("friends_locations_items")
  @Nullable
  public ImmutableList<GraphQLNearbyFriendsFeedUnitItem> getFriendsLocationsItems() {
    return this.friendsLocationsItems;
  }

  @JsonGetter("pyml_with_large_image_items")
  @Nullable
  public ImmutableList<GraphQLNearbyFriendsFeedUnitItem> getPymlWithLargeImageItems() {
    return this.pymlWithLargeImageItems;
  }

  @JsonGetter("cache_id")
  @Nullable
  public String getCacheId() {
    return this.cacheId;
  }

  @JsonGetter("survey_title")
  @Nullable
  public GraphQLTextWithEntities getSurveyTitle() {
    return this.surveyTitle;
  }

  @JsonGetter("social_wifi_items")
  @Nullable
  public ImmutableList<GraphQLNearbyFriendsFeedUnitItem> getSocialWifiItems() {
    return this.socialWifiItems;
  }

  @JsonGetter("mobile_zero_upsell_items")
  @Nullable
  public ImmutableList<GraphQLNearbyFriendsFeedUnitItem> getMobileZeroUpsellItems() {
    return this.mobileZeroUpsellItems;
  }

  @JsonGetter("collections_rating_title")
  @Nullable
  public GraphQLTextWithEntities getCollectionsRatingTitle() {
    return this.collectionsRatingTitle;
  }

  @JsonGetter("gysj_title")
  @Nullable
  public GraphQLTextWithEntities getGysjTitle() {
    return this.gysjTitle;
  }

  @JsonGetter("friends_nearby_items")
  @Nullable
  public ImmutableList<GraphQLNearbyFriendsFeedUnitItem> getFriendsNearbyItems() {
    return this.friendsNearbyItems;
  }

  @JsonGetter("trending_games_items")
  @Nullable
  public ImmutableList<GraphQLNearbyFriendsFeedUnitItem> getTrendingGamesItems() {
    return this.trendingGamesItems;
  }

  @JsonGetter("presence_items")
  @Nullable
  public ImmutableList<GraphQLNearbyFriendsFeedUnitItem> getPresenceItems() {
    return this.presenceItems;
  }

  @JsonGetter("title")
  @Nullable
  public GraphQLTextWithEntities getTitle() {
    return this.title;
  }

  @JsonGetter("tracking")
  @Nullable
  public String getTracking() {
    return this.tracking;
  }

  @JsonGetter("video_chaining_title")
  @Nullable
  public GraphQLTextWithEntities getVideoChainingTitle() {
    return this.videoChainingTitle;
  }

  /**
   * Returns the one static map held by GraphQLNearbyFriendsFeedUnitDeserializer, so every instance
   * hands back the same object instead of building its own.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLNearbyFriendsFeedUnitDeserializer.jsonFieldMap;
  }

  /**
   * A fixed type tag that is the same for every instance, whatever fields are filled.
   */
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.NearbyFriendsFeedUnit;
  }

  /**
   * Traversal reads each child through its getter twice, once for the null check and once for the
   * call, so a subclass that overrides a getter changes what gets visited. Children go in
   * alphabetical order of field name. For each list, every element is visited in list order before
   * moving on.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether to descend. If it returns false, no title or item is visited, but
    // afterVisitModel below still runs once for this model.
    if (visitor.visitModel(this)) {
      // Each element is cast to GraphQLVisitableModel before accept is called, so any element that
      // does not implement that interface throws ClassCastException here. A null list is skipped,
      // and an empty list visits nothing.
      if (getAppsItems() != null) {
        Iterator<GraphQLNearbyFriendsFeedUnitItem> appsItemsIterator = getAppsItems().iterator();
        while (appsItemsIterator.hasNext()) {
          ((GraphQLVisitableModel) appsItemsIterator.next()).accept(visitor);
        }
      }
      // A title is a single nested model, so it is visited directly and not through an iterator.
      if (getArticleChainingTitle() != null) {
        getArticleChainingTitle().accept(visitor);
      }
      if (getCelebsItems() != null) {
        Iterator<GraphQLNearbyFriendsFeedUnitItem> celebsItemsIterator = getCelebsItems().iterator();
        while (celebsItemsIterator.hasNext()) {
          ((GraphQLVisitableModel) celebsItemsIterator.next()).accept(visitor);
        }
      }
      if (getCelebsTitle() != null) {
        getCelebsTitle().accept(visitor);
      }
      if (getCollectionsRatingItems() != null) {
        Iterator<GraphQLNearbyFriendsFeedUnitItem> collectionsRatingItemsIterator = getCollectionsRatingItems().iterator();
        while (collectionsRatingItemsIterator.hasNext()) {
          ((GraphQLVisitableModel) collectionsRatingItemsIterator.next()).accept(visitor);
        }
      }
      if (getCollectionsRatingTitle() != null) {
        getCollectionsRatingTitle().accept(visitor);
      }
      if (getCreativePssItems() != null) {
        Iterator<GraphQLNearbyFriendsFeedUnitItem> creativePssItemsIterator = getCreativePssItems().iterator();
        while (creativePssItemsIterator.hasNext()) {
          ((GraphQLVisitableModel) creativePssItemsIterator.next()).accept(visitor);
        }
      }
      if (getCreativePssTitle() != null) {
        getCreativePssTitle().accept(visitor);
      }
      if (getCreativePymlItems() != null) {
        Iterator<GraphQLNearbyFriendsFeedUnitItem> creativePymlItemsIterator = getCreativePymlItems().iterator();
        while (creativePymlItemsIterator.hasNext()) {
          ((GraphQLVisitableModel) creativePymlItemsIterator.next()).accept(visitor);
        }
      }
      if (getCreativePymlTitle() != null) {
        getCreativePymlTitle().accept(visitor);
      }
      if (getFriendsLocationsItems() != null) {
        Iterator<GraphQLNearbyFriendsFeedUnitItem> friendsLocationsItemsIterator = getFriendsLocationsItems().iterator();
        while (friendsLocationsItemsIterator.hasNext()) {
          ((GraphQLVisitableModel) friendsLocationsItemsIterator.next()).accept(visitor);
        }
      }
      if (getFriendsNearbyItems() != null) {
        Iterator<GraphQLNearbyFriendsFeedUnitItem> friendsNearbyItemsIterator = getFriendsNearbyItems().iterator();
        while (friendsNearbyItemsIterator.hasNext()) {
          ((GraphQLVisitableModel) friendsNearbyItemsIterator.next()).accept(visitor);
        }
      }
      if (getFriendsNearbyTitle() != null) {
        getFriendsNearbyTitle().accept(visitor);
      }
      if (getGysjItems() != null) {
        Iterator<GraphQLNearbyFriendsFeedUnitItem> gysjItemsIterator = getGysjItems().iterator();
        while (gysjItemsIterator.hasNext()) {
          ((GraphQLVisitableModel) gysjItemsIterator.next()).accept(visitor);
        }
      }
      if (getGysjTitle() != null) {
        getGysjTitle().accept(visitor);
      }
      if (getIgPffItems() != null) {
        Iterator<GraphQLNearbyFriendsFeedUnitItem> igPffItemsIterator = getIgPffItems().iterator();
        while (igPffItemsIterator.hasNext()) {
          ((GraphQLVisitableModel) igPffItemsIterator.next()).accept(visitor);
        }
      }
      if (getItems() != null) {
        Iterator<GraphQLNearbyFriendsFeedUnitItem> itemsIterator = getItems().iterator();
        while (itemsIterator.hasNext()) {
          ((GraphQLVisitableModel) itemsIterator.next()).accept(visitor);
        }
      }
      if (getMobileZeroUpsellItems() != null) {
        Iterator<GraphQLNearbyFriendsFeedUnitItem> mobileZeroUpsellItemsIterator = getMobileZeroUpsellItems().iterator();
        while (mobileZeroUpsellItemsIterator.hasNext()) {
          ((GraphQLVisitableModel) mobileZeroUpsellItemsIterator.next()).accept(visitor);
        }
      }
      if (getMobileZeroUpsellTitle() != null) {
        getMobileZeroUpsellTitle().accept(visitor);
      }
      if (getPresenceItems() != null) {
        Iterator<GraphQLNearbyFriendsFeedUnitItem> presenceItemsIterator = getPresenceItems().iterator();
        while (presenceItemsIterator.hasNext()) {
          ((GraphQLVisitableModel) presenceItemsIterator.next()).accept(visitor);
        }
      }
      if (getPymkItems() != null) {
        Iterator<GraphQLNearbyFriendsFeedUnitItem> pymkItemsIterator = getPymkItems().iterator();
        while (pymkItemsIterator.hasNext()) {
          ((GraphQLVisitableModel) pymkItemsIterator.next()).accept(visitor);
        }
      }
      if (getPymlItems() != null) {
        Iterator<GraphQLNearbyFriendsFeedUnitItem> pymlItemsIterator = getPymlItems().iterator();
        while (pymlItemsIterator.hasNext()) {
          ((GraphQLVisitableModel) pymlItemsIterator.next()).accept(visitor);
        }
      }
      if (getPymlTitle() != null) {
        getPymlTitle().accept(visitor);
      }
      if (getPymlWithLargeImageItems() != null) {
        Iterator<GraphQLNearbyFriendsFeedUnitItem> pymlWithLargeImageItemsIterator = getPymlWithLargeImageItems().iterator();
        while (pymlWithLargeImageItemsIterator.hasNext()) {
          ((GraphQLVisitableModel) pymlWithLargeImageItemsIterator.next()).accept(visitor);
        }
      }
      if (getPymlWithLargeImageTitle() != null) {
        getPymlWithLargeImageTitle().accept(visitor);
      }
      if (getSavedItems() != null) {
        Iterator<GraphQLNearbyFriendsFeedUnitItem> savedItemsIterator = getSavedItems().iterator();
        while (savedItemsIterator.hasNext()) {
          ((GraphQLVisitableModel) savedItemsIterator.next()).accept(visitor);
        }
      }
      if (getSavedTitle() != null) {
        getSavedTitle().accept(visitor);
      }
      if (getSocialWifiItems() != null) {
        Iterator<GraphQLNearbyFriendsFeedUnitItem> socialWifiItemsIterator = getSocialWifiItems().iterator();
        while (socialWifiItemsIterator.hasNext()) {
          ((GraphQLVisitableModel) socialWifiItemsIterator.next()).accept(visitor);
        }
      }
      if (getSocialWifiTitle() != null) {
        getSocialWifiTitle().accept(visitor);
      }
      // surveyTitle is visited here, but surveyTracking, the other survey field, is a string and
      // is not visited.
      if (getSurveyTitle() != null) {
        getSurveyTitle().accept(visitor);
      }
      if (getTitle() != null) {
        getTitle().accept(visitor);
      }
      if (getTrendingGamesItems() != null) {
        Iterator<GraphQLNearbyFriendsFeedUnitItem> trendingGamesItemsIterator = getTrendingGamesItems().iterator();
        while (trendingGamesItemsIterator.hasNext()) {
          ((GraphQLVisitableModel) trendingGamesItemsIterator.next()).accept(visitor);
        }
      }
      // videoChainingTitle comes last alphabetically, so it is the final child visited before
      // afterVisitModel.
      if (getVideoChainingTitle() != null) {
        getVideoChainingTitle().accept(visitor);
      }
    }
    // This runs outside the visitModel check, so the visitor gets exactly one after-call for each
    // before-call, even when it chose not to descend. For example, a visitor that returns false
    // from visitModel sees visitModel and then afterVisitModel for this model and nothing in
    // between.
    visitor.afterVisitModel(this);
  }

  /**
   * Sets a known empty state: every item list is an empty ImmutableList, every title and string is
   * null, and both times are 0. A model built this way can go straight to accept or
   * appendToBuilder without null lists.
   */
  public GeneratedGraphQLNearbyFriendsFeedUnit() {
    this.flags = 0;
    this.appsItems = ImmutableList.of();
    this.articleChainingTitle = null;
    this.cacheId = null;
    this.celebsItems = ImmutableList.of();
    this.celebsTitle = null;
    this.collectionsRatingItems = ImmutableList.of();
    this.collectionsRatingTitle = null;
    this.creationTime = 0;
    this.creativePssItems = ImmutableList.of();
    this.creativePssTitle = null;
    this.creativePymlItems = ImmutableList.of();
    this.creativePymlTitle = null;
    this.debugInfo = null;
    this.friendsLocationsItems = ImmutableList.of();
    this.friendsNearbyCreationTime = 0;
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
   * Object.clone makes a shallow copy, so the clone and the original share the same title objects
   * and item lists. Since the lists are ImmutableLists, sharing them cannot let one copy change
   * the other's membership.
   */
  @Override
  public Object clone() {
    try {
      // Succeeds because the class declares Cloneable. The catch handles anything else super.clone
      // might throw.
      return super.clone();
    } catch (Throwable e) {
      // rethrow always throws, so nothing is ever returned. Writing "throw" before the call lets
      // the compiler treat this branch as ending, and clone needs no return after it.
      throw rethrow(e);
    }
  }

  /**
   * The unchecked cast to the type variable T is erased at run time, so toReturn is thrown as is,
   * even when it is a checked exception, without clone declaring it. The RuntimeException return
   * type exists only so callers can write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable toReturn) throws T {
    throw (T) toReturn;
  }

  /**
   * Fills every field from the table that starts at offset in buffer. Slots 0 to 39 are the fields
   * in alphabetical order, and each number must match the one appendToBuilder uses for the same
   * field, or values land in the wrong fields. This overwrites all 40 data fields but not flags.
   */
  public void initFromBuffer(ByteBuffer buffer, int offset) {
    // Slot 0 holds a vector of item tables. getModelList builds GraphQLNearbyFriendsFeedUnitItem
    // objects from it, and the result is wrapped as an ImmutableList.
    this.appsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 0, GraphQLNearbyFriendsFeedUnitItem.class));
    this.articleChainingTitle = FlatBuffer.getModel(buffer, offset, 1, GraphQLTextWithEntities.class);
    // String slots are 2, 12, 17, 35 and 37. They are read with getString, not getModel.
    this.cacheId = FlatBuffer.getString(buffer, offset, 2);
    this.celebsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 3, GraphQLNearbyFriendsFeedUnitItem.class));
    this.celebsTitle = FlatBuffer.getModel(buffer, offset, 4, GraphQLTextWithEntities.class);
    this.collectionsRatingItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 5, GraphQLNearbyFriendsFeedUnitItem.class));
    this.collectionsRatingTitle = FlatBuffer.getModel(buffer, offset, 6, GraphQLTextWithEntities.class);
    // Slot 7 falls back to 0L when the value is absent. This is the same default appendToBuilder
    // passes to addLong, so a creationTime of 0 reads back as 0 whether or not it was stored.
    this.creationTime = FlatBuffer.getLong(buffer, offset, 7, 0L);
    this.creativePssItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 8, GraphQLNearbyFriendsFeedUnitItem.class));
    this.creativePssTitle = FlatBuffer.getModel(buffer, offset, 9, GraphQLTextWithEntities.class);
    this.creativePymlItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 10, GraphQLNearbyFriendsFeedUnitItem.class));
    this.creativePymlTitle = FlatBuffer.getModel(buffer, offset, 11, GraphQLTextWithEntities.class);
    this.debugInfo = FlatBuffer.getString(buffer, offset, 12);
    this.friendsLocationsItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 13, GraphQLNearbyFriendsFeedUnitItem.class));
    this.friendsNearbyCreationTime = FlatBuffer.getLong(buffer, offset, 14, 0L);
    this.friendsNearbyItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 15, GraphQLNearbyFriendsFeedUnitItem.class));
    this.friendsNearbyTitle = FlatBuffer.getModel(buffer, offset, 16, GraphQLTextWithEntities.class);
    this.friendsNearbyTracking = FlatBuffer.getString(buffer, offset, 17);
    this.gysjItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 18, GraphQLNearbyFriendsFeedUnitItem.class));
    this.gysjTitle = FlatBuffer.getModel(buffer, offset, 19, GraphQLTextWithEntities.class);
    this.igPffItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 20, GraphQLNearbyFriendsFeedUnitItem.class));
    this.items = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 21, GraphQLNearbyFriendsFeedUnitItem.class));
    this.mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 22, GraphQLNearbyFriendsFeedUnitItem.class));
    this.mobileZeroUpsellTitle = FlatBuffer.getModel(buffer, offset, 23, GraphQLTextWithEntities.class);
    this.presenceItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 24, GraphQLNearbyFriendsFeedUnitItem.class));
    this.pymkItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 25, GraphQLNearbyFriendsFeedUnitItem.class));
    this.pymlItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 26, GraphQLNearbyFriendsFeedUnitItem.class));
    this.pymlTitle = FlatBuffer.getModel(buffer, offset, 27, GraphQLTextWithEntities.class);
    this.pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 28, GraphQLNearbyFriendsFeedUnitItem.class));
    this.pymlWithLargeImageTitle = FlatBuffer.getModel(buffer, offset, 29, GraphQLTextWithEntities.class);
    this.savedItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 30, GraphQLNearbyFriendsFeedUnitItem.class));
    this.savedTitle = FlatBuffer.getModel(buffer, offset, 31, GraphQLTextWithEntities.class);
    this.socialWifiItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 32, GraphQLNearbyFriendsFeedUnitItem.class));
    this.socialWifiTitle = FlatBuffer.getModel(buffer, offset, 33, GraphQLTextWithEntities.class);
    this.surveyTitle = FlatBuffer.getModel(buffer, offset, 34, GraphQLTextWithEntities.class);
    this.surveyTracking = FlatBuffer.getString(buffer, offset, 35);
    this.title = FlatBuffer.getModel(buffer, offset, 36, GraphQLTextWithEntities.class);
    this.tracking = FlatBuffer.getString(buffer, offset, 37);
    this.trendingGamesItems = ImmutableListHelper.toImmutableList(FlatBuffer.getModelList(buffer, offset, 38, GraphQLNearbyFriendsFeedUnitItem.class));
    // Slot 39 is the last slot, which is why appendToBuilder starts the object with 40 fields.
    this.videoChainingTitle = FlatBuffer.getModel(buffer, offset, 39, GraphQLTextWithEntities.class);
  }

  /**
   * Writes this model as one table and returns its offset in the builder. As in FlatBuffers, every
   * child (each item list and each title) is serialized first and its offset kept. Only then is
   * the parent table opened with startObject and filled by slot number, then closed with
   * endObject. Moving a createModelOffsets or createFlattenable call between startObject and
   * endObject would break that nesting rule.
   */
  public int appendToBuilder(FlatBufferBuilder builder) {
    // createModelOffsets writes each item of the list and returns one offset per item.
    // addReferences later stores them as the vector in slot 0.
    int[] appsItemsOffsets = builder.createModelOffsets(this.appsItems);
    int articleChainingTitleOffset = builder.createFlattenable(this.articleChainingTitle);
    int[] celebsItemsOffsets = builder.createModelOffsets(this.celebsItems);
    int celebsTitleOffset = builder.createFlattenable(this.celebsTitle);
    int[] collectionsRatingItemsOffsets = builder.createModelOffsets(this.collectionsRatingItems);
    int collectionsRatingTitleOffset = builder.createFlattenable(this.collectionsRatingTitle);
    int[] creativePssItemsOffsets = builder.createModelOffsets(this.creativePssItems);
    int creativePssTitleOffset = builder.createFlattenable(this.creativePssTitle);
    int[] creativePymlItemsOffsets = builder.createModelOffsets(this.creativePymlItems);
    int creativePymlTitleOffset = builder.createFlattenable(this.creativePymlTitle);
    int[] friendsLocationsItemsOffsets = builder.createModelOffsets(this.friendsLocationsItems);
    int[] friendsNearbyItemsOffsets = builder.createModelOffsets(this.friendsNearbyItems);
    int friendsNearbyTitleOffset = builder.createFlattenable(this.friendsNearbyTitle);
    int[] gysjItemsOffsets = builder.createModelOffsets(this.gysjItems);
    int gysjTitleOffset = builder.createFlattenable(this.gysjTitle);
    int[] igPffItemsOffsets = builder.createModelOffsets(this.igPffItems);
    int[] itemsOffsets = builder.createModelOffsets(this.items);
    int[] mobileZeroUpsellItemsOffsets = builder.createModelOffsets(this.mobileZeroUpsellItems);
    int mobileZeroUpsellTitleOffset = builder.createFlattenable(this.mobileZeroUpsellTitle);
    int[] presenceItemsOffsets = builder.createModelOffsets(this.presenceItems);
    int[] pymkItemsOffsets = builder.createModelOffsets(this.pymkItems);
    int[] pymlItemsOffsets = builder.createModelOffsets(this.pymlItems);
    int pymlTitleOffset = builder.createFlattenable(this.pymlTitle);
    int[] pymlWithLargeImageItemsOffsets = builder.createModelOffsets(this.pymlWithLargeImageItems);
    int pymlWithLargeImageTitleOffset = builder.createFlattenable(this.pymlWithLargeImageTitle);
    int[] savedItemsOffsets = builder.createModelOffsets(this.savedItems);
    int savedTitleOffset = builder.createFlattenable(this.savedTitle);
    int[] socialWifiItemsOffsets = builder.createModelOffsets(this.socialWifiItems);
    int socialWifiTitleOffset = builder.createFlattenable(this.socialWifiTitle);
    int surveyTitleOffset = builder.createFlattenable(this.surveyTitle);
    int titleOffset = builder.createFlattenable(this.title);
    int[] trendingGamesItemsOffsets = builder.createModelOffsets(this.trendingGamesItems);
    int videoChainingTitleOffset = builder.createFlattenable(this.videoChainingTitle);
    // 40 slots: 0 to 39, one per data field, in the same alphabetical order initFromBuffer reads.
    // Adding a field means raising this count and using the same new slot number in both methods.
    builder.startObject(40);
    builder.addReferences(0, appsItemsOffsets);
    builder.addReference(1, articleChainingTitleOffset);
    // Strings are passed straight to addString inside the open object, unlike titles and item
    // lists, which were written out beforehand.
    builder.addString(2, this.cacheId);
    builder.addReferences(3, celebsItemsOffsets);
    builder.addReference(4, celebsTitleOffset);
    builder.addReferences(5, collectionsRatingItemsOffsets);
    builder.addReference(6, collectionsRatingTitleOffset);
    // Passing 0L as the default matches the getLong default in initFromBuffer, so the two agree on
    // how an absent or zero creationTime reads back.
    builder.addLong(7, this.creationTime, 0L);
    builder.addReferences(8, creativePssItemsOffsets);
    builder.addReference(9, creativePssTitleOffset);
    builder.addReferences(10, creativePymlItemsOffsets);
    builder.addReference(11, creativePymlTitleOffset);
    builder.addString(12, this.debugInfo);
    builder.addReferences(13, friendsLocationsItemsOffsets);
    builder.addLong(14, this.friendsNearbyCreationTime, 0L);
    builder.addReferences(15, friendsNearbyItemsOffsets);
    builder.addReference(16, friendsNearbyTitleOffset);
    builder.addString(17, this.friendsNearbyTracking);
    builder.addReferences(18, gysjItemsOffsets);
    builder.addReference(19, gysjTitleOffset);
    builder.addReferences(20, igPffItemsOffsets);
    builder.addReferences(21, itemsOffsets);
    builder.addReferences(22, mobileZeroUpsellItemsOffsets);
    builder.addReference(23, mobileZeroUpsellTitleOffset);
    builder.addReferences(24, presenceItemsOffsets);
    builder.addReferences(25, pymkItemsOffsets);
    builder.addReferences(26, pymlItemsOffsets);
    builder.addReference(27, pymlTitleOffset);
    builder.addReferences(28, pymlWithLargeImageItemsOffsets);
    builder.addReference(29, pymlWithLargeImageTitleOffset);
    builder.addReferences(30, savedItemsOffsets);
    builder.addReference(31, savedTitleOffset);
    builder.addReferences(32, socialWifiItemsOffsets);
    builder.addReference(33, socialWifiTitleOffset);
    builder.addReference(34, surveyTitleOffset);
    builder.addString(35, this.surveyTracking);
    builder.addReference(36, titleOffset);
    builder.addString(37, this.tracking);
    builder.addReferences(38, trendingGamesItemsOffsets);
    builder.addReference(39, videoChainingTitleOffset);
    // The offset returned by endObject is what a parent table stores when it refers to this model.
    return builder.endObject();
  }

  /**
   * Reads the values in exactly the sequence writeToParcel writes them, 40 values in alphabetical
   * field order. Parcels have no field names, so reordering one method without the other shifts
   * every later value into the wrong field. flags is not read and keeps its Java default of 0.
   */
  protected GeneratedGraphQLNearbyFriendsFeedUnit(Parcel in) {
    // readArrayList uses the item class's class loader so Parcel can find the item type when it
    // rebuilds each element. The list is then turned into an ImmutableList.
    this.appsItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNearbyFriendsFeedUnitItem.class.getClassLoader()));
    this.articleChainingTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // readString returns null when writeToParcel wrote a null string, so a null cacheId survives
    // the round trip.
    this.cacheId = in.readString();
    this.celebsItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNearbyFriendsFeedUnitItem.class.getClassLoader()));
    this.celebsTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.collectionsRatingItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNearbyFriendsFeedUnitItem.class.getClassLoader()));
    this.collectionsRatingTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // creationTime is the eighth value, written right after collectionsRatingTitle, so it must be
    // read at exactly this point.
    this.creationTime = in.readLong();
    this.creativePssItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNearbyFriendsFeedUnitItem.class.getClassLoader()));
    this.creativePssTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePymlItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNearbyFriendsFeedUnitItem.class.getClassLoader()));
    this.creativePymlTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.debugInfo = in.readString();
    this.friendsLocationsItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNearbyFriendsFeedUnitItem.class.getClassLoader()));
    this.friendsNearbyCreationTime = in.readLong();
    this.friendsNearbyItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNearbyFriendsFeedUnitItem.class.getClassLoader()));
    this.friendsNearbyTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.friendsNearbyTracking = in.readString();
    this.gysjItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNearbyFriendsFeedUnitItem.class.getClassLoader()));
    this.gysjTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.igPffItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNearbyFriendsFeedUnitItem.class.getClassLoader()));
    this.items = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNearbyFriendsFeedUnitItem.class.getClassLoader()));
    this.mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNearbyFriendsFeedUnitItem.class.getClassLoader()));
    this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.presenceItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNearbyFriendsFeedUnitItem.class.getClassLoader()));
    this.pymkItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNearbyFriendsFeedUnitItem.class.getClassLoader()));
    this.pymlItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNearbyFriendsFeedUnitItem.class.getClassLoader()));
    this.pymlTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNearbyFriendsFeedUnitItem.class.getClassLoader()));
    this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.savedItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNearbyFriendsFeedUnitItem.class.getClassLoader()));
    this.savedTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.socialWifiItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNearbyFriendsFeedUnitItem.class.getClassLoader()));
    this.socialWifiTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTracking = in.readString();
    this.title = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.tracking = in.readString();
    this.trendingGamesItems = ImmutableListHelper.toImmutableList(in.readArrayList(GraphQLNearbyFriendsFeedUnitItem.class.getClassLoader()));
    this.videoChainingTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  /**
   * Returning 0 tells Android the parcel holds no special objects such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The flags parameter shadows the field of the same name. Only the parameter is used, and it is
   * passed on to each writeParcelable call. The field itself is never written.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeList stores each element through Parcel's generic value writing. The Parcel constructor
    // reads it back with readArrayList at the same position.
    dest.writeList(this.appsItems);
    // writeParcelable records the title's class as well as its data, which lets readParcelable
    // rebuild a GraphQLTextWithEntities, or null when the title is null.
    dest.writeParcelable(this.articleChainingTitle, flags);
    dest.writeString(this.cacheId);
    dest.writeList(this.celebsItems);
    dest.writeParcelable(this.celebsTitle, flags);
    dest.writeList(this.collectionsRatingItems);
    dest.writeParcelable(this.collectionsRatingTitle, flags);
    dest.writeLong(this.creationTime);
    dest.writeList(this.creativePssItems);
    dest.writeParcelable(this.creativePssTitle, flags);
    dest.writeList(this.creativePymlItems);
    dest.writeParcelable(this.creativePymlTitle, flags);
    dest.writeString(this.debugInfo);
    dest.writeList(this.friendsLocationsItems);
    // friendsNearbyCreationTime comes fifteenth, between friendsLocationsItems and
    // friendsNearbyItems, matching the read sequence in the Parcel constructor.
    dest.writeLong(this.friendsNearbyCreationTime);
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
    // The last value written, and so the last one the Parcel constructor reads. Any new field must
    // be added at the same place in both methods.
    dest.writeParcelable(this.videoChainingTitle, flags);
  }
}
