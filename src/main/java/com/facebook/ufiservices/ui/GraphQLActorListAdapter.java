package com.facebook.ufiservices.ui;

import android.widget.ListAdapter;

import com.facebook.graphql.model.GraphQLActor;
import com.google.common.collect.ImmutableList;

/**
 * A list adapter whose rows are people or pages: the row's actor, and the ids of all of them.
 */
public interface GraphQLActorListAdapter extends ListAdapter {
  GraphQLActor getActor(int index);

  ImmutableList<String> getActorIds();
}
