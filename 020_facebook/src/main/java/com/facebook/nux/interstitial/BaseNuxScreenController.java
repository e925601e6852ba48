/*
 * Default screen controller that stores whatever init receives and forwards button clicks and
 * proceed straight to the flow controller, so subclasses override only the steps they change. The
 * view lookup helpers search the inner content container given to init, so they work only after
 * init has run.
 */
package com.facebook.nux.interstitial;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.util.FindViewUtil;
import com.facebook.nux.NuxFlowController;
import com.facebook.nux.NuxScreen;
import com.facebook.nux.NuxScreenController;

/**
 * Base class for default {@code NuxScreenController} implementations
 */
public class BaseNuxScreenController implements NuxScreenController {
	private NuxScreen screen;
	private NuxFlowController flowController;
	private ViewGroup container;
	private Intent intent;
	private FragmentManager fragmentManager;

	@Override
	public void init(
			NuxScreen screen,
			NuxFlowController flowController,
			ViewGroup container,
			Intent intent,
			FragmentManager fragmentManager) {
		this.screen = screen;
		this.flowController = flowController;
		this.container = container;
		this.intent = intent;
		this.fragmentManager = fragmentManager;
	}

	/**
	 * Default implementation is to do nothing.
	 */
	@Override
	public void onShown() {}

	@Override
	public void onNegativeButtonClicked() {
		flowController.onNegativeButtonClicked();
	}

	@Override
	public void onPositiveButtonClicked() {
		flowController.onPositiveButtonClicked();
	}

	@Override
	public void proceed() {
		flowController.proceed();
	}

	protected final NuxFlowController getFlowController() {
		return flowController;
	}

	protected <T extends View> T findViewById(int id) {
		// Unchecked cast: the caller's target type decides T, and a wrong type fails with
		// ClassCastException where the result is assigned.
		return (T) FindViewUtil.findView(container, id);
	}

	protected <T extends View> T findViewById(View parent, int id) {
		return (T) FindViewUtil.findView(parent, id);
	}
}
