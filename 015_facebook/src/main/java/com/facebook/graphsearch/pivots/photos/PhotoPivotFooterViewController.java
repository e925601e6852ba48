/*
 * Drives the footer view. loadPivots fetches a story's pivots asynchronously, filters them down to
 * two displayable pivots or none, and pushes the result to the view. The view is shown only when
 * that list is non-empty. A failed fetch is soft-reported and leaves the view as it was. openPivot
 * forwards a tapped pivot to the navigator.
 */
package com.facebook.graphsearch.pivots.photos;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.search.pivots.photos.protocol.FetchPhotoPivotsGraphQLInterfaces$PhotoPivot;
import com.facebook.inject.Assisted;
import com.facebook.ui.futures.TasksManager;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class PhotoPivotFooterViewController {
  private final PhotoPivotFooterView footerView;
  private final PhotoPivotsLoader pivotsLoader;
  final PhotoPivotsToDisplayUtil displayUtil;
  private final PhotoPivotNavigator navigator;
  private final TasksManager tasksManager;
  final FbErrorReporter errorReporter;

  @Inject
  public PhotoPivotFooterViewController(
      FbErrorReporter errorReporter,
      TasksManager tasksManager,
      PhotoPivotsLoader loader,
      PhotoPivotsToDisplayUtil displayUtil,
      PhotoPivotNavigator navigator,
      @Assisted PhotoPivotFooterView footerView) {

    this.errorReporter = errorReporter;
    this.tasksManager = tasksManager;
    this.pivotsLoader = loader;
    this.displayUtil = displayUtil;
    this.navigator = navigator;
    this.footerView = footerView;
    // Pushing an empty list here makes the view start hidden, so a story with no usable pivots
    // never shows the footer.
    showPivots(ImmutableList.<FetchPhotoPivotsGraphQLInterfaces$PhotoPivot>of());
  }

  public void loadPivots(String storyId) {
    // Each call starts a task under the "photo_pivots" key. The view is updated only on success.
    tasksManager.startTask(
        "photo_pivots",
        pivotsLoader.fetchPivots(storyId),
        new AbstractDisposableFutureCallback<
            ImmutableList<FetchPhotoPivotsGraphQLInterfaces$PhotoPivot>>() {
          @Override
          protected void onSuccessfulResult(
              ImmutableList<FetchPhotoPivotsGraphQLInterfaces$PhotoPivot> pivots) {
            // Filtering cuts, for example, five qualifying pivots down to the first two, and
            // returns an empty list when fewer than two qualify.
            ImmutableList<FetchPhotoPivotsGraphQLInterfaces$PhotoPivot> displayPivots =
                displayUtil.filterPivots(pivots);
            showPivots(displayPivots);
          }

          @Override
          protected void onNonCancellationFailure(Throwable throwable) {
            // A failure neither clears nor hides the view; it keeps whatever pivots it last
            // showed.
            errorReporter.softReport("photo_pivots_fetch_fail", throwable);
          }
        });
  }

  public void openPivot(FetchPhotoPivotsGraphQLInterfaces$PhotoPivot pivot) {
    navigator.navigateToPivot(pivot);
  }

  private void showPivots(ImmutableList<FetchPhotoPivotsGraphQLInterfaces$PhotoPivot> pivots) {
    // setPivots runs before hide or show, so cards are rebound or unhooked before their visibility
    // changes.
    footerView.setPivots(pivots);
    if (pivots.isEmpty()) {
      footerView.hide();
    } else {
      footerView.show();
    }
  }
}
