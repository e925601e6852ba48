/*
 * Holds the search result edges behind a results list and the display styles that came with them,
 * while subclasses supply the row views and click wiring. Edges only grow through the two add
 * methods, are swapped one at a time by replaceEdge, and are dropped by clear. Every change calls
 * notifyDataSetChanged so the list redraws.
 */
package com.facebook.search.results.fragment.common;

import com.facebook.graphql.enums.GraphQLGraphSearchResultsDisplayStyle;
import com.facebook.graphql.model.GraphQLGraphSearchResultsEdge;
import com.facebook.search.results.fragment.common.ResultsDataAndListStateController$OnItemClickedListener;
import com.facebook.widget.listview.FbBaseAdapter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

public abstract class ResultsListAdapter extends FbBaseAdapter implements
    ClearableResultsListAdapter {
  protected List<GraphQLGraphSearchResultsEdge> edges = Lists.newArrayList();
  protected ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles = ImmutableList.of();

  /** Sets the listener notified when a result item is clicked. */
  public abstract void setOnItemClickedListener(ResultsDataAndListStateController$OnItemClickedListener onItemClickedListener);

  /**
   * Display styles are replaced while edges are appended, so a second call keeps the earlier edges
   * but only the newest styles.
   */
  public final void setDisplayStylesAndAddEdges(ImmutableList<GraphQLGraphSearchResultsDisplayStyle> displayStyles, ImmutableList<GraphQLGraphSearchResultsEdge> edges) {
    this.displayStyles = displayStyles;
    this.edges.addAll(edges);
    notifyDataSetChanged();
  }

  public final void addEdges(ImmutableList<GraphQLGraphSearchResultsEdge> edges) {
    this.edges.addAll(edges);
    notifyDataSetChanged();
  }

  /**
   * Clears the adapter.
   */
  @Override
  public final void clear() {
    displayStyles = ImmutableList.of();
    edges = Lists.newArrayList();
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return edges.size();
  }

  @Override
  public Object getItem(int position) {
    return edges.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Position must lie between 0 and getCount() - 1, or the list's set throws
   * IndexOutOfBoundsException.
   */
  public final void replaceEdge(int position, GraphQLGraphSearchResultsEdge edge) {
    edges.set(position, edge);
    notifyDataSetChanged();
  }
}
