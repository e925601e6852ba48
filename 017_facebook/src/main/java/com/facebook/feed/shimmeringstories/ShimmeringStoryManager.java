/*
 * Fills an empty feed with placeholder story rows that shimmer. inflateShimmeringStories inflates
 * a view stub into a linear layout. It can push that layout's top padding down by the overlay
 * height of an enclosing OverlayScrollable. It then adds as many story rows as fit the screen
 * height, and each row's image gets a new placeholder drawable and the row's own height.
 */
package com.facebook.feed.shimmeringstories;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.common.util.ContextUtils;
import com.facebook.common.util.FindViewUtil;
import com.facebook.widget.ShimmerFrameLayout;
import com.facebook.widget.listview.OverlayScrollable;

import javax.inject.Inject;

public class ShimmeringStoryManager {

    @Inject
    public ShimmeringStoryManager() {
    }

    /**
     * Returns a new object on every call; this is not a shared instance.
     */
    public static ShimmeringStoryManager getInstance() {
        return new ShimmeringStoryManager();
    }

    public final void inflateShimmeringStories(Context context, LayoutInflater layoutInflater, ViewGroup viewGroup, boolean applyOverlayPadding) {
        // A ViewStub replaces itself in its parent when inflated, so this works once per view
        // group. The stub's layout root must be a LinearLayout for the cast to succeed.
        ViewGroup storiesLayout = (LinearLayout) ((ViewStub) FindViewUtil.findView(viewGroup, R.id.empty_layout_shimmering_stories_view_stub)).inflate();
        if (applyOverlayPadding) {
            OverlayScrollable overlayScrollable = ContextUtils.findContextOfType(context, OverlayScrollable.class);
            if (overlayScrollable != null) {
                // Only the top padding is replaced; the left, right and bottom padding are kept as
                // they were.
                storiesLayout.setPadding(storiesLayout.getPaddingLeft(), overlayScrollable.getOverlayHeight(), storiesLayout.getPaddingRight(), storiesLayout.getPaddingBottom());
            }
        }
        addShimmeringStories(context.getResources(), layoutInflater, storiesLayout);
    }

    // Number of placeholder stories that fit in the screen height
    private static int getStoryCount(Resources resources) {
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Integer division drops the partial row. For example, a screen height of 1920 px and a
        // row height of 200 px give 9 rows, not 9.6.
        return displayMetrics.heightPixels / ((int) resources.getDimension(R.dimen.shimmering_story_height));
    }

    private static void addShimmeringStories(Resources resources, LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int storyCount = ShimmeringStoryManager.getStoryCount(resources);
        for (int i = 0; i < storyCount; i++) {
            layoutInflater.inflate(R.layout.shimmering_story, viewGroup, true);
            // Each inflate with attachToRoot true appends a row at the end, so child i is the row
            // just added only when the layout starts with no children.
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) viewGroup.getChildAt(i);
            if (shimmerFrameLayout != null) {
                ImageView imageView = (ImageView) shimmerFrameLayout.findViewById(R.id.shimmering_story_image);
                imageView.setImageDrawable(new ShimmeringStoryDrawable(resources));
                // The image takes its row's height, so the drawable fills the whole row.
                imageView.getLayoutParams().height = shimmerFrameLayout.getLayoutParams().height;
                imageView.invalidate();
            }
        }
    }
}
