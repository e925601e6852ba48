package com.facebook.photos.albums;

/**
 * Keys of the tasks ProfilePicCoverPhotoEditHelper runs through its TasksManager; a new fetch
 * replaces the one running under the same key.
 */
enum ProfilePicCoverPhotoEditHelper$TaskId {
  FETCH_FACEBOOK_PHOTO
}
