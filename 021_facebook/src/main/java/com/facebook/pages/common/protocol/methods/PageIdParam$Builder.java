package com.facebook.pages.common.protocol.methods;

/**
 * Mutable builder for PageIdParam; calling build without setPageId passes a null page id.
 */
public class PageIdParam$Builder
{
  private String pageId;

  public PageIdParam$Builder setPageId(String pageId)
  {
    this.pageId = pageId;
    return this;
  }

  public PageIdParam build() {
    return new PageIdParam(this.pageId);
  }
}
