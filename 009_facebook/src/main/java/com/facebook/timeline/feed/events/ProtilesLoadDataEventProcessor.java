package com.facebook.timeline.feed.events;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.feed.rows.adapter.MultiRowAdapter;
import com.facebook.feed.rows.core.events.Action;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.Subscription;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.inject.Assisted;
import com.facebook.timeline.datafetcher.TimelineDataFetcher;
import com.facebook.timeline.protiles.events.ProtilesLoadDataEvent;
import com.facebook.timeline.protiles.events.ProtilesLoadDataEvent$Type;
import com.facebook.timeline.protiles.model.ProtilesData;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLModels$ProtileViewFieldsModel;
import com.facebook.timeline.protiles.util.ProtilesQueryBuilder;
import com.facebook.ui.futures.TasksManager;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Handles requests to load more items for a specific section in protiles.
 * When {@link #startListening()} is called, all the events of type {@link ProtilesLoadDataEvent}
 * are registered for load item requests. When a request is received, it extracts all the
 * parameters required to fire a request,  and sends a request. When load data is fetched,
 * {@link ProtilesData} is updated with new data.
 */
public class ProtilesLoadDataEventProcessor {
  /**
   * Key under which the items fetch is handed to the TasksManager.
   */
  enum TASK {
    LOAD_MORE_PROTILES_ITEMS,
  }

  final TasksManager tasksManager;
  final GraphQLQueryExecutor queryExecutor;
  final ProtilesQueryBuilder queryBuilder;
  /**
   * Shared model. Successful fetches merge into it, failed ones mark it, and the adapter is
   * refreshed after either.
   */
  final ProtilesData data;
  final TimelineDataFetcher dataFetcher;
  final MultiRowAdapter adapter;

  private final EventsStream eventsStream;
  /**
   * Null while not listening; startListening and stopListening use it to tell the two states
   * apart.
   */
  private Subscription loadSubscription;

  @Inject
  public ProtilesLoadDataEventProcessor(
      @Assisted final MultiRowAdapter adapter,
      @Assisted final TimelineDataFetcher dataFetcher,
      @Assisted final ProtilesData data,
      EventsStream eventsStream,
      ProtilesQueryBuilder queryBuilder,
      GraphQLQueryExecutor queryExecutor,
      TasksManager tasksManager) {
    this.adapter = adapter;
    this.data = data;
    this.dataFetcher = dataFetcher;
    this.queryBuilder = queryBuilder;
    this.queryExecutor = queryExecutor;
    this.tasksManager = tasksManager;
    this.eventsStream = eventsStream;
  }

  /**
   * This needs to be called in order to attach and enable this processor to start listening.
   * Otherwise it won't react to events sent to the passed in EventsStream.
   * <p/>
   * If this called more than once, it will only attach a single Subscription, and it will
   * be equivalent to calling it once.
   */
  public final void startListening() {
    if (loadSubscription == null) {
      loadSubscription = eventsStream.subscribe(ProtilesLoadDataEvent.class, createAction());
    }
  }

  /**
   * This needs to be called in order to detach and disable this processor from reacting to
   * events that are sent to the EventsStream. Call this method only if the
   * {@link #startListening()} method was called for this object.
   */
  public final void stopListening() {
    // A second stopListening throws IllegalStateException, because the field is cleared after
    // unsubscribing.
    Preconditions.checkState(
        loadSubscription != null,
        "Trying to stop ProtilesLoadMoreItemsEvent that was not started");
    eventsStream.unsubscribe(loadSubscription);
    loadSubscription = null;
  }

  private Action createAction() {
    return new Action<ProtilesLoadDataEvent>() {
      @Override
      public void dispatch(final ProtilesLoadDataEvent event) {
        ProtilesLoadDataEvent$Type type = event.getType();
        // FULL_DATA hands the reload to the data fetcher; ITEMS fetches only the range between the
        // event's cursors here.
        switch (type) {
          case FULL_DATA:
            dataFetcher.loadProtiles(true);
            break;
          case ITEMS:
            loadMoreItems(event);
            break;
        }
      }

      private void loadMoreItems(final ProtilesLoadDataEvent event) {
        // The Callable defers building and sending the query until the TasksManager runs the task.
        tasksManager.runTask(
            TASK.LOAD_MORE_PROTILES_ITEMS,
            new Callable<ListenableFuture<GraphQLResult<FetchProtilesGraphQLModels$ProtileViewFieldsModel>>>() {
              @Override
              public ListenableFuture<GraphQLResult<FetchProtilesGraphQLModels$ProtileViewFieldsModel>> call() {
                return fetchProtiles();
              }

              private ListenableFuture<GraphQLResult<FetchProtilesGraphQLModels$ProtileViewFieldsModel>>
                  fetchProtiles() {
                // The query is limited to the range between the event's start and end cursors.
                GraphQLRequest request =
                    GraphQLRequest.create(
                            queryBuilder.buildItemsQuery(event.getStartCursor(), event.getEndCursor()))
                        .setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY);
                return queryExecutor.execute(request);
              }
            },
            new AbstractDisposableFutureCallback<GraphQLResult<FetchProtilesGraphQLModels$ProtileViewFieldsModel>>() {

              @Override
              protected void onSuccessfulResult(
                  GraphQLResult<FetchProtilesGraphQLModels$ProtileViewFieldsModel> result) {
                handleResult(result);
              }

              protected void onSuccessfulResult(GraphQLResult<FetchProtilesGraphQLModels$ProtileViewFieldsModel> result) {
                // A null result or null data changes nothing and triggers no adapter refresh.
                if (result != null && result.getData() != null) {
                  data.updateView(result.getData());
                  adapter.notifyDataSetChanged();
                }
              }

              @Override
              protected void onNonCancellationFailure(Throwable throwable) {
                // The failure is recorded against the start cursor, and the adapter is refreshed
                // so the rows show it.
                data.markViewFailed(event.getStartCursor());
                adapter.notifyDataSetChanged();
              }
            });
      }
    };
  }
}
