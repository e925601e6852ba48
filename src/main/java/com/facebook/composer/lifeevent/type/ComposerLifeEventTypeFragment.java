/*
 * Builds the suggestion list, wires the search box to filter it, and starts the fetch each time
 * the view is created. The fetch completes on the UI thread, where each suggestion becomes a
 * ComposerLifeEventModel; the results replace the list's items and the current search text is
 * filtered again. setModel may be called before or after the view exists, and in either case the
 * title ends up in the search box. onDestroyView cancels any fetch that is still pending.
 */
package com.facebook.composer.lifeevent.type;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.executors.ForUiThread;
import com.facebook.composer.lifeevent.ComposerLifeEventModel;
import com.facebook.composer.lifeevent.ComposerLifeEventModel$Builder;
import com.facebook.composer.lifeevent.protocol.FetchLifeEventComposerDataGraphQL$FBLifeEventSuggestionsQueryString;
import com.facebook.composer.lifeevent.protocol.FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel;
import com.facebook.composer.lifeevent.protocol.FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.querybuilder.common.GraphQlQueryDefaults;
import com.facebook.inject.FbInjector;
import com.facebook.widget.compositeadapter.CompositeAdapter;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Lists the kinds of life event the viewer can post (new job, moved, ...) with a box to search
 * them; tapping one returns it to the calling activity.
 */
public class ComposerLifeEventTypeFragment extends FbFragment {
  /**
   * Created once with the fragment, so it outlives each recreated view; it holds every item, and
   * the filter narrows what the adapter shows.
   */
  private final ComposerLifeEventTypeSuggestionListModel listModel =
      new ComposerLifeEventTypeSuggestionListModel();
  /**
   * Kept so that onViewCreated can apply the title when setModel was called before the view
   * existed.
   */
  @Nullable private ComposerLifeEventModel model;
  @Nullable private CompositeAdapter adapter;
  @Nullable private EditText searchBox;
  /**
   * Kept so that onDestroyView can cancel a fetch that is still pending.
   */
  @Nullable private ListenableFuture<GraphQLResult<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel>> suggestionsFuture;

  /**
   * The life event the composer holds, if any: its title starts the search.
   */
  public void setModel(@Nullable ComposerLifeEventModel model) {
    this.model = model;
    // Before onViewCreated the search box is null, so the title is applied there instead. Setting
    // the text fires the watcher, which filters the list.
    if (searchBox != null && model != null && model.getTitle() != null) {
      searchBox.setText(model.getTitle());
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.composer_life_event_type_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    adapter = new CompositeAdapter(
        getContext(),
        listModel,
        new ComposerLifeEventTypeSuggestionListRenderer(getContext()),
        new ComposerLifeEventTypeSuggestionListController(getActivity()));
    ((ListView) view.findViewById(R.id.life_event_type_list)).setAdapter(adapter);

    searchBox = (EditText) view.findViewById(R.id.life_event_type_search);
    // The watcher is added before the title is set, so the title also filters the list.
    searchBox.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable text) {
        applyFilter(text);
      }
    });
    // At this point the list is still empty; showSuggestions applies the filter again once the
    // items arrive.
    if (model != null && model.getTitle() != null) {
      searchBox.setText(model.getTitle());
    }
    // Runs on every view creation, so a recreated view fetches the suggestions again.
    loadSuggestions();
  }

  private void applyFilter(CharSequence text) {
    // Android's Filter runs the filtering off the UI thread and calls this listener back on it,
    // where the adapter is told to redraw.
    listModel.getFilter().filter(text, new android.widget.Filter.FilterListener() {
      @Override
      public void onFilterComplete(int count) {
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
      }
    });
  }

  /**
   * Fetches the life event kinds the server suggests to the viewer, with icons at the screen's
   * scale.
   */
  private void loadSuggestions() {
    FbInjector injector = getInjector();
    // When there is no default scale, "1" is sent.
    String scale = GraphQlQueryDefaults.getDefaultScale();
    suggestionsFuture = GraphQLQueryExecutor.getInstance(injector).execute(
        GraphQLRequest.create(new FetchLifeEventComposerDataGraphQL$FBLifeEventSuggestionsQueryString()
            .setScale(scale == null ? "1" : scale)));
    // The callback runs on the UI thread, so the list model and the adapter are changed only
    // there.
    Executor uiExecutor = injector.getInstanceWithAnnotation(Executor.class, ForUiThread.class);
    Futures.addCallback(
        suggestionsFuture,
        new FutureCallback<GraphQLResult<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel>>() {
          @Override
          public void onSuccess(
              GraphQLResult<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel> result) {
            // If there is no result or no data, the list stays as it is.
            if (result == null || result.getData() == null) {
              return;
            }
            showSuggestions(result.getData().getLifeEventTypeSuggestions());
          }

          @Override
          public void onFailure(Throwable throwable) {
            // The list stays empty; the viewer can still leave the screen.
          }
        },
        uiExecutor);
  }

  /**
   * Turns each suggestion into a model whose title comes from the description, with its icon and
   * icon id, and leaves the subtitle null. For example, three suggestions produce three items in
   * the same order.
   */
  private void showSuggestions(
      ImmutableList<FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel> suggestions) {
    ImmutableList.Builder<ComposerLifeEventModel> items = ImmutableList.builder();
    for (FetchLifeEventComposerDataGraphQLModels$FBLifeEventSuggestionsQueryModel$LifeEventTypeSuggestionsModel suggestion : suggestions) {
      ComposerLifeEventModel$Builder builder = new ComposerLifeEventModel$Builder();
      builder.title = suggestion.getDescription();
      builder.icon = suggestion.getIcon();
      builder.iconId = suggestion.getIconId();
      items.add(builder.build());
    }
    // Replaces any items the list held before.
    listModel.setAllItems(items.build());
    if (searchBox != null) {
      // Text typed before the data arrived is applied as a filter to the new items.
      applyFilter(searchBox.getText());
    }
  }

  @Override
  public void onDestroyView() {
    if (suggestionsFuture != null) {
      // Cancelling makes Guava call onFailure with a CancellationException, which does nothing
      // here.
      suggestionsFuture.cancel(true);
      // Cleared so a second onDestroyView does not cancel it again; the next onViewCreated starts
      // a new fetch.
      suggestionsFuture = null;
    }
    super.onDestroyView();
  }
}
