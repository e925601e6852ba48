/*
 * Shows likers from an append-only collection, one liker row per element, with the position as
 * item id. Rows come from the view factory using the flyout type fixed at construction. New rows
 * get the base class's shared image download listener; recycled rows keep the one they were given
 * when built.
 */
package com.facebook.ufiservices.flyout.adapters;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.api.feed.data.AppendOnlyGraphQLObjectCollection;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment$FlyoutType;
import com.facebook.ufiservices.flyout.views.FlyoutLikerView;
import com.facebook.ufiservices.flyout.views.FlyoutViewFactory;

public class FlyoutLikerAdapter extends FlyoutBaseAdapter
{
    private final FlyoutViewFactory viewFactory;
    private final AppendOnlyGraphQLObjectCollection<GraphQLActor> collection;
    private final UFIFlyoutFragment$FlyoutType flyoutType;

    public FlyoutLikerAdapter(FlyoutViewFactory viewFactory, AppendOnlyGraphQLObjectCollection<GraphQLActor> likers, UFIFlyoutFragment$FlyoutType flyoutType) {
        this.viewFactory = viewFactory;
        this.collection = likers;
        this.flyoutType = flyoutType;
    }

    @Override
    public int getCount() {
        return this.collection.size();
    }

    @Override
    public Object getItem(int position) {
        return this.collection.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GraphQLActor actor = (GraphQLActor)getItem(position);
        FlyoutLikerView likerView;
        // Any non-null recycled view is cast straight to FlyoutLikerView, so the list must only
        // hand back views this adapter created; anything else would throw ClassCastException.
        if (convertView != null) {
            likerView = (FlyoutLikerView)convertView;
        } else {
            likerView = this.viewFactory.createLikerView(parent.getContext(), this.flyoutType);
            // Set only on creation, because a recycled row already carries the listener.
            likerView.setImageLoadListener(getImageDownloadListener());
        }

        // The row at position 0 hides its divider; every later row shows it.
        likerView.setHideDivider(position == 0);

        likerView.bindActor(actor);
        return likerView;
    }
}
