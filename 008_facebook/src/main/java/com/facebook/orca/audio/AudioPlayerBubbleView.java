/*
 * Android view for an audio message bubble that themes a play button, a tiled waveform and a timer
 * according to the bubble's side and highlight. setType resolves six themed resources, caches the
 * play and pause drawables and may fade the bubble. setIsPlaying and setIsLoading store flags and
 * funnel through updatePlayButton, which either runs a spinner animation held as the button's
 * background or shows the cached play or pause icon. setTimerDuration formats a millisecond length
 * as minutes and seconds. Injection runs in the constructor, before setType can read the neue-mode
 * provider.
 */
package com.facebook.orca.audio;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.util.ContextUtils;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.inject.FbInjector;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;
import com.facebook.widget.CustomLinearLayout;
import com.nineoldandroids.view.ViewHelper;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The bubble in a message row for audio.  It shows a play/pause button, a weveform, and timer.
 */
public class AudioPlayerBubbleView extends CustomLinearLayout {
  private final ImageView playButton;
  private final View waveForm;
  private final TextView timerView;
  /**
   * Assigned by injectFromContext during construction; setType and shouldFadeBubble call get() on
   * it.
   */
  @IsNeueModeEnabled
  @Inject Provider<Boolean> isNeueModeEnabled;

  // states
  private boolean isLoading;
  private boolean isPlaying;

  // cached states
  private Drawable playDrawable;
  /**
   * Both icons stay null until the first setType, so updatePlayButton shows no icon before then.
   */
  private Drawable pauseDrawable;

  public AudioPlayerBubbleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection must come first so the neue-mode provider exists before any themed setup; the
    // child lookups assume the inflated layout holds these IDs with these view types.
    inject(this);
    setContentView(R.layout.orca_audio_player_bubble);

    playButton = (ImageView) getView(R.id.audio_play_button);
    waveForm = getView(R.id.audio_wave_form);
    timerView = (TextView) getView(R.id.audio_timer);

