/*
 * Saves a link through SaveHelper of the app from the manifest, waits for the toast, and checks
 * what the server received. One StandInServerProcess serves the class, with the server URL
 * property set before the test and cleared after it. The test polls the main looper until a toast
 * appears, then asks the server for /me/saved and reads the url of the saved item.
 */
package com.facebook.platform.targetpicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.inject.FbInjector;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The share target picker's Save destination sends its link to the viewer's saved items on the
 * platform queue, and a toast says it was saved.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveHelperTest {
  /**
   * Static because the class-level setup and teardown methods share it.
   */
  private static StandInServerProcess standIn;

  /** Before the app starts, so its requests go to the stand-in. */
  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    // Clears the property first, so it is cleared even if stop throws.
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    // Null when the server's constructor threw in startStandIn, so there is nothing to stop.
    if (standIn != null) {
      standIn.stop();
    }
  }

  @Test
  public void savingALinkSendsItAndSaysSaved() throws Exception {
    // The injector of the app started from the manifest, so SaveHelper gets its real bindings.
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());

    // A destination with the SAVE action for the article link.
    SaveHelper.getInstance(injector).save(new DestinationModel(
        "Save", DestinationModel.Action.SAVE, 0, "http://example.com/article"));
    // Polls at most 200 times with a 10 ms sleep, about 2 seconds, running main-looper work each
    // time, and stops at the first toast shown.
    for (int i = 0; i < 200 && ShadowToast.shownToastCount() == 0; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }

    // Only the latest toast's text is checked.
    assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    // The server's /me/saved answer must hold the saved link in its url field.
    JsonNode saved = new ObjectMapper().readTree(standIn.send("GET", "/me/saved", null));
    assertEquals("http://example.com/article", saved.get("url").asText());
  }
}
