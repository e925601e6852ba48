/*
 * A photo node of a tagged media set, holding an id and an optional image. It can be filled from
 * JSON, a parcel or a flat buffer, and written back to the last two. Parcel and flat buffer reads
 * must mirror their writes field for field, id first and then image.
 */
package com.facebook.photos.albums.protocols;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A photo of a member's tagged media set: its id and its image at the requested size.
 */
@JsonDeserialize(using = AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModel_EdgesModel_NodeModel_TaggedMediasetModel_MediaModel_EdgesModel_NodeModelDeserializer.class)
public final class AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel$NodeModel implements Flattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * The creator the platform uses to rebuild this model from a parcel, through the private Parcel
   * constructor.
   */
  public static final Parcelable.Creator<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel$NodeModel> CREATOR = new Parcelable.Creator<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel$NodeModel>() {
    @Override
    public AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel$NodeModel createFromParcel(Parcel parcel) {
      return new AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel$NodeModel(parcel);
    }

    @Override
    public AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel$NodeModel[] newArray(int size) {
      return new AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel$NodeModel[size];
    }
  };

  /**
   * This stays null until JSON, a parcel or a flat buffer fills it.
   */
  @JsonProperty("id")
  @Nullable
  String id;

  @JsonProperty("image")
  @Nullable
  CommonGraphQLModels$DefaultImageFieldsModel image;

  public AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel$NodeModel() {
  }

  @Nullable
  public final String getId() {
    return id;
  }

  @Nullable
  public final CommonGraphQLModels$DefaultImageFieldsModel getImage() {
    return image;
  }

  /**
   * The id doubles as the key, so a model without an id has a null key.
   */
  @Nullable
  public final String getPrimaryKey() {
    return id;
  }

  @Override
  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModel_EdgesModel_NodeModel_TaggedMediasetModel_MediaModel_EdgesModel_NodeModelDeserializer.fieldNameToJsonFieldMap;
  }

  /**
   * visitModel decides whether the image is visited too, and afterVisitModel runs either way, so
   * each visitModel call here is matched by one afterVisitModel call. The id is never visited.
   */
  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (image != null) {
        image.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  private AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel$NodeModel(Parcel parcel) {
    this.id = parcel.readString();
    // Reads in the order writeToParcel writes, id then image. Reordering only one side would make
    // each field read the other's data. The image class's loader is passed so that the image model
    // class can be found.
    this.image = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    // Zero means the parcel carries no special objects such as file descriptors.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeParcelable(image, flags);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares the same image object.
    return super.clone();
  }

  public final int appendToBuffer(FlatBufferBuilder builder) {
    // The string and the image are written before startObject, because their offsets must exist
    // before the object can refer to them.
    int idOffset = builder.createString(id);
    int imageOffset = builder.createFlattenable(image);
    // There are two slots, 0 for id and 1 for image, and initFromBuffer reads the same numbers.
    builder.startObject(2);
    builder.addReference(0, idOffset);
    builder.addReference(1, imageOffset);
    return builder.endObject();
  }

  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    // These slot numbers must match appendToBuffer, and position is where this object sits in the
    // buffer.
    id = buffer.getString(position, 0);
    image = buffer.getFlattenable(position, 1, CommonGraphQLModels$DefaultImageFieldsModel.class);
  }
}
