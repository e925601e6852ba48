/*
 * Click handler for the link span in the location-disabled NUX text; each click is forwarded to
 * the owning view, which opens the location settings.
 */
package com.facebook.orca.compose;

import com.facebook.widget.text.CustomUrlLikeSpan;

class LocationDisabledNuxView$1 extends CustomUrlLikeSpan.OnUrlClickHandler
{
    final LocationDisabledNuxView nuxView;

    public void onUrlClick()
    {
        nuxView.openLocationSettings();
    }

    LocationDisabledNuxView$1(LocationDisabledNuxView nuxView)
    {
        super();
        this.nuxView = nuxView;
    }
}
