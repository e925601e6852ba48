package com.facebook.uicontrib.pivotcard;

import java.util.Comparator;

/**
 * Sorts wider images first: a 400x200 spec (ratio 2.0) comes before a 300x300 one (1.0). Equal
 * ratios return 0.
 */
class PivotCardView$1 implements Comparator {
    final PivotCardView pivotCardView;

    PivotCardView$1(PivotCardView pivotCardView) {
        this.pivotCardView = pivotCardView;
    }

    // Orders specs by descending width-to-height ratio.
    @Override
    public int compare(Object o1, Object o2) {
        PhotoPivotImageSpec first = (PhotoPivotImageSpec) o1;
        PhotoPivotImageSpec second = (PhotoPivotImageSpec) o2;
        // Float division keeps fractional ratios. 400x300 gives 1.33, where integer division would
        // give 1.
        return Float.compare(((float) second.getWidth()) / ((float) second.getHeight()), ((float) first.getWidth()) / ((float) first.getHeight()));
    }
}
