/*
 * Binds one search result edge onto a ContentViewWithButton. It builds a fresh binder for the
 * edge's node and another for its decoration, and prepares each with a context for the search feed
 * list type before binding it. Node binders get two click listeners tied to the row's position,
 * and these forward to an OnItemClickedListener set through setOnItemClickedListener. The listener
 * is looked up when a click happens, not when the row is bound. Rows bound before the listener was
 * set therefore still report clicks once it is set, and clicks are ignored while it is null.
 */
package com.facebook.search.results.fragment.entities;

import android.view.View;
import android.view.View.OnClickListener;

import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContextFactory;
import com.facebook.graphql.model.GraphQLGraphSearchResultDecoration;
import com.facebook.graphql.model.GraphQLGraphSearchResultsEdge;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.InjectorLike;
import com.facebook.search.results.fragment.common.ResultsDataAndListStateController$OnItemClickedListener;
import com.facebook.search.results.rows.SearchFeedListType;
import com.facebook.search.results.rows.sections.binders.GraphQLNodeBinderFactory;
import com.facebook.search.results.rows.sections.binders.SearchResultDecorationBinderProvider;

import javax.inject.Inject;

public class ContentViewNodeBinder<V extends ContentViewWithButton> {
    private final BinderContextFactory binderContextFactory;
    /**
     * Package-private and not final: setOnItemClickedListener replaces it, and every click
     * listener this binder has created reads it.
     */
    ResultsDataAndListStateController$OnItemClickedListener listener;
    private final GraphQLNodeBinderFactory nodeBinderFactory;
    private final SearchResultDecorationBinderProvider decorationBinderProvider;

    private static ContentViewNodeBinder createFromInjector(InjectorLike injectorLike) {
        return new ContentViewNodeBinder(BinderContextFactory.getInstance(injectorLike), GraphQLNodeBinderFactory.getInstance(injectorLike), injectorLike.getOnDemandAssistedProviderForStaticDi(SearchResultDecorationBinderProvider.class));
    }

    /**
     * Builds a new binder on each call, so each caller gets its own listener slot.
     */
    public static ContentViewNodeBinder getInstance(InjectorLike injectorLike) {
        return createFromInjector(injectorLike);
    }

    @Inject
    public ContentViewNodeBinder(BinderContextFactory binderContextFactory, GraphQLNodeBinderFactory nodeBinderFactory, SearchResultDecorationBinderProvider decorationBinderProvider) {
        this.binderContextFactory = binderContextFactory;
        this.nodeBinderFactory = nodeBinderFactory;
        this.decorationBinderProvider = decorationBinderProvider;
    }

    public final void setOnItemClickedListener(ResultsDataAndListStateController$OnItemClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Either part may be missing, and a null node or a null decoration is simply skipped. When
     * both exist, the decoration binder runs second on the same view.
     */
    public final void bindEdge(GraphQLGraphSearchResultsEdge edge, V view, int position) {
        GraphQLNode node = edge.getNode();
        if (node != null) {
            bindNode(node, view, position);
        }
        GraphQLGraphSearchResultDecoration decoration = edge.getResultDecoration();
        if (decoration != null) {
            bindDecoration(decoration, view);
        }
    }

    private void bindNode(GraphQLNode node, ContentViewWithButton view, int position) {
        // A new binder is built on every bind, and its click listeners carry this position. For
        // example, a row bound at position 3 reports 3 for both primary and secondary clicks.
        Binder<ContentViewWithButton> nodeBinder = this.nodeBinderFactory.createBinder(node, createPrimaryClickListener(position), createSecondaryClickListener(position));
        // prepare runs before bind, and the context ties the binder to the search feed list type.
        nodeBinder.prepare(this.binderContextFactory.createContext(nodeBinder, SearchFeedListType.getInstance()));
        nodeBinder.bind(view);
    }

    private void bindDecoration(GraphQLGraphSearchResultDecoration decoration, ContentViewWithButton view) {
        Binder<ContentViewWithButton> decorationBinder = this.decorationBinderProvider.createBinder(decoration);
        decorationBinder.prepare(this.binderContextFactory.createContext(decorationBinder, SearchFeedListType.getInstance()));
        decorationBinder.bind(view);
    }

    private OnClickListener createPrimaryClickListener(final int position) {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContentViewNodeBinder.this.listener != null) {
                    ContentViewNodeBinder.this.listener.onPrimaryItemClicked(position);
                }
            }
        };
    }

    private OnClickListener createSecondaryClickListener(final int position) {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContentViewNodeBinder.this.listener != null) {
                    ContentViewNodeBinder.this.listener.onSecondaryItemClicked(position);
                }
            }
        };
    }
}
