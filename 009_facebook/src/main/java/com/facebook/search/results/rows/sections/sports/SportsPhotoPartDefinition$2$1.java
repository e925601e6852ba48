/*
 * Handles a click on the sports photo by passing the binder's unit and the clicked view, cast to
 * ImageView, to the part definition's gallery launcher.
 */
package com.facebook.search.results.rows.sections.sports;

import android.view.View;
import android.widget.ImageView;

class SportsPhotoClickListener implements View.OnClickListener {
    final SportsPhotoBinder binder;

    SportsPhotoClickListener(SportsPhotoBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        this.binder.definition.launchPhotoGallery(this.binder.unit, (ImageView) view);
    }
}
