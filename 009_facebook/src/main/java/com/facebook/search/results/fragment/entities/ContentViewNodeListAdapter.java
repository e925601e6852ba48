/*
 * Renders each result edge as a row inflated from the keyword search content view layout and
 * filled by a ContentViewNodeBinder. Row creation and binding are split: createView only inflates,
 * and bindView hands the edge, the view and the edge's index to the binder. The binder also
 * carries the click listener set on this adapter.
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

public class ContentViewNodeListAdapter extends ResultsListAdapter {
    private final LayoutInflater layoutInflater;
    private final ContentViewNodeBinder<ContentViewWithButton> nodeBinder;

    private static ContentViewNodeListAdapter createFromInjector(InjectorLike injectorLike) {
        return new ContentViewNodeListAdapter(LayoutInflaterMethodAutoProvider.getLayoutInflater(injectorLike), ContentViewNodeBinder.getInstance(injectorLike));
    }

    public static ContentViewNodeListAdapter getInstance(InjectorLike injectorLike) {
        return createFromInjector(injectorLike);
    }

    @Inject
    public ContentViewNodeListAdapter(LayoutInflater layoutInflater, ContentViewNodeBinder nodeBinder) {
        this.layoutInflater = layoutInflater;
        this.nodeBinder = nodeBinder;
    }

    @Override
    public final void setOnItemClickedListener(ResultsDataAndListStateController$OnItemClickedListener listener) {
        // The listener lives on the binder, whose click handlers read it at click time.
        this.nodeBinder.setOnItemClickedListener(listener);
    }

    @Override
    public final View createView(int position, ViewGroup parent) {
        // attachToRoot is false, so the list attaches the row itself while parent still supplies
        // its layout params.
        return this.layoutInflater.inflate(R.layout.keyword_search_result_content_view_instance, parent, false);
    }

    @Override
    public final void bindView(Object edge, View view, int _position, ViewGroup parent) {
        // The position argument is ignored. indexOf scans the edges for an equal element, so
        // duplicate edges get the first match's index, and an edge not in the list gives -1.
        this.nodeBinder.bindEdge((GraphQLGraphSearchResultsEdge) edge, (ContentViewWithButton) view, this.edges.indexOf(edge));
    }
}
