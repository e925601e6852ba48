/*
 * Compact audience selector showing the current privacy of a composer post as a remote image or a
 * local icon, with a spinner while privacy data loads and an arrow when choices exist.
 * setPrivacyData drives all visibility and installs a click handler; a listener passed to
 * setOnClickListener is only stored and is called by that handler, so it has no effect until
 * setPrivacyData has run with enabled, loaded data. Album privacy replaces the listener's role
 * with an explanatory dialog.
 */
package com.facebook.composer.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.facebook.R;
import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.widget.CustomViewGroup;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Strings;

public final class ComposerAudienceSelectorButton extends CustomViewGroup {
  private ImageView chooseAudienceArrow;
  private ImageView chooseAudienceIcon;
  private ProgressBar progressBar;
  private UrlImage audienceUrlImage;

  /**
   * External listener kept for the wrapper built in setPrivacyData; it is never attached to a view
   * directly.
   */
  View.OnClickListener onClickListener;

  public ComposerAudienceSelectorButton(Context context) {
    super(context);
    initViews();
  }

  public ComposerAudienceSelectorButton(
      Context context,
      AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public ComposerAudienceSelectorButton(
      Context context,
      AttributeSet attrs,
      int defStyle) {
    super(context, attrs, defStyle);
    initViews();
  }

  private void initViews() {
    setContentView(R.layout.privacy_selector_button);
    chooseAudienceArrow = (ImageView) getView(R.id.choose_audience_arrow);
    chooseAudienceIcon = (ImageView) getView(R.id.choose_audience);
    progressBar = (ProgressBar) getView(R.id.audience_progress);
    audienceUrlImage = (UrlImage) getView(R.id.audience_url_image);
  }

  /**
   * Overridden so the caller's listener does not receive raw clicks; only the wrapper from
   * setPrivacyData invokes it, and only when selection is allowed.
   */
  @Override
  public void setOnClickListener(final View.OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
  }

  public void setPrivacyData(final ComposerPrivacyData data) {
    // Disabled data changes nothing, so the views keep whatever state an earlier call left.
    if (data.isEnabled) {
      // While loading only the spinner shows, and no click handler is installed, so one from an
      // earlier call stays active.
      if (data.isLoading) {
        progressBar.setVisibility(View.VISIBLE);
        chooseAudienceIcon.setVisibility(View.GONE);
        audienceUrlImage.setVisibility(View.GONE);
        chooseAudienceArrow.setVisibility(View.GONE);
      } else {
        progressBar.setVisibility(View.GONE);
        // The arrow appears exactly when a choice list exists, which matches the condition the
        // click handler checks.
        if (data.selectablePrivacyData != null) {
          chooseAudienceArrow.setVisibility(View.VISIBLE);
        } else {
          chooseAudienceArrow.setVisibility(View.GONE);
        }
        // Fallback order: remote image of the selected privacy, then the resource icon when
        // iconResId is at least 0, else neither.
        if (data.selectedPrivacy != null && data.selectedPrivacy.imageParams != null) {
          audienceUrlImage.setImageParams(data.selectedPrivacy.imageParams);
          audienceUrlImage.setVisibility(View.VISIBLE);
          chooseAudienceIcon.setVisibility(View.GONE);
        } else if (data.iconResId > -1) {
          chooseAudienceIcon.setImageResource(data.iconResId);
          chooseAudienceIcon.setVisibility(View.VISIBLE);
          audienceUrlImage.setVisibility(View.GONE);
        } else {
          chooseAudienceIcon.setVisibility(View.GONE);
          audienceUrlImage.setVisibility(View.GONE);
        }

        // Only the local icon gets an accessibility description naming the selected audience.
        if (chooseAudienceIcon.getVisibility() == View.VISIBLE &&
            data.selectedPrivacy != null &&
            !Strings.isNullOrEmpty(data.selectedPrivacy.label)) {
          chooseAudienceIcon.setContentDescription(
              getContext().getString(
                  R.string.accessibility_privacy_selected_audience,
                  data.selectedPrivacy.label));
        }

        // Captures this data object, so each click is judged by the values passed in the latest
        // non-loading call.
        View.OnClickListener clickListener = new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Album privacy takes precedence: the dialog shows even when choices exist, and the
            // external listener is skipped.
            if (data.selectedPrivacy != null && data.selectedPrivacy.isAlbumPrivacy) {
              showAlbumPrivacyDialog(data);
            } else if (data.selectablePrivacyData != null && onClickListener != null) {
              onClickListener.onClick(v);
            }
          }
        };

        // Installed on both the group and the icon so a tap on either runs the same rule.
        super.setOnClickListener(clickListener);
        chooseAudienceIcon.setOnClickListener(clickListener);
      }
    }
  }

  /**
   * Requires data.selectedPrivacy to be non-null; the only caller checks that first. The OK button
   * just cancels the dialog.
   */
  final void showAlbumPrivacyDialog(ComposerPrivacyData data) {
    new AlertDialog.Builder(getContext())
        .setTitle(R.string.composer_album_privacy_title)
        .setMessage(getContext().getString(R.string.composer_album_privacy_msg, data.selectedPrivacy.label))
        .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
          }
        })
        .create()
        .show();
  }
}