    isPlaying = false;
  }

  public void setType(AudioPlayerBubbleView$Type type) {
    // Slots in fixed order: background, waveform pattern, timer background, timer text color, play
    // icon, pause icon, each a theme attribute resolved with a fallback resource.
    int[] stateIds = null;

    Context context = getContext();
    switch (type) {
      case SELF_NORMAL:
        // Only the normal variants put a spinner behind the button; highlighted variants keep
        // whatever background the button already has, so a loading animation there depends on that
        // background being an AnimationDrawable.
        playButton.setBackgroundResource(
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordSpinnerRightDrawable,
                R.drawable.orca_audio_loading_spinner_right));

        stateIds = new int[] {
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordBackgroundRightNormal,
                R.drawable.orca_voice_bubble_right_normal_button),
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordPatternRightNormal,
                R.drawable.orca_voice_pattern_right_normal),
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordTimerBgRightNormal,
                R.drawable.orca_voice_timerbg_right_normal),
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordTimerTextColorRightNormal,
                R.drawable.audio_player_timer_text_right_normal),
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordPlayRightNormal,
                R.drawable.orca_voice_play_right_normal),
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordPauseRightNormal,
                R.drawable.orca_voice_pause_right_normal),
        };
        break;
      case SELF_HIGHLIGHTED:
        stateIds = new int[] {
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordBackgroundRightSelected,
                R.drawable.orca_voice_bubble_right_selected_button),
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordPatternRightSelected,
                R.drawable.orca_voice_pattern_right_selected),
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordTimerBgRightSelected,
                R.drawable.orca_voice_timerbg_right_selected),
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordTimerTextColorRightSelected,
                R.drawable.audio_player_timer_text_right_selected),
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordPlayRightSelected,
                R.drawable.orca_voice_play_right_selected),
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordPauseRightSelected,
                R.drawable.orca_voice_pause_right_selected),
        };
        break;
      case OTHER_NORMAL:
        playButton.setBackgroundResource(
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordSpinnerLeftDrawable,
                R.drawable.orca_audio_loading_spinner_left));

        stateIds = new int[] {
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordBackgroundLeftNormal,
                R.drawable.orca_voice_bubble_left_normal_button),
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordPatternLeftNormal,
                R.drawable.orca_voice_pattern_left_normal),
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordTimerBgLeftNormal,
                R.drawable.orca_voice_timerbg_left_normal),
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordTimerTextColorLeftNormal,
                R.drawable.audio_player_timer_text_left_normal),
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordPlayLeftNormal,
                R.drawable.orca_voice_play_left_normal),
            ContextUtils.resolveResourceId(context,
                R.attr.audioRecordPauseLeftNormal,
                R.drawable.orca_voice_pause_left_normal),
        };
        break;
      case OTHER_HIGHLIGHTED:
        stateIds = new int[] {
            ContextUtils.resolveResourceId(context, R.attr.audioRecordBackgroundLeftSelected,
                R.drawable.orca_voice_bubble_left_selected_button),
            ContextUtils.resolveResourceId(context, R.attr.audioRecordPatternLeftSelected,
                R.drawable.orca_voice_pattern_left_selected),
            ContextUtils.resolveResourceId(context, R.attr.audioRecordTimerBgLeftSelected,
                R.drawable.orca_voice_timerbg_left_selected),
            ContextUtils.resolveResourceId(context, R.attr.audioRecordTimerTextColorLeftSelected,
                R.drawable.audio_player_timer_text_left_selected),
            ContextUtils.resolveResourceId(context, R.attr.audioRecordPlayLeftSelected,
                R.drawable.orca_voice_play_left_selected),
            ContextUtils.resolveResourceId(context, R.attr.audioRecordPauseLeftSelected,
                R.drawable.orca_voice_pause_left_selected)};
        break;
    }

    // Return early, if we don't match a type in our switch statement
    if (stateIds == null) {
      // With no matching case there are no IDs, so the view keeps its current look.
      return;
    }

    int backgroundId = stateIds[0];
    int patternId = stateIds[1];
    int timerBgId = stateIds[2];
    int textColorId = stateIds[3];
    int playId = stateIds[4];
    int pauseId = stateIds[5];

    // Add horizontal padding
    if (isNeueModeEnabled.get()) {
      // The same padding goes on both sides and vertical padding becomes zero; outside neue mode
      // the padding is left untouched.
      int horizontalPadding = getResources().getDimensionPixelSize(
          R.dimen.orca_message_bubble_padding_horizontal);
      setPadding(horizontalPadding, 0, horizontalPadding, 0);
    }

    setBackgroundResource(backgroundId);

    BitmapDrawable patternBitmap = (BitmapDrawable) getResources().getDrawable(patternId);
    // mutate gives this drawable its own state, so turning on horizontal tiling does not alter
    // other drawables loaded from the same resource; the cast assumes the pattern resource is a
    // bitmap.
    patternBitmap.mutate();
    patternBitmap.setTileModeX(Shader.TileMode.REPEAT);
    waveForm.setBackgroundDrawable(patternBitmap);

    timerView.setBackgroundDrawable(getResources().getDrawable(timerBgId));
    // The resolved ID is read as a color, so the attribute or fallback must name a color resource.
    timerView.setTextColor(getResources().getColor(textColorId));

    playDrawable = getResources().getDrawable(playId);
    pauseDrawable = getResources().getDrawable(pauseId);

    // Reapplies the current playing and loading flags with the freshly cached icons.
    updatePlayButton();

    if (shouldFadeBubble(type)) {
      // 51 out of 255 is the same 20% opacity given to the waveform and button; mutate keeps the
      // fade off other users of that background.
      timerView.getBackground().mutate().setAlpha(51);
      ViewHelper.setAlpha(waveForm, 0.2f);
      ViewHelper.setAlpha(playButton, 0.2f);
    }
  }

  /**
   * Takes effect at once through updatePlayButton, though loading wins over this flag while a
   * spinner background is present.
   */
  public void setIsPlaying(boolean isPlaying) {
    this.isPlaying = isPlaying;
    updatePlayButton();
  }

  public void setIsLoading(boolean isLoading) {
    this.isLoading = isLoading;
    updatePlayButton();
  }

  public void setTimerDuration(long duration) {
    // -1 marks an unknown length and shows an error text instead of a time.
    if (duration == -1) {
      String error = getResources().getString(R.string.audio_player_duration_error);
      timerView.setText(error);
    } else {
      // Milliseconds are rounded to whole seconds before splitting: 61500 gives 61.5, rounds to 62
      // and shows 1:02, while 59600 rounds to 60 and shows 1:00.
      int seconds = Math.round((float) duration / 1000);
      int minutes = seconds / 60;
      seconds = seconds % 60;
      timerView.setText(StringLocaleUtil.format("%d:%02d", minutes, seconds));
    }
  }

  private void updatePlayButton() {
    Drawable background = playButton.getBackground();
    // The spinner runs only when the button background is an AnimationDrawable; clearing the image
    // keeps an icon from drawing over it.
    if (isLoading && background instanceof AnimationDrawable) {
      playButton.setImageDrawable(null);
      ((AnimationDrawable) background).start();
    } else {
      // Any spinner is stopped before an icon returns, and isPlaying picks pause over play, so the
      // icon offers the opposite action.
      if (background instanceof AnimationDrawable) {
        ((AnimationDrawable) background).stop();
      }
      playButton.setImageDrawable(isPlaying ? pauseDrawable : playDrawable);
    }
  }

  private boolean shouldFadeBubble(AudioPlayerBubbleView$Type type) {
    // Only bubbles from other senders fade, and only in neue mode.
    return isNeueModeEnabled.get() && (type == AudioPlayerBubbleView$Type.OTHER_HIGHLIGHTED
        || type == AudioPlayerBubbleView$Type.OTHER_NORMAL);
  }

private static <T extends View> void inject(T t) {
    injectFromContext(t, t.getContext());
  }

  /**
   * Looks up the injector from the context and assigns the provider through a cast, so this helper
   * works only on AudioPlayerBubbleView instances.
   */
  private static void injectFromContext(Object o, Context context) {
      FbInjector injector = FbInjector.get(context);
      ((AudioPlayerBubbleView) o).isNeueModeEnabled = Boolean_IsNeueModeEnabledMethodAutoProvider.createProvider(injector);
  }

}
