/*
 * Shows one typeahead list row for a BaseToken. The constructor inflates typeahead_item_row and
 * keeps its child views. applyLayout can restyle the row, and bind fills it for a token. bind sets
 * the disabled overlay, label, check state, edit and arrow buttons, icon source and view tag.
 */
package com.facebook.widget.tokenizedtypeahead.ui.listview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.widget.CustomViewGroup;
import com.facebook.widget.images.UrlImage;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.nineoldandroids.view.ViewHelper;

public class TypeaheadItemRow extends CustomViewGroup {
    private final ToggleButton checkbox;
    private final View disabledOverlay;
    private final ImageView editButton;
    private final ImageView icon;
    private final TextView label;
    private final ImageView rightArrow;
    private final UrlImage urlIcon;

    public TypeaheadItemRow(Context context) {
        super(context);
        setContentView(R.layout.typeahead_item_row);
        this.label = (TextView) getView(R.id.label);
        this.icon = (ImageView) getView(R.id.icon);
        this.urlIcon = (UrlImage) getView(R.id.url_icon);
        this.checkbox = (ToggleButton) getView(R.id.is_picked_checkbox);
        this.editButton = (ImageView) getView(R.id.edit_button);
        this.rightArrow = (ImageView) getView(R.id.right_arrow);
        this.disabledOverlay = getView(R.id.disabled_overlay);
    }

    /**
     * Returns this so it can be chained after the constructor. It sets the checkbox drawable, so
     * setCheckboxBackground must come afterwards to take effect.
     */
    public TypeaheadItemRow applyLayout() {
        this.checkbox.setBackgroundResource(R.drawable.checkmark_blue);
        // The params are changed in place and then passed back through setLayoutParams so the new
        // margins and size are applied.
        RelativeLayout.LayoutParams checkLayoutParams = (RelativeLayout.LayoutParams) this.checkbox.getLayoutParams();
        checkLayoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.tokenizedtypeahead_fig_check_margin_left), getResources().getDimensionPixelSize(R.dimen.tokenizedtypeahead_fig_check_margin_y), getResources().getDimensionPixelSize(R.dimen.tokenizedtypeahead_fig_check_margin_right), getResources().getDimensionPixelSize(R.dimen.tokenizedtypeahead_fig_check_margin_y));
        // Width and height use the same dimension, so the check mark is square.
        checkLayoutParams.width = getResources().getDimensionPixelSize(R.dimen.tokenizedtypeahead_fig_check_size);
        checkLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.tokenizedtypeahead_fig_check_size);
        this.checkbox.setLayoutParams(checkLayoutParams);
        int iconMargin = getResources().getDimensionPixelSize(R.dimen.tokenizedtypeahead_fig_icon_margin);
        this.urlIcon.setPadding(iconMargin, iconMargin, iconMargin, iconMargin);
        this.icon.setPadding(iconMargin, iconMargin, iconMargin, iconMargin);
        ((RelativeLayout.LayoutParams) this.label.getLayoutParams()).setMargins(0, 0, getResources().getDimensionPixelSize(R.dimen.tokenizedtypeahead_fig_text_right_margin), 0);
        this.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        this.label.setTextColor(getResources().getColor(R.color.black));
        // Hides the standard divider and shows the alternate one, so only one divider is visible.
        findViewById(R.id.divider).setVisibility(View.GONE);
        findViewById(R.id.divider_fig).setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Draws the checkbox with the given drawable instead of the usual check mark.
     */
    public void setCheckboxBackground(int backgroundResId) {
        this.checkbox.setBackgroundResource(backgroundResId);
    }

    /**
     * Each visibility is set both ways, so binding the same row to another token does not keep an
     * old state.
     */
    public void bind(final BaseToken token, boolean clearSelection) {
        boolean checked;
        if (!token.isEnabled()) {
            this.disabledOverlay.setVisibility(View.VISIBLE);
            setEnabled(false);
        } else {
            this.disabledOverlay.setVisibility(View.GONE);
            setEnabled(true);
        }
        this.label.setText(token.getDisplayName());
        // Example of the check state: clearSelection false with an enabled token gives unchecked,
        // and clearSelection true gives checked.
        if (token.isPickable()) {
            ToggleButton toggleButton = this.checkbox;
            // Disabled tokens always show as picked.
            if (!clearSelection && token.isEnabled()) {
                checked = false;
            } else {
                checked = true;
            }
            toggleButton.setChecked(checked);
            this.checkbox.setVisibility(View.VISIBLE);
        } else {
            this.checkbox.setVisibility(View.GONE);
        }
        // This VISIBLE can still be undone by the name check below, which decides the edit
        // button's final visibility.
        if (token.isEditable()) {
            this.editButton.setVisibility(View.VISIBLE);
            this.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's context is cast to Activity to reach its FragmentManager, so the
                    // row must live in an Activity.
                    TokenEditorDialogFragment dialog = new TokenEditorDialogFragment();
                    dialog.show(((Activity) TypeaheadItemRow.this.getContext()).getFragmentManager(), "editor");
                    dialog.setToken(token, null);
                }
            });
        }
        this.rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the arrow acts like tapping the whole row.
                TypeaheadItemRow.this.performClick();
            }
        });
        // An empty name shows the arrow and hides the edit button even for an editable token.
        if (StringUtil.isEmpty((CharSequence) token.getDisplayName())) {
            this.rightArrow.setVisibility(View.VISIBLE);
            this.editButton.setVisibility(View.GONE);
        } else {
            this.rightArrow.setVisibility(View.GONE);
            if (token.isEditable()) {
                this.editButton.setVisibility(View.VISIBLE);
            } else {
                this.editButton.setVisibility(View.GONE);
            }
        }
        // A positive resource id takes priority. Otherwise a null picture URL falls back to the
        // token's bitmap, and a non-null one is loaded as an image URI.
        if (token.getIconResId() > 0 || token.getImageUrl() == null) {
            if (token.getIconResId() > 0) {
                // Clears the other drawable slot, so a bitmap or resource from an earlier bind
                // does not show through.
                this.icon.setBackgroundDrawable(null);
                this.icon.setImageResource(token.getIconResId());
            } else {
                this.icon.setImageDrawable(null);
                this.icon.setBackgroundDrawable(new BitmapDrawable(token.getBitmap()));
            }
            this.icon.setVisibility(View.VISIBLE);
            this.urlIcon.setVisibility(View.GONE);
        } else {
            this.urlIcon.setImageParams(Uri.parse(token.getImageUrl()));
            this.urlIcon.setVisibility(View.VISIBLE);
            this.icon.setVisibility(View.GONE);
        }
        // Sets "TAG_EXPANSION_VIEW" only for TAG_EXPANSION tokens, and the empty tag resets any
        // earlier marker.
        if (token.type == BaseToken.Type.TAG_EXPANSION) {
            setTag("TAG_EXPANSION_VIEW");
        } else {
            setTag("");
        }
    }
}
