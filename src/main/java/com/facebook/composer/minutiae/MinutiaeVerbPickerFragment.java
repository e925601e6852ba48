/*
 * Lists the verbs the user can tag and opens the object screen of the chosen verb. onCreate reads
 * the configuration from the arguments, and onCreateView builds a ListView backed by VerbAdapter.
 * onViewCreated then calls refresh, which asks GraphQLMinutiaeVerbsFetcher to fetch and listens on
 * its future on the UI thread executor. A successful answer replaces verbs through setVerbs. A tap
 * goes through the row's callback to onVerbChosen, which builds the next configuration and calls
 * showFragment on the hosting MinutiaeTagPickerActivity.
 */
package com.facebook.composer.minutiae;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.composer.minutiae.graphql.FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity;
import com.facebook.composer.minutiae.protocol.GraphQLMinutiaeVerbsFetcher;
import com.facebook.composer.minutiae.util.MinutiaeConfiguration;
import com.facebook.composer.minutiae.view.MinutiaeTaggableVerbViewController;
import com.facebook.composer.minutiae.view.MinutiaeVerbRowView;
import com.facebook.graphql.executor.GraphQLResult;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;

/**
 * The first screen of the minutiae picker: the verbs (taggable activities) the user can tag,
 * loaded with the taggable activities query. Choosing one opens that verb's objects.
 */
public class MinutiaeVerbPickerFragment extends FbFragment
    implements MinutiaeTagPickerActivity$MinutiaeFragment {

  private MinutiaeConfiguration configuration;
  private GraphQLMinutiaeVerbsFetcher verbsFetcher;
  private final MinutiaeTaggableVerbViewController viewController =
      new MinutiaeTaggableVerbViewController();
  /**
   * Empty until the first successful answer, so the list shows no rows before it.
   */
  private ImmutableList<? extends MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity> verbs =
      ImmutableList.of();
  private VerbAdapter adapter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Kept so onVerbChosen can carry the session id, prior minutiae object, place and composer
    // flag into the next screen.
    configuration = getArguments().getParcelable(MinutiaeConfiguration.EXTRA_CONFIGURATION);
    verbsFetcher = GraphQLMinutiaeVerbsFetcher.getInstance(getInjector());
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    ListView listView = new ListView(getActivity());
    listView.setId(android.R.id.list);
    adapter = new VerbAdapter();
    listView.setAdapter(adapter);
    return listView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The hosting activity also calls refresh when a result comes back to it.
    refresh();
  }

  @Override
  public void refresh() {
    // fetchVerbs is called before getVerbsFuture is read; when the future is null, refresh returns
    // without a callback and the list keeps its rows.
    verbsFetcher.fetchVerbs();
    ListenableFuture<GraphQLResult<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel>>
        future = verbsFetcher.getVerbsFuture();
    if (future == null) {
      return;
    }
    // The callback runs on the UI thread executor, so setVerbs can touch the adapter directly.
    Futures.addCallback(future,
        new FutureCallback<GraphQLResult<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel>>() {
          @Override
          public void onSuccess(
              @Nullable GraphQLResult<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel> result) {
            // A null result, null data or null activity list leaves the current verbs in place
            // rather than emptying them.
            if (result != null && result.getData() != null
                && result.getData().getTaggableActivities() != null) {
              setVerbs(result.getData().getTaggableActivities());
            }
          }

          @Override
          public void onFailure(Throwable t) {
            // The list keeps what it showed.
          }
        },
        ListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(getInjector()));
  }

  void setVerbs(ImmutableList<? extends MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity> verbs) {
    this.verbs = verbs;
    // adapter is null until onCreateView, so a call made earlier only stores the list.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  ImmutableList<? extends MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity> getVerbs() {
    return verbs;
  }

  /** A verb was chosen: its objects are shown next. */
  void onVerbChosen(MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity activity) {
    // Copies the session id, minutiae object, place and composer flag, and sets the chosen verb
    // with OBJECT_PICKER, so MinutiaeFragmentFactory builds a MinutiaeTaggableObjectFragment.
    // showFragment puts it on the back stack, so back returns to this list.
    MinutiaeConfiguration next = MinutiaeConfiguration.newBuilder()
        .setSessionId(configuration.sessionId)
        .setMinutiaeObject(configuration.minutiaeObject)
        .setPlace(configuration.place)
        .setTaggableActivity(activity)
        .setTargetFragment(MinutiaeConstants$TargetFragment.OBJECT_PICKER)
        .setFromComposer(configuration.fromComposer)
        .build();
    ((MinutiaeTagPickerActivity) getActivity()).showFragment(next);
  }

  private class VerbAdapter extends BaseAdapter {
    @Override
    public int getCount() {
      return verbs.size();
    }

    @Override
    public Object getItem(int position) {
      return verbs.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // Reuses a recycled row only when it is a MinutiaeVerbRowView; a new one is built with null
      // attributes.
      MinutiaeVerbRowView row = convertView instanceof MinutiaeVerbRowView
          ? (MinutiaeVerbRowView) convertView
          : new MinutiaeVerbRowView(parent.getContext(), null);
      // Every bind passes a callback that sends the tapped verb to onVerbChosen.
      viewController.bind(row, verbs.get(position),
          new MinutiaeTaggableVerbViewController.ViewCallback() {
            @Override
            public void onActivityClicked(MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity activity) {
              onVerbChosen(activity);
            }
          });
      return row;
    }
  }
}
