/*
 * Builds the binder for a sports unit's details view. The binder fills the view from the unit and,
 * while the game is ongoing, starts a batched live-update request that is cancelled on unbind. A
 * successful response is merged into a new unit and posted on the events stream as an update
 * event. The subscription that prepare registers for that unit's id receives the event and rebinds
 * the view if one is attached. The details binder is composed with a background binder and a
 * news-search analytics binder, and request failures are soft-reported.
 */
package com.facebook.search.results.rows.sections.sports;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderAction;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLPage;
import com.facebook.inject.Assisted;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.protocol.BatchedSearchLoader;
import com.facebook.search.protocol.BatchedSearchLoader$BatchedRequestCreator;
import com.facebook.search.protocol.BatchedSearchLoader$BatchedResultListener;
import com.facebook.search.protocol.sports.FetchSportsModuleMethod;
import com.facebook.search.protocol.sports.FetchSportsModuleParams$Builder;
import com.facebook.search.results.rows.events.SearchResultsSportModuleUpdateEvent;
import com.facebook.search.results.rows.model.GameStatusHelper$GameStatus;
import com.facebook.search.results.rows.model.SearchResultsSportsUnit;
import com.facebook.search.keyword.rows.sections.common.NewsSearchAnalyticsBinderProvider;
import com.google.common.base.Optional;

import javax.inject.Inject;

/**
 * Prepares a SportsModuleDetailsView to render a sports unit.
 */
