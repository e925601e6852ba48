/*
 * Injects into an existing VerticalAttachmentView by assigning four fields directly: the error
 * reporter, the UI-thread executor, the experiment manager and the TaggingUIHelper factory. Any
 * two instances of this provider compare equal.
 */
package com.facebook.composer.ui.underwood;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.ForUiThread;
import com.facebook.composer.abtest.UnderwoodQuickExperimentManager;
import com.facebook.inject.AbstractComponentProvider;

import java.util.concurrent.ExecutorService;

/**
 * Auto generated provider for {@link VerticalAttachmentView}
 */
public final class VerticalAttachmentViewAutoProvider
  extends AbstractComponentProvider<VerticalAttachmentView> {
  @SuppressWarnings("unchecked")
  @Override
  public void injectComponent(VerticalAttachmentView instance) {
    instance.errorReporter = getInstance(
        FbErrorReporter.class);
    // Chooses the ExecutorService bound for the UI thread; other ExecutorService bindings are not
    // used here.
    instance.uiExecutor = getInstanceWithAnnotation(
        ExecutorService.class,
        ForUiThread.class);
    instance.experimentManager = getInstance(
        UnderwoodQuickExperimentManager.class);
    // The view receives the factory, not a helper, so it can create helpers later with its own
    // container and face boxes view.
    instance.taggingUIHelperProvider = getInstance(
        TaggingUIHelperProvider.class);
  }

  @Override
  public boolean equals(Object rhs) {
    return rhs instanceof VerticalAttachmentViewAutoProvider;
  }
}
