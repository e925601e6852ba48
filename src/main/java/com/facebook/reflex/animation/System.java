package com.facebook.reflex.animation;

import com.facebook.reflex.core.Widget;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Map;

/**
 * An animation system: the variables of its config, and the widgets attached to it through a
 * binding. Applying a change moves the variables and updates the bound fields of every attached
 * widget.
 */
public class System {
  private final SystemConfig config;
  private final ArrayList<Widget> widgets = Lists.newArrayList();
  private final ArrayList<WidgetBinding> widgetBindings = Lists.newArrayList();

  public System(SystemConfig config) {
    this.config = config;
  }

  public SystemConfig getConfig() {
    return config;
  }

  /**
   * Attaches a widget; it takes the current values of the bound variables at once.
   */
  public void attach(Widget widget, WidgetBinding binding) {
    widgets.add(widget);
    widgetBindings.add(binding);
    update(widget, binding);
  }

  public void apply(Change change) {
    for (Change$Assignment assignment : change.getAssignments()) {
      Transition transition = assignment.transition;
      assignment.variable.set(
          assignment.value, transition.isImmediate() ? 0 : transition.getTimeMs());
    }
    for (int i = 0; i < widgets.size(); i++) {
      update(widgets.get(i), widgetBindings.get(i));
    }
  }

  private static void update(Widget widget, WidgetBinding binding) {
    for (Map.Entry<Field, Variable> entry : binding.getBindings().entrySet()) {
      widget.setFieldValue(entry.getKey(), entry.getValue().getValue());
    }
  }
}
