/*
 * Renders an attachment's call-to-action link as a text button or an icon button, or hides itself
 * when the link's style fits neither. On creation it inflates its layout, finds the text and icon
 * children, gets its feed renderer from the injector tied to its context, and tags itself and both
 * children with tracking nodes. bindAttachment hands the link to the renderer first, then uses the
 * static getButtonType to choose which child to show. getButtonType can also be called without a
 * view.
 */
package com.facebook.feed.ui.attachments.angora;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.graphql.enums.GraphQLCallToActionStyle;
import com.facebook.graphql.enums.GraphQLCallToActionType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Strings;

import javax.inject.Inject;

/**
 * View for an attachment's call to action button styled in a specific way.
 * 3 types: TEXT, ICON, NONE. NONE being the button can't be styled so we won't style it.
 * General usage:  getButtonType returns the type of button styling this attachment has.
 */

public class CallToActionButtonView extends CustomFrameLayout {

	private TextView textButton;
	private UrlImage iconImage;
	private IFeedUnitRenderer feedUnitRenderer;

	public CallToActionButtonView(Context context) {
		super(context);
		initViews();
	}

	public CallToActionButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		setContentView(R.layout.feed_angora_attachment_style_cta_button);
		textButton = (TextView) getView(R.id.attachment_call_to_action_text_button);
		iconImage = (UrlImage) getView(R.id.attachment_call_to_action_icon);

		// Injection runs after the children are found and before any bind, because bindAttachment
		// relies on feedUnitRenderer being set.
		injectView(CallToActionButtonView.class, this);

		TrackingNodes.setTrackingNode(this, TrackingNodes.TrackingNode.ATTACHMENT);
		TrackingNodes.setTrackingNode(textButton, TrackingNodes.TrackingNode.GENERIC_CALL_TO_ACTION_BUTTON);
		TrackingNodes.setTrackingNode(iconImage, TrackingNodes.TrackingNode.GENERIC_CALL_TO_ACTION_BUTTON);
	}

	@Inject
	public final void setFeedUnitRenderer(IFeedUnitRenderer feedUnitRenderer) {
		this.feedUnitRenderer = feedUnitRenderer;
	}

	/**
	 * This method and getButtonType both look up the LinkOpenActionLink action link, so the link
	 * the renderer binds is the same one whose style is checked.
	 */
	public void bindAttachment(GraphQLStoryAttachment attachment) {
		GraphQLStoryActionLink callToAction = attachment.getActionLink(
				new GraphQLObjectType.ObjectType[]{GraphQLObjectType.ObjectType.LinkOpenActionLink});

		feedUnitRenderer.bindActionLink(this, attachment, callToAction);

		CallToActionButtonView$ButtonType type = getButtonType(attachment);

		if (type == CallToActionButtonView$ButtonType.TEXT) {
			textButton.setText(callToAction.getTitle());
			textButton.setVisibility(VISIBLE);
			iconImage.setVisibility(GONE);
		} else if (type == CallToActionButtonView$ButtonType.ICON) {
			iconImage.setPlaceHolderResourceId(R.drawable.call);
			iconImage.setImageParams(callToAction.getLinkIconImage().getUri());
			iconImage.setVisibility(VISIBLE);
			textButton.setVisibility(GONE);
		} else {
			// In the NONE case only the whole view is hidden, and the two children keep whatever
			// visibility the last bind gave them.
			this.setVisibility(GONE);
		}
	}

	public static CallToActionButtonView$ButtonType getButtonType(GraphQLStoryAttachment attachment) {
		GraphQLStoryActionLink callToAction = attachment.getActionLink(
				new GraphQLObjectType.ObjectType[]{GraphQLObjectType.ObjectType.LinkOpenActionLink});

		if (hasTextOnlyStyle(callToAction)) {
			return CallToActionButtonView$ButtonType.TEXT;
		} else if (hasIconOnlyStyle(callToAction)) {
			return CallToActionButtonView$ButtonType.ICON;
		} else {
			return CallToActionButtonView$ButtonType.NONE;
		}
	}

	/**
	 * TEXT needs both a non-empty title and the BUTTON_WITH_TEXT_ONLY style. A title alone, or
	 * that style with a null or empty title, gives false.
	 */
	private static boolean hasTextOnlyStyle(GraphQLStoryActionLink callToAction) {
		return !Strings.isNullOrEmpty(callToAction.getTitle())
				&& callToAction.getCallToActionStyle() == GraphQLCallToActionStyle.BUTTON_WITH_TEXT_ONLY;
	}

	/**
	 * ICON needs all four checks: a non-null icon image, a non-empty URI string on it, the
	 * BUTTON_WITH_ICON_ONLY style, and a CALL action type. The null check comes first so
	 * getUriString is never called on null.
	 */
	private static boolean hasIconOnlyStyle(GraphQLStoryActionLink callToAction) {
		return (callToAction.getLinkIconImage() != null)
				&& !Strings.isNullOrEmpty(callToAction.getLinkIconImage().getUriString())
				&& callToAction.getCallToActionStyle() == GraphQLCallToActionStyle.BUTTON_WITH_ICON_ONLY
				&& isCallType(callToAction);
	}

	/**
	 * Calling equals on the constant means a null action type gives false instead of throwing.
	 */
	private static boolean isCallType(GraphQLStoryActionLink callToAction) {
		return GraphQLCallToActionType.CALL.equals(callToAction.getCallToActionType());
	}

	private static <T extends View> void injectView(Class<T> clazz, T view) {
		Context context = view.getContext();
		injectDependencies(clazz, view, context);
	}

	/**
	 * Casts the view to this class and sets its renderer from DefaultFeedUnitRenderer's instance
	 * for the context's injector. The class argument is not read.
	 */
	private static void injectDependencies(Class clazz, Object view, Context context) {
		FbInjector injector = FbInjector.get(context);
		CallToActionButtonView typedView = (CallToActionButtonView) view;

		typedView.setFeedUnitRenderer((IFeedUnitRenderer) DefaultFeedUnitRenderer.getInstance(injector));
	}

}
