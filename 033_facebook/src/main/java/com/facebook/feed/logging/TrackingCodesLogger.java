/*
 * Stores TrackingCodes on Android views under the tracking_codes tag and finds them again for
 * click logging. attachTrackingCodes derives the codes from a feed item, and getTrackingCodes
 * falls back to the nearest tagged ancestor, so a tag on a row's root view also covers clicks on
 * its children.
 */
package com.facebook.feed.logging;

import android.view.View;
import android.view.ViewParent;

import com.facebook.R;
import com.facebook.graphql.model.FeedTrackable;
import com.facebook.graphql.model.Sponsorable;
import com.facebook.graphql.model.TrackingCodes;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class TrackingCodesLogger {
    private static TrackingCodesLogger createInstance(InjectorLike injectorLike) {
        return new TrackingCodesLogger();
    }

    public static TrackingCodesLogger getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public TrackingCodesLogger() {
    }

    public void attachTrackingCodes(View view, FeedTrackable feedTrackable) {
        // Items that are not Sponsorable count as not sponsored.
        boolean isSponsored = feedTrackable instanceof Sponsorable ? ((Sponsorable) feedTrackable).isSponsored() : false;
        setTrackingCodes(view, new TrackingCodes(feedTrackable.getTracking(), isSponsored));
    }

    public void setTrackingCodes(View view, TrackingCodes trackingCodes) {
        view.setTag(R.id.tracking_codes, trackingCodes);
    }

    // Looks for tracking codes on the view itself, then on its ancestors.
    static TrackingCodes getTrackingCodes(View view) {
        TrackingCodes trackingCodes = (TrackingCodes) view.getTag(R.id.tracking_codes);
        if (trackingCodes == null) {
            ViewParent parent = view.getParent();
            // The walk ends at the first tag found or when the parent is no longer a View, such as
            // the hierarchy root; with no tag anywhere the result stays null.
            while (parent instanceof View) {
                trackingCodes = (TrackingCodes) ((View) parent).getTag(R.id.tracking_codes);
                if (trackingCodes != null) {
                    break;
                }
                parent = parent.getParent();
            }
        }
        return trackingCodes;
    }
}
