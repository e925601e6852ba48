/*
 * Holds a feed unit model as a set of final fields, each tied to a JSON key by its annotation, and
 * moves it between JSON (through the field map held by GraphQLDiscoveryFeedUnitDeserializer), an
 * Android Parcel and a builder. Instances come from three constructors. The no-argument one gives
 * empty lists, nulls and zeros. The Parcel one reads fields back in the order writeToParcel wrote
 * them. The builder one swaps null lists for empty ones. accept hands every field to a
 * GraphQLModelVisitor in the same alphabetical key order, and clone returns a shallow copy.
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

/**
 * Every field is final and set in each constructor, so an instance cannot change after
 * construction. A new field needs an assignment in all three constructors, a call in accept, and
 * matching write and read calls at the same position in writeToParcel and the Parcel constructor.
 */
public abstract class GeneratedGraphQLDiscoveryFeedUnit implements Parcelable, GraphQLVisitableModel, Cloneable {

  /**
   * Android finds this static field by name when unparceling. createFromParcel passes the whole
   * parcel to the GraphQLDiscoveryFeedUnit constructor, so reading starts at the parcel's current
   * position and must consume exactly what writeToParcel wrote.
   */
  public static final Parcelable.Creator<GraphQLDiscoveryFeedUnit> CREATOR = new Parcelable.Creator<GraphQLDiscoveryFeedUnit>() {
    @Override
    public GraphQLDiscoveryFeedUnit createFromParcel(Parcel source) {
      return new GraphQLDiscoveryFeedUnit(source);
    }

    @Override
    public GraphQLDiscoveryFeedUnit[] newArray(int size) {
      // Only allocates an array of the given length with every slot null; the platform fills it
      // when it reads arrays of this type.
      return new GraphQLDiscoveryFeedUnit[size];
    }
  };
  
  /**
   * Lists like this one are non-null after the no-argument and builder constructors, which store
   * an empty ImmutableList when no value is given. The Parcel constructor stores whatever
   * ImmutableListHelper returns.
   */
  @Nullable
  @JsonProperty("action_links")
  public final ImmutableList<GraphQLStoryActionLink> actionLinks;
  
  @Nullable
  @JsonProperty("apps_items")
  public final ImmutableList<GraphQLDiscoveryFeedUnitItem> appsItems;
  
  /**
   * Text fields such as this one stay null when absent, because no constructor substitutes a
   * default, so readers must check before use.
   */
  @Nullable
  @JsonProperty("article_chaining_title")
  public final GraphQLTextWithEntities articleChainingTitle;
  
  /**
   * Strings pass through unchanged. Null survives a parcel round trip because writeString and
   * readString both carry null.
   */
  @Nullable
  @JsonProperty("cache_id")
  public final String cacheId;
  
  @Nullable
  @JsonProperty("celebs_items")
  public final ImmutableList<GraphQLDiscoveryFeedUnitItem> celebsItems;
  
  @Nullable
  @JsonProperty("celebs_title")
  public final GraphQLTextWithEntities celebsTitle;
  
  @Nullable
  @JsonProperty("collections_rating_items")
  public final ImmutableList<GraphQLDiscoveryFeedUnitItem> collectionsRatingItems;
  
  @Nullable
  @JsonProperty("collections_rating_title")
  public final GraphQLTextWithEntities collectionsRatingTitle;
  
  /**
   * The no-argument constructor leaves this at 0. Being a primitive long, an unset value cannot be
   * told apart from a real zero.
   */
  @JsonProperty("creation_time")
  public final long creationTime;
  
  @Nullable
  @JsonProperty("creative_discovery_items")
  public final ImmutableList<GraphQLDiscoveryFeedUnitItem> creativeDiscoveryItems;
  
  @Nullable
  @JsonProperty("creative_discovery_title")
  public final GraphQLTextWithEntities creativeDiscoveryTitle;
  
  @Nullable
  @JsonProperty("creative_pss_items")
  public final ImmutableList<GraphQLDiscoveryFeedUnitItem> creativePssItems;
  
  @Nullable
  @JsonProperty("creative_pss_title")
  public final GraphQLTextWithEntities creativePssTitle;
  
