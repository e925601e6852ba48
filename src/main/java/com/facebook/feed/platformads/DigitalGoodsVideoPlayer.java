/*
 * Builds its layout in code: a full-screen VideoView, plus a button pinned to the bottom center
 * when an "item" extra is present. The result starts as cancelled. Tapping the button sets OK,
 * runs a DigitalGoodItemAction built from the item and the "action_text" extra, then finishes the
 * activity. Playback starts at once if the intent carries a URI, and onPause pauses a video that
 * is playing.
 */
package com.facebook.feed.platformads;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.graphql.model.GraphQLDigitalGoodFeedUnitItem;
import com.google.common.base.Strings;

import javax.annotation.Nullable;

/**
 * Plays the video of a digital good item full screen (its URL is the intent's data), with the
 * item's action button under it. Extras: "item" (the GraphQLDigitalGoodFeedUnitItem) and
 * "action_text". The result is RESULT_OK once the action button was tapped, else
 * RESULT_CANCELED.
 */
public class DigitalGoodsVideoPlayer extends FbFragmentActivity {
  private VideoView videoView;

  @Override
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    // Set first, so leaving by back or any way other than the button reports cancelled.
    setResult(RESULT_CANCELED);

    FrameLayout root = new FrameLayout(this);
    videoView = new VideoView(this);
    root.addView(videoView, new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
        android.view.Gravity.CENTER));

    final GraphQLDigitalGoodFeedUnitItem item = getIntent().getParcelableExtra("item");
    String actionText = getIntent().getStringExtra("action_text");
    if (item != null) {
      final DigitalGoodItemAction action = new DigitalGoodItemAction(item, this, actionText);
      Button actionButton = new Button(this);
      // A non-empty extra wins; otherwise the item's own action text is used, with null shown as
      // an empty label.
      actionButton.setText(
          !Strings.isNullOrEmpty(actionText) ? actionText : Strings.nullToEmpty(item.getActionText()));
      actionButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Set before finish() so the caller receives RESULT_OK rather than the cancelled
          // default.
          setResult(RESULT_OK);
          action.onClick(view);
          finish();
        }
      });
      root.addView(actionButton, new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT,
          android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL));
    }
    setContentView(root);

    videoView.setMediaController(new MediaController(this));
    Uri videoUri = getIntent().getData();
    // With no URI nothing plays, though the action button is still shown.
    if (videoUri != null) {
      videoView.setVideoURI(videoUri);
      videoView.start();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The null check covers a pause that comes before onActivityCreate has assigned the view.
    if (videoView != null && videoView.isPlaying()) {
      videoView.pause();
    }
  }
}
