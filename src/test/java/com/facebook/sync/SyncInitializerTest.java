/*
 * Builds a sync initializer over two counting queue handlers, one enabled and one not, and an auth
 * store whose logged-in flag the tests set. Each test counts the startSync calls after init and
 * after onLogin. Both handlers report the same messages queue type, no pref keys and a null action
 * name, so only the enabled flag tells them apart.
 */
package com.facebook.sync;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.facebook.auth.datastore.LoggedInUserAuthDataStore;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.inject.Lazy;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.sync.model.IrisQueueTypes;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The sync queues are started once the app is up and on login, each only while a user is logged
 * in and the queue is on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncInitializerTest {

  /**
   * Its enabled flag is fixed at construction, and starts counts every startSync call.
   */
  private static class CountingHandler implements SyncInitializationHandler {
    private final boolean enabled;
    /**
     * Package-visible so the tests read the count directly.
     */
    int starts;

    CountingHandler(boolean enabled) {
      this.enabled = enabled;
    }

    @Override
    public boolean isSyncEnabled() {
      return enabled;
    }

    @Override
    public IrisQueueTypes getQueueType() {
      return IrisQueueTypes.MESSAGES_QUEUE_TYPE;
    }

    @Override
    public ImmutableList<PrefKey> getPrefKeys() {
      return ImmutableList.of();
    }

    @Override
    public String getActionName() {
      return null;
    }

    @Override
    public void startSync() {
      starts++;
    }

    @Override
    public void requestConnectionRefresh() {
    }
  }

  private static class FakeAuthDataStore implements LoggedInUserAuthDataStore {
    /**
     * False by default, so a new store looks logged out until a test sets it; the other methods
     * give null or false.
     */
    boolean loggedIn;

    @Override
    public boolean isLoggedIn() {
      return loggedIn;
    }

    @Override
    public User getLoggedInUser() {
      return null;
    }

    @Override
    public boolean isLoggingOut() {
      return false;
    }

    @Override
    public ViewerContext getViewerContext() {
      return null;
    }
  }

  private final CountingHandler enabledQueue = new CountingHandler(true);
  private final CountingHandler disabledQueue = new CountingHandler(false);
  private final FakeAuthDataStore authDataStore = new FakeAuthDataStore();

  private SyncInitializer createInitializer() {
    // Each get returns a new immutable set of the same two handlers.
    Lazy<Set<SyncInitializationHandler>> handlers = new Lazy<Set<SyncInitializationHandler>>() {
      @Override
      public Set<SyncInitializationHandler> get() {
        return ImmutableSet.<SyncInitializationHandler>of(enabledQueue, disabledQueue);
      }
    };
    // The broadcast manager is a real local one over the Robolectric application.
    return new SyncInitializer(
        handlers,
        null,
        new LocalFbBroadcastManager(RuntimeEnvironment.getApplication()),
        authDataStore);
  }

  @Test
  public void theEnabledQueuesStartWhenTheAppIsUp() {
    // Set before init, so init itself finds a logged-in user and starts the enabled queue.
    authDataStore.loggedIn = true;

    createInitializer().init();

    assertEquals(1, enabledQueue.starts);
    assertEquals(0, disabledQueue.starts);
  }

  @Test
  public void nothingStartsBeforeLoginAndTheQueuesStartOnLogin() {
    SyncInitializer initializer = createInitializer();
    // init while logged out starts no queue.
    initializer.init();
    assertEquals(0, enabledQueue.starts);

    authDataStore.loggedIn = true;
    // onLogin is given null; with the flag now true it starts the enabled queue once and leaves
    // the disabled one alone.
    initializer.onLogin(null);

    assertEquals(1, enabledQueue.starts);
    assertEquals(0, disabledQueue.starts);
  }
}
