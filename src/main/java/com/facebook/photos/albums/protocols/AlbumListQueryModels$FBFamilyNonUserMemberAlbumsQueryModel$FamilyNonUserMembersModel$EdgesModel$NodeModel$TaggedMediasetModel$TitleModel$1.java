/*
 * Implements Android's Parcelable.Creator contract for the title model.
 */
package com.facebook.photos.albums.protocols;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parcel creator of the model: reads it back through its package-private Parcel constructor.
 */
final class AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel$1 implements Parcelable.Creator<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel> {
  @Override
  public AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel createFromParcel(Parcel parcel) {
    // The byte constant selects the model's two-argument constructor, which must read the fields
    // in the order the model wrote them to the parcel.
    return new AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel(parcel, (byte) 0);
  }

  @Override
  public AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel[] newArray(int size) {
    // Every slot starts null; the framework fills the array when it reads typed arrays.
    return new AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$TitleModel[size];
  }
}
