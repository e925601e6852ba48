package com.facebook.components;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * A piece of UI described by an input. Each kind of component has a type id, under which content
 * it mounted is recycled for the next component of the same kind.
 */
public abstract class Component {

  private static final Map<Class<?>, Integer> sTypeIds = new HashMap<Class<?>, Integer>();

  private final int typeId;

  protected Component() {
    synchronized (sTypeIds) {
      Integer id = sTypeIds.get(getClass());
      if (id == null) {
        id = sTypeIds.size() + 1;
        sTypeIds.put(getClass(), id);
      }
      typeId = id;
    }
  }

  public final int getTypeId() {
    return typeId;
  }

  /**
   * Returns the view or drawable that shows the input, reusing the recycled content of an earlier
   * mount when it is given. A component that only arranges others has no content: null.
   */
  @Nullable
  public Object mount(Context context, @Nullable Object recycled, ComponentInput<?> input) {
    return null;
  }

  /**
   * Handles an event of this component, told apart by its id.
   */
  public void dispatchEvent(EventHandler event) {
  }

  /**
   * Hands a click on the given view to the component of the handler.
   */
  static void dispatchClickEvent(EventHandler handler, View view) {
    handler.view = view;
    try {
      handler.component.dispatchEvent(handler);
    } finally {
      handler.view = null;
    }
  }
}
