/*
 * Binds the feed switcher row. prepare stores a new click listener, and bind labels the left and
 * right buttons from the part definition's resources, attaches that listener and refreshes the
 * buttons. unbind detaches the listener. prepare has to run before bind, because until then the
 * listener field is null and bind would attach null.
 */
package com.facebook.search.results.rows.sections.newscontext;

import android.view.View;

import com.facebook.R;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;

class SearchResultsNewsContextFeedSwitcherBinder implements Binder {
    final SearchResultsNewsContextFeedSwitcherPartDefinition partDefinition;
    /**
     * Null until prepare runs, and replaced on every later prepare call.
     */
    private SearchResultsFeedSwitcherView.OnSwitcherClickedListener switcherClickedListener;

    private SearchResultsNewsContextFeedSwitcherBinder(SearchResultsNewsContextFeedSwitcherPartDefinition searchResultsNewsContextFeedSwitcherPartDefinition) {
        this.partDefinition = searchResultsNewsContextFeedSwitcherPartDefinition;
    }

    /**
     * The part definition calls this with (byte) 0. The byte is ignored, and the call only
     * delegates to the private constructor.
     */
    SearchResultsNewsContextFeedSwitcherBinder(SearchResultsNewsContextFeedSwitcherPartDefinition searchResultsNewsContextFeedSwitcherPartDefinition, byte unused) {
        this(searchResultsNewsContextFeedSwitcherPartDefinition);
    }

    @Override
    public final void bind(View view) {
        // Throws ClassCastException if the row type ever creates a different view class.
        SearchResultsFeedSwitcherView searchResultsFeedSwitcherView = (SearchResultsFeedSwitcherView) view;
        searchResultsFeedSwitcherView.setLeftButtonText(this.partDefinition.resources.getString(R.string.top_posts_button));
        searchResultsFeedSwitcherView.setRightButtonText(this.partDefinition.resources.getString(R.string.latest_posts_button));
        searchResultsFeedSwitcherView.setOnSwitcherClickedListener(this.switcherClickedListener);
        // Runs after the texts and listener are set, so the refresh sees the values just assigned.
        searchResultsFeedSwitcherView.refreshButtons();
    }

    /**
     * Clearing the listener stops a view that is rebound for another row from keeping this
     * binder's listener.
     */
    @Override
    public final void unbind(View view) {
        ((SearchResultsFeedSwitcherView) view).setOnSwitcherClickedListener(null);
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        // Each prepare builds a fresh listener object and replaces the previous one.
        this.switcherClickedListener = new SearchResultsFeedSwitcherView.OnSwitcherClickedListener() {
            @Override
            public final void onSwitcherClicked(String state) {
            }
        };
    }
}
