package com.facebook.localcontent.popular;

/**
 * Told when a popular product section changes (a page of products starts or finishes loading), so
 * the list showing it redraws.
 */
public interface PopularProductSectionController$SectionChangedListener {
  void onSectionChanged();
}
