/*
 * Models a travel slide: its actors, when it was created, explicit and implicit places, feedback,
 * a message, an id and a URL. Jackson fills the public fields by JSON key, and the Parcel
 * constructor and writeToParcel round-trip them in one fixed order. accept hands each field to a
 * visitor under both its JSON name and its Java name, and getId exposes the id to persistable-node
 * code. A default-constructed slide has every field null or zero, except actors, which starts as
 * an empty list.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLTravelSlide implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

  public static final Parcelable.Creator<GraphQLTravelSlide>
      CREATOR = new GeneratedGraphQLTravelSlide$1();

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTravelSlideDeserializer.jsonFieldMap;
  }

  @JsonProperty("actors")
  @Nullable
  public final ImmutableList<GraphQLActor> actors;

  /**
   * Defaults to 0L and travels as a long in the Parcel.
   */
  @JsonProperty("creation_time")
  public final long creationTime;

  @JsonProperty("explicit_place")
  @Nullable
  public final GraphQLPlace explicitPlace;

  @JsonProperty("feedback")
  @Nullable
  public final GraphQLFeedback feedback;

  /**
   * This field is neither written to the Parcel nor visited, so a slide rebuilt from a Parcel
   * starts with null here, while clone copies the reference.
   */
  @Nullable
  private GraphQLNode node = null;

  @Nullable
  private GraphQLEntity entity = null;

  /**
   * This is the value getId returns, and it is null for a default-constructed slide.
   */
  @JsonProperty("id")
  @Nullable
  public final String id;

  @JsonProperty("implicit_place")
  @Nullable
  public final GraphQLPlace implicitPlace;

  @JsonProperty("message")
  @Nullable
  public final GraphQLTextWithEntities message;

  @JsonProperty("url")
  @Nullable
  public final String urlString;

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TravelSlide;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields go to the visitor only when visitModel returns true, and afterVisitModel runs in both
    // cases.
    if (visitor.visitModel(this)) {
      visitor.visitListField("actors", "actors", actors, this);
      visitor.visitLongField("creation_time", "creationTime", creationTime, this);
      visitor.visitModelField("explicit_place", "explicitPlace", explicitPlace, this);
      visitor.visitModelField("feedback", "feedback", feedback, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("implicit_place", "implicitPlace", implicitPlace, this);
      visitor.visitModelField("message", "message", message, this);
      visitor.visitStringField("url", "urlString", urlString, this);

    }
    visitor.afterVisitModel(this);
  }


  
  @Override
  public @Nullable String getId() {
      return id;
  }

  public GeneratedGraphQLTravelSlide() {
    actors = ImmutableList.of();
    creationTime = 0L;
    explicitPlace = null;
    feedback = null;
    id = null;
    implicitPlace = null;
    message = null;
    urlString = null;

  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Reads list, long, parcelable, parcelable, string, parcelable, parcelable, string, matching
   * writeToParcel step for step. Moving one read without the matching write shifts every later
   * field.
   */
  protected GeneratedGraphQLTravelSlide(Parcel source) {
    actors = ImmutableListHelper.toImmutableList(source.readArrayList(GraphQLActor.class.getClassLoader()));
    creationTime = source.readLong();
    explicitPlace = (GraphQLPlace) source.readParcelable(GraphQLPlace.class.getClassLoader());
    feedback = (GraphQLFeedback) source.readParcelable(GraphQLFeedback.class.getClassLoader());
    id = source.readString();
    implicitPlace = (GraphQLPlace) source.readParcelable(GraphQLPlace.class.getClassLoader());
    message = (GraphQLTextWithEntities) source.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    urlString = source.readString();

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // This sequence is the wire format shared with the Parcel constructor, so a new field must go
    // in at the same position in both.
    dest.writeList(actors);
    dest.writeLong(creationTime);
    dest.writeParcelable(explicitPlace, flags);
    dest.writeParcelable(feedback, flags);
    dest.writeString(id);
    dest.writeParcelable(implicitPlace, flags);
    dest.writeParcelable(message, flags);
    dest.writeString(urlString);
  }

}
