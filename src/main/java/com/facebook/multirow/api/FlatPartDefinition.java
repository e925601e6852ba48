package com.facebook.multirow.api;

import android.view.View;

import com.google.common.base.Function;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * A part that binds a model to one view, and may hold child parts that bind to views inside it
 * (found by id). prepare makes the state once per model; bind and unbind apply it to a view.
 *
 * @param <P> the model (props)
 * @param <S> the state made by prepare
 * @param <E> the environment
 * @param <V> the view
 */
public abstract class FlatPartDefinition<P, S, E extends AnyEnvironment, V extends View> {

  private final List<Child> children = new ArrayList<>();

  private static final class Child {
    final int viewId;
    final FlatPartDefinition definition;
    @Nullable final Function function;

    Child(int viewId, FlatPartDefinition definition, @Nullable Function function) {
      this.viewId = viewId;
      this.definition = definition;
      this.function = function;
    }
  }

  /** Makes the state the part binds with; the default has none. */
  public S prepare(P model, E environment) {
    return null;
  }

  public void bind(P model, S state, V view) {
  }

  public void unbind(S state, V view) {
  }

  /** Adds a child part bound with this part's model to the view with the given id. */
  protected final void addChildPart(int viewId, FlatPartDefinition<? super P, ?, ? super E, ?> child) {
    children.add(new Child(viewId, child, null));
  }

  /** Adds a child part bound with the model the function makes from this part's model. */
  protected final <C> void addChildPartWithProps(
      int viewId, FlatPartDefinition<C, ?, ? super E, ?> child, Function<? super P, C> function) {
    children.add(new Child(viewId, child, function));
  }

  public final int getChildCount() {
    return children.size();
  }

  public final FlatPartDefinition getChild(int index) {
    return children.get(index).definition;
  }

  /** The id of the view the child binds to, inside this part's view. */
  public final int getChildViewId(int index) {
    return children.get(index).viewId;
  }

  @SuppressWarnings("unchecked")
  public final Object getChildModel(int index, P model) {
    Function function = children.get(index).function;
    return function == null ? model : function.apply(model);
  }
}
