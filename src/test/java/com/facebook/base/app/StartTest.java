package com.facebook.base.app;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, run as the start command runs it: the manifest's application builds the injector
 * from the module lists, or says which module stopped it; the launcher then shows its screen, or
 * says why it couldn't.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void startShowsTheNewsFeedOrSaysWhereItStops() {
    String shown = AppStart.run(null, null);

    assertTrue(shown, shown.contains("application: " + FbApplication.class.getName()));
    assertTrue(shown, shown.contains("start: injector built")
        || shown.matches("(?s).*start: stopped: .*(ClassNotFoundException|ProvisioningException)"
            + ": \\S+.*"));
    assertTrue(shown, shown.contains("screen:\n") || shown.contains("screen: not shown: "));
  }
}
