package com.facebook.feed.model;

/**
 * How a feed fetch ended: with stories, with none, or with a failure from the service.
 */
public enum FetchResultState {
  SUCCESS,
  EMPTY,
  SERVICE_EXCEPTION
}
