/*
 * Top-level result model: holds the family_non_user_members connection and carries it through
 * JSON, an Android Parcel, a flat buffer and a visitor walk. A visit that starts here goes into
 * the connection, which hands its edge list on to the visitor.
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
 * Result of the family non-user-member albums query: the family members of the target who have no account.
 */
@JsonDeserialize(using = AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModelDeserializer.class)
public final class AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel implements Flattenable, Parcelable, GraphQLVisitableModel, Cloneable {
  /**
   * Lets Android rebuild the result from a Parcel through the private constructor, and create
   * all-null typed arrays.
   */
  public static final Parcelable.Creator<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel> CREATOR = new Parcelable.Creator<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel>() {
    @Override
    public AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel createFromParcel(Parcel parcel) {
      return new AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel(parcel);
    }

    @Override
    public AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel[] newArray(int size) {
      return new AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel[size];
    }
  };

  /**
   * Bound to the JSON key family_non_user_members through the deserializer's field map; null until
   * a read assigns it.
   */
  @JsonProperty("family_non_user_members")
  @Nullable
  AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel familyNonUserMembers;

  public AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel() {
  }

  @Nullable
  public final AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel getFamilyNonUserMembers() {
    return familyNonUserMembers;
  }

  @Override
  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, whose one entry links family_non_user_members to the
    // familyNonUserMembers field; touching the map initializes that deserializer first.
    return AlbumListQueryModels_FBFamilyNonUserMemberAlbumsQueryModelDeserializer.fieldNameToJsonFieldMap;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // A null connection is simply not visited; afterVisitModel still closes the visit.
      if (familyNonUserMembers != null) {
        familyNonUserMembers.accept(visitor);
      }
    }
    visitor.afterVisitModel(this);
  }

  private AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel(Parcel parcel) {
    // Restores the connection with its own class's loader, matching the single writeParcelable in
    // writeToParcel.
    this.familyNonUserMembers = (AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel) parcel.readParcelable(AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel.class.getClassLoader());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(familyNonUserMembers, flags);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Shallow: the copy points at the same connection object.
    return super.clone();
  }

  public final int appendToBuffer(FlatBufferBuilder builder) {
    // The connection is written before this table opens, since the table can only reference
    // finished data.
    int familyNonUserMembersOffset = builder.createFlattenable(familyNonUserMembers);
    builder.startObject(1);
    builder.addReference(0, familyNonUserMembersOffset);
    return builder.endObject();
  }

  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    // Slot 0 matches appendToBuffer; getFlattenable rebuilds the connection as the named class.
    familyNonUserMembers = buffer.getFlattenable(position, 0, AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel.class);
  }
}
