/*
 * Collects the arguments of a product unlike call under the keys product_id and context; each
 * setter returns this, so calls can be chained.
 */
package com.facebook.graphql.calls;

/**
 * The input of the page_product_unlike mutation.
 */
public class PageProductUnlikeInputData extends GraphQlCallInput {
  public enum Context {
    AFTER_PARTY_POPULAR_AT_ANDROID
  }

  public final PageProductUnlikeInputData setProductId(String value) {
    put("product_id", value);
    return this;
  }

  public final PageProductUnlikeInputData setContext(Context value) {
    put("context", value);
    return this;
  }
}
