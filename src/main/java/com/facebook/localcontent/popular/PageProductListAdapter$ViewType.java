package com.facebook.localcontent.popular;

/**
 * The kinds of row of the products list: a section's header, a product, and the row that loads
 * more popular products.
 */
public enum PageProductListAdapter$ViewType {
  SECTION_HEADER,
  PAGE_PRODUCT,
  SEE_MORE
}
