/*
 * Gives a support Fragment its own action bar by running an ActionBarActivityDelegate against the
 * fragment's context instead of an activity window. initDelegate must run first. After that,
 * lifecycle, view creation and menu calls are sent to the delegate. The delegate calls back
 * through an anonymous ActionBarHost, which maps panel and menu callbacks onto the fragment, its
 * activity or a ViewGroupFragmentHost. Content-view requests from the delegate do nothing, because
 * the fragment's view comes from onCreateView. Up navigation follows the activity overrider, but
 * first requires the fragment's context to be an Activity.
 */
package com.facebook.actionbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.app.ViewGroupFragmentHost;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivityDelegate;
import android.support.v7.app.ActionBarHost;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.facebook.base.fragment.AbstractFbFragmentOverrider;
import com.facebook.base.fragment.FbFragmentSupers;
import com.facebook.base.fragment.FragmentManagerHost;
import com.google.common.base.Optional;

import java.util.Set;

import javax.inject.Inject;

public class ActionBarFragmentOverrider extends AbstractFbFragmentOverrider {
  /**
   * Package-visible and read by the host's a() on every call, so a value assigned later is still
   * returned.
   */
  String title;
  /**
   * Null until initDelegate runs; every method that uses it needs that call first.
   */
  ActionBarActivityDelegate delegate;
  /**
   * Read only when a host callback runs, for fragment-manager access and action-mode events.
   */
  ActionBarActivityOverriderHost host;
  private final Set<ActionBarIntentRewriter> intentRewriters;

  @Inject
  public ActionBarFragmentOverrider(Set<ActionBarIntentRewriter> intentRewriters) {
    this.intentRewriters = intentRewriters;
  }

  public ActionBar getActionBar() {
    return delegate.b();
  }

  public void setHost(ActionBarActivityOverriderHost host) {
    this.host = host;
  }

  public boolean hasActionModeOverlay() {
    return delegate.f();
  }

  public void initDelegate(Fragment fragment, FbFragmentSupers supers) {
    ActionBarHost host = createActionBarHost(fragment, supers);

    // Uses the fragment's context, which getContext returns as null until the fragment is
    // attached.
    delegate = ActionBarActivityDelegate.a(fragment.getContext(), host);
  }

  public void restoreInstanceState(Fragment fragment, Bundle state) {
    delegate.a(state);
  }

  public void onStartFragment(Fragment fragment, Bundle savedInstanceState) {
    delegate.d();
  }

  public Optional<View> createFragmentView(
      Fragment fragment,
      FbFragmentSupers supers,
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    // Guava's Optional.of throws NullPointerException on null, so the delegate must return a view
    // here.
    return Optional.of(delegate.a(inflater, container, savedInstanceState));
  }

  public void onDestroyFragment(Fragment fragment) {
    delegate.e();
  }

  public boolean onCreateOptionsMenu(
      Fragment fragment,
      FbFragmentSupers supers,
      Menu menu,
      MenuInflater inflater) {
    // The inflater argument is not used. The fragment inflates its menu with the delegate's
    // inflater, and true is returned whatever the fragment does.
    fragment.onCreateOptionsMenu(menu, delegate.c());

    return true;
  }

  public Optional<Boolean> onOptionsItemSelected(
      Fragment fragment,
      FbFragmentSupers supers,
      MenuItem item) {
    Optional<Boolean> result;
    // Fragment items are always checked under FEATURE_OPTIONS_PANEL, because this method gets no
    // feature id. An unhandled home item with DISPLAY_HOME_AS_UP set goes to navigateUp, as in the
    // activity overrider.
    if (delegate.a(Window.FEATURE_OPTIONS_PANEL, item)) {
      result = Optional.of(true);
    } else {
      ActionBar actionBar = getActionBar();
      if (item.getItemId() == android.R.id.home
          && actionBar != null
          && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
        result = Optional.of(navigateUp(fragment));
      } else {
        result = Optional.of(false);
      }
    }

    return result;
  }

  public Optional<View> getMenuView(Fragment fragment, FbFragmentSupers supers) {
    // Absent when the delegate has no view for the options panel.
    return Optional.fromNullable(delegate.c(Window.FEATURE_OPTIONS_PANEL));
  }

  public MenuInflater getMenuInflater() {
    return delegate.c();
  }

  public boolean hasMenuPanel(int featureId) {
    return delegate.b(featureId);
  }

