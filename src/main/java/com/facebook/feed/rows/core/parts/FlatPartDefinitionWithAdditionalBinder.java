package com.facebook.feed.rows.core.parts;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.multirow.api.AnyEnvironment;
import com.facebook.multirow.api.FlatPartDefinition;

/**
 * A flat part that also binds its view through a Binder made for each model.
 */
public abstract class FlatPartDefinitionWithAdditionalBinder<P, S, E extends AnyEnvironment, V extends View>
    extends FlatPartDefinition<P, S, E, V> {

  public abstract Binder<? super V> createAdditionalBinder(P model);
}
