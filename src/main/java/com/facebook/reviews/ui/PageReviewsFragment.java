package com.facebook.reviews.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.reviews.adapter.ReviewsListAdapter;
import com.facebook.reviews.adapter.ReviewsListAdapterProvider;
import com.facebook.reviews.controller.ReviewsListController;
import com.facebook.reviews.controller.ReviewsListController$FilterType;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.refreshableview.RefreshableViewContainer;
import com.facebook.widget.titlebar.HasTitleBar;

import javax.annotation.Nullable;

/**
 * The reviews of one page (the "recommendations" link of a page): the overall rating, the viewer's
 * review or inline rating, and the other reviews, filtered as the title bar's menu chooses. The
 * list and its loading are run by a ReviewsListController.
 */
public class PageReviewsFragment extends FbFragment {
  /** The page whose reviews are shown, as the page link carries it. */
  public static final String EXTRA_PAGE_ID = "com.facebook.katana.profile.id";
  public static final String EXTRA_PAGE_NAME = "profile_name";
  /** The name of the ReviewsListController$FilterType to open with; star rating by default. */
  public static final String EXTRA_REVIEWS_LIST_NAME = "reviews_list_name";

  private ReviewsListController controller;
  private ReviewsListAdapterProvider adapterProvider;

  public static PageReviewsFragment newInstance(Bundle arguments) {
    PageReviewsFragment fragment = new PageReviewsFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    super.onFragmentCreate(savedInstanceState);
    controller = ReviewsListController.getInstance(getInjector());
    adapterProvider = getInjector().getInstance(ReviewsListAdapterProvider.class);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.page_reviews_fragment, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
    String pageId = getPageId(arguments);
    String pageName = arguments.getString(EXTRA_PAGE_NAME);
    String reviewsListName = arguments.getString(
        EXTRA_REVIEWS_LIST_NAME, ReviewsListController$FilterType.STAR_RATING.name());

    View root = getView();
    RefreshableViewContainer refreshableContainer = findView(root, R.id.page_reviews_container);
    BetterListView listView = findView(root, R.id.page_reviews_list);
    ReviewsListAdapter adapter = adapterProvider.createAdapter(pageId, pageName);
    listView.setAdapter(adapter);
    controller.bind(refreshableContainer, listView, adapter, pageId, reviewsListName);

    HasTitleBar hasTitleBar = getHostInterface(HasTitleBar.class);
    if (hasTitleBar != null) {
      controller.setupTitleBar(hasTitleBar, pageName, root);
    }
  }

  @Override
  public void onDestroyView() {
    controller.unbind();
    super.onDestroyView();
  }

  /**
   * The page link carries the id as text; other openers may put it as a number.
   */
  private static String getPageId(Bundle arguments) {
    Object pageId = arguments.get(EXTRA_PAGE_ID);
    return pageId == null ? null : String.valueOf(pageId);
  }
}
