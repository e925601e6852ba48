/*
 * Holds one diff delta together with the immutable list of steps that animate it, kept in the
 * order the calculator recorded them.
 */
package com.facebook.orca.threadview;

import com.google.common.collect.ImmutableList;

import difflib.Delta;

class ThreadViewMessagesAdapterUpdater$Transformation {
    final Delta<ThreadViewMessagesAdapterUpdater$RowSummary> delta;
    final ImmutableList<ThreadViewMessagesAdapterUpdater$TransformStep> steps;

    ThreadViewMessagesAdapterUpdater$Transformation(Delta<ThreadViewMessagesAdapterUpdater$RowSummary> delta, ImmutableList<ThreadViewMessagesAdapterUpdater$TransformStep> steps) {
        this.delta = delta;
        this.steps = steps;
    }
}
