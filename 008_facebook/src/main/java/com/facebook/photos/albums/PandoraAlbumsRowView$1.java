package com.facebook.photos.albums;

import android.content.Intent;
import android.view.View;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.photos.albumcreator.AlbumCreatorSourceType;

/**
 * Click handler for the upload button. It opens the album creator from the albums tab.
 */
class PandoraAlbumsRowView$1 implements View.OnClickListener {
    final PandoraAlbumsRowView rowView;

    PandoraAlbumsRowView$1(PandoraAlbumsRowView rowView) {
        this.rowView = rowView;
    }

    @Override
    public void onClick(View view) {
        // A PAGE target is built only when the viewer acts as a page. Long.parseLong throws if
        // viewerId is not a number.
        ComposerTargetData targetData = rowView.viewerContext.isPageContext()
                ? new ComposerTargetData.Builder(Long.parseLong(rowView.viewerId), TargetType.PAGE).setActsAsTarget(true).build()
                : null;

        // The viewer context is passed on only when the target data accepts it
        ViewerContext viewerContextToUse = (targetData != null && targetData.actsAsTarget) ? rowView.viewerContext : null;

        Intent intent = rowView.albumCreatorIntentBuilder.get().createIntent(
                ComposerSourceType.PHOTOS_GRID_VIEW, AlbumCreatorSourceType.ALBUMSTAB, targetData, viewerContextToUse);
        // The intent is started through the secure context helper.
        rowView.secureContextHelper.get().startInternalActivity(intent, rowView.getContext());
    }
}
