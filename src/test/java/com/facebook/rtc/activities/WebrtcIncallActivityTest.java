package com.facebook.rtc.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbTextView;
import com.facebook.rtc.fbwebrtc.WebrtcUiHandler;
import com.facebook.rtc.views.IncallControlButtonsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The call screen, opened the way the app's call handler opens it (CALL with the peer's id),
 * shows the in-call view of the layout (the data warning and the voice call buttons) and places
 * the call with the peer. It runs in a sandbox of its own: the call state lives in a process
 * singleton.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.rtc")
public class WebrtcIncallActivityTest {
  private static final long PEER_ID = 1234L;

  @Test
  public void callScreenShowsTheInCallViewAndPlacesTheCall() {
    Application application = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(application, WebrtcIncallActivity.class)
        .setAction(WebrtcIncallActivity.ACTION_CALL)
        .putExtra(WebrtcIncallActivity.EXTRA_CONTACT_ID, PEER_ID);

    WebrtcIncallActivity activity =
        Robolectric.buildActivity(WebrtcIncallActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();

    assertTrue(activity.findViewById(R.id.call_data_warning) instanceof FbTextView);
    ViewGroup controls = (ViewGroup) activity.findViewById(R.id.voice_incall_control_container);
    assertTrue(controls.getChildAt(0) instanceof IncallControlButtonsView);
    assertEquals(PEER_ID, WebrtcUiHandler.getInstance(FbInjector.get(activity)).getPeerId());
  }
}
