/*
 * Shows a warning while the device's background-data setting is off, and hides it otherwise.
 * Nothing here listens for changes to that setting, so the owner must call refresh. The view is
 * inflated from the stub on the first show. Its button opens the system sync settings, or the
 * general settings when no sync settings screen resolves.
 */
package com.facebook.orca.threadlist;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewStub;

import com.facebook.common.intent.IntentUtil;
import com.facebook.content.SecureContextHelper;

public class SyncDisabledWarningViewController
{
  private SyncDisabledWarningView warningView;
  private final SecureContextHelper secureContextHelper;
  private final ConnectivityManager connectivityManager;
  private final Context context;
  private ViewStub viewStub;

  public SyncDisabledWarningViewController(SecureContextHelper secureContextHelper, ConnectivityManager connectivityManager, ViewStub viewStub)
  {
    // The context is captured up front because the stub reference is dropped once it has been
    // inflated.
    this.context = viewStub.getContext();
    this.secureContextHelper = secureContextHelper;
    this.connectivityManager = connectivityManager;
    this.viewStub = viewStub;
  }

  public void refresh()
  {
    if (!this.connectivityManager.getBackgroundDataSetting())
    {
      show();

      // Runs after show so the view exists. The text is rebuilt on every refresh that finds
      // background data off.
      this.warningView.updateWarningText();
    }
    else
    {
      hide();
    }
  }

  public boolean isShowing()
  {
    // Returns false before the first inflation, without inflating anything.
    return (this.warningView != null) && (this.warningView.getVisibility() == View.VISIBLE);
  }

  public void hide()
  {
    if (this.warningView != null)
    {
      this.warningView.setVisibility(View.GONE);
    }
  }

  private void show()
  {
    ensureInflated();
    this.warningView.setVisibility(View.VISIBLE);
  }

  private void ensureInflated()
  {
    if (this.warningView == null)
    {
      this.warningView = ((SyncDisabledWarningView)this.viewStub.inflate());

      this.warningView.setOnGotoSettingsClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          SyncDisabledWarningViewController.this.openSyncSettings();
        }
      });
      // The stub is released after its one inflation; the null check on warningView keeps it from
      // being used again.
      this.viewStub = null;
    }
  }

  final void openSyncSettings()
  {
    Intent intent = null;
    // The first action that resolves wins. If neither resolves, intent stays null and the tap does
    // nothing.
    if (IntentUtil.canResolveAction(this.context, "android.settings.SYNC_SETTINGS"))
      intent = new Intent("android.settings.SYNC_SETTINGS");
    else if (IntentUtil.canResolveAction(this.context, "android.settings.SETTINGS")) {
      intent = new Intent("android.settings.SETTINGS");
    }
    if (intent != null)
      this.secureContextHelper.startExternalActivity(intent, this.context);
  }
}
