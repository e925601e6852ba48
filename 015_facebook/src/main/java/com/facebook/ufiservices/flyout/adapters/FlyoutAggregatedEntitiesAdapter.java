/*
 * Adapts a list of actors for a list widget, turning each position into a row view built by the
 * view factory. Each row is drawn as an entity view unless showLikers is set, in which case it is
 * drawn as a liker view. A recycled view is reused only when it has the matching class; otherwise
 * the factory builds a new one. The position doubles as the item id.
 */
package com.facebook.ufiservices.flyout.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.graphql.model.GraphQLActor;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment$FlyoutType;
import com.facebook.ufiservices.flyout.views.FlyoutEntityView;
import com.facebook.ufiservices.flyout.views.FlyoutLikerView;
import com.facebook.ufiservices.flyout.views.FlyoutViewFactory;

import java.util.List;

public class FlyoutAggregatedEntitiesAdapter extends BaseAdapter{
    private final FlyoutViewFactory viewFactory;
    private final List<GraphQLActor> actors;
    /**
     * Chooses the row kind in getView; it starts false, so rows begin as entity views.
     */
    private boolean showLikers;
    /**
     * Only read when liker rows are built, where it is passed to the factory to shape the liker
     * view.
     */
    private UFIFlyoutFragment$FlyoutType flyoutType = UFIFlyoutFragment$FlyoutType.FLYOUT_NEWSFEED;

    public FlyoutAggregatedEntitiesAdapter(FlyoutViewFactory viewFactory, List<GraphQLActor> entities) {
        this.actors = entities;
        this.viewFactory = viewFactory;
        this.showLikers = false;
    }

    @Override
    public long getItemId(int position)  {
        return position;
    }

    @Override
    public int getCount() {
        return this.actors.size();
    }

    @Override
    public Object getItem(int position) {
        return this.actors.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (this.showLikers) {
            return bindLikerView(position, convertView, parent);
        }
        return bindEntityView(position, convertView, parent);
    }

    private View bindEntityView(int position, View convertView, ViewGroup parent) {
        GraphQLActor entity = (GraphQLActor)getItem(position);
        FlyoutEntityView entityView;
        // The instanceof test rejects a recycled liker view, so switching row kinds never casts
        // the wrong class; such a view is dropped and a fresh entity view is built.
        if ((convertView != null) && ((convertView instanceof FlyoutEntityView))) {
            entityView = (FlyoutEntityView)convertView;
        } else {
            entityView = this.viewFactory.createEntityView(parent.getContext());
        }

        entityView.bindActor(entity);
        return entityView;
    }

    private View bindLikerView(int position, View convertView, ViewGroup parent) {
        GraphQLActor actor = (GraphQLActor)getItem(position);
        FlyoutLikerView likerView;
        // Same class guard as for entity rows, so a recycled entity view is never cast to a liker
        // view.
        if ((convertView != null) && ((convertView instanceof FlyoutLikerView))) {
            likerView = (FlyoutLikerView)convertView;
        } else {
            likerView = this.viewFactory.createLikerView(parent.getContext(), this.flyoutType);
        }

        // Only the first row hides its divider: position 0 gives true, while position 1 and later
        // give false and show it.
        likerView.setHideDivider(position == 0);

        likerView.bindActor(actor);
        return likerView;
    }
}
