/*
 * Shows a composer audience that the user cannot edit, as one line of text with a leading icon.
 * setPrivacyData resets the view, then picks the label, icon and padding from the data's fixed
 * privacy type. It also installs a click listener that shows a tooltip explaining that audience.
 * The tooltip is built on the first click that has text, and later clicks reuse it. A long press
 * reads the view's tag at the moment of the press, not the data passed to setPrivacyData, and
 * shows its fields in a toast.
 */
package com.facebook.composer.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.composer.privacy.ComposerFixedPrivacyData;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.graphql.enums.GraphQLGroupVisibility;
import com.facebook.resources.TextViewUtils;
import com.facebook.widget.CustomLinearLayout;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.facebook.composer.privacy.ComposerFixedPrivacyData$FixedPrivacyType;

public class FixedPrivacyView extends CustomLinearLayout {
    /**
     * Hidden at the start of every setPrivacyData call and shown again only for the ALBUM type.
     */
    private View headingView;
    TextView targetView;
    /**
     * Null until the first click whose tooltip text is non-empty; after that the same instance is
     * reused and anchored to this view.
     */
    Tooltip tooltip;

    public FixedPrivacyView(Context context) {
        super(context);
        initViews();
    }

    public FixedPrivacyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public FixedPrivacyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Each of the three constructors calls this, so the children exist before setPrivacyData can
     * run.
     */
    private void initViews() {
        setContentView(R.layout.composer_fixed_privacy);
        headingView = getView(R.id.audience_picker_fixed_heading);
        targetView = (TextView) findViewById(R.id.audience_picker_fixed_target);
        setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View arg0) {
                    // Both casts assume the tag holds a ComposerFixedPrivacyData: a tag of another
                    // type throws ClassCastException, and a null tag throws NullPointerException
                    // on the field access.
                    String description = "Timeline ID: "
                        + ((ComposerFixedPrivacyData) getTag()).timelineId
                        + ", Target ID: "
                        + ((ComposerFixedPrivacyData) getTag()).targetName;

                    Toast.makeText(getContext(), description, Toast.LENGTH_LONG).show();
                    // Returning true consumes the long press, so the click listener set in
                    // setPrivacyData does not also fire for it.
                    return true;
                }
            }
        );
    }

    public void setPrivacyData(ComposerFixedPrivacyData data) {
        // Callers must pass a real fixed type: NONE throws IllegalArgumentException, and null data
        // throws NullPointerException here.
        Preconditions.checkArgument((data.fixedPrivacyType != ComposerFixedPrivacyData$FixedPrivacyType.NONE));
        // Resets the heading and the icon padding on every call, so a view reused for a new type
        // does not keep ALBUM-only state.
        headingView.setVisibility(View.GONE);
        targetView.setCompoundDrawablePadding(
            getResources().getDimensionPixelSize(R.dimen.audience_picker_fixed_icon_padding));
        if (data.fixedPrivacyType == ComposerFixedPrivacyData$FixedPrivacyType.ALBUM) {
            headingView.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(data.iconResId);
            // SRC_IN keeps the icon's shape but paints it entirely in the light text colour.
            drawable.setColorFilter(getResources().getColor(R.color.fbui_text_light), PorterDuff.Mode.SRC_IN);
            TextViewUtils.setCompoundDrawables(targetView, drawable, null, null, null);
            targetView.setVisibility(View.VISIBLE);
            // ALBUM replaces the default padding set above with a different dimension.
            targetView.setCompoundDrawablePadding(
                getResources().getDimensionPixelSize(R.dimen.tokenizedtypeahead_icon_margin_x));
            targetView.setText(getResources().getString(
                R.string.composer_audience_fixed_target,
                data.targetName,
                data.ownerName));
        } else if (data.fixedPrivacyType == ComposerFixedPrivacyData$FixedPrivacyType.CLOSED_GROUP) {
            // Only SECRET visibility gets its own label; any other value, including null, falls
            // back to the closed-group label.
            if (data.groupVisibility == GraphQLGroupVisibility.SECRET) {
                targetView.setText(getResources().getString(R.string.target_secret_group));
            } else {
                targetView.setText(getResources().getString(R.string.target_closed_group));
            }
            TextViewUtils.setCompoundDrawableResources(targetView, R.drawable.privacy_scope_group, 0, 0, 0);
        } else if (data.fixedPrivacyType == ComposerFixedPrivacyData$FixedPrivacyType.PUBLIC_GROUP ||
                   data.fixedPrivacyType == ComposerFixedPrivacyData$FixedPrivacyType.PUBLIC_EVENT) {
            targetView.setText(getResources().getString(R.string.composer_fixed_target_public));
            TextViewUtils.setCompoundDrawableResources(targetView, R.drawable.audience_token_public, 0, 0, 0);
        } else if (data.fixedPrivacyType == ComposerFixedPrivacyData$FixedPrivacyType.PRIVATE_EVENT) {
            targetView.setText(getResources().getString(R.string.composer_fixed_target_event));
            TextViewUtils.setCompoundDrawableResources(targetView, R.drawable.privacy_scope_event, 0, 0, 0);
        } else if (data.fixedPrivacyType == ComposerFixedPrivacyData$FixedPrivacyType.PUBLIC_CHILD_EVENT ||
                   data.fixedPrivacyType == ComposerFixedPrivacyData$FixedPrivacyType.PUBLIC_CHILD_GROUP) {
            // Both child types read targetData, so it must be non-null for them; the tooltip text
            // for these types reads it too.
            targetView.setText(getResources().getString(R.string.composer_fixed_target_members_of, data.targetData.getName()));
            TextViewUtils.setCompoundDrawableResources(targetView, R.drawable.privacy_scope_group, 0, 0, 0);
        } else if (data.fixedPrivacyType == ComposerFixedPrivacyData$FixedPrivacyType.GUEST_FRIENDS_EVENT) {
            targetView.setText(getResources().getString(R.string.composer_fixed_target_event_friends));
            TextViewUtils.setCompoundDrawableResources(targetView, R.drawable.privacy_scope_event, 0, 0, 0);
        } else if (data.fixedPrivacyType == ComposerFixedPrivacyData$FixedPrivacyType.TIMELINE) {
            // The custom label and icon stay unless a selected privacy value below matches; for
            // example "friends" replaces only the text and keeps the custom icon.
            String text = getResources().getString(R.string.privacy_custom);
            int iconId = R.drawable.audience_token_custom;

            // A missing privacyData or selection skips the checks and keeps the custom defaults.
            if (data.privacyData != null && data.privacyData.getSelectedPrivacy() != null) {
                if ("friends_of_friends".equals(data.privacyData.getSelectedPrivacy().getValue())) {
                    text = getResources().getString(R.string.composer_fixed_target_friends_of_friends, data.ownerName);
                    iconId = R.drawable.audience_token_friends_of_friends;
                } else if ("everyone".equals(data.privacyData.getSelectedPrivacy().getValue())) {
                    text = getResources().getString(R.string.composer_fixed_target_public);
                    iconId = R.drawable.audience_token_public;
                } else if ("friends".equals(data.privacyData.getSelectedPrivacy().getValue())) {
                    text = getResources().getString(R.string.composer_fixed_target_friends, data.ownerName);
                }
            }

            targetView.setText(text);
            TextViewUtils.setCompoundDrawableResources(targetView, iconId, 0, 0, 0);
        } else if (data.fixedPrivacyType == ComposerFixedPrivacyData$FixedPrivacyType.PAGE) {
            targetView.setText(getResources().getString(R.string.composer_fixed_target_public));
            TextViewUtils.setCompoundDrawableResources(targetView, R.drawable.audience_token_public, 0, 0, 0);
        } else if (data.iconResId != -1) {
            TextViewUtils.setCompoundDrawableResources(targetView, data.iconResId, 0, 0, 0);
        }
        // Replaces any earlier listener, so the tooltip always describes the most recent data.
        setOnClickListener(createClickListener(data));
    }


    private OnClickListener createClickListener(final ComposerFixedPrivacyData data) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                String tooltipText = getTooltipText(data);
                // An empty string from getTooltipText, as for types without a case, means a click
                // shows nothing.
                if (!Strings.isNullOrEmpty(tooltipText)) {
                    if (tooltip == null) {
                        tooltip = new Tooltip(getContext());
                        tooltip.setAutoHideDelay(-1);
                        tooltip.setAnchorView(FixedPrivacyView.this);
                    }
                    // The text is set again on every click because the cached tooltip may still
                    // hold an earlier description.
                    tooltip.setDescription(tooltipText);
                    tooltip.show();
                }
            }
        };
    }

    final String getTooltipText(ComposerFixedPrivacyData data) {
        String text;
        // Each fixed type maps to its own tip string; TIMELINE formats in the owner name and the
        // two child types format in the target's name.
        switch (data.fixedPrivacyType) {
            case ALBUM:
                text = getResources().getString(R.string.composer_audience_fixed_tip_album);
                break;
            case PAGE:
                text = getResources().getString(R.string.composer_audience_fixed_tip_page);
                break;
            case TIMELINE:
                text = getResources().getString(R.string.composer_audience_fixed_tip_timeline, data.ownerName);
                break;
            case PUBLIC_GROUP:
                text = getResources().getString(R.string.composer_audience_fixed_tip_open_group);
                break;
            case CLOSED_GROUP:
                text = getResources().getString(R.string.composer_audience_fixed_tip_closed_group);
                break;
            case PUBLIC_EVENT:
                text = getResources().getString(R.string.composer_audience_fixed_tip_open_event);
                break;
            case PRIVATE_EVENT:
                text = getResources().getString(R.string.composer_audience_fixed_tip_private_event);
                break;
            case GUEST_FRIENDS_EVENT:
                text = getResources().getString(R.string.composer_audience_fixed_tip_friends_event);
                break;
            case PUBLIC_CHILD_GROUP:
            case PUBLIC_CHILD_EVENT:
                text = getResources().getString(R.string.composer_audience_fixed_tip_open_child, data.targetData.getName());
                break;
            default:
                // An empty string tells the click listener to show no tooltip.
                text = "";
                break;
        }
        return text;
    }
}
