package com.facebook.sync;

import com.facebook.auth.component.AuthComponent;
import com.facebook.common.init.INeedInit;
import com.facebook.common.init.NeedsLowPriorityInitOnBackgroundThread;
import com.facebook.inject.AbstractLibraryModule;

/**
 * The sync queues' common part: the set of their initialization handlers (the messages and
 * payments sync modules add theirs), started by the SyncInitializer once the app is up and on
 * login.
 */
public class SyncModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(SyncInitializationHandler.class);
    bindMultiWithAnnotation(INeedInit.class, NeedsLowPriorityInitOnBackgroundThread.class)
        .add(SyncInitializer.class);
    bindMulti(AuthComponent.class).add(SyncInitializer.class);
  }
}
