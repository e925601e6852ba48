/*
 * Binder for any View that acts only on unbind: each time a view is unbound, it posts a new
 * ScissorOffscreenEvent on the part definition's event bus, while prepare and bind come from
 * BaseBinder.
 */
package com.facebook.feed.rows.sections.scissor;

import android.view.View;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.events.KeyedEvent;
import com.facebook.feed.rows.events.ScissorOffscreenEvent;

/**
 * Posts a {@link ScissorOffscreenEvent} when a view is unbound.
 */
public class ScissorPartDefinition$ScissorBinder extends BaseBinder<View> {
  final ScissorPartDefinition partDefinition;

  public ScissorPartDefinition$ScissorBinder(ScissorPartDefinition partDefinition) {
    this.partDefinition = partDefinition;
  }

  @Override
  public final void unbind(View view) {
    partDefinition.eventBus.post((KeyedEvent) new ScissorOffscreenEvent());
  }
}
