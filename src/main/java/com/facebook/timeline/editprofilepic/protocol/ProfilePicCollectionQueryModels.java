/*
 * Each of the two static methods returns the Class object of one top-level query model and does
 * nothing else.
 */
package com.facebook.timeline.editprofilepic.protocol;

/**
 * The model classes that these queries' answers are read into.
 */
public class ProfilePicCollectionQueryModels {
  /**
   * Returns the type for the full collection query: albums plus tagged and uploaded media sets.
   */
  public static Class<ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel> getProfilePicCollectionQueryModelType() {
    return ProfilePicCollectionQueryModels$ProfilePicCollectionQueryModel.class;
  }

  /**
   * Returns the type for the follow-up query, which carries albums only.
   */
  public static Class<ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel> getProfilePicMoreAlbumQueryModelType() {
    return ProfilePicCollectionQueryModels$ProfilePicMoreAlbumQueryModel.class;
  }
}
