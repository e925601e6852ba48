/*
 * Lifecycle callbacks reach the listeners after the framework on the way up (start, resume) and
 * before it on the way down (pause, stop, destroy), so listeners see the activity running on both
 * sides. Each content-view, menu, inflater, view-lookup and key method walks the overriders in
 * insertion order and returns the first handled result; if none handles it, the superclass runs.
 * The supers object is how an overrider reaches the superclass directly. Disposables are gathered
 * lazily and disposed in onDestroy.
 */
package com.facebook.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.common.activitylistener.FbActivityListener;
import com.facebook.common.dispose.DisposableContext;
import com.facebook.common.dispose.DisposableContextHelper;
import com.facebook.common.dispose.ListenableDisposable;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.propertybag.PropertyBagHelper;
import com.facebook.inject.FbInjector;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.annotation.Nullable;

/**
 * The base of the app's activities. It splits onCreate into {@link #onBeforeActivityCreate} and
 * {@link #onActivityCreate}, passes its lifecycle on to the {@link FbActivityListener}s bound in
 * the injector, and lets the overriders added with {@link #addOverrider} take over the content
 * view, menus and keys.
 */
public class FbFragmentActivity extends FragmentActivity
    implements DisposableContext, PropertyBag, FragmentManagerHost {

  /**
   * Backs the PropertyBag methods.
   */
  private final PropertyBagHelper propertyBagHelper = new PropertyBagHelper();
  /**
   * A copy-on-write set iterates a snapshot in insertion order, so an overrider may add or remove
   * overriders during a callback without a ConcurrentModificationException; the running loop keeps
   * the old snapshot. Adding an equal overrider twice keeps one entry.
   */
  private final Set<AbstractFbActivityOverrider> overriders =
      new CopyOnWriteArraySet<AbstractFbActivityOverrider>();
  /**
   * Empty until onCreate reads the injector's set, so no listener is called before then.
   */
  private Set<FbActivityListener> activityListeners = ImmutableSet.of();
  /**
   * Stays null until the first registerDisposable; onDestroy skips disposal when it is still null.
   */
  @Nullable private DisposableContextHelper disposableContextHelper;

  /**
   * Each method calls FbFragmentActivity.super directly and so bypasses this class's overrider
   * loops. An overrider that called activity.setContentView instead would re-enter the loop and
   * reach itself again.
   */
  private final FbActivitySuper supers = new FbActivitySuper() {
    @Override
    public void superSetContentView(int layoutResID) {
      FbFragmentActivity.super.setContentView(layoutResID);
    }

    @Override
    public void superSetContentView(View view) {
      FbFragmentActivity.super.setContentView(view);
    }

    @Override
    public void superSetContentView(View view, ViewGroup.LayoutParams params) {
      FbFragmentActivity.super.setContentView(view, params);
    }

    @Override
    public void superAddContentView(View view, ViewGroup.LayoutParams params) {
      FbFragmentActivity.super.addContentView(view, params);
    }

    @Override
    public void superInvalidateOptionsMenu() {
      // Uses the support library's invalidation, the same one the fallback in
      // invalidateOptionsMenuCompat uses.
      FbFragmentActivity.super.supportInvalidateOptionsMenu();
    }

    @Override
    public boolean superOnCreatePanelMenu(int featureId, Menu menu) {
      return FbFragmentActivity.super.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean superOnPreparePanel(int featureId, View view, Menu menu) {
      return FbFragmentActivity.super.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean superOnMenuItemSelected(int featureId, MenuItem item) {
      return FbFragmentActivity.super.onMenuItemSelected(featureId, item);
    }
  };

  /**
   * Final so subclasses use the two hooks. The order is: read listeners, run the before-hook, run
   * the framework onCreate, run overriders, run listeners, then run the activity's own code.
   */
  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    FbInjector injector = getInjector();
    activityListeners = injector.getSet(FbActivityListener.class);
    // Runs before super.onCreate, so window features are requested early enough and overriders
    // added here are in the set when the loop below runs.
    onBeforeActivityCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Only overriders present at this point receive onCreate.
    for (AbstractFbActivityOverrider overrider : overriders) {
      overrider.onCreate(this, supers);
    }
    for (FbActivityListener listener : activityListeners) {
      listener.onCreate(this, savedInstanceState);
    }
    onActivityCreate(savedInstanceState);
  }

  /**
   * Runs before the framework's onCreate: the place for window features, themes and overriders.
   */
  protected void onBeforeActivityCreate(@Nullable Bundle savedInstanceState) {
  }

  /**
   * The activity's own onCreate, after the framework's and the listeners'.
   */
  protected void onActivityCreate(@Nullable Bundle savedInstanceState) {
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // On a fresh start the bundle is null and the overriders restore nothing.
    if (savedInstanceState != null) {
      for (AbstractFbActivityOverrider overrider : overriders) {
        overrider.restoreInstanceState(this, savedInstanceState);
      }
    }
  }

  /**
   * The framework does not change getIntent() here; a subclass that wants the new intent there
   * calls setIntent in onActivityNewIntent.
   */
  @Override
  protected final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    onActivityNewIntent(intent);
  }

  protected void onActivityNewIntent(Intent intent) {
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Listeners are told after the framework has started the activity.
    for (FbActivityListener listener : activityListeners) {
      listener.onStart(this);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    for (FbActivityListener listener : activityListeners) {
      listener.onResume(this);
    }
  }

  @Override
  protected void onPause() {
    // Listeners are told before the framework pauses the activity, while it is still in its
    // resumed state.
    for (FbActivityListener listener : activityListeners) {
      listener.onPause(this);
    }
    super.onPause();
  }

  @Override
  protected void onStop() {
    for (FbActivityListener listener : activityListeners) {
      listener.onStop(this);
    }
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    for (FbActivityListener listener : activityListeners) {
      listener.onDestroy(this);
    }
    // Runs after the listeners and before the framework's onDestroy.
    if (disposableContextHelper != null) {
      disposableContextHelper.dispose();
    }
    super.onDestroy();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Every touch reaches each listener first; their handling does not change the dispatch result.
    for (FbActivityListener listener : activityListeners) {
      listener.onTouch(this, ev);
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Gives the activity a chance to handle an exception thrown by one of its callbacks; returns
   * whether it did.
   */
  public boolean handleException(Exception e) {
    // By default the activity reports that it did not handle the exception.
    return false;
  }

  public FbInjector getInjector() {
    // Looks the injector up on each call rather than caching it.
    return FbInjector.get(this);
  }

  @SuppressWarnings("unchecked")
  protected <T extends View> T findTypedViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public View findViewById(int id) {
    for (AbstractFbActivityOverrider overrider : overriders) {
      Optional<View> view = overrider.findViewByIdOptional(this, supers, id);
      // A null Optional from an overrider counts the same as an absent one.
      if (view != null && view.isPresent()) {
        return view.get();
      }
    }
    return super.findViewById(id);
  }

  /**
   * Returns the view with the given id, or null when the layout has none.
   */
  @Nullable
  public View findView(int id) {
    return findViewById(id);
  }

  /**
   * Returns the view with the given id; throws when the layout has none.
   */
  @SuppressWarnings("unchecked")
  public <T extends View> T getView(int id) {
    return (T) findRequiredView(id);
  }

  @SuppressWarnings("unchecked")
  public <T extends View> Optional<T> findOptionalView(int id) {
    return Optional.fromNullable((T) findViewById(id));
  }

  /**
   * Returns the view with the given id; throws when the layout has none.
   */
  @SuppressWarnings("unchecked")
  public <T extends View> T findRequiredView(int id) {
    View view = findViewById(id);
    if (view == null) {
      // getResourceName throws Resources.NotFoundException when the id is not a resource, before
      // this message is built.
      throw new IllegalStateException(
          "Required view with ID " + getResources().getResourceName(id) + " not found");
    }
    return (T) view;
  }

  /**
   * Adds the fragment without a container view; the tag may be null.
   */
  public void addFragment(@Nullable String fragmentTag, Fragment fragment) {
    getSupportFragmentManager()
        .beginTransaction()
        .add(fragment, fragmentTag)
        .commit();
  }

  /**
   * The order of addition is the order in which overriders are asked.
   */
  public void addOverrider(AbstractFbActivityOverrider overrider) {
    overriders.add(overrider);
  }

  public void removeOverrider(AbstractFbActivityOverrider overrider) {
    overriders.remove(overrider);
  }

  @Override
  public void registerDisposable(ListenableDisposable disposable) {
    if (disposableContextHelper == null) {
      // Obtained on first use so that activities without disposables never create the helper.
      disposableContextHelper = getInjector().getInstance(DisposableContextHelper.class);
    }
    disposableContextHelper.registerDisposable(disposable);
  }

  @Override
  public void setProperty(Object key, Object value) {
    propertyBagHelper.setProperty(key, value);
  }

  @Override
  public Object getProperty(Object key) {
    return propertyBagHelper.getProperty(key);
  }

  public FragmentManager getActivityFragmentManager() {
    return getSupportFragmentManager();
  }

  @Override
  public FragmentManager getHostFragmentManager() {
    return getSupportFragmentManager();
  }

  @Override
  public void invalidateHost() {
    // Fragment-side invalidation also goes through the overriders.
    invalidateOptionsMenuCompat();
  }

  public void onFragmentAttached(Fragment fragment) {
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    onFragmentAttached(fragment);
  }

  public void startActivityForResultFromFragment(
      Fragment fragment, Intent intent, int requestCode) {
    startActivityFromFragment(fragment, intent, requestCode);
  }

  /**
   * With overriders A (returns false) and B (returns true), both are asked and the support
   * invalidation is skipped; with no overriders, it always runs.
   */
  public void invalidateOptionsMenuCompat() {
    for (AbstractFbActivityOverrider overrider : overriders) {
      if (overrider.invalidateMenu(this, supers)) {
        return;
      }
    }
    supportInvalidateOptionsMenu();
  }

  /**
   * The four content-view methods share this pattern: the first overrider returning true ends the
   * call; otherwise the superclass sets the content.
   */
  @Override
  public void setContentView(int layoutResID) {
    for (AbstractFbActivityOverrider overrider : overriders) {
      if (overrider.setContentViewRes(this, supers, layoutResID)) {
        return;
      }
    }
    super.setContentView(layoutResID);
  }

  @Override
  public void setContentView(View view) {
    for (AbstractFbActivityOverrider overrider : overriders) {
      if (overrider.setContentViewCompat(this, supers, view)) {
        return;
      }
    }
    super.setContentView(view);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    for (AbstractFbActivityOverrider overrider : overriders) {
      if (overrider.setContentViewWithLayout(this, supers, view, params)) {
        return;
      }
    }
    super.setContentView(view, params);
  }

  @Override
  public void addContentView(View view, ViewGroup.LayoutParams params) {
    for (AbstractFbActivityOverrider overrider : overriders) {
      if (overrider.addContentView(this, supers, view, params)) {
        return;
      }
    }
    super.addContentView(view, params);
  }

  @Override
  public MenuInflater getMenuInflater() {
    for (AbstractFbActivityOverrider overrider : overriders) {
      // The first non-null inflater is used.
      MenuInflater inflater = overrider.getMenuInflater(this, supers);
      if (inflater != null) {
        return inflater;
      }
    }
    return super.getMenuInflater();
  }

  /**
   * Here a present false is a handled result and is returned as false, unlike the boolean hooks,
   * where false means "not handled".
   */
  @Override
  public boolean onCreatePanelMenu(int featureId, Menu menu) {
    for (AbstractFbActivityOverrider overrider : overriders) {
      Optional<Boolean> result = overrider.onCreatePanelMenu(this, supers, featureId, menu);
      if (result != null && result.isPresent()) {
        return result.get();
      }
    }
    return super.onCreatePanelMenu(featureId, menu);
  }

  @Override
  public boolean onPreparePanel(int featureId, View view, Menu menu) {
    for (AbstractFbActivityOverrider overrider : overriders) {
      Optional<Boolean> result = overrider.onPreparePanel(this, supers, featureId, view, menu);
      if (result != null && result.isPresent()) {
        return result.get();
      }
    }
    return super.onPreparePanel(featureId, view, menu);
  }

  @Override
  public boolean onMenuItemSelected(int featureId, MenuItem item) {
    for (AbstractFbActivityOverrider overrider : overriders) {
      Optional<Boolean> result = overrider.onMenuItemSelected(this, supers, featureId, item);
      if (result != null && result.isPresent()) {
        return result.get();
      }
    }
    return super.onMenuItemSelected(featureId, item);
  }

  /**
   * The same Optional rule applies to keys: a present false is returned as "not consumed" without
   * asking the framework.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    for (AbstractFbActivityOverrider overrider : overriders) {
      Optional<Boolean> result = overrider.onKeyDown(this, keyCode, event);
      if (result != null && result.isPresent()) {
        return result.get();
      }
    }
    return super.onKeyDown(keyCode, event);
  }
}
