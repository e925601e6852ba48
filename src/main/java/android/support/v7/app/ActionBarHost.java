package android.support.v7.app;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * What an {@link ActionBarActivityDelegate} works on: the activity or fragment that shows the
 * action bar, with its own (superclass) content view and menu behaviour.
 */
public interface ActionBarHost {
  /**
   * The title the host gives, or null to use {@link #e()}.
   */
  String a();

  /**
   * The host's fragment manager.
   */
  FragmentManager b();

  /**
   * Finds a view of the host's content.
   */
  View a(int resId);

  /**
   * Creates the host's own content view (of a fragment).
   */
  View a(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState);

  LayoutInflater c();

  /**
   * Passes a menu item press to the host's window.
   */
  boolean b(int featureId, MenuItem item);

  /**
   * Closes the host's options menu.
   */
  void d();

  /**
   * The host's title.
   */
  CharSequence e();

  void a(ActionMode mode);

  void b(ActionMode mode);

  /**
   * The host's own setContentView(int).
   */
  void b(int layoutResID);

  /**
   * The host's own setContentView(View).
   */
  void a(View view);

  /**
   * The host's own addContentView.
   */
  void a(View view, ViewGroup.LayoutParams params);

  /**
   * The host's own setContentView(View, LayoutParams).
   */
  void b(View view, ViewGroup.LayoutParams params);

  /**
   * The host's own onCreatePanelMenu.
   */
  boolean a(int featureId, Menu menu);

  /**
   * The host's own onPreparePanel.
   */
  boolean a(int featureId, View view, Menu menu);

  /**
   * The host's own onMenuItemSelected.
   */
  boolean a(int featureId, MenuItem item);
}
