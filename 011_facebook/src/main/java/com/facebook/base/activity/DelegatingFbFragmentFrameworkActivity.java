/*
 * Routes almost every lifecycle, input, menu, dialog and accessor call of a fragment activity
 * through an object built by a delegate, so behaviour can be added without further subclassing of
 * the activity. The constructor hands the delegate this activity together with an anonymous
 * implementation whose methods each call the superclass version, and stores whatever object the
 * delegate returns. Each override in the outer class then only forwards to that stored object.
 * That object decides whether, when and with what arguments the inherited behaviour runs, normally
 * by calling into the super-calling implementation it was given. A framework callback such as
 * onStart therefore travels from the override, to the delegate's object, optionally to the
 * super-calling implementation, and from there to the inherited code.
 */
package com.facebook.base.activity;

import android.annotation.TargetApi;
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
 * An {@link FbFragmentActivity} that forwards its lifecycle and framework callbacks to the
 * {@link FbFragmentActivityLike} created by a {@link FbFragmentActivityDelegate}. The delegate is
 * handed an {@link FbFragmentActivityLike} whose methods call the superclass implementations, so it
 * can decide whether and when the default behavior runs.
 */
public class DelegatingFbFragmentFrameworkActivity extends FbFragmentActivity {
  /**
   * Set once in the constructor and never reassigned. It is null until createActivityLike returns,
   * so any override reached before then would throw a NullPointerException, for example if the
   * delegate calls back into the activity it was just handed.
   */
  private final FbFragmentActivityLike activityLike;

