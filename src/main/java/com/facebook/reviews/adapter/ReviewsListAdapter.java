/*
 * Serves one page's reviews as a sectioned list of immutable section snapshots. Each section
 * reports its item count, items, per-item view types, header type and an optional footer. The row
 * count and the view type of each position are derived from the section, with the footer after the
 * last item. getChildView picks the row view by that same type, reuses convertView when it is the
 * right class, and hands it to the binder or controller for that kind of row. Every change to the
 * sections ends in notifyDataSetChanged, so the list re-queries counts and types.
 */
package com.facebook.reviews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.reviews.binder.ReviewsListOverallRatingBinder;
import com.facebook.reviews.binder.ReviewsSeeMoreViewBinder;
import com.facebook.reviews.controller.ReviewRowViewController;
import com.facebook.reviews.controller.ReviewsInlineRatingController;
import com.facebook.reviews.protocol.graphql.PageReviewsFragmentsInterfaces$PageOverallStarRating;
import com.facebook.reviews.protocol.graphql.ReviewFragmentsInterfaces$ReviewWithFeedback;
import com.facebook.reviews.ui.ReviewRowView;
import com.facebook.reviews.ui.ReviewsInlineRatingView;
import com.facebook.reviews.ui.ReviewsListOverallRatingView;
import com.facebook.widget.listview.SectionedListAdapter;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * The reviews list of one page: each section's header (or none), its rows (the overall rating,
 * the viewer's inline rating or reviews) and, when it has more to load, its footer. A section that
 * changes redraws the list.
 */
