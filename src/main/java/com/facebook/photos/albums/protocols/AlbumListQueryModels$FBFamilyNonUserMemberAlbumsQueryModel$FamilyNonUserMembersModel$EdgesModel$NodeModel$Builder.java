package com.facebook.photos.albums.protocols;

/**
 * Values for a new NodeModel; the model copies each field as it stands.
 */
public final class AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$Builder {
  String id;
  String name;
  AlbumListQueryModels$FBFamilyNonUserMemberAlbumsQueryModel$FamilyNonUserMembersModel$EdgesModel$NodeModel$TaggedMediasetModel taggedMediaset;
}
