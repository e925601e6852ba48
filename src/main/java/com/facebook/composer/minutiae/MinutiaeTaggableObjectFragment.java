/*
 * Shows a search box, a progress bar and a list of objects for the configured verb, and fetches
 * again as the user types. Text changes update currentQuery, but they start fetchSuggestions only
 * when no fetch is pending. Each fetch raises pendingFetches and records fetchedQuery, and
 * onFetchComplete lowers the count. showSuggestions puts the results into objects, which
 * ObjectAdapter reads on every call. A tapped row reaches onObjectChosen, which passes the verb
 * and the object to the hosting MinutiaeTagPickerActivity. fetchSuggestions uses loadingIndicator,
 * so no fetch may start before onCreateView has run.
 */
package com.facebook.composer.minutiae;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.util.StringUtil;
import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQL$FetchTaggableSuggestionsAtPlaceQueryString;
import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge;
import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel;
import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel;
import com.facebook.composer.minutiae.graphql.FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel;
import com.facebook.composer.minutiae.model.MinutiaeObject$Builder;
import com.facebook.composer.minutiae.util.MinutiaeConfiguration;
import com.facebook.composer.minutiae.view.MinutiaeObjectRowView;
import com.facebook.composer.minutiae.view.MinutiaeTaggableObjectViewController;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;

/**
 * The second screen of the minutiae picker: the objects of the verb chosen on the first (the
 * movies of "watching"), as the taggable suggestions query gives them for the verb, at the place
 * when one is tagged, matching the text typed above them. Choosing one finishes the picker with
 * the verb and that object.
 */
