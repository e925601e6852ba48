/*
 * Supplies pixel sizes for search result thumbnails and for two- and three-column layouts, all
 * read from Android dimension resources. The column widths are computed once in the constructor
 * and then returned from fields. The thumbnail size is read from resources on every call.
 * getInstance keeps one shared instance, built lazily under a class lock inside the singleton
 * scope.
 */
package com.facebook.search.util.toast;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SearchResultsSizeUtil {
  private int twoColumnWidth = 0;
  private int threeColumnWidth = 0;
  private final Resources resources;
  private static volatile SearchResultsSizeUtil instance;

  /**
   * Double-checked locking on the volatile field builds the instance at most once. A null injector
   * never builds anything, so the call returns the existing instance, or null if none has been
   * built yet.
   */
  public static SearchResultsSizeUtil getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (SearchResultsSizeUtil.class) {
        if (instance == null && injector != null) {
          // Build the singleton inside the singleton scope and restore the previous scope state afterwards.
          ScopeSet scopeSet = ScopeSet.get();
          byte previousState = scopeSet.getScope();
          try {
            SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack stack = singletonScope.enterScope();
            try {
              instance = create(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.exitScope(previousState);
          }
        }
      }
    }
    return instance;
  }

  private static SearchResultsSizeUtil create(InjectorLike injector) {
    return new SearchResultsSizeUtil(ResourcesMethodAutoProvider.getInstance(injector));
  }


  @Inject
  public SearchResultsSizeUtil(Resources resources) {
    this.resources = resources;
    // The widths are fixed from the resources given here, so later changes to those resources are
    // not seen by the getters.
    computeColumnWidths();
  }

  public final int getThumbnailWidthHeight() {
      return resources.getDimensionPixelSize(R.dimen.fbui_content_view_tw3l_thumbnail_width_height);
  }

  public final int getTwoColumnWidth() {
    return twoColumnWidth;
  }

  public final int getThreeColumnWidth() {
    return threeColumnWidth;
  }

  /**
   * Integer division truncates before padding is subtracted, and three columns subtract the
   * padding twice. For example, a 200px base with 10px padding gives 200/2 - 10 = 90 for two
   * columns. A 300px base gives 300/3 - 2*10 = 80 for three columns.
   */
  private void computeColumnWidths() {
    twoColumnWidth =
        resources.getDimensionPixelSize(R.dimen.fbui_content_view_tw3l_thumbnail_width_height_caspian) / 2 -
        resources.getDimensionPixelSize(R.dimen.keyword_search_groups_facepile_padding);
    threeColumnWidth =
        resources.getDimensionPixelSize(R.dimen.fbui_content_view_tw4l_thumbnail_width_height_caspian) / 3 -
        resources.getDimensionPixelSize(R.dimen.keyword_search_groups_facepile_padding) * 2;
  }
}
