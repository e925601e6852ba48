/*
 * Click listener for a bound header view: each click posts a header-click action event, carrying
 * the binder's protile model, to the owning definition's events stream.
 */
package com.facebook.timeline.protiles.rows;

import android.view.View;

import com.facebook.timeline.protiles.events.ProtilesActionEvent;
import com.facebook.timeline.protiles.events.ProtilesActionEvent$Type;

class ProtilesHeaderPartDefinition$ProtilesHeaderBinder$1
  implements View.OnClickListener
{
final ProtilesHeaderPartDefinition$ProtilesHeaderBinder binder;

ProtilesHeaderPartDefinition$ProtilesHeaderBinder$1(ProtilesHeaderPartDefinition$ProtilesHeaderBinder binder)
{
  this.binder = binder;
}

@Override
public void onClick(View view)
{
  binder.definition.eventsStream.post(new ProtilesActionEvent(ProtilesActionEvent$Type.CLICK_HEADER, binder.model));
}
}
