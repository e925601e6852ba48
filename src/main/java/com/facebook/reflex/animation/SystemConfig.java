/*
 * Collects the variables and widget bindings of an animation system: each factory method registers
 * the new object and returns it for further setup.
 */
package com.facebook.reflex.animation;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.ArrayList;

/**
 * Declares the variables and widget bindings of an animation {@link System} before it is built.
 */
public class SystemConfig {
  private final ArrayList<Variable> variables = Lists.newArrayList();
  private final ArrayList<WidgetBinding> widgetBindings = Lists.newArrayList();

  /**
   * Each call adds a new variable, even if the name is already in use; names are not checked.
   */
  public Variable variable(float initialValue, String name) {
    Variable variable = new Variable(initialValue, name);
    variables.add(variable);
    return variable;
  }

  public WidgetBinding widgetBinding(String name) {
    WidgetBinding binding = new WidgetBinding(name);
    widgetBindings.add(binding);
    return binding;
  }

  /**
   * Returns a copy in creation order, so variables added later do not change a list already handed
   * out.
   */
  ImmutableList<Variable> getVariables() {
    return ImmutableList.copyOf(variables);
  }
}
