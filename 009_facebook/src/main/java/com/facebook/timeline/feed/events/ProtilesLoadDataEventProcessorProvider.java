/*
 * Assisted provider for ProtilesLoadDataEventProcessor. The caller supplies the adapter, data
 * fetcher and protiles data, and the provider obtains the events stream, query builder, GraphQL
 * executor and tasks manager from the injector it wraps.
 */
package com.facebook.timeline.feed.events;

import com.facebook.feed.rows.adapter.MultiRowAdapter;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.timeline.datafetcher.TimelineDataFetcher;
import com.facebook.timeline.protiles.model.ProtilesData;
import com.facebook.timeline.protiles.util.ProtilesQueryBuilder;
import com.facebook.ui.futures.TasksManager;

public class ProtilesLoadDataEventProcessorProvider
    extends AbstractAssistedProvider<ProtilesLoadDataEventProcessor> {
  public final ProtilesLoadDataEventProcessor createProcessor(
      final MultiRowAdapter adapter,
      final TimelineDataFetcher dataFetcher,
      final ProtilesData data) {
    // Builds a fresh processor on every call; it reacts to events only after its startListening
    // method is called.
    return new ProtilesLoadDataEventProcessor(
        adapter, dataFetcher, data,
        EventsStream.getInstance(this),
        ProtilesQueryBuilder.fromInjector(this),
        GraphQLQueryExecutor.getInstance(this),
        TasksManager.getInstance(this));
  }
}
