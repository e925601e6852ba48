/*
 * Holds a presence feed unit made of 37 nullable fields: 16 lists of GraphQLPresenceFeedUnitItem,
 * 16 GraphQLTextWithEntities titles and 5 strings. The fields are bound from JSON through their
 * annotations and a field map shared with GraphQLPresenceFeedUnitDeserializer, walked field by
 * field in accept, and carried across Android process boundaries by the parcel constructor and
 * writeToParcel. The field declarations, accept, both constructors and writeToParcel all list the
 * fields in the same alphabetical order of JSON names. For parcelling that order is binding,
 * because Parcel data is read back by position. CREATOR builds the concrete
 * GraphQLPresenceFeedUnit subclass.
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

public abstract class GeneratedGraphQLPresenceFeedUnit implements Parcelable, GraphQLVisitableModel, Cloneable {

  /**
   * Like every list field here, this starts as an empty list in the default constructor; every
   * title and string field starts as null instead.
   */
  @JsonProperty("apps_items")
  @Nullable
  public final ImmutableList<GraphQLPresenceFeedUnitItem> appsItems;

  /**
   * Has no matching items list, so in the parcel order a list, this parcelable and then the string
   * cacheId follow one another.
   */
  @JsonProperty("article_chaining_title")
  @Nullable
  public final GraphQLTextWithEntities articleChainingTitle;

  @JsonProperty("cache_id")
  @Nullable
  public final String cacheId;

  @JsonProperty("celebs_items")
  @Nullable
  public final ImmutableList<GraphQLPresenceFeedUnitItem> celebsItems;

  @JsonProperty("celebs_title")
  @Nullable
  public final GraphQLTextWithEntities celebsTitle;

  @JsonProperty("collections_rating_items")
  @Nullable
  public final ImmutableList<GraphQLPresenceFeedUnitItem> collectionsRatingItems;

  @JsonProperty("collections_rating_title")
  @Nullable
  public final GraphQLTextWithEntities collectionsRatingTitle;

  @JsonProperty("creative_discovery_items")
  @Nullable
  public final ImmutableList<GraphQLPresenceFeedUnitItem> creativeDiscoveryItems;

  @JsonProperty("creative_discovery_title")
  @Nullable
  public final GraphQLTextWithEntities creativeDiscoveryTitle;

  @JsonProperty("creative_pss_items")
  @Nullable
  public final ImmutableList<GraphQLPresenceFeedUnitItem> creativePssItems;

  @JsonProperty("creative_pss_title")
  @Nullable
  public final GraphQLTextWithEntities creativePssTitle;

  @JsonProperty("creative_pyml_items")
  @Nullable
  public final ImmutableList<GraphQLPresenceFeedUnitItem> creativePymlItems;

  @JsonProperty("creative_pyml_title")
  @Nullable
  public final GraphQLTextWithEntities creativePymlTitle;

  /**
   * One of the five plain string fields; these travel through writeString and readString rather
   * than the list or parcelable calls.
   */
  @JsonProperty("debug_info")
  @Nullable
  public final String debugInfo;

  @JsonProperty("friends_nearby_items")
  @Nullable
  public final ImmutableList<GraphQLPresenceFeedUnitItem> friendsNearbyItems;

  @JsonProperty("friends_nearby_title")
  @Nullable
  public final GraphQLTextWithEntities friendsNearbyTitle;

  @JsonProperty("friends_nearby_tracking")
  @Nullable
  public final String friendsNearbyTracking;

  @JsonProperty("gysj_items")
  @Nullable
  public final ImmutableList<GraphQLPresenceFeedUnitItem> gysjItems;

  @JsonProperty("gysj_title")
  @Nullable
  public final GraphQLTextWithEntities gysjTitle;

  @JsonProperty("mobile_zero_upsell_items")
  @Nullable
  public final ImmutableList<GraphQLPresenceFeedUnitItem> mobileZeroUpsellItems;

  @JsonProperty("mobile_zero_upsell_title")
  @Nullable
  public final GraphQLTextWithEntities mobileZeroUpsellTitle;

  /**
   * Neither this nor pymkItems has a title, so the parcel holds three list entries in a row:
   * presence, pymk, then pyml items.
   */
  @JsonProperty("presence_items")
  @Nullable
  public final ImmutableList<GraphQLPresenceFeedUnitItem> presenceItems;

  @JsonProperty("pymk_items")
  @Nullable
  public final ImmutableList<GraphQLPresenceFeedUnitItem> pymkItems;

  @JsonProperty("pyml_items")
  @Nullable
  public final ImmutableList<GraphQLPresenceFeedUnitItem> pymlItems;

  @JsonProperty("pyml_title")
  @Nullable
  public final GraphQLTextWithEntities pymlTitle;

  @JsonProperty("pyml_with_large_image_items")
  @Nullable
  public final ImmutableList<GraphQLPresenceFeedUnitItem> pymlWithLargeImageItems;

  @JsonProperty("pyml_with_large_image_title")
  @Nullable
  public final GraphQLTextWithEntities pymlWithLargeImageTitle;

  @JsonProperty("saved_items")
  @Nullable
  public final ImmutableList<GraphQLPresenceFeedUnitItem> savedItems;

  @JsonProperty("saved_title")
  @Nullable
  public final GraphQLTextWithEntities savedTitle;

  @JsonProperty("social_wifi_items")
  @Nullable
  public final ImmutableList<GraphQLPresenceFeedUnitItem> socialWifiItems;

  @JsonProperty("social_wifi_title")
  @Nullable
  public final GraphQLTextWithEntities socialWifiTitle;

  /**
   * Pairs with the surveyTracking string instead of an items list, so the parcel holds a
   * parcelable followed by a string here.
   */
  @JsonProperty("survey_title")
  @Nullable
  public final GraphQLTextWithEntities surveyTitle;

  @JsonProperty("survey_tracking")
  @Nullable
  public final String surveyTracking;

  @JsonProperty("title")
  @Nullable
  public final GraphQLTextWithEntities title;

  @JsonProperty("tracking")
  @Nullable
  public final String tracking;

  /**
   * No title follows this list; the next and last parcel entry is the lone videoChainingTitle.
   */
  @JsonProperty("trending_games_items")
  @Nullable
  public final ImmutableList<GraphQLPresenceFeedUnitItem> trendingGamesItems;

  @JsonProperty("video_chaining_title")
  @Nullable
  public final GraphQLTextWithEntities videoChainingTitle;

  /**
   * Returns the deserializer's static map, so every instance hands out the same map object.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFieldMap() {
    return GraphQLPresenceFeedUnitDeserializer.jsonFieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.PresenceFeedUnit;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visit's result gates all 37 field callbacks; endVisit runs either way, so a visitor always
    // gets a closing call for each model it was offered.
    if (visitor.visit(this)) {
      // Each call passes the JSON name, then the Java field name, then the value and this model,
      // in the same order as the fields are declared.
      visitor.visitField("apps_items",  "appsItems",  appsItems, this);
      visitor.visitField("article_chaining_title",  "articleChainingTitle",  articleChainingTitle, this);
      visitor.visitField("cache_id",  "cacheId",  cacheId, this);
      visitor.visitField("celebs_items",  "celebsItems",  celebsItems, this);
      visitor.visitField("celebs_title",  "celebsTitle",  celebsTitle, this);
      visitor.visitField("collections_rating_items",  "collectionsRatingItems",  collectionsRatingItems, this);
      visitor.visitField("collections_rating_title",  "collectionsRatingTitle",  collectionsRatingTitle, this);
      visitor.visitField("creative_discovery_items",  "creativeDiscoveryItems",  creativeDiscoveryItems, this);
      visitor.visitField("creative_discovery_title",  "creativeDiscoveryTitle",  creativeDiscoveryTitle, this);
      visitor.visitField("creative_pss_items",  "creativePssItems",  creativePssItems, this);
      visitor.visitField("creative_pss_title",  "creativePssTitle",  creativePssTitle, this);
      visitor.visitField("creative_pyml_items",  "creativePymlItems",  creativePymlItems, this);
      visitor.visitField("creative_pyml_title",  "creativePymlTitle",  creativePymlTitle, this);
      visitor.visitField("debug_info",  "debugInfo",  debugInfo, this);
      visitor.visitField("friends_nearby_items",  "friendsNearbyItems",  friendsNearbyItems, this);
      visitor.visitField("friends_nearby_title",  "friendsNearbyTitle",  friendsNearbyTitle, this);
      visitor.visitField("friends_nearby_tracking",  "friendsNearbyTracking",  friendsNearbyTracking, this);
      visitor.visitField("gysj_items",  "gysjItems",  gysjItems, this);
      visitor.visitField("gysj_title",  "gysjTitle",  gysjTitle, this);
      visitor.visitField("mobile_zero_upsell_items",  "mobileZeroUpsellItems",  mobileZeroUpsellItems, this);
      visitor.visitField("mobile_zero_upsell_title",  "mobileZeroUpsellTitle",  mobileZeroUpsellTitle, this);
      visitor.visitField("presence_items",  "presenceItems",  presenceItems, this);
      visitor.visitField("pymk_items",  "pymkItems",  pymkItems, this);
      visitor.visitField("pyml_items",  "pymlItems",  pymlItems, this);
      visitor.visitField("pyml_title",  "pymlTitle",  pymlTitle, this);
      visitor.visitField("pyml_with_large_image_items",  "pymlWithLargeImageItems",  pymlWithLargeImageItems, this);
      visitor.visitField("pyml_with_large_image_title",  "pymlWithLargeImageTitle",  pymlWithLargeImageTitle, this);
      visitor.visitField("saved_items",  "savedItems",  savedItems, this);
      visitor.visitField("saved_title",  "savedTitle",  savedTitle, this);
      visitor.visitField("social_wifi_items",  "socialWifiItems",  socialWifiItems, this);
      visitor.visitField("social_wifi_title",  "socialWifiTitle",  socialWifiTitle, this);
      visitor.visitField("survey_title",  "surveyTitle",  surveyTitle, this);
      visitor.visitField("survey_tracking",  "surveyTracking",  surveyTracking, this);
      visitor.visitField("title",  "title",  title, this);
      visitor.visitField("tracking",  "tracking",  tracking, this);
      visitor.visitField("trending_games_items",  "trendingGamesItems",  trendingGamesItems, this);
      visitor.visitField("video_chaining_title",  "videoChainingTitle",  videoChainingTitle, this);
    }
    visitor.endVisit(this);
  }

  /**
   * Because lists default to ImmutableList.of(), code that holds a default-built instance can
   * iterate any of the 16 lists without a null check; titles and strings need one.
   */
  public GeneratedGraphQLPresenceFeedUnit() {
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
  public Object clone() {
    try {
      // Object.clone copies references only, so the clone shares every list and title object with
      // this instance; the ImmutableList fields cannot be changed through their API, so sharing
      // them gives neither copy a way to alter the other's lists.
      return super.clone();
    } catch (Throwable e) {
      // sneakyThrow is declared to return RuntimeException only so this throw statement compiles;
      // it never returns normally and throws e itself.
      throw sneakyThrow(e);
    }
  }

  /**
   * Must read in exactly the order writeToParcel writes. Example: the writer emits list appsItems,
   * parcelable articleChainingTitle, then string cacheId, so this reads list, parcelable, string;
   * swapping two of these lines would make one read consume the bytes of another field's type and
   * shift every later field.
   */
  protected GeneratedGraphQLPresenceFeedUnit(Parcel parcel) {
    // Items are unparcelled with the GraphQLPresenceFeedUnitItem class loader so their Parcelable
    // class can be resolved.
    this.appsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
    // A title written as null by writeParcelable reads back as null here.
    this.articleChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.cacheId = parcel.readString();
    this.celebsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
    this.celebsTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.collectionsRatingItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
    this.collectionsRatingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativeDiscoveryItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
    this.creativeDiscoveryTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePssItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
    this.creativePssTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
    this.creativePymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.debugInfo = parcel.readString();
    this.friendsNearbyItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
    this.friendsNearbyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.friendsNearbyTracking = parcel.readString();
    this.gysjItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
    this.gysjTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
    this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // Three list reads in a row, matching the three consecutive writeList calls for presence, pymk
    // and pyml items.
    this.presenceItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
    this.pymkItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
    this.pymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
    this.pymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
    this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.savedItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
    this.savedTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.socialWifiItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
    this.socialWifiTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // surveyTitle then surveyTracking are read as a parcelable and a string, matching the pair of
    // writes in writeToParcel.
    this.surveyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTracking = parcel.readString();
    this.title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.tracking = parcel.readString();
    this.trendingGamesItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPresenceFeedUnitItem.class.getClassLoader()));
    // Last entry of the parcel; a new field must be read here at the same position at which
    // writeToParcel writes it.
    this.videoChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  /**
   * Emits the 37 fields as 16 writeList, 16 writeParcelable and 5 writeString calls, in the shared
   * alphabetical order that the parcel constructor relies on.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList writes each element by its runtime type, so the GraphQLPresenceFeedUnitItem
    // elements go in as Parcelables with their class names.
    parcel.writeList(appsItems);
    // The caller's flags are passed on to each nested title so it writes itself under the same
    // flags.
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
    parcel.writeString(debugInfo);
    parcel.writeList(friendsNearbyItems);
    parcel.writeParcelable(friendsNearbyTitle, flags);
    parcel.writeString(friendsNearbyTracking);
    parcel.writeList(gysjItems);
    parcel.writeParcelable(gysjTitle, flags);
    parcel.writeList(mobileZeroUpsellItems);
    parcel.writeParcelable(mobileZeroUpsellTitle, flags);
    parcel.writeList(presenceItems);
    // pymkItems sits between the presence and pyml lists with no title in between, matching the
    // reader.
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
    parcel.writeList(trendingGamesItems);
    // Last write; anything appended after this must also be read after videoChainingTitle in the
    // parcel constructor.
    parcel.writeParcelable(videoChainingTitle, flags);
  }

  @Override
  public int describeContents() {
    // Zero means the parcelled data carries no file descriptors.
    return 0;
  }

  // Rethrows any throwable without wrapping it or declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T does nothing at run time, so thrown leaves unchanged, while the
    // compiler infers T at the call site without requiring a throws clause.
    throw (T) thrown;
  }

  public static final Parcelable.Creator<GraphQLPresenceFeedUnit> CREATOR = new Parcelable.Creator<GraphQLPresenceFeedUnit>() {
    @Override
    public GraphQLPresenceFeedUnit createFromParcel(Parcel parcel) {
      // Delegates to the concrete subclass, since this abstract class cannot be instantiated.
      return new GraphQLPresenceFeedUnit(parcel);
    }

    @Override
    public GraphQLPresenceFeedUnit[] newArray(int size) {
      // The returned array has the requested length with every slot null, ready for the platform
      // to fill.
      return new GraphQLPresenceFeedUnit[size];
    }
  };
}