  @Nullable
  @JsonProperty("creative_pyml_items")
  public final ImmutableList<GraphQLDiscoveryFeedUnitItem> creativePymlItems;
  
  @Nullable
  @JsonProperty("creative_pyml_title")
  public final GraphQLTextWithEntities creativePymlTitle;
  
  @Nullable
  @JsonProperty("debug_info")
  public final String debugInfo;
  
  @Nullable
  @JsonProperty("discovery_action_links")
  public final ImmutableList<GraphQLStoryActionLink> discoveryActionLinks;
  
  @JsonProperty("discovery_creation_time")
  public final long discoveryCreationTime;
  
  /**
   * The only nested model here that is not a GraphQLTextWithEntities; it is parceled with
   * writeParcelable and read back with its own class's loader.
   */
  @Nullable
  @JsonProperty("discovery_domain")
  public final GraphQLDiscoveryDomain discoveryDomain;
  
  /**
   * One of three long fields. Each is written with writeLong and read with readLong at matching
   * positions. Swapping two of them in one method but not the other would silently exchange their
   * values instead of failing.
   */
  @JsonProperty("friends_nearby_creation_time")
  public final long friendsNearbyCreationTime;
  
  @Nullable
  @JsonProperty("friends_nearby_items")
  public final ImmutableList<GraphQLDiscoveryFeedUnitItem> friendsNearbyItems;
  
  @Nullable
  @JsonProperty("friends_nearby_title")
  public final GraphQLTextWithEntities friendsNearbyTitle;
  
  @Nullable
  @JsonProperty("friends_nearby_tracking")
  public final String friendsNearbyTracking;
  
  @Nullable
  @JsonProperty("gysj_items")
  public final ImmutableList<GraphQLDiscoveryFeedUnitItem> gysjItems;
  
  @Nullable
  @JsonProperty("gysj_title")
  public final GraphQLTextWithEntities gysjTitle;
  
  @Nullable
  @JsonProperty("mobile_zero_upsell_items")
  public final ImmutableList<GraphQLDiscoveryFeedUnitItem> mobileZeroUpsellItems;
  
  @Nullable
  @JsonProperty("mobile_zero_upsell_title")
  public final GraphQLTextWithEntities mobileZeroUpsellTitle;
  
  /**
   * Unlike most item lists, this one has no matching title field; the apps, pymk and
   * trending-games item lists also lack one.
   */
  @Nullable
  @JsonProperty("presence_items")
  public final ImmutableList<GraphQLDiscoveryFeedUnitItem> presenceItems;
  
  @Nullable
  @JsonProperty("pymk_items")
  public final ImmutableList<GraphQLDiscoveryFeedUnitItem> pymkItems;
  
  @Nullable
  @JsonProperty("pyml_items")
  public final ImmutableList<GraphQLDiscoveryFeedUnitItem> pymlItems;
  
  @Nullable
  @JsonProperty("pyml_title")
  public final GraphQLTextWithEntities pymlTitle;
  
  @Nullable
  @JsonProperty("pyml_with_large_image_items")
  public final ImmutableList<GraphQLDiscoveryFeedUnitItem> pymlWithLargeImageItems;
  
  @Nullable
  @JsonProperty("pyml_with_large_image_title")
  public final GraphQLTextWithEntities pymlWithLargeImageTitle;
  
  /**
   * The three action-link lists hold GraphQLStoryActionLink rather than
   * GraphQLDiscoveryFeedUnitItem, and the Parcel constructor reads them with that class's loader.
   */
  @Nullable
  @JsonProperty("saved_action_links")
  public final ImmutableList<GraphQLStoryActionLink> savedActionLinks;
  
  @Nullable
  @JsonProperty("saved_items")
  public final ImmutableList<GraphQLDiscoveryFeedUnitItem> savedItems;
  
  @Nullable
  @JsonProperty("saved_title")
  public final GraphQLTextWithEntities savedTitle;
  
  @Nullable
  @JsonProperty("social_wifi_items")
  public final ImmutableList<GraphQLDiscoveryFeedUnitItem> socialWifiItems;
  
