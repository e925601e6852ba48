/*
 * Decides whether the composer may offer the quick camera and explains why not. getCapability runs
 * a fixed chain of checks: OS level, undirected target, portrait or square screen, photo support,
 * composer type, then the experiment. The first failing check returns UNSUPPORTED. If all pass, a
 * full photo count gives REMOVE_PHOTOS; otherwise the result is ALLOW when the media poll is
 * empty, or REMOVE_VIDEO. getDescription turns any such result into display text.
 */
package com.facebook.composer.capability;

import android.content.res.Resources;
import android.os.Build;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.composer.abtest.AutoQESpecForComposerAbTestModule;
import com.facebook.device.ScreenUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.photos.annotation.MaxNumberPhotosPerUpload;
import com.facebook.photos.experiments.Integer_MaxNumberPhotosPerUploadMethodAutoProvider;

import javax.inject.Inject;
import javax.inject.Provider;

public class ComposerQuickCamCapability {
  private final Provider<Integer> maxPhotosProvider;
  private final Resources resources;
  /**
   * Lazy, so the experiment module is created only when a call gets past all the checks before it.
   */
  private final Lazy<AutoQESpecForComposerAbTestModule> abTestModule;
  private final ScreenUtil screenUtil;

  private static ComposerQuickCamCapability createInstance(InjectorLike injector) {
    return new ComposerQuickCamCapability(
        AutoQESpecForComposerAbTestModule.getLazy(injector),
        (ScreenUtil) ScreenUtil.getInstance(injector),
        Integer_MaxNumberPhotosPerUploadMethodAutoProvider.getProvider(injector),
        (Resources) ResourcesMethodAutoProvider.getInstance(injector));
  }

  public static ComposerQuickCamCapability create(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ComposerQuickCamCapability(
      Lazy<AutoQESpecForComposerAbTestModule> abTestModule,
      ScreenUtil screenUtil,
      @MaxNumberPhotosPerUpload Provider<Integer> maxPhotosProvider,
      Resources resources) {
    this.maxPhotosProvider = maxPhotosProvider;
    this.resources = resources;
    this.abTestModule = abTestModule;
    this.screenUtil = screenUtil;
  }

  /**
   * Check order matters only for cost: each failing check returns before the experiment config is
   * loaded.
   */
  public final ComposerQuickCamCapability$Capability getCapability(
      ComposerPhotoCapability$Capability capability,
      boolean mediaPollEmpty,
      TargetType targetType,
      ComposerType composerType,
      int photosInComposerCount) {

    // Requires API level 18 or higher.
    boolean isFrontFacingCameraDoorMan = Build.VERSION.SDK_INT >= 18;
    if (!isFrontFacingCameraDoorMan) {
      return ComposerQuickCamCapability$Capability.UNSUPPORTED;
    }

    // TargetType must be undirected.
    boolean targetTypeCapable = targetType == TargetType.UNDIRECTED;
    if (!targetTypeCapable) {
      return ComposerQuickCamCapability$Capability.UNSUPPORTED;
    }

    // Landscape screens are not supported.
    boolean aspectRatioCapable = screenUtil.getScreenWidth() <= screenUtil.getScreenHeight();
    if (!aspectRatioCapable) {
      return ComposerQuickCamCapability$Capability.UNSUPPORTED;
    }

    // The photo capability must be supported.
    boolean basicComposerCapable = capability.isSupported();
    if (!basicComposerCapable) {
      return ComposerQuickCamCapability$Capability.UNSUPPORTED;
    }

    // Not available for life events.
    boolean turnedOff = composerType == ComposerType.LIFE_EVENT;
    if (turnedOff) {
      return ComposerQuickCamCapability$Capability.UNSUPPORTED;
    }

    boolean turnedOnByAbTest = abTestModule.get().getQuickCamConfig().isEnabled();
    if (!turnedOnByAbTest) {
      return ComposerQuickCamCapability$Capability.UNSUPPORTED;
    }

    // Compares against the per-upload maximum, read fresh on each call; with a limit of 10, 10
    // photos gives REMOVE_PHOTOS, while 9 falls through.
    if (photosInComposerCount >= maxPhotosProvider.get()) {
      return ComposerQuickCamCapability$Capability.REMOVE_PHOTOS;
    }

    // A non-empty media poll gives REMOVE_VIDEO even when photos are below the limit.
    return mediaPollEmpty
        ? ComposerQuickCamCapability$Capability.ALLOW
        : ComposerQuickCamCapability$Capability.REMOVE_VIDEO;
  }

  /**
   * ALLOW maps to empty text. REMOVE_PHOTOS formats its resource with the current photo limit,
   * which is read again and so may differ from the value getCapability used. Every other value,
   * UNSUPPORTED included, uses its resource with no arguments.
   */
  public final String getDescription(ComposerQuickCamCapability$Capability capability) {
    if (capability == ComposerQuickCamCapability$Capability.ALLOW) {
      return "";
    } else if (capability == ComposerQuickCamCapability$Capability.REMOVE_PHOTOS) {
      return resources
          .getString(capability.getDescriptionResource(), maxPhotosProvider.get());
    } else {
      return resources.getString(capability.getDescriptionResource());
    }
  }

}
