/*
 * Closes the quick camera when the composer's data changes and the quick camera capability is no
 * longer usable. The controller handles composer events. It reacts only to ON_DATASET_CHANGE, and
 * only while the provider reports the quick camera as shown. In that case it reads the capability
 * and asks the callback to close the quick camera if the capability is disabled or inaccessible.
 * Both collaborators are held weakly and are checked for null on every use.
 */
package com.facebook.composer.fb4aquickcam;

import com.facebook.composer.capability.ComposerQuickCamCapability;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.event.ComposerEventHandler;
import com.facebook.composer.event.ComposerEventOriginator;
import com.facebook.composer.ui.footerbar.ComposerQuickCamFooterBarController$DataProvider;
import com.facebook.inject.Assisted;
import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Closes the Quickcam once its capability is no longer enabled or accessible.
 */
public class ComposerQuickCamCloseController implements ComposerEventHandler {

  /* Data provider for the feature. **/
  private WeakReference<ComposerQuickCamFooterBarController$DataProvider> providerRef;
  /**
   * Weak reference to the receiver of close requests, so the controller does not keep it alive.
   */
  private WeakReference<ComposerQuickCamCloseController$CallBack> callBackRef;

  /**
   * Both arguments must be non-null: checkNotNull throws NullPointerException at construction,
   * before either reference is stored.
   */
  @Inject
  public ComposerQuickCamCloseController(
      @Assisted ComposerQuickCamFooterBarController$DataProvider provider,
      @Assisted ComposerQuickCamCloseController$CallBack callBack) {
    providerRef = new WeakReference<ComposerQuickCamFooterBarController$DataProvider>(
        Preconditions.checkNotNull(provider));
    callBackRef = new WeakReference<ComposerQuickCamCloseController$CallBack>(
        Preconditions.checkNotNull(callBack));
  }

  @Override
  public final void onComposerEvent(ComposerEvent event, @Nullable ComposerEventOriginator origin) {
    // The provider is fetched before the event type is checked, so any event throws
    // NullPointerException once the provider has been collected.
    ComposerQuickCamFooterBarController$DataProvider provider =
        Preconditions.checkNotNull(providerRef.get());
    // Listen to changes of Quickcam capabilities.
    if (event == ComposerEvent.ON_DATASET_CHANGE && provider.isQuickCamShown()) {
      ComposerQuickCamCapability.Capability capability = provider.getQuickCamCapability();
      // Either flag failing is enough; for example, a capability that is enabled but not
      // accessible still closes the quick camera.
      if (!capability.isEnabled() || !capability.isAccessible()) {
        Preconditions.checkNotNull(callBackRef.get()).closeQuickCam();
      }
    }
  }
}
