package com.facebook.composer.metatext;

/**
 * Told which part of the meta text was tapped.
 */
public interface MetaTextBuilder$TagClickListener {
  void onIconClicked();

  void onPeopleClicked();

  void onPlaceClicked();

  void onObjectClicked();
}
