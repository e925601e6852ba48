/*
 * Supplies the currently selected filter type; FiltersMenuManager queries it on each filter-button
 * click.
 */
package com.facebook.reviews.menu;

import com.facebook.reviews.controller.ReviewsListController$FilterType;

public interface FiltersMenuManager$SelectedFilterTypeProvider {

    ReviewsListController$FilterType getSelectedFilterType();
}
