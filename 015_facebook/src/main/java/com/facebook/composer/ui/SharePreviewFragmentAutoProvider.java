/*
 * Resolves three services from the injector and passes them to the fragment's injectServices
 * method in a fixed order: the operation factory, then the viewer context manager, then the tasks
 * manager.
 */
package com.facebook.composer.ui;

import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.inject.AbstractComponentProvider;
import com.facebook.ui.futures.TasksManager;

/**
 * Injects a SharePreviewFragment.
 */
public final class SharePreviewFragmentAutoProvider extends AbstractComponentProvider<SharePreviewFragment> {
  @Override
  public void injectComponent(SharePreviewFragment instance) {
    instance.injectServices(
        getInstance(BlueServiceOperationFactory.class),
        getInstance(ViewerContextManager.class),
        getInstance(TasksManager.class));
  }

  /**
   * Equality goes by type alone, so any two instances compare equal.
   */
  @Override
  public boolean equals(Object obj) {
    return obj instanceof SharePreviewFragmentAutoProvider;
  }
}
