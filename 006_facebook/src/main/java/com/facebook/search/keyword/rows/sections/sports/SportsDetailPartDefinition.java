/*
 * Renders the details row for a sports module and keeps the row current while the game is in
 * progress. Each binder is a composite of three parts: a background-and-padding binder, a binder
 * with the update logic, and an analytics binder. On prepare it subscribes to update events keyed
 * by the module. On bind it fills the view and, for an ongoing game, starts a batched fetch. A
 * successful fetch is converted into an updated module and posted on the events stream, and the
 * subscription applies it to the host view. Unbind cancels the fetch using the request id kept in
 * the binder.
 */
package com.facebook.search.keyword.rows.sections.sports;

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
import com.facebook.inject.Assisted;
import com.facebook.search.constants.GraphSearchConstants;
import com.facebook.search.keyword.events.KeywordSearchSportModuleUpdateEvent;
import com.facebook.search.keyword.model.SportsModule;
import com.facebook.search.keyword.protocol.sports.FetchSportsModuleMethod;
import com.facebook.search.keyword.protocol.sports.FetchSportsModuleParams;
import com.facebook.search.keyword.rows.sections.common.NewsSearchAnalyticsBinderProvider;
import com.facebook.search.results.rows.model.GameStatusHelper$GameStatus;
import com.facebook.search.loader.BatchedSearchLoader;
import com.facebook.search.model.converter.SportsDataGraphQLConverter;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels;
import com.facebook.search.protocol.FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel;
import com.google.common.base.Optional;

import javax.inject.Inject;

