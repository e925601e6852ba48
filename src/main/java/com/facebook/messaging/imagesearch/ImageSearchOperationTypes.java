package com.facebook.messaging.imagesearch;

import com.facebook.fbservice.service.OperationType;

/**
 * The operations of the image search queue.
 */
public class ImageSearchOperationTypes {
  public static final OperationType IMAGE_SEARCH = new OperationType("image_search");

  private ImageSearchOperationTypes() {
  }
}
