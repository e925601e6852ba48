/*
 * Tracks a curation flow per curation unit as a stack of fetched steps keyed by unit ID, and
 * drives the network calls that move through it. applyCurationAction posts an action using the
 * current step's action path. On success its callback calls fetchCurationFlow, and that fetch's
 * callback pushes the returned step. undoCurationStep posts an undo for the top step, and its
 * callback pops that step. The callback classes read the package-private fields directly. All
 * futures are observed on uiExecutor, which orders the stack changes.
 */
package com.facebook.feed.ui.curationflow;

import com.facebook.api.feed.service.GraphPostService;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.negativefeedback.NegativeFeedbackExperienceLocation;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.feed.protocol.FetchCurationFlowGraphQL;
import com.facebook.feed.protocol.FetchCurationFlowGraphQLModels$FetchCurationFlowModel;
import com.facebook.feed.protocol.FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel;
import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLNegativeFeedbackAction;
import com.facebook.graphql.model.GraphQLNegativeFeedbackAction$Builder;
import com.facebook.graphql.model.NegativeFeedbackActionsUnit;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.Map;
import java.util.Stack;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Responsible for managing Curation Flow state and interfacing with the network.
 */
@Singleton
public class CurationFlowManager {
  /**
   * Set at most once, under the class lock in getInstance.
   */
  private static CurationFlowManager instance;

  /**
   * Shared with the callback classes as the category for their soft reports.
   */
  static final String logTag = CurationFlowManager.class.getSimpleName();

  /**
   * Package-private so that the fetch and undo callbacks can report failures through it.
   */
  final FbErrorReporter errorReporter;
  private final ListeningExecutorService uiExecutor;
  private final GraphQLQueryExecutor graphQLQueryExecutor;
  /**
   * Used by the undo callback to post results to the UI thread.
   */
  final AndroidThreadUtil threadUtil;
  private final GraphPostService graphPostService;

  /* Map of unit ID --> step stack */
  Map<String, Stack<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel>> stepStacksByUnitId;

