/*
 * Builds an injector from ImageModule and a signed-out module, plus app type and application
 * modules, before each test. One test checks that the TouchKeysInDiskBackgroundTask from
 * getInstance is the same object found in the injector's BackgroundTask set. The other checks
 * that, with no user bound, the task declines to run and gives -1 as its next run time. Its
 * execute() still completes with success within ten seconds.
 */
package com.facebook.ui.media.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.abtest.qe.QuickExperimentClientModule;
import com.facebook.auth.annotations.LoggedInUser;
import com.facebook.auth.component.AuthComponent;
import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.backgroundtasks.BackgroundTask;
import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.build.SignatureType;
import com.facebook.config.application.FbAppType;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.config.application.IntendedAudience;
import com.facebook.config.application.Product;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.ui.images.module.ImageModule;
import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The image cache's disk touch that ImageModule adds to the app's background tasks: one task for
 * the app, and with no signed-in viewer it neither wants to run nor asks for a next run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TouchKeysInDiskBackgroundTaskTest {
  /** What the app's sign-in and experiment modules bind: no user is signed in. */
  public static class SignedOutModule extends AbstractLibraryModule {
    @Override
    protected void configure() {
      // Installs the sign-in, experiment and service operation modules, then binds the user and
      // auth component below.
      installModule(LoggedInUserModule.class);
      installModule(QuickExperimentClientModule.class);
      installModule(BlueServiceOperationModule.class);
      // The provider returns null on each call, so anything injected with the @LoggedInUser User
      // gets null, which is how no signed-in user is modelled.
      bind(User.class).annotatedWith(LoggedInUser.class).toProvider(() -> null);
      bind(AuthComponent.class).toProvider(() -> null);
    }
  }

  /**
   * Rebuilt before each test, so no instance is carried from one test to the next.
   */
  private FbInjector injector;

  @Before
  public void setUp() {
    Application application = RuntimeEnvironment.getApplication();
    // The app type and application modules are passed as built instances, while ImageModule and
    // SignedOutModule are given by class.
    injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(ImageModule.class, SignedOutModule.class),
        new FbAppTypeModule(new FbAppType("app", "0", Product.FB4A,
            IntendedAudience.DEVELOPMENT, SignatureType.DEBUG, false)),
        new FbApplicationModule(application));
  }

  @Test
  public void imageModuleAddsOneTaskToTheBackgroundTasks() {
    TouchKeysInDiskBackgroundTask task = injector.getInstance(TouchKeysInDiskBackgroundTask.class);
    TouchKeysInDiskBackgroundTask inSet = null;
    // The whole set is scanned and the last matching task kept; if no task matches, inSet stays
    // null and the check below fails.
    for (BackgroundTask backgroundTask : injector.getSet(BackgroundTask.class)) {
      if (backgroundTask instanceof TouchKeysInDiskBackgroundTask) {
        inSet = (TouchKeysInDiskBackgroundTask) backgroundTask;
      }
    }
    // assertSame checks identity, so the set must hold the very instance that getInstance returns.
    assertSame(task, inSet);
  }

  @Test
  public void withoutASignedInViewerTheTaskNeitherRunsNorSchedules() throws Exception {
    TouchKeysInDiskBackgroundTask task = injector.getInstance(TouchKeysInDiskBackgroundTask.class);
    // With the user bound to null, the task declines to run.
    assertFalse(task.shouldRun());
    // -1 is what the task gives here as its next run time.
    assertEquals(-1L, task.getNextRunTime());
    // Run anyway, it touches the image cache's keys and reports success.
    assertTrue(task.execute().get(10, TimeUnit.SECONDS).isSuccess());
  }
}
