/*
 * Shows a page's rating summary: an average-rating pill, a total ratings count and a histogram bar
 * chart. The constructor injects the number formatter, inflates the layout, sets padding and finds
 * the three child views. Each public setter then fills one child, independent of the others.
 */
package com.facebook.reviews.ui;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.numbers.NumberTruncationUtil;
import com.facebook.inject.FbInjector;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.BarChart;

import javax.inject.Inject;

public class ReviewsListOverallRatingView extends CustomLinearLayout {
  /**
   * Assigned in injectMembers through NumberTruncationUtil.getInstance; used only to format the
   * total count.
   */
  @Inject
  NumberTruncationUtil numberTruncationUtil;

  private RatingPillView ratingPill;
  private TextView totalRatingsCountView;
  private BarChart histogramChart;

  public ReviewsListOverallRatingView(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    injectViewMembers(ReviewsListOverallRatingView.class, this);
    setContentView(R.layout.reviews_list_overall_rating);
    int defaultPadding = getResources().getDimensionPixelSize(
        R.dimen.review_overall_rating_view_default_padding);
    // The left padding is zero, and the top, right and bottom use the default dimension.
    setPadding(0, defaultPadding, defaultPadding, defaultPadding);
    ratingPill = getView(R.id.rating_pill);
    totalRatingsCountView = getView(R.id.total_ratings_count);
    histogramChart = getView(R.id.rating_histogram);
  }

  /**
   * The chart is cleared and rebuilt, with rows running from maxRating down to 1, so the highest
   * rating is the first bar. A missing key reads as 0 from SparseIntArray, so with maxRating 5 and
   * histogram {5:10, 3:2} the bars are 10, 0, 2, 0, 0. A maxRating of 0 or less leaves the chart
   * empty.
   */
  public void setHistogram(SparseIntArray histogram, int maxRating) {
    histogramChart.clear();
    for (int rating = maxRating; rating > 0; rating--) {
      // The rating acts both as the plural quantity and as the format argument of the label.
      String label = getResources().getQuantityString(R.plurals.rating_histogram_label, rating,
          rating);
      int count = histogram.get(rating);
      histogramChart.addItem(new BarChart.BarChartItem(label, count));
    }
  }

  public void setHistogramAnimationEnabled(boolean enabled) {
    histogramChart.setBarAnimationEnabled(enabled);
  }

  public void setAverageRating(double rating) {
    ratingPill.setRating(rating);
  }

  /**
   * The plural form is picked from the raw count, while the number shown is the truncated form
   * from numberTruncationUtil.
   */
  public void setTotalRatingsCount(int totalRatingsCount) {
    totalRatingsCountView.setText(getResources().getQuantityString(
        R.plurals.total_ratings_count,
        totalRatingsCount,
        numberTruncationUtil.formatInt(totalRatingsCount)));
  }

  private static <T extends View> void injectViewMembers(Class<T> theClass, T view) {
    injectMembers(theClass, view, view.getContext());
  }

  private static void injectMembers(Class cls, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((ReviewsListOverallRatingView) instance).numberTruncationUtil
        = NumberTruncationUtil.getInstance(injector);
  }
}
