/*
 * Top-level answer to the profile-picture collection query: an object type, an albums connection,
 * and two media sets, tagged and uploaded, each a MediaSetFieldsModel. Jackson fills it through
 * the generated deserializer. Parcel and GraphQLModelVisitor walk the same four fields in the same
 * order and recurse into the nested models. Because the two media sets share one type, only their
 * position or key tells them apart.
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

@JsonSerialize(using = ProfilePicCollectionQueryModels_ProfilePicCollectionQueryModelSerializer.class)
@JsonDeserialize(using = ProfilePicCollectionQueryModels_ProfilePicCollectionQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel> CREATOR = new Parcelable.Creator<ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel>() {
    @Override
    public ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel createFromParcel(Parcel parcel) {
      return new ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel(parcel);
    }

    @Override
    public ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel[] newArray(int size) {
      return new ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel[size];
    }
  };
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  @JsonProperty("albums")
  @Nullable
  ProfilePicCollectionQueryModels$AlbumListConnectionModel albums;
  /**
   * tagged_mediaset and uploaded_mediaset hold the same model type; JSON tells them apart by key
   * name and a parcel only by position.
   */
  @JsonProperty("tagged_mediaset")
  @Nullable
  ProfilePicCollectionQueryModels$MediaSetFieldsModel taggedMediaset;
  @JsonProperty("uploaded_mediaset")
  @Nullable
  ProfilePicCollectionQueryModels$MediaSetFieldsModel uploadedMediaset;

  public ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public ProfilePicCollectionQueryModels$AlbumListConnectionModel getAlbums() {
    return albums;
  }

  @Nullable
  public ProfilePicCollectionQueryModels$MediaSetFieldsModel getTaggedMediaset() {
    return taggedMediaset;
  }

  @Nullable
  public ProfilePicCollectionQueryModels$MediaSetFieldsModel getUploadedMediaset() {
    return uploadedMediaset;
  }

  /**
   * Reads type, albums, tagged, uploaded, the order writeToParcel writes. The last two reads use
   * the same class and loader, so swapping them would raise no error. It would silently put the
   * uploaded set in taggedMediaset and the tagged set in uploadedMediaset.
   */
  protected ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.albums = (ProfilePicCollectionQueryModels$AlbumListConnectionModel) parcel.readParcelable(ProfilePicCollectionQueryModels$AlbumListConnectionModel.class.getClassLoader());
    this.taggedMediaset = (ProfilePicCollectionQueryModels$MediaSetFieldsModel) parcel.readParcelable(ProfilePicCollectionQueryModels$MediaSetFieldsModel.class.getClassLoader());
    this.uploadedMediaset = (ProfilePicCollectionQueryModels$MediaSetFieldsModel) parcel.readParcelable(ProfilePicCollectionQueryModels$MediaSetFieldsModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    parcel.writeParcelable(albums, flags);
    parcel.writeParcelable(taggedMediaset, flags);
    // Any of the four may be null; writeParcelable records the null so the matching read returns
    // null.
    parcel.writeParcelable(uploadedMediaset, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares albums and both media sets with this model.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ProfilePicCollectionQueryModels_ProfilePicCollectionQueryModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Visits the fields only if visitModel agrees, then always calls afterVisitModel. The first
    // string matches the @JsonProperty key and the second the Java field name.
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitModelField("albums", "albums", albums, this);
      visitor.visitModelField("tagged_mediaset", "taggedMediaset", taggedMediaset, this);
      visitor.visitModelField("uploaded_mediaset", "uploadedMediaset", uploadedMediaset, this);
    }
    visitor.afterVisitModel(this);
  }
}