  private static CurationFlowManager createInstance(InjectorLike injector) {
    return new CurationFlowManager(
        FbErrorReporterImpl.getInstance(injector),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector),
        GraphQLQueryExecutor.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector),
        GraphPostService.getInstance(injector));
  }

  /**
   * Returns the singleton instance, creating it inside the singleton scope on first use.
   */
  public static CurationFlowManager getInstance(@Nullable InjectorLike injector) {
    // If no instance exists yet and the injector is null, nothing is created and null is returned.
    synchronized (CurationFlowManager.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The current scope byte is saved so that the outer finally can restore it even if
        // createInstance throws.
        byte previousScopes = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            // Built inside the singleton scope, which is exited in reverse order of entry.
            instance = createInstance(injector.getInjector());
          } finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(previousScopes);
        }
      }
    }
    return instance;
  }

  @Inject
  public CurationFlowManager(
      FbErrorReporter errorReporter,
      @ForUiThread ListeningExecutorService uiExecutor,
      GraphQLQueryExecutor graphQLQueryExecutor,
      AndroidThreadUtil threadUtil,
      GraphPostService graphPostService) {
    this.errorReporter = errorReporter;
    this.uiExecutor = uiExecutor;
    this.graphQLQueryExecutor = graphQLQueryExecutor;
    this.threadUtil = threadUtil;
    this.graphPostService = graphPostService;

    // Starts empty; pushStep creates each unit's stack on its first fetched step.
    this.stepStacksByUnitId = Maps.newHashMap();
  }

  /**
   * Undoes the previous curation step for the given curation unit
   */
  public void undoCurationStep(
      NegativeFeedbackActionsUnit curationUnit,
      FutureCallback<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel> callback) {
    final String curationUnitId = curationUnit.getId();
    // With no tracked step this returns without any network call, and the callback is never
    // invoked.
    if (stepStacksByUnitId.containsKey(curationUnitId) && !stepStacksByUnitId.get(curationUnitId).empty()) {
      // Only peeked here; the undo callback pops the step after the server confirms the undo, so a
      // failed undo keeps the step.
      final FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel stepToUndo = stepStacksByUnitId.get(curationUnitId).peek();

      // The undo action carries only the type taken from the step's current action.
      final GraphQLNegativeFeedbackActionType actionType = stepToUndo.getCurrentAction().getNegativeFeedbackActionType();
      GraphQLNegativeFeedbackAction action = new GraphQLNegativeFeedbackAction$Builder()
          .setNegativeFeedbackActionType(actionType)
          .build();

      // The step's own action path identifies the action on the server that is being undone.
      ListenableFuture<OperationResult> undoFuture = graphPostService.undoNegativeFeedbackAction(
          curationUnit,
          action,
          NegativeFeedbackExperienceLocation.NEWSFEED.stringValueOf(),
          stepToUndo.getActionPath());

      Futures.addCallback(
          undoFuture,
          new CurationFlowCurationStepUndoCallback(this, curationUnitId, callback),
          uiExecutor);
    }
  }

  /**
   * Returns the current step of the Curation Flow for the given curation unit ID, or null
   * if there isn't one.
   *
   * This is used for picking up where we left off if an undo action is performed, etc...
   */
  public FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel getCurrentStep(String curationUnitId) {
    FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel retVal;
    // Null covers both a unit that was never fetched and one whose stack has been emptied by
    // undos.
    if (!stepStacksByUnitId.containsKey(curationUnitId)) {
      retVal = null;
    } else {
      Stack<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel> stepStack = stepStacksByUnitId.get(curationUnitId);
      retVal = stepStack.empty() ? null : stepStack.peek();
    }
    return retVal;
  }

  /**
   * Applies the given action for the given curation unit
   */
  public void applyCurationAction(
      NegativeFeedbackActionsUnit curationUnit,
      GraphQLNegativeFeedbackActionType actionType,
      FutureCallback<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel> callback) {
    // Apply the requested action on the current curation unit
    final String curationUnitId = curationUnit.getId();
    GraphQLNegativeFeedbackAction action = new GraphQLNegativeFeedbackAction$Builder()
        .setNegativeFeedbackActionType(actionType)
        .build();
    // When no step is tracked, the empty string is sent as the path.
    final FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel curationStep = getCurrentStep(curationUnitId);
    String path = curationStep != null ? curationStep.getActionPath() : "";
    ListenableFuture<OperationResult> curationFuture = graphPostService.applyNegativeFeedbackAction(
        curationUnit,
        action,
        NegativeFeedbackExperienceLocation.NEWSFEED.stringValueOf(),
        path);

    // On success the action callback fetches the next step with the same action type and caller
    // callback. On failure the error is forwarded without a soft report and no fetch happens.
    Futures.addCallback(
        curationFuture,
        new CurationFlowCurationStepActionCallback(this, curationUnitId, actionType, callback),
        uiExecutor);
  }

  /**
   * Fetches the curation flow for the given story using the provided feedback type/reason.
   *
   * Calls the callback with the fetched step of the curation flow once fetching is complete.
   */
  public void fetchCurationFlow(
      String curationUnitId,
      GraphQLNegativeFeedbackActionType actionType,
      final FutureCallback<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel> callback) {

    // The action type is sent as its enum constant name.
    TypedGraphQlQueryString query = (TypedGraphQlQueryString) FetchCurationFlowGraphQL
      .createQuery()
      .setCurationUnitId(curationUnitId)
      .setActionType(actionType.name());
    GraphQLRequest<FetchCurationFlowGraphQLModels$FetchCurationFlowModel> request = GraphQLRequest.create(query);
    ListenableFuture<GraphQLResult<FetchCurationFlowGraphQLModels$FetchCurationFlowModel>> curationResult =
        graphQLQueryExecutor.execute(request);

    // The fetch callback pushes the returned step before notifying the caller, so getCurrentStep
    // already returns it when the callback runs.
    Futures.addCallback(
        curationResult,
        new CurationFlowFetchCurationFlowCallback(this, curationUnitId, callback),
        uiExecutor);
  }

  /**
   * Saves off the given flow step for the curation unit with the given ID
   */
  void pushStep(String curationUnitId, FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel step) {
    // Lazily creates the stack, so each unit ID maps to a single stack that grows on every fetch.
    if (!stepStacksByUnitId.containsKey(curationUnitId)) {
      stepStacksByUnitId.put(curationUnitId, new Stack<FetchCurationFlowGraphQLModels$FetchCurationFlowModel$FeedCurationFlowStepModel>());
    }
    stepStacksByUnitId.get(curationUnitId).push(step);
  }
}
