/*
 * Gives an activity action bar support by creating an ActionBarActivityDelegate in onCreate and
 * sending content-view, menu and panel calls to it. The delegate calls back through an anonymous
 * ActionBarHost. That host reaches the activity directly, or the superclass versions through
 * FbActivitySuper, and it reports action modes to the host set by setHost. When the home item is
 * pressed, Up navigation finds a parent intent and lets the injected rewriters change it. It then
 * either builds a new task stack or navigates within the current task. Key events go to the
 * injected ActionBarMenuKeyActivityHackOverrider.
 */
package com.facebook.actionbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivityDelegate;
import android.support.v7.app.ActionBarHost;
import android.support.v7.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.base.activity.AbstractFbActivityOverrider;
import com.facebook.base.activity.FbActivitySuper;
import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Optional;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Implementation of action bar support Uses {@link ActionBarActivityDelegate} under the hood
 */
public class ActionBarActivityOverrider extends AbstractFbActivityOverrider {
  /**
   * Null until onCreate runs, so every method that uses the delegate must be called after
   * onCreate.
   */
  private ActionBarActivityDelegate delegate;
  /**
   * Set by setHost and read only when a host callback runs, so it may be set after onCreate as
   * long as it is set before those callbacks fire.
   */
  ActionBarActivityOverriderHost host;
  /**
   * Injected multibinding; getParentIntent walks it in the set's iteration order.
   */
  private final Set<ActionBarIntentRewriter> intentRewriters;
  /**
   * Receives this overrider's onCreate call and all of its key events.
   */
  private final ActionBarMenuKeyActivityHackOverrider menuKeyHack;

  @Inject
  public ActionBarActivityOverrider(
      Set<ActionBarIntentRewriter> intentRewriters,
      ActionBarMenuKeyActivityHackOverrider menuKeyHack) {
    this.intentRewriters = intentRewriters;
    this.menuKeyHack = menuKeyHack;
  }

  /**
   * A new overrider for one activity, made through the binding in ActionBarModule.
   */
  public static ActionBarActivityOverrider getInstance(InjectorLike injector) {
    return injector.getInstance(ActionBarActivityOverrider.class);
  }

  public static Provider<ActionBarActivityOverrider> getProvider(InjectorLike injector) {
    return injector.getProvider(ActionBarActivityOverrider.class);
  }

  public ActionBar getActionBar() {
    return delegate.b();
  }

  public void setHost(ActionBarActivityOverriderHost host) {
    this.host = host;
  }

  @Override
  public void onCreate(Activity activity, FbActivitySuper supers) {
    // The ActionBarHost is built first and handed to the delegate factory, so the delegate has its
    // callbacks from creation on. The menu-key overrider is then initialised with the same
    // activity and supers.
    delegate = ActionBarActivityDelegate.a(activity, createActionBarHost(activity, supers));
    menuKeyHack.onCreate(activity, supers);
  }

  public void restoreInstanceState(Activity activity, Bundle state) {
    delegate.a(state);
  }

  public MenuInflater getMenuInflater(Activity activity, FbActivitySuper supers) {
    return delegate.c();
  }

  public boolean setContentViewRes(Activity activity, FbActivitySuper supers, int layoutResID) {
    // Returning true tells the caller the request was handled here. The other content-view methods
    // below do the same.
    delegate.a(layoutResID);
    return true;
  }

  public boolean setContentViewCompat(Activity activity, FbActivitySuper supers, View view) {
    delegate.a(view);
    return true;
  }

  public boolean addContentView(
      Activity activity,
      FbActivitySuper supers,
      View view,
      ViewGroup.LayoutParams params) {
    delegate.a(view, params);
    return true;
  }

  public boolean setContentViewWithLayout(
      Activity activity,
      FbActivitySuper supers,
      View view,
      ViewGroup.LayoutParams params) {
    delegate.b(view, params);
    return true;
  }

