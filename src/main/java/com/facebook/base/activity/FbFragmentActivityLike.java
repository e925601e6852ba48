/*
 * Gathers FbFragmentActivity's own hooks (the split create, onActivityNewIntent, handleException,
 * the typed view lookup, fragment, disposable and property helpers) together with ordinary
 * Activity callbacks and framework methods, with matching signatures. A FbFragmentActivityDelegate
 * receives one as defaults and returns another, so both the activity's standard behaviour and a
 * delegate's replacement have this one shape.
 */
package com.facebook.base.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.facebook.common.dispose.ListenableDisposable;
import com.facebook.inject.FbInjector;

import javax.annotation.Nullable;

/**
 * The callbacks and framework methods of an {@link FbFragmentActivity}, as one object that a
 * {@link FbFragmentActivityDelegate} can implement.
 */
public interface FbFragmentActivityLike {
  /**
   * Matches FbFragmentActivity's hook that runs before the framework's onCreate.
   */
  void onBeforeActivityCreate(Bundle savedInstanceState);

  /**
   * Matches the hook that runs after the framework, the overriders and the listeners have seen
   * onCreate.
   */
  void onActivityCreate(Bundle savedInstanceState);

  void onPostCreate(Bundle savedInstanceState);

  void onStart();

  /**
   * Matches the hook that the final onNewIntent calls.
   */
  void onActivityNewIntent(Intent intent);

  void onStop();

  void onTrimMemory(int level);

  void onLowMemory();

  void onPause();

  void onResume();

  void onDestroy();

  boolean dispatchTouchEvent(MotionEvent ev);

  void onUserInteraction();

  /**
   * Returns whether the exception was handled.
   */
  boolean handleException(Exception e);

  boolean onSearchRequested();

  boolean onKeyDown(int keyCode, KeyEvent event);

  boolean onKeyUp(int keyCode, KeyEvent event);

  void finish();

  void onContentChanged();

  Dialog onCreateDialog(int id);

  void onPrepareDialog(int id, Dialog dialog);

  void onBackPressed();

  void onConfigurationChanged(Configuration newConfig);

  FbInjector getInjector();

  <T extends View> T findTypedViewById(int id);

  /**
   * The tag may be null; the fragment is added without a container.
   */
  void addFragment(@Nullable String fragmentTag, Fragment fragment);

  void registerDisposable(ListenableDisposable disposable);

  void closeOptionsMenu();

  View onCreatePanelView(int featureId);

  boolean onCreateOptionsMenu(Menu menu);

  boolean onPrepareOptionsMenu(Menu menu);

  boolean onOptionsItemSelected(MenuItem item);

  /**
   * Matches the invalidation that asks the overriders before the support library.
   */
  void invalidateOptionsMenuCompat();

  void setProperty(Object key, Object value);

  Object getProperty(Object key);

  void onAttachedToWindow();

  /**
   * Matches the accessor for the support fragment manager.
   */
  FragmentManager getActivityFragmentManager();

  void onFragmentAttached(Fragment fragment);

  void onSaveInstanceState(Bundle outState);

  void onWindowFocusChanged(boolean hasFocus);

  void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo);

  boolean onContextItemSelected(MenuItem item);

  boolean dispatchKeyEvent(KeyEvent event);

  Window getWindow();

  /**
   * Only the layout-resource form of setContentView is included.
   */
  void setContentView(int layoutResID);

  Intent getIntent();

  void setIntent(Intent newIntent);

  String getString(int resId);

  Resources getResources();

  void startActivity(Intent intent);

  void setRequestedOrientation(int requestedOrientation);

  MenuInflater getMenuInflater();

  boolean hasWindowFocus();

  void finishFromChild(Activity activity);

  void startActivityForResultFromFragment(Fragment fragment, Intent intent, int requestCode);

  void onActivityResult(int requestCode, int resultCode, Intent data);
}
