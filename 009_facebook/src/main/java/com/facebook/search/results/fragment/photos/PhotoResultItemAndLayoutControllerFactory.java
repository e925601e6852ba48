/*
 * Holds the singleton PhotoResultsLayoutUtil and builds one PhotoResultItemAndLayoutController for
 * each adapter and launcher pair given to createController, so every controller lays out with the
 * same utility. fromInjector makes a new factory on each call.
 */
package com.facebook.search.results.fragment.photos;

import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class PhotoResultItemAndLayoutControllerFactory {

  private final PhotoResultsLayoutUtil layoutUtil;

  @Inject
  public PhotoResultItemAndLayoutControllerFactory(PhotoResultsLayoutUtil layoutUtil) {
    this.layoutUtil = layoutUtil;
  }

  final PhotoResultItemAndLayoutController createController(PhotoResultsListAdapter adapter, ListViewLauncherController launcherController) {
    return new PhotoResultItemAndLayoutController(layoutUtil, adapter, launcherController);
  }

  private static PhotoResultItemAndLayoutControllerFactory create(InjectorLike injector) {
    return new PhotoResultItemAndLayoutControllerFactory((PhotoResultsLayoutUtil) PhotoResultsLayoutUtil.getInstance(injector));
  }

  public static PhotoResultItemAndLayoutControllerFactory fromInjector(InjectorLike injector) {
    return create(injector);
  }
}
