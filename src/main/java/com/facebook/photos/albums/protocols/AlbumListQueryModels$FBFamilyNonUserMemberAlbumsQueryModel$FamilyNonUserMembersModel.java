/*
 * Holds a connection's list of family-member edges and carries it through JSON, an Android Parcel,
 * a flat buffer and a visitor walk. The list is the only field, so the parcel and buffer layouts
 * each hold just that one value, and both read it back with the edge class so that each element is
 * rebuilt as an edge model.
 */
package com.facebook.photos.albums.protocols;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The connection of family members without an account.
 */
@JsonDeserialize(using = AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModelDeserializer.class)
public final class AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel implements Flattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Android calls createFromParcel to rebuild the model through the private Parcel constructor,
   * and calls newArray for typed arrays, which start all-null.
   */
  public static final Parcelable.Creator<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel> CREATOR = new Parcelable.Creator<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel>() {
    @Override
    public AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel createFromParcel(Parcel parcel) {
      return new AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel(parcel);
    }

    @Override
    public AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel[] newArray(int size) {
      return new AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel[size];
    }
  };

  /**
   * Once assigned this is an immutable list, so callers of getEdges cannot change the model's
   * edges; it is null until a read assigns it.
   */
  @JsonProperty("edges")
  @Nullable
  ImmutableList<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel> edges;

  public AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel() {
  }

  @Nullable
  public final ImmutableList<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel> getEdges() {
    return edges;
  }

  @Override
  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    // Accessing the deserializer's static map triggers its static block, which registers the
    // deserializer and maps the "edges" key to this class's edges field.
    return AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModel_FamilyNonUserMembersModelDeserializer.fieldNameToJsonFieldMap;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // The whole list goes to visitListField with its JSON name, its Java name and this parent;
      // it is skipped only when visitModel returns false.
      visitor.visitListField("edges", "edges", edges, this);
    }
    visitor.afterVisitModel(this);
  }

  private AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel(Parcel parcel) {
    // Reads the list written by writeList, using the edge class's loader so that each element is
    // restored as an edge model, then wraps it as an immutable list.
    this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel.class.getClassLoader()));
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeList(edges);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Shallow: the clone and the original share one immutable edge list.
    return super.clone();
  }

  public final int appendToBuffer(FlatBufferBuilder builder) {
    // Every edge is written before startObject, since the table may only point to finished data;
    // slot 0 then stores the list's offset.
    int edgesOffset = builder.createFlattenableList(edges);
    builder.startObject(1);
    builder.addReference(0, edgesOffset);
    return builder.endObject();
  }

  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    // Reads slot 0, the slot appendToBuffer wrote, as a list of edge models.
    edges = ImmutableListHelper.toImmutableList(buffer.getFlattenableList(position, 0, AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel.class));
  }
}
