/*
 * Handles the result of the profile-details fetch started by the timeline privacy controller. It
 * keeps the privacy data the controller had when the fetch began and builds its update from that
 * copy, not from whatever the controller holds when the result arrives. A usable result stores the
 * fetched label and icon as the fixed privacy scope and ends loading. A failure only ends loading,
 * and it reports the error when it is an ApiException.
 */
package com.facebook.composer.privacy;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.graphql.FetchProfileDetailsGraphQLInterfaces$ProfileDetails;
import com.facebook.composer.graphql.FetchProfileDetailsGraphQLModels$ProfileDetailsModel;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLImage$Builder;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.graphql.model.GraphQLPrivacyScope$Builder;
import com.facebook.http.protocol.ApiException;

class ComposerTimelinePrivacyControllerImpl$1 extends AbstractDisposableFutureCallback<GraphQLResult<FetchProfileDetailsGraphQLModels$ProfileDetailsModel>> {
    final ComposerPrivacyData privacyData;
    final ComposerTimelinePrivacyControllerImpl controller;

    ComposerTimelinePrivacyControllerImpl$1(ComposerTimelinePrivacyControllerImpl composerTimelinePrivacyControllerImpl, ComposerPrivacyData composerPrivacyData) {
        this.controller = composerTimelinePrivacyControllerImpl;
        this.privacyData = composerPrivacyData;
    }


    protected void onSuccessfulResult(GraphQLResult<FetchProfileDetailsGraphQLModels$ProfileDetailsModel> graphQLResult) {
        FetchProfileDetailsGraphQLInterfaces$ProfileDetails details = graphQLResult.getData();
        // A response missing its data, scope, label or icon changes nothing, so isLoading stays
        // true.
        if (details == null || details.getPostedItemPrivacyScope() == null || details.getPostedItemPrivacyScope().getLabel() == null || details.getPostedItemPrivacyScope().getIconImage() == null) {
            return;
        }
        // Only the label and the icon name are carried into the new scope.
        GraphQLPrivacyScope scope = new GraphQLPrivacyScope$Builder().setLabel(details.getPostedItemPrivacyScope().getLabel()).setIconImage(new GraphQLImage$Builder().setName(details.getPostedItemPrivacyScope().getIconImage().getName()).build()).build();
        // Starts from the captured fixed data and replaces only its scope.
        ComposerFixedPrivacyData fixedPrivacyData = new ComposerFixedPrivacyData$Builder(this.privacyData.fixedPrivacyData).setPrivacyScope(scope).build();
        ComposerPrivacyData updatedPrivacyData = new ComposerPrivacyData$Builder(this.privacyData).setIsLoading(false).setFixedPrivacyData(fixedPrivacyData).build();
        this.controller.setPrivacyData(updatedPrivacyData);
    }

    protected void onNonCancellationFailure(Throwable throwable) {
        // Any failure other than cancellation clears isLoading and keeps the captured scope, which
        // is null whenever this fetch was started.
        ComposerPrivacyData failedPrivacyData = new ComposerPrivacyData$Builder(this.privacyData).setIsLoading(false).build();
        this.controller.setPrivacyData(failedPrivacyData);
        // Other throwable types end loading silently, without an error report.
        if (throwable instanceof ApiException) {
            this.controller.getErrorReporter().softReport("composer_profile_details_fetch_error", "Failed to fetch profile details for composer", throwable);
        }
    }
}
