/*
 * Shows a warning banner whenever the global notification setting is not enabled, and hides it
 * otherwise. The banner is inflated from a ViewStub the first time it is needed. The constructor
 * registers a listener on GLOBAL_NOTIFICATION_SETTING, so each change to that key re-runs refresh.
 * It also calls refresh once, so the banner matches the current setting straight away. Tapping the
 * banner's button slides it out and writes 0L to that same key. warningView stays null until the
 * first show.
 */
package com.facebook.orca.threadlist;

import android.view.View;
import android.view.ViewStub;

import com.facebook.messaging.model.threads.NotificationSetting;
import com.facebook.orca.common.ui.widgets.SlidingOutSuggestionView;
import com.facebook.orca.notify.NotificationSettingsUtil;
import com.facebook.orca.prefs.MessagesPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

public class MuteGlobalWarningController
{
    private final FbSharedPreferences preferences;
	private final NotificationSettingsUtil notificationSettingsUtil;
	private final ViewStub viewStub;
	private SlidingOutSuggestionView warningView;
    private final FbSharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

    public MuteGlobalWarningController(FbSharedPreferences preferences, NotificationSettingsUtil notificationSettingsUtil, ViewStub viewStub)
    {
        this.preferences = preferences;
        this.notificationSettingsUtil = notificationSettingsUtil;
        this.viewStub = viewStub;
        this.preferenceChangeListener = new FbSharedPreferences.OnSharedPreferenceChangeListener()
        {
            public void onSharedPreferenceChanged(FbSharedPreferences sharedPreferences, PrefKey key)
            {
                MuteGlobalWarningController.this.onPreferenceChanged(key);
            }
        };
        this.preferences.registerOnSharedPreferenceChangeListener(MessagesPrefKeys.GLOBAL_NOTIFICATION_SETTING, this.preferenceChangeListener);
        // Runs after the listener is registered, so the stub may be inflated while the constructor
        // is still running.
        refresh();
    }

    public void show()
    {
        ensureInflated();
        this.warningView.setVisibility(View.VISIBLE);
        // show is called again on each refresh that finds notifications disabled, so onShown can
        // run while the banner is already visible.
        this.warningView.onShown();
    }

    public void hide()
    {
        // Before the first show there is nothing to hide, and the stub stays uninflated.
        if (this.warningView != null)
        {
            this.warningView.onHidden();
            this.warningView.setVisibility(View.GONE);
        }
    }

    public void refresh()
    {
        NotificationSetting notificationSetting = this.notificationSettingsUtil.getGlobalNotificationSetting();
        if (!this.notificationSettingsUtil.isNotificationEnabled(notificationSetting))
        {
            show();
        }
        else
        {
            hide();
        }
    }

    /**
     * The key is ignored; the listener is registered for one key only.
     */
    final void onPreferenceChanged(PrefKey key)
    {
        refresh();
    }

    private void ensureInflated()
    {
        // The null check ensures the stub is inflated at most once and the click listener is
        // attached once.
        if (this.warningView == null)
        {
            this.warningView = ((SlidingOutSuggestionView)this.viewStub.inflate());
            this.warningView.setOnButtonClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    MuteGlobalWarningController.this.dismiss();
                }
            });
        }
    }

    final void dismiss()
    {
        // dismiss is reached only from the banner button, so warningView is already inflated here.
        // The slide-out starts before the preference is written.
        this.warningView.slideOut();

        this.preferences.edit().putLong(MessagesPrefKeys.GLOBAL_NOTIFICATION_SETTING, 0L).commit();
    }
}
