/*
 * Checks how a UriIntentBuilder turns a link into an intent. A subclass registers templates in its
 * constructor. A {#name} segment must be numeric and becomes a long extra, while {name} becomes a
 * string extra. An optional last argument becomes the target-fragment extra. A link that matches
 * no template gives null, and so does any lookup while isEnabled returns false.
 */
package com.facebook.common.uri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UriIntentBuilderTest {
  public static class TargetActivity extends Activity {
  }

  private static class PageUriIntentBuilder extends UriIntentBuilder {
    /**
     * Tests set this to false to check that a disabled builder maps nothing.
     */
    boolean enabled = true;

    PageUriIntentBuilder() {
      // 42 is the fragment type the intent carries under EXTRA_TARGET_FRAGMENT.
      registerUri("fb://page/{#page_id}/reviews?name={page_name}", TargetActivity.class, 42);
    }

    @Override
    protected boolean isEnabled() {
      return enabled;
    }
  }

  @Test
  public void matchingLinkGivesIntentWithTheLinkValuesAsExtras() {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = new PageUriIntentBuilder()
        .getIntentForUri(context, "fb://page/1234/reviews?name=Cafe%20Rouge&ref=feed");

    assertEquals(TargetActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(1234L, intent.getLongExtra("page_id", -1));
    assertEquals("Cafe Rouge", intent.getStringExtra("page_name"));
    assertEquals(42, intent.getIntExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, -1));
  }

  @Test
  public void otherLinksAndDisabledBuildersGiveNoIntent() {
    Context context = RuntimeEnvironment.getApplication();
    PageUriIntentBuilder builder = new PageUriIntentBuilder();

    // abc is not numeric, so the {#page_id} segment doesn't match.
    assertNull(builder.getIntentForUri(context, "fb://page/abc/reviews?name=x"));
    assertNull(builder.getIntentForUri(context, "fb://group/1234"));
    builder.enabled = false;
    assertNull(builder.getIntentForUri(context, "fb://page/1234/reviews?name=x"));
  }

  /** A template's trailing slash may be left out of a link, as the app's photo links do. */
  @Test
  public void linkMayLeaveOutTheTemplatesTrailingSlash() {
    Context context = RuntimeEnvironment.getApplication();
    UriIntentBuilder builder = new UriIntentBuilder() {
      {
        registerUri("fb://photo/{#photo_fbid}/", TargetActivity.class);
      }
    };

    assertEquals(9002L, builder.getIntentForUri(context, "fb://photo/9002")
        .getLongExtra("photo_fbid", -1));
    assertEquals(9002L, builder.getIntentForUri(context, "fb://photo/9002/?ref=feed")
        .getLongExtra("photo_fbid", -1));
    // A further path segment after the id makes the link longer than the template, so it doesn't
    // match.
    assertNull(builder.getIntentForUri(context, "fb://photo/9002/tags"));
  }

  /** A number too long for a long matches no template: the lookup gives no intent, no crash. */
  @Test
  public void linkWithNumberTooLongForALongGivesNoIntent() {
    Context context = RuntimeEnvironment.getApplication();

    // Long.MAX_VALUE has 19 digits and this id has 20.
    assertNull(new PageUriIntentBuilder()
        .getIntentForUri(context, "fb://page/12345678901234567890/reviews?name=x"));
  }
}
