/*
 * Shows a story's edit history. newInstance stores the node id, module and an optional suffix in
 * the arguments, onCreate reads the suffix back, and getEditHistoryAdapter hands it to a new
 * StoryEditHistoryAdapter.
 */
package com.facebook.feed.history;

import android.os.Bundle;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.ui.edithistory.EditHistoryAdapter;
import com.facebook.ui.edithistory.EditHistoryFragment;

import javax.annotation.Nullable;

public class StoryEditHistoryFragment
  extends EditHistoryFragment
{
  private GraphQLTextWithEntities suffix;
  
  public static StoryEditHistoryFragment newInstance(String nodeId, String module, @Nullable GraphQLTextWithEntities suffix)
  {
    StoryEditHistoryFragment fragment = new StoryEditHistoryFragment();
    Bundle arguments = new Bundle();
    arguments.putString("node_id", nodeId);
    arguments.putString("module", module);
    arguments.putParcelable("suffix", suffix);
    fragment.setArguments(arguments);
    return fragment;
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The suffix may be null, since newInstance accepts a null one. The arguments must have been
    // set by newInstance before onCreate runs.
    suffix = ((GraphQLTextWithEntities)getArguments().getParcelable("suffix"));
  }
  
  protected EditHistoryAdapter getEditHistoryAdapter()
  {
    // Each call builds a fresh adapter and sets the suffix read in onCreate.
    EditHistoryAdapter adapter = StoryEditHistoryAdapter.getInstance(getInjector());
    adapter.setSuffix(suffix);
    return adapter;
  }
  
  protected int getLayoutResId()
  {
    return R.layout.feed_story_history;
  }
}
