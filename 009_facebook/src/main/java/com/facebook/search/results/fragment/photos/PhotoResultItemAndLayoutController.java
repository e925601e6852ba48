/*
 * Turns search result edges into photo rows and keeps the adapter and the gallery launcher in step
 * with them. New results, with any leftover nodes, are fed to PhotoResultsLayoutUtil. The rows it
 * returns go to both the launcher and the adapter in the same order. Nodes that did not fill a row
 * are held back and placed first in the next batch. refresh rebuilds every row from the nodes
 * already shown.
 */
package com.facebook.search.results.fragment.photos;

import com.facebook.graphql.model.GraphQLGraphSearchQuery;
import com.facebook.graphql.model.GraphQLGraphSearchResultsEdge;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.search.results.rows.sections.photos.PhotoResultListItem;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class PhotoResultItemAndLayoutController {

  private final ListViewLauncherController launcherController;
  private final PhotoResultsListAdapter adapter;
  private final PhotoResultsLayoutUtil layoutUtil;

  // Nodes left over from the last layout pass that did not fill a complete row.
  private List<GraphQLNode> nodes;

  PhotoResultItemAndLayoutController(PhotoResultsLayoutUtil layoutUtil, PhotoResultsListAdapter adapter, ListViewLauncherController launcherController) {
    this.layoutUtil = layoutUtil;
    this.adapter = adapter;
    this.launcherController = launcherController;
  }

  final void updateFromQuery(GraphQLGraphSearchQuery query) {
    // Rows are numbered from the adapter's current count, so new rows continue after those already
    // shown.
    applyLayout(collectNodes(query.getResults().getEdges()));
  }

  final void refresh(boolean pending) {
    // Skipped while a load is pending or when nothing is shown. Clearing the adapter first resets
    // its count to zero, so applyLayout renumbers rows from the start under the current screen
    // orientation.
    if (!pending && !adapter.isEmpty()) {
      ImmutableList<GraphQLNode> immutableList = collectNodesFromItems(adapter.getItems());
      launcherController.clearResults();
      adapter.clear();
      applyLayout(immutableList);
    }
  }

  private void applyLayout(ImmutableList<GraphQLNode> nodes) {
    PhotoResultsLayoutUtil.Result layoutResult =
        layoutUtil.layout(nodes, adapter.getCount());
    launcherController.addResults(layoutResult.items);
    adapter.addItems(layoutResult.items);
    // May become null, because portrait layouts return no leftovers; appendPreviousNodes allows
    // for that.
    this.nodes = layoutResult.remainingNodes;
  }

  private ImmutableList<GraphQLNode> collectNodes(List<GraphQLGraphSearchResultsEdge> edges) {
    ImmutableList.Builder<GraphQLNode> nodeBuilder = new ImmutableList.Builder();
    // Leftover nodes from the last pass go before the newly fetched ones, keeping result order.
    appendPreviousNodes(nodeBuilder);
    for (Object edge : edges) {
      nodeBuilder.add((GraphQLNode) ((GraphQLGraphSearchResultsEdge) edge).getNode());
    }
    return nodeBuilder.build();
  }

  private ImmutableList<GraphQLNode> collectNodesFromItems(ImmutableList<PhotoResultListItem> items) {
    ImmutableList.Builder<GraphQLNode> nodeBuilder = new ImmutableList.Builder();
    for (PhotoResultListItem item : items) {
      nodeBuilder.addAll(item.getNodes());
    }
    // Leftovers go after the shown rows' nodes here, which again keeps the original result order.
    appendPreviousNodes(nodeBuilder);
    return nodeBuilder.build();
  }

  private void appendPreviousNodes(ImmutableList.Builder<GraphQLNode> nodeBuilder) {
    if (this.nodes != null && !this.nodes.isEmpty()) {
      nodeBuilder.addAll(this.nodes);
    }
  }
}
