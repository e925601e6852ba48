package com.facebook.photos.albums.protocols;

/**
 * Values for a new MediaModel; the model copies each field as it stands.
 */
public final class AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$Builder {
  int count;
  com.google.common.collect.ImmutableList<AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel$MediaModel$EdgesModel> edges;
}
