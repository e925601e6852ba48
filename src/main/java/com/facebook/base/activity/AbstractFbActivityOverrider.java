/*
 * Holds the hooks that FbFragmentActivity asks, in the order the overriders were added, before it
 * falls back to the framework. For each call, the first overrider that reports it handled wins,
 * and later overriders are not asked. Every default here reports "not handled", so a subclass
 * overrides only the calls it takes over. The supers argument lets an overrider still run the
 * framework's own version.
 */
package com.facebook.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Optional;

import javax.annotation.Nullable;

/**
 * Takes over parts of an {@link FbFragmentActivity}'s behaviour. Each method's default leaves the
 * call to the activity: a false or absent result (or a null inflater) means "not handled".
 */
public abstract class AbstractFbActivityOverrider {

  /**
   * Called from FbFragmentActivity.onCreate after the framework's onCreate and before the
   * listeners and onActivityCreate, so only overriders added by then (for example in
   * onBeforeActivityCreate) receive it.
   */
  public void onCreate(Activity activity, FbActivitySuper supers) {
  }

  /**
   * Called from onPostCreate only when there is saved state, after the framework has restored its
   * own.
   */
  public void restoreInstanceState(Activity activity, Bundle state) {
  }

  @Nullable
  public MenuInflater getMenuInflater(Activity activity, FbActivitySuper supers) {
    // Null lets the activity try the next overrider and then the framework's inflater.
    return null;
  }

  public boolean setContentViewRes(Activity activity, FbActivitySuper supers, int layoutResID) {
    return false;
  }

  public boolean setContentViewCompat(Activity activity, FbActivitySuper supers, View view) {
    return false;
  }

  public boolean addContentView(
      Activity activity,
      FbActivitySuper supers,
      View view,
      ViewGroup.LayoutParams params) {
    return false;
  }

  public boolean setContentViewWithLayout(
      Activity activity,
      FbActivitySuper supers,
      View view,
      ViewGroup.LayoutParams params) {
    return false;
  }

  /**
   * Returning true skips the support library's options-menu invalidation, which also serves
   * FragmentManagerHost.invalidateHost.
   */
  public boolean invalidateMenu(Activity activity, FbActivitySuper supers) {
    return false;
  }

  /**
   * A present view is returned even when the layout holds a view with this id, and it also feeds
   * findView, getView, findOptionalView and findRequiredView.
   */
  public Optional<View> findViewByIdOptional(Activity activity, FbActivitySuper supers, int id) {
    return Optional.absent();
  }

  public Optional<Boolean> onCreatePanelMenu(
      Activity activity,
      FbActivitySuper supers,
      int featureId,
      Menu menu) {
    return Optional.absent();
  }

  public Optional<Boolean> onPreparePanel(
      Activity activity,
      FbActivitySuper supers,
      int featureId,
      View view,
      Menu menu) {
    return Optional.absent();
  }

  public Optional<Boolean> onMenuItemSelected(
      Activity activity,
      FbActivitySuper supers,
      int featureId,
      MenuItem item) {
    return Optional.absent();
  }

  /**
   * Unlike the menu hooks, this one gets no supers, so it can only handle the key or pass it on by
   * returning absent.
   */
  public Optional<Boolean> onKeyDown(Activity activity, int keyCode, KeyEvent event) {
    return Optional.absent();
  }
}
