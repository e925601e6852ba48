/*
 * Fetches one node's edit history each time the activity is created and fills the subclass's
 * adapter with the result. onActivityCreated puts the adapter on the list before it starts the
 * fetch, so the callback has an adapter to fill. pendingFetch holds the request in flight, and
 * onDestroyView cancels it; a cancelled fetch reaches only onFailure, with a CancellationException
 * that is ignored.
 */
package com.facebook.ui.edithistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.ui.edithistory.protocol.FetchEditHistoryGraphQL$FetchEditHistoryQueryString;
import com.facebook.ui.edithistory.protocol.FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel;
import com.facebook.widget.listview.BetterListView;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;

import javax.annotation.Nullable;

/**
 * Lists the versions of an edited post or comment, newest first. The node comes in the arguments
 * ("node_id"); its history is asked of the server when the fragment's activity is made, and shown
 * through the adapter the subclass gives.
 */
public abstract class EditHistoryFragment extends FbFragment {
  /**
   * Set in onActivityCreated and read by the fetch callback; null before then, which the callback
   * checks.
   */
  private EditHistoryAdapter adapter;
  /**
   * The fetch in flight, or null once it has finished or been cancelled.
   */
  @Nullable private ListenableFuture<GraphQLResult<FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel>>
      pendingFetch;

  /** The layout of the fragment; it holds the list (R.id.edit_history_list). */
  protected abstract int getLayoutResId();

  /** The adapter that shows the versions. */
  protected abstract EditHistoryAdapter getEditHistoryAdapter();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(getLayoutResId(), container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    adapter = getEditHistoryAdapter();
    getBetterListView().setAdapter(adapter);
    // The fragment must carry arguments with a "node_id" string. Each call starts a new fetch and
    // replaces pendingFetch.
    fetchEditHistory(getArguments().getString("node_id"));
  }

  @Override
  public void onDestroyView() {
    if (pendingFetch != null) {
      // false lets a request that is already running finish, but the future is still marked
      // cancelled, so its callback goes to onFailure.
      pendingFetch.cancel(false);
      pendingFetch = null;
    }
    super.onDestroyView();
  }

  protected BetterListView getBetterListView() {
    return (BetterListView) findViewById(R.id.edit_history_list);
  }

  private void fetchEditHistory(String nodeId) {
    GraphQLRequest<FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel> request =
        GraphQLRequest.create(new FetchEditHistoryGraphQL$FetchEditHistoryQueryString())
            .setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY);
    // Fills the <node_id> placeholder in the query text.
    request.getQuery().setParam("node_id", nodeId);
    pendingFetch = GraphQLQueryExecutor.getInstance(getInjector()).execute(request);
    Futures.addCallback(
        pendingFetch,
        new FutureCallback<GraphQLResult<FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel>>() {
          @Override
          public void onSuccess(
              GraphQLResult<FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel> result) {
            // Cleared on success and on failure alike, so pendingFetch is non-null only while a
            // fetch is outstanding.
            pendingFetch = null;
            FetchEditHistoryGraphQLModels$FetchEditHistoryQueryModel data =
                result != null ? result.getData() : null;
            // A null result, null data or missing edit_history leaves the list as it was;
            // otherwise the nodes replace it, and a null node list shows no rows.
            if (data != null && data.getEditHistory() != null && adapter != null) {
              adapter.setEdits(data.getEditHistory().getNodes());
            }
          }

          @Override
          public void onFailure(Throwable throwable) {
            pendingFetch = null;
            // A cancellation, as from onDestroyView, changes nothing; any other failure empties
            // the list through setEdits(null).
            if (!(throwable instanceof CancellationException) && adapter != null) {
              // Nothing to show: the list stays empty.
              adapter.setEdits(null);
            }
          }
        },
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(getInjector()));
  }
}
