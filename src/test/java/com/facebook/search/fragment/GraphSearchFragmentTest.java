package com.facebook.search.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.protocol.StandInServerProcess;
import com.facebook.search.keyword.KeywordSearchResultPrefetchController;
import com.facebook.search.loader.KeywordSearchDataLoader;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The graph search screen (fragment type that the graph search module's factory makes), opened
 * with the extras the photo pivot gives: it shows the keyword results of its query function, asked
 * of the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GraphSearchFragmentTest {
  private static final String QUERY = "photos-of(4)";
  private static StandInServerProcess standIn;

  @BeforeClass
  public static void startStandIn() throws Exception {
    standIn = new StandInServerProcess();
    System.setProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY, standIn.getUrl());
  }

  @AfterClass
  public static void stopStandIn() {
    System.clearProperty(PlatformAppHttpConfig.SERVER_URL_PROPERTY);
    if (standIn != null) {
      standIn.stop();
    }
  }

  /**
   * The results loader and its prefetch controller are singletons kept in static fields: each
   * test's app builds its own, and leaves none behind for the next test's app.
   */
  @Before
  @After
  public void forgetResultsLoader() throws Exception {
    for (Class<?> singleton : new Class<?>[] {
        KeywordSearchDataLoader.class, KeywordSearchResultPrefetchController.class}) {
      java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
      instance.setAccessible(true);
      instance.set(null, null);
    }
  }

  @Test
  public void photoPivotOpensTheResultsOfItsQuery() throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbChromeActivity.class);
    intent.putExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT, FragmentConstants.graphSearchFragmentType);
    intent.putExtra("extra_query_function", QUERY);
    intent.putExtra("extra_query_title", "Photos of Ann");
    intent.putExtra("extra_query_display_style", "PHOTOS");
    FbChromeActivity activity =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    for (int i = 0; i < 100; i++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }

    View results = activity.findViewById(R.id.graph_search_results_container);
    assertNotNull(results);
    assertNotNull(results.findViewById(R.id.keyword_results_list_view));
    String requests = standIn.send("GET", "/_requests", null);
    assertTrue(requests, requests.contains("FetchBatchKeywordSearchResults"));
    assertTrue(requests, requests.contains("\\\"query\\\":\\\"" + QUERY + "\\\""));
  }
}
