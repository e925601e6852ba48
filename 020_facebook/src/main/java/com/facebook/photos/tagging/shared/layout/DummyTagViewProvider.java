package com.facebook.photos.tagging.shared.layout;

import com.facebook.inject.AbstractAssistedProvider;

public class DummyTagViewProvider extends AbstractAssistedProvider<DummyTagView> {
  /**
   * Every call returns a new dummy; nothing is cached.
   */
  public DummyTagView createTagView(LayoutableTagView tagView, Integer arrowLength,
      TagWithFacebox tagWithFacebox) {
    return new DummyTagView<>(tagView, arrowLength, tagWithFacebox);
  }
}
