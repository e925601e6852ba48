/*
 * Click handler for the footer view that posts a CLICK_FOOTER ProtilesActionEvent, carrying the
 * binder's model, onto the events stream held by the part definition.
 */
package com.facebook.timeline.protiles.rows;

import android.view.View;

import com.facebook.timeline.protiles.events.ProtilesActionEvent;
import com.facebook.timeline.protiles.events.ProtilesActionEvent$Type;

class ProtilesFooterPartDefinition$ProtilesHeaderBinder$1 implements View.OnClickListener {
    final ProtilesFooterPartDefinition$ProtilesHeaderBinder binder;

    ProtilesFooterPartDefinition$ProtilesHeaderBinder$1(ProtilesFooterPartDefinition$ProtilesHeaderBinder protilesFooterPartDefinition$ProtilesHeaderBinder) {
        this.binder = protilesFooterPartDefinition$ProtilesHeaderBinder;
    }

    @Override
    public void onClick(View v) {
        this.binder.definition.eventsStream.post(new ProtilesActionEvent(ProtilesActionEvent$Type.CLICK_FOOTER, this.binder.model));
    }
}
