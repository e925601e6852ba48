/*
 * Publish-mode selector callback that writes a changed publish mode or schedule time into the
 * composition. It shows or hides the schedule label to match and signals a dataset change. Opening
 * the selector prepares the fragment for it.
 */
package com.facebook.composer.activity;

import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.publish.common.PublishMode;
import com.facebook.composer.ui.PublishModeSelector;

class ComposerFragment$65 implements PublishModeSelector.PublishModeSelectorCallback {
    final ComposerFragment fragment;

    ComposerFragment$65(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public void onPublishModeChanged(PublishMode publishMode, long j, String str) {
        // The model updates only if the mode differs, or if a stored schedule time differs from j.
        // For example, SCHEDULE_POST stored at 1000 and picked again with 2000 updates; the same
        // mode with no stored time does nothing.
        if (this.fragment.composerModel.composition.getPublishMode() != publishMode || (this.fragment.composerModel.composition.getScheduledTime().isPresent() && ((Long) this.fragment.composerModel.composition.getScheduledTime().get()).longValue() != j)) {
            // The flag tells setScheduledTime whether the new mode is SCHEDULE_POST.
            this.fragment.composerModel = this.fragment.composerModel.toBuilder().setComposition(this.fragment.composerModel.composition.toBuilder().setPublishMode(publishMode).setScheduledTime(publishMode == PublishMode.SCHEDULE_POST, j).build()).build();
            TextView textView = (TextView) this.fragment.findViewById(R.id.schedule_post_text);
            if (publishMode == PublishMode.SCHEDULE_POST) {
                textView.setVisibility(View.VISIBLE);
                // str becomes the visible schedule label text.
                textView.setText(str);
            } else {
                textView.setVisibility(View.GONE);
            }
            ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_DATASET_CHANGE);
        }
    }

    public void onPublishModeSelectorOpened() {
        this.fragment.prepareForSelector();
    }
}
