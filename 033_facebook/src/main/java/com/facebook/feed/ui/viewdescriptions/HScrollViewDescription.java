/*
 * Describes an HScrollFeedUnitView by writing two values into a Bundle: how many items it holds,
 * and the class name of its current controller's substory type. The class keeps no state, and
 * getInstance builds a new object on each call.
 */
package com.facebook.feed.ui.viewdescriptions;

import android.os.Bundle;

import com.facebook.fbui.viewdescriptionbuilder.ViewDescriptionBuilderSpec;
import com.facebook.feed.ui.itemlistfeedunits.HScrollFeedUnitView;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class HScrollViewDescription implements ViewDescriptionBuilderSpec<HScrollFeedUnitView> {
    private static HScrollViewDescription createInstance(InjectorLike injectorLike) {
        return new HScrollViewDescription();
    }

    @Inject
    public HScrollViewDescription() {
    }

    public static HScrollViewDescription getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    public Class<HScrollFeedUnitView> getViewClass() {
        return HScrollFeedUnitView.class;
    }

    @Override
    public void buildDescription(HScrollFeedUnitView hScrollFeedUnitView, Bundle bundle) {
        bundle.putInt("substory_count", hScrollFeedUnitView.getNumItems());
        // The controller, its config and its substory class must all be non-null at this point.
        // Class.getName() stores the fully qualified name.
        bundle.putString("substory_class", hScrollFeedUnitView.getCurrentController().getSubstoryConfig().getSubstoryClass().getName());
    }
}
