package com.facebook.privacy.nux;

import com.facebook.graphql.model.GraphQLPrivacyEducationInfo;
import com.facebook.graphql.model.GraphQLReshareEducationInfo;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLTagExpansionEducationInfo;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Decides whether a story's permalink shows the privacy education banner: the story's privacy
 * scope carries reshare or tag expansion education that the server marks as active for a viewer
 * who is eligible.
 */
@Singleton
public class PrivacyEducationBannerController {
  private static final PrivacyEducationBannerController INSTANCE =
      new PrivacyEducationBannerController();

  public static PrivacyEducationBannerController getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Inject
  public PrivacyEducationBannerController() {
  }

  public boolean shouldShowBanner(@Nullable GraphQLStory story) {
    if (story == null || story.getPrivacyScope() == null) {
      return false;
    }
    return getEducationContent(story.getPrivacyScope().getEducationInfo()) != null;
  }

  /**
   * The text the banner shows: the reshare education first, else the tag expansion one; null
   * when neither is active.
   */
  @Nullable
  public static String getEducationContent(@Nullable GraphQLPrivacyEducationInfo educationInfo) {
    if (educationInfo == null) {
      return null;
    }
    GraphQLReshareEducationInfo reshare = educationInfo.getReshareEducationInfo();
    if (reshare != null
        && reshare.getEligibleForEducation()
        && reshare.getShowActiveEducation()
        && reshare.getEducationContent() != null) {
      return reshare.getEducationContent();
    }
    GraphQLTagExpansionEducationInfo tagExpansion = educationInfo.getTagExpansionEducation();
    if (tagExpansion != null
        && tagExpansion.getEligibleForEducation()
        && tagExpansion.getShowActiveEducation()
        && tagExpansion.getEducationContent() != null) {
      return tagExpansion.getEducationContent();
    }
    return null;
  }
}
