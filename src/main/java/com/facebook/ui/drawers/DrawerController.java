package com.facebook.ui.drawers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The side drawers of an activity (one per Context). A content controller is set for the left or
 * right side; the drawers are enabled once one is. Opening or closing a side asks the
 * interceptors first (any of them may keep the drawer as it is), then tells the content
 * controllers which one is shown. The state changes at once; the returned future is done when it
 * has.
 */
@ContextScoped
public class DrawerController {

  /** What a drawer side shows: its root view, and the calls the controller makes on it. */
  public interface DrawerContentController {
    View getRootView(Context context, ViewGroup viewGroup);

    void attach(DrawerController drawerController);

    void detach(DrawerController drawerController);

    void setShown(boolean shown);

    void setEnabled(boolean enabled);

    boolean shouldIntercept();
  }

  private static DrawerController sharedInstance;
  private static volatile Object instanceKey;

  private final Context context;
  private final Map<DrawerState, DrawerContentController> contentControllers =
      new EnumMap<DrawerState, DrawerContentController>(DrawerState.class);
  private final List<DrawerInterceptor> interceptors = new ArrayList<DrawerInterceptor>();
  private final List<DrawerAnimationStateListener> stateListeners =
      new ArrayList<DrawerAnimationStateListener>();
  private DrawerState state = DrawerState.CLOSED;
  private boolean initialized;

  private static DrawerController createInstance(InjectorLike injector) {
    return new DrawerController(injector.getInstance(Context.class));
  }

  public static DrawerController getInstance(InjectorLike injector) {
    // Double-checked creation of the lock key; volatile lets threads that skip the lock see the
    // new key.
    if (instanceKey == null) {
      synchronized (DrawerController.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    DrawerController definition;
    try {
      Context injectorContext = injector.getInjector().getContext();
      // Fails outside a context scope rather than returning an instance bound to no Context.
      if (injectorContext == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScopeInstance = injector.getInstance(ContextScope.class);
      PropertyBag contextScopeMap = ContextScope.getPropertyBag(injectorContext);
      synchronized (instanceKey) {
        // A Context with a property bag gets its own instance; without one, the static
        // sharedInstance is used.
        if (contextScopeMap != null) {
          definition = (DrawerController) contextScopeMap.getProperty(instanceKey);
        } else {
          definition = sharedInstance;
        }
        if (definition == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          contextScopeInstance.enterScope(injectorContext, injectorThreadStack);
          try {
            definition = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          if (contextScopeMap != null) {
            contextScopeMap.setProperty(instanceKey, definition);
          } else {
            sharedInstance = definition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return definition;
  }

  @Inject
  public DrawerController(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  /**
   * Sets the content of a side (SHOWING_LEFT or SHOWING_RIGHT), detaching the one it replaces.
   * Null clears the side.
   */
  public void setContentController(DrawerState side, @Nullable DrawerContentController controller) {
    DrawerContentController previous = contentControllers.remove(side);
    if (previous != null) {
      previous.setShown(false);
      previous.setEnabled(false);
      previous.detach(this);
      if (state == side) {
        moveTo(DrawerState.CLOSED);
      }
    }
    if (controller != null) {
      contentControllers.put(side, controller);
      controller.attach(this);
      controller.setEnabled(true);
    }
  }

  public boolean isDrawerEnabled() {
    return !contentControllers.isEmpty();
  }

  public DrawerState getDrawerState() {
    return state;
  }

  public void addInterceptor(DrawerInterceptor interceptor) {
    if (!interceptors.contains(interceptor)) {
      interceptors.add(interceptor);
    }
  }

  public void removeInterceptor(DrawerInterceptor interceptor) {
    interceptors.remove(interceptor);
  }

  /**
   * Shows or hides the side the controller is set for. Does nothing for a controller that is not
   * set, for a side already in the requested state, or when an interceptor takes the change.
   */
  public ListenableFuture<Void> animateDrawer(DrawerContentController controller, boolean show) {
    DrawerState side = sideOf(controller);
    if (side == null || (show == (state == side))) {
      return Futures.immediateFuture(null);
    }
    for (DrawerInterceptor interceptor : new ArrayList<DrawerInterceptor>(interceptors)) {
      if (show ? interceptor.interceptOpen(true) : interceptor.interceptClose(true)) {
        return Futures.immediateFuture(null);
      }
    }
    for (Map.Entry<DrawerState, DrawerContentController> entry : contentControllers.entrySet()) {
      entry.getValue().setShown(show && entry.getKey() == side);
    }
    moveTo(show ? side : DrawerState.CLOSED);
    return Futures.immediateFuture(null);
  }

  /**
   * Whether the drawers of this context have been readied (see {@link #initialize}).
   */
  public boolean isInitialized() {
    return initialized;
  }

  /**
   * Readies the drawers of this context, once, before content is first set on them: they start
   * closed.
   */
  public void initialize() {
    if (!initialized) {
      initialized = true;
      moveTo(DrawerState.CLOSED);
    }
  }

  /** Told of every change of the drawer state: started, changed and settled, in that order. */
  public void addDrawerStateListener(DrawerAnimationStateListener listener) {
    if (!stateListeners.contains(listener)) {
      stateListeners.add(listener);
    }
  }

  public void removeDrawerStateListener(DrawerAnimationStateListener listener) {
    stateListeners.remove(listener);
  }

  /** The state changes at once, so a move starts, changes and settles in one go. */
  private void moveTo(DrawerState newState) {
    DrawerState previous = state;
    state = newState;
    if (previous == newState) {
      return;
    }
    for (DrawerAnimationStateListener listener :
        new ArrayList<DrawerAnimationStateListener>(stateListeners)) {
      listener.onStateStarted(previous, newState);
      listener.onStateChanged(previous, newState);
      listener.onStateSettled(newState);
    }
  }

  @Nullable
  private DrawerState sideOf(DrawerContentController controller) {
    for (Map.Entry<DrawerState, DrawerContentController> entry : contentControllers.entrySet()) {
      if (entry.getValue() == controller) {
        return entry.getKey();
      }
    }
    return null;
  }
}
