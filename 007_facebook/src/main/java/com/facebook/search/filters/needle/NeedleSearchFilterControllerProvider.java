/*
 * Assisted provider that builds each controller from the caller's diff listener, enabled flag and
 * fragment manager. The remaining dependencies come from this provider acting as the injector.
 */
package com.facebook.search.filters.needle;

import android.content.res.Resources;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;

import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.pages.app.SearchFeatureConfigMethodAutoProvider;
import com.facebook.search.interfaces.SearchFeatureConfig;
import com.facebook.common.android.ResourcesMethodAutoProvider;

/**
 * Assisted provider for creating NeedleSearchFilterControllers.
 */
public class NeedleSearchFilterControllerProvider extends AbstractAssistedProvider<NeedleSearchFilterController> {

  /**
   * enabled is unboxed when the controller stores it, so passing null throws a
   * NullPointerException.
   */
  public final NeedleSearchFilterController createController(
      InlineFilterWithPlaceholderController$FilterDiffChangedListener filterDiffListener,
      Boolean enabled,
      FragmentManager fragmentManager) {

    // A new controller and a new fetcher are created on every call, while the collection provider
    // is looked up by its class.
    return new NeedleSearchFilterController(
        filterDiffListener,
        enabled,
        fragmentManager,
        NeedleFiltersFetcher.getInstance((InjectorLike) this),
        this.getInstance(InlineFilterCollectionWithPlaceholderControllerProvider.class),
        SearchFeatureConfigMethodAutoProvider.provideSearchFeatureConfig(),
        DefaultAndroidThreadUtil.getInstance(this),
        LayoutInflaterMethodAutoProvider.getLayoutInflater(this),
        ResourcesMethodAutoProvider.getInstance(this));
  }
}
