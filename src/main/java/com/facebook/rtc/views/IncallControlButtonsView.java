/*
 * Builds a row of toggle buttons, or a column for a sideways video call, in the order they are
 * added: mute, speaker, video when the theme is not voice, then end. Each click handler reads the
 * button's state after the tap and passes it to the listener, which may be set, replaced or
 * cleared at any time. Taps before a listener is set still toggle the buttons but reach no one.
 * resetButtons and setButtonsEnabled act on every button present, and skip the video button when
 * it is absent.
 */
package com.facebook.rtc.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.facebook.R;

import javax.annotation.Nullable;

/**
 * The buttons of a call: mute, speaker, video (in a video call) and end. Mute, speaker and video
 * are toggles; each tap goes to the listener. The theme picks the buttons and their orientation:
 * a voice call, or a video call held upright or sideways.
 */
public class IncallControlButtonsView extends LinearLayout {

  public enum Theme {
    VOICE,
    VIDEO_PORT,
    VIDEO_LAND
  }

  /** Hears the taps on the buttons. */
  public interface OnClickListener {
    void onMuteButtonClicked(boolean muted);

    void onSpeakerButtonClicked(boolean speakerOn);

    void onVideoButtonClicked();

    void onEndCallButtonClicked();
  }

  private final ToggleButton muteButton;
  private final ToggleButton speakerButton;
  @Nullable private final ToggleButton videoButton;
  private final ToggleButton endCallButton;
  @Nullable private OnClickListener listener;

  public IncallControlButtonsView(Context context, Theme theme) {
    super(context);
    // Only VIDEO_LAND stacks the buttons vertically; VOICE and VIDEO_PORT lay them out side by
    // side.
    setOrientation(theme == Theme.VIDEO_LAND ? VERTICAL : HORIZONTAL);
    setGravity(Gravity.CENTER);

    muteButton = addButton(context, R.string.webrtc_incall_mute, R.string.webrtc_incall_unmute);
    muteButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          // A ToggleButton flips its checked state before its click listener runs, so a tap on an
          // unmuted button reports true.
          listener.onMuteButtonClicked(muteButton.isChecked());
        }
      }
    });
    speakerButton = addButton(
        context, R.string.webrtc_incall_speaker_on, R.string.webrtc_incall_speaker_off);
    speakerButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (listener != null) {
          listener.onSpeakerButtonClicked(speakerButton.isChecked());
        }
      }
    });
    // A voice call gets no video button, which is why every later use of it checks for null.
    if (theme == Theme.VOICE) {
      videoButton = null;
    } else {
      videoButton = addButton(
          context, R.string.webrtc_incall_video_on, R.string.webrtc_incall_video_off);
      videoButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (listener != null) {
            // Unlike mute and speaker, the video tap carries no state; the listener keeps track of
            // video itself.
            listener.onVideoButtonClicked();
          }
        }
      });
    }
    endCallButton = addButton(context, R.string.webrtc_incall_end_call, R.string.webrtc_incall_end_call);
    endCallButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Unchecking right away keeps the end button from staying checked, and both of its texts
        // are the same.
        endCallButton.setChecked(false);
        if (listener != null) {
          listener.onEndCallButtonClicked();
        }
      }
    });
  }

  public void setListener(@Nullable OnClickListener listener) {
    this.listener = listener;
  }

  /** Back to the start of a call: not muted, speaker off, video off. */
  public void resetButtons() {
    // setChecked does not fire the click listeners, so resetting does not notify the listener.
    muteButton.setChecked(false);
    speakerButton.setChecked(false);
    if (videoButton != null) {
      videoButton.setChecked(false);
    }
  }

  public void setButtonsEnabled(boolean enabled) {
    muteButton.setEnabled(enabled);
    speakerButton.setEnabled(enabled);
    if (videoButton != null) {
      videoButton.setEnabled(enabled);
    }
    endCallButton.setEnabled(enabled);
  }

  /**
   * The off text shows while unchecked; for mute that is the mute label, which becomes the unmute
   * label once checked.
   */
  private ToggleButton addButton(Context context, int textOffResId, int textOnResId) {
    ToggleButton button = new ToggleButton(context);
    button.setTextOff(context.getString(textOffResId));
    button.setTextOn(context.getString(textOnResId));
    button.setChecked(false);
    addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    return button;
  }
}
