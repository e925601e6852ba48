/*
 * Forwards a tap on the photo to the owning part definition's openGallery. It passes the binder's
 * module, the tapped view cast to ImageView, and the list type that prepare last recorded.
 */
package com.facebook.search.keyword.rows.sections.sports;

import android.view.View;
import android.widget.ImageView;

class SportsPhotoPartDefinition$PhotoBinder$PhotoClickListener implements View.OnClickListener {
    final SportsPhotoPartDefinition$PhotoBinder binder;

    SportsPhotoPartDefinition$PhotoBinder$PhotoClickListener(SportsPhotoPartDefinition$PhotoBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onClick(View view) {
        this.binder.definition.openGallery(this.binder.module, (ImageView) view, this.binder.listType);
    }
}
