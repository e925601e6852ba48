package com.facebook.composer.activity;

import android.view.View;

import com.facebook.composer.fb4aquickcam.ComposerQuickCamFragment$EventListener;

/**
 * Moves the composer's content aside for the quick camera's preview and back. It can start once
 * the views have been laid out.
 */
class ComposerQuickCamTransition {
  private final View rootView;
  private final View contentView;
  private final View cameraView;
  private final ComposerQuickCamFragment$EventListener eventListener;
  private boolean started;
  private boolean expanded;

  ComposerQuickCamTransition(View rootView, View contentView, View cameraView,
      ComposerQuickCamFragment$EventListener eventListener) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.cameraView = cameraView;
    this.eventListener = eventListener;
  }

  boolean isReady() {
    return rootView.getHeight() > 0 && cameraView.getHeight() > 0;
  }

  void start() {
    started = true;
    cameraView.setVisibility(View.VISIBLE);
    collapse();
  }

  /** Shows the whole preview: the content slides down below it. */
  void expand() {
    if (!started) {
      return;
    }
    expanded = true;
    contentView.setTranslationY(cameraView.getHeight());
    eventListener.onViewportChanged(rootView.getWidth(), cameraView.getHeight(), false, false);
  }

  /** Hides the preview behind the content again. */
  void collapse() {
    expanded = false;
    contentView.setTranslationY(0);
    eventListener.onViewportChanged(rootView.getWidth(), 0, false, false);
  }

  boolean isExpanded() {
    return expanded;
  }
}
