package android.support.v7.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import javax.annotation.Nullable;

/**
 * Gives an activity that is no AppCompatActivity (or a fragment) the support action bar. For an
 * activity it runs an {@link AppCompatDelegate} on it; content views and menus go through the
 * {@link ActionBarHost}. A fragment (a context without a window of its own) has no action bar:
 * its content and menus stay with the host.
 */
public class ActionBarActivityDelegate {

  private final Context context;
  private final ActionBarHost host;
  @Nullable private final AppCompatDelegate appCompatDelegate;
  @Nullable private MenuInflater menuInflater;

  private ActionBarActivityDelegate(
      Context context, ActionBarHost host, @Nullable AppCompatDelegate appCompatDelegate) {
    this.context = context;
    this.host = host;
    this.appCompatDelegate = appCompatDelegate;
  }

  /**
   * The delegate of an activity; it sets up the activity's window for the action bar now.
   */
  public static ActionBarActivityDelegate a(Activity activity, final ActionBarHost host) {
    AppCompatDelegate appCompatDelegate = AppCompatDelegate.create(activity, new AppCompatCallback() {
      @Override
      public void onSupportActionModeStarted(ActionMode mode) {
        host.a(mode);
      }

      @Override
      public void onSupportActionModeFinished(ActionMode mode) {
        host.b(mode);
      }

      @Override
      public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
        return null;
      }
    });
    appCompatDelegate.onCreate(null);
    return new ActionBarActivityDelegate(activity, host, appCompatDelegate);
  }

  /**
   * The delegate of a fragment (or any other context without a window).
   */
  public static ActionBarActivityDelegate a(Context context, ActionBarHost host) {
    return new ActionBarActivityDelegate(context, host, null);
  }

  /**
   * The action bar, or null when there is none.
   */
  @Nullable
  public ActionBar b() {
    return appCompatDelegate == null ? null : appCompatDelegate.getSupportActionBar();
  }

  public MenuInflater c() {
    if (appCompatDelegate != null) {
      return appCompatDelegate.getMenuInflater();
    }
    if (menuInflater == null) {
      menuInflater = new MenuInflater(context);
    }
    return menuInflater;
  }

  /**
   * After the host was created (or re-created from the state).
   */
  public void a(@Nullable Bundle savedInstanceState) {
    if (appCompatDelegate != null) {
      appCompatDelegate.onPostCreate(savedInstanceState);
    }
  }

  /**
   * When the host starts showing.
   */
  public void d() {
    if (appCompatDelegate != null) {
      appCompatDelegate.onPostResume();
    }
  }

  public void a(int layoutResID) {
    if (appCompatDelegate != null) {
      appCompatDelegate.setContentView(layoutResID);
    } else {
      host.b(layoutResID);
    }
  }

  public void a(View view) {
    if (appCompatDelegate != null) {
      appCompatDelegate.setContentView(view);
    } else {
      host.a(view);
    }
  }

  /**
   * addContentView.
   */
  public void a(View view, ViewGroup.LayoutParams params) {
    if (appCompatDelegate != null) {
      appCompatDelegate.addContentView(view, params);
    } else {
      host.a(view, params);
    }
  }

  /**
   * setContentView(View, LayoutParams).
   */
  public void b(View view, ViewGroup.LayoutParams params) {
    if (appCompatDelegate != null) {
      appCompatDelegate.setContentView(view, params);
    } else {
      host.b(view, params);
    }
  }

  /**
   * Rebuilds the options menu (the action bar's items).
   */
  public void e() {
    if (appCompatDelegate != null) {
      appCompatDelegate.invalidateOptionsMenu();
    }
  }

  /**
   * The panel view of a window feature; the action bar draws its panels itself, so there is
   * none.
   */
  @Nullable
  public View c(int featureId) {
    return null;
  }

  /**
   * Requests a window feature (before the content view is set).
   */
  public boolean b(int featureId) {
    return appCompatDelegate != null && appCompatDelegate.requestWindowFeature(featureId);
  }

  /**
   * Whether action modes show over the content.
   */
  public boolean f() {
    return appCompatDelegate != null
        && appCompatDelegate.hasWindowFeature(AppCompatDelegate.FEATURE_ACTION_MODE_OVERLAY);
  }

  public boolean a(int featureId, Menu menu) {
    return host.a(featureId, menu);
  }

  public boolean a(int featureId, View view, Menu menu) {
    return host.a(featureId, view, menu);
  }

  public boolean a(int featureId, MenuItem item) {
    return host.a(featureId, item);
  }

  /**
   * The content view of a fragment host.
   */
  public View a(LayoutInflater inflater, ViewGroup parent, @Nullable Bundle savedInstanceState) {
    return host.a(inflater, parent, savedInstanceState);
  }
}