public class SportsDetailPartDefinition
    implements SinglePartDefinition<SearchResultsSportsUnit, SportsModuleDetailsView> {

  /**
   * One shared row type for every instance; each created view takes its context from the parent
   * ViewGroup passed in.
   */
  public static final FeedRowType rowType = new FeedRowType() {
    public final View createView(ViewGroup viewGroup) {
      return new SportsModuleDetailsView(viewGroup.getContext());
    }
  };

  final FbErrorReporter errorReporter;
  final FetchSportsModuleMethod fetchSportsModuleMethod;
  private final BackgroundStyler backgroundStyler;
  /**
   * Supplied per instance through the provider's create call; the group part passes MIDDLE for
   * ongoing games and BOX for finished ones.
   */
  private final BackgroundStyler.Position position;
  final BatchedSearchLoader batchedSearchLoader;
  final EventsStream eventsStream;
  private final NewsSearchAnalyticsBinderProvider newsSearchAnalyticsBinderProvider;

  @Override
  public final Binder getBinder(SearchResultsSportsUnit sportsUnit) {
    return buildBinder(sportsUnit);
  }
  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }
  /**
   * Always true, so whether this part appears is decided entirely by the enclosing group part.
   */
  @Override
  public final boolean isNeeded(SearchResultsSportsUnit obj) {
    return true;
  }
  @Inject
  public SportsDetailPartDefinition(
      @Assisted BackgroundStyler.Position position,
      FbErrorReporter errorReporter,
      FetchSportsModuleMethod fetchSportsModuleMethod,
      EventsStream eventsStream,
      BatchedSearchLoader batchedSearchLoader,
      BackgroundStyler backgroundStyler,
      NewsSearchAnalyticsBinderProvider newsSearchAnalyticsBinderProvider) {
    this.position = position;
    this.errorReporter = errorReporter;
    this.fetchSportsModuleMethod = fetchSportsModuleMethod;
    this.eventsStream = eventsStream;
    this.batchedSearchLoader = batchedSearchLoader;
    this.backgroundStyler = backgroundStyler;
    this.newsSearchAnalyticsBinderProvider = newsSearchAnalyticsBinderProvider;
  }

  /**
   * Each call creates a new anonymous binder, so the pending request id below belongs to that
   * binder alone and is not shared between rows.
   */
  private Binder buildBinder(final SearchResultsSportsUnit unit) {
    Binder<SportsModuleDetailsView> binder = new Binder<SportsModuleDetailsView>() {
      // Set only when bindView starts a live request; unbindView passes whatever value it holds to
      // cancelRequest.
      private String pendingRequestId;

      @Override
      public final void bind(SportsModuleDetailsView view) {
        bindView(view);
      }

      @Override
      public final void unbind(SportsModuleDetailsView view) {
        unbindView();
      }

      // Works from the binder context rather than a view, so at dispatch time the subscription
      // reaches the view through an Optional.
      @Override
      public final void prepare(BinderContext context) {
        registerUpdateListener(context, unit);
      }

      private void bindView(SportsModuleDetailsView view) {
        view.bindUnit(unit);
        // Live games keep polling for updates while the view is bound.
        if (unit.getGameStatus() == GameStatusHelper$GameStatus.ONGOING) {
          // The creator and the listener both capture the unit as it was bound, so the request
          // uses that unit's id and live-plays cursor.
          this.pendingRequestId = batchedSearchLoader.startRequest(
              createRequestCreator(unit),
              createResultListener(unit));
        }
      }

      private void unbindView() {
        batchedSearchLoader.cancelRequest(pendingRequestId);
      }
    };

    // Wraps the details binder with a background binder that uses this instance's position and
    // search-module padding, and with an analytics binder for the sports keyword-search type.
    return Binders.compose(
        backgroundStyler.getBackgroundBinder(null, position, PaddingStyle.SEARCH_MODULE),
        binder,
        newsSearchAnalyticsBinderProvider.create(GraphSearchConstants.SearchType.KEYWORD_SEARCH_SPORTS));
  }

  /**
   * Subscribes to update events filtered by the id that getUnitId derives from this unit, so only
   * events for the same unit reach this row.
   */
  static void registerUpdateListener(
      BinderContext context,
      SearchResultsSportsUnit unit) {
    context.subscribe(
        SearchResultsSportModuleUpdateEvent.class,
        SearchResultsSportModuleUpdateEvent.getUnitId(unit),
        new BinderAction<SearchResultsSportModuleUpdateEvent, SportsModuleDetailsView>() {
          @Override
          public void dispatch(SearchResultsSportModuleUpdateEvent event, Optional<SportsModuleDetailsView> viewGroup) {
            handleUpdate(event, viewGroup);
          }
          private void handleUpdate(
              SearchResultsSportModuleUpdateEvent event,
              Optional<SportsModuleDetailsView> viewGroup) {
            // If no view is attached when the event arrives, the event is dropped without any
            // other effect.
            if (viewGroup.isPresent()) {
              viewGroup.get().bindUnit(event.getOldUnit());
            }
          }
        });
  }

  private BatchedSearchLoader$BatchedRequestCreator createRequestCreator(
      final SearchResultsSportsUnit unit) {
    return new BatchedSearchLoader$BatchedRequestCreator() {
      @Override
      public GraphQLRequest createRequest() {
        // The params carry the unit id, its live-plays after-cursor and the live-update flag set
        // by setLiveUpdate.
        GraphQLRequest request = fetchSportsModuleMethod.createRequest(
            new FetchSportsModuleParams$Builder()
                .setId(unit.getId())
                .setAfterCursor(unit.getLivePlaysAfterCursor())
                .setLiveUpdate()
                .build());
        return request;
      }
    };
  }

  final BatchedSearchLoader$BatchedResultListener createResultListener(
      final SearchResultsSportsUnit unit) {
    return new BatchedSearchLoader$BatchedResultListener() {
      @Override
      public void onError(Throwable e) {
        // A null throwable is reported with an empty detail string instead of calling toString on
        // it.
        errorReporter.softReport(
            "SportsDetailPartDefinition.BatchedSearchLoader.onError: ",
            (e == null) ? "" : e.toString());
      }
      @Override
      public void onSuccess(Object object) {
        // Both casts assume the result is a GraphQLResult whose data is a GraphQLPage; any other
        // type throws ClassCastException here.
        GraphQLResult graphQLResult = (GraphQLResult) object;
        GraphQLPage page = (GraphQLPage) graphQLResult.getData();
        if (page != null && page.getSportsMatchData() != null) {
          // Builds a new unit from the captured unit plus the fetched match data; the event is
          // posted only when this gives a non-null unit, and it carries both the updated unit and
          // the original.
          SearchResultsSportsUnit updatedUnit = SearchResultsSportsUnit.withMatchData(unit, page.getSportsMatchData());
          if (updatedUnit != null) {
            eventsStream.post(
                new SearchResultsSportModuleUpdateEvent(
                    updatedUnit,
                    unit));
          }
        }
      }
    };
  }
}
