package com.facebook.ipc.pages;

/**
 * What the app keeps about a page the viewer admins.
 */
public class PageInfo {
  public final String pageId;
  public final String pageName;

  public PageInfo(String pageId, String pageName) {
    this.pageId = pageId;
    this.pageName = pageName;
  }
}
