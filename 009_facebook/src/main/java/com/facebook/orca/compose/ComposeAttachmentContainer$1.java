/*
 * Callable that decodes a thumbnail for a video attachment on whatever executor it is submitted
 * to.
 */
package com.facebook.orca.compose;

import android.graphics.Bitmap;

import com.facebook.ui.media.attachments.MediaResource;

import java.util.concurrent.Callable;

class ComposeAttachmentContainer$1 implements Callable {

  @Override
  public Object call() {
    return decodeThumbnail();
  } 

  private Bitmap decodeThumbnail() {
    // Uses the container's injected extractor on the resource's uri; the result goes back as the
    // Callable's value.
    return container.videoThumbnailExtractor.extractThumbnail(resource.uri, 3);
  }

  final ComposeAttachmentContainer container;
  final MediaResource resource;
  ComposeAttachmentContainer$1(ComposeAttachmentContainer container, MediaResource pResource) {

  	this.container = container;
  	this.resource = pResource;
  }
}
