/*
 * Draw listener that closes the first-views timing span in the controller's sequence logger,
 * returning true from every draw callback.
 */
package com.facebook.reviews.controller;

import com.facebook.widget.OnDrawListenerSet;

class ReviewsListController$2 implements OnDrawListenerSet.OnDrawListener {
	final ReviewsListController outer;

	ReviewsListController$2(ReviewsListController outer) {
		super();
		this.outer = outer;
	}

	public boolean onDraw() {
		this.outer.sequenceLogger.endDrawFirstViews();
		return true;
	}
}
