/*
 * Tab order: each ordinal is a pager position and popover item id.
 */
package com.facebook.search.keyword;

public enum KeywordSearchTabType {
    TOP,
    PEOPLE,
    PHOTOS,
    PAGES,
    POSTS,
    GROUPS,
    APPS,
    EVENTS
}
