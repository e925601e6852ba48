/*
 * Base ViewPager adapter whose pages are either inflated image views or subclass-built custom
 * views. Every page gets the same fixed fractional width and the shared click listener. For each
 * position, instantiateItem asks hasCustomView and then calls either createCustomView or
 * bindImageView. Pages are identified by the view object itself, and destroyItem removes them.
 */
package com.facebook.timeline.editprofilepic.listitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.widget.viewpager.BetterPagerAdapter;
import com.google.common.base.Preconditions;

abstract class SimpleDHPagerAdapter extends BetterPagerAdapter {
    /**
     * Shared by subclasses when loading images, so image requests are attributed to the timeline
     * analytics tag.
     */
    protected static final CallerContext callerContext = new CallerContext(SimpleDHPagerAdapter.class, AnalyticsTag.TIMELINE);
    private final View.OnClickListener clickListener;
    /**
     * Fraction of the pager width that each page takes up; it is also used to size the offscreen
     * page limit.
     */
    private final float pageWidthRatio;

    public SimpleDHPagerAdapter(AndroidThreadUtil androidThreadUtil, float pageWidthRatio, View.OnClickListener onClickListener) {
        super(androidThreadUtil);
        this.pageWidthRatio = pageWidthRatio;
        this.clickListener = onClickListener;
    }

    /**
     * Subclasses that return true from hasCustomView must return a non-null view here.
     */
    protected View createCustomView(ViewGroup viewGroup, int position) {
        return null;
    }

    protected boolean hasCustomView(int position) {
        return false;
    }

    protected abstract void bindImageView(SimpleDrawableHierarchyView simpleDrawableHierarchyView, int position);

    public Object instantiateItem(ViewGroup viewGroup, int position) {
        View view;
        if (hasCustomView(position)) {
            view = createCustomView(viewGroup, position);
            // A null custom view fails here, before any listener is attached or any view is added.
            Preconditions.checkNotNull(view);
            view.setOnClickListener(this.clickListener);
            viewGroup.addView(view);
        } else {
            SimpleDrawableHierarchyView imageView = (SimpleDrawableHierarchyView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_pic_collection_image_view, viewGroup, false);
            view = imageView;
            bindImageView(imageView, position);
            imageView.setOnClickListener(this.clickListener);
            viewGroup.addView(view);
        }
        return view;
    }

    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // This works because instantiateItem returns the page view itself as its key object.
        viewGroup.removeView((View) object);
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public float getPageWidth(int position) {
        return this.pageWidthRatio;
    }

    // Number of pages that fit on screen at once, plus one.
    public int getOffscreenPageCount() {
        // For example, a ratio of 0.278 gives 1/0.278 ≈ 3.6, which truncates to 3, and adding 1
        // gives 4.
        return ((int) (1.0f / this.pageWidthRatio)) + 1;
    }
}
