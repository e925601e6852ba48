/*
 * Chooses the composer's title from the composer type and the resolved target. Types with their
 * own title rules (album creation, edit, recommendation) are handled first. Everything else goes
 * to a switch on target type that formats localized strings with the target's name. Only the
 * undirected case reads the target-menu experiment, whose config is fetched on first use and
 * cached.
 */
package com.facebook.composer;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.composer.abtest.ComposerTargetMenuQuickExperiment;
import com.facebook.composer.abtest.ComposerTargetMenuQuickExperiment$Config;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerType;
import com.google.common.base.Strings;

import javax.inject.Inject;

public class ComposerTitleGenerator {

  private final Resources resources;
  private final LazyQEConfig<ComposerTargetMenuQuickExperiment$Config> experimentConfig;

  private static ComposerTitleGenerator createInstance(InjectorLike injector) {
    return new ComposerTitleGenerator(
      ResourcesMethodAutoProvider.getInstance(injector),
      injector
          .getInstance(QuickExperimentController.class),
      ComposerTargetMenuQuickExperiment
          .getInstance(injector));
  }

  /**
   * Builds a new generator on every call; nothing is cached here.
   */
  public static ComposerTitleGenerator getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ComposerTitleGenerator(
      Resources resources,
      QuickExperimentController quickExperimentController,
      ComposerTargetMenuQuickExperiment experiment) {
    this.resources = resources;
    this.experimentConfig = LazyQEConfig.of(quickExperimentController, experiment);
  }

  public String generateTitle(ComposerConfiguration config, ComposerTargetData targetData) {
    switch (config.composerType) {
      case ALBUM_CREATION:
        return resources.getString(R.string.album_creator_title_text);
      case EDIT:
        return config.initialTitle;
      case RECOMMENDATION:
        // A review shows the target's name when it has one and the generic review heading
        // otherwise.
        return Strings.isNullOrEmpty(targetData.targetName) ?
            resources.getString(R.string.review_composer_heading) : targetData.targetName;
      default:
        break;
    }

    switch (targetData.targetType) {
      case PAGE:
        // actsAsTarget chooses between the page-admin posting title and the "other page selected"
        // wording; both include the page name.
        return targetData.actsAsTarget ?
            resources.getString(R.string.composer_page_admin_post_title, targetData.targetName) :
            resources.getString(R.string.target_other_page_selected, targetData.targetName);
      case USER:
        return resources.getString(R.string.target_friend_timeline_selected,
              targetData.targetName);
      case GROUP:
        return resources.getString(R.string.target_in_group, targetData.targetName);
      case UNDIRECTED:
        // Share composers use the experiment's share title and fall back to the standard share
        // title string, which is looked up even when the experiment supplies a title. Other types
        // use the experiment's undirected title if present, else the configured initial title.
        return config.composerType == ComposerType.SHARE ?
            experimentConfig.get().shareTitle.or(
                resources.getString(R.string.share_composer_initial_title)) :
            (experimentConfig.get().undirectedTitle.isPresent() ?
                experimentConfig.get().undirectedTitle.get() : config.initialTitle);
      default:
        // Any other target type shows the target's name unformatted.
        return targetData.targetName;
    }
  }
}
