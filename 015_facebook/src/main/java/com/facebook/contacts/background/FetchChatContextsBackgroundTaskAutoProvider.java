/*
 * Builds a FetchChatContextsBackgroundTask from the injector. It passes providers for the
 * chat-context flag and the contact data cache, so the task reads both on each shouldRun, plus
 * single instances of the operation factory, app state manager, clock and interval controller.
 * Each get call creates a new task.
 */
package com.facebook.contacts.background;

import com.facebook.backgroundtasks.qe.BackgroundTaskIntervalQeController;
import com.facebook.common.appstate.AppStateManager;
import com.facebook.common.time.Clock;
import com.facebook.contacts.annotations.IsChatContextEnabled;
import com.facebook.contacts.cache.DynamicContactDataCache;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.inject.AbstractProvider;

/**
 * Provider for {@link FetchChatContextsBackgroundTask}.
 */
public final class FetchChatContextsBackgroundTaskAutoProvider extends AbstractProvider<FetchChatContextsBackgroundTask> {
  @Override
  public FetchChatContextsBackgroundTask get() {
    return createInstance();
  }

  public FetchChatContextsBackgroundTask createInstance() {
    return new FetchChatContextsBackgroundTask(getProviderWithAnnotation(Boolean.class, IsChatContextEnabled.class), getProvider(DynamicContactDataCache.class), (getInstance(BlueServiceOperationFactory.class)), (getInstance(AppStateManager.class)), (getInstance(Clock.class)), (getInstance(BackgroundTaskIntervalQeController.class)));
  }
}
