package com.facebook.composer.activity;

import android.view.View;

import com.facebook.R;

import javax.annotation.Nullable;

/** Shows the composer's loading state until its content has loaded. */
class ComposerLoadingController {
  @Nullable private final View root;

  ComposerLoadingController(@Nullable View root) {
    this.root = root;
  }

  /** The content is there: the loading indicator goes and the content shows. */
  void onLoaded(@Nullable Throwable error) {
    if (root == null) {
      return;
    }
    View content = root.findViewById(R.id.composer_content_wrapper);
    if (content != null) {
      content.setVisibility(View.VISIBLE);
    }
  }
}
