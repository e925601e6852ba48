/*
 * Acts as an assisted factory for the timeline privacy controller: the caller passes the handler,
 * profile id, target name, description and an optional scope, while the error reporter, task
 * manager and query executor come from the injector.
 */
package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.futures.TasksManager;

public class ComposerTimelinePrivacyControllerImplProvider extends AbstractAssistedProvider<ComposerTimelinePrivacyControllerImpl> {
    public ComposerTimelinePrivacyControllerImpl create(ComposerPrivacyControllerImpl$PrivacyUpdatedHandler privacyUpdatedHandler, Long profileId, String targetName, String targetDescription, GraphQLPrivacyScope graphQLPrivacyScope) {
        // The argument order differs from the factory's own parameters, because the constructor
        // takes the query executor last.
        return new ComposerTimelinePrivacyControllerImpl(privacyUpdatedHandler, getInstance(FbErrorReporter.class), getInstance(TasksManager.class), profileId, targetName, targetDescription, graphQLPrivacyScope, getInstance(GraphQLQueryExecutor.class));
    }
}
