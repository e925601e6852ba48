package com.facebook.photos.upload.manager;

/**
 * Who started an upload attempt: the user, or the retry policy after a failure.
 */
public enum UploadManager$RequestType {
  UserRequest,
  AutoRetry
}
