/*
 * Models a travel slideshow with an id, an owner, a trip cover photo, a trip title and a URL.
 * Jackson fills the fields by JSON key, and the Parcel constructor and writeToParcel move them in
 * the same order. accept passes them to a visitor, and getId exposes the id as a persistable node.
 * A default-constructed slideshow has every field null.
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

public abstract class GeneratedGraphQLTravelSlideshow implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

  /**
   * Parcel locates this public static field when it unparcels instances.
   */
  public static final Parcelable.Creator<GraphQLTravelSlideshow>
      CREATOR = new GeneratedGraphQLTravelSlideshow$1();

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTravelSlideshowDeserializer.jsonFieldMap;
  }

  /**
   * This field is neither written to the Parcel nor visited, so a slideshow rebuilt from a Parcel
   * starts with null here.
   */
  @Nullable
  private GraphQLNode node = null;

  @Nullable
  private GraphQLEntity entity = null;

  @JsonProperty("id")
  @Nullable
  public final String id;

  @JsonProperty("owner")
  @Nullable
  public final GraphQLActor owner;

  @JsonProperty("trip_cover_photo")
  @Nullable
  public final GraphQLPhoto tripCoverPhoto;

  @JsonProperty("trip_title")
  @Nullable
  public final String tripTitle;

  @JsonProperty("url")
  @Nullable
  public final String urlString;

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TravelSlideshow;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Field visits are skipped when visitModel returns false, yet afterVisitModel still runs.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("owner", "owner", owner, this);
      visitor.visitModelField("trip_cover_photo", "tripCoverPhoto", tripCoverPhoto, this);
      visitor.visitStringField("trip_title", "tripTitle", tripTitle, this);
      visitor.visitStringField("url", "urlString", urlString, this);

    }
    visitor.afterVisitModel(this);
  }


  
  @Override
  public @Nullable String getId() {
      return id;
  }

  public GeneratedGraphQLTravelSlideshow() {
    id = null;
    owner = null;
    tripCoverPhoto = null;
    tripTitle = null;
    urlString = null;

  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /**
   * Reads string, parcelable, parcelable, string, string, the same order writeToParcel uses. Null
   * strings and null parcelables written there read back as null.
   */
  protected GeneratedGraphQLTravelSlideshow(Parcel source) {
    id = source.readString();
    owner = (GraphQLActor) source.readParcelable(GraphQLActor.class.getClassLoader());
    tripCoverPhoto = (GraphQLPhoto) source.readParcelable(GraphQLPhoto.class.getClassLoader());
    tripTitle = source.readString();
    urlString = source.readString();

  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeParcelable(owner, flags);
    dest.writeParcelable(tripCoverPhoto, flags);
    dest.writeString(tripTitle);
    dest.writeString(urlString);
  }

}
