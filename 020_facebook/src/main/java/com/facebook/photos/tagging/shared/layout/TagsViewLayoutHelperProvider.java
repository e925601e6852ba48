/*
 * Builds a layout helper for one container view, passing it a DummyTagViewProvider obtained
 * through getInstance.
 */
package com.facebook.photos.tagging.shared.layout;

import android.view.View;

import com.facebook.inject.AbstractAssistedProvider;

public class TagsViewLayoutHelperProvider extends AbstractAssistedProvider<TagsViewLayoutHelper> {
  public TagsViewLayoutHelper createHelper(View containerView) {
    return new TagsViewLayoutHelper<>(containerView,
        getInstance(DummyTagViewProvider.class));
  }
}
