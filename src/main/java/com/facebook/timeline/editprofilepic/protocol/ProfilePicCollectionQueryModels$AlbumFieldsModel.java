/*
 * Holds one album's object type, album type, title, media and id, filled from JSON through the
 * annotated serializer and deserializer. The same fields travel between Android components as a
 * Parcel, so writeToParcel and the parcel constructor must handle them in one order. GraphQL
 * visitors walk the fields through accept, and the JSON field map is taken from the deserializer.
 */
package com.facebook.timeline.editprofilepic.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPhotosAlbumAPIType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = ProfilePicCollectionQueryModels_AlbumFieldsModelSerializer.class)
@JsonDeserialize(using = ProfilePicCollectionQueryModels_AlbumFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfilePicCollectionQueryModels$AlbumFieldsModel implements ProfilePicCollectionQueryInterfaces$AlbumFields, Cloneable {
  /**
   * Android rebuilds the model from a parcel through this creator, which hands the parcel to the
   * protected constructor.
   */
  public static final Parcelable.Creator<ProfilePicCollectionQueryModels$AlbumFieldsModel> CREATOR = new Parcelable.Creator<ProfilePicCollectionQueryModels$AlbumFieldsModel>() {
    @Override
    public ProfilePicCollectionQueryModels$AlbumFieldsModel createFromParcel(Parcel parcel) {
      return new ProfilePicCollectionQueryModels$AlbumFieldsModel(parcel);
    }

    @Override
    public ProfilePicCollectionQueryModels$AlbumFieldsModel[] newArray(int size) {
      return new ProfilePicCollectionQueryModels$AlbumFieldsModel[size];
    }
  };
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("album_type")
  @Nullable
  GraphQLPhotosAlbumAPIType albumType;
  @JsonProperty("title")
  @Nullable
  ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel title;
  @JsonProperty("media")
  @Nullable
  ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel media;
  @JsonProperty("id")
  @Nullable
  String id;

  /**
   * Leaves every field null; the JSON annotations on the fields name the keys they are filled
   * from.
   */
  public ProfilePicCollectionQueryModels$AlbumFieldsModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  /**
   * Returns the same field as getGraphqlObjectType; this spelling is the one that overrides a
   * declared method.
   */
  @Override
  @Nullable
  public GraphQLObjectType getGraphQLObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public GraphQLPhotosAlbumAPIType getAlbumType() {
    return albumType;
  }

  @Nullable
  public ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel getTitle() {
    return title;
  }

  @Nullable
  public ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel getMedia() {
    return media;
  }

  @Nullable
  public String getId() {
    return id;
  }

  /**
   * Reads object type, album type, title, media and id in the order writeToParcel writes them;
   * changing either side alone makes the later fields read the wrong data.
   */
  protected ProfilePicCollectionQueryModels$AlbumFieldsModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    // The album type is written with writeSerializable, so it must be read back with
    // readSerializable rather than as a Parcelable.
    this.albumType = (GraphQLPhotosAlbumAPIType) parcel.readSerializable();
    this.title = (ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel) parcel.readParcelable(ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel.class.getClassLoader());
    this.media = (ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel) parcel.readParcelable(ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel.class.getClassLoader());
    this.id = parcel.readString();
  }

  @Override
  public int describeContents() {
    // Zero: the parcel carries no special objects such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeSerializable(albumType);
    parcel.writeParcelable(title, flags);
    parcel.writeParcelable(media, flags);
    parcel.writeString(id);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone copies field references only, so the clone shares its title and media models
    // with this one.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ProfilePicCollectionQueryModels_AlbumFieldsModelDeserializer.getJsonFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // visitModel decides whether the fields are visited at all; afterVisitModel runs either way.
    // Each field is passed with its JSON name first, then its Java field name.
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitEnumField("album_type", "albumType", albumType, this);
      visitor.visitModelField("title", "title", title, this);
      visitor.visitModelField("media", "media", media, this);
      visitor.visitStringField("id", "id", id, this);
    }
    visitor.afterVisitModel(this);
  }
}
