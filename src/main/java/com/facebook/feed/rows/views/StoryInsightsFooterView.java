package com.facebook.feed.rows.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLStoryInsights;
import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * The footer a page admin sees under the page's own story: how many people the story reached
 * (organically and paid), how many engaged with it, its reach against the page's best post, and
 * the promotion button ("Promote", "Edit Promotion", ...).
 */
public class StoryInsightsFooterView extends CustomLinearLayout {
  private final TextView reachView;
  private final TextView reachSplitView;
  private final TextView engagementView;
  private final ProgressBar bestPostReachBar;
  private final TextView promotionButton;

  public StoryInsightsFooterView(Context context) {
    this(context, null);
  }

  public StoryInsightsFooterView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    setContentView(R.layout.feed_story_insights_footer);
    reachView = getView(R.id.story_insights_reach);
    reachSplitView = getView(R.id.story_insights_reach_split);
    engagementView = getView(R.id.story_insights_engagement);
    bestPostReachBar = getView(R.id.story_insights_best_post_reach);
    promotionButton = getView(R.id.story_insights_promotion_button);
  }

  /**
   * Shows the counts; a tap on them opens the insights, a tap on the button runs the promotion
   * flow. With insightsOnly the button offers the insights alone.
   */
  public void bindInsights(
      int totalReach,
      int organicReach,
      int paidReach,
      int engagedUserCount,
      int bestPostReach,
      int buttonTextRes,
      boolean insightsOnly,
      @Nullable View.OnClickListener insightsClickListener,
      @Nullable View.OnClickListener promotionClickListener) {
    bindCounts(totalReach, organicReach, paidReach, engagedUserCount, bestPostReach);
    setButtonText(buttonTextRes);
    promotionButton.setVisibility(View.VISIBLE);
    promotionButton.setSelected(!insightsOnly);
    promotionButton.setOnClickListener(promotionClickListener);
    reachView.setOnClickListener(insightsClickListener);
    engagementView.setOnClickListener(insightsClickListener);
    setVisibility(View.VISIBLE);
  }

  public void setButtonText(int buttonTextRes) {
    promotionButton.setText(buttonTextRes);
  }

  /**
   * The counts alone, with no promotion button (the footer of a story drawn as one view); no
   * insights show as zero counts.
   */
  public void bindCountsOnly(@Nullable GraphQLStoryInsights insights) {
    if (insights == null) {
      bindCounts(0, 0, 0, 0, 0);
    } else {
      bindCounts(
          insights.getTotalReach(),
          insights.getOrganicReach(),
          insights.getPaidReach(),
          insights.getEngagedUserCount(),
          insights.getBestPostReach());
    }
    promotionButton.setVisibility(View.GONE);
    setVisibility(View.VISIBLE);
  }

  private void bindCounts(
      int totalReach, int organicReach, int paidReach, int engagedUserCount, int bestPostReach) {
    Resources resources = getResources();
    reachView.setText(resources.getString(R.string.ad_interfaces_insights_reach_title, totalReach));
    // The split is only worth a line once part of the reach was paid for.
    if (paidReach > 0) {
      reachSplitView.setText(
          resources.getString(R.string.story_insights_reach_split, organicReach, paidReach));
      reachSplitView.setVisibility(View.VISIBLE);
    } else {
      reachSplitView.setVisibility(View.GONE);
    }
    engagementView.setText(resources.getQuantityString(
        R.plurals.story_insights_engaged_users, engagedUserCount, engagedUserCount));
    // The bar compares this story's reach with the page's best post; a story that beat it fills
    // the bar.
    bestPostReachBar.setMax(Math.max(Math.max(bestPostReach, totalReach), 1));
    bestPostReachBar.setProgress(totalReach);
  }
}
