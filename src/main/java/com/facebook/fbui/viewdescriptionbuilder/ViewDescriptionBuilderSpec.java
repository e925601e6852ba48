package com.facebook.fbui.viewdescriptionbuilder;

import android.os.Bundle;
import android.view.View;

/**
 * Describes one kind of view for debugging: puts what is known of a view of that class into a
 * description bundle, under keys of its own.
 */
public interface ViewDescriptionBuilderSpec<V extends View> {
  /** The class of the views this spec describes. */
  Class<V> getViewClass();

  /** Puts the description of view into bundle. */
  void buildDescription(V view, Bundle bundle);
}