  /**
   * The only constructor takes the delegate. Android creates activities through a no-argument
   * constructor, so a subclass must provide one that passes a delegate to this constructor.
   */
  public DelegatingFbFragmentFrameworkActivity(FbFragmentActivityDelegate delegate) {
    // The delegate gets two routes. The first argument reaches the outer overrides, which forward
    // back to the delegate's own object. The second reaches the inherited implementations
    // directly.
    activityLike = delegate.createActivityLike(this, new FbFragmentActivityLike() {
      // Each method in this anonymous class uses the qualified
      // DelegatingFbFragmentFrameworkActivity.super form, which runs the superclass implementation
      // and skips the outer overrides. Calling the plain method instead would forward to
      // activityLike again and recurse without end whenever the delegate's object calls through.
      // Being nested is also what lets it reach protected superclass methods such as onStart.
      @Override
      public void onBeforeActivityCreate(Bundle savedInstanceState) {
         DelegatingFbFragmentFrameworkActivity.super.onBeforeActivityCreate(savedInstanceState);
      }
      
      @Override
      public void onActivityCreate(Bundle savedInstanceState) {
         DelegatingFbFragmentFrameworkActivity.super.onActivityCreate(savedInstanceState);
      }

      @Override
      public void onPostCreate(Bundle savedInstanceState) {
         DelegatingFbFragmentFrameworkActivity.super.onPostCreate(savedInstanceState);
      }

      // Android throws SuperNotCalledException when Activity.onStart is not reached during this
      // callback, and the same holds for onResume, onPause, onStop and onDestroy. Unless the
      // delegate's object reaches the inherited code some other way, it must call through here.
      @Override
      public void onStart() {
        DelegatingFbFragmentFrameworkActivity.super.onStart();
      }
      
      @Override
      public void onActivityNewIntent(Intent intent) {
        DelegatingFbFragmentFrameworkActivity.super.onActivityNewIntent(intent);
      }
      
      @Override
      public void onStop() {
        DelegatingFbFragmentFrameworkActivity.super.onStop();
      }
      
      // onTrimMemory exists only from API level 14, which the annotation records for lint. On
      // older platforms the framework never calls it.
      @TargetApi(14)
      @Override
      public void onTrimMemory(int level) {
        DelegatingFbFragmentFrameworkActivity.super.onTrimMemory(level);
      }
      
      @Override
      public void onLowMemory() {
        DelegatingFbFragmentFrameworkActivity.super.onLowMemory();
      }
      
      @Override
      public void onPause() {
        DelegatingFbFragmentFrameworkActivity.super.onPause();
      }
      
      @Override
      public void onResume () {
        DelegatingFbFragmentFrameworkActivity.super.onResume();
      }
      
      @Override
      public void onDestroy () {
        DelegatingFbFragmentFrameworkActivity.super.onDestroy();
      }
      
      // The boolean results of the input handlers follow Android's convention: true means the
      // event was consumed. A delegate that returns early without calling through can therefore
      // swallow input.
      @Override
      public boolean dispatchTouchEvent(MotionEvent ev) {
        return DelegatingFbFragmentFrameworkActivity.super.dispatchTouchEvent(ev);
      }
      
      @Override
      public void onUserInteraction() {
        DelegatingFbFragmentFrameworkActivity.super.onUserInteraction();
      }

      @Override
      public boolean handleException(Exception e) {
        return DelegatingFbFragmentFrameworkActivity.super.handleException(e);
      }

      @Override
      public boolean onSearchRequested() {
        return DelegatingFbFragmentFrameworkActivity.super.onSearchRequested();
      }

      @Override
      public boolean onKeyDown(int keyCode, KeyEvent event) {
        return DelegatingFbFragmentFrameworkActivity.super.onKeyDown(keyCode, event);
      }

      @Override
      public boolean onKeyUp(int keyCode, KeyEvent event) {
        return DelegatingFbFragmentFrameworkActivity.super.onKeyUp(keyCode, event);
      }

      @Override
      public void finish() {
        DelegatingFbFragmentFrameworkActivity.super.finish();
      }

      @Override
      public void onContentChanged() {
        DelegatingFbFragmentFrameworkActivity.super.onContentChanged();
      }

      @Override
      public Dialog onCreateDialog(int id) {
        return DelegatingFbFragmentFrameworkActivity.super.onCreateDialog(id);
      }

      @Override
      public void onPrepareDialog(int id, Dialog dialog) {
        DelegatingFbFragmentFrameworkActivity.super.onPrepareDialog(id, dialog);
      }

      @Override
      public void onBackPressed() {
        DelegatingFbFragmentFrameworkActivity.super.onBackPressed();
      }

      @Override
      public void onConfigurationChanged(Configuration newConfig) {
        DelegatingFbFragmentFrameworkActivity.super.onConfigurationChanged(newConfig);
      }

      @Override
      public FbInjector getInjector() {
        return DelegatingFbFragmentFrameworkActivity.super.getInjector();
      }

      // The cast is unchecked. T is fixed by the caller's assignment, so a view of another type
      // surfaces as a ClassCastException at the call site, not here.
      @Override
      public <T extends View> T findTypedViewById(int id) {
        return (T) DelegatingFbFragmentFrameworkActivity.super.findTypedViewById(id);
      }

      @Override
      public void addFragment(@Nullable String fragmentTag, Fragment fragment) {
        DelegatingFbFragmentFrameworkActivity.super.addFragment(fragmentTag, fragment);
      }

      @Override
      public void registerDisposable(ListenableDisposable disposable) {
        DelegatingFbFragmentFrameworkActivity.super.registerDisposable(disposable);
      }

      // closeOptionsMenu, invalidateOptionsMenuCompat and getString have no forwarding override in
      // the outer class, so calls made on the activity reach the inherited versions directly. The
      // delegate's object can still call them through this instance, but it is not notified when
      // other code calls them on the activity.
      @Override
      public void closeOptionsMenu() {
        DelegatingFbFragmentFrameworkActivity.super.closeOptionsMenu();
      }

      @Override
      public View onCreatePanelView(int featureId) {
        return DelegatingFbFragmentFrameworkActivity.super.onCreatePanelView(featureId);
      }

      @Override
      public boolean onCreateOptionsMenu(Menu menu) {
        return DelegatingFbFragmentFrameworkActivity.super.onCreateOptionsMenu(menu);
      }

      @Override
      public boolean onPrepareOptionsMenu(Menu menu) {
        return DelegatingFbFragmentFrameworkActivity.super.onPrepareOptionsMenu(menu);
      }

      @Override
      public boolean onOptionsItemSelected(MenuItem item) {
        return DelegatingFbFragmentFrameworkActivity.super.onOptionsItemSelected(item);
      }

      @Override
      public void invalidateOptionsMenuCompat() {
        DelegatingFbFragmentFrameworkActivity.super.invalidateOptionsMenuCompat();
      }

      @Override
      public void setProperty(Object key, Object value) {
        DelegatingFbFragmentFrameworkActivity.super.setProperty(key, value);
      }

      @Override
      public Object getProperty(Object key) {
        return DelegatingFbFragmentFrameworkActivity.super.getProperty(key);
      }

      @Override
      public void onAttachedToWindow() {
        DelegatingFbFragmentFrameworkActivity.super.onAttachedToWindow();
      }

      @Override
      public FragmentManager getActivityFragmentManager() {
        return DelegatingFbFragmentFrameworkActivity.super.getActivityFragmentManager();
      }

      @Override
      public void onFragmentAttached(Fragment fragment) {
        DelegatingFbFragmentFrameworkActivity.super.onFragmentAttached(fragment);
      }

      // Activity.onSaveInstanceState is where Android writes view hierarchy state into outState.
      // If the delegate's object never reaches this method, that state is not restored when the
      // activity is recreated.
      @Override
      public void onSaveInstanceState(Bundle outState) {
        DelegatingFbFragmentFrameworkActivity.super.onSaveInstanceState(outState);
      }

      @Override
      public void onWindowFocusChanged(boolean hasFocus) {
        DelegatingFbFragmentFrameworkActivity.super.onWindowFocusChanged(hasFocus);
      }

      @Override
      public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        DelegatingFbFragmentFrameworkActivity.super.onCreateContextMenu(menu, v, menuInfo);
      }

      @Override
      public boolean onContextItemSelected(MenuItem item) {
        return DelegatingFbFragmentFrameworkActivity.super.onContextItemSelected(item);
      }

      @Override
      public boolean dispatchKeyEvent(KeyEvent event) {
        return DelegatingFbFragmentFrameworkActivity.super.dispatchKeyEvent(event);
      }

      @Override
      public Window getWindow() {
        return DelegatingFbFragmentFrameworkActivity.super.getWindow();
      }

      @Override
      public void setContentView(int layoutResID) {
        DelegatingFbFragmentFrameworkActivity.super.setContentView(layoutResID);
      }

      @Override
      public Intent getIntent() {
        return DelegatingFbFragmentFrameworkActivity.super.getIntent();
      }

      @Override
      public void setIntent(Intent newIntent) {
        DelegatingFbFragmentFrameworkActivity.super.setIntent(newIntent);
      }

      @Override
      public String getString(int resId) {
        return DelegatingFbFragmentFrameworkActivity.super.getString(resId);
      }

      @Override
      public Resources getResources() {
        return DelegatingFbFragmentFrameworkActivity.super.getResources();
      }

      @Override
      public void startActivity(Intent intent) {
        DelegatingFbFragmentFrameworkActivity.super.startActivity(intent);
      }

      @Override
      public void setRequestedOrientation(int requestedOrientation) {
        DelegatingFbFragmentFrameworkActivity.super.setRequestedOrientation(requestedOrientation);
      }

      @Override
      public MenuInflater getMenuInflater() {
        return DelegatingFbFragmentFrameworkActivity.super.getMenuInflater();
      }

      @Override
      public boolean hasWindowFocus() {
        return DelegatingFbFragmentFrameworkActivity.super.hasWindowFocus();
      }

      @Override
      public void finishFromChild(Activity activity) {
        DelegatingFbFragmentFrameworkActivity.super.finishFromChild(activity);
      }

      @Override
      public void startActivityForResultFromFragment(Fragment fragment, Intent intent, int requestCode) {
        DelegatingFbFragmentFrameworkActivity.super.startActivityForResultFromFragment(fragment, intent, requestCode);
      }

      @Override
      public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DelegatingFbFragmentFrameworkActivity.super.onActivityResult(requestCode, resultCode, data);
      }
    });
  }

  /**
   * Like every override from here on, this one only forwards to activityLike and never calls super
   * itself. Whether inherited behaviour runs, and whether it runs before or after the delegate's
   * own work, is decided entirely by the delegate's object.
   */
  @Override
  protected void onBeforeActivityCreate(Bundle savedInstanceState) {
    activityLike.onBeforeActivityCreate(savedInstanceState);
  }

  @Override
  protected void onActivityCreate(Bundle savedInstanceState) {
    activityLike.onActivityCreate(savedInstanceState);
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    activityLike.onPostCreate(savedInstanceState);
  }

  @Override
  protected void onStart() {
    activityLike.onStart();
  }

  @Override
  protected void onActivityNewIntent(Intent intent) {
    activityLike.onActivityNewIntent(intent);
  }

  @Override
  protected void onStop() {
    activityLike.onStop();
  }

  /**
   * Carries the same API 14 annotation as its counterpart in the anonymous class, because this
   * outer override is the method the framework actually calls.
   */
  @TargetApi(14)
  @Override
  public void onTrimMemory(int level) {
    activityLike.onTrimMemory(level);
  }
  
  @Override
  public void onLowMemory() {
    activityLike.onLowMemory();
  }
  
  @Override
  protected void onPause() {
    activityLike.onPause();
  }
  
  @Override
  protected void onResume() {
    activityLike.onResume();
  }
  
  @Override
  protected void onDestroy() {
    activityLike.onDestroy();
  }
  
  /**
   * Touch dispatch runs for every motion event, so any work in the delegate's implementation sits
   * directly on the input path.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    return activityLike.dispatchTouchEvent(ev);
  }
  
  @Override
  public void onUserInteraction() {
    activityLike.onUserInteraction();
  }

  @Override
  public boolean handleException(Exception exception) {
    return activityLike.handleException(exception);
  }

  @Override
  public boolean onSearchRequested() {
    return activityLike.onSearchRequested();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return activityLike.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    return activityLike.onKeyUp(keyCode, event);
  }

  /**
   * finish and finishFromChild are routed separately. A delegate that wants to delay or suppress
   * closing must handle both, since the framework calls finishFromChild on a parent activity when
   * its child finishes.
   */
  @Override
  public void finish() {
    activityLike.finish();
  }

  @Override
  public void finishFromChild(Activity child) {
    activityLike.finishFromChild(child);
  }

  @Override
  public void onContentChanged() {
    activityLike.onContentChanged();
  }

  /**
   * The delegate's result is returned unchanged, null included, so the managed-dialog machinery
   * sees exactly the dialog the delegate produced.
   */
  @Override
  protected Dialog onCreateDialog(int id) {
    return activityLike.onCreateDialog(id);
  }

  @Override
  protected void onPrepareDialog(int id, Dialog dialog) {
    activityLike.onPrepareDialog(id, dialog);
  }

  @Override
  public void onBackPressed() {
    activityLike.onBackPressed();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    activityLike.onConfigurationChanged(newConfig);
  }

  @Override
  public FbInjector getInjector() {
    return activityLike.getInjector();
  }

  /**
   * Protected here while public in the anonymous class, because interface methods must be public.
   * Code outside the class hierarchy still cannot call this lookup on the activity itself.
   */
  @Override
  protected <T extends View> T findTypedViewById(int id) {
    return activityLike.findTypedViewById(id);
  }

  @Override
  public void addFragment(@Nullable String fragmentTag, Fragment fragment) {
    activityLike.addFragment(fragmentTag, fragment);
  }

  @Override
  public void registerDisposable(ListenableDisposable disposable) {
    activityLike.registerDisposable(disposable);
  }

  @Override
  public View onCreatePanelView(int featureId) {
    return activityLike.onCreatePanelView(featureId);
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return activityLike.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    return activityLike.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return activityLike.onOptionsItemSelected(item);
  }

  /**
   * Property storage is entirely up to the delegate. Unless its object calls through, values set
   * here never reach the inherited store, and getProperty returns whatever the delegate chooses.
   */
  @Override
  public void setProperty(Object key, Object value) {
    activityLike.setProperty(key, value);
  }

  @Override
  public Object getProperty(Object key) {
    return activityLike.getProperty(key);
  }

  @Override
  public void onAttachedToWindow() {
    activityLike.onAttachedToWindow();
  }

  @Override
  public FragmentManager getActivityFragmentManager() {
    return activityLike.getActivityFragmentManager();
  }

  @Override
  public void onFragmentAttached(Fragment fragment) {
    activityLike.onFragmentAttached(fragment);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    activityLike.onSaveInstanceState(outState);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    activityLike.onWindowFocusChanged(hasFocus);
  }

  @Override
  public void onCreateContextMenu(
      ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    activityLike.onCreateContextMenu(menu, v, menuInfo);
  }

  @Override
  public boolean onContextItemSelected(MenuItem item) {
    return activityLike.onContextItemSelected(item);
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    return activityLike.dispatchKeyEvent(event);
  }

  /**
   * Accessors are routed as well as callbacks, so getWindow, getIntent and getResources may return
   * objects other than the inherited ones. Anything that reads them through this activity sees
   * whatever the delegate supplies.
   */
  @Override
  public Window getWindow() {
    return activityLike.getWindow();
  }

  @Override
  public void setContentView(int layoutResID) {
    activityLike.setContentView(layoutResID);
  }

  @Override
  public Intent getIntent() {
    return activityLike.getIntent();
  }

  /**
   * setIntent and getIntent are forwarded independently. A delegate that replaces one must keep
   * the pair consistent, or an intent set here may not be the one getIntent later returns.
   */
  @Override
  public void setIntent(Intent newIntent) {
    activityLike.setIntent(newIntent);
  }

  @Override
  public Resources getResources() {
    return activityLike.getResources();
  }

  @Override
  public void startActivity(Intent intent) {
    activityLike.startActivity(intent);
  }

  @Override
  public void setRequestedOrientation(int requestedOrientation) {
    activityLike.setRequestedOrientation(requestedOrientation);
  }

  @Override
  public MenuInflater getMenuInflater() {
    return activityLike.getMenuInflater();
  }

  @Override
  public boolean hasWindowFocus() {
    return activityLike.hasWindowFocus();
  }

  /**
   * The fragment, intent and request code pass through unchanged. Any checking or encoding of the
   * request code happens only in the inherited implementation, and only if the delegate calls it.
   */
  @Override
  public void startActivityForResultFromFragment(Fragment fragment, Intent intent, int requestCode) {
    activityLike.startActivityForResultFromFragment(fragment, intent, requestCode);
  }

  /**
   * The delegate's object receives every activity result first. Inherited result handling,
   * including any delivery to fragments that the superclass chain performs, runs only if that
   * object calls through.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    activityLike.onActivityResult(requestCode, resultCode, data);
  }
}
