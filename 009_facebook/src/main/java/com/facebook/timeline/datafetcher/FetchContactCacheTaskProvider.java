/*
 * Builds FetchContactCacheTask instances from the contact serialization, contact cursors and a
 * lazy image pipeline resolved through this injector, plus the caller's id and resolution flag.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.contacts.data.ContactSerialization;
import com.facebook.contacts.iterator.ContactCursors;
import com.facebook.imagepipeline.module.ImagePipelineMethodAutoProvider;
import com.facebook.inject.AbstractAssistedProvider;

public class FetchContactCacheTaskProvider extends AbstractAssistedProvider<FetchContactCacheTask> {
  /**
   * A null contactId or useHighRes throws NullPointerException when the task constructor unboxes
   * it.
   */
  public final FetchContactCacheTask createTask(
      Long contactId,
      Boolean useHighRes) {
    return new FetchContactCacheTask(
        ContactSerialization.getInstance(this),
        ContactCursors.getInstance(this),
        ImagePipelineMethodAutoProvider.getLazy(this),
        contactId,
        useHighRes);
  }
}
