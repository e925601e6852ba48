/*
 * Shows ColorPickerDialogFragment in a bare FragmentActivity, records each listener callback in
 * per-test lists, and checks both callbacks. The first test starts from color 0, moves the seek
 * bar to position 3, then dismisses. The second test starts from the color of THEMES[3] and
 * dismisses without moving. Each show is followed by executing pending transactions and idling the
 * main looper, so the fragment's view exists before it is looked up.
 */
package com.facebook.orca.threadview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.SeekBar;

import com.facebook.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Moving the slider reports the theme under it; closing the picker reports that theme as chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ColorPickerDialogFragmentTest {
  /**
   * Instance fields, so under JUnit each test method starts with empty lists.
   */
  private final List<ColorPickerDialogFragment$Theme> changed = new ArrayList<>();
  private final List<ColorPickerDialogFragment$Theme> chosen = new ArrayList<>();

  @Test
  public void sliderPicksThemesInOrderAndClosingChoosesTheLastOne() {
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    ColorPickerDialogFragment fragment = ColorPickerDialogFragment.newInstance(0);
    fragment.setListener(new ColorPickerDialogFragment$Listener() {
      @Override
      public void onThemeChanged(ColorPickerDialogFragment$Theme theme) {
        changed.add(theme);
      }

      @Override
      public void onThemeChosen(ColorPickerDialogFragment$Theme theme) {
        chosen.add(theme);
      }
    });
    fragment.show(activity.getSupportFragmentManager(), "color_picker");
    // show only queues the transaction; executing it now creates the view that getView reads
    // below.
    activity.getSupportFragmentManager().executePendingTransactions();
    shadowOf(Looper.getMainLooper()).idle();

    SeekBar seekBar = (SeekBar) fragment.getView().findViewById(R.id.seek_bar);
    // The maximum is one less than the theme count, so each progress value from 0 to the max picks
    // exactly one index in THEMES.
    assertEquals(ColorPickerDialogFragment.THEMES.length - 1, seekBar.getMax());

    // Position 3 maps to THEMES[3], and the last onThemeChanged call must carry that same object.
    seekBar.setProgress(3);
    ColorPickerDialogFragment$Theme purple = ColorPickerDialogFragment.THEMES[3];
    assertSame(purple, changed.get(changed.size() - 1));
    assertEquals(-4692225, purple.primaryColor);

    // Dismissal is processed on the main looper, so the looper is idled before onThemeChosen is
    // checked. Exactly one call must arrive, carrying the theme last moved to.
    fragment.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, chosen.size());
    assertSame(purple, chosen.get(0));
  }

  @Test
  public void closingWithoutMovingChoosesTheThreadsColor() {
    FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    ColorPickerDialogFragment$Theme purple = ColorPickerDialogFragment.THEMES[3];
    // Started with the primary color of THEMES[3], so the picker's initial theme is expected to be
    // THEMES[3] even though the slider never moves.
    ColorPickerDialogFragment fragment = ColorPickerDialogFragment.newInstance(purple.primaryColor);
    fragment.setListener(new ColorPickerDialogFragment$Listener() {
      @Override
      public void onThemeChanged(ColorPickerDialogFragment$Theme theme) {
        changed.add(theme);
      }

      @Override
      public void onThemeChosen(ColorPickerDialogFragment$Theme theme) {
        chosen.add(theme);
      }
    });
    fragment.show(activity.getSupportFragmentManager(), "color_picker");
    activity.getSupportFragmentManager().executePendingTransactions();
    shadowOf(Looper.getMainLooper()).idle();

    fragment.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, chosen.size());
    assertSame(purple, chosen.get(0));
  }
}
