/*
 * Owns one button controller per placeholder filter, lays their views into a container and fans
 * filter changes out to listeners. bindPlaceholders builds the controllers and their views,
 * updateFilters matches incoming MainFilters to controllers by type, and every change a controller
 * reports sends all changed FilterDiffs to each listener. unbind resets each controller's filter
 * and style, while release drops their views and empties the container. The other methods skip
 * their work while controllers is null, so they tolerate being called before bindPlaceholders.
 */
package com.facebook.search.filters.needle;

import android.view.ViewGroup;

import com.facebook.inject.Assisted;
import com.facebook.search.common.errors.GraphSearchError;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.filters.FilterDiff;
import com.facebook.search.model.MainFilter;
import com.facebook.widget.FlowLayout;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Controller that provides functionality on how to handle a collection of InlineFilterControllers.
 */
public class InlineFilterCollectionWithPlaceholderController
    implements ButtonInlineFilterController$OnFilterSelectedListener {

    private ImmutableList<PlaceholderFilter> placeholderFilters;
    /**
     * Built from placeholderFilters in the same order; null until bindPlaceholders receives a
     * non-null list.
     */
    private ImmutableList<InlineFilterWithPlaceholderController> controllers;
    private final ButtonInlineFilterControllerProvider controllerProvider;
    private ImmutableList<InlineFilterWithPlaceholderController$FilterDiffChangedListener> listeners;
    private final GraphSearchErrorReporter errorReporter;
    private ViewGroup container;
    private InlineFilterWithPlaceholderController$PopoverFragmentDisplayer popoverDisplayer;

    @Inject
    public InlineFilterCollectionWithPlaceholderController(
        @Assisted ImmutableList<InlineFilterWithPlaceholderController$FilterDiffChangedListener> filterDiffChangedListeners,
        @Assisted InlineFilterWithPlaceholderController$PopoverFragmentDisplayer popoverFragmentDisplayer,
        GraphSearchErrorReporter errorReporter,
        ButtonInlineFilterControllerProvider controllerProvider) {

        this.listeners = filterDiffChangedListeners;
        this.popoverDisplayer = popoverFragmentDisplayer;
        this.errorReporter = errorReporter;
        this.controllerProvider = controllerProvider;
    }

    /**
     * Instantiate the controllers based on the placeholder filters passed
     * in and create their Views.
     */
    public final void bindPlaceholders(
        FlowLayout filtersContainer,
        ImmutableList<PlaceholderFilter> placeholderFilters) {
        this.container = filtersContainer;
        this.placeholderFilters = placeholderFilters;
        // Controllers must exist before addControllerViews can ask each one for its view.
        createControllers();
        addControllerViews();
    }

    /**
     * Updates main filters on the controllers for which the keys match the
     * filters passed in.
     */
    public final void updateFilters(ImmutableList<MainFilter> mainFilters) {
        // Should follow bindPlaceholders; before it there are no controllers to match.
        bindMainFilters(mainFilters);
    }

    /**
     * Collects the changed FilterDiffs of all controllers.
     *
     * @return a list of the FilterDiffs that have changed.
     */
    private ImmutableList<FilterDiff> collectFilterDiffs() {
        if (controllers == null) {
            return ImmutableList.of();
        }

        ImmutableList.Builder<FilterDiff> filtersBuilder = ImmutableList.builder();

        for (InlineFilterWithPlaceholderController needleFilter : controllers) {
            FilterDiff filterDiff = needleFilter.getFilterDiff();
            // Controllers that have not yet received a MainFilter have no diff and are skipped;
            // unchanged diffs are left out, so the list may be empty.
            if (filterDiff != null) {
                if (filterDiff.isChanged()) {
                    filtersBuilder.add(filterDiff);
                }
            }
        }

        return filtersBuilder.build();
    }

    public final void unbind() {
        if (controllers != null) {
            for (InlineFilterWithPlaceholderController needleFilter : controllers) {
                // hide() clears each controller's filter and diff and restores the placeholder
                // style.
                needleFilter.hide();
            }
        }
    }

    /**
     * This method gets called by the controllers in the collection, if any of them has a new
     * FilterValue. It passes the changed FilterDiffs to all listeners.
     */
    @Override
    public final void onFilterChanged() {
        // Listeners receive the changed diffs of every button, not only the one that triggered
        // this call.
        ImmutableList<FilterDiff> filterDiffs = collectFilterDiffs();
        for (InlineFilterWithPlaceholderController$FilterDiffChangedListener listener : listeners) {
            listener.onFilterDiffChanged(filterDiffs);
        }
    }

    private void createControllers() {
        if (placeholderFilters != null) {
            ImmutableList.Builder<InlineFilterWithPlaceholderController> builder
                = ImmutableList.builder();
            for (PlaceholderFilter placeholderFilter : placeholderFilters) {
                // Each controller reports changes back to this collection, which is why
                // onFilterChanged gathers diffs from all of them.
                builder.add(controllerProvider.createController(
                    this, popoverDisplayer, placeholderFilter));
            }
            controllers = builder.build();
        }
    }

    private void addControllerViews() {
        if (controllers != null) {
            // Clearing first keeps a repeated bindPlaceholders call from leaving the old buttons
            // beside the new ones.
            container.removeAllViews();
            for (InlineFilterWithPlaceholderController controller : controllers) {
                container.addView(controller.createView(container));
            }
        }
    }

    private void bindMainFilters(ImmutableList<MainFilter> mainFilters) {
        if (controllers != null) {
            for (InlineFilterWithPlaceholderController controller : controllers) {
                boolean controllerFilterApplied = false;
                for (MainFilter mainFilter : mainFilters) {
                    // Matching compares the placeholder name with the filter type and stops at the
                    // first match. With placeholders A and B and MainFilters of type B only, B
                    // gets its filter and A is reported missing.
                    if (controller.getText().equals(mainFilter.getType())) {
                        controller.applyMainFilter(mainFilter);
                        controllerFilterApplied = true;
                        break;
                    }
                }

                if (!controllerFilterApplied) {
                    // A missing match is reported, and that controller keeps whatever filter it
                    // had.
                    errorReporter.report(
                        GraphSearchError.MAIN_FILTER_MISSING, "MainFilter missing for " + controller.getText() +
                        " needle filter.");
                }
            }
        }
    }

    /**
     * Releases the Views of the controllers and clears the container.
     */
    public final void release() {
        if (controllers != null) {
            for (InlineFilterWithPlaceholderController needleFilter : controllers) {
                // show() makes each controller drop its references to its view and popover.
                needleFilter.show();
            }
        }
        if (container != null) {
            container.removeAllViews();
            // Nulled so a second release does not touch the old container.
            container = null;
        }
    }
}
