/*
 * The returned part passes row type and need checks to the definition and builds a fresh
 * FlatAdapterBinder for each model, sharing the given environment controller.
 */
package com.facebook.feed.rows.core.parts;

import android.view.View;

import com.facebook.multirow.api.AnyEnvironment;

/**
 * Wraps a flat part definition into a single part definition.
 */
public class FlatPartRenderer {

  public static <P, S, E extends AnyEnvironment, V extends View>
  SinglePartDefinition<P, V> asSinglePart(
      final MultiRowFlatPartDefinition<P, S, E, V> definition,
      final FlatAdapterBinder$EnvironmentController<E> environmentController
  ) {

    return new FlatPartRenderer$1(definition, environmentController);
  }

}
