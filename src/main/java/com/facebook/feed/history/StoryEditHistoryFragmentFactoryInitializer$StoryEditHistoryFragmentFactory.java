package com.facebook.feed.history;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.graphql.model.GraphQLTextWithEntities;

/**
 * Opens the edit history of a story: its id ("node_id"), the module it was opened from
 * ("module") and the story's suffix ("suffix", may be absent) come in the intent's extras.
 */
class StoryEditHistoryFragmentFactoryInitializer$StoryEditHistoryFragmentFactory
    implements IFragmentFactory {
  StoryEditHistoryFragmentFactoryInitializer$StoryEditHistoryFragmentFactory() {
  }

  @Override
  public Fragment createFragment(Intent intent) {
    return StoryEditHistoryFragment.newInstance(
        intent.getStringExtra("node_id"),
        intent.getStringExtra("module"),
        (GraphQLTextWithEntities) intent.getParcelableExtra("suffix"));
  }

  @Override
  public int getFragmentType() {
    return FragmentConstants.editHistoryFragmentType;
  }
}
