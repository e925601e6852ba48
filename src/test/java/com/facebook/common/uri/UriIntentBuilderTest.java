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
    boolean enabled = true;

    PageUriIntentBuilder() {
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

    assertNull(builder.getIntentForUri(context, "fb://page/abc/reviews?name=x"));
    assertNull(builder.getIntentForUri(context, "fb://group/1234"));
    builder.enabled = false;
    assertNull(builder.getIntentForUri(context, "fb://page/1234/reviews?name=x"));
  }
}
