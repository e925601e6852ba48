/*
 * Builds a plain Dialog on the application context and passes it, with an arguments Bundle, to
 * FullScreenDialogConfigurator.from(...).configure(). The test then reads the width and height
 * from the returned dialog's window attributes. Sizes are given under the keys "arg_dialog_width"
 * and "arg_dialog_height".
 */
package com.facebook.messaging.fullscreendialog;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A full screen dialog's window takes the size its params wrote into the fragment's arguments,
 * and fills the screen when the arguments hold none.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenDialogConfiguratorTest {

  @Test
  public void windowTakesTheSizeFromTheArguments() {
    Bundle arguments = new Bundle();
    arguments.putInt("arg_dialog_width", 300);
    arguments.putInt("arg_dialog_height", 400);

    WindowManager.LayoutParams params = configure(arguments).getWindow().getAttributes();
    assertEquals(300, params.width);
    assertEquals(400, params.height);
  }

  @Test
  public void fullScreenParamsAndMissingArgumentsFillTheScreen() {
    Bundle arguments = new Bundle();
    arguments.putInt("arg_dialog_width", 300);
    // The full-screen params are written after the 300 width and take effect: the width comes out
    // MATCH_PARENT, not 300.
    FullScreenDialogParams.fullScreen().writeTo(arguments);

    WindowManager.LayoutParams fromParams = configure(arguments).getWindow().getAttributes();
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, fromParams.width);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, fromParams.height);

    // With null arguments, both dimensions default to MATCH_PARENT.
    WindowManager.LayoutParams withoutArguments = configure(null).getWindow().getAttributes();
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, withoutArguments.width);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, withoutArguments.height);
  }

  private static Dialog configure(Bundle arguments) {
    Dialog dialog = new Dialog(RuntimeEnvironment.getApplication());
    // configure returns the dialog it set up, which callers use to reach its window.
    return FullScreenDialogConfigurator.from(dialog, arguments).configure();
  }
}
