/*
 * Controls privacy for a post to a timeline, where the privacy is fixed rather than selectable.
 * init publishes fixed privacy data built from the injected target name, description and scope. If
 * no scope was given, the data is marked as loading, and a GraphQL query for the profile's details
 * fills in the scope later through ComposerTimelinePrivacyControllerImpl$1.
 */
package com.facebook.composer.privacy;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.composer.graphql.FetchProfileDetailsGraphQL;
import com.facebook.composer.graphql.FetchProfileDetailsGraphQL$ProfileDetailsQueryParams;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.inject.Assisted;
import com.facebook.ui.futures.TasksManager;

import javax.inject.Inject;

public class ComposerTimelinePrivacyControllerImpl extends ComposerPrivacyControllerImpl {
    private final GraphQLQueryExecutor queryExecutor;
    private final long profileId;
    private final String targetName;
    private final String targetDescription;
    private final GraphQLPrivacyScope privacyScope;

    /**
     * profileId is unboxed here, so a null Long throws a NullPointerException at construction.
     */
    @Inject
    public ComposerTimelinePrivacyControllerImpl(@Assisted ComposerPrivacyControllerImpl$PrivacyUpdatedHandler composerPrivacyControllerImpl$PrivacyUpdatedHandler, FbErrorReporter fbErrorReporter, TasksManager tasksManager, @Assisted Long profileId, @Assisted String targetName, @Assisted String targetDescription, @Assisted GraphQLPrivacyScope graphQLPrivacyScope, GraphQLQueryExecutor graphQLQueryExecutor) {
        super(composerPrivacyControllerImpl$PrivacyUpdatedHandler, fbErrorReporter, tasksManager);
        this.queryExecutor = graphQLQueryExecutor;
        this.profileId = profileId.longValue();
        this.targetName = targetName;
        this.targetDescription = targetDescription;
        this.privacyScope = graphQLPrivacyScope;
    }

    private ComposerPrivacyData createInitialPrivacyData() {
        // isLoading is true exactly when no scope was supplied, and init then uses it to decide
        // whether to fetch.
        return new ComposerPrivacyData$Builder().setHasFixedPrivacy(true).setIsLoading(this.privacyScope == null).setFixedPrivacyData(new ComposerFixedPrivacyData$Builder().setTargetName(this.targetName).setTargetDescription(this.targetDescription).setPrivacyScope(this.privacyScope).setFixedPrivacyType(ComposerFixedPrivacyData$FixedPrivacyType.TIMELINE).build()).build();
    }

    @Override // com.facebook.composer.privacy.ComposerPrivacyControllerImpl
    protected void init() {
        super.init();
        ComposerPrivacyData privacyData = createInitialPrivacyData();
        setPrivacyData(privacyData);
        // Without a given privacy scope, it is fetched from the profile
        if (privacyData.isLoading) {
            // The task runs under the key fetch_profile_data, with the profile id sent as a
            // string. The callback gets the same privacyData just published and copies it when the
            // result arrives.
            getTasksManager().startTask("fetch_profile_data", this.queryExecutor.execute(GraphQLRequest.create(FetchProfileDetailsGraphQL.createProfileDetailsQuery()).setParams(new FetchProfileDetailsGraphQL$ProfileDetailsQueryParams().setProfileId(String.valueOf(this.profileId)))), new ComposerTimelinePrivacyControllerImpl$1(this, privacyData));
        }
    }
}