  /**
   * Add upstream activities to the stack
   */
  public void addParentStack(Activity activity, TaskStackBuilder builder) {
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
  public boolean navigateUp(Fragment fragment) {
    // A fragment whose context is not an Activity, including a detached fragment with a null
    // context, cannot navigate up and gets false.
    if (!(fragment.getContext() instanceof Activity)) {
      return false;
    }

    Activity activity = (Activity) fragment.getContext();

    Intent upIntent = getParentIntent(activity);
    if (upIntent != null) {
      if (shouldUpRecreateTask(activity, upIntent)) {
        // This activity is NOT part of this app's task, so create a new task
        // when navigating up, with a synthesized back stack.
        TaskStackBuilder b = TaskStackBuilder.create((Context) activity);
        addParentStack(activity, b);
        onCreateNavigateUpTaskStack(activity, b);
        // The parents and the hook's additions are launched before the current affinity's
        // activities are finished.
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
      // True means a parent intent existed and navigation was started on one of the two branches.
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

    for (ActionBarIntentRewriter rewriter : intentRewriters) {
      // First rewriter wins, as in the activity overrider: the shared Intent is changed in place
      // and the loop ends at the first true.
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

  private ActionBarHost createActionBarHost(
      final Fragment fragment,
      final FbFragmentSupers supers) {
    // Callbacks here map delegate requests onto the fragment. The title comes from the title field
    // and view lookups search the fragment's own view. Panel calls reach the activity when the
    // context is one, or the ViewGroupFragmentHost otherwise.
    return new ActionBarHost() {
      @Override
      public String a() {
        return title;
      }

      @Override
      public FragmentManager b() {
        // Throws when host is null too, because instanceof is false for null.
        if (!(host instanceof FragmentManagerHost)) {
          throw new UnsupportedOperationException("Host does not support fragments");
        }

        return ((FragmentManagerHost) host).getHostFragmentManager();
      }

      @Override
      public View a(int resId) {
        // getView is null before onCreateView and after the view is destroyed, so lookups work
        // only while the fragment has a view.
        return fragment.getView().findViewById(resId);
      }

      @Override
      public LayoutInflater c() {
        // Passes null as the saved state to getLayoutInflater.
        return fragment.getLayoutInflater(null);
      }

      @Override
      public void d() {
        // Closes the activity's options menu only when the context is an Activity; otherwise
        // nothing happens.
        if (fragment.getContext() instanceof Activity) {
          ((Activity) fragment.getContext()).closeOptionsMenu();
        }
      }

      @Override
      public CharSequence e() {
        return "";
      }

      @Override
      public boolean b(int featureId, MenuItem item) {
        // A null context means the fragment is detached, so the item is reported unhandled. An
        // activity context gets the activity-wide dispatch; otherwise the fragment handles the
        // item itself.
        Context context = fragment.getContext();
        if (context == null) {
          return false;
        }

        if (context instanceof Activity) {
          return ((Activity) context).onMenuItemSelected(featureId, item);
        } else {
          return fragment.onOptionsItemSelected(item);
        }
      }

      @Override
      public void a(ActionMode mode) {
        // host is used without a check, so it must be set before the delegate starts an action
        // mode.
        host.onSupportActionModeStarted(mode);
      }

      @Override
      public void b(ActionMode mode) {
        host.onSupportActionModeFinished(mode);
      }

      // The four content-view callbacks do nothing, because the fragment builds its view through
      // onCreateView in the callback below.
      @Override
      public void b(int layoutResID) {
        // no-op
      }

      @Override
      public void a(View view) {
        // no-op
      }

      @Override
      public void a(View view, ViewGroup.LayoutParams params) {
        // no-op
      }

      @Override
      public void b(View view, ViewGroup.LayoutParams params) {
        // no-op
      }

      @Override
      public View a(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Runs the fragment's own onCreateView with the given inflater, parent and saved state.
        return fragment.onCreateView(inflater, parent, savedInstanceState);
      }

      @Override
      public boolean a(int featureId, Menu menu) {
        // Only a visible fragment answers, and only for FEATURE_OPTIONS_PANEL. A hidden fragment
        // or any other feature id returns false and builds no menu.
        if (!fragment.isHidden() && featureId == Window.FEATURE_OPTIONS_PANEL) {
          // The activity is asked when the context is one, otherwise the ViewGroupFragmentHost
          // receives the menu and the delegate's inflater. True is returned in either case, and
          // also when neither applies.
          if (fragment.getContext() instanceof Activity) {
            ((Activity) fragment.getContext()).onCreatePanelMenu(featureId, menu);
          } else if (fragment.getHost() instanceof ViewGroupFragmentHost) {
            // hack for non-activity-based Fragment management
            ((ViewGroupFragmentHost) fragment.getHost()).a(menu, delegate.c());
          }
          return true;
        }

        return false;
      }

      @Override
      public boolean a(int featureId, View view, Menu menu) {
        // Unlike the create callback, this one does not check isHidden. The activity's
        // onPreparePanel result is not used; true is returned for the options panel.
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
          if (fragment.getContext() instanceof Activity) {
            ((Activity) fragment.getContext()).onPreparePanel(featureId, view, menu);
          } else if (fragment.getHost() instanceof ViewGroupFragmentHost) {
            // hack for non-onCreateOptionsMenu fragment management
            ((ViewGroupFragmentHost) fragment.getHost()).a(menu);
          }
          return true;
        }

        return false;
      }

      @Override
      public boolean a(int featureId, MenuItem item) {
        if (featureId == Window.FEATURE_OPTIONS_PANEL) {
          // Option items go to the superclass onOptionsItemSelected through supers; other feature
          // ids are reported unhandled.
          return supers.superOnOptionsItemSelected(item);
        } else {
          return false;
        }
      }
    };
  }
}