  @Nullable
  @JsonProperty("social_wifi_title")
  public final GraphQLTextWithEntities socialWifiTitle;
  
  @Nullable
  @JsonProperty("survey_title")
  public final GraphQLTextWithEntities surveyTitle;
  
  @Nullable
  @JsonProperty("survey_tracking")
  public final String surveyTracking;
  
  @Nullable
  @JsonProperty("title")
  public final GraphQLTextWithEntities title;
  
  @Nullable
  @JsonProperty("tracking")
  public final String tracking;
  
  @Nullable
  @JsonProperty("trending_games_items")
  public final ImmutableList<GraphQLDiscoveryFeedUnitItem> trendingGamesItems;
  
  @Nullable
  @JsonProperty("video_chaining_title")
  public final GraphQLTextWithEntities videoChainingTitle;

  /**
   * Returns the deserializer's static map itself, so every instance shares one map; the mapping
   * from JSON keys to fields is kept there, not in this class.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLDiscoveryFeedUnitDeserializer.jsonFields;
  }

  /**
   * A fixed tag for this model type that does not depend on any field value.
   */
  public GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.DiscoveryFeedUnit;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether the fields are visited at all. When it returns false, every field
    // call is skipped but afterVisitModel still runs, so each accept that returns normally pairs
    // one visitModel with one afterVisitModel.
    if (visitor.visitModel(this)) {
      // Each call passes the JSON key, the Java field name, the value and this object as owner.
      // The field's type picks the visit method (list, model, string or long), and fields are
      // visited in alphabetical key order, the same order used for parceling.
      visitor.visitListField("action_links", "actionLinks", actionLinks, this);
      visitor.visitListField("apps_items", "appsItems", appsItems, this);
      visitor.visitModelField("article_chaining_title", "articleChainingTitle", articleChainingTitle, this);
      visitor.visitStringField("cache_id", "cacheId", cacheId, this);
      visitor.visitListField("celebs_items", "celebsItems", celebsItems, this);
      visitor.visitModelField("celebs_title", "celebsTitle", celebsTitle, this);
      visitor.visitListField("collections_rating_items", "collectionsRatingItems", collectionsRatingItems, this);
      visitor.visitModelField("collections_rating_title", "collectionsRatingTitle", collectionsRatingTitle, this);
      // Long fields go through visitLongField, so the visitor sees 0 rather than null when the
      // value was never set.
      visitor.visitLongField("creation_time", "creationTime", creationTime, this);
      visitor.visitListField("creative_discovery_items", "creativeDiscoveryItems", creativeDiscoveryItems, this);
      visitor.visitModelField("creative_discovery_title", "creativeDiscoveryTitle", creativeDiscoveryTitle, this);
      visitor.visitListField("creative_pss_items", "creativePssItems", creativePssItems, this);
      visitor.visitModelField("creative_pss_title", "creativePssTitle", creativePssTitle, this);
      visitor.visitListField("creative_pyml_items", "creativePymlItems", creativePymlItems, this);
      visitor.visitModelField("creative_pyml_title", "creativePymlTitle", creativePymlTitle, this);
      visitor.visitStringField("debug_info", "debugInfo", debugInfo, this);
      visitor.visitListField("discovery_action_links", "discoveryActionLinks", discoveryActionLinks, this);
      visitor.visitLongField("discovery_creation_time", "discoveryCreationTime", discoveryCreationTime, this);
      // discoveryDomain goes through visitModelField like the text titles; a null value is passed
      // to the visitor as is.
      visitor.visitModelField("discovery_domain", "discoveryDomain", discoveryDomain, this);
      visitor.visitLongField("friends_nearby_creation_time", "friendsNearbyCreationTime", friendsNearbyCreationTime, this);
      visitor.visitListField("friends_nearby_items", "friendsNearbyItems", friendsNearbyItems, this);
      visitor.visitModelField("friends_nearby_title", "friendsNearbyTitle", friendsNearbyTitle, this);
      visitor.visitStringField("friends_nearby_tracking", "friendsNearbyTracking", friendsNearbyTracking, this);
      visitor.visitListField("gysj_items", "gysjItems", gysjItems, this);
      visitor.visitModelField("gysj_title", "gysjTitle", gysjTitle, this);
      visitor.visitListField("mobile_zero_upsell_items", "mobileZeroUpsellItems", mobileZeroUpsellItems, this);
      visitor.visitModelField("mobile_zero_upsell_title", "mobileZeroUpsellTitle", mobileZeroUpsellTitle, this);
      visitor.visitListField("presence_items", "presenceItems", presenceItems, this);
      visitor.visitListField("pymk_items", "pymkItems", pymkItems, this);
      visitor.visitListField("pyml_items", "pymlItems", pymlItems, this);
      visitor.visitModelField("pyml_title", "pymlTitle", pymlTitle, this);
      visitor.visitListField("pyml_with_large_image_items", "pymlWithLargeImageItems", pymlWithLargeImageItems, this);
      visitor.visitModelField("pyml_with_large_image_title", "pymlWithLargeImageTitle", pymlWithLargeImageTitle, this);
      visitor.visitListField("saved_action_links", "savedActionLinks", savedActionLinks, this);
      visitor.visitListField("saved_items", "savedItems", savedItems, this);
      visitor.visitModelField("saved_title", "savedTitle", savedTitle, this);
      visitor.visitListField("social_wifi_items", "socialWifiItems", socialWifiItems, this);
      visitor.visitModelField("social_wifi_title", "socialWifiTitle", socialWifiTitle, this);
      visitor.visitModelField("survey_title", "surveyTitle", surveyTitle, this);
      visitor.visitStringField("survey_tracking", "surveyTracking", surveyTracking, this);
      visitor.visitModelField("title", "title", title, this);
      visitor.visitStringField("tracking", "tracking", tracking, this);
      visitor.visitListField("trending_games_items", "trendingGamesItems", trendingGamesItems, this);
      visitor.visitModelField("video_chaining_title", "videoChainingTitle", videoChainingTitle, this);
    }
    // Sits outside the if, so it runs whichever way visitModel answered.
    visitor.afterVisitModel(this);
  }

  /**
   * Builds the empty unit: every list an empty ImmutableList, every nested model and string null,
   * and each long 0. Code that reads lists from such an instance can iterate them without a null
   * check.
   */
  public GeneratedGraphQLDiscoveryFeedUnit() {
    this.actionLinks = ImmutableList.of();
    this.appsItems = ImmutableList.of();
    this.articleChainingTitle = null;
    this.cacheId = null;
    this.celebsItems = ImmutableList.of();
    this.celebsTitle = null;
    this.collectionsRatingItems = ImmutableList.of();
    this.collectionsRatingTitle = null;
    // Zero for the three creation-time longs is the only marker of "unset" this constructor
    // leaves.
    this.creationTime = 0;
    this.creativeDiscoveryItems = ImmutableList.of();
    this.creativeDiscoveryTitle = null;
    this.creativePssItems = ImmutableList.of();
    this.creativePssTitle = null;
    this.creativePymlItems = ImmutableList.of();
    this.creativePymlTitle = null;
    this.debugInfo = null;
    this.discoveryActionLinks = ImmutableList.of();
    this.discoveryCreationTime = 0;
    this.discoveryDomain = null;
    this.friendsNearbyCreationTime = 0;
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
    this.savedActionLinks = ImmutableList.of();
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
  public int describeContents() {
    // Reports no special-content flags, such as file descriptors, for this object's parcel data.
    return 0;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a field-by-field shallow copy, so the clone shares the same list and
      // nested model references as the original. Since every field is final, neither copy can
      // reassign them afterwards.
      return super.clone();
    } catch (Throwable thrown) {
      // Object.clone declares CloneNotSupportedException, which it throws only for classes that do
      // not implement Cloneable. The checked exception must still be handled to compile. Anything
      // caught is rethrown unwrapped through sneakyRethrow, and the leading throw tells the
      // compiler this path ends.
      throw sneakyRethrow(thrown);
    }
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. A Parcel has no field tags, so a
   * mismatch in order or read type does not fail at the changed line. It shifts every later read,
   * giving wrong values or a ClassCastException further down.
   */
  protected GeneratedGraphQLDiscoveryFeedUnit(Parcel parcel) {
    // readArrayList needs a class loader to rebuild Parcelable elements, so the element class's
    // own loader is passed. The helper then turns the resulting ArrayList into an ImmutableList.
    this.actionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
    this.appsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLDiscoveryFeedUnitItem.class.getClassLoader()));
    // readParcelable returns null where null was written. The cast throws ClassCastException if
    // the parcel holds a different Parcelable type at this position.
    this.articleChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.cacheId = parcel.readString();
    this.celebsItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLDiscoveryFeedUnitItem.class.getClassLoader()));
    this.celebsTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.collectionsRatingItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLDiscoveryFeedUnitItem.class.getClassLoader()));
    this.collectionsRatingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // Must line up with writeLong(creationTime) in writeToParcel; both are the ninth item in their
    // sequences.
    this.creationTime = parcel.readLong();
    this.creativeDiscoveryItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLDiscoveryFeedUnitItem.class.getClassLoader()));
    this.creativeDiscoveryTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePssItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLDiscoveryFeedUnitItem.class.getClassLoader()));
    this.creativePssTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.creativePymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLDiscoveryFeedUnitItem.class.getClassLoader()));
    this.creativePymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.debugInfo = parcel.readString();
    this.discoveryActionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
    this.discoveryCreationTime = parcel.readLong();
    // Uses GraphQLDiscoveryDomain's loader rather than the text class's, matching the type written
    // at this position.
    this.discoveryDomain = (GraphQLDiscoveryDomain) parcel.readParcelable(GraphQLDiscoveryDomain.class.getClassLoader());
    this.friendsNearbyCreationTime = parcel.readLong();
    this.friendsNearbyItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLDiscoveryFeedUnitItem.class.getClassLoader()));
    this.friendsNearbyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.friendsNearbyTracking = parcel.readString();
    this.gysjItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLDiscoveryFeedUnitItem.class.getClassLoader()));
    this.gysjTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.mobileZeroUpsellItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLDiscoveryFeedUnitItem.class.getClassLoader()));
    this.mobileZeroUpsellTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.presenceItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLDiscoveryFeedUnitItem.class.getClassLoader()));
    this.pymkItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLDiscoveryFeedUnitItem.class.getClassLoader()));
    this.pymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLDiscoveryFeedUnitItem.class.getClassLoader()));
    this.pymlTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.pymlWithLargeImageItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLDiscoveryFeedUnitItem.class.getClassLoader()));
    this.pymlWithLargeImageTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.savedActionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLStoryActionLink.class.getClassLoader()));
    this.savedItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLDiscoveryFeedUnitItem.class.getClassLoader()));
    this.savedTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.socialWifiItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLDiscoveryFeedUnitItem.class.getClassLoader()));
    this.socialWifiTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    // surveyTitle has no items list before it, so two text reads follow each other here, just as
    // two writeParcelable calls do in writeToParcel.
    this.surveyTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.surveyTracking = parcel.readString();
    this.title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.tracking = parcel.readString();
    this.trendingGamesItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLDiscoveryFeedUnitItem.class.getClassLoader()));
    this.videoChainingTitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeList stores the size and then each element through writeValue, which tags Parcelable
    // elements with their class so readArrayList can recreate them. A null list is written as size
    // -1.
    parcel.writeList(this.actionLinks);
    parcel.writeList(this.appsItems);
    // writeParcelable writes a null marker for a null title, which is how optional models survive
    // the round trip. The flags are forwarded only to these nested writes.
    parcel.writeParcelable(this.articleChainingTitle, flags);
    parcel.writeString(this.cacheId);
    parcel.writeList(this.celebsItems);
    parcel.writeParcelable(this.celebsTitle, flags);
    parcel.writeList(this.collectionsRatingItems);
    parcel.writeParcelable(this.collectionsRatingTitle, flags);
    // Its position must match the readLong for creationTime in the Parcel constructor; moving
    // either one shifts every later field.
    parcel.writeLong(creationTime);
    parcel.writeList(this.creativeDiscoveryItems);
    parcel.writeParcelable(this.creativeDiscoveryTitle, flags);
    parcel.writeList(this.creativePssItems);
    parcel.writeParcelable(this.creativePssTitle, flags);
    parcel.writeList(this.creativePymlItems);
    parcel.writeParcelable(this.creativePymlTitle, flags);
    parcel.writeString(this.debugInfo);
    parcel.writeList(this.discoveryActionLinks);
    parcel.writeLong(discoveryCreationTime);
    // discoveryDomain is written between two longs; the Parcel constructor reads it back at the
    // same spot with readParcelable.
    parcel.writeParcelable(this.discoveryDomain, flags);
    parcel.writeLong(friendsNearbyCreationTime);
    parcel.writeList(this.friendsNearbyItems);
    parcel.writeParcelable(this.friendsNearbyTitle, flags);
    parcel.writeString(this.friendsNearbyTracking);
    parcel.writeList(this.gysjItems);
    parcel.writeParcelable(this.gysjTitle, flags);
    parcel.writeList(this.mobileZeroUpsellItems);
    parcel.writeParcelable(this.mobileZeroUpsellTitle, flags);
    parcel.writeList(this.presenceItems);
    parcel.writeList(this.pymkItems);
    parcel.writeList(this.pymlItems);
    parcel.writeParcelable(this.pymlTitle, flags);
    parcel.writeList(this.pymlWithLargeImageItems);
    parcel.writeParcelable(this.pymlWithLargeImageTitle, flags);
    parcel.writeList(this.savedActionLinks);
    parcel.writeList(this.savedItems);
    parcel.writeParcelable(this.savedTitle, flags);
    parcel.writeList(this.socialWifiItems);
    parcel.writeParcelable(this.socialWifiTitle, flags);
    parcel.writeParcelable(this.surveyTitle, flags);
    parcel.writeString(this.surveyTracking);
    parcel.writeParcelable(this.title, flags);
    parcel.writeString(this.tracking);
    parcel.writeList(this.trendingGamesItems);
    parcel.writeParcelable(this.videoChainingTitle, flags);
  }

  /**
   * Takes each builder value by reference. List fields get ImmutableList.of() when the builder's
   * list is null, so the non-null list rule of the no-argument constructor also holds here.
   * Titles, strings and longs are taken exactly as set, including null.
   */
  protected GeneratedGraphQLDiscoveryFeedUnit(GeneratedGraphQLDiscoveryFeedUnit$Builder builder) {
    // For example, a builder with only celebsItems set to two items gives a unit whose celebsItems
    // has size 2 and whose other lists all have size 0, none null.
    if (builder.actionLinks == null) {
      this.actionLinks = ImmutableList.of();
    } else {
      this.actionLinks = builder.actionLinks;
    }
    if (builder.appsItems == null) {
      this.appsItems = ImmutableList.of();
    } else {
      this.appsItems = builder.appsItems;
    }
    // Nullable single-value fields need no default and keep the builder's null.
    this.articleChainingTitle = builder.articleChainingTitle;
    this.cacheId = builder.cacheId;
    if (builder.celebsItems == null) {
      this.celebsItems = ImmutableList.of();
    } else {
      this.celebsItems = builder.celebsItems;
    }
    this.celebsTitle = builder.celebsTitle;
    if (builder.collectionsRatingItems == null) {
      this.collectionsRatingItems = ImmutableList.of();
    } else {
      this.collectionsRatingItems = builder.collectionsRatingItems;
    }
    this.collectionsRatingTitle = builder.collectionsRatingTitle;
    // Longs copy the builder's primitive value directly; there is no null case to handle.
    this.creationTime = builder.creationTime;
    if (builder.creativeDiscoveryItems == null) {
      this.creativeDiscoveryItems = ImmutableList.of();
    } else {
      this.creativeDiscoveryItems = builder.creativeDiscoveryItems;
    }
    this.creativeDiscoveryTitle = builder.creativeDiscoveryTitle;
    if (builder.creativePssItems == null) {
      this.creativePssItems = ImmutableList.of();
    } else {
      this.creativePssItems = builder.creativePssItems;
    }
    this.creativePssTitle = builder.creativePssTitle;
    if (builder.creativePymlItems == null) {
      this.creativePymlItems = ImmutableList.of();
    } else {
      this.creativePymlItems = builder.creativePymlItems;
    }
    this.creativePymlTitle = builder.creativePymlTitle;
    this.debugInfo = builder.debugInfo;
    if (builder.discoveryActionLinks == null) {
      this.discoveryActionLinks = ImmutableList.of();
    } else {
      this.discoveryActionLinks = builder.discoveryActionLinks;
    }
    this.discoveryCreationTime = builder.discoveryCreationTime;
    this.discoveryDomain = builder.discoveryDomain;
    this.friendsNearbyCreationTime = builder.friendsNearbyCreationTime;
    if (builder.friendsNearbyItems == null) {
      this.friendsNearbyItems = ImmutableList.of();
    } else {
      this.friendsNearbyItems = builder.friendsNearbyItems;
    }
    this.friendsNearbyTitle = builder.friendsNearbyTitle;
    this.friendsNearbyTracking = builder.friendsNearbyTracking;
    if (builder.gysjItems == null) {
      this.gysjItems = ImmutableList.of();
    } else {
      this.gysjItems = builder.gysjItems;
    }
    this.gysjTitle = builder.gysjTitle;
    if (builder.mobileZeroUpsellItems == null) {
      this.mobileZeroUpsellItems = ImmutableList.of();
    } else {
      this.mobileZeroUpsellItems = builder.mobileZeroUpsellItems;
    }
    this.mobileZeroUpsellTitle = builder.mobileZeroUpsellTitle;
    if (builder.presenceItems == null) {
      this.presenceItems = ImmutableList.of();
    } else {
      this.presenceItems = builder.presenceItems;
    }
    // pymk and pyml item lists are handled back to back because neither has a title field between
    // them in key order.
    if (builder.pymkItems == null) {
      this.pymkItems = ImmutableList.of();
    } else {
      this.pymkItems = builder.pymkItems;
    }
    if (builder.pymlItems == null) {
      this.pymlItems = ImmutableList.of();
    } else {
      this.pymlItems = builder.pymlItems;
    }
    this.pymlTitle = builder.pymlTitle;
    if (builder.pymlWithLargeImageItems == null) {
      this.pymlWithLargeImageItems = ImmutableList.of();
    } else {
      this.pymlWithLargeImageItems = builder.pymlWithLargeImageItems;
    }
    this.pymlWithLargeImageTitle = builder.pymlWithLargeImageTitle;
    if (builder.savedActionLinks == null) {
      this.savedActionLinks = ImmutableList.of();
    } else {
      this.savedActionLinks = builder.savedActionLinks;
    }
    if (builder.savedItems == null) {
      this.savedItems = ImmutableList.of();
    } else {
      this.savedItems = builder.savedItems;
    }
    this.savedTitle = builder.savedTitle;
    if (builder.socialWifiItems == null) {
      this.socialWifiItems = ImmutableList.of();
    } else {
      this.socialWifiItems = builder.socialWifiItems;
    }
    this.socialWifiTitle = builder.socialWifiTitle;
    this.surveyTitle = builder.surveyTitle;
    this.surveyTracking = builder.surveyTracking;
    this.title = builder.title;
    this.tracking = builder.tracking;
    if (builder.trendingGamesItems == null) {
      this.trendingGamesItems = ImmutableList.of();
    } else {
      this.trendingGamesItems = builder.trendingGamesItems;
    }
    // The last field in key order, matching the last call in accept, the last write and the last
    // read.
    this.videoChainingTitle = builder.videoChainingTitle;
  }

  // Rethrows the given throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    // The cast to the type variable T is erased, so nothing is checked at run time and the
    // original throwable, checked or not, propagates unchanged. The RuntimeException return type
    // is never actually returned; it only lets callers write throw in front of the call.
    throw (T) thrown;
  }
}
