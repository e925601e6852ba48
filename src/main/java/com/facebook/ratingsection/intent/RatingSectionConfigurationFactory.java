package com.facebook.ratingsection.intent;

import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerConfiguration$Builder;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;

import javax.inject.Inject;

/**
 * The composer of a review written from the rating section: a recommendation of the rated page,
 * starting at the stars the user gave it and posted to the audience the card shows.
 */
public class RatingSectionConfigurationFactory {
  @Inject
  public RatingSectionConfigurationFactory() {
  }

  /** Returns a new instance on each call; the class holds no state. */
  public static RatingSectionConfigurationFactory getInstance() {
    return new RatingSectionConfigurationFactory();
  }

  public static ComposerConfiguration createConfiguration(
      int rating, GraphQLPrivacyOption privacyOption, String pageId, String pageName) {
    return new ComposerConfiguration$Builder()
        .setComposerType(ComposerType.RECOMMENDATION)
        .setSourceType(ComposerSourceType.PAGE)
        .setInitialRating(rating)
        .setInitialTargetData(
            new ComposerTargetData.Builder(Long.parseLong(pageId), TargetType.PAGE)
                .setTargetName(pageName)
                .build())
        .lockTargetData()
        .setInitialPrivacyOption(privacyOption)
        .build();
  }
}
