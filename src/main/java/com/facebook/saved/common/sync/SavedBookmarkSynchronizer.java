package com.facebook.saved.common.sync;

import android.os.Bundle;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Brings the bookmarks up to date after the viewer changed what is saved, so that the saved
 * bookmark shows the new count: starts the bookmarks' sync with the server ("syncWithServer",
 * on the bookmark sync queue) without waiting for it.
 */
public class SavedBookmarkSynchronizer {
  private static final String SYNC_WITH_SERVER = "syncWithServer";

  private final BlueServiceOperationFactory operationFactory;

  @Inject
  public SavedBookmarkSynchronizer(BlueServiceOperationFactory operationFactory) {
    this.operationFactory = operationFactory;
  }

  public static SavedBookmarkSynchronizer getInstance(InjectorLike injector) {
    return new SavedBookmarkSynchronizer(DefaultBlueServiceOperationFactory.getInstance(injector));
  }

  public void sync() {
    operationFactory.newInstance(SYNC_WITH_SERVER, new Bundle()).setFireAndForget(true).start();
  }
}
