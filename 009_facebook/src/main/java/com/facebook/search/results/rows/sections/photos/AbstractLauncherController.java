/*
 * Collects photo search result ids and their grid positions across batches of results, and opens
 * the media gallery at a tapped photo. addResults appends to both lists, clearResults empties
 * them, and setTarget supplies the view that the subclass wraps in a PhotoViewController when
 * launchGallery runs. launchGallery hands the launcher every collected id, in the order added,
 * plus the starting id and the gallery source.
 */
package com.facebook.search.results.rows.sections.photos;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.facebook.graphql.model.GraphQLNode;
import com.facebook.photos.base.analytics.constants.PhotoLoggingConstants;
import com.facebook.photos.galleryutil.PhotoViewController;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParamsFactory;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncher;
import com.facebook.photos.mediagallery.launcher.MediaGalleryLauncherParams;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

public abstract class AbstractLauncherController<V> {
  private final Context context;
  private final MediaGalleryLauncherParamsFactory paramsFactory;
  private final MediaGalleryLauncher launcher;

  /**
   * Ids of every node in each added item, in the order added; duplicates are kept, so indexOfPhoto
   * finds the first one.
   */
  private List<String> resultIds = Lists.newArrayList();
  private List<PhotoPosition> photoPositions = Lists.newArrayList();
  private V target;

  public AbstractLauncherController(Context context,
                                    MediaGalleryLauncherParamsFactory paramsFactory,
                                    MediaGalleryLauncher launcher) {
    this.context = context;
    this.paramsFactory = paramsFactory;
    this.launcher = launcher;
  }

  public final void setTarget(V target) {
    this.target = target;
  }

  public final void addResults(ImmutableList<PhotoResultListItem> results) {
    collectResults(results);
  }

  public final void clearResults() {
    resultIds.clear();
    photoPositions.clear();
  }

  private void collectResults(ImmutableList<PhotoResultListItem> listItems) {
    for (PhotoResultListItem listItem : listItems) {
      // For each item, all of its node ids are appended before its photo positions.
      for (GraphQLNode node : listItem.getNodes()) {
        resultIds.add(node.getId());
      }

      photoPositions.addAll(listItem.getPhotoPositions());
    }
  }

  public final void launchGallery(String photoId, PhotoLoggingConstants.FullscreenGallerySource source) {
    // The context must be a FragmentActivity, or this cast throws ClassCastException.
    Window window = ((FragmentActivity) context).getWindow();
    PhotoViewController photoViewController = createViewController(window, target, photoPositions);

    MediaGalleryLauncherParams params =
        paramsFactory.forMediaIds(ImmutableList.copyOf(resultIds))
            .setStartMediaId(photoId)
            .setPhotoViewController(photoViewController)
            .setGallerySource(source)
            .build();

    launcher.launch(context, params, null);
  }

  public final int indexOfPhoto(String id) {
    // Returns -1 when the id was never added or the lists were cleared since.
    return resultIds.indexOf(id);
  }

  protected abstract PhotoViewController createViewController(Window window, V target, List<PhotoPosition> photoPositions);
}
