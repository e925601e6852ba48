/*
 * Opens a status composer the way the launcher does and lets the main looper run its queued work.
 * It then sets the educator type through the fragment's launcher and cycles pause and resume so
 * the composer acts on it. The test checks the started intent and its request code, then builds
 * the educator from that intent and closes it with its done button. Last, it builds the privacy
 * package's educator without an intent and compares its greeting.
 */
package com.facebook.composer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.audienceeducator.AudienceEducatorActivity;
import com.facebook.composer.audienceeducator.AudienceEducatorManager$AudienceEducatorType;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.composer.intent.ComposerConfigurationFactory;
import com.facebook.ipc.composer.model.ComposerSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * When the composer's model asks for the audience educator (through the composer's callback for
 * it), the composer opens the educator with request code 7; the educator greets the signed-in
 * user by name (so does the privacy package's educator screen), and leaving it comes back to the
 * composer, whose model asks for none again. In a sandbox of its own: the session is process state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.composer.audienceeducator")
public class ComposerAudienceEducatorTest {

  @Test
  public void educatorOpensFromTheComposerAndItsDismissalComesBack() {
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjector.get(application);
    ActivityController<ComposerActivity> controller = Robolectric.buildActivity(
        ComposerActivity.class, ComposerLauncherImpl.getInstance(injector).createIntent(
            ComposerConfigurationFactory.getInstance(injector)
                .createStatusConfiguration(ComposerSourceType.FEED), application)).setup();
    // Runs work the composer posted during setup, so the fragment is in place before it is looked
    // up.
    shadowOf(Looper.getMainLooper()).idle();
    ComposerFragment fragment = (ComposerFragment) controller.get().getSupportFragmentManager()
        .findFragmentById(R.id.composer_layout);

    fragment.audienceEducatorLauncher.setEducatorType(
        AudienceEducatorManager$AudienceEducatorType.DEFAULT_TRANSITION_INTERSTITIAL);
    // The educator is started on the resume that follows, not by setEducatorType itself.
    controller.pause().resume();
    ShadowActivity.IntentForResult started =
        shadowOf(controller.get()).getNextStartedActivityForResult();
    assertNotNull(started);
    // A fragment's startActivityForResult reaches the activity with the fragment's index in the
    // high 16 bits, so only the low 16 bits hold the fragment's own code.
    assertEquals(ComposerFragment.REQUEST_AUDIENCE_EDUCATOR, started.requestCode & 0xffff);
    assertEquals(AudienceEducatorActivity.class.getName(),
        started.intent.getComponent().getClassName());

    AudienceEducatorActivity educator =
        Robolectric.buildActivity(AudienceEducatorActivity.class, started.intent).setup().get();
    // The greeting carries the signed-in user's name from the test session.
    assertEquals("Hi Jamie Doe, who should see your posts?",
        ((TextView) educator.findViewById(R.id.audience_educator_title)).getText().toString());
    // Clicking done finishes the educator, and the composer's model then reads NONE for the
    // educator type.
    educator.findViewById(R.id.audience_educator_done_button).performClick();
    assertTrue(educator.isFinishing());
    assertEquals(AudienceEducatorManager$AudienceEducatorType.NONE,
        fragment.composerModel.audienceEducatorData.educatorType);

    // Fully qualified because its simple name is the same as that of the imported composer
    // educator; it is built with no intent.
    com.facebook.privacy.educator.AudienceEducatorActivity privacyEducator = Robolectric
        .buildActivity(com.facebook.privacy.educator.AudienceEducatorActivity.class).setup().get();
    assertEquals("Hi Jamie Doe, who should see your posts?", ((TextView) privacyEducator
        .findViewById(R.id.audience_educator_title)).getText().toString());
  }
}
