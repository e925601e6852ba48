/*
 * Shows one event host as a row with an avatar and a name. The constructor inflates the layout and
 * caches both child views, and bindUser or bindArtist then fills them from a user or an artist, so
 * the row can be rebound.
 */
package com.facebook.events.permalink.hostsinfo;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.events.model.EventArtist;
import com.facebook.events.model.EventUser;
import com.facebook.widget.CustomRelativeLayout;
import com.google.common.base.Preconditions;

/**
 * Display info of for an event host
 */
public class HostInfoRow extends CustomRelativeLayout {

  private SimpleDrawableHierarchyView avatarImage;
  private TextView nameText;

  public HostInfoRow(Context context) {
    super(context);
    initViews();
  }

  private void initViews() {
    setContentView(R.layout.host_info_row);
    // Uses the clickable list-item background, so the row shows the standard list-item touch
    // feedback.
    setBackgroundResource(R.drawable.fbui_clickable_list_item_bg);
    avatarImage = (SimpleDrawableHierarchyView) getView(R.id.event_host_image);
    nameText = getView(R.id.event_host_name);
  }

  public final void bindUser(EventUser user) {
    // A null user fails immediately with a NullPointerException instead of failing later on a
    // getter.
    Preconditions.checkNotNull(user);
    // A missing picture URI passes null to the image view instead of being parsed.
    Uri avatarUri = user.getProfilePictureUri() == null ? null : Uri.parse(user.getProfilePictureUri());
    avatarImage.setImageURI(avatarUri);
    nameText.setText(user.getName());
  }

  public final void bindArtist(EventArtist artist) {
    // Same checks and null handling as bindUser, applied to the artist model.
    Preconditions.checkNotNull(artist);
    Uri avatarUri = artist.getProfilePictureUri() == null ? null : Uri.parse(artist.getProfilePictureUri());
    avatarImage.setImageURI(avatarUri);
    nameText.setText(artist.getName());
  }

}
