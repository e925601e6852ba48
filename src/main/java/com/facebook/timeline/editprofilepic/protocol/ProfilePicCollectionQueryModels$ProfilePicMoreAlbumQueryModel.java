/*
 * Top-level answer to the follow-up album query, holding only an object type and an albums
 * connection. Jackson fills both fields through the generated deserializer. A Parcel stores the
 * type first and albums second, and accept reports them to a GraphQLModelVisitor in that same
 * order.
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

@JsonSerialize(using = ProfilePicCollectionQueryModels_ProfilePicMoreAlbumQueryModelSerializer.class)
@JsonDeserialize(using = ProfilePicCollectionQueryModels_ProfilePicMoreAlbumQueryModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel> CREATOR = new Parcelable.Creator<ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel>() {
    @Override
    public ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel createFromParcel(Parcel parcel) {
      return new ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel(parcel);
    }

    @Override
    public ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel[] newArray(int size) {
      return new ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel[size];
    }
  };
  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;
  /**
   * Same type as the albums field of ProfilePicCollectionQueryModel, so an answer to either query
   * yields an AlbumListConnectionModel.
   */
  @JsonProperty("albums")
  @Nullable
  ProfilePicCollectionQueryModels$AlbumListConnectionModel albums;

  public ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel() {
  }

  @Nullable
  public GraphQLObjectType getGraphqlObjectType() {
    return graphqlObjectType;
  }

  @Nullable
  public ProfilePicCollectionQueryModels$AlbumListConnectionModel getAlbums() {
    return albums;
  }

  /**
   * Reads type then albums, matching writeToParcel. The two reads cast to different classes, so
   * reversing them would throw ClassCastException whenever the value read is non-null.
   */
  protected ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel(Parcel parcel) {
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.albums = (ProfilePicCollectionQueryModels$AlbumListConnectionModel) parcel.readParcelable(ProfilePicCollectionQueryModels$AlbumListConnectionModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(graphqlObjectType, flags);
    // A null type or albums is written as a null marker and read back as null.
    parcel.writeParcelable(albums, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the albums connection object is shared with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the generated deserializer's static field map; the map itself is built there.
    return ProfilePicCollectionQueryModels_ProfilePicMoreAlbumQueryModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // afterVisitModel runs whether or not visitModel let the two fields be visited.
    if (visitor.visitModel(this)) {
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
      visitor.visitModelField("albums", "albums", albums, this);
    }
    visitor.afterVisitModel(this);
  }
}
