package com.facebook.feed.permalink;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.api.ufiservices.common.CommentOrderType;
import com.facebook.ipc.feed.StoryPermalinkParamsType;

import javax.annotation.Nullable;

/**
 * Which story a story permalink shows: the key and what kind of key it is (see
 * {@link StoryPermalinkParamsType}), the device cache id when known, the story as JSON for the
 * JSON types, and how many comments to fetch in which order.
 */
public class PermalinkParams implements Parcelable {
  /** The comments fetched with the story when the caller names no count. */
  public static final int DEFAULT_COMMENT_COUNT = 25;

  public static final Creator<PermalinkParams> CREATOR = new Creator<PermalinkParams>() {
    @Override
    public PermalinkParams createFromParcel(Parcel source) {
      return new PermalinkParams(
          StoryPermalinkParamsType.valueOf(source.readString()),
          source.readString(),
          source.readString(),
          source.readString(),
          source.readInt(),
          CommentOrderType.valueOf(source.readString()));
    }

    @Override
    public PermalinkParams[] newArray(int size) {
      return new PermalinkParams[size];
    }
  };

  private final StoryPermalinkParamsType type;
  private final String storyId;
  @Nullable private final String cacheId;
  @Nullable private final String storyJson;
  private final int commentCount;
  private final CommentOrderType commentOrderType;

  public PermalinkParams(
      StoryPermalinkParamsType type,
      String storyId,
      @Nullable String cacheId,
      @Nullable String storyJson,
      int commentCount,
      CommentOrderType commentOrderType) {
    this.type = type;
    this.storyId = storyId;
    this.cacheId = cacheId;
    this.storyJson = storyJson;
    this.commentCount = commentCount;
    this.commentOrderType = commentOrderType;
  }

  /** A permalink of a story by its id, with the default comment count and order. */
  public static PermalinkParams forStoryId(String storyId, @Nullable String cacheId) {
    return new PermalinkParams(StoryPermalinkParamsType.STORY_ID_KEY, storyId, cacheId, null,
        DEFAULT_COMMENT_COUNT, CommentOrderType.DEFAULT_ORDER);
  }

  public StoryPermalinkParamsType getType() {
    return type;
  }

  /** The key: a story id, a story fbid or a platform key, as {@link #getType()} says. */
  public String getStoryId() {
    return storyId;
  }

  @Nullable
  public String getCacheId() {
    return cacheId;
  }

  @Nullable
  public String getStoryJson() {
    return storyJson;
  }

  public int getCommentCount() {
    return commentCount;
  }

  public CommentOrderType getCommentOrderType() {
    return commentOrderType;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type.name());
    dest.writeString(storyId);
    dest.writeString(cacheId);
    dest.writeString(storyJson);
    dest.writeInt(commentCount);
    dest.writeString(commentOrderType.name());
  }
}
