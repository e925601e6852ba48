/*
 * List adapter for a page's photo menu. It keeps its own list of photos, filled from loaded edges
 * by setEdges and trimmed by removePhoto, and renders each photo as a row with caption, creation
 * time and image. Row taps open the photo's link through the URI handler. Both mutators call
 * notifyDataSetChanged so an attached list redraws.
 */
package com.facebook.localcontent.menus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.localcontent.protocol.graphql.FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel$EdgesModel;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

/**
 * The rows of a page's photo menu, one photo a row (its caption, date and image); a tap on a row
 * opens the photo.
 */
public class PagePhotoMenuAdapter extends BaseAdapter {
  private final String pageId;
  private final FbUriIntentHandler uriIntentHandler;
  /**
   * Holds only photos that have an id, so the tap link can always be built.
   */
  private final List<GraphQLPhoto> photos = new ArrayList<GraphQLPhoto>();

  public PagePhotoMenuAdapter(String pageId, FbUriIntentHandler uriIntentHandler) {
    this.pageId = pageId;
    this.uriIntentHandler = uriIntentHandler;
  }

  /**
   * Shows the photos of the given edges (the menu photos the loader brought), skipping edges
   * without a photo.
   */
  public void setEdges(@Nullable Object edges) {
    photos.clear();
    // Anything other than an ImmutableList, null included, leaves the menu empty. Its elements
    // must be menu photo edges, since each one is cast to that type.
    if (edges instanceof ImmutableList) {
      for (Object edge : (ImmutableList<?>) edges) {
        GraphQLPhoto photo =
            ((FetchPhotoMenusGraphQLModels$PagePhotoMenuPhotosModel$EdgesModel) edge).getNode();
        if (photo != null && photo.getId() != null) {
          photos.add(photo);
        }
      }
    }
    notifyDataSetChanged();
  }

  /**
   * A photo deleted elsewhere leaves the menu.
   */
  public void removePhoto(String photoId) {
    // Stops at the first photo with the id, so at most one entry is removed; an unknown id changes
    // nothing and triggers no redraw.
    for (Iterator<GraphQLPhoto> it = photos.iterator(); it.hasNext(); ) {
      if (photoId.equals(it.next().getId())) {
        it.remove();
        notifyDataSetChanged();
        return;
      }
    }
  }


  @Override
  public int getCount() {
    return photos.size();
  }

  @Override
  public GraphQLPhoto getItem(int position) {
    return photos.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are positions, so they shift after a removal.
    return position;
  }

  @Override
  public View getView(int position, @Nullable View convertView, ViewGroup parent) {
    // Reuses the recycled row only when it is a PagePhotoMenuView; otherwise it creates a new one.
    PagePhotoMenuView view = convertView instanceof PagePhotoMenuView
        ? (PagePhotoMenuView) convertView
        : new PagePhotoMenuView(parent.getContext());
    final GraphQLPhoto photo = getItem(position);
    view.setMenuTitle(photo.getMessage() != null ? photo.getMessage().getText() : null);
    view.setTimestamp(photo.getCreatedTime());
    GraphQLImage image = photo.getImage();
    // The image is loaded only when it has a URI and a positive width and height, all three of
    // which are passed to the row.
    if (image != null && image.getUriString() != null && image.getWidth() > 0
        && image.getHeight() > 0) {
      view.loadImage(image.getUriString(), image.getWidth(), image.getHeight());
    }
    // A new listener is set on each bind and captures this row's photo, so a recycled view opens
    // the photo it now shows.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        uriIntentHandler.open(
            v.getContext(), String.format(FBLinks.photoUrlTemplate, photo.getId()));
      }
    });
    return view;
  }
}
