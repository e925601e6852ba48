/*
 * Builder for GraphQLPageAdminInfo that keeps admin permission flags, an admin role string and
 * three connection references in public fields, then passes itself to the GraphQLPageAdminInfo
 * constructor in build(). Only three fields have setters and the others are assigned directly.
 * Flags that are never set stay false, and references stay null.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLPageAdminInfo$Builder {
    public boolean canCreateAds;
    public boolean canEditPage;
    public boolean canManageMessages;
    public boolean canModerate;
    public boolean canPublish;
    public boolean canViewInsights;
    @Nullable
    public GraphQLAllScheduledPostsConnection allScheduledPosts;
    @Nullable
    public GraphQLBudgetRecommendationsConnection budgetRecommendations;
    @Nullable
    public String adminRole;
    @Nullable
    public GraphQLViewerAdAccountsConnection viewerAdAccounts;

    /**
     * Each setter overwrites its field and returns the same builder, so calls chain and the last
     * value wins.
     */
    public GraphQLPageAdminInfo$Builder setAllScheduledPosts(@Nullable GraphQLAllScheduledPostsConnection graphQLAllScheduledPostsConnection) {
        this.allScheduledPosts = graphQLAllScheduledPostsConnection;
        return (GraphQLPageAdminInfo$Builder) (Object) this;
    }

    public GraphQLPageAdminInfo$Builder setCanEditPage(boolean canEditPage) {
        this.canEditPage = canEditPage;
        return (GraphQLPageAdminInfo$Builder) (Object) this;
    }

    public GraphQLPageAdminInfo$Builder setCanManageMessages(boolean canManageMessages) {
        this.canManageMessages = canManageMessages;
        return (GraphQLPageAdminInfo$Builder) (Object) this;
    }

    /**
     * Each call creates a new model from the current values and calls postprocess() once if the
     * model implements Postprocessable.
     */
    public GraphQLPageAdminInfo build() {
        GraphQLPageAdminInfo graphQLPageAdminInfo = new GraphQLPageAdminInfo((GraphQLPageAdminInfo$Builder) (Object) this);
        if (graphQLPageAdminInfo instanceof Postprocessable) {
            ((Postprocessable) graphQLPageAdminInfo).postprocess();
        }
        return graphQLPageAdminInfo;
    }
    public GeneratedGraphQLPageAdminInfo$Builder() {
        // Throws IllegalStateException unless the concrete type is GraphQLPageAdminInfo$Builder.
        // This keeps every cast in the setters and build() from failing.
        Preconditions.checkState((Object) this instanceof GraphQLPageAdminInfo$Builder);
    }
}
