/*
 * Decides whether the quick camera entry is offered, checking the platform level, then an
 * experiment flag, then whether a video is already attached. Each answer is a Capability that
 * carries whether the entry is enabled, whether it can be used, and an optional string resource
 * describing the state.
 */
package com.facebook.composer.capability;

import android.content.res.Resources;
import android.os.Build;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.composer.LazyQEConfig;
import com.facebook.composer.abtest.ComposerQuickCamExperiment;
import com.facebook.composer.abtest.ComposerQuickCamExperiment$Config;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class ComposerQuickCamCapability {

  public enum Capability {
    ALLOW(true, true, -1),
    /**
     * Enabled but not accessible, and the only level with a description resource.
     */
    REMOVE_ATTACHMENT(true, false, R.string.quick_cam_remove_video_for_launch),
    UNSUPPORTED(false, false, -1),
    ;

    private final boolean mIsEnabled;
    private final boolean mIsAccessible;
    /**
     * A string resource id, or -1 when the level has no description.
     */
    private final int mDescriptionResource;

    private Capability(boolean isEnabled, boolean isAccessible, int descriptionResource) {
      this.mIsEnabled = isEnabled;
      this.mIsAccessible = isAccessible;
      this.mDescriptionResource = descriptionResource;
    }

    public String getDescription(Resources resources) {
      // Returns null for ALLOW and UNSUPPORTED, which hold -1, and resolves the string only for
      // REMOVE_ATTACHMENT.
      return mDescriptionResource == -1 ? null : resources.getString(mDescriptionResource);
    }

    public boolean isAccessible() {
      return mIsAccessible;
    }

    public boolean isEnabled() {
      return mIsEnabled;
    }
  }

  /**
   * getCapability reads the experiment config through this on every call.
   */
  private final LazyQEConfig<ComposerQuickCamExperiment$Config> config;

  @Inject
  public ComposerQuickCamCapability(QuickExperimentController experimentController,
                                    ComposerQuickCamExperiment experiment,
                                    Resources resources) {
    config = LazyQEConfig.of(experimentController, experiment);
  }

  public static ComposerQuickCamCapability getInstance(InjectorLike injector) {
    return create(injector);
  }

  private static ComposerQuickCamCapability create(InjectorLike injector) {
    return new ComposerQuickCamCapability(
        injector.getInstance(QuickExperimentController.class),
        ComposerQuickCamExperiment.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }
  /**
   * Devices below Ice Cream Sandwich get UNSUPPORTED before the experiment is consulted; with the
   * experiment on, a video attachment gives REMOVE_ATTACHMENT and anything else gives ALLOW.
   */
  public Capability getCapability(boolean hasVideoAttachment) {
    // ICS and above.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      return Capability.UNSUPPORTED;
    }

    if (!config.get().enabled) {
      return Capability.UNSUPPORTED;
    }

    if (hasVideoAttachment) {
      return Capability.REMOVE_ATTACHMENT;
    }

    return Capability.ALLOW;
  }
}