public class SportsDetailPartDefinition implements
    SinglePartDefinition<SportsModule, SportsModuleDetailsView> {
  /**
   * One row type shared by every instance; each row it creates is a SportsModuleDetailsView built
   * from the parent's context.
   */
  public static final FeedRowType sportsRowType = new FeedRowType() {
    @Override
    public final View createView(ViewGroup parent) {
      return new SportsModuleDetailsView(parent.getContext());
    }
  };

  /**
   * Used by the result listener below to soft-report failed update fetches.
   */
  final FbErrorReporter errorReporter;
  final BatchedSearchLoader searchLoader;
  final FetchSportsModuleMethod fetchSportsModuleMethod;
  /**
   * Updates posted here reach the subscriptions made in registerUpdateListener.
   */
  final EventsStream eventsStream;
  private final BackgroundStyler backgroundStyler;
  /**
   * Fixed for the instance by the assisted argument. The group definition passes MIDDLE for
   * ongoing games and BOX for finished ones.
   */
  private final BackgroundStyler.Position position;
  private final NewsSearchAnalyticsBinderProvider analyticsBinderProvider;

  @Inject
  public SportsDetailPartDefinition(
      @Assisted BackgroundStyler.Position position,
      FbErrorReporter errorReporter,
      FetchSportsModuleMethod fetchSportsModuleMethod,
      EventsStream eventsStream,
      BatchedSearchLoader searchLoader,
      BackgroundStyler backgroundStyler,
      NewsSearchAnalyticsBinderProvider analyticsBinderProvider) {
    this.position = position;
    this.errorReporter = errorReporter;
    this.fetchSportsModuleMethod = fetchSportsModuleMethod;
    this.eventsStream = eventsStream;
    this.searchLoader = searchLoader;
    this.backgroundStyler = backgroundStyler;
    this.analyticsBinderProvider = analyticsBinderProvider;
  }

  @Override
  public FeedRowType getRowType() {
    return sportsRowType;
  }

  /**
   * Builds a new composite for each module, in this order: background and padding with detail
   * padding, then the update logic, then analytics for the sports keyword search type.
   */
  private Binder createBinder(final SportsModule currentModule) {
    return Binders.compose(
        backgroundStyler.getBackgroundBinder(
            null,
            position,
            PaddingStyle.DETAIL_PADDING),
        new Binder() {
          // Id the loader returns when a refresh starts; unbind hands it back to cancel that
          // fetch.
          private String currentRequestId;

          @Override
          public final void prepare(BinderContext binderContext) {
            // The action is subscribed under the module's key, so any update event posted for this
            // module reaches it.
            registerUpdateListener(binderContext, currentModule);
          }

          @Override
          public final void bind(View view) {
            bindModule((SportsModuleDetailsView) view);
          }

          @Override
          public final void unbind(View view) {
            cancelRequest();
          }

          private void bindModule(SportsModuleDetailsView sportsModuleDetailsView) {
            // Shows the module as it was loaded. Fetched updates arrive later through the event
            // subscription, not through this method.
            sportsModuleDetailsView.updateModule(currentModule);
            // Only ongoing games keep fetching updates while the view is bound.
            if (currentModule.getGameStatus() == GameStatusHelper$GameStatus.ONGOING) {
              currentRequestId = searchLoader.startRequest(
                  createRequestCreator(currentModule),
                  createResultListener(currentModule));
            }
          }

          // Runs on unbind so that a view that is no longer bound stops its refresh.
          private void cancelRequest() {
            searchLoader.cancelRequest(currentRequestId);
          }
        },
        analyticsBinderProvider.create(GraphSearchConstants.SearchType.KEYWORD_SEARCH_SPORTS));
  }

  @Override
  public boolean isNeeded(SportsModule data) {
    // Always contributes a row; SportsGroupPartDefinition decides by game status whether the
    // module appears at all.
    return true;
  }

  @Override
  public Binder getBinder(SportsModule data) {
    return createBinder(data);
  }

  /**
   * The action captures no view. It receives the host view when the event is dispatched, so the
   * update goes to whichever view holds the row at that moment.
   */
  static void registerUpdateListener(
      BinderContext binderContext,
      final SportsModule currentModule) {
    binderContext.subscribe(
        KeywordSearchSportModuleUpdateEvent.class,
        KeywordSearchSportModuleUpdateEvent.getModuleKey(currentModule),
        new BinderAction<KeywordSearchSportModuleUpdateEvent, SportsModuleDetailsView>() {
          @Override
          public void dispatch(KeywordSearchSportModuleUpdateEvent event,
                        Optional<SportsModuleDetailsView> hostView) {
            updateModule(event, hostView);
          }

          private void updateModule(
              KeywordSearchSportModuleUpdateEvent event,
              Optional<SportsModuleDetailsView> optionalView) {
            // When no host view is present the update is dropped.
            if (optionalView.isPresent()) {
              final SportsModuleDetailsView view = optionalView.get();
              view.updateModule(event.getModule());
            }
          }

        });
  }

  /**
   * The loader calls this creator to build the request. The params carry the module id and the
   * game id, and are flagged with forUpdate.
   */
  private BatchedSearchLoader.BatchedRequestCreator createRequestCreator(
      final SportsModule currentModule) {
    return new BatchedSearchLoader.BatchedRequestCreator() {
      @Override
      public GraphQLRequest createRequest() {
        FetchSportsModuleParams params = new FetchSportsModuleParams.Builder()
            .setModuleId(currentModule.getModuleId())
            .setGameId(currentModule.getId())
            .forUpdate()
            .build();

        return FetchSportsModuleMethod.buildRequest(params);
      }
    };
  }

  final BatchedSearchLoader.BatchedResultListener createResultListener(
      final SportsModule currentModule) {
    return new BatchedSearchLoader.BatchedResultListener() {

      @Override
      public void onSuccess(Object result) {
        // The loader passes an untyped result, which is cast to the result type of the sports
        // fragment this request fetches.
        @SuppressWarnings("unchecked")
        GraphQLResult<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel>
            graphQLResult =
            (GraphQLResult<FetchKeywordSearchResultsGraphQLModels$KeywordSearchSportsFragmentModel>) result;

        SportsModule updatedModule = SportsDataGraphQLConverter.updateSportsModule(
            graphQLResult.getData(),
            currentModule);

        // A null from the converter means there is no update to apply, so nothing is posted.
        // Otherwise the event carries both the updated module and the original.
        if (updatedModule != null) {
          eventsStream.post(
              new KeywordSearchSportModuleUpdateEvent(updatedModule, currentModule));
        }
      }

      @Override
      public void onError(Throwable error) {
        // The tag names this class and callback; a null error is reported with an empty message.
        errorReporter.softReport(
            SportsDetailPartDefinition.class.getSimpleName() + ".BatchedSearchLoader.onError: ",
            error == null ? "" : error.toString());
      }
    };
  }
}
