/*
 * Creates a PhotoPivotFooterViewController for a given footer view. The view is the assisted
 * argument, and the other five constructor arguments come from the injector.
 */
package com.facebook.graphsearch.pivots.photos;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.ui.futures.TasksManager;

public class PhotoPivotFooterViewControllerProvider
    extends AbstractAssistedProvider<PhotoPivotFooterViewController> {

  public PhotoPivotFooterViewController create(PhotoPivotFooterView footerView) {
    // Each call builds a new controller, whose constructor immediately calls back into footerView.
    return new PhotoPivotFooterViewController(
        getInstance(FbErrorReporter.class),
        getInstance(TasksManager.class),
        getInstance(PhotoPivotsLoader.class),
        getInstance(PhotoPivotsToDisplayUtil.class),
        getInstance(PhotoPivotNavigator.class),
        footerView);
  }
}
