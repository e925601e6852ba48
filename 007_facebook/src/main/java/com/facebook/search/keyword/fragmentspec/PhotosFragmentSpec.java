/*
 * Sets up the photos tab of keyword search as a single shared object for the whole process. The
 * constructor passes the superclass the PHOTOS display style, the photos tab title string, the
 * "keywords_photos" key and the PHOTOS tab type. createFragment builds a new PhotoResultsFragment
 * each time it is called. getInstance builds the one instance lazily from the application injector
 * while inside the singleton scope.
 */
package com.facebook.search.keyword.fragmentspec;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.keyword.KeywordSearchTabType;
import com.facebook.search.results.GraphSearchResultFragment;
import com.facebook.search.results.photos.PhotoResultsFragment;
import com.facebook.common.android.ResourcesMethodAutoProvider;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PhotosFragmentSpec extends AbstractFragmentSpec {
  /**
   * Marked volatile so that a thread reading it outside the lock sees a fully built object. It
   * stays null until getInstance first succeeds.
   */
  private static volatile PhotosFragmentSpec instance;

  private static PhotosFragmentSpec createInstance(InjectorLike injectorLike) {
    return new PhotosFragmentSpec(ResourcesMethodAutoProvider.getInstance(injectorLike));
  }

  @Override
  public final GraphSearchResultFragment createFragment() {
    // Each call returns a new fragment, so no fragment is shared between calls.
    return createPhotoResultsFragment();
  }

  @Inject
  public PhotosFragmentSpec(Resources resources) {
    super(resources, GraphQLGraphSearchResultsDisplayStyle.PHOTOS,
        R.string.search_photos_tab, "keywords_photos", KeywordSearchTabType.PHOTOS);
  }

  /**
   * The fragment's initialize method runs before the fragment is returned, so callers never get
   * one that has not been initialized.
   */
  private static PhotoResultsFragment createPhotoResultsFragment() {
    PhotoResultsFragment photoResultsFragment = new PhotoResultsFragment();
    photoResultsFragment.initialize();
    return photoResultsFragment;
  }

  public static PhotosFragmentSpec getInstance(@Nullable InjectorLike injectorLike) {
    // This null check runs without the lock. The second check inside the lock stops two threads
    // that both saw null from each building an instance. If no instance exists yet and the
    // injector is null, the method returns null.
    if (instance == null) {
      synchronized (PhotosFragmentSpec.class) {
        if (instance == null && injectorLike != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousState = scopeSet.getScope();
          try {
            InjectorThreadStack stack =
                injectorLike.getInstance(SingletonScope.class).enterScope();
            try {
              instance = createInstance(injectorLike.getApplicationInjector());
            } finally {
              // The singleton scope is left before the earlier scope state is restored, and both
              // steps run even if construction throws.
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
}
