/*
 * Holds one album row's name text, photo count text, options button and thumbnail views.
 */
package com.facebook.photos.albums;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.widget.images.UrlImage;

public class AlbumViewHolder {
    public TextView nameText;
    public TextView photoCountText;
    public ImageView optionsButton;
    public UrlImage thumbnail;
}
