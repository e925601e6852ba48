/*
 * Dispatches service operations by type: the one known type, the filter value typeahead, reads its
 * fetch params from the operation bundle, runs the fetch method through a SingleMethodRunner and
 * wraps the returned filter values as a success result, while any other type throws.
 */
package com.facebook.search.service;

import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.OperationParams;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.OperationType;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.search.loader.GraphSearchDataLoader;
import com.facebook.search.model.FilterValue;
import com.facebook.search.protocol.FetchTypeaheadFilterValuesMethod;
import com.facebook.search.protocol.FetchTypeaheadFilterValuesParams;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Runs the operations of GraphSearchDataQueue. 'graph_search_custom_filter_value_typeahead'
 * fetches the values of a filter that match typed text, for the FetchTypeaheadFilterValuesParams
 * in the loader's params key; its result is the list of FilterValue.
 */
@Singleton
public class GraphSearchServiceHandler implements BlueServiceHandler {
  /**
   * Built from the loader's operation name, so a request from the loader matches here by equals on
   * that type.
   */
  public static final OperationType FETCH_CUSTOM_FILTER_VALUE_TYPEAHEAD =
      new OperationType(GraphSearchDataLoader.FETCH_CUSTOM_FILTER_VALUE_TYPEAHEAD);

  /**
   * A runner is asked of the provider on each operation rather than held from construction.
   */
  private final Provider<SingleMethodRunner> runnerProvider;
  private final FetchTypeaheadFilterValuesMethod fetchTypeaheadFilterValuesMethod;

  @Inject
  public GraphSearchServiceHandler(
      Provider<SingleMethodRunner> runnerProvider,
      FetchTypeaheadFilterValuesMethod fetchTypeaheadFilterValuesMethod) {
    this.runnerProvider = runnerProvider;
    this.fetchTypeaheadFilterValuesMethod = fetchTypeaheadFilterValuesMethod;
  }

  @Override
  public OperationResult handleOperation(OperationParams params) throws Exception {
    OperationType type = params.getType();
    if (FETCH_CUSTOM_FILTER_VALUE_TYPEAHEAD.equals(type)) {
      return handleFetchCustomFilterValueTypeahead(params);
    }
    // Unknown types end the operation with this exception instead of a result.
    throw new IllegalArgumentException("Unknown operation type: " + type);
  }

  private OperationResult handleFetchCustomFilterValueTypeahead(OperationParams params)
      throws Exception {
    // The params must sit under the loader's key; if the key is missing, getParcelable yields null
    // and that null is passed on.
    FetchTypeaheadFilterValuesParams fetchParams = params.getBundle().getParcelable(
        GraphSearchDataLoader.FETCH_TYPEAHEAD_FILTER_VALUES_PARAMS_KEY);
    // Exceptions from running the method propagate out of handleOperation.
    ArrayList<FilterValue> values =
        runnerProvider.get().run(fetchTypeaheadFilterValuesMethod, fetchParams);
    return OperationResult.forSuccess(values);
  }
}
