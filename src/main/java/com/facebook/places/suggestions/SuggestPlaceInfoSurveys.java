package com.facebook.places.suggestions;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.futures.TasksManager;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Looks up the surveys of the suggest-place-info flow: a primary and a secondary survey config,
 * each turned into the id of the structured survey it runs (null when the config has none).
 */
public class SuggestPlaceInfoSurveys {
  final GraphQLQueryExecutor queryExecutor;
  private final TasksManager<String> tasksManager;
  @Nullable volatile Long primarySurveyId;
  @Nullable volatile Long secondarySurveyId;

  @Inject
  public SuggestPlaceInfoSurveys(GraphQLQueryExecutor queryExecutor, TasksManager tasksManager) {
    this.queryExecutor = queryExecutor;
    this.tasksManager = tasksManager;
  }

  public static SuggestPlaceInfoSurveys getInstance(InjectorLike injector) {
    return new SuggestPlaceInfoSurveys(
        GraphQLQueryExecutor.getInstance(injector), TasksManager.getInstance(injector));
  }

  /**
   * Starts both lookups; their ids arrive in getPrimarySurveyId and getSecondarySurveyId. A lookup
   * of a config still pending is not started again.
   */
  public void fetchSurveyIds(String primarySurveyConfigId, String secondarySurveyConfigId) {
    fetchSurveyId(primarySurveyConfigId, new SuggestPlaceInfoSurveys$1(this));
    fetchSurveyId(secondarySurveyConfigId, new SuggestPlaceInfoSurveys$2(this));
  }

  private void fetchSurveyId(String surveyConfigId, FutureCallback<Long> callback) {
    tasksManager.runTask(
        surveyConfigId,
        new SuggestPlaceInfoSurveys$3(this, surveyConfigId),
        new SuggestPlaceInfoSurveys$4(this, callback));
  }

  @Nullable
  public Long getPrimarySurveyId() {
    return primarySurveyId;
  }

  @Nullable
  public Long getSecondarySurveyId() {
    return secondarySurveyId;
  }
}
