/*
 * Immutable base model for an article chaining feed unit: a set of nullable rich-text titles,
 * tracking and debug strings, an id, a URL and a suggested content connection. Values arrive from
 * JSON through the deserializer's fieldMap, from a parcel read by
 * GeneratedGraphQLArticleChainingFeedUnit$1, or from a builder; the no-arg constructor leaves
 * every field null. writeToParcel, the Parcel constructor and accept all handle the 26 public
 * fields in the same order, sorted by JSON key. getId exposes the id for GraphQLPersistableNode
 * callers.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLArticleChainingFeedUnit implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

  /**
   * On the parcel read side, GeneratedGraphQLArticleChainingFeedUnit$1 passes the parcel to the
   * GraphQLArticleChainingFeedUnit Parcel constructor and allocates typed arrays.
   */
  public static final Parcelable.Creator<GraphQLArticleChainingFeedUnit> CREATOR =
      new GeneratedGraphQLArticleChainingFeedUnit$1();

  @Nullable
  private GraphQLNode node = null;
  @Nullable
  private GraphQLEntity entity = null;

  /**
   * Each GraphQLTextWithEntities field, such as this one, is nullable. It is written with
   * writeParcelable and read back with its class loader, so a null title comes back as null and a
   * present one is rebuilt by its own creator.
   */
  @JsonProperty("article_chaining_title")
  @Nullable
  public final GraphQLTextWithEntities articleChainingTitle;

  /**
   * String fields like cacheId use writeString and readString, which keep null distinct from an
   * empty string across the parcel.
   */
  @JsonProperty("cache_id")
  @Nullable
  public final String cacheId;

  @JsonProperty("celebs_title")
  @Nullable
  public final GraphQLTextWithEntities celebsTitle;

  @JsonProperty("collections_rating_title")
  @Nullable
  public final GraphQLTextWithEntities collectionsRatingTitle;

  @JsonProperty("creative_discovery_title")
  @Nullable
  public final GraphQLTextWithEntities creativeDiscoveryTitle;

  @JsonProperty("creative_pss_title")
  @Nullable
  public final GraphQLTextWithEntities creativePssTitle;

  @JsonProperty("creative_pyml_title")
  @Nullable
  public final GraphQLTextWithEntities creativePymlTitle;

  /**
   * This field is stored, parcelled, visited and copied from the builder like the other fields,
   * and nothing in this class reads its content.
   */
  @JsonProperty("debug_info")
  @Nullable
  public final String debugInfo;

  @JsonProperty("friends_nearby_title")
  @Nullable
  public final GraphQLTextWithEntities friendsNearbyTitle;

  /**
   * This class carries the tracking strings here and below as opaque values and never parses them.
   */
  @JsonProperty("friends_nearby_tracking")
  @Nullable
  public final String friendsNearbyTracking;

  @JsonProperty("gysj_title")
  @Nullable
  public final GraphQLTextWithEntities gysjTitle;

  /**
   * Backs getId. It is null after the no-arg constructor and whenever the JSON, parcel or builder
   * supplied none.
   */
  @JsonProperty("id")
  @Nullable
  public final String id;

  @JsonProperty("mobile_zero_upsell_title")
  @Nullable
  public final GraphQLTextWithEntities mobileZeroUpsellTitle;

  @JsonProperty("pyml_title")
  @Nullable
  public final GraphQLTextWithEntities pymlTitle;

  @JsonProperty("pyml_with_large_image_title")
  @Nullable
  public final GraphQLTextWithEntities pymlWithLargeImageTitle;

  @JsonProperty("saved_title")
  @Nullable
  public final GraphQLTextWithEntities savedTitle;

  @JsonProperty("short_summary")
  @Nullable
  public final GraphQLTextWithEntities shortSummary;

  @JsonProperty("social_wifi_title")
  @Nullable
  public final GraphQLTextWithEntities socialWifiTitle;

  /**
   * This is the only field typed as GraphQLSuggestedContentConnection. Its parcel read passes that
   * class's loader, so changing this type means updating both the cast and the loader in the
   * Parcel constructor.
   */
  @JsonProperty("suggested_content")
  @Nullable
  public final GraphQLSuggestedContentConnection suggestedContent;

  @JsonProperty("summary")
  @Nullable
  public final GraphQLTextWithEntities summary;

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
   * The JSON key url maps to the Java name urlString, and accept passes both strings to the
   * visitor.
   */
  @JsonProperty("url")
  @Nullable
  public final String urlString;

  @JsonProperty("video_chaining_title")
  @Nullable
  public final GraphQLTextWithEntities videoChainingTitle;


  /**
   * Returns the id field as is, so a unit without an id gives null to any GraphQLPersistableNode
   * caller.
   */
  @Override
  @Nullable
  public String getId() {
    return id;
  }


  /**
   * Returns the deserializer's static fieldMap, the same object for every instance, rather than
   * building a map.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLArticleChainingFeedUnitDeserializer.fieldMap;
  }

  /**
   * A fixed type tag, the same for every instance whichever fields are set.
   */
  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.ArticleChainingFeedUnit;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are walked only when visitModel returns true, but afterVisitModel is called in both
    // cases. Each call passes the JSON key, the Java field name, the value (possibly null) and
    // this model; for example, the url entry passes "url", "urlString" and urlString. Nested
    // models go through visitModelField and strings through visitStringField, in JSON-key order.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("article_chaining_title", "articleChainingTitle", articleChainingTitle, this);
      visitor.visitStringField("cache_id", "cacheId", cacheId, this);
      visitor.visitModelField("celebs_title", "celebsTitle", celebsTitle, this);
      visitor.visitModelField("collections_rating_title", "collectionsRatingTitle", collectionsRatingTitle, this);
      visitor.visitModelField("creative_discovery_title", "creativeDiscoveryTitle", creativeDiscoveryTitle, this);
      visitor.visitModelField("creative_pss_title", "creativePssTitle", creativePssTitle, this);
      visitor.visitModelField("creative_pyml_title", "creativePymlTitle", creativePymlTitle, this);
      visitor.visitStringField("debug_info", "debugInfo", debugInfo, this);
      visitor.visitModelField("friends_nearby_title", "friendsNearbyTitle", friendsNearbyTitle, this);
      visitor.visitStringField("friends_nearby_tracking", "friendsNearbyTracking", friendsNearbyTracking, this);
      visitor.visitModelField("gysj_title", "gysjTitle", gysjTitle, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("mobile_zero_upsell_title", "mobileZeroUpsellTitle", mobileZeroUpsellTitle, this);
      visitor.visitModelField("pyml_title", "pymlTitle", pymlTitle, this);
      visitor.visitModelField("pyml_with_large_image_title", "pymlWithLargeImageTitle", pymlWithLargeImageTitle, this);
      visitor.visitModelField("saved_title", "savedTitle", savedTitle, this);
      visitor.visitModelField("short_summary", "shortSummary", shortSummary, this);
      visitor.visitModelField("social_wifi_title", "socialWifiTitle", socialWifiTitle, this);
      visitor.visitModelField("suggested_content", "suggestedContent", suggestedContent, this);
      visitor.visitModelField("summary", "summary", summary, this);
      visitor.visitModelField("survey_title", "surveyTitle", surveyTitle, this);
      visitor.visitStringField("survey_tracking", "surveyTracking", surveyTracking, this);
      visitor.visitModelField("title", "title", title, this);
      visitor.visitStringField("tracking", "tracking", tracking, this);
      visitor.visitStringField("url", "urlString", urlString, this);
      visitor.visitModelField("video_chaining_title", "videoChainingTitle", videoChainingTitle, this);
    }
    visitor.afterVisitModel(this);
  }

  /**
   * Every field, including id, is null here, so getId returns null and writeToParcel writes only
   * null markers.
   */
  public GeneratedGraphQLArticleChainingFeedUnit() {
    articleChainingTitle = null;
    cacheId = null;
    celebsTitle = null;
    collectionsRatingTitle = null;
    creativeDiscoveryTitle = null;
    creativePssTitle = null;
    creativePymlTitle = null;
    debugInfo = null;
    friendsNearbyTitle = null;
    friendsNearbyTracking = null;
    gysjTitle = null;
    id = null;
    mobileZeroUpsellTitle = null;
    pymlTitle = null;
    pymlWithLargeImageTitle = null;
    savedTitle = null;
    shortSummary = null;
    socialWifiTitle = null;
    suggestedContent = null;
    summary = null;
    surveyTitle = null;
    surveyTracking = null;
    title = null;
    tracking = null;
    urlString = null;
    videoChainingTitle = null;
  }

  /**
   * Object.clone copies field references, so the clone shares the same title, connection and
   * string objects with the original. Because Cloneable is implemented, no exception is thrown
   * here.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Reads must follow writeToParcel exactly, because the parcel holds values without field names.
   * Reordering, adding or dropping one read without the matching write makes every later field
   * read the wrong bytes. For example, swapping the cacheId and celebsTitle reads would read the
   * title's parcel data as a string.
   */
  protected GeneratedGraphQLArticleChainingFeedUnit(Parcel in) {
    // readParcelable needs the nested class's loader to resolve its creator, and the cast matches
    // the type that writeToParcel wrote for this slot.
    articleChainingTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    cacheId = in.readString();
    celebsTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    collectionsRatingTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    creativeDiscoveryTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    creativePssTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    creativePymlTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    debugInfo = in.readString();
    friendsNearbyTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    friendsNearbyTracking = in.readString();
    gysjTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    id = in.readString();
    mobileZeroUpsellTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    pymlTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    pymlWithLargeImageTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    savedTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    shortSummary = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    socialWifiTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    suggestedContent = (GraphQLSuggestedContentConnection) in.readParcelable(GraphQLSuggestedContentConnection.class.getClassLoader());
    summary = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    surveyTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    surveyTracking = in.readString();
    title = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    tracking = in.readString();
    urlString = in.readString();
    videoChainingTitle = (GraphQLTextWithEntities) in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
  }

  /**
   * Reports no special contents, such as file descriptors, in this object.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This sequence is the parcel format shared with the Parcel constructor: 26 values with
    // parcelables and strings interleaved. flags are forwarded so nested models write with the
    // same flags.
    dest.writeParcelable(this.articleChainingTitle, flags);
    dest.writeString(this.cacheId);
    dest.writeParcelable(this.celebsTitle, flags);
    dest.writeParcelable(this.collectionsRatingTitle, flags);
    dest.writeParcelable(this.creativeDiscoveryTitle, flags);
    dest.writeParcelable(this.creativePssTitle, flags);
    dest.writeParcelable(this.creativePymlTitle, flags);
    dest.writeString(this.debugInfo);
    dest.writeParcelable(this.friendsNearbyTitle, flags);
    dest.writeString(this.friendsNearbyTracking);
    dest.writeParcelable(this.gysjTitle, flags);
    dest.writeString(this.id);
    dest.writeParcelable(this.mobileZeroUpsellTitle, flags);
    dest.writeParcelable(this.pymlTitle, flags);
    dest.writeParcelable(this.pymlWithLargeImageTitle, flags);
    dest.writeParcelable(this.savedTitle, flags);
    dest.writeParcelable(this.shortSummary, flags);
    dest.writeParcelable(this.socialWifiTitle, flags);
    dest.writeParcelable(this.suggestedContent, flags);
    dest.writeParcelable(this.summary, flags);
    dest.writeParcelable(this.surveyTitle, flags);
    dest.writeString(this.surveyTracking);
    dest.writeParcelable(this.title, flags);
    dest.writeString(this.tracking);
    dest.writeString(this.urlString);
    dest.writeParcelable(this.videoChainingTitle, flags);
  }

  /**
   * Copies each builder field by reference, so nested title and connection objects are shared with
   * the builder, not duplicated. The private node and entity fields keep their null initial
   * values.
   */
  protected GeneratedGraphQLArticleChainingFeedUnit(GeneratedGraphQLArticleChainingFeedUnit$Builder builder) {
    articleChainingTitle = builder.articleChainingTitle;
    cacheId = builder.cacheId;
    celebsTitle = builder.celebsTitle;
    collectionsRatingTitle = builder.collectionsRatingTitle;
    creativeDiscoveryTitle = builder.creativeDiscoveryTitle;
    creativePssTitle = builder.creativePssTitle;
    creativePymlTitle = builder.creativePymlTitle;
    debugInfo = builder.debugInfo;
    friendsNearbyTitle = builder.friendsNearbyTitle;
    friendsNearbyTracking = builder.friendsNearbyTracking;
    gysjTitle = builder.gysjTitle;
    id = builder.id;
    mobileZeroUpsellTitle = builder.mobileZeroUpsellTitle;
    pymlTitle = builder.pymlTitle;
    pymlWithLargeImageTitle = builder.pymlWithLargeImageTitle;
    savedTitle = builder.savedTitle;
    shortSummary = builder.shortSummary;
    socialWifiTitle = builder.socialWifiTitle;
    suggestedContent = builder.suggestedContent;
    summary = builder.summary;
    surveyTitle = builder.surveyTitle;
    surveyTracking = builder.surveyTracking;
    title = builder.title;
    tracking = builder.tracking;
    urlString = builder.urlString;
    videoChainingTitle = builder.videoChainingTitle;
  }
}
