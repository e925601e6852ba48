/*
 * Tests the activity that handles a link to a third-party app that is not installed. Each test
 * starts the activity through Robolectric with the link as intent data, then works the dialog the
 * activity showed. listIn searches that dialog's view tree for the list of choices. Choosing
 * install must start an activity for the app's store page and finish the activity.
 */
package com.facebook.intent.thirdparty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A link to a third-party app that is not installed: with a web variant the user chooses between
 * the browser and installing the app; without one, the screen offers the install only. Either
 * choice goes out and closes the screen. The app is the one of the manifest, with all its modules.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyUriActivityTest {
  /**
   * Gives the package, the name shown to the user and the target. Tests append fallback_url to
   * supply a web variant.
   */
  private static final String LINK =
      "fb://thirdparty?package=com.example.cafe&app_name=Cafe&target_url=cafe://menu";

  private static Activity open(String link) {
    Application application = RuntimeEnvironment.getApplication();
    // setup takes the activity through create, start and resume, so its dialog is already showing
    // when this returns.
    return Robolectric.buildActivity(ThirdPartyUriActivity.class,
        new Intent(application, ThirdPartyUriActivity.class).setData(Uri.parse(link)))
        .setup().get();
  }

  /**
   * Searches depth first and returns the first ListView found, or null when there is none.
   */
  private static ListView listIn(View view) {
    if (view instanceof ListView) {
      return (ListView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        ListView list = listIn(((ViewGroup) view).getChildAt(i));
        if (list != null) {
          return list;
        }
      }
    }
    return null;
  }

  @Test
  public void withAWebVariantTheUserChoosesBrowserOrInstall() {
    // The fallback value is percent-encoded so it stays a single query parameter.
    Activity chooser = open(LINK + "&fallback_url=http%3A%2F%2Fcafe.example%2Fmenu");
    ListView choices = listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    assertEquals(2, choices.getCount());
    assertEquals("Open in browser", String.valueOf(choices.getItemAtPosition(0)));
    assertEquals("Install Cafe", String.valueOf(choices.getItemAtPosition(1)));

    // Clicks the second row, install. No row view is passed, only its position and id.
    choices.performItemClick(null, 1, 1);

    Intent install = shadowOf(chooser).getNextStartedActivity();
    assertEquals(Uri.parse("market://details?id=com.example.cafe"), install.getData());
    assertTrue(chooser.isFinishing());
  }

  @Test
  public void withoutAWebVariantOnlyTheInstallIsOffered() {
    Activity direct = open(LINK);
    AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
    // The positive button takes the install. Idling the main looper lets any work the click posted
    // run before the checks.
    offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    Intent install = shadowOf(direct).getNextStartedActivity();
    assertEquals(Uri.parse("market://details?id=com.example.cafe"), install.getData());
    assertTrue(direct.isFinishing());
  }
}
