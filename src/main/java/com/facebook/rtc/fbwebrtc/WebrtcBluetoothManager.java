package com.facebook.rtc.fbwebrtc;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import javax.annotation.Nullable;

/**
 * A call's bluetooth headset: whether one is connected, and the audio link (SCO) to it, which
 * the call turns on and off. Headset and link changes go to the listener while started.
 */
public class WebrtcBluetoothManager extends BroadcastReceiver {
  private final Context context;
  private final AudioManager audioManager;
  @Nullable private WebrtcBluetoothManager$BluetoothListener listener;
  private boolean headsetConnected;
  private boolean started;

  public WebrtcBluetoothManager(Context context, AudioManager audioManager) {
    this.context = context;
    this.audioManager = audioManager;
  }

  /**
   * Starts following the headset for the listener.
   */
  public void start(WebrtcBluetoothManager$BluetoothListener listener) {
    this.listener = listener;
    if (started) {
      return;
    }
    started = true;
    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    headsetConnected = adapter != null
        && adapter.getProfileConnectionState(BluetoothProfile.HEADSET)
            == BluetoothProfile.STATE_CONNECTED;
    IntentFilter filter = new IntentFilter();
    filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
    filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
    context.registerReceiver(this, filter);
  }

  public void stop() {
    if (started) {
      started = false;
      context.unregisterReceiver(this);
    }
    listener = null;
  }

  @Override
  public void onReceive(Context receiverContext, Intent intent) {
    WebrtcBluetoothManager$BluetoothListener current = listener;
    if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
      int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
      boolean connected = state == BluetoothProfile.STATE_CONNECTED;
      if (connected != headsetConnected) {
        headsetConnected = connected;
        if (current != null) {
          if (connected) {
            current.onBluetoothConnected();
          } else {
            current.onBluetoothDisconnected();
          }
        }
      }
    } else if (current != null) {
      current.onBluetoothStateChanged();
    }
  }

  /**
   * A headset is connected and the device can carry call audio to it.
   */
  public boolean isBluetoothAudioAvailable() {
    return headsetConnected && audioManager.isBluetoothScoAvailableOffCall();
  }

  /**
   * Turns the audio link on or off; returns whether it is on afterwards.
   */
  public boolean setBluetoothAudioEnabled(boolean enabled) {
    if (enabled) {
      if (!isBluetoothAudioAvailable()) {
        return false;
      }
      audioManager.startBluetoothSco();
      audioManager.setBluetoothScoOn(true);
      return true;
    }
    audioManager.setBluetoothScoOn(false);
    audioManager.stopBluetoothSco();
    return false;
  }
}
