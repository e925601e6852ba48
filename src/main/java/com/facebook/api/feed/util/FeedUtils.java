package com.facebook.api.feed.util;

import android.content.Context;
import android.text.format.DateUtils;

import com.facebook.R;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLSponsoredData;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Small helpers over feed units and the lists that hold them.
 */
public final class FeedUtils {

  private FeedUtils() {
  }

  /**
   * Whether two units are the same unit: the same object, or units the feed cache keeps under the
   * same non-null cache id.
   */
  public static boolean isSameUnit(@Nullable FeedUnit first, @Nullable FeedUnit second) {
    if (first == second) {
      return true;
    }
    if (first == null || second == null || first.getCacheId() == null) {
      return false;
    }
    return first.getCacheId().equals(second.getCacheId());
  }

  /**
   * A copy of items with every element equal to oldItem replaced by newItem; items itself when
   * nothing matches.
   */
  public static <T> ImmutableList<T> replaceItem(
      ImmutableList<T> items, T newItem, @Nullable T oldItem) {
    ImmutableList.Builder<T> builder = ImmutableList.builder();
    boolean replaced = false;
    for (T item : items) {
      if (Objects.equal(item, oldItem)) {
        builder.add(newItem);
        replaced = true;
      } else {
        builder.add(item);
      }
    }
    return replaced ? builder.build() : items;
  }

  /**
   * The publish time (in seconds) as a time relative to now, such as "5 minutes ago".
   */
  public static String formatPublishTime(Context context, long publishTimeSeconds) {
    return DateUtils.getRelativeTimeSpanString(
        publishTimeSeconds * 1000,
        System.currentTimeMillis(),
        DateUtils.MINUTE_IN_MILLIS).toString();
  }

  /**
   * The label a sponsored story shows; empty when its sponsored data says to show none.
   */
  public static String formatSponsoredLabel(
      Context context, @Nullable GraphQLSponsoredData sponsoredData) {
    if (sponsoredData != null && !sponsoredData.getShowSponsoredLabel()) {
      return "";
    }
    return context.getString(R.string.feed_sponsored);
  }
}
