/*
 * Plain settings holder for the pager controller: pages kept offscreen (default 1), page margin in
 * pixels, page-change listener and scroll timing.
 */
package com.facebook.reflex.view.viewpager;

import android.support.v4.view.ViewPager;

import com.facebook.reflex.animation.TimingFunction;

public class ViewPagerLayoutController$ControllerOptions {
    public int offscreenPageLimit = 1;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public int pageMargin;
    public TimingFunction timingFunction;
}
