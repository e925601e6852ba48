/*
 * Computes the layout of the reorder column for one session from the view size, the paddings and
 * the images' aspect ratios. It yields the image width, paddings that center a short column, the
 * container height, the scroll range, and the starting scroll offset that centers the selected
 * image.
 */
package com.facebook.widget.mediareorderview;

import com.facebook.springs.SpringUtil;

import java.util.List;

import javax.annotation.concurrent.Immutable;

@Immutable
public class ImagesReorderViewDimensions {
    public final int containerHeight;
    public final int height;
    public final int imageSpacing;
    public final int imageWidth;
    public final int scrollRange;
    public final int targetOffset;
    public final int topPadding;
    public final int bottomPadding;
    public final int width;

    public ImagesReorderViewDimensions(int width, int height, int topPadding, int bottomPadding, int imageSpacing, int originalIndex, List<MovableImageView> list) {
        // Fixed vertical space is both paddings plus one spacing between each pair of images; for
        // example, 40+40+3×20=140 for four images.
        int totalPadding = (topPadding + bottomPadding) + ((list.size() - 1) * imageSpacing);
        this.width = width;
        this.height = height;
        this.imageSpacing = imageSpacing;
        this.imageWidth = computeImageWidth(list, totalPadding);
        int totalHeight = sumImageHeights(list, totalPadding);
        // A column shorter than the view is centered by splitting the leftover height between the
        // paddings, with the odd pixel on top: 101 left over adds 51 on top and 50 below. The
        // container then matches the view height, so scrollRange is 0.
        if (totalHeight < this.height) {
            this.topPadding = topPadding + (((this.height - totalHeight) + 1) / 2);
            this.bottomPadding = bottomPadding + ((this.height - totalHeight) / 2);
            this.containerHeight = this.height;
        } else {
            this.topPadding = topPadding;
            this.bottomPadding = bottomPadding;
            this.containerHeight = totalHeight;
        }
        this.scrollRange = computeScrollRange();
        this.targetOffset = computeTargetOffset(list, originalIndex);
    }

    private int computeImageWidth(List<MovableImageView> movableImageViews, int padding) {
        int minimumImageWidth = (int) (this.width * 0.4d);
        int maximumImageWidth = (int) (this.width * 0.75d);
        int imageWidth = minimumImageWidth;
        if (padding < this.height) {
            double totalHeightFactor = 0.0;
            for (MovableImageView imageView : movableImageViews) {
                totalHeightFactor += 1.0 / imageView.getAspectRatio();
            }
            // Picks the width at which the images would exactly fill the height, since each image
            // adds imageWidth/aspectRatio to the column. The width is then clamped to 40–75% of
            // the view width. For example, height 1000, padding 140 and two images of ratio 1 give
            // 430. When padding is not below the height, the 40% minimum is used.
            imageWidth = (int) SpringUtil.clamp((this.height - padding) / totalHeightFactor, minimumImageWidth, maximumImageWidth);
        }
        return imageWidth;
    }

    private int sumImageHeights(List<MovableImageView> movableImageViews, int padding) {
        for (MovableImageView imageView : movableImageViews) {
            padding += imageView.getHeightForWidth(this.imageWidth);
        }
        return padding;
    }

    private int computeScrollRange() {
        return this.containerHeight - this.height;
    }

    /**
     * Sums topPadding and each earlier image's height plus spacing, then subtracts half the free
     * space around the selected slot and clamps the result to 0..scrollRange. For example, 900
     * with a 220px slot in a 1000px view gives 900-390=510.
     */
    private int computeTargetOffset(List<MovableImageView> movableImageViews, int originalIndex) {
        int offset = this.topPadding;
        int index = 0;
        while (index < movableImageViews.size()) {
            int height = movableImageViews.get(index).getHeightForWidth(this.imageWidth) + this.imageSpacing;
            if (originalIndex != index) {
                offset += height;
                index++;
            } else {
                if (this.height > height) {
                    offset -= (this.height - height) / 2;
                }
                return Math.min(Math.max(offset, 0), this.scrollRange);
            }
        }
        return Math.min(Math.max(offset, 0), this.scrollRange);
    }
}