public class MinutiaeTaggableObjectFragment extends FbFragment
    implements MinutiaeTagPickerActivity$MinutiaeFragment {
  private static final Class<?> TAG = MinutiaeTaggableObjectFragment.class;
  /**
   * Sent as the count param of every fetch, as a string like the other params.
   */
  private static final String COUNT = "20";

  private MinutiaeConfiguration configuration;
  private GraphQLQueryExecutor queryExecutor;
  /**
   * A single controller binds every row and reports taps back through the callback given at bind
   * time.
   */
  private final MinutiaeTaggableObjectViewController viewController =
      new MinutiaeTaggableObjectViewController();
  /**
   * Starts empty, so the adapter reports zero rows until showSuggestions replaces it with the
   * edges of an answer.
   */
  private ImmutableList<FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel> objects =
      ImmutableList.of();
  private ObjectAdapter adapter;
  /** Fetches started and not yet answered. */
  private int pendingFetches;

  @Nullable FetchTaggableObjectGraphQLModels$FetchTaggableSuggestionsAtPlaceQueryModel suggestionsModel;
  /** The text typed, and the text of the last fetch started. */
  String currentQuery = "";
  String fetchedQuery = "";
  /**
   * Null until onCreateView runs; each fetch makes it visible and handleFetchError hides it.
   */
  View loadingIndicator;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needs the arguments that MinutiaeFragmentFactory sets; the verb in this configuration gives
    // the hint, the fetch params and the chosen result.
    configuration = getArguments().getParcelable(MinutiaeConfiguration.EXTRA_CONFIGURATION);
    queryExecutor = GraphQLQueryExecutor.getInstance(getInjector());
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    LinearLayout view = new LinearLayout(getActivity());
    view.setOrientation(LinearLayout.VERTICAL);
    EditText search = new EditText(getActivity());
    search.setHint(configuration.taggableActivity.getPresentParticiple());
    search.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Stored even when no fetch starts, so a later refresh or handleFetchError uses the newest
        // text.
        currentQuery = s.toString();
        // A fetch under way fetches again for the new text once it is done.
        if (pendingFetches == 0) {
          // Example: typing "a" starts a fetch (pendingFetches 1, fetchedQuery "a"). Typing "ab"
          // before that fetch answers only sets currentQuery. If the fetch then fails,
          // handleFetchError sees that "ab" differs from "a" and fetches "ab".
          fetchSuggestions(MinutiaeTaggableObjectFragment.this, currentQuery);
        }
      }
    });
    view.addView(search);
    loadingIndicator = new ProgressBar(getActivity());
    view.addView(loadingIndicator);
    ListView listView = new ListView(getActivity());
    listView.setId(android.R.id.list);
    // The adapter reads objects on each call, so notifyDataSetChanged after showSuggestions is
    // enough to redraw the list.
    adapter = new ObjectAdapter();
    listView.setAdapter(adapter);
    view.addView(listView);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The first fetch runs here and not in onCreate, because fetchSuggestions needs the
    // loadingIndicator that onCreateView made.
    refresh();
  }

  @Override
  public void refresh() {
    // Unlike the text watcher, this fetches the current text even while another fetch is pending;
    // the hosting activity calls it when a result comes back to it.
    fetchSuggestions(this, currentQuery);
  }

  /** Fetches the verb's objects matching the text; the answer goes to the callback $7. */
  static void fetchSuggestions(MinutiaeTaggableObjectFragment fragment, String query) {
    // Raised before the request is sent, so text typed in the meantime waits instead of starting
    // another fetch.
    fragment.pendingFetches++;
    // Recorded so handleFetchError can tell whether the text has moved on since this fetch began.
    fragment.fetchedQuery = query;
    fragment.loadingIndicator.setVisibility(View.VISIBLE);
    FetchTaggableObjectGraphQL$FetchTaggableSuggestionsAtPlaceQueryString queryString =
        new FetchTaggableObjectGraphQL$FetchTaggableSuggestionsAtPlaceQueryString();
    queryString.setParam("taggable_activity_id", fragment.configuration.taggableActivity.getId());
    // Without a tagged place no place_id is sent, and only the verb id, text and count go with the
    // request.
    if (fragment.configuration.place != null) {
      queryString.setParam("place_id", String.valueOf(fragment.configuration.place.mPageId));
    }
    queryString.setParam("query", query);
    queryString.setParam("count", COUNT);
    // The result is reduced to its data on the thread that completes the request, then handed to
    // the $7 callback on the UI thread executor, where fields and views can be touched.
    Futures.addCallback(
        Futures.transform(fragment.queryExecutor.execute(GraphQLRequest.create(queryString)),
            GraphQLResult::getData, MoreExecutors.directExecutor()),
        new MinutiaeTaggableObjectFragment$7(fragment),
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(
            fragment.getInjector()));
  }

  /** Shows the objects found for the query. */
  static void showSuggestions(MinutiaeTaggableObjectFragment fragment,
      @Nullable FetchTaggableObjectGraphQLModels$MinutiaeTaggableObjectsModel suggestions,
      String query) {
    // A null model and null edges both give an empty list, so the list clears instead of keeping
    // the old rows.
    fragment.objects = suggestions != null && suggestions.getEdges() != null
        ? suggestions.getEdges()
        : ImmutableList.<FetchTaggableObjectGraphQLModels$TaggableObjectEdgeModel>of();
    fragment.adapter.notifyDataSetChanged();
  }

  /** The list keeps what it showed; a fetch for newer text may still come. */
  static void handleFetchError(MinutiaeTaggableObjectFragment fragment, Throwable throwable) {
    BLog.warn(TAG, "Fetching the objects of the activity failed", throwable);
    fragment.loadingIndicator.setVisibility(View.GONE);
    // Fetches again only when the text changed after the failed fetch began; a failure for
    // unchanged text starts nothing.
    if (!StringUtil.equal(fragment.currentQuery, fragment.fetchedQuery)) {
      fetchSuggestions(fragment, fragment.currentQuery);
    }
  }

  void onFetchComplete() {
    // The only place the pending count drops; until it does, typing records the text without
    // fetching.
    pendingFetches--;
  }

  /** An object was chosen: the picker finishes with the verb and it. */
  void onObjectChosen(FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge edge) {
    ((MinutiaeTagPickerActivity) getActivity()).finishWithResult(new MinutiaeObject$Builder()
        .setTaggableActivity(configuration.taggableActivity)
        .setObject(edge)
        .build());
  }

  private class ObjectAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return objects.size();
    }

    @Override
    public Object getItem(int position) {
      return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Reuses a recycled row only when it is a MinutiaeObjectRowView, and otherwise builds one
      // for the parent's context.
      MinutiaeObjectRowView row = convertView instanceof MinutiaeObjectRowView
          ? (MinutiaeObjectRowView) convertView
          : new MinutiaeObjectRowView(parent.getContext());
      // Every bind passes a fresh callback, so a reused row sends the edge it now shows to
      // onObjectChosen.
      viewController.bindEdgeWithCallback(row, objects.get(position), false, false,
          new MinutiaeTaggableObjectViewController.ViewCallback() {
            @Override
            public void onTaggableObjectClicked(
                FetchTaggableObjectGraphQLInterfaces$TaggableObjectEdge edge) {
              onObjectChosen(edge);
            }
          });
      return row;
    }
  }
}
