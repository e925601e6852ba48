/*
 * Pull-to-refresh listener for the reviews list: when the refresh callback's flag is true, it
 * reloads the list under the controller's current filter.
 */
package com.facebook.reviews.controller;

import com.facebook.widget.refreshableview.RefreshableViewContainerLike;

class ReviewsListController$1 extends RefreshableViewContainerLike.OnRefreshListener {
	final ReviewsListController outer;

	ReviewsListController$1(ReviewsListController outer) {
		super();
		this.outer = outer;
	}

	public void onRefresh(boolean flag) {
		if (flag) {
			outer.applyFilter(this.outer.filterType);
		}
	}
}
