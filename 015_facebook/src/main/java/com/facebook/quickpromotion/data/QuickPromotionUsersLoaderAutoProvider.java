package com.facebook.quickpromotion.data;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ForUiThread;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.inject.AbstractProvider;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Executor;

/**
 * Each get builds a new loader, and nothing is cached here.
 */
public final class QuickPromotionUsersLoaderAutoProvider extends AbstractProvider<QuickPromotionUsersLoader> {
  @Override
  public QuickPromotionUsersLoader get() {
    return createLoader();
  }

  public QuickPromotionUsersLoader createLoader() {
    // The qualifiers pick the executors: the default background service runs loads, and the
    // UI-thread executor delivers callbacks.
    return new QuickPromotionUsersLoader((UserIterators) getInstance(UserIterators.class), (ListeningExecutorService) getInstanceWithAnnotation(ListeningExecutorService.class, DefaultExecutorService.class), (Executor) getInstanceWithAnnotation(Executor.class, ForUiThread.class), (AndroidThreadUtil) getInstance(AndroidThreadUtil.class));
  }
}
