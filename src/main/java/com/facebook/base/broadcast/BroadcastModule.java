/*
 * Binds the local and cross-process broadcast managers and the background broadcast handler. Each
 * goes through a provider that hands out an instance cached in static fields.
 */
package com.facebook.base.broadcast;

import android.os.Handler;

import com.facebook.inject.AbstractLibraryModule;

/**
 * The local and cross-process broadcast managers.
 */
public class BroadcastModule extends AbstractLibraryModule {

  @Override
  protected void configure() {
    // Both manager bindings share one type and differ only by their qualifier annotation.
    bind(FbBroadcastManager.class).annotatedWith(LocalBroadcast.class)
        .toProvider(new LocalFbBroadcastManagerAutoProvider());
    bind(FbBroadcastManager.class).annotatedWith(CrossFbProcessBroadcast.class)
        .toProvider(new CrossProcessFbBroadcastManagerAutoProvider());
    bind(Handler.class).annotatedWith(BackgroundBroadcastThread.class)
        .toProvider(new Handler_BackgroundBroadcastThreadMethodAutoProvider());
  }
}
