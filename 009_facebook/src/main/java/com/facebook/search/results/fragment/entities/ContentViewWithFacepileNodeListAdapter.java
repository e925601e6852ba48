/*
 * Renders each result edge as a row inflated from the facepile variant of the keyword search
 * content view layout. A ContentViewNodeBinder fills the row exactly as in
 * ContentViewNodeListAdapter, and only the inflated layout differs. Clicks set on this adapter go
 * to its binder, and bindView passes the edge's index in the edges list as the row position.
 */
package com.facebook.search.results.fragment.entities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.graphql.model.GraphQLGraphSearchResultsEdge;
import com.facebook.inject.InjectorLike;
import com.facebook.search.results.fragment.common.ResultsDataAndListStateController$OnItemClickedListener;
import com.facebook.search.results.fragment.common.ResultsListAdapter;

import javax.inject.Inject;

public class ContentViewWithFacepileNodeListAdapter extends ResultsListAdapter {
    private final LayoutInflater layoutInflater;
    private final ContentViewNodeBinder<ContentViewWithButton> nodeBinder;

    private static ContentViewWithFacepileNodeListAdapter createFromInjector(InjectorLike injectorLike) {
        return new ContentViewWithFacepileNodeListAdapter(LayoutInflaterMethodAutoProvider.getLayoutInflater(injectorLike), ContentViewNodeBinder.getInstance(injectorLike));
    }

    public static ContentViewWithFacepileNodeListAdapter getInstance(InjectorLike injectorLike) {
        return createFromInjector(injectorLike);
    }

    @Inject
    public ContentViewWithFacepileNodeListAdapter(LayoutInflater layoutInflater, ContentViewNodeBinder nodeBinder) {
        this.layoutInflater = layoutInflater;
        this.nodeBinder = nodeBinder;
    }

    @Override
    public final void setOnItemClickedListener(ResultsDataAndListStateController$OnItemClickedListener listener) {
        // The listener is kept on the binder, and rows that are already bound pick up a new
        // listener because their handlers read it on each click.
        this.nodeBinder.setOnItemClickedListener(listener);
    }

    @Override
    public final View createView(int position, ViewGroup parent) {
        return this.layoutInflater.inflate(R.layout.keyword_search_result_content_view_with_facepile_instance, parent, false);
    }

    @Override
    public final void bindView(Object edge, View view, int _position, ViewGroup parent) {
        // The position comes from indexOf, a linear scan by equals, not from _position. Duplicate
        // edges share the first match's index, and a missing edge yields -1.
        this.nodeBinder.bindEdge((GraphQLGraphSearchResultsEdge) edge, (ContentViewWithButton) view, this.edges.indexOf(edge));
    }
}
