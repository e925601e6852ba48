package com.facebook.photos.upload.operation;

/**
 * The blue service operations of the upload queue: sending an upload's media, and publishing
 * the post that holds them once they are sent.
 */
public final class UploadOperationTypes {
  public static final String MEDIA_UPLOAD = "photo_upload_op";
  public static final String MEDIA_PUBLISH = "media_publish";

  /** The key of the UploadOperation in an operation's params. */
  public static final String PARAM_UPLOAD_OPERATION = "uploadOp";

  private UploadOperationTypes() {
  }
}
