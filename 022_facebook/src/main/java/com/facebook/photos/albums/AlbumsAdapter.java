/*
 * Backs a list of albums with an optional header album shown before the album nodes of a GraphQL
 * connection. Each setter stores its value and calls notifyDataSetChanged so the list redraws.
 * getItem shifts node indexes by one when a header exists. createItemView binds each album to an
 * AlbumView along with the shared filter text and an options flag that depends on the mode.
 */
package com.facebook.photos.albums;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.model.GraphQLAlbumsConnection;
import com.facebook.inject.Assisted;

import javax.inject.Inject;

public class AlbumsAdapter extends BaseAdapter {
  private GraphQLAlbumsConnection albumsConnection;
  private AlbumsAdapter$AlbumsAdapterMode mode;
  // Header album is a special album that floats on top of the queried album list.
  private GraphQLAlbum headerAlbum;
  private String filterText;

  @Inject
  public AlbumsAdapter(@Assisted AlbumsAdapter$AlbumsAdapterMode mode) {
    this.mode = mode;
  }

  public void setAlbumsConnection(GraphQLAlbumsConnection albumsConnection) {
    this.albumsConnection = albumsConnection;
    notifyDataSetChanged();
  }

  public void setHeaderAlbum(GraphQLAlbum headerAlbum) {
    this.headerAlbum = headerAlbum;
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // Example: a header plus 3 nodes gives 4. No header together with a null connection or null
    // node list gives 0.
    int count = 0;
    if (headerAlbum != null) {
      count++;
    }
    if (albumsConnection != null && albumsConnection.getNodes() != null) {
      return count + albumsConnection.getNodes().size();
    }
    return count;
  }

  @Override
  public Object getItem(int position) {
    if (headerAlbum != null) {
      if (albumsConnection != null && albumsConnection.getNodes() != null) {
        // With a header, position 0 is the header and position 2 maps to node index 1.
        return position == 0 ? headerAlbum : albumsConnection.getNodes().get(position - 1);
      } else {
        return headerAlbum;
      }
    } else if (albumsConnection != null && albumsConnection.getNodes() != null) {
      return albumsConnection.getNodes().get(position);
    } else {
      return null;
    }
  }

  @Override
  public long getItemId(int position) {
    // Ids are just positions, so they shift whenever the header or the nodes change.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return createItemView(position, convertView, parent);
  }

  public void setFilterText(String filterText) {
    this.filterText = filterText;
    notifyDataSetChanged();
  }

  private View createItemView(int position, View convertView, ViewGroup parent) {
    GraphQLAlbum item = (GraphQLAlbum) getItem(position);
    // Recycled views are cast to AlbumView, so convertView must come from this adapter.
    AlbumView albumView = convertView != null ? (AlbumView) convertView :
        new AlbumView(parent.getContext());
    // Header styling follows the album's id matching "-1" (ignoring case), not its position or the
    // headerAlbum field.
    boolean isHeaderAlbum = item.getId().equalsIgnoreCase("-1");
    albumView.bindAlbum(
        item,
        filterText,
        shouldShowOptions(item),
        isHeaderAlbum);
    return albumView;
  }

  private boolean shouldShowOptions(GraphQLAlbum album) {
    return mode == AlbumsAdapter$AlbumsAdapterMode.ENABLE_OPTIONS
        && isAlbumOptionEligible(album);
  }

  private boolean isAlbumOptionEligible(GraphQLAlbum album) {
    return album != null && album.canEdit && album.canUpload;
  }
}
