package com.facebook.groups.feed.protocol;

/**
 * The kinds of group feed; the constant's name is what a parcel carries. Mall is the group's main
 * feed, shown without a prefix.
 */
public enum GroupsFeedTypeValueParams$GroupsFeedTypes {
  Mall
}
