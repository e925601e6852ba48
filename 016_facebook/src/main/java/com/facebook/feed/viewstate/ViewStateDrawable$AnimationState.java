/*
 * Fade phases of ViewStateDrawable: idle, fading in, or fading out.
 */
package com.facebook.feed.viewstate;

enum ViewStateDrawable$AnimationState {
    REST,
    FADE_IN,
    FADE_OUT
}
