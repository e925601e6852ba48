package com.facebook.composer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.composer.intent.ComposerConfigurationFactory;
import com.facebook.ipc.composer.intent.ComposerIntentChecker;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.intent.ComposerTargetData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The composer opens from the app's launcher for a status post: the activity normalizes the
 * launch intent (the source the launcher named, a target) and adds the composer fragment with
 * its status and privacy views. On its first draw the composer builds its title bar from the
 * configuration the launcher started the session with; what is typed goes into the post, and the
 * post button hands the session back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ComposerActivityTest {

  @Test
  public void statusComposerOpensWithItsFragmentViews() {
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjector.get(application);
    Intent intent = ComposerLauncherImpl.getInstance(injector).createIntent(
        ComposerConfigurationFactory.getInstance(injector)
            .createStatusConfiguration(ComposerSourceType.FEED),
        application);

    ActivityController<ComposerActivity> controller =
        Robolectric.buildActivity(ComposerActivity.class, intent).setup();
    ComposerActivity activity = controller.get();

    assertEquals(ComposerSourceType.FEED,
        activity.getIntent().getSerializableExtra(ComposerIntentChecker.EXTRA_SOURCE_TYPE));
    assertTrue(activity.getIntent().getParcelableExtra(ComposerIntentChecker.EXTRA_TARGET_DATA)
        instanceof ComposerTargetData);
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.composer_layout)
        instanceof ComposerFragment);
    assertNotNull(activity.findViewById(R.id.composer_status_view));
    assertNotNull(activity.findViewById(R.id.composer_privacy_container));

    shadowOf(Looper.getMainLooper()).idle();
    ComposerFragment fragment =
        (ComposerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.composer_layout);
    assertTrue(fragment.perfMarker.getFirstDrawDurationMs() >= 0);
    assertTrue(fragment.controllers.contains(fragment.mainController));
    assertEquals(ComposerType.STATUS, fragment.composerModel.configuration.composerType);
    assertEquals(intent.getStringExtra(ComposerIntents.EXTRA_COMPOSER_MODEL_SESSION),
        fragment.getDraftId());
    assertNotNull(activity.findViewById(R.id.composer_titlebar));

    fragment.statusView.getStatusEditText().setText("Hello composer");
    assertEquals("Hello composer", fragment.composerModel.composition.getStatusText());
    assertTrue(fragment.hasContent());

    fragment.toolbarButtonListener.onToolbarButtonClicked(null, fragment.getPrimaryButtonSpec());
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(fragment.getDraftId(), shadowOf(activity).getResultIntent()
        .getStringExtra(ComposerIntents.EXTRA_COMPOSER_MODEL_SESSION));
  }
}
