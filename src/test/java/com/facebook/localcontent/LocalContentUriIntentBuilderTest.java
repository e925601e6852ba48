package com.facebook.localcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.localcontent.menus.PagePhotoMenuUriIntentBuilder;
import com.facebook.localcontent.popular.PageProductsUriIntentBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The page products and photo menu links open their screens in the fragment host (the activity
 * bound to FragmentChromeActivity), with the page id under the argument key the screens read it
 * from.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalContentUriIntentBuilderTest {
  /**
   * The extra key both screens read the page id from; the tests compare the id as the String
   * "1234", not as a number.
   */
  private static final String PAGE_ID_KEY = "com.facebook.katana.profile.id";

  @Test
  public void pageProductsLinkOpensTheProductsScreenOfThePage() {
    Context context = RuntimeEnvironment.getApplication();
    // The page id is taken from the path segment between page/ and /products.
    Intent intent = new PageProductsUriIntentBuilder()
        .getIntentForUri(context, "fb://page/1234/products");

    assertEquals(FbChromeActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(FragmentConstants.pageProductsFragmentType,
        intent.getIntExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, -1));
    assertEquals("1234", intent.getStringExtra(PAGE_ID_KEY));
  }

  @Test
  public void photoMenuLinkOpensThePhotoMenuScreenOfThePage() {
    Context context = RuntimeEnvironment.getApplication();
    // Here the page id comes from the page_id query parameter instead of the path.
    Intent intent = new PagePhotoMenuUriIntentBuilder()
        .getIntentForUri(context, "fb://photo_menu/?page_id=1234");

    assertEquals(FbChromeActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(FragmentConstants.pagePhotoMenuFragmentType,
        intent.getIntExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, -1));
    assertEquals("1234", intent.getStringExtra(PAGE_ID_KEY));
  }

  @Test
  public void otherLinksGiveNoIntent() {
    Context context = RuntimeEnvironment.getApplication();

    // A page link without /products and a photo menu link without page_id both give null rather
    // than an intent.
    assertNull(new PageProductsUriIntentBuilder().getIntentForUri(context, "fb://page/1234"));
    assertNull(new PagePhotoMenuUriIntentBuilder().getIntentForUri(context, "fb://photo_menu/"));
  }
}
