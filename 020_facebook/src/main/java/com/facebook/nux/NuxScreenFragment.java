/*
 * Shows one NuxScreen as a fragment. setScreen must supply the screen and flow controller before
 * the view is created, because onCreateView fails its null check otherwise. onCreateView inflates
 * a fixed layout and looks up its child views, then binds the beta tag, title and subtitle, the
 * screen's own inner layout and the buttons. When the screen carries a controller, that controller
 * is initialised in onActivityCreated with the inner content container and the child fragment
 * manager, and told in onStart that the screen is shown. It then receives every button click and
 * proceed call; without a controller, these go straight to the flow controller.
 */
package com.facebook.nux;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

/**
 * Fragment that shows a single {@link NuxScreen}. Button actions go to the screen's {@link NuxScreenController}
 * when one is present, otherwise to the {@link NuxFlowController}.
 *
 * @see NuxScreenController
 */
public class NuxScreenFragment extends FbFragment {
	private NuxScreen screen;

	private ImageView betaTag;
	private TextView titleView;
	private TextView subtitleView;
	private ViewGroup innerContentContainer;
	private Button negativeButton;
	private Button positiveButton;
	private NuxFlowController flowController;
	private Intent intent;

	/**
	 * Set this fragment to represent the given {@link NuxScreen}.
	 */
	public void setScreen(NuxScreen screen, NuxFlowController flowController, Intent intent) {
		this.screen = Preconditions.checkNotNull(screen);
		this.flowController = Preconditions.checkNotNull(flowController);
		// The intent is stored as given, possibly null, and is only passed on to the screen
		// controller in onActivityCreated.
		this.intent = intent;
	}

	public NuxScreen getScreen() {
		return screen;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Checked again here because setScreen must have run before the framework creates the
		// view, and every bind helper below reads screen.
		Preconditions.checkNotNull(screen);

		View contentView = inflater.inflate(R.layout.nux_screen_fragment, container, false);

		betaTag = findView(contentView, R.id.nux_beta_tag);
		titleView = findView(contentView, R.id.nux_title);
		subtitleView = findView(contentView, R.id.nux_subtitle);
		innerContentContainer = findView(contentView, R.id.nux_inner_content_container);
		negativeButton = findView(contentView, R.id.nux_button_negative);
		positiveButton = findView(contentView, R.id.nux_button_positive);

		// All views are looked up above before these helpers touch them, so these calls must stay
		// after the findView block.
		updateBetaTagVisibility();
		bindTitleAndSubtitle();
		inflateInnerContent(inflater);
		bindButtons();

		return contentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// innerContentContainer is set in onCreateView, which runs before this callback, so the
		// controller receives the already inflated inner content.
		if (screen.controller.isPresent()) {
			NuxScreenController controller = screen.controller.get();
			controller.init(screen, flowController, innerContentContainer, intent, getChildFragmentManager());
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (screen.controller.isPresent()) {
			NuxScreenController controller = screen.controller.get();
			controller.onShown();
		}
	}

	/**
	 * Package-private way to advance the flow, going through the screen controller when there is
	 * one.
	 */
	void proceed() {
		if (screen.controller.isPresent()) {
			NuxScreenController controller = screen.controller.get();
			controller.proceed();
		} else {
			flowController.proceed();
		}
	}

	private void updateBetaTagVisibility() {
		if (screen.isBeta) {
			betaTag.setVisibility(View.VISIBLE);
		} else {
			betaTag.setVisibility(View.GONE);
		}
	}

	private void bindTitleAndSubtitle() {
		// Both views start hidden, so a null or empty title or subtitle leaves its view out of the
		// layout rather than showing blank text.
		titleView.setVisibility(View.GONE);
		subtitleView.setVisibility(View.GONE);

		if (!Strings.isNullOrEmpty(screen.title)) {
			titleView.setText(screen.title);
			titleView.setVisibility(View.VISIBLE);
		}
		if (!Strings.isNullOrEmpty(screen.subtitle)) {
			subtitleView.setText(screen.subtitle);
			subtitleView.setVisibility(View.VISIBLE);
		}
	}

	private void inflateInnerContent(LayoutInflater inflater) {
		// attachToRoot is true, so the screen's own layout is added as children of the container
		// and the returned view is not needed.
		inflater.inflate(screen.innerContentLayoutId, innerContentContainer, true);
	}

	private void bindButtons() {
		positiveButton.setText(screen.positiveButtonLabel);
		positiveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPositiveClicked();
			}
		});

		// With no negative label the button is hidden and gets no listener, so only the positive
		// path can be clicked.
		if (!screen.negativeButtonLabel.isPresent()) {
			negativeButton.setVisibility(View.GONE);
		} else {
			negativeButton.setText((CharSequence) screen.negativeButtonLabel.get());
			negativeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onNegativeClicked();
				}
			});
		}
	}

	final void onNegativeClicked() {
		if (screen.controller.isPresent()) {
			NuxScreenController controller = screen.controller.get();
			controller.onNegativeButtonClicked();
		} else {
			flowController.onNegativeButtonClicked();
		}
	}

	final void onPositiveClicked() {
		if (screen.controller.isPresent()) {
			NuxScreenController controller = screen.controller.get();
			controller.onPositiveButtonClicked();
		} else {
			flowController.onPositiveButtonClicked();
		}
	}
}
