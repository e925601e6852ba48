/*
 * Holds the parameters of one feed fetch as an immutable value that can be written to a Parcel and
 * rebuilt from one. writeToParcel and the private Parcel constructor handle the seven fields in
 * the same fixed order, so adding, removing or moving a field means changing both alike. The feed
 * type is flattened to its id and its name constant, and getFeedFetchContext derives from it, on
 * each call, what the feed is about.
 */
package com.facebook.api.feed;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.fbservice.service.DataFreshnessParam;

import javax.annotation.Nullable;

/**
 * What a feed fetch asks for: the feed, how many stories, from which cursor, and how fresh.
 * Travels in the operation bundle under "fetchFeedParams".
 */
public class FetchFeedParams implements Parcelable {
  /**
   * Android rebuilds parcelled params through this creator, which passes the parcel to the private
   * constructor.
   */
  public static final Creator<FetchFeedParams> CREATOR = new Creator<FetchFeedParams>() {
    @Override
    public FetchFeedParams createFromParcel(Parcel source) {
      return new FetchFeedParams(source);
    }

    @Override
    public FetchFeedParams[] newArray(int size) {
      return new FetchFeedParams[size];
    }
  };

  /**
   * Which end of the feed a fetch extends, for logging.
   */
  public enum FetchTypeForLogging {
    INITIALIZATION,
    HEAD,
    TAIL
  }

  private final FeedType feedType;
  private final int count;
  private final DataFreshnessParam freshness;
  private final FetchTypeForLogging fetchTypeForLogging;
  @Nullable private final String beforeCursor;
  @Nullable private final String afterCursor;
  private final boolean progressUpdates;

  public FetchFeedParams(
      FeedType feedType,
      int count,
      DataFreshnessParam freshness,
      FetchTypeForLogging fetchTypeForLogging,
      @Nullable String beforeCursor,
      @Nullable String afterCursor,
      boolean progressUpdates) {
    this.feedType = feedType;
    this.count = count;
    this.freshness = freshness;
    this.fetchTypeForLogging = fetchTypeForLogging;
    this.beforeCursor = beforeCursor;
    this.afterCursor = afterCursor;
    this.progressUpdates = progressUpdates;
  }

  /**
   * Reads the fields back in exactly the order writeToParcel wrote them. The enums come back
   * through valueOf on their constant names, which throws if a name is unknown.
   */
  private FetchFeedParams(Parcel in) {
    String id = in.readString();
    // Makes a new FeedType rather than reusing a constant such as FeedType.NEWS_FEED. It is still
    // equal to that constant, since equals compares name and id, so compare with equals, not ==.
    this.feedType = new FeedType(id, FeedType.Name.valueOf(in.readString()));
    this.count = in.readInt();
    this.freshness = DataFreshnessParam.valueOf(in.readString());
    this.fetchTypeForLogging = FetchTypeForLogging.valueOf(in.readString());
    this.beforeCursor = in.readString();
    this.afterCursor = in.readString();
    this.progressUpdates = in.readInt() != 0;
  }

  public FeedType getFeedType() {
    return feedType;
  }

  /**
   * What the fetched feed is about, from its feed type.
   */
  public FeedFetchContext getFeedFetchContext() {
    // A type with no id gives the shared DEFAULT context, while a page feed with id "42" gives a
    // new context whose source id is "42".
    return FeedFetchContext.forFeedType(feedType);
  }

  public int getCount() {
    return count;
  }

  public DataFreshnessParam getFreshness() {
    return freshness;
  }

  public FetchTypeForLogging getFetchTypeForLogging() {
    return fetchTypeForLogging;
  }

  @Nullable
  public String getBeforeCursor() {
    return beforeCursor;
  }

  @Nullable
  public String getAfterCursor() {
    return afterCursor;
  }

  /**
   * Whether results are also delivered in parts while the fetch runs.
   */
  public boolean hasProgressUpdates() {
    return progressUpdates;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(feedType.getId());
    // Writes the enum constant's name, such as "NEWS_FEED", not getValue()'s "news_feed", because
    // the constructor reads it back with valueOf.
    dest.writeString(feedType.getName().name());
    dest.writeInt(count);
    dest.writeString(freshness.name());
    dest.writeString(fetchTypeForLogging.name());
    dest.writeString(beforeCursor);
    dest.writeString(afterCursor);
    // The boolean goes as 1 or 0, and reading treats any nonzero int as true.
    dest.writeInt(progressUpdates ? 1 : 0);
  }

  @Override
  public String toString() {
    return "FetchFeedParams{" + feedType + ", count=" + count + ", " + freshness + ", "
        + fetchTypeForLogging + ", before=" + beforeCursor + ", after=" + afterCursor + "}";
  }
}
