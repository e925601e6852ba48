package com.facebook.reviews.controller;

import android.view.MenuItem;
import android.view.View;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields;

/**
 * Report menu item. It opens the report page for the review's feedback and consumes the click.
 */
class ReviewRowViewController$8 implements MenuItem.OnMenuItemClickListener {
    final View view;
    final ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields feedbackFields;
    final ReviewRowViewController controller;

    ReviewRowViewController$8(ReviewRowViewController reviewRowViewController, View view, ConvertibleGraphQLInterfaces$ConvertibleFeedbackFields feedbackFields) {
        this.controller = reviewRowViewController;
        this.view = view;
        this.feedbackFields = feedbackFields;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The context is read from the captured view at click time, and the feedback captured when
        // the item was set is passed with it to the controller.
        ReviewRowViewController.access$600(this.controller, this.view.getContext(), this.feedbackFields);
        // Returning true tells Android the click is consumed, so no further handling of the menu
        // item runs.
        return true;
    }
}
