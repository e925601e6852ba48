package com.facebook.feed.rows.core.parts;

import android.view.View;

import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.multirow.api.AnyEnvironment;
import com.facebook.multirow.api.FlatPartDefinition;

/**
 * A flat part that fills a whole feed row: it names the row type and whether a model needs a row.
 */
public abstract class MultiRowFlatPartDefinition<P, S, E extends AnyEnvironment, V extends View>
    extends FlatPartDefinition<P, S, E, V> {

  public abstract FeedRowType getRowType();

  public abstract boolean isNeeded(P model);
}
