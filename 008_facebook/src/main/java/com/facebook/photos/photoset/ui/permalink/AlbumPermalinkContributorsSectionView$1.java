/*
 * Click listener created for one album and its contributors section view. On click it gets the
 * event bus from the view's lazy eventBus field and reads the album's contributor list at that
 * moment, not when the listener was built.
 */
package com.facebook.photos.photoset.ui.permalink;

import android.view.View;

import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.photos.albums.events.AlbumsEventBus;
import com.facebook.photos.albums.events.AlbumsEvents;

// Posts a toggle-contributors event for the album when clicked.
class AlbumPermalinkContributorsSectionView$1
  implements View.OnClickListener
{
  final AlbumPermalinkContributorsSectionView sectionView;
  final GraphQLAlbum album;

  AlbumPermalinkContributorsSectionView$1(AlbumPermalinkContributorsSectionView sectionView, GraphQLAlbum album)
  {
    this.sectionView = sectionView;
    this.album = album;
  }

  @Override
  public void onClick(View view)
  {
    ((AlbumsEventBus)this.sectionView.eventBus.get()).post(new AlbumsEvents.ToggleContributorsEvent(this.album.getContributors()));
  }
}
