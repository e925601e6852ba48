/*
 * Hosts the schedule post controller. Both setting and clearing a schedule go to the fragment's
 * single schedule-changed handler.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ui.SchedulePostController;

class ComposerFragment$23 implements SchedulePostController.SchedulePostControllerHost {
    final ComposerFragment fragment;

    ComposerFragment$23(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public void onScheduleSet() {
        this.fragment.onScheduleChanged();
    }

    public void onScheduleCleared() {
        this.fragment.onScheduleChanged();
    }
}
