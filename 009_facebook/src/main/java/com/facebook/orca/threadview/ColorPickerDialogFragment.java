/*
 * Shows a dialog with a slider that steps through a fixed list of color themes. newInstance stores
 * the current color in the arguments, and onViewCreated places the slider on the theme whose
 * primary color matches it. Each slider move tints the thumb and reports the theme through
 * onThemeChanged, and closing the dialog reports the theme under the slider through onThemeChosen.
 * setListener must be called before the slider can move or the dialog can close, because both
 * paths call the listener without a null check.
 */
package com.facebook.orca.threadview;

import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.facebook.R;
import com.facebook.ui.dialogs.FbDialogFragment;

import javax.annotation.Nullable;

public class ColorPickerDialogFragment extends FbDialogFragment {
  /**
   * Theme colors are packed color ints written as signed values; the primary color is what the
   * thumb is tinted with and what newInstance's color is matched against.
   */
  private static final ColorPickerDialogFragment$Theme DEFAULT_THEME = ColorPickerDialogFragment$Theme.newBuilder().build();
  private static final ColorPickerDialogFragment$Theme CORAL_THEME = ColorPickerDialogFragment$Theme.newBuilder().setPrimaryColor(-36526).setSecondaryColor(-16640).setTertiaryColor(-1033943).build();
  private static final ColorPickerDialogFragment$Theme PINK_THEME = ColorPickerDialogFragment$Theme.newBuilder().setPrimaryColor(-28219).setSecondaryColor(-589725).setTertiaryColor(-45908).build();
  private static final ColorPickerDialogFragment$Theme PURPLE_THEME = ColorPickerDialogFragment$Theme.newBuilder().setPrimaryColor(-4692225).setSecondaryColor(-15221459).setTertiaryColor(-6672393).build();
  private static final ColorPickerDialogFragment$Theme SKY_BLUE_THEME = ColorPickerDialogFragment$Theme.newBuilder().setPrimaryColor(-8005889).setSecondaryColor(-16640).setTertiaryColor(-16743169).build();
  private static final ColorPickerDialogFragment$Theme TEAL_THEME = ColorPickerDialogFragment$Theme.newBuilder().setPrimaryColor(-10359317).setSecondaryColor(-45908).setTertiaryColor(-16726316).build();
  private static final ColorPickerDialogFragment$Theme GREEN_THEME = ColorPickerDialogFragment$Theme.newBuilder().setPrimaryColor(-12524682).setSecondaryColor(-30172).setTertiaryColor(-15221459).build();
  private static final ColorPickerDialogFragment$Theme YELLOW_THEME = ColorPickerDialogFragment$Theme.newBuilder().setPrimaryColor(-7598).setSecondaryColor(-1).setTertiaryColor(-16640).build();
  private static final ColorPickerDialogFragment$Theme ORANGE_THEME = ColorPickerDialogFragment$Theme.newBuilder().setPrimaryColor(-23506).setSecondaryColor(-1033943).setTertiaryColor(-366818).build();
  private static final ColorPickerDialogFragment$Theme TAUPE_THEME = ColorPickerDialogFragment$Theme.newBuilder().setPrimaryColor(-7041659).setSecondaryColor(-16640).setTertiaryColor(-8884633).build();
  private static final ColorPickerDialogFragment$Theme DARK_THEME = ColorPickerDialogFragment$Theme.newBuilder().setPrimaryColor(-12303292).setSecondaryColor(-16777216).setTertiaryColor(-13684945).build();
  // Themes in slider order; the slider position indexes this array.
  static final ColorPickerDialogFragment$Theme[] THEMES = {DEFAULT_THEME, CORAL_THEME, PINK_THEME, PURPLE_THEME, SKY_BLUE_THEME, TEAL_THEME, GREEN_THEME, YELLOW_THEME, ORANGE_THEME, TAUPE_THEME, DARK_THEME};
  private ColorPickerDialogFragment$Listener listener;
  private Drawable thumbDrawable;
  private SeekBar seekBar;

  /**
   * The color is matched only against each theme's primaryColor, so a secondary or tertiary color
   * selects nothing.
   */
  public static ColorPickerDialogFragment newInstance(int color)
  {
    Bundle bundle = new Bundle();
    bundle.putInt("color", color);
    ColorPickerDialogFragment fragment = new ColorPickerDialogFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  public final void setListener(ColorPickerDialogFragment$Listener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // style 1: no title
    setStyle(1, R.style.Theme_OrcaDialog_Neue_ChangeColor);
  }

  public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.orca_color_picker_dialog_fragment, container, false);
  }

  public final void onViewCreated(View view, @Nullable Bundle savedInstanceState)
  {
    this.thumbDrawable = getResources().getDrawable(R.drawable.msgr_theme_picker_tintable_thumb);
    this.seekBar = ((SeekBar)view.findViewById(R.id.seek_bar));
    this.seekBar.setThumb(this.thumbDrawable);
    this.seekBar.setProgressDrawable(new ColorPickerDialogFragment$ColorSliderBackgroundDrawable(getResources()));
    // Setting the max to length - 1 makes progress run 0 to 10, one step per theme, so
    // getSelectedTheme can index THEMES directly.
    this.seekBar.setMax(THEMES.length - 1);
    int color = getArguments().getInt("color");
    // If no theme matches the color, the slider keeps the position the layout gave it and the
    // thumb is left untinted until the first move.
    for (int i = 0; i < THEMES.length; i++) {
      if (THEMES[i].primaryColor == color) {
        this.seekBar.setProgress(i);
        // mutate() makes the tint apply only to this thumb, not to other users of the same
        // drawable from resources.
        this.thumbDrawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        break;
      }
    }
    // The listener is attached after the initial setProgress, so placing the slider at the start
    // does not report a theme change.
    SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener()
    {

      // This runs for programmatic changes as well as drags, because fromUser is ignored.
      public void onProgressChanged(SeekBar changedSeekBar, int progress, boolean fromUser)
      {
        ColorPickerDialogFragment.this.applySelectedTheme();
      }

      public void onStartTrackingTouch(SeekBar touchedSeekBar)
      {
      }

      public void onStopTrackingTouch(SeekBar touchedSeekBar)
      {
      }
    };
    this.seekBar.setOnSeekBarChangeListener(seekBarListener);
  }

  final void applySelectedTheme()
  {
    ColorPickerDialogFragment$Theme theme = getSelectedTheme();
    this.thumbDrawable.mutate().setColorFilter(theme.primaryColor, PorterDuff.Mode.SRC_ATOP);
    this.listener.onThemeChanged(theme);
  }

  /**
   * This reports the selected theme however the dialog closes, including back or an outside tap,
   * so a close without a move reports the starting theme.
   */
  @Override
  public void onDismiss(DialogInterface dialog)
  {
    super.onDismiss(dialog);
    this.listener.onThemeChosen(getSelectedTheme());
  }

  /**
   * This is always in range because setMax caps progress at THEMES.length - 1.
   */
  private ColorPickerDialogFragment$Theme getSelectedTheme()
  {
    return THEMES[this.seekBar.getProgress()];
  }
}
