package com.facebook.composer.ui;

import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.share.annotations.ShouldOpenLinkInExternalActivity;

/**
 * Injects a SharePreviewFragment. The Boolean is bound under the ShouldOpenLinkInExternalActivity
 * annotation, not as a plain Boolean.
 */
public final class SharePreviewFragmentAutoProvider extends AbstractComponentProvider<SharePreviewFragment> {
  @Override
  public void injectComponent(SharePreviewFragment instance) {
    instance.inject(
        (BlueServiceOperationFactory) getInstance(BlueServiceOperationFactory.class),
        (Boolean) getInstanceWithAnnotation(Boolean.class, ShouldOpenLinkInExternalActivity.class),
        (ViewerContextManager) getInstance(ViewerContextManager.class),
        (SecureContextHelper) getInstance(SecureContextHelper.class));
  }

  /**
   * Holds no state, so every instance counts as equal.
   */
  @Override
  public boolean equals(Object obj) {
    return obj instanceof SharePreviewFragmentAutoProvider;
  }
}
