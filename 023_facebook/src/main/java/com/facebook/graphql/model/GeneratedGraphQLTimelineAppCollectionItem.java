/*
 * Models one timeline app collection item as an immutable set of nullable fields: mostly nested
 * GraphQL models, plus the id and url strings. An item can be built empty, described to a
 * deserializer through a shared JSON field map, walked by a visitor, cloned, or written to and
 * read from an Android Parcel. A Parcel carries no field names, so the Parcel constructor and
 * writeToParcel must handle the fields in the same order and with the same read and write kind.
 * The concrete subclass GraphQLTimelineAppCollectionItem is the type the CREATOR builds.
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

public abstract class GeneratedGraphQLTimelineAppCollectionItem implements Parcelable,
    GraphQLPersistableNode,
    GraphQLVisitableModel,
    Cloneable {

  /**
   * Each field is final and may be null. The JsonProperty name is the JSON key, and accept reports
   * it alongside the Java field name.
   */
  @JsonProperty("attribution_text")
  @Nullable
  public final GraphQLTextWithEntities attributionText;
  @JsonProperty("feedback")
  @Nullable
  public final GraphQLFeedback feedback;
  @JsonProperty("icon_image")
  @Nullable
  public final GraphQLImage iconImage;
  @JsonProperty("id")
  @Nullable
  public final String id;
  @JsonProperty("image")
  @Nullable
  public final GraphQLImage image;
  @JsonProperty("image_high")
  @Nullable
  public final GraphQLImage imageHigh;
  @JsonProperty("image_low")
  @Nullable
  public final GraphQLImage imageLow;
  @JsonProperty("image_medium")
  @Nullable
  public final GraphQLImage imageMedium;
  @JsonProperty("image_tiny")
  @Nullable
  public final GraphQLImage imageTiny;
  @JsonProperty("list_image")
  @Nullable
  public final GraphQLImage listImage;
  @JsonProperty("node")
  @Nullable
  public final GraphQLNode node;
  @JsonProperty("privacy_scope")
  @Nullable
  public final GraphQLPrivacyScope privacyScope;
  @JsonProperty("rating")
  @Nullable
  public final GraphQLRating rating;
  @JsonProperty("rating_prompt")
  @Nullable
  public final GraphQLTextWithEntities ratingPrompt;
  @JsonProperty("short_summary")
  @Nullable
  public final GraphQLTextWithEntities shortSummary;
  @JsonProperty("source_object")
  @Nullable
  public final GraphQLFeedUnit sourceObject;
  @JsonProperty("subtitle_text")
  @Nullable
  public final GraphQLTextWithEntities subtitleText;
  @JsonProperty("summary")
  @Nullable
  public final GraphQLTextWithEntities summary;
  @JsonProperty("table_image")
  @Nullable
  public final GraphQLImage tableImage;
  @JsonProperty("title")
  @Nullable
  public final GraphQLTextWithEntities title;
  /**
   * The JSON key is "url" while the Java field is urlString, and visitStringField receives both
   * names, so a visitor can match on either.
   */
  @JsonProperty("url")
  @Nullable
  public final String urlString;

  @Nullable
  private GraphQLNode cachedNode = null;
  @Nullable
  private GraphQLEntity cachedEntity = null;

  /**
   * Returns the raw id field, which is null for an item built with the no-argument constructor or
   * unparcelled from a null id.
   */
  @Override
  @Nullable
  public String getId() {
    return this.id;
  }

  /**
   * Returns the one static field map held by the deserializer class, so every instance shares the
   * same map instead of building its own.
   */
  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTimelineAppCollectionItemDeserializer.jsonFields;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TimelineAppCollectionItem;
  }

  /**
   * The result of visitModel gates the descent: false skips all 21 field callbacks, but
   * afterVisitModel still runs, so the two calls always come in pairs.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitModelField("attribution_text", "attributionText", this.attributionText, this);
      visitor.visitModelField("feedback", "feedback", this.feedback, this);
      visitor.visitModelField("icon_image", "iconImage", this.iconImage, this);
      // The two String fields go through visitStringField, and every other field goes through
      // visitModelField with its nested model, which may be null.
      visitor.visitStringField("id", "id", this.id, this);
      visitor.visitModelField("image", "image", this.image, this);
      visitor.visitModelField("image_high", "imageHigh", this.imageHigh, this);
      visitor.visitModelField("image_low", "imageLow", this.imageLow, this);
      visitor.visitModelField("image_medium", "imageMedium", this.imageMedium, this);
      visitor.visitModelField("image_tiny", "imageTiny", this.imageTiny, this);
      visitor.visitModelField("list_image", "listImage", this.listImage, this);
      visitor.visitModelField("node", "node", this.node, this);
      visitor.visitModelField("privacy_scope", "privacyScope", this.privacyScope, this);
      visitor.visitModelField("rating", "rating", this.rating, this);
      visitor.visitModelField("rating_prompt", "ratingPrompt", this.ratingPrompt, this);
      visitor.visitModelField("short_summary", "shortSummary", this.shortSummary, this);
      visitor.visitModelField("source_object", "sourceObject", this.sourceObject, this);
      visitor.visitModelField("subtitle_text", "subtitleText", this.subtitleText, this);
      visitor.visitModelField("summary", "summary", this.summary, this);
      visitor.visitModelField("table_image", "tableImage", this.tableImage, this);
      visitor.visitModelField("title", "title", this.title, this);
      visitor.visitStringField("url", "urlString", this.urlString, this);
    }
    visitor.afterVisitModel(this);
  }

  /**
   * Leaves all 21 fields null, giving an empty item whose getId returns null.
   */
  public GeneratedGraphQLTimelineAppCollectionItem() {
    this.attributionText = null;
    this.feedback = null;
    this.iconImage = null;
    this.id = null;
    this.image = null;
    this.imageHigh = null;
    this.imageLow = null;
    this.imageMedium = null;
    this.imageTiny = null;
    this.listImage = null;
    this.node = null;
    this.privacyScope = null;
    this.rating = null;
    this.ratingPrompt = null;
    this.shortSummary = null;
    this.sourceObject = null;
    this.subtitleText = null;
    this.summary = null;
    this.tableImage = null;
    this.title = null;
    this.urlString = null;
  }

  /**
   * Object.clone gives a shallow copy: the final fields in the copy point to the same nested model
   * objects as the original, so changes made through those objects show up in both.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. Each nested model is read with
   * its own class's loader so readParcelable can resolve the type, and a null written on the other
   * side comes back as null. Moving or adding a field here without the same change in
   * writeToParcel shifts every later read.
   */
  protected GeneratedGraphQLTimelineAppCollectionItem(Parcel in) {
    this.attributionText = in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.feedback = in.readParcelable(GraphQLFeedback.class.getClassLoader());
    this.iconImage = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.id = in.readString();
    this.image = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.imageHigh = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.imageLow = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.imageMedium = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.imageTiny = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.listImage = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.node = in.readParcelable(GraphQLNode.class.getClassLoader());
    this.privacyScope = in.readParcelable(GraphQLPrivacyScope.class.getClassLoader());
    this.rating = in.readParcelable(GraphQLRating.class.getClassLoader());
    this.ratingPrompt = in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.shortSummary = in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.sourceObject = in.readParcelable(GraphQLFeedUnit.class.getClassLoader());
    this.subtitleText = in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.summary = in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.tableImage = in.readParcelable(GraphQLImage.class.getClassLoader());
    this.title = in.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    this.urlString = in.readString();
  }

  /**
   * Zero means the flattened item holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * flags is passed unchanged to every nested writeParcelable, so nested models are written under
   * the same flags. The two strings use writeString, which matches readString on the read side.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.attributionText, flags);
    dest.writeParcelable(this.feedback, flags);
    dest.writeParcelable(this.iconImage, flags);
    dest.writeString(this.id);
    dest.writeParcelable(this.image, flags);
    dest.writeParcelable(this.imageHigh, flags);
    dest.writeParcelable(this.imageLow, flags);
    dest.writeParcelable(this.imageMedium, flags);
    dest.writeParcelable(this.imageTiny, flags);
    dest.writeParcelable(this.listImage, flags);
    dest.writeParcelable(this.node, flags);
    dest.writeParcelable(this.privacyScope, flags);
    dest.writeParcelable(this.rating, flags);
    dest.writeParcelable(this.ratingPrompt, flags);
    dest.writeParcelable(this.shortSummary, flags);
    dest.writeParcelable(this.sourceObject, flags);
    dest.writeParcelable(this.subtitleText, flags);
    dest.writeParcelable(this.summary, flags);
    dest.writeParcelable(this.tableImage, flags);
    dest.writeParcelable(this.title, flags);
    dest.writeString(this.urlString);
  }

  /**
   * Android looks up this static CREATOR when unparcelling. createFromParcel delegates to
   * parseItem, which builds the concrete item through its Parcel constructor.
   */
  public static final Creator<GraphQLTimelineAppCollectionItem> CREATOR = new Creator<GraphQLTimelineAppCollectionItem>() {
    public GraphQLTimelineAppCollectionItem parseItem(Parcel in) {
      return new GraphQLTimelineAppCollectionItem(in);
    }

    // newArray delegates here; for example, a size of 3 gives an array of three null slots that
    // the Parcel code then fills.
    public GraphQLTimelineAppCollectionItem[] newItemArray(int size) {
      return new GraphQLTimelineAppCollectionItem[size];
    }

        @Override
        public GraphQLTimelineAppCollectionItem createFromParcel(Parcel in) {
            return parseItem(in);
        }

        @Override
        public GraphQLTimelineAppCollectionItem[] newArray(int size) {
            return newItemArray(size);
        }
  };
}
