/*
 * Enumerates twelve fixed names for feed lists; it holds no fields or behavior.
 */
package com.facebook.feed.rows.core;

public enum FeedListName {

  FEED,


  PERMALINK,


  MY_TIMELINE,


  OTHER_PERSON_TIMELINE,


  GROUPS,


  GROUPS_PINNED,


  GROUPS_PENDING,


  SEARCH,


  EVENTS,


  REACTION,


  GROUPS_REPORTED,


  PAGE_TIMELINE
}
