/*
 * Describes one media set: its GraphQL object type, an id, a title model and a media model holding
 * the photos. Jackson builds it through the generated deserializer. Parcel and the visitor walk
 * the four fields in the same order and recurse into title and media, which are models of their
 * own. Both type getters return the one graphqlObjectType field.
 */
package com.facebook.timeline.editprofilepic.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = ProfilePicCollectionQueryModels_MediaSetFieldsModelSerializer.class)
@JsonDeserialize(using = ProfilePicCollectionQueryModels_MediaSetFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfilePicCollectionQueryModels$MediaSetFieldsModel implements ProfilePicCollectionQueryInterfaces$MediaSetFields, Cloneable {
  public static final Parcelable.Creator<ProfilePicCollectionQueryModels$MediaSetFieldsModel> CREATOR = new Parcelable.Creator<ProfilePicCollectionQueryModels$MediaSetFieldsModel>() {
    @Override
    public ProfilePicCollectionQueryModels$MediaSetFieldsModel createFromParcel(Parcel parcel) {
      return new ProfilePicCollectionQueryModels$MediaSetFieldsModel(parcel);
    }

    @Override
    public ProfilePicCollectionQueryModels$MediaSetFieldsModel[] newArray(int size) {
      return new ProfilePicCollectionQueryModels$MediaSetFieldsModel[size];
    }
  };
  /**
   * Read from the JSON key "__type__" and parceled with writeParcelable, so a null value
   * round-trips as null.
   */
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("title")
  @Nullable
  ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel title;
  @JsonProperty("media")
  @Nullable
  ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel media;

  public ProfilePicCollectionQueryModels$MediaSetFieldsModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Override
  @Nullable
  public GraphQLObjectType getGraphQLObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel getTitle() {
    return title;
  }

  @Nullable
  public ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel getMedia() {
    return media;
  }

  /**
   * Reads type, id, title, media, the order writeToParcel writes. Each readParcelable builds the
   * class recorded in the parcel, so swapping the title and media reads would send a TitleModel
   * into the MediaModel cast and throw ClassCastException.
   */
  protected ProfilePicCollectionQueryModels$MediaSetFieldsModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.id = parcel.readString();
    this.title = (ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel) parcel.readParcelable(ProfilePicCollectionQueryModels$MediaSetFieldsModel$TitleModel.class.getClassLoader());
    this.media = (ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel) parcel.readParcelable(ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeString(id);
    parcel.writeParcelable(title, flags);
    parcel.writeParcelable(media, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares title, media and the type object with this model.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ProfilePicCollectionQueryModels_MediaSetFieldsModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The four fields are visited in declaration order only when visitModel agrees;
    // afterVisitModel is called in both cases.
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitStringField("id", "id", id, this);
      visitor.visitModelField("title", "title", title, this);
      visitor.visitModelField("media", "media", media, this);
    }
    visitor.afterVisitModel(this);
  }
}
