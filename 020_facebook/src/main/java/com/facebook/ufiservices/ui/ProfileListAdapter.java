/*
 * Adapts a collection of GraphQL actors to a list, rendering each actor as a liker row made by the
 * flyout view factory. Count, items and ids are read straight from the collection on each call, so
 * the list reflects the collection's current contents whenever it is asked.
 */
package com.facebook.ufiservices.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.api.feed.data.AppendOnlyGraphQLObjectCollection;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment$FlyoutType;
import com.facebook.ufiservices.flyout.views.FlyoutLikerView;
import com.facebook.ufiservices.flyout.views.FlyoutViewFactory;
import com.google.common.collect.ImmutableList;

public class ProfileListAdapter extends BaseAdapter implements GraphQLActorListAdapter{
  private AppendOnlyGraphQLObjectCollection<GraphQLActor> actors;
  private final FlyoutViewFactory viewFactory;

  public ProfileListAdapter(
      FlyoutViewFactory viewFactory, AppendOnlyGraphQLObjectCollection<GraphQLActor> actors) {
    this.actors = actors;
    this.viewFactory = viewFactory;
  }

  @Override
  public int getCount() {
    return actors.size();
  }

  @Override
  public Object getItem(int position) {
    return actors.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position itself serves as the id.
    return position;
  }

  @Override
  public GraphQLActor getActor(int index) {
    return (GraphQLActor) getItem(index);
  }

  @Override
  public ImmutableList<String> getActorIds() {
    ImmutableList.Builder<String> builder = ImmutableList.builder();
    int size = actors.size();
    for (int i = 0; i < size; i++) {
      // Ids follow the collection's order, and actors that appear more than once give repeated
      // ids.
      builder.add(actors.get(i).getId());
    }
    return builder.build();
  }

  @Override
  @SuppressWarnings("unchecked")
  public View getView(int position, View convertView, ViewGroup parent) {
    GraphQLActor actor = (GraphQLActor) getItem(position);

    FlyoutLikerView view;
    // A recycled view is assumed to be a FlyoutLikerView; any other type fails the cast.
    if (convertView != null){
      view = (FlyoutLikerView)convertView;
    } else {
      view = viewFactory.createLikerView(parent.getContext(),
          UFIFlyoutFragment$FlyoutType.FLYOUT_NEWSFEED);
    }
    // Set on every bind, not only on creation, so a recycled first-row view does not keep a hidden
    // divider at a later position, or the reverse.
    view.setHideDivider(position == 0);
    view.bindActor(actor);

    return view;
  }
}
