/*
 * A flyout that reads its whole setup from the arguments written by newInstance, then fills two
 * views: the promotion view is bound at once, and the insights view is filled when an asynchronous
 * insights fetch completes. onFragmentCreate must run before onViewCreated, because it resolves
 * the fetch method, the thread helper and the starting promotion status that onViewCreated and
 * bindPromotion use. Status changes made in the promotion view are kept in promotionStatus and
 * passed on to the outer listener. releaseViews clears both view fields, so a fetch that finishes
 * after the views are gone binds nothing.
 */
package com.facebook.pages.promotion.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.adinterfaces.model.AdInterfacesDataModel;
import com.facebook.adinterfaces.model.boostpost.AdInterfacesBoostPostDataModel;
import com.facebook.adinterfaces.protocol.FetchInsightsMethod;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.feed.rows.views.StoryInsightsFooterView;
import com.facebook.graphql.enums.GraphQLBoostedPostStatus;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryInsights;
import com.facebook.inject.FbInjector;
import com.facebook.ui.flyout.FlyoutFragment;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

/**
 * The flyout with the insights of a page's own story (its reach and engagement, fetched for the
 * story) above the story's promotion, whose status the page admin can change there.
 */
public class PageStoryInsightsFragment extends FlyoutFragment {
  /**
   * Argument keys; newInstance writes each of them and the lifecycle methods read them back from
   * getArguments().
   */
  private static final String ARG_STORY_ID = "story_id";
  private static final String ARG_LEGACY_STORY_ID = "legacy_story_id";
  private static final String ARG_PROMOTION_STATUS = "promotion_status";
  private static final String ARG_OPENED_FROM_BOOST = "opened_from_boost";
  private static final String ARG_PAGE_ID = "page_id";

  /**
   * Told when the admin changes the story's promotion status in the flyout.
   */
  public interface StoryPromotionStatusListener {
    void onStatusChanged(GraphQLBoostedPostStatus status);
  }

  private FetchInsightsMethod fetchInsightsMethod;
  private AndroidThreadUtil threadUtil;
  private FbUriIntentHandler uriIntentHandler;
  /**
   * May be set or replaced at any time; it is looked up only when a status change arrives, and is
   * skipped while null.
   */
  @Nullable private StoryPromotionStatusListener statusListener;
  @Nullable private StoryInsightsFooterView insightsView;
  @Nullable private StoryPromotionView promotionView;
  /**
   * Starts from the status argument and is replaced by each change from the promotion view, so
   * binding again after the view is recreated shows the latest status rather than the original
   * one.
   */
  private GraphQLBoostedPostStatus promotionStatus;

  public static PageStoryInsightsFragment newInstance(
      String storyId,
      @Nullable String legacyStoryId,
      String promotionStatus,
      boolean openedFromBoost,
      @Nullable String pageId) {
    Bundle args = new Bundle();
    args.putString(ARG_STORY_ID, storyId);
    args.putString(ARG_LEGACY_STORY_ID, legacyStoryId);
    args.putString(ARG_PROMOTION_STATUS, promotionStatus);
    args.putBoolean(ARG_OPENED_FROM_BOOST, openedFromBoost);
    args.putString(ARG_PAGE_ID, pageId);
    PageStoryInsightsFragment fragment = new PageStoryInsightsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public void setStoryPromotionStatusListener(StoryPromotionStatusListener statusListener) {
    this.statusListener = statusListener;
  }

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    // The services are looked up through the injector of the fragment's context, so the fragment
    // must already be attached when this runs.
    FbInjector injector = FbInjector.get(getContext());
    fetchInsightsMethod = FetchInsightsMethod.getInstance(injector);
    threadUtil = DefaultAndroidThreadUtil.getInstance(injector);
    uriIntentHandler = FbUriIntentHandler.getInstance(injector);
    promotionStatus =
        GraphQLBoostedPostStatus.fromString(getArguments().getString(ARG_PROMOTION_STATUS));
  }

  @Override
  protected void buildView(LayoutInflater inflater, ViewGroup container) {
    // With attachToRoot set to true the inflated layout is added to the container, and the two
    // views are then looked up by id inside it.
    View view = inflater.inflate(R.layout.page_story_insights_fragment, container, true);
    insightsView = (StoryInsightsFooterView) view.findViewById(R.id.page_story_insights);
    promotionView = (StoryPromotionView) view.findViewById(R.id.page_story_promotion);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final Bundle args = getArguments();
    // The promotion view is bound before focus is requested, so the focus lands on a view that
    // already has its content.
    bindPromotion(args);
    // Opened from the promotion button, the flyout starts at the promotion.
    if (args.getBoolean(ARG_OPENED_FROM_BOOST) && promotionView != null) {
      promotionView.requestFocus();
    }
    // The callback is delivered on the UI thread, which is where both callbacks touch the views.
    threadUtil.addUiThreadCallback(
        fetchInsightsMethod.fetchInsights(args.getString(ARG_STORY_ID)),
        new FutureCallback<AdInterfacesDataModel>() {
          @Override
          public void onSuccess(AdInterfacesDataModel dataModel) {
            // The result is cast to the boost post data model, so fetchInsights is relied on to
            // return that model type for a story id.
            GraphQLStory story =
                ((AdInterfacesBoostPostDataModel) dataModel).getDataModelExtension().getStory();
            bindInsights(story.getInsights());
          }

          @Override
          public void onFailure(Throwable throwable) {
            // A failed fetch binds null, which leaves the insights view showing the same thing as
            // a story with no insights.
            bindInsights(null);
          }
        });
  }

  private void bindPromotion(Bundle args) {
    if (promotionView == null) {
      return;
    }
    promotionView.bind(
        new StoryPromotionView.StoryPromotionNewIntentListener() {
          @Override
          public void onNewIntent(String uri) {
            uriIntentHandler.open(getContext(), uri);
          }
        },
        args.getString(ARG_PAGE_ID),
        args.getString(ARG_STORY_ID),
        promotionStatus,
        new StoryPromotionStatusListener() {
          @Override
          public void onStatusChanged(GraphQLBoostedPostStatus status) {
            // The new status is stored first, so it is already current if the outer listener
            // reacts by reading it or rebinding.
            promotionStatus = status;
            if (statusListener != null) {
              statusListener.onStatusChanged(status);
            }
          }
        },
        StoryPromotionView.PromotionMode.STORY,
        null,
        null,
        null);
  }

  /**
   * A story the fetch did not bring back shows zero counts.
   */
  void bindInsights(@Nullable GraphQLStoryInsights insights) {
    // The fetch can finish after releaseViews has cleared the view, in which case nothing is
    // bound.
    if (insightsView != null) {
      insightsView.bindCountsOnly(insights);
    }
  }

  @Override
  public void releaseViews() {
    super.releaseViews();
    // Clearing the references lets bindPromotion and bindInsights skip their work when called
    // after the views are released.
    insightsView = null;
    promotionView = null;
  }
}
