package com.facebook.messaging.audio.playback;

import android.media.AudioManager;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.facebook.common.android.AudioManagerMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class VolumeControlStreamManager
{
  private static VolumeControlStreamManager instance;
  private final AudioManager audioManager;
  private long lastVolumeKeyUpTime = 0L;
  /**
   * Integer.MIN_VALUE equals AudioManager.USE_DEFAULT_STREAM_TYPE, so the system picks the stream
   * to adjust until setStreamType is called.
   */
  private int streamType = Integer.MIN_VALUE;
  
  @Inject
  public VolumeControlStreamManager(AudioManager audioManager)
  {
    this.audioManager = audioManager;
  }
  
  private static VolumeControlStreamManager createInstance(InjectorLike injector)
  {
    return new VolumeControlStreamManager(AudioManagerMethodAutoProvider.getInstance(injector));
  }
  
  /**
   * Returns null when no instance has been built yet and the injector is null.
   */
  public static VolumeControlStreamManager getInstance(@Nullable InjectorLike injector)
  {
    synchronized (VolumeControlStreamManager.class)
    {
      if ((instance == null) && (injector != null))
      {
        // The instance is created inside the singleton scope; both scopes are left again even on failure
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScopes = scopeSet.enterSingletonScope();
        try
        {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try
          {
            instance = createInstance(injector.getScopeAwareInjector());
          }
          finally
          {
            scope.exitScope(stack);
          }
        }
        finally
        {
          scopeSet.exitScope(previousScopes);
        }
      }
    }
    return instance;
  }
  
  public void setStreamType(int streamType)
  {
    this.streamType = streamType;
  }
  
  /**
   * Returns true only for volume up and volume down. Mute and every other key are left to
   * the caller.
   */
  public boolean handleKeyEvent(KeyEvent event)
  {
    boolean handled = false;
    int keyCode = event.getKeyCode();
    // Any other key shortly after a volume key was released cancels the pending sound and vibration
    if ((keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) && (keyCode != KeyEvent.KEYCODE_VOLUME_UP) && (keyCode != KeyEvent.KEYCODE_VOLUME_MUTE) && (this.lastVolumeKeyUpTime + 300L > SystemClock.uptimeMillis())) {
      this.audioManager.adjustSuggestedStreamVolume(AudioManager.ADJUST_SAME, this.streamType, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE);
    }
    // Volume up and down are handled here; key down changes the volume, key up plays the feedback
    if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP))
    {
      // Any action other than ACTION_DOWN is treated as a key up.
      if (event.getAction() == KeyEvent.ACTION_DOWN) {
        handleKeyDown(event);
      } else {
        handleKeyUp(event);
      }
      handled = true;
    }
    return handled;
  }
  
  private void handleKeyDown(KeyEvent event)
  {
    int keyCode = event.getKeyCode();
    switch (keyCode)
    {
    case KeyEvent.KEYCODE_VOLUME_UP: 
    case KeyEvent.KEYCODE_VOLUME_DOWN: 
      // Auto-repeat while the key is held adjusts the volume again on each repeat.
      this.audioManager.adjustSuggestedStreamVolume(keyCode == KeyEvent.KEYCODE_VOLUME_UP ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, this.streamType, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_VIBRATE);
      break;
    case KeyEvent.KEYCODE_VOLUME_MUTE: 
      if (event.getRepeatCount() == 0) {}
      break;
    default: 
      break;
    }
  }
  
  private void handleKeyUp(KeyEvent event)
  {
    switch (event.getKeyCode())
    {
    case KeyEvent.KEYCODE_VOLUME_UP: 
    case KeyEvent.KEYCODE_VOLUME_DOWN: 
      // Plays feedback at the new level without changing it.
      this.audioManager.adjustSuggestedStreamVolume(AudioManager.ADJUST_SAME, this.streamType, AudioManager.FLAG_PLAY_SOUND);
      // Starts the 300 ms window checked in handleKeyEvent.
      this.lastVolumeKeyUpTime = SystemClock.uptimeMillis();
      break;
    default: 
      break;
    }
  }
}
