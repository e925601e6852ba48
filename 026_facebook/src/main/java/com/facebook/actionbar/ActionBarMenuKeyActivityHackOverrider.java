/*
 * Handles the menu key on Honeycomb and later by closing and reopening the options panel when a
 * stored flag says so. The flag is worked out once per Build.VERSION.RELEASE. A test dispatch of
 * the key event to the window's decor view either completes or throws NullPointerException, and
 * that outcome is saved in shared preferences along with the release string. handleMenuKey returns
 * true after reopening the panel and absent otherwise.
 */
package com.facebook.actionbar;

import android.app.Activity;
import android.os.Build;
import android.view.KeyEvent;
import android.view.Window;

import com.facebook.base.activity.AbstractFbActivityOverrider;
import com.facebook.debug.log.BLog;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;
import com.google.common.base.Objects;
import com.google.common.base.Optional;

import javax.inject.Inject;

public class ActionBarMenuKeyActivityHackOverrider extends AbstractFbActivityOverrider {

  private static final Class<?> logTag = ActionBarMenuKeyActivityHackOverrider.class;
  /**
   * Both preference keys sit under this prefix: one holds the flag, the other the release it was
   * computed on.
   */
  private static final PrefKey menuPrefKeyPrefix = SharedPrefKeys.ROOT.extend("actionbarmenu/");
  private static final PrefKey menuPanelHackKey =(menuPrefKeyPrefix.extend("menu_panel_hack"));
  private static final PrefKey menuPanelHackVersionKey =
      (menuPrefKeyPrefix.extend("menu_panel_hack_android_version"));

  private final FbSharedPreferences prefs;
  /**
   * Set to a present false just before the test dispatch; handleMenuKey clears it on its next
   * call.
   */
  private Optional<Boolean> pendingResult = Optional.absent();

  @Inject
  ActionBarMenuKeyActivityHackOverrider(FbSharedPreferences prefs) {
    this.prefs = prefs;
  }

  public Optional<Boolean> handleMenuKey(Activity activity, int keyCode, KeyEvent event) {
    // A pending marker means this call may be the nested one from the test dispatch. The marker is
    // cleared and absent is returned, so that call neither runs the check nor reopens the panel.
    if (pendingResult.isPresent()) {
      pendingResult = Optional.absent();
      return pendingResult;
    }

    // The keyCode parameter is not used; only the event's own code is compared with KEYCODE_MENU.
    if (event.getKeyCode() != KeyEvent.KEYCODE_MENU) {
      return Optional.absent();
    }

    if (shouldApplyMenuPanelHack(activity, event)) {
      // close and re-open the options panel, then report the menu key as handled
      Window window = activity.getWindow();
      window.closePanel(Window.FEATURE_OPTIONS_PANEL);
      // The event is passed to openPanel so the panel opens for the same key press.
      window.openPanel(Window.FEATURE_OPTIONS_PANEL, event);
      return Optional.fromNullable(true);
    }

    return Optional.absent();
  }

  private boolean shouldApplyMenuPanelHack(Activity activity, KeyEvent event) {
    // Returns false before Honeycomb without reading or writing preferences.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
      return false;
    }

    // the check is run once per Android release and its result is stored
    String prevCalculatedSdkVersion =
        prefs.getString(ActionBarMenuKeyActivityHackOverrider.menuPanelHackVersionKey, (String)null);
    // On first use the stored release is null, which Objects.equal treats as a mismatch. The check
    // therefore runs then, and again whenever RELEASE changes.
    if (!Objects.equal(Build.VERSION.RELEASE, prevCalculatedSdkVersion)) {
      // Starts true, so a NullPointerException from the dispatch leaves the flag set; a dispatch
      // that returns normally clears it.
      boolean setBadHackFlag = true;
      try {
        pendingResult = Optional.fromNullable(false);

        // note that when called within an event handler, this can throw a NullPointerException
        activity.getWindow().peekDecorView().dispatchKeyEvent(event);
        setBadHackFlag = false;
      } catch (NullPointerException e) {
      }

      BLog.debug(logTag, "shouldApplyMenuPanelHack=%b", setBadHackFlag);

      FbSharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean(ActionBarMenuKeyActivityHackOverrider.menuPanelHackKey, setBadHackFlag);
      editor.putString(ActionBarMenuKeyActivityHackOverrider.menuPanelHackVersionKey, Build.VERSION.RELEASE);
      editor.commit();
    }
    // A freshly computed flag and a stored one are both read back here; false when nothing was
    // ever stored.
    return prefs.getBoolean(menuPanelHackKey, false);
  }
}
