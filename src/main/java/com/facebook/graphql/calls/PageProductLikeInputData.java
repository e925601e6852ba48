/*
 * Collects the arguments of a product like call under the keys product_id and context; each setter
 * returns this, so calls can be chained.
 */
package com.facebook.graphql.calls;

/**
 * The input of the page_product_like mutation.
 */
public class PageProductLikeInputData extends GraphQlCallInput {
  public enum Context {
    AFTER_PARTY_POPULAR_AT_ANDROID
  }

  public final PageProductLikeInputData setProductId(String value) {
    put("product_id", value);
    return this;
  }

  public final PageProductLikeInputData setContext(Context value) {
    put("context", value);
    return this;
  }
}
