package com.facebook.feed.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.view.View;

import com.facebook.R;
import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.graphql.model.GraphQLEditHistoryConnection$Builder;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.inject.FbInjector;
import com.facebook.ufiservices.util.LinkifyUtil;
import com.facebook.ufiservices.util.LinkifyUtil$EditHistorySpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The "Edited" mark that the app's story info line puts on an edited story opens the fragment host
 * on the edit history type, and the host shows the edit history of that story (the factory that
 * NewsFeedModule registers makes it). The app is the one of the manifest, with all its modules.
 */
@RunWith(RobolectricTestRunner.class)
public class StoryEditHistoryLinkTest {
  @Test
  public void editedMarkOpensTheStorysEditHistory() {
    Application application = RuntimeEnvironment.getApplication();
    GraphQLStory story = new GraphQLStory$Builder()
        .setId("story7")
        .setEditHistory(new GraphQLEditHistoryConnection$Builder().setCount(2).build())
        .build();

    Spannable info = LinkifyUtil.getInstance(FbInjector.get(application)).buildStoryText(story);
    LinkifyUtil$EditHistorySpan[] edited =
        info.getSpans(0, info.length(), LinkifyUtil$EditHistorySpan.class);
    assertEquals(1, edited.length);
    edited[0].onClick(new View(application));

    Intent opened = shadowOf(application).getNextStartedActivity();
    assertEquals(FbChromeActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(FragmentConstants.editHistoryFragmentType,
        opened.getIntExtra(FbChromeActivity.EXTRA_TARGET_FRAGMENT, -1));

    FbChromeActivity host =
        Robolectric.buildActivity(FbChromeActivity.class, opened).setup().get();
    Fragment shown = host.getCurrentFragment();
    assertTrue(String.valueOf(shown), shown instanceof StoryEditHistoryFragment);
    assertEquals("story7", shown.getArguments().getString("node_id"));
    assertNotNull(shown.getView().findViewById(R.id.edit_history_list));
  }
}
