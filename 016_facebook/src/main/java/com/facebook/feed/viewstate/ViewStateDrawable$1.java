/*
 * Runs 500 ms after ViewStateDrawable.scheduleFadeOut posts it, putting the owning drawable into
 * FADE_OUT and then advancing its fade.
 */
package com.facebook.feed.viewstate;

class ViewStateDrawable$1 implements Runnable {
    final /* synthetic */ ViewStateDrawable this$0;

    ViewStateDrawable$1(ViewStateDrawable viewStateDrawable) {
        this.this$0 = viewStateDrawable;
    }

    @Override
    public void run() {
        this.this$0.fadeState = ViewStateDrawable$AnimationState.FADE_OUT;
        this.this$0.advanceFade();
    }
}
