package com.facebook.search.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.search.keyword.KeywordResultsListFragment;

import javax.annotation.Nullable;

/**
 * The search screen opened for one query (e.g. from a photo pivot): its arguments carry the query
 * function ("extra_query_function"), its title ("extra_query_title") and display style. The
 * results are shown by a results list fragment that reads the query from the same arguments and
 * titles the screen with the query title.
 */
public class GraphSearchFragment extends FbFragment {
  private static final String RESULTS_FRAGMENT_TAG = "graph_search_results";

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    FrameLayout resultsContainer = new FrameLayout(getContext());
    resultsContainer.setId(R.id.graph_search_results_container);
    return resultsContainer;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // After a re-creation the child fragment manager has put the results back already.
    if (getChildFragmentManager().findFragmentByTag(RESULTS_FRAGMENT_TAG) == null) {
      Fragment resultsFragment = new KeywordResultsListFragment();
      Bundle args = getArguments();
      resultsFragment.setArguments(args == null ? new Bundle() : new Bundle(args));
      getChildFragmentManager().beginTransaction()
          .add(R.id.graph_search_results_container, resultsFragment, RESULTS_FRAGMENT_TAG)
          .commit();
    }
  }
}
