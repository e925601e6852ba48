/*
 * Builds a permalink intent from story and cache ids and checks that it opens the native permalink
 * fragment inside FbChromeActivity, with the ids carried as a parcelable extra.
 */
package com.facebook.ipc.feed;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.UriIntentBuilder;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPermalinkIntentFactoryTest {
  @Test
  public void intentOpensTheStoryPermalinkScreenWithTheStoryIds() {
    final Context context = RuntimeEnvironment.getApplication();
    // The factory takes the host component from a Provider; this one always names FbChromeActivity
    // in the test application, so the component check below tests what the factory does with it.
    ViewPermalinkIntentFactory factory = new ViewPermalinkIntentFactory(
        new Provider<ComponentName>() {
          @Override
          public ComponentName get() {
            return new ComponentName(context, FbChromeActivity.class);
          }
        });

    Intent intent = factory.createIntent(new PermalinkStoryIdParams("story1", "cache1"));

    assertEquals(FbChromeActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(FragmentConstants.nativePermalinkFragmentType,
        intent.getIntExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, -1));
    // The params come back through the extra, so the ids read here must be the ones passed to
    // createIntent.
    PermalinkStoryIdParams params =
        intent.getParcelableExtra(ViewPermalinkIntentFactory.EXTRA_PERMALINK_PARAMS);
    assertEquals("story1", params.getStoryId());
    assertEquals("cache1", params.getCacheId());
  }
}
