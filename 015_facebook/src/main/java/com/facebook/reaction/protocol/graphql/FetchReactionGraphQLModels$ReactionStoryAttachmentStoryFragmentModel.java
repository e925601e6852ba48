/*
 * Holds a story's id, URL, cache id, creation time, actors, message, title, timestamp and text, as
 * a model that Jackson fills, Android parcels and a GraphQLModelVisitor walks. The same nine
 * fields go through writeToParcel, the Parcel constructor and accept in one order. The two parcel
 * methods must keep that order matched, since a Parcel reads values back by position.
 * getPrimaryKey gives the id, and getActors never returns null.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchReactionGraphQLModels_ReactionStoryAttachmentStoryFragmentModelDeserializer.class)
@JsonSerialize(using = FetchReactionGraphQLModels_ReactionStoryAttachmentStoryFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel implements FetchReactionGraphQLInterfaces$ReactionStoryAttachmentStoryFragment, Cloneable {
  public static final Parcelable.Creator<FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel> CREATOR = new FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$1();
  /**
   * Starts as an empty list, so a newly built model has no null actors; getActors also maps a null
   * here to an empty list.
   */
  @JsonProperty("actors")
  @Nonnull
  ImmutableList<FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$ActorsModel> actors = ImmutableList.of();
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("url")
  @Nullable
  String url;
  @JsonProperty("cache_id")
  @Nullable
  String cacheId;
  /**
   * A primitive, so it stays 0 when no value is ever set.
   */
  @JsonProperty("creation_time")
  long creationTime;
  @JsonProperty("message")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel message;

  @JsonProperty("title")
  @Nullable
  String title;
  /**
   * Like creationTime, a primitive long that stays 0 when never set.
   */
  @JsonProperty("timestamp")
  @Nullable
  long timestamp;
  @JsonProperty("text")
  @Nullable
  ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel text;

  public FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel() {
  }

  @Override
  @Nullable
  public final String getId() {
    return this.id;
  }

  @Nullable
  public final String getCacheId() {
    return this.cacheId;
  }

  public final long getCreationTime() {
    return this.creationTime;
  }

  @Override
  @Nullable
  public final String getUrl() {
    return this.url;
  }

  @Override
  @Nullable
  public final String getTitle() {
    return title;
  }

  @Override
  public final long getTimestamp() {
    return timestamp;
  }

  @Override
  @Nullable
  public final ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel getText() {
    return text;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them: three strings, a long, the actor
   * list, message, title, a long, then text. Swapping any two reads would shift every later read.
   */
  protected FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel(Parcel parcel) {
    this.id = parcel.readString();
    this.url = parcel.readString();
    this.cacheId = parcel.readString();
    this.creationTime = parcel.readLong();
    // The actor list is read as an ArrayList using the actors' class loader so its elements can be
    // rebuilt, then turned into an ImmutableList by the helper.
    this.actors = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$ActorsModel.class.getClassLoader()));
    this.message = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
    this.title = parcel.readString();
    this.timestamp = parcel.readLong();
    this.text = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel.class.getClassLoader());
  }

  /**
   * A null field is reported as an empty list, so callers can iterate without a null check.
   */
  @Override
  @Nonnull
  public final ImmutableList<FetchReactionGraphQLModels$ReactionStoryAttachmentStoryFragmentModel$ActorsModel> getActors() {
    return this.actors == null ? ImmutableList.of() : this.actors;
  }

  @Nullable
  public final ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel getMessage() {
    return this.message;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * writeList writes the actors as a generic list, which the constructor reads back with
   * readArrayList.
   */
  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(this.id);
    parcel.writeString(this.url);
    parcel.writeString(this.cacheId);
    parcel.writeLong(this.creationTime);
    parcel.writeList(this.actors);
    parcel.writeParcelable(this.message, i);
    parcel.writeString(this.title);
    parcel.writeLong(this.timestamp);
    parcel.writeParcelable(this.text, i);
  }

  /**
   * Shallow copy through Object.clone: the clone shares the same actors list and the same message
   * and text models.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * Returns the id, the same value getId gives.
   */
  public final String getPrimaryKey() {
    return this.id;
  }

  @Override
  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    // Static map owned by the deserializer and shared by every instance.
    return FetchReactionGraphQLModels_ReactionStoryAttachmentStoryFragmentModelDeserializer.fieldMap;
  }

  public final GraphQLObjectType.ObjectType getObjectType() {
    return GraphQLObjectType.ObjectType.Story;
  }

  /**
   * Visits the nine fields in parcel order only if visitModel returns true, while afterVisitModel
   * always runs. Each call names the JSON key, then the Java field, then the value.
   */
  public final void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", this.id, this);
      visitor.visitStringField("url", "url", this.url, this);
      visitor.visitStringField("cache_id", "cacheId", this.cacheId, this);
      visitor.visitLongField("creation_time", "creationTime", this.creationTime, this);
      visitor.visitListField("actors", "actors", this.actors, this);
      visitor.visitModelField("message", "message", this.message, this);
      visitor.visitStringField("title", "title", this.title, this);
      visitor.visitLongField("timestamp", "timestamp", this.timestamp, this);
      visitor.visitModelField("text", "text", this.text, this);
    }
    visitor.afterVisitModel(this);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
