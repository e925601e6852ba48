/*
 * Supplies QuickPromotionUsersLoader instances, building each one from injected dependencies: the
 * user iterator factory, the default background executor, the UI-thread executor and the thread
 * utility.
 */
package com.facebook.quickpromotion.data;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ForUiThread;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.inject.AbstractProvider;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Executor;

public final class QuickPromotionUsersLoaderAutoProvider extends AbstractProvider<QuickPromotionUsersLoader> {
  @Override
  public QuickPromotionUsersLoader get() {
    // Every get() builds a new loader through createLoader, so two callers never share one
    // loader's callback or pending load.
    return createLoader();
  }

  public QuickPromotionUsersLoader createLoader() {
    return new QuickPromotionUsersLoader(getInstance(UserIterators.class), getInstanceWithAnnotation(ListeningExecutorService.class, DefaultExecutorService.class), getInstanceWithAnnotation(Executor.class, ForUiThread.class), getInstance(AndroidThreadUtil.class));
  }
}
