/*
 * Adapts a list of albums for an Android list view. Two album connections, set separately, are
 * merged into one combined connection after every change, and an optional header album is placed
 * ahead of them at position 0. Each setter rebuilds the shared state and then notifies observers,
 * so getCount, getItem and getView always read the latest combined list. Each row is drawn by an
 * AlbumView that gets the album, a shared title and a flag for whether management options apply.
 */
package com.facebook.photos.albums;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.model.GraphQLAlbumsConnection;
import com.facebook.inject.Assisted;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class AlbumsAdapter extends BaseAdapter {

  /**
   * When non-null, this album takes position 0 and adds one to the count.
   */
  private GraphQLAlbum headerAlbum;
  private GraphQLAlbumsConnection primaryConnection;
  private GraphQLAlbumsConnection secondaryConnection;
  /**
   * Rebuilt by each connection setter; it is the only source of rows besides the header.
   */
  private GraphQLAlbumsConnection combinedConnection;
  private String title;

  private AlbumsAdapterMode mode;

  @Inject
  public AlbumsAdapter(@Assisted AlbumsAdapterMode mode) {
    this.mode = mode;
  }

  /**
   * Combining must happen before the notification, or observers would re-read the old rows.
   */
  public final void setPrimaryConnection(GraphQLAlbumsConnection connection) {
    primaryConnection = connection;
    combineConnections();
    notifyDataSetChanged();
  }

  public final void setSecondaryConnection(GraphQLAlbumsConnection secondaryConnection) {
    this.secondaryConnection = secondaryConnection;
    combineConnections();
    notifyDataSetChanged();
  }

  // Secondary albums come first, then primary ones; the combined connection is cleared when the
  // result is empty.
  private void combineConnections() {
    ImmutableList.Builder<GraphQLAlbum> combinedAlbumsBuilder = new ImmutableList.Builder();
    if (secondaryConnection != null) {
      combinedAlbumsBuilder.addAll(secondaryConnection.getNodes());
    }
    if (primaryConnection != null) {
      combinedAlbumsBuilder.addAll(primaryConnection.getNodes());
    }
    ImmutableList<GraphQLAlbum> combinedNodes = combinedAlbumsBuilder.build();
    if (combinedNodes != null && !combinedNodes.isEmpty()) {
      combinedConnection =
          new GraphQLAlbumsConnection.Builder()
              .setNodes(combinedAlbumsBuilder.build())
              .build();
    } else {
      combinedConnection = null;
    }
  }

  @Override
  public int getCount() {
    // For example, a header plus three combined albums gives a count of 4.
    int count = headerAlbum != null ? 1 : 0;
    if (combinedConnection != null && combinedConnection.getNodes() != null) {
      count += combinedConnection.getNodes().size();
    }
    return count;
  }

  @Override
  public Object getItem(int position) {
    // Without a header, positions map directly onto combined node indexes.
    if (headerAlbum == null) {
      if (combinedConnection == null || combinedConnection.getNodes() == null) {
        return null;
      }
      return combinedConnection.getNodes().get(position);
    }
    if (combinedConnection == null || combinedConnection.getNodes() == null) {
      return headerAlbum;
    }

    return position == 0
      ? headerAlbum
      // Since the header item takes the first position, the indexes are off by one:
      : combinedConnection.getNodes().get(position - 1);
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so they shift whenever the combined list changes.
    return position;
  }


  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return bindView(position, convertView, parent);
  }

  /**
   * The same title is passed to every row on its next bind.
   */
  public final void setTitle(String title) {
    this.title = title;
    notifyDataSetChanged();
  }

  private View bindView(int position, View view, ViewGroup parent) {
    GraphQLAlbum album = (GraphQLAlbum) getItem(position);
    // A recycled view is reused by casting it to AlbumView, so it must have been created by this
    // adapter.
    AlbumView albumView = view != null ? (AlbumView) view : new AlbumView(parent.getContext());
    // The id comparison ignores case.
    boolean shouldDisplayLowRes = album.getId().equalsIgnoreCase("-1");
    albumView.bind(album, title, shouldShowOptions(album), shouldDisplayLowRes);
    return albumView;
  }

  private boolean shouldShowOptions(GraphQLAlbum album) {
    // Options need both the ENABLE_OPTIONS mode and a null-checked album that the viewer can
    // delete and whose caption they can edit.
    return mode == AlbumsAdapterMode.ENABLE_OPTIONS && canManageAlbum(album);
  }

  private static boolean canManageAlbum(GraphQLAlbum album) {
    return album != null && album.getCanViewerDelete() && album.getCanEditCaption();
  }
}
