package com.facebook.rtc.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.inject.FbInjector;
import com.facebook.rtc.fbwebrtc.WebrtcManager;
import com.facebook.rtc.fbwebrtc.WebrtcUiHandler;
import com.facebook.rtc.views.IncallControlButtonsView;
import com.facebook.rtc.views.WebrtcIncallView;

import javax.annotation.Nullable;

/**
 * The screen of a call: the peer, the state of the call and the in-call buttons. Opened with
 * ACTION_CALL (and CONTACT_ID, the peer to call) it places the call; with ACTION_SHOW_UI it shows
 * the call under way. It follows the call through WebrtcUiHandler's UPDATE_UI broadcasts and
 * closes when the call has ended.
 */
public class WebrtcIncallActivity extends FbFragmentActivity {
  public static final String ACTION_CALL = "com.facebook.rtc.fbwebrtc.intent.action.CALL";
  public static final String ACTION_SHOW_UI = "com.facebook.rtc.fbwebrtc.intent.action.SHOW_UI";
  public static final String EXTRA_CONTACT_ID = "CONTACT_ID";

  private WebrtcUiHandler webrtcUiHandler;
  private AudioManager audioManager;
  private TextView peerNameView;
  private TextView statusView;
  @Nullable private BroadcastReceiver updateUiReceiver;
  /** Whether the call was seen under way; the screen closes once such a call is over. */
  private boolean callSeen;

  @Override
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    webrtcUiHandler = WebrtcUiHandler.getInstance(FbInjector.get(this));
    audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    peerNameView = new TextView(this);
    statusView = new TextView(this);
    WebrtcIncallView incallView = new WebrtcIncallView(this);
    incallView.getIncallControlButtons().setListener(new IncallControlButtonsView.OnClickListener() {
      @Override
      public void onMuteButtonClicked(boolean muted) {
        audioManager.setMicrophoneMute(muted);
      }

      @Override
      public void onSpeakerButtonClicked(boolean speakerOn) {
        audioManager.setSpeakerphoneOn(speakerOn);
      }

      @Override
      public void onVideoButtonClicked() {
        webrtcUiHandler.enableVideo();
      }

      @Override
      public void onEndCallButtonClicked() {
        webrtcUiHandler.hangUp("end_call_button");
        finish();
      }
    });
    root.addView(peerNameView);
    root.addView(statusView);
    root.addView(incallView);
    setContentView(root, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    // A recreated screen shows the call it already placed; only a new one places the call.
    Intent intent = getIntent();
    callSeen = savedInstanceState != null || !ACTION_CALL.equals(intent.getAction());
    if (savedInstanceState == null && ACTION_CALL.equals(intent.getAction())) {
      long peerId = intent.getLongExtra(EXTRA_CONTACT_ID, 0);
      if (peerId != 0) {
        webrtcUiHandler.requestCall(peerId, 0, false, false);
      }
    }

    updateUiReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent broadcast) {
        updateUi();
      }
    };
    LocalBroadcastManager.getInstance(this).registerReceiver(
        updateUiReceiver, new IntentFilter(WebrtcUiHandler.ACTION_UPDATE_UI));
    updateUi();
  }

  @Override
  protected void onDestroy() {
    if (updateUiReceiver != null) {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(updateUiReceiver);
      updateUiReceiver = null;
    }
    super.onDestroy();
  }

  /**
   * Shows the peer and the state of the call: its length once connected, else ringing or
   * connecting. A call that has ended closes the screen.
   */
  void updateUi() {
    peerNameView.setText(webrtcUiHandler.getPeerDisplayName());
    if (webrtcUiHandler.getConnectedTime() != 0) {
      statusView.setText(webrtcUiHandler.getCallDurationText());
    } else if (webrtcUiHandler.isRinging()) {
      statusView.setText(R.string.webrtc_incall_status_ringing);
    } else {
      statusView.setText(R.string.webrtc_incall_status_connecting);
    }
    if (webrtcUiHandler.getCallState() != WebrtcManager.CALL_STATE_NONE) {
      callSeen = true;
    } else if (callSeen) {
      finish();
    }
  }
}
