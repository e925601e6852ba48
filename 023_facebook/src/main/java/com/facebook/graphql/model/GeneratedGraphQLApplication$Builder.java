/*
 * Collects the field values of an application model in public mutable fields and turns them into a
 * GraphQLApplication through build(). Callers set fields directly or through the chaining setters,
 * then call build() once the values are in place. The instance initializer makes construction fail
 * unless the object's runtime type is GraphQLApplication$Builder.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Unset reference fields stay null and are handed over as null. The model's builder constructor
 * replaces null lists with empty ones but keeps every other null.
 */
public class GeneratedGraphQLApplication$Builder {
  @Nullable public String activitySuggestedPrivacy;
  @Nullable public GraphQLAndroidAppConfig androidAppConfig;
  @Nullable public String androidStoreUrlString;
  @Nullable public ImmutableList<String> androidUrlsString;
  @Nullable public ImmutableList<String> appCenterCategories;
  @Nullable public GraphQLImage appCenterCoverImage;
  @Nullable public String authorizationUrlString;
  /**
   * Primitive fields default to 0.0 or false, so an unset value cannot be told apart from one
   * explicitly set to that default.
   */
  public double averageStarRating;
  @Nullable public ImmutableList<GraphQLImage> bannerLogo;

  @Nullable public GraphQLImage bigPictureUrl;
  @Nullable public String canvasUrlString;
  @Nullable public String detailedDescription;
  @Nullable public GraphQLImage facepileLarge;
  @Nullable public GraphQLImage facepileSingle;
  @Nullable public GraphQLImage facepileSmall;
  @Nullable public GraphQLFriendsWhoRecentlyUsedAppConnection friendsWhoRecentlyUsed;
  @Nullable public String fullDescription;
  @Nullable public GraphQLTextWithEntities globalUsageSummarySentence;
  @Nullable public String homeThirdPartyAccessToken;
  @Nullable public GraphQLImage hugePictureUrl;
  @Nullable public String id;
  public boolean isFacebookApp;
  public boolean isGame;
  @Nullable public String mobileCanvasUrlString;
  @Nullable public String name;
  @Nullable public ImmutableList<String> nameSearchTokens;
  @Nullable public GraphQLRating overallStarRating;
  @Nullable public String privacyUrlString;
  @Nullable public GraphQLPhoto profilePhoto;
  @Nullable public GraphQLImage profilePicture;
  @Nullable public GraphQLImage profilePictureHighRes;
  public boolean profilePictureIsSilhouette;
  @Nullable public ImmutableList<GraphQLImage> screenshots;
  @Nullable public ImmutableList<GraphQLImage> screenshotsAndroid;
  @Nullable public ImmutableList<GraphQLImage> screenshotsMobileWeb;
  @Nullable public String shortDescription;
  @Nullable public GraphQLImage smallPictureUrl;
  @Nullable public GraphQLTextWithEntities socialUsageSummarySentence;
  @Nullable public GraphQLImage squareLogo;
  @Nullable public String termsOfServiceUrlString;
  @Nullable public GraphQLActor thirdPartyAppUserProfile;
  @Nullable public String urlString;
  @Nullable public String username;
  public boolean viewerHasAuthorized;

  {
    // Only GraphQLApplication$Builder may be instantiated
    Preconditions.checkState(this instanceof GraphQLApplication$Builder);
  }

  /**
   * The cast cannot fail, because the initializer check has already rejected any other runtime
   * type. Returning this lets calls chain, as in setId(x).setName(y).build().
   */
  public GraphQLApplication$Builder setId(@Nullable String value) {
    this.id = value;
    return (GraphQLApplication$Builder) this;
  }

  public GraphQLApplication$Builder setName(@Nullable String value) {
    this.name = value;
    return (GraphQLApplication$Builder) this;
  }


  /**
   * Each call constructs a new GraphQLApplication from the fields as they stand at that moment, so
   * the builder can be changed and built again.
   */
  public GraphQLApplication build() {
    GraphQLApplication model = new GraphQLApplication((GraphQLApplication$Builder) this);
    // Post-processing runs only when the concrete model implements Postprocessable. It runs after
    // construction, so it sees every field already assigned.
    if (model instanceof Postprocessable) {
      ((Postprocessable) model).postProcess();
    }

    return model;
  }
}
