package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.content.event.FbEventBus;
import com.facebook.content.event.FbEventSubscriber;
import com.facebook.inject.FbInjector;
import com.google.common.base.Optional;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A {@link LinearLayout} that inflates its own contents with {@link #setContentView} and finds its
 * child views by id.
 */
public class CustomLinearLayout extends LinearLayout {

  private final List<FbEventSubscriber> eventSubscribers = Lists.newArrayList();
  private boolean eventBusRegistered;

  public CustomLinearLayout(Context context) {
    super(context);
  }

  public CustomLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CustomLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Inflates the layout into this view, as its children.
   */
  public void setContentView(int layoutResId) {
    LayoutInflater.from(getContext()).inflate(layoutResId, this);
  }

  /**
   * Returns the child view with the given id; throws when there is none.
   */
  @SuppressWarnings("unchecked")
  public <T extends View> T getView(int id) {
    View view = findViewById(id);
    if (view == null) {
      throw new IllegalStateException(
          "Required view with ID " + getResources().getResourceName(id) + " not found");
    }
    return (T) view;
  }

  @SuppressWarnings("unchecked")
  public <T extends View> Optional<T> getOptionalView(int id) {
    return Optional.fromNullable((T) findViewById(id));
  }

  protected FbInjector getInjector() {
    return FbInjector.get(getContext());
  }

  /**
   * The bus that the subscribers added with {@link #addEventSubscriber} take events from while the
   * view is attached; none by default.
   */
  @Nullable
  protected FbEventBus getEventBus() {
    return null;
  }

  /**
   * Adds a subscriber that is registered on {@link #getEventBus} while the view is attached to a
   * window, and unregistered when it is detached.
   */
  @SuppressWarnings("unchecked")
  protected void addEventSubscriber(FbEventSubscriber subscriber) {
    eventSubscribers.add(subscriber);
    FbEventBus eventBus = getEventBus();
    if (eventBusRegistered && eventBus != null) {
      eventBus.register(subscriber);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    FbEventBus eventBus = getEventBus();
    if (!eventBusRegistered && eventBus != null) {
      for (FbEventSubscriber subscriber : eventSubscribers) {
        eventBus.register(subscriber);
      }
      eventBusRegistered = true;
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void onDetachedFromWindow() {
    FbEventBus eventBus = getEventBus();
    if (eventBusRegistered && eventBus != null) {
      for (FbEventSubscriber subscriber : eventSubscribers) {
        eventBus.unregister(subscriber);
      }
    }
    eventBusRegistered = false;
    super.onDetachedFromWindow();
  }
}
