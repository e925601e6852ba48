/*
 * Holds one edge of a media connection, which wraps a single nullable node, and carries it through
 * JSON, an Android Parcel, a flat buffer and a visitor walk. The parcel and the buffer both use a
 * one-field layout, so each write and its matching read must agree on order, slot index and node
 * class. The visitor walk enters the node only when visitModel agrees, and afterVisitModel ends
 * every visit.
 */
package com.facebook.photos.albums.protocols;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * One media edge of a member's tagged media set.
 */
@JsonDeserialize(using = AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModel_EdgesModel_NodeModel_TaggedMediasetModel_MediaModel_EdgesModelDeserializer.class)
public final class AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel implements Flattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android rebuilds parceled instances through this public static CREATOR; createFromParcel hands
   * the parcel to the private constructor, which reads back what writeToParcel wrote.
   */
  public static final Parcelable.Creator<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel> CREATOR = new Parcelable.Creator<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel>() {
    @Override
    public AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel createFromParcel(Parcel parcel) {
      return new AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel(parcel);
    }

    @Override
    public AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel[] newArray(int size) {
      // Returns an array of the requested size with every slot null, as the Parcelable.Creator
      // contract expects.
      return new AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel[size];
    }
  };

  /**
   * Package-private, and null until a JSON, parcel or buffer read assigns it.
   */
  @JsonProperty("node")
  @Nullable
  AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel$NodeModel node;

  public AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel() {
  }

  @Nullable
  public final AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel$NodeModel getNode() {
    return node;
  }

  @Override
  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    // Touching the deserializer's static map makes that class initialize first, so the map is
    // already built when it is returned.
    return AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModel_EdgesModel_NodeModel_TaggedMediasetModel_MediaModel_EdgesModelDeserializer.fieldNameToJsonFieldMap;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    // A null node is skipped, and afterVisitModel runs even when visitModel declines, so enter and
    // exit calls stay paired.
    if (visitor.visitModel(this)) {
      if (node != null) {
        node.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  private AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel(Parcel parcel) {
    // Mirrors writeToParcel with one parcelable read that uses the node class's loader; a node
    // written as null comes back as null.
    this.node = (AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel$NodeModel) parcel.readParcelable(AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel$NodeModel.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    // No file descriptors are written, so no content flags are set.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(node, flags);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone copies fields shallowly, so the copy shares this node; the class implements
    // Cloneable, so the declared exception is not thrown here.
    return super.clone();
  }

  public final int appendToBuffer(FlatBufferBuilder builder) {
    // The node is finished before startObject opens this table, because the table can only store
    // an offset to data already written.
    int nodeOffset = builder.createFlattenable(node);
    // One-slot table; slot 0 below must be the same slot that initFromBuffer reads.
    builder.startObject(1);
    builder.addReference(0, nodeOffset);
    return builder.endObject();
  }

  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    node = buffer.getFlattenable(position, 0, AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel$NodeModel.class);
  }
}
