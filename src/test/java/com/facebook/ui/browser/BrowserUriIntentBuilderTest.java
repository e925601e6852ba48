package com.facebook.ui.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An external link opens its web address in the browser; other links, and addresses that are no
 * web pages, are left to other builders.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserUriIntentBuilderTest {

  @Test
  public void externalLinkOpensItsAddressInTheBrowser() {
    Context context = RuntimeEnvironment.getApplication();
    // Uri.encode escapes the ':', '/', '?' and '=' of the inner address so it stays one query
    // value; the builder must decode it for the check below to match.
    String link = "fb://external/?url=" + Uri.encode("https://example.com/a?b=c");

    Intent intent = new BrowserUriIntentBuilder().getIntentForUri(context, link);

    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("https://example.com/a?b=c", intent.getData().toString());
  }

  @Test
  public void otherLinksAndOtherSchemesGiveNoIntent() {
    Context context = RuntimeEnvironment.getApplication();
    BrowserUriIntentBuilder builder = new BrowserUriIntentBuilder();

    assertNull(builder.getIntentForUri(context, "fb://feed"));
    // The link has the right form, but its url's scheme is javascript, so no intent is built.
    assertNull(builder.getIntentForUri(
        context, "fb://external/?url=" + Uri.encode("javascript:alert(1)")));
    // An empty url value also gives null.
    assertNull(builder.getIntentForUri(context, "fb://external/?url="));
  }
}
