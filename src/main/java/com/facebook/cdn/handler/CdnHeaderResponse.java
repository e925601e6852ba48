package com.facebook.cdn.handler;

/**
 * What the CDN headers of an image response said; NOT_IN_GK when the CDN header check is off
 * for this user, so nothing was read.
 */
public enum CdnHeaderResponse {
  NOT_IN_GK,
}
