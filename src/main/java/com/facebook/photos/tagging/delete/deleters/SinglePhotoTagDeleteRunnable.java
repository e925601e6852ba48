/*
 * Makes one blocking tag-delete call on whatever thread runs it and reports through the
 * SettableFuture, so callers wait on the future rather than on the thread.
 */
package com.facebook.photos.tagging.delete.deleters;

import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.tagging.delete.protocol.TagDeleteMethod;
import com.facebook.photos.tagging.delete.protocol.TagDeleteParams$Builder;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

/**
 * Removes the tags of one photo on the server, and sets the future to the server's answer (or to
 * the failure).
 */
class SinglePhotoTagDeleteRunnable implements Runnable {
  private final ApiMethodRunner apiMethodRunner;
  private final SettableFuture<Boolean> future;
  private final String fbid;
  private final List<Tag> tags;

  SinglePhotoTagDeleteRunnable(
      ApiMethodRunner apiMethodRunner,
      SettableFuture<Boolean> future,
      String fbid,
      List<Tag> tags) {
    this.apiMethodRunner = apiMethodRunner;
    this.future = future;
    this.fbid = fbid;
    this.tags = tags;
  }

  @Override
  public void run() {
    try {
      // The parameters are built inside the try, so a failure while building them also reaches the
      // future.
      future.set(apiMethodRunner.run(
          new TagDeleteMethod(), new TagDeleteParams$Builder().setFbid(fbid).setTags(tags).build()));
    } catch (Exception e) {
      // Any Exception completes the future, so waiters are never left hanging by one; an Error is
      // not caught and leaves the future unset.
      future.setException(e);
    }
  }
}
