/*
 * Collects a page id step by step and wraps it in a PageIdParam on build. An id that was never set
 * is passed on as null.
 */
package com.facebook.pages.common.protocol.methods;

public class PageIdParam$Builder {
  private String pageId;

  public final PageIdParam$Builder setPageId(String pageId) {
    this.pageId = pageId;
    return this;
  }

  public final PageIdParam build() {
    return new PageIdParam(pageId);
  }
}
