/*
 * Shows a story header as an image block: the profile picture as the thumbnail, a title line with
 * the creation time as a badge, and a subtitle below. The constructor inflates the layout, looks
 * up the three child views once, and applies padding and background from resources. The setters
 * forward values to those children, so a binder can refill a recycled view.
 */
package com.facebook.search.liveconversations.rows.sections.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;

import com.facebook.R;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.fbui.widget.layout.ImageBlockLayout;
import com.facebook.fbui.widget.text.BadgeTextView;
import com.facebook.resources.ui.FbTextView;

import javax.annotation.Nullable;

/**
 * View in LiveConversation stories containing the profile picture, actor name, creation time
 * and subtitle.
 */
public class LiveConversationsFeedHeaderView extends ImageBlockLayout {

  private final SimpleDrawableHierarchyView profilePicView;
  private final BadgeTextView titleView;
  private final FbTextView subtitleView;

  public LiveConversationsFeedHeaderView(Context context) {
    super(context);
    setContentView(R.layout.live_conversations_feed_header_layout);
    profilePicView = getView(R.id.header_view_profile_pic);
    titleView = getView(R.id.header_view_title_and_creation_time);
    subtitleView = getView(R.id.header_view_subtitle);
    Resources res = getResources();
    setThumbnailPadding(res.getDimensionPixelSize(R.dimen.live_conversations_left_right_padding));
    setBackgroundDrawable(new ColorDrawable(res.getColor(R.color.feed_feedback_background_color)));
    // Left and right padding share one dimension. The bottom uses a different dimension from the
    // top.
    setPadding(
        res.getDimensionPixelSize(R.dimen.live_conversations_left_right_padding),
        res.getDimensionPixelSize(R.dimen.live_conversations_top_bottom_padding),
        res.getDimensionPixelSize(R.dimen.live_conversations_left_right_padding),
        res.getDimensionPixelSize(R.dimen.live_conversations_between_text_horizontal));
  }

  /**
   * The title and creation time share one BadgeTextView, with the time drawn as its badge. Passing
   * null for either clears that part.
   */
  public final void setTitleAndCreationTime(CharSequence title, CharSequence creationTime) {
    titleView.setText(title);
    titleView.setBadgeText(creationTime);
  }

  public void setActorImageUrl(@Nullable Uri uri) {
    profilePicView.setImageURI(uri);
  }

  public void setSubtitle(@Nullable CharSequence subtitle) {
    subtitleView.setText(subtitle);
  }

  /**
   * The same listener is set on both the picture and the title. Passing null removes it from both.
   */
  public void setUserProfileListener(View.OnClickListener listener) {
    profilePicView.setOnClickListener(listener);
    titleView.setOnClickListener(listener);
  }
}
