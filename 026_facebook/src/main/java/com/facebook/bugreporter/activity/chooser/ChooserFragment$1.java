/*
 * Handles a tap in the chooser list: it closes the dialog, logs the option's analytics event, and
 * either starts a bug report or opens the option's URI as a VIEW intent.
 */
package com.facebook.bugreporter.activity.chooser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class ChooserFragment$1 implements AdapterView.OnItemClickListener {
	final ChooserFragment fragment;

	ChooserFragment$1(ChooserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		fragment.dismiss();
		Activity activity = this.fragment.getHostActivity();
		// Without a host activity nothing is logged or launched, although the dialog has already
		// been dismissed.
		if(activity != null) {
			ChooserOption option = (ChooserOption)view.getTag();
			fragment.analyticsLogger.logEvent(option.getAnalyticsEvent());
			String optionValue = option.getUri();
			if("fb://bugreport".equals(optionValue)) {
				fragment.bugReporter.startBugReport(activity);
			} else {
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(optionValue));
				fragment.secureContextHelper.startFacebookActivity(intent, activity);
			}
		}
	}
}
