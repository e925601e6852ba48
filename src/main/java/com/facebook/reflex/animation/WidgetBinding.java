package com.facebook.reflex.animation;

import com.google.common.collect.ImmutableMap;

import java.util.EnumMap;

/**
 * Which variable drives which field of the widget the binding is attached to. A field has at most
 * one variable; binding it again replaces the earlier one.
 */
public class WidgetBinding {
  private final String name;
  private final EnumMap<Field, Variable> bindings = new EnumMap<Field, Variable>(Field.class);

  WidgetBinding(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void bind(Field field, Variable variable) {
    bindings.put(field, variable);
  }

  public ImmutableMap<Field, Variable> getBindings() {
    return ImmutableMap.copyOf(bindings);
  }
}
