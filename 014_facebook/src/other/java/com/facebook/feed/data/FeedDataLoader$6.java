/*
 * Callback for refetching a story after an edit. On success it writes the fetched story into the
 * feedback GraphQL generator under the story's own id. On failure it logs and soft-reports a
 * message naming the edit's legacy story API id.
 */
package com.facebook.feed.data;

import com.facebook.api.feedcache.memory.FeedbackGraphQLGenerator;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.debug.log.BLog;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ipc.composer.protocol.EditPostParams;
import com.google.common.util.concurrent.FutureCallback;

import java.util.Formatter;

class FeedDataLoader$6 implements FutureCallback {
    final EditPostParams editPostParams;
    final FeedDataLoader loader;

    FeedDataLoader$6(FeedDataLoader feedDataLoader, EditPostParams editPostParams) {
        this.loader = feedDataLoader;
        this.editPostParams = editPostParams;
    }

    @Override
    public final void onSuccess(Object object) {
        handleResult((GraphQLResult) object);
    }

    /**
     * The fetched story supplies both the id and the new value, so getData must return a story
     * here.
     */
    private void handleResult(GraphQLResult<GraphQLStory> graphQLResult) {
        ((FeedbackGraphQLGenerator) this.loader.feedbackGraphQLGenerator.get()).updateStory(((GraphQLStory) graphQLResult.getData()).getId(), (GraphQLStory) graphQLResult.getData());
    }

    @Override
    public final void onFailure(Throwable throwable) {
        String tag = FeedDataLoader.TAG;
        StringBuilder stringBuilder = new StringBuilder();
        // The formatter writes into the StringBuilder, so afterwards the builder holds the
        // message; for example, an id of abc gives "Edited story couldn't be refetched.
        // LegacyStoryApiId : abc".
        Formatter formatter = new Formatter(stringBuilder);
        formatter.format("Edited story couldn't be refetched. LegacyStoryApiId : %s", new Object[]{this.editPostParams.legacyStoryApiId});
        String message = stringBuilder.toString();
        // The same message and throwable go to both the debug log and the soft error report.
        BLog.debug(tag, message, throwable);
        ((FbErrorReporter) this.loader.errorReporter.get()).softReport(FeedDataLoader.TAG, message, throwable);
    }
}
