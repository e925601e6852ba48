package com.facebook.feed.ui.itemlistfeedunits.neko;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.images.AspectRatioAwareUrlImage;
import com.facebook.widget.images.UrlImage;

import javax.annotation.Nullable;

/**
 * The views of one digital good item, looked up once. The views marked nullable are absent from
 * layouts that do not show them.
 */
public class DigitalGoodFeedUnitItemView$ViewContainer {
  public final View rootView;
  public final AspectRatioAwareUrlImage coverImage;
  public final View videoButton;
  public final View marginView;
  public final View textContainer;
  public final TextView titleText;
  public final TextView contextText;
  public final RatingBar ratingBar;
  public final TextView bodyText;
  @Nullable public final TextView actionButton;
  @Nullable public final UrlImage iconImage;
  @Nullable public final TextView nameText;
  @Nullable public final TextView sponsoredText;

  /**
   * The description is the body text, and the link is the action text. The title is the text that
   * may wrap; when it does, the context line is the one that collapses.
   */
  public final TextView descriptionTextView;
  public final TextView linkTextView;
  public final TextView wrappedTextView;
  public final View collapsibleView;

  public DigitalGoodFeedUnitItemView$ViewContainer(View view) {
    rootView = view.findViewById(R.id.digital_good_item_root);
    coverImage = (AspectRatioAwareUrlImage) view.findViewById(R.id.digital_good_cover_image);
    videoButton = view.findViewById(R.id.digital_good_video_button);
    marginView = view.findViewById(R.id.digital_good_margin);
    textContainer = view.findViewById(R.id.digital_good_text_container);
    titleText = (TextView) view.findViewById(R.id.digital_good_title);
    contextText = (TextView) view.findViewById(R.id.digital_good_context);
    ratingBar = (RatingBar) view.findViewById(R.id.digital_good_rating_bar);
    bodyText = (TextView) view.findViewById(R.id.digital_good_body);
    actionButton = (TextView) view.findViewById(R.id.digital_good_action);
    iconImage = (UrlImage) view.findViewById(R.id.digital_good_icon_image);
    nameText = (TextView) view.findViewById(R.id.digital_good_name);
    sponsoredText = (TextView) view.findViewById(R.id.digital_good_sponsored);
    descriptionTextView = bodyText;
    linkTextView = actionButton;
    wrappedTextView = titleText;
    collapsibleView = contextText;
  }
}
