/*
 * Seek bar listener for the budget slider. Intermediate movement is ignored. When the touch ends,
 * the raw progress is mapped to a budget index, the bar snaps to that index's position, and the
 * view selects that budget.
 */
package com.facebook.pages.promotion.ui;

import android.widget.SeekBar;

class StoryPromotionView$9 implements SeekBar.OnSeekBarChangeListener {
    final StoryPromotionView storyPromotionView;

    StoryPromotionView$9(StoryPromotionView storyPromotionView) {
        this.storyPromotionView = storyPromotionView;
    }

    /**
     * Intermediate progress is not acted on; only the final position at touch end counts.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the parent from taking over the drag, so the slider keeps receiving the gesture
        // inside a scrolling container.
        seekBar.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Snap the slider to the nearest budget step
        int newIdx = this.storyPromotionView.helper.getBudgetIndex(seekBar.getProgress(), this.storyPromotionView.sliderStep);
        int progressVal = this.storyPromotionView.helper.getProgressForIndex(newIdx, this.storyPromotionView.sliderStep);
        // Logged before selectBudgetIndex, so the old value is still read from
        // selectedBudgetIndex.
        this.storyPromotionView.logger.logBudgetSliderChanged(this.storyPromotionView.getBudgetValue(this.storyPromotionView.selectedBudgetIndex), this.storyPromotionView.getBudgetValue(newIdx));
        seekBar.setProgress(progressVal);
        this.storyPromotionView.selectBudgetIndex(newIdx);
    }
}
