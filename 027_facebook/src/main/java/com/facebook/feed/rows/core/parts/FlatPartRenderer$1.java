/*
 * Adapts a MultiRowFlatPartDefinition to SinglePartDefinition by passing row type and need checks
 * through to the definition.
 */
package com.facebook.feed.rows.core.parts;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.ui.rowtype.FeedRowType;

final class FlatPartRenderer$1 implements SinglePartDefinition {
    final MultiRowFlatPartDefinition definition;
    final FlatAdapterBinder$EnvironmentController environmentController;

    FlatPartRenderer$1(MultiRowFlatPartDefinition definition, FlatAdapterBinder$EnvironmentController environmentController) {
        this.definition = definition;
        this.environmentController = environmentController;
    }

    @Override
    public final FeedRowType getRowType() {
        return this.definition.getRowType();
    }

    @Override
    public final Binder getBinder(Object model) {
        // A new FlatAdapterBinder is built on each call, so every model gets its own holder tree,
        // while all of them share one environment controller.
        return new FlatAdapterBinder(model, this.definition, this.environmentController);
    }

    @Override
    public final boolean isNeeded(Object model) {
        return this.definition.isNeeded(model);
    }
}