  public boolean invalidateMenu(Activity activity, FbActivitySuper supers) {
    // The framework Activity has invalidateOptionsMenu only from Ice Cream Sandwich (API 14).
    // Older releases skip the super call and rely on the delegate step alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      supers.superInvalidateOptionsMenu();
    }
    delegate.e();
    return true;
  }

  public Optional<View> findViewByIdOptional(
      Activity activity,
      FbActivitySuper supers,
      int id) {
    if (id != 0) {
      return null;
    }
    return Optional.fromNullable(delegate.c(id));
  }

  public Optional<Boolean> onCreatePanelMenu(
      Activity activity,
      FbActivitySuper supers,
      int featureId,
      Menu menu) {
    // The result is always present and carries the delegate's answer.
    return Optional.of(delegate.a(featureId, menu));
  }

  public Optional<Boolean> onPreparePanel(
      Activity activity,
      FbActivitySuper supers,
      int featureId,
      View view,
      Menu menu) {
    return Optional.of(delegate.a(featureId, view, menu));
  }

  public Optional<Boolean> onMenuItemSelected(
      Activity activity,
      FbActivitySuper supers,
      int featureId,
      MenuItem item) {
    Optional<Boolean> result;
    // The delegate sees the item first; only an item it leaves unhandled is checked for Up.
    if (delegate.a(featureId, item)) {
      result = Optional.of(true);
    } else {
      ActionBar actionBar = getActionBar();
      // Up applies only to android.R.id.home when an action bar exists and DISPLAY_HOME_AS_UP is
      // in its display options. For example, DISPLAY_SHOW_TITLE | DISPLAY_HOME_AS_UP masks to
      // nonzero and navigates, while DISPLAY_SHOW_TITLE alone masks to zero and yields false.
      if (item.getItemId() == android.R.id.home
          && actionBar != null
          && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
        // navigateUp returns false when there is no parent intent, so the item is then reported as
        // not handled.
        result = Optional.of(navigateUp(activity));
      } else {
        result = Optional.of(false);
      }
    }

    return result;
  }

  public boolean hasActionModeOverlay(Activity activity) {
    return delegate.f();
  }

  /**
   * Add upstream activities to the stack
   */
  public void addParentStack(Activity activity, TaskStackBuilder builder) {
    // navigateUp calls this before onCreateNavigateUpTaskStack, so a subclass override of either
    // shapes the stack that startActivities launches.
    builder.addParentStack(activity);
  }

  /**
   * optional override
   */
  public void onCreateNavigateUpTaskStack(Activity activity, TaskStackBuilder builder) {
  }

  /**
   * Navigate up
   */
  public boolean navigateUp(Activity activity) {
    // A null intent means no parent is declared, and the method returns false without navigating.
    Intent upIntent = getParentIntent(activity);
    if (upIntent != null) {
      if (shouldUpRecreateTask(activity, upIntent)) {
        // This activity is NOT part of this app's task, so create a new task
        // when navigating up, with a synthesized back stack.
        TaskStackBuilder b = TaskStackBuilder.create((Context) activity);
        // Parents are added first and the hook runs second, so the hook sees the full parent chain
        // and can extend it.
        addParentStack(activity, b);
        onCreateNavigateUpTaskStack(activity, b);
        // The new stack is launched before the activities of the current affinity are finished.
        b.startActivities();
        try {
          ActivityCompat.finishAffinity(activity);
        } catch (IllegalStateException e) {
          // Fall back to finishing only this activity.
          activity.finish();
        }
      } else {
        // This activity is part of this app's task, so simply
        // navigate up to the logical parent activity.
        navigateUpTo(activity, upIntent);
      }
      // True is returned on both branches once a parent intent exists.
      return true;
    } else {
      return false;
    }
  }

  /**
   * Obtain an intent which links to the parent Activity of the current one, or null if the current
   * Activity is not part of a parent chain.
   */
  public Intent getParentIntent(Activity activity) {
    Intent upIntent = NavUtils.getParentActivityIntent(activity);

    // Each rewriter may change the same Intent object in place. The loop stops at the first
    // rewriter that reports a rewrite, so later ones never see it. Rewriters also receive the
    // intent when NavUtils returned null, so they must accept null.
    for (ActionBarIntentRewriter rewriter : intentRewriters) {
      if (rewriter.rewriteIntent(upIntent)) {
        break;
      }
    }

    return upIntent;
  }

  /**
   * Returns true if navigating up from this activity to the parent specified by upIntent should use
   * a new task.
   */
  public boolean shouldUpRecreateTask(Activity activity, Intent upIntent) {
    return NavUtils.shouldUpRecreateTask(activity, upIntent);
  }

  /**
   * Navigate from the current activity to the activity specified by upIntent.
   */
  public void navigateUpTo(Activity activity, Intent upIntent) {
    NavUtils.navigateUpTo(activity, upIntent);
  }

  /**
   * Callback object the delegate uses to reach back into this activity. View lookup, inflater,
   * title and menu-item dispatch go to the activity. Content-view and panel calls go to the
   * superclass versions through supers. Action-mode events go to host.
   */
  private ActionBarHost createActionBarHost(
      final Activity activity,
      final FbActivitySuper supers) {
    return new ActionBarHost() {
      @Override
      public String a() {
        return null;
      }

      @Override
      public FragmentManager b() {
        // Also throws when setHost was never called, because instanceof is false for null.
        if (!(host instanceof FragmentManagerHost)) {
          throw new UnsupportedOperationException("Host does not support fragments");
        }

        return ((FragmentManagerHost) host).getHostFragmentManager();
      }

      @Override
      public View a(int resId) {
        return activity.findViewById(resId);
      }

      @Override
      public View a(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return null;
      }

      @Override
      public LayoutInflater c() {
        return activity.getLayoutInflater();
      }

      @Override
      public boolean b(int featureId, MenuItem item) {
        return activity.onMenuItemSelected(featureId, item);
      }

      @Override
      public void d() {
        activity.closeOptionsMenu();
      }

      @Override
      public CharSequence e() {
        return activity.getTitle();
      }

      @Override
      public void a(ActionMode mode) {
        // host is used without a check, so setHost must run before the delegate starts an action
        // mode.
        host.onSupportActionModeStarted(mode);
      }

      @Override
      public void b(ActionMode mode) {
        host.onSupportActionModeFinished(mode);
      }

      @Override
      public void b(int layoutResID) {
        // The four content-view callbacks call the superclass implementations through supers. They
        // are the counterpart of this overrider's setContentView methods, which only call the
        // delegate.
        supers.superSetContentView(layoutResID);
      }

      @Override
      public void a(View view) {
        supers.superSetContentView(view);
      }

      @Override
      public void a(View view, ViewGroup.LayoutParams params) {
        supers.superAddContentView(view, params);
      }

      @Override
      public void b(View view, ViewGroup.LayoutParams params) {
        supers.superSetContentView(view, params);
      }

      @Override
      public boolean a(int featureId, Menu menu) {
        // Panel callbacks also go to the superclass, so the activity's own panel handling runs
        // beneath the delegate.
        return supers.superOnCreatePanelMenu(featureId, menu);
      }

      @Override
      public boolean a(int featureId, View view, Menu menu) {
        return supers.superOnPreparePanel(featureId, view, menu);
      }

      @Override
      public boolean a(int featureId, MenuItem item) {
        return supers.superOnMenuItemSelected(featureId, item);
      }
    };
  }

  @Override
  public Optional<Boolean> onKeyDown(Activity activity, int keyCode, KeyEvent event) {
    // Key handling comes entirely from menuKeyHack; an absent result from it is returned
    // unchanged.
    return menuKeyHack.onKeyDown(activity, keyCode, event);
  }

  public Optional<Boolean> handleMenuKey(Activity activity, int keyCode, KeyEvent event) {
    return menuKeyHack.handleMenuKey(activity, keyCode, event);
  }
}
