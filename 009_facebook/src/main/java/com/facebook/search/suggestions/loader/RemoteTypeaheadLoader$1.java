/*
 * Wraps one typeahead fetch as a task for the loader's network executor. When run, it builds the
 * request parameters and sends them through the loader's method runner, returning the raw result
 * list.
 */
package com.facebook.search.suggestions.loader;

import com.facebook.http.protocol.ApiMethodRunnerParams;
import com.facebook.search.api.SearchTypeaheadResult;
import com.facebook.search.api.protocol.FetchSearchTypeaheadResultParams;

import java.util.List;
import java.util.concurrent.Callable;

class RemoteTypeaheadLoader$1 implements Callable<List<SearchTypeaheadResult>> {
    final FetchSearchTypeaheadResultParams.Builder paramsBuilder;
    final ApiMethodRunnerParams runnerParams;
    final RemoteTypeaheadLoader loader;

    RemoteTypeaheadLoader$1(RemoteTypeaheadLoader remoteTypeaheadLoader, FetchSearchTypeaheadResultParams.Builder builder, ApiMethodRunnerParams apiMethodRunnerParams) {
        this.loader = remoteTypeaheadLoader;
        this.paramsBuilder = builder;
        this.runnerParams = apiMethodRunnerParams;
    }

    @Override
    public List<SearchTypeaheadResult> call() throws Exception {
        // Parameters are built only when the task runs, and any exception from the runner leaves
        // call and fails the future that enqueued this task.
        return (List) this.loader.singleMethodRunner.run(this.loader.apiMethod, this.paramsBuilder.build(), this.runnerParams, null);
    }
}
