package com.facebook.composer.audienceeducator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.facebook.R;
import com.facebook.composer.activity.ComposerActivity;
import com.facebook.composer.activity.ComposerLauncherImpl;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.composer.intent.ComposerConfigurationFactory;
import com.facebook.ipc.composer.model.ComposerSourceType;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The composer asks the server for the viewer's audience info: the audience educator opens when
 * the viewer is eligible for the default privacy education, and only once; its "Learn more"
 * shows the educator's learn-more page. In a sandbox of its own: the educator controller is
 * process state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.composer.audienceeducator")
public class AudienceEducatorDueTest {
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Cleared so that later test classes in the same JVM don't reach a stopped server.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void educatorOpensOnceWhenTheViewerIsEligible() throws Exception {
    audienceInfo(false);
    assertNull(openComposer());

    audienceInfo(true);
    Intent educator = openComposer();
    assertEquals(AudienceEducatorActivity.class.getName(), educator.getComponent().getClassName());
    AudienceEducatorActivity activity =
        Robolectric.buildActivity(AudienceEducatorActivity.class, educator).setup().get();
    activity.findViewById(R.id.audience_educator_learn_more_button).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
        instanceof LearnMoreFragment);

    // The reply still says eligible, but the educator was already shown once, so this composer
    // starts nothing.
    assertNull(openComposer());
  }

  private static void audienceInfo(boolean eligible) throws Exception {
    // Stores the GraphQL reply at the query's path; the boolean is written straight into the JSON
    // as true or false.
    standIn.send("PUT", "/graphql/FetchAudienceInfo", "{\"viewer\":{\"audience_info\":{"
        + "\"default_privacy_education_info\":{\"eligible_for_education\":" + eligible + "}}}}");
    // With the log cleared, openComposer's wait ends only on a request made by the composer it
    // opens.
    standIn.send("DELETE", "/_requests", null);
  }

  /** Opens a status composer; the screen it started once the audience info came, or null. */
  private static Intent openComposer() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjector.get(application);
    ComposerActivity composer = Robolectric.buildActivity(ComposerActivity.class,
        ComposerLauncherImpl.getInstance(injector).createIntent(
            ComposerConfigurationFactory.getInstance(injector)
                .createStatusConfiguration(ComposerSourceType.FEED), application)).setup().get();
    for (int i = 0; i < 200 && !standIn.send("GET", "/_requests", null).contains("FetchAudienceInfo");
        i++) {
      Thread.sleep(20);
    }
    // The reply is handled after the request is logged, so the main looper is drained twenty times
    // over about 400 ms to run whatever the reply posts.
    for (int i = 0; i < 20; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    // Null when the composer started no other screen.
    Intent started = shadowOf(composer).getNextStartedActivity();
    return started;
  }
}
