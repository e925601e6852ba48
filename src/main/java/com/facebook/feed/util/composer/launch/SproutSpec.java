package com.facebook.feed.util.composer.launch;

import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerConfigurationFactory;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerSourceType;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * What a sprout opens: the status composer of the source, aimed at the target, with its result
 * coming back under the composer request code.
 */
public class SproutSpec {
  /** The request code the timeline's composer launches use. */
  public static final int COMPOSER_REQUEST_CODE = 1756;

  private final ComposerConfigurationFactory configurationFactory;

  @Inject
  public SproutSpec(ComposerConfigurationFactory configurationFactory) {
    this.configurationFactory = configurationFactory;
  }

  public static SproutSpec getInstance(InjectorLike injector) {
    return new SproutSpec(ComposerConfigurationFactory.getInstance(injector));
  }

  public ComposerConfiguration createConfiguration(
      ComposerSourceType sourceType, @Nullable ComposerTargetData targetData) {
    return configurationFactory.newBuilder(sourceType)
        .setInitialTargetData(targetData)
        .build();
  }

  public int getRequestCode() {
    return COMPOSER_REQUEST_CODE;
  }
}