public class ReviewsListAdapter extends SectionedListAdapter
    implements ReviewsListBaseSection$SectionChangedListener {

  private final String pageId;
  private final String pageName;
  private final Context context;
  private final LayoutInflater layoutInflater;
  private final ReviewsListOverallRatingBinder overallRatingBinder;
  private final ReviewsInlineRatingController inlineRatingController;
  private final ReviewRowViewController reviewRowViewController;
  private final ReviewsSeeMoreViewBinder seeMoreViewBinder;

  /**
   * Starts empty, so the list shows zero sections before setSections; it is only ever replaced
   * whole, never mutated.
   */
  private ImmutableList<ReviewsListBaseSection> sections = ImmutableList.of();

  public ReviewsListAdapter(
      String pageId,
      String pageName,
      Context context,
      LayoutInflater layoutInflater,
      ReviewsListOverallRatingBinder overallRatingBinder,
      ReviewsInlineRatingController inlineRatingController,
      ReviewRowViewController reviewRowViewController,
      ReviewsSeeMoreViewBinder seeMoreViewBinder) {
    this.pageId = pageId;
    this.pageName = pageName;
    this.context = context;
    this.layoutInflater = layoutInflater;
    this.overallRatingBinder = overallRatingBinder;
    this.inlineRatingController = inlineRatingController;
    this.reviewRowViewController = reviewRowViewController;
    this.seeMoreViewBinder = seeMoreViewBinder;
  }

  public void setSections(List<ReviewsListBaseSection> sections) {
    // copyOf snapshots the caller's list, so later changes to that list do not reach the adapter
    // until setSections is called again; Guava's copyOf throws on a null element.
    this.sections = ImmutableList.copyOf(sections);
    notifyDataSetChanged();
  }

  public void clear() {
    sections = ImmutableList.of();
    notifyDataSetChanged();
  }

  @Override
  public void onSectionChanged() {
    // A section whose rows changed calls this, and the whole list is redrawn because counts and
    // footers may have moved.
    notifyDataSetChanged();
  }

  @Override
  public int getViewTypeCount() {
    // View types are enum ordinals shared by headers and rows, so the count is the number of
    // constants, seven here, and a new constant widens the range by itself.
    return ReviewsListViewTypes.values().length;
  }

  @Override
  protected int getSectionCount() {
    return sections.size();
  }

  @Override
  protected Object getSection(int section) {
    return sections.get(section);
  }

  @Override
  protected int getSectionHeaderViewType(int section) {
    return sections.get(section).getHeaderType().ordinal();
  }

  @Override
  protected View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
    ReviewsListBaseSection listSection = sections.get(section);
    if (listSection.getHeaderType() == ReviewsListViewTypes.NO_HEADER) {
      // A NO_HEADER section still takes a header position, so an empty View fills it; a recycled
      // convertView here came from the same NO_HEADER type.
      return convertView != null ? convertView : new View(context);
    }
    // Inflating with attachToRoot false leaves adding the header to the list's parent to the list
    // itself.
    TextView header = convertView instanceof TextView
        ? (TextView) convertView
        : (TextView) layoutInflater.inflate(R.layout.reviews_list_section_header, parent, false);
    header.setText(listSection.getTitle());
    return header;
  }

  /**
   * The section's rows, plus one for its footer when it has more to show.
   */
  @Override
  protected int getChildrenCount(int section) {
    ReviewsListBaseSection listSection = sections.get(section);
    // Example: a section with 3 reviews that has more to show and a footer gives 4 children, the
    // fourth being the footer.
    return listSection.getCount() + (hasFooter(listSection) ? 1 : 0);
  }

  @Override
  protected Object getChild(int section, int child) {
    ReviewsListBaseSection listSection = sections.get(section);
    // Any index at or past the item count is the footer; with 3 items, child 3 returns
    // getFooter().
    return child < listSection.getCount() ? listSection.getItem(child) : listSection.getFooter();
  }

  @Override
  protected int getChildViewType(int section, int child) {
    return getChildType(sections.get(section), child).ordinal();
  }

  @Override
  protected boolean isChildSelectable(int section, int child) {
    // No row is selectable; taps reach rows through their own click listeners, such as the
    // footer's.
    return false;
  }

  @Override
  protected View getChildView(
      int section, int child, boolean isLastChild, View convertView, ViewGroup parent) {
    ReviewsListBaseSection listSection = sections.get(section);
    ReviewsListViewTypes viewType = getChildType(listSection, child);
    // The type comes from getChildType, as in getChildViewType, so the recycled convertView
    // normally matches; the instanceof checks still guard each cast.
    switch (viewType) {
      case OVERALL_STAR_RATING: {
        ReviewsListOverallRatingView view = convertView instanceof ReviewsListOverallRatingView
            ? (ReviewsListOverallRatingView) convertView
            : new ReviewsListOverallRatingView(context);
        overallRatingBinder.bind(
            view, (PageReviewsFragmentsInterfaces$PageOverallStarRating) listSection.getItem(child));
        return view;
      }
      case INLINE_RATING: {
        ReviewsInlineRatingView view = convertView instanceof ReviewsInlineRatingView
            ? (ReviewsInlineRatingView) convertView
            : new ReviewsInlineRatingView(context);
        // The inline rating row is bound from the page alone; the section's item at this position
        // is not read.
        inlineRatingController.bindRatingView(view, pageId, pageName, CurationSurface.UNKNOWN);
        return view;
      }
      case REVIEW: {
        ReviewRowView view = convertView instanceof ReviewRowView
            ? (ReviewRowView) convertView
            : new ReviewRowView(context);
        reviewRowViewController.bind(
            view,
            (ReviewFragmentsInterfaces$ReviewWithFeedback) listSection.getItem(child),
            pageId,
            pageName,
            CurationSurface.UNKNOWN,
            AnalyticsTag.MODULE_PAGE);
        return view;
      }
      case SEE_MORE:
      case LOADING_MORE: {
        // The footer view is inflated on every call, and its click listener is bound to the
        // section's current footer.
        View view = seeMoreViewBinder.createView(layoutInflater, parent, viewType);
        seeMoreViewBinder.bind(view, listSection.getFooter());
        return view;
      }
      default:
        // A header type reported for a child, such as NO_HEADER, lands here and throws.
        throw new IllegalStateException("No row of type " + viewType + " in a reviews section");
    }
  }

  private static boolean hasFooter(ReviewsListBaseSection section) {
    // A footer row exists only when the section has more to show and also supplies a footer.
    return section.hasSeeMore() && section.getFooter() != null;
  }

  private static ReviewsListViewTypes getChildType(ReviewsListBaseSection section, int child) {
    // The footer branch relies on getChildrenCount counting that slot only when hasFooter is true,
    // so getFooter is not null there.
    return child < section.getCount() ? section.getViewType(child) : section.getFooter().getViewType();
  }
}
