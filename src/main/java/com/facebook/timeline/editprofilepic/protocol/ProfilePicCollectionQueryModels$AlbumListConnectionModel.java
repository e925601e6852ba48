/*
 * Holds one page of albums, the nodes list with its page info, read from JSON through the
 * annotated serializer and deserializer. It crosses Android components as a Parcel, page info
 * first and the list second, and reports both fields to GraphQL visitors in accept. Each node is
 * an AlbumFieldsModel, which parcels itself.
 */
package com.facebook.timeline.editprofilepic.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = ProfilePicCollectionQueryModels_AlbumListConnectionModelSerializer.class)
@JsonDeserialize(using = ProfilePicCollectionQueryModels_AlbumListConnectionModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfilePicCollectionQueryModels$AlbumListConnectionModel implements ProfilePicCollectionQueryInterfaces$AlbumListConnection, Cloneable {
  /**
   * Android rebuilds the connection through this creator, which hands the parcel to the protected
   * constructor.
   */
  public static final Parcelable.Creator<ProfilePicCollectionQueryModels$AlbumListConnectionModel> CREATOR = new Parcelable.Creator<ProfilePicCollectionQueryModels$AlbumListConnectionModel>() {
    @Override
    public ProfilePicCollectionQueryModels$AlbumListConnectionModel createFromParcel(Parcel parcel) {
      return new ProfilePicCollectionQueryModels$AlbumListConnectionModel(parcel);
    }

    @Override
    public ProfilePicCollectionQueryModels$AlbumListConnectionModel[] newArray(int size) {
      return new ProfilePicCollectionQueryModels$AlbumListConnectionModel[size];
    }
  };
  @JsonProperty("page_info")
  @Nullable
  CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<ProfilePicCollectionQueryModels$AlbumFieldsModel> nodes;

  public ProfilePicCollectionQueryModels$AlbumListConnectionModel() {
  }

  @Override
  @Nullable
  public CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo() {
    return pageInfo;
  }

  @Override
  @Nullable
  public ImmutableList<ProfilePicCollectionQueryModels$AlbumFieldsModel> getNodes() {
    return nodes;
  }

  /**
   * Reads page info, then the list, matching the order in writeToParcel; the list comes back as a
   * plain ArrayList loaded with the node class's loader and is turned into an ImmutableList.
   */
  protected ProfilePicCollectionQueryModels$AlbumListConnectionModel(Parcel parcel) {
    this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ProfilePicCollectionQueryModels$AlbumFieldsModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(pageInfo, flags);
    // writeList writes each node with writeValue, which parcels an AlbumFieldsModel through its
    // own writeToParcel.
    parcel.writeList(nodes);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow copy: the clone shares the page info model and the nodes list with this one.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ProfilePicCollectionQueryModels_AlbumListConnectionModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Page info is visited as a model and nodes as a list, and only when visitModel agrees;
      // afterVisitModel runs either way.
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }
}
