package com.facebook.pages.common.protocol.graphql;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The answer of FetchNotificationCountsQuery (the viewer): for each page the viewer admins, its new
 * likers, unseen message threads and unseen notifications.
 */
public final class FetchNotificationCountsGraphQLModels$FetchNotificationCountsQueryModel {
  @JsonProperty("admined_pages")
  @Nullable
  AdminedPages adminedPages;

  /** The admined pages of the answer, in the order of the answer. */
  @Nonnull
  public final ImmutableList<PageCountsModel> getAdminedPages() {
    return adminedPages == null || adminedPages.nodes == null
        ? ImmutableList.<PageCountsModel>of()
        : adminedPages.nodes;
  }

  static final class AdminedPages {
    @JsonProperty("nodes")
    @Nullable
    ImmutableList<PageCountsModel> nodes;
  }

  /** One admined page and its counts; a count the answer lacks is 0. */
  public static final class PageCountsModel {
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("page_likers")
    @Nullable
    PageLikers pageLikers;
    @JsonProperty("admin_info")
    @Nullable
    AdminInfo adminInfo;

    @Nullable
    public final String getId() {
      return id;
    }

    public final int getNewLikersCount() {
      return pageLikers == null ? 0 : pageLikers.newLikersCount;
    }

    public final int getUnseenMessageCount() {
      return adminInfo == null || adminInfo.viewer == null || adminInfo.viewer.messageThreads == null
          ? 0
          : adminInfo.viewer.messageThreads.unseenCount;
    }

    public final int getUnseenNotificationCount() {
      return adminInfo == null || adminInfo.viewer == null
          || adminInfo.viewer.notificationStories == null
          ? 0
          : adminInfo.viewer.notificationStories.unseenCount;
    }
  }

  static final class PageLikers {
    @JsonProperty("new_likers_count")
    int newLikersCount;
  }

  static final class AdminInfo {
    @JsonProperty("viewer")
    @Nullable
    PageViewer viewer;
  }

  /** The page as the viewer of its own inbox and notifications. */
  static final class PageViewer {
    @JsonProperty("message_threads")
    @Nullable
    UnseenCount messageThreads;
    @JsonProperty("notification_stories")
    @Nullable
    UnseenCount notificationStories;
  }

  static final class UnseenCount {
    @JsonProperty("unseen_count")
    int unseenCount;
  }
}
