/*
 * Pages the profiles of one reaction attachment into a list view. getCount adds a trailing loading
 * row while hasNextPage holds, and getView on that row calls loadMore. The fetch callback hops to
 * the UI thread to append the page, update the cursor and notify the list. The loading flag keeps
 * one request in flight at a time, and a failed request or a page without page info ends paging.
 * Each page received is logged with how many edges came and how many profiles the list now holds.
 */
package com.facebook.reaction.attachment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultPageInfoFields;
import com.facebook.reaction.ReactionUtil;
import com.facebook.reaction.analytics.ReactionAnalytics;
import com.facebook.reaction.analytics.ReactionAnalyticsLogger;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionProfileAttachmentFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel;
import com.facebook.reaction.ui.ProfileRowView;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The profiles of one reaction attachment as a list, one page at a time: a loading row stands at
 * the end while more pages exist, and showing it asks for the next page.
 */
public class ReactionProfileAttachmentAdapter extends BaseAdapter {
  /**
   * Profiles asked for per request.
   */
  private static final int PAGE_SIZE = 10;
  private static final int VIEW_TYPE_PROFILE = 0;
  private static final int VIEW_TYPE_LOADING = 1;

  private final String profileId;
  private final ReactionTriggerInputTriggerData.Surface surface;
  private final String storyId;
  private final AndroidThreadUtil threadUtil;
  private final ReactionAnalyticsLogger analyticsLogger;
  private final ReactionUtil reactionUtil;

  private final List<FetchReactionGraphQLInterfaces$ReactionProfileAttachmentFragment> profiles =
      Lists.newArrayList();
  /**
   * Null until a page with page info arrives, so the first request is sent with a null cursor.
   */
  @Nullable private String endCursor;
  /**
   * Starts true so the first layout shows a loading row, and showing that row triggers the first
   * fetch.
   */
  private boolean hasNextPage = true;
  private boolean loading;

  public ReactionProfileAttachmentAdapter(
      String profileId,
      ReactionTriggerInputTriggerData.Surface surface,
      String storyId,
      AndroidThreadUtil threadUtil,
      ReactionAnalyticsLogger analyticsLogger,
      ReactionUtil reactionUtil) {
    this.profileId = profileId;
    this.surface = surface;
    this.storyId = storyId;
    this.threadUtil = threadUtil;
    this.analyticsLogger = analyticsLogger;
    this.reactionUtil = reactionUtil;
  }

  @Override
  public int getCount() {
    // Example: 10 profiles with more pages to come give 11 rows, position 10 being the loading
    // row; with no more pages the count is 10.
    return profiles.size() + (hasNextPage ? 1 : 0);
  }

  @Override
  public Object getItem(int position) {
    // The loading row has no item, so it returns null.
    return position < profiles.size() ? profiles.get(position) : null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    return position < profiles.size() ? VIEW_TYPE_PROFILE : VIEW_TYPE_LOADING;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled row may have been either a loading row or a profile row, so both branches below
    // reset the loading state before use.
    ProfileRowView row = convertView instanceof ProfileRowView
        ? (ProfileRowView) convertView
        : new ProfileRowView(parent.getContext());
    if (position < profiles.size()) {
      row.hideLoading();
      row.bind(profiles.get(position));
    } else {
      row.showLoading();
      // getView can run for the loading row many times while a page is on its way; the loading
      // flag turns the extra loadMore calls into no-ops.
      loadMore();
    }
    return row;
  }

  /** Asks for the next page, unless one is on its way or the last one came. */
  public void loadMore() {
    if (loading || !hasNextPage) {
      return;
    }
    // Set before the request goes out, and cleared only on the UI thread, in appendPage or the
    // failure callback.
    loading = true;
    reactionUtil.fetchPageAfterOlderTasks(profileId, endCursor, PAGE_SIZE,
        new AbstractDisposableFutureCallback<
            GraphQLResult<FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel>>() {
          @Override
          protected void onSuccessfulResult(
              GraphQLResult<FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel> result) {
            // The page is pulled out on the callback's thread and handed to the UI thread, where
            // the list and flags change. A missing result or missing data becomes null, which ends
            // paging.
            final FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel
                attachments = result == null || result.getData() == null
                    ? null
                    : result.getData().getReactionAttachments();
            threadUtil.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                appendPage(attachments);
              }
            });
          }

          @Override
          protected void onNonCancellationFailure(Throwable throwable) {
            threadUtil.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                // The loading row goes away; the list keeps what it has.
                loading = false;
                // Clearing hasNextPage stops further requests, so this adapter does not retry a
                // failed page.
                hasNextPage = false;
                notifyDataSetChanged();
              }
            });
          }
        });
  }

  private void appendPage(
      @Nullable FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel
          attachments) {
    loading = false;
    int loaded = 0;
    if (attachments == null) {
      hasNextPage = false;
    } else {
      for (FetchReactionGraphQLModels$ReactionProfileAttachmentsResultModel$ReactionAttachmentsModel$EdgesModel
          edge : attachments.getEdges()) {
        // Counts every edge, including those dropped below. Example: 10 edges with 2 lacking a
        // node or profile give loaded 10 and add 8 profiles.
        loaded++;
        if (edge != null && edge.getNode() != null && edge.getNode().getProfile() != null) {
          profiles.add(edge.getNode());
        }
      }
      CommonGraphQL2Interfaces$DefaultPageInfoFields pageInfo = attachments.getPageInfo();
      // Without page info, paging ends and the previous cursor stays.
      hasNextPage = pageInfo != null && pageInfo.getHasNextPage();
      if (pageInfo != null) {
        endCursor = pageInfo.getEndCursor();
      }
    }
    // No session id or unit type is known here, so both go as null and the story id is sent as the
    // unit id. The shown count is the total profiles in the list, not just this page.
    analyticsLogger.logAttachmentsLoaded(null, surface, storyId, null,
        ReactionAnalytics.AttachmentLoadAction.INNER_SCROLL, loaded, profiles.size());
    // Notifying after the flags change lets getCount drop or keep the loading row.
    notifyDataSetChanged();
  }
}
