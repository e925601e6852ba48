/*
 * When a pager page is selected, reports the video at that position in the view's relatedVideos
 * list, so the list must cover every page index.
 */
package com.facebook.videochaining.ui.view;

import android.support.v4.view.ViewPager;

import com.facebook.videochaining.ui.model.RelatedVideo;

class RelatedVideosView$2 extends ViewPager.SimpleOnPageChangeListener {
  final RelatedVideosView view;

  RelatedVideosView$2(RelatedVideosView relatedVideosView) {
    this.view = relatedVideosView;
  }

  @Override
  public void onPageSelected(int position) {
    RelatedVideosView.notifyVideoVisible(this.view, position, this.view.relatedVideos.get(position));
  }
}
