package com.facebook.photos.albums.protocols;

/**
 * The album list queries.
 */
public final class AlbumListQuery {
  private AlbumListQuery() {
  }

  /**
   * A new query each call for the family members of a person who have no account, with the media
   * they are tagged in. Set the target id and the image size before running it.
   */
  public static final AlbumListQuery$FBFamilyNonUserMemberAlbumsQueryString createFamilyNonUserMemberAlbumsQuery() {
    return new AlbumListQuery$FBFamilyNonUserMemberAlbumsQueryString();
  }
}
