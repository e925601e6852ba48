/*
 * Holds a feed unit made of many titled sections, so it can be parcelled, walked by a
 * GraphQLModelVisitor and mapped to JSON through its deserializer's field map. Most sections pair
 * an ImmutableList of GraphQLSocialWifiFeedUnitItem with a GraphQLTextWithEntities title, next to
 * a few plain strings. The same field sequence, sorted by JSON name, appears in the declarations,
 * accept, the Parcel constructor and writeToParcel. The Parcel constructor must read exactly the
 * order writeToParcel writes, so any field added or moved has to change at the same position in
 * both.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLSocialWifiFeedUnit implements Parcelable, GraphQLVisitableModel, Cloneable {

  /**
   * Android reads this static CREATOR by reflection when unparcelling. It builds the concrete
   * GraphQLSocialWifiFeedUnit, because this class is abstract.
   */
  public static final Parcelable.Creator<GraphQLSocialWifiFeedUnit> CREATOR = new GeneratedGraphQLSocialWifiFeedUnit$1();
  /**
   * Most item lists have a matching *_title field with the same prefix, but not all.
   * presence_items, pymk_items and trending_games_items have no title, while
   * article_chaining_title, video_chaining_title and survey_title have no list.
   */
  @JsonProperty("apps_items")
  @Nullable
  public final ImmutableList<GraphQLSocialWifiFeedUnitItem> appsItems;
  @JsonProperty("article_chaining_title")
  @Nullable
  public final GraphQLTextWithEntities articleChainingTitle;
  /**
   * cache_id, debug_info and the three tracking fields are plain strings. They travel through
   * writeString and readString, which carry null through as null.
   */
  @JsonProperty("cache_id")
  @Nullable
  public final String cacheId;
  @JsonProperty("celebs_items")
  @Nullable
  public final ImmutableList<GraphQLSocialWifiFeedUnitItem> celebsItems;
  @JsonProperty("celebs_title")
  @Nullable
  public final GraphQLTextWithEntities celebsTitle;
  @JsonProperty("collections_rating_items")
  @Nullable
  public final ImmutableList<GraphQLSocialWifiFeedUnitItem> collectionsRatingItems;
  @JsonProperty("collections_rating_title")
  @Nullable
  public final GraphQLTextWithEntities collectionsRatingTitle;
  @JsonProperty("creative_discovery_items")
  @Nullable
  public final ImmutableList<GraphQLSocialWifiFeedUnitItem> creativeDiscoveryItems;
  @JsonProperty("creative_discovery_title")
  @Nullable
  public final GraphQLTextWithEntities creativeDiscoveryTitle;
  @JsonProperty("creative_pss_items")
  @Nullable
  public final ImmutableList<GraphQLSocialWifiFeedUnitItem> creativePssItems;
  @JsonProperty("creative_pss_title")
  @Nullable
  public final GraphQLTextWithEntities creativePssTitle;
  @JsonProperty("creative_pyml_items")
  @Nullable
  public final ImmutableList<GraphQLSocialWifiFeedUnitItem> creativePymlItems;
  @JsonProperty("creative_pyml_title")
  @Nullable
  public final GraphQLTextWithEntities creativePymlTitle;
  @JsonProperty("debug_info")
  @Nullable
  public final String debugInfo;
  @JsonProperty("friends_nearby_items")
  @Nullable
  public final ImmutableList<GraphQLSocialWifiFeedUnitItem> friendsNearbyItems;
  @JsonProperty("friends_nearby_title")
  @Nullable
  public final GraphQLTextWithEntities friendsNearbyTitle;
  @JsonProperty("friends_nearby_tracking")
  @Nullable
  public final String friendsNearbyTracking;
  @JsonProperty("gysj_items")
  @Nullable
  public final ImmutableList<GraphQLSocialWifiFeedUnitItem> gysjItems;
  @JsonProperty("gysj_title")
  @Nullable
  public final GraphQLTextWithEntities gysjTitle;
  @JsonProperty("mobile_zero_upsell_items")
  @Nullable
  public final ImmutableList<GraphQLSocialWifiFeedUnitItem> mobileZeroUpsellItems;
  @JsonProperty("mobile_zero_upsell_title")
  @Nullable
  public final GraphQLTextWithEntities mobileZeroUpsellTitle;
  @JsonProperty("presence_items")
  @Nullable
  public final ImmutableList<GraphQLSocialWifiFeedUnitItem> presenceItems;
  @JsonProperty("pymk_items")
  @Nullable
  public final ImmutableList<GraphQLSocialWifiFeedUnitItem> pymkItems;
  @JsonProperty("pyml_items")
  @Nullable
  public final ImmutableList<GraphQLSocialWifiFeedUnitItem> pymlItems;
  @JsonProperty("pyml_title")
  @Nullable
  public final GraphQLTextWithEntities pymlTitle;
  @JsonProperty("pyml_with_large_image_items")
  @Nullable
  public final ImmutableList<GraphQLSocialWifiFeedUnitItem> pymlWithLargeImageItems;
  @JsonProperty("pyml_with_large_image_title")
  @Nullable
  public final GraphQLTextWithEntities pymlWithLargeImageTitle;
  @JsonProperty("saved_items")
  @Nullable
  public final ImmutableList<GraphQLSocialWifiFeedUnitItem> savedItems;
  @JsonProperty("saved_title")
  @Nullable
  public final GraphQLTextWithEntities savedTitle;
  @JsonProperty("social_wifi_items")
  @Nullable
  public final ImmutableList<GraphQLSocialWifiFeedUnitItem> socialWifiItems;
  @JsonProperty("social_wifi_title")
  @Nullable
  public final GraphQLTextWithEntities socialWifiTitle;
  @JsonProperty("survey_title")
  @Nullable
  public final GraphQLTextWithEntities surveyTitle;
  @JsonProperty("survey_tracking")
  @Nullable
  public final String surveyTracking;
  /**
   * This is the only title without a section prefix. Its JSON name and Java name are the same,
   * which is why accept passes "title" twice.
   */
  @JsonProperty("title")
  @Nullable
  public final GraphQLTextWithEntities title;
  @JsonProperty("tracking")
  @Nullable
  public final String tracking;
  @JsonProperty("trending_games_items")
  @Nullable
  public final ImmutableList<GraphQLSocialWifiFeedUnitItem> trendingGamesItems;
  @JsonProperty("video_chaining_title")
  @Nullable
  public final GraphQLTextWithEntities videoChainingTitle;

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, which is the same object for every instance.
    return GraphQLSocialWifiFeedUnitDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.SocialWifiFeedUnit;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // If visitModel returns false, none of the 37 fields is visited, but afterVisitModel below
    // still runs.
    if (visitor.visitModel(this)) {
      // Each call passes the JSON name, then the Java field name, then the value. Lists go to
      // visitListField, titles to visitModelField and strings to visitStringField.
      visitor.visitListField("apps_items", "appsItems", appsItems, this);
      visitor.visitModelField("article_chaining_title", "articleChainingTitle", articleChainingTitle, this);
      visitor.visitStringField("cache_id", "cacheId", cacheId, this);
      visitor.visitListField("celebs_items", "celebsItems", celebsItems, this);
      visitor.visitModelField("celebs_title", "celebsTitle", celebsTitle, this);
      visitor.visitListField("collections_rating_items", "collectionsRatingItems", collectionsRatingItems, this);
      visitor.visitModelField("collections_rating_title", "collectionsRatingTitle", collectionsRatingTitle, this);
      visitor.visitListField("creative_discovery_items", "creativeDiscoveryItems", creativeDiscoveryItems, this);
      visitor.visitModelField("creative_discovery_title", "creativeDiscoveryTitle", creativeDiscoveryTitle, this);
      visitor.visitListField("creative_pss_items", "creativePssItems", creativePssItems, this);
      visitor.visitModelField("creative_pss_title", "creativePssTitle", creativePssTitle, this);
      visitor.visitListField("creative_pyml_items", "creativePymlItems", creativePymlItems, this);
      visitor.visitModelField("creative_pyml_title", "creativePymlTitle", creativePymlTitle, this);
      visitor.visitStringField("debug_info", "debugInfo", debugInfo, this);
      visitor.visitListField("friends_nearby_items", "friendsNearbyItems", friendsNearbyItems, this);
      visitor.visitModelField("friends_nearby_title", "friendsNearbyTitle", friendsNearbyTitle, this);
      visitor.visitStringField("friends_nearby_tracking", "friendsNearbyTracking", friendsNearbyTracking, this);
      visitor.visitListField("gysj_items", "gysjItems", gysjItems, this);
      visitor.visitModelField("gysj_title", "gysjTitle", gysjTitle, this);
      visitor.visitListField("mobile_zero_upsell_items", "mobileZeroUpsellItems", mobileZeroUpsellItems, this);
      visitor.visitModelField("mobile_zero_upsell_title", "mobileZeroUpsellTitle", mobileZeroUpsellTitle, this);
      // presence, pymk and pyml lists are visited back to back, because the first two have no
      // title to put between them.
      visitor.visitListField("presence_items", "presenceItems", presenceItems, this);
      visitor.visitListField("pymk_items", "pymkItems", pymkItems, this);
      visitor.visitListField("pyml_items", "pymlItems", pymlItems, this);
      visitor.visitModelField("pyml_title", "pymlTitle", pymlTitle, this);
      visitor.visitListField("pyml_with_large_image_items", "pymlWithLargeImageItems", pymlWithLargeImageItems, this);
      visitor.visitModelField("pyml_with_large_image_title", "pymlWithLargeImageTitle", pymlWithLargeImageTitle, this);
      visitor.visitListField("saved_items", "savedItems", savedItems, this);
      visitor.visitModelField("saved_title", "savedTitle", savedTitle, this);
      visitor.visitListField("social_wifi_items", "socialWifiItems", socialWifiItems, this);
      visitor.visitModelField("social_wifi_title", "socialWifiTitle", socialWifiTitle, this);
      // survey_title has no matching list, so it is followed directly by its tracking string.
      visitor.visitModelField("survey_title", "surveyTitle", surveyTitle, this);
      visitor.visitStringField("survey_tracking", "surveyTracking", surveyTracking, this);
      visitor.visitModelField("title", "title", title, this);
      visitor.visitStringField("tracking", "tracking", tracking, this);
      visitor.visitListField("trending_games_items", "trendingGamesItems", trendingGamesItems, this);
      visitor.visitModelField("video_chaining_title", "videoChainingTitle", videoChainingTitle, this);
    }
    // Runs whether or not the fields were visited, so visitors can rely on a closing call for each
    // visitModel.
    visitor.afterVisitModel(this);
  }

  /**
   * Every list field starts as an empty list, and every title and string starts as null. Code
   * using a default-built unit can iterate its lists without a null check, but must still check
   * titles and strings.
   */
  public GeneratedGraphQLSocialWifiFeedUnit() {
    this.appsItems = ImmutableList.of();
    this.articleChainingTitle = null;
    this.cacheId = null;
    this.celebsItems = ImmutableList.of();
    this.celebsTitle = null;
    this.collectionsRatingItems = ImmutableList.of();
    this.collectionsRatingTitle = null;
    this.creativeDiscoveryItems = ImmutableList.of();
    this.creativeDiscoveryTitle = null;
    this.creativePssItems = ImmutableList.of();
    this.creativePssTitle = null;
    this.creativePymlItems = ImmutableList.of();
    this.creativePymlTitle = null;
    this.debugInfo = null;
    this.friendsNearbyItems = ImmutableList.of();
    this.friendsNearbyTitle = null;
    this.friendsNearbyTracking = null;
    this.gysjItems = ImmutableList.of();
    this.gysjTitle = null;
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

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies field references, so a clone shares the same lists, titles and strings
    // as the original. That sharing is why the final fields need no reassignment.
    return super.clone();
  }

  /**
   * Reads 37 values, 16 lists, 16 titles and 5 strings, in the exact sequence writeToParcel wrote
   * them. Position alone tells the Parcel which value is which.
   */
  protected GeneratedGraphQLSocialWifiFeedUnit(Parcel parcel) {
    // appsItems is read first because writeToParcel writes it first. The item class loader lets
    // readArrayList resolve GraphQLSocialWifiFeedUnitItem elements.
    appsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
    // The title class loader is needed because writeParcelable stored the title's class name,
    // which readParcelable resolves to find that class's creator.
    articleChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // Worked example: cacheId is the third value written and the third read. If this readString
    // moved after the next line, it would consume the bytes of the celebsItems list instead.
    cacheId = parcel.readString();
    celebsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
    celebsTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    collectionsRatingItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
    collectionsRatingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    creativeDiscoveryItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
    creativeDiscoveryTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    creativePssItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
    creativePssTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    creativePymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
    creativePymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // debugInfo is the 14th value on both sides, coming after the creative_pyml pair and before
    // the friends_nearby group.
    debugInfo = parcel.readString();
    friendsNearbyItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
    friendsNearbyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // friends_nearby is the only section with a list, a title and a tracking string, read in that
    // order.
    friendsNearbyTracking = parcel.readString();
    gysjItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
    gysjTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
    mobileZeroUpsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // Three lists in a row, presence, pymk and pyml, with no title between them. The write side
    // has the same run at the matching position.
    presenceItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
    pymkItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
    pymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
    pymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
    pymlWithLargeImageTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    savedItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
    savedTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    socialWifiItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
    socialWifiTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // surveyTitle follows socialWifiTitle with no survey list before it, matching the write side.
    surveyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    surveyTracking = parcel.readString();
    title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    tracking = parcel.readString();
    trendingGamesItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLSocialWifiFeedUnitItem.class.getClassLoader()));
    // videoChainingTitle is the last value, so a field appended after it must also be appended at
    // the end of writeToParcel.
    videoChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  /**
   * Writes 16 lists with writeList, 16 titles with writeParcelable and 5 strings with writeString,
   * 37 values in all, in JSON-name order.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList on a null list writes a length of -1, which readArrayList on the reading side
    // turns back into null.
    parcel.writeList(appsItems);
    // writeParcelable records the title's class name before its contents. A null title is written
    // as a null marker and read back as null.
    parcel.writeParcelable(articleChainingTitle, flags);
    parcel.writeString(cacheId);
    parcel.writeList(celebsItems);
    parcel.writeParcelable(celebsTitle, flags);
    parcel.writeList(collectionsRatingItems);
    parcel.writeParcelable(collectionsRatingTitle, flags);
    parcel.writeList(creativeDiscoveryItems);
    parcel.writeParcelable(creativeDiscoveryTitle, flags);
    parcel.writeList(creativePssItems);
    parcel.writeParcelable(creativePssTitle, flags);
    parcel.writeList(creativePymlItems);
    parcel.writeParcelable(creativePymlTitle, flags);
    // Strings are written inline with writeString, with no class name, which is why the reader
    // needs no class loader for them.
    parcel.writeString(debugInfo);
    parcel.writeList(friendsNearbyItems);
    parcel.writeParcelable(friendsNearbyTitle, flags);
    parcel.writeString(friendsNearbyTracking);
    parcel.writeList(gysjItems);
    parcel.writeParcelable(gysjTitle, flags);
    parcel.writeList(mobileZeroUpsellItems);
    parcel.writeParcelable(mobileZeroUpsellTitle, flags);
    parcel.writeList(presenceItems);
    parcel.writeList(pymkItems);
    parcel.writeList(pymlItems);
    parcel.writeParcelable(pymlTitle, flags);
    parcel.writeList(pymlWithLargeImageItems);
    parcel.writeParcelable(pymlWithLargeImageTitle, flags);
    parcel.writeList(savedItems);
    parcel.writeParcelable(savedTitle, flags);
    parcel.writeList(socialWifiItems);
    parcel.writeParcelable(socialWifiTitle, flags);
    parcel.writeParcelable(surveyTitle, flags);
    parcel.writeString(surveyTracking);
    parcel.writeParcelable(title, flags);
    parcel.writeString(tracking);
    // flags is forwarded to each nested writeParcelable, so every title sees the same write flags
    // as this unit.
    parcel.writeList(trendingGamesItems);
    parcel.writeParcelable(videoChainingTitle, flags);
  }

  @Override
  public int describeContents() {
    // Reports no special contents such as file descriptors. The nested titles are not consulted
    // for their own describeContents.
    return 0;
  }
}
