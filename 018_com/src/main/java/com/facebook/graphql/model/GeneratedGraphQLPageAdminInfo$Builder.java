/*
 * Mutable builder that collects GraphQLPageAdminInfo field values in public fields and turns them
 * into a model in build(). It must be instantiated as GraphQLPageAdminInfo$Builder, which the
 * constructor checks, so each setter can cast this to that type and return it for chaining. Fields
 * that have no setter are still public and can be assigned directly before build() is called.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.facebook.graphql.enums.GraphQLBoostedPostAudienceOption;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLPageAdminInfo$Builder
{

  @Nullable
  public GraphQLViewerAdAccountsConnection adAccountsForBoostedPost;

  @Nullable
  public GraphQLAllScheduledPostsConnection allScheduledPosts;

  @Nullable
  public String boostedPageLikePromotionStatusDescription;
  /**
   * Starts as the unset enum constant rather than null, matching the model's no-argument
   * constructor, so a model built without calling the setter still carries a non-null audience.
   */
  public GraphQLBoostedPostAudienceOption boostedPostDefaultAudience = GraphQLBoostedPostAudienceOption.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;

  public boolean canAnyonePost;

  public boolean canPostOgActions;

  public boolean canViewerPromoteForPage;

  public boolean canViewerPromoteForPageLikes;

  public boolean isViewerBusinessManagerAdmin;

  @Nullable
  public GraphQLAdTargetSpecification lastUsedTargeting;

  public boolean mobilePushNotificationsEnabled;

  public long pageScheduledDeletionTime;

  @Nullable
  public GraphQLBudgetRecommendationsConnection postBudgetRecommendations;

  public GeneratedGraphQLPageAdminInfo$Builder()
  {
    // Throws IllegalStateException when created as a plain instance of this class; the casts in
    // the setters and in build() rely on this check.
    Preconditions.checkState(this instanceof GraphQLPageAdminInfo$Builder);
  }

  public GraphQLPageAdminInfo$Builder setAdAccountsForBoostedPost(@Nullable GraphQLViewerAdAccountsConnection adAccountsForBoostedPost)
  {
    this.adAccountsForBoostedPost = adAccountsForBoostedPost;
    // Returning the same builder lets calls chain, and the cast cannot fail because of the
    // constructor check.
    return (GraphQLPageAdminInfo$Builder)this;
  }

  public GraphQLPageAdminInfo$Builder setBoostedPostDefaultAudience(GraphQLBoostedPostAudienceOption boostedPostDefaultAudience)
  {
    this.boostedPostDefaultAudience = boostedPostDefaultAudience;
    return (GraphQLPageAdminInfo$Builder)this;
  }

  public GraphQLPageAdminInfo$Builder setCanPostOgActions(boolean canPostOgActions)
  {
    this.canPostOgActions = canPostOgActions;
    return (GraphQLPageAdminInfo$Builder)this;
  }

  public GraphQLPageAdminInfo$Builder setCanViewerPromoteForPage(boolean canViewerPromoteForPage)
  {
    this.canViewerPromoteForPage = canViewerPromoteForPage;
    return (GraphQLPageAdminInfo$Builder)this;
  }

  public GraphQLPageAdminInfo$Builder setIsViewerBusinessManagerAdmin(boolean isViewerBusinessManagerAdmin)
  {
    this.isViewerBusinessManagerAdmin = isViewerBusinessManagerAdmin;
    return (GraphQLPageAdminInfo$Builder)this;
  }

  public GraphQLPageAdminInfo$Builder setLastUsedTargeting(@Nullable GraphQLAdTargetSpecification lastUsedTargeting)
  {
    this.lastUsedTargeting = lastUsedTargeting;
    return (GraphQLPageAdminInfo$Builder)this;
  }

  public GraphQLPageAdminInfo$Builder setPostBudgetRecommendations(@Nullable GraphQLBudgetRecommendationsConnection postBudgetRecommendations)
  {
    this.postBudgetRecommendations = postBudgetRecommendations;
    return (GraphQLPageAdminInfo$Builder)this;
  }

  public GraphQLPageAdminInfo build()
  {
    // Builds the concrete model from this builder's current field values, then runs the model's
    // post-processing hook if it implements Postprocessable.
    GraphQLPageAdminInfo model = new GraphQLPageAdminInfo((GraphQLPageAdminInfo$Builder)this);
    if ((model instanceof Postprocessable))
      ((Postprocessable)model).postProcess();
    return model;
  }
}
