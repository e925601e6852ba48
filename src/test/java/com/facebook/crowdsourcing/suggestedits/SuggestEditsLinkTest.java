/*
 * Maps a page's suggest-edits link through the injector's link mapper twice. The first time the
 * shared in-memory experiment cache holds nothing for the experiment. The second time the cache
 * holds an entry whose parameters turn the redesign on, and the test expects an intent that names
 * the suggest-edits fragment type. It then builds the activity that intent names and searches its
 * support fragments for the one it shows. The finally block writes an off entry back into the same
 * cache, because the cache is reached through the application's injector.
 */
package com.facebook.crowdsourcing.suggestedits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.facebook.R;
import com.facebook.abtest.qe.cache.QuickExperimentMemoryCache;
import com.facebook.abtest.qe.data.QuickExperimentInfo;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.uri.UriIntentBuilder;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.crowdsourcing.suggestedits.fragment.SuggestEditsFragment;
import com.facebook.inject.FbInjector;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The suggest-edits link of a page, through the app's link mapper: it maps to nothing while the
 * suggest-edits experiment leaves the redesign off, and, with the redesign on, opens the
 * suggest-edits screen (made by the crowdsourcing module's fragment factory) for that page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.crowdsourcing")
public class SuggestEditsLinkTest {

  @Test
  public void linkOpensTheSuggestEditsScreenOnlyWithTheRedesignOn() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjector.get(application);
    UriIntentMapper mapper = DefaultUriIntentMapper.getInstance(injector);
    QuickExperimentMemoryCache experiments =
        injector.getInstance(QuickExperimentMemoryCache.class);
    // The page id "42" goes into the link here, and the same id is expected later in the
    // fragment's arguments.
    String link = StringLocaleUtil.format(FBLinks.PAGE_SUGGESTEDITS, "42", "page_header");

    // With no enabled entry in the cache, the mapper returns null rather than an intent.
    assertNull(mapper.getIntentForUri(application, link));

    // The parameter map carries "redesign_enabled" = "true", and every assertion inside the try
    // depends on it.
    experiments.updateExperiments(ImmutableList.of(new QuickExperimentInfo(
        "android_suggest_edits", "redesign", "hash", true, false, null, 0L,
        ImmutableMap.of("redesign_enabled", "true"))));
    try {
      Intent intent = mapper.getIntentForUri(application, link);

      assertNotNull(intent);
      // The default of -1 makes a missing extra fail the comparison instead of matching by chance.
      assertEquals(FragmentConstants.suggestEditsFragmentType,
          intent.getIntExtra(UriIntentBuilder.EXTRA_TARGET_FRAGMENT, -1));
      // The activity class is read from the intent's component, so the test opens whatever
      // activity the mapper chose. setup() runs the lifecycle far enough for the fragments to be
      // attached.
      Activity activity = Robolectric.buildActivity(
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
          .setup().get();
      SuggestEditsFragment shown = null;
      // Keeps the last SuggestEditsFragment found; shown stays null if there is none.
      for (Fragment fragment
          : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
        if (fragment instanceof SuggestEditsFragment) {
          shown = (SuggestEditsFragment) fragment;
        }
      }
      assertNotNull(shown);
      assertEquals("42", shown.getArguments().getString("com.facebook.katana.profile.id"));
      assertNotNull(shown.getView().findViewById(R.id.suggest_edits_list));
    } finally {
      // This runs even when an assertion above fails, so the redesign entry does not stay in the
      // cache.
      experiments.updateExperiments(ImmutableList.of(new QuickExperimentInfo(
          "android_suggest_edits", null, null, false, false, null, 0L, null)));
    }
  }
}
