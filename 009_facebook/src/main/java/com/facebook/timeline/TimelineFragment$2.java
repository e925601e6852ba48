/*
 * On click, builds a composer launcher from the timeline sprout source, the fragment's sprout spec
 * and its composer source and context, and launches it.
 */
package com.facebook.timeline;

import android.view.View;

import com.facebook.feed.util.composer.launch.SproutAnalyticsLogger$SproutSource;

class TimelineFragment$2 implements View.OnClickListener {
    final TimelineFragment fragment;

    TimelineFragment$2(TimelineFragment timelineFragment) {
        this.fragment = timelineFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.sproutLauncherFactory.create(SproutAnalyticsLogger$SproutSource.TIMELINE, this.fragment.sproutSpec, this.fragment.getComposerSource(), this.fragment.getComposerContext()).getLauncher().launch();
    }
}
