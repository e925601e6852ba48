/*
 * Preloads contact lists by starting a friend-lists loader at most once every five minutes, and
 * only while Divebar is supported. The scheduler's shouldRun and getNextRunTime calls both compare
 * the clock against lastRunTimeMillis. execute stamps that time, starts the load, and returns a
 * future that ContactsPreloadBackgroundTask$1 completes when the load ends. The task also requires
 * a logged-in user who is in the app.
 */
package com.facebook.orca.contacts.data;

import android.text.format.DateUtils;

import com.facebook.backgroundtasks.AbstractBackgroundTask;
import com.facebook.backgroundtasks.BackgroundResult;
import com.facebook.backgroundtasks.BackgroundTask;
import com.facebook.backgroundtasks.SimpleBackgroundResultFutureCallback;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.app.Boolean_IsDivebarSupportedMethodAutoProvider;
import com.facebook.orca.background.MessagesLocalTaskTag;
import com.facebook.orca.contacts.annotations.IsDivebarSupported;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.annotation.Annotation;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * A background task that preloads the contact lists in the contacts loader.
 *
 * This task will only run if Divebar is supported.
 */
public class ContactsPreloadBackgroundTask extends AbstractBackgroundTask {
  private final ContactsLoaderFactory contactsLoaderFactory;
  private final Clock clock;
  private final Provider<Boolean> isDivebarSupportedProvider;

  /**
   * Zero until the first execute, so shouldRun is true from the first check onward once the
   * Divebar flag is on.
   */
  private long lastRunTimeMillis;

  /**
   * 5 × 60,000 = 300,000 ms.
   */
  private static final long TASK_INTERVAL = 5 * DateUtils.MINUTE_IN_MILLIS;
  private static final Class<?> taskClass
      = ContactsPreloadBackgroundTask.class;

  @Inject
  public ContactsPreloadBackgroundTask(
      ContactsLoaderFactory contactsLoaderFactory,
      Clock clock,
      @IsDivebarSupported Provider<Boolean> isDivebarSupportedProvider) {
    super("ContactsPreload");
    this.contactsLoaderFactory = contactsLoaderFactory;
    this.clock = clock;
    this.isDivebarSupportedProvider = isDivebarSupportedProvider;
  }

  @Override
  public Set<Class<? extends Annotation>> getTaskTags() {
    return ImmutableSet.of(MessagesLocalTaskTag.class);
  }

  @Override
  public boolean shouldRun() {
    if (isDivebarSupportedProvider.get()) {
      // Example: after a run at 1,000,000 ms, this stays false until now reaches 1,300,000 ms.
      return clock.now() >= lastRunTimeMillis + TASK_INTERVAL;
    }
    return false;
  }

  /**
   * Start the load.
   */
  @Override
  public ListenableFuture<BackgroundResult> execute() {
    // Stamped when the load starts, not when it finishes, so the interval counts from the start
    // and a failed load still waits the full five minutes.
    lastRunTimeMillis = clock.now();
    SimpleBackgroundResultFutureCallback callback =
        new SimpleBackgroundResultFutureCallback(taskClass);
    final ContactsLoader contacts = contactsLoaderFactory.getFriendListsLoader();
    // The callback is attached before startLoad so the adapter is in place when the load begins
    // reporting.
    contacts.setCallback(new ContactsPreloadBackgroundTask$1(this, callback));
    contacts.startLoad();
    // The callback object itself is the returned future; it completes through
    // ContactsPreloadBackgroundTask$1.
    return callback;
  }

  @Override
  public long getNextRunTime() {
    if (!isDivebarSupportedProvider.get()) {
      // -1 is returned whenever Divebar is unsupported, matching shouldRun returning false.
      return -1;
    }

    // Never returns a time in the past. With last = 1,000,000: now 1,100,000 gives 1,300,000, and
    // now 1,400,000 gives 1,400,000.
    return Math.max(clock.now(), lastRunTimeMillis + TASK_INTERVAL);
  }

  @Override
  public Set<BackgroundTask.Prerequisite> getPrerequisites() {
    return ImmutableSet.of(
        BackgroundTask.Prerequisite.USER_LOGGED_IN,
        BackgroundTask.Prerequisite.USER_IN_APP);
  }

  /**
   * Builds a new task on every call; only the ContactsLoaderFactory it receives is shared.
   */
  public static ContactsPreloadBackgroundTask getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  private static ContactsPreloadBackgroundTask createInstance(InjectorLike injector) {
    return new ContactsPreloadBackgroundTask(
        ContactsLoaderFactory.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector),
        Boolean_IsDivebarSupportedMethodAutoProvider.getDivebarSupportedProvider(injector));
  }
}
