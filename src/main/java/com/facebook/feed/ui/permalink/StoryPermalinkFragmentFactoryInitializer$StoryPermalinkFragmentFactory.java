package com.facebook.feed.ui.permalink;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.feed.permalink.PermalinkParams;
import com.facebook.ipc.feed.PermalinkStoryIdParams;
import com.facebook.ipc.feed.ViewPermalinkIntentFactory;

/**
 * Opens the story permalink screen from the intent's permalink params: the story ids that
 * {@link ViewPermalinkIntentFactory} puts in, or full {@link PermalinkParams}; or, for a story's
 * permalink link, from the story's url (the link's "url" extra), the key the story is fetched by.
 */
class StoryPermalinkFragmentFactoryInitializer$StoryPermalinkFragmentFactory
    implements IFragmentFactory {
  StoryPermalinkFragmentFactoryInitializer$StoryPermalinkFragmentFactory() {
  }

  @Override
  public Fragment createFragment(Intent intent) {
    Object params = intent.getParcelableExtra(ViewPermalinkIntentFactory.EXTRA_PERMALINK_PARAMS);
    if (params == null && intent.getStringExtra("url") != null) {
      return StoryPermalinkFragment.newInstance(
          PermalinkParams.forStoryId(intent.getStringExtra("url"), null));
    }
    if (params instanceof PermalinkParams) {
      return StoryPermalinkFragment.newInstance((PermalinkParams) params);
    }
    return StoryPermalinkFragment.newInstance((PermalinkStoryIdParams) params);
  }

  @Override
  public int getFragmentType() {
    return FragmentConstants.nativePermalinkFragmentType;
  }
}
