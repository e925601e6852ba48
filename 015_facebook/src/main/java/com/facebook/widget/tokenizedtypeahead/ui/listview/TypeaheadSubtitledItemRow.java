/*
 * Shows a typeahead row with a label, a subtitle, a check toggle and a privacy icon. bind fills
 * these from a BaseToken. The checkbox follows the same rule as TypeaheadItemRow, but a URL-backed
 * icon is never loaded here.
 */
package com.facebook.widget.tokenizedtypeahead.ui.listview;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.facebook.R;
import com.facebook.widget.CustomViewGroup;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.nineoldandroids.view.ViewHelper;

public class TypeaheadSubtitledItemRow extends CustomViewGroup {
    private final ToggleButton checkbox;
    private final TextView label;
    private final ImageView privacyIcon;
    private final TextView subtitle;

    public TypeaheadSubtitledItemRow(Context context) {
        super(context);
        setContentView(R.layout.typeahead_subtitled_item_row);
        this.label = (TextView) getView(R.id.item_label);
        this.privacyIcon = (ImageView) getView(R.id.item_privacy_icon);
        this.checkbox = (ToggleButton) getView(R.id.is_picked_checkbox);
        this.subtitle = (TextView) getView(R.id.item_subtitle);
    }

    public void bind(BaseToken token, boolean clearSelection) {
        this.label.setText(token.getDisplayName());
        this.subtitle.setText(token.getSubtitle());
        if (token.isPickable()) {
            this.checkbox.setVisibility(View.VISIBLE);
            // Unchecked only when clearSelection is false and the token is enabled. Otherwise it
            // is checked.
            this.checkbox.setChecked(clearSelection || !token.isEnabled());
        } else {
            this.checkbox.setVisibility(View.GONE);
        }
        // A picture URL gives no icon here. The privacy icon only shows a resource id or, when
        // there is no picture URL, the token's bitmap.
        if (token.getIconResId() > 0 || token.getImageUrl() == null) {
            if (token.getIconResId() > 0) {
                this.privacyIcon.setImageResource(token.getIconResId());
            } else {
                // Passing the resources lets the drawable scale the bitmap for the screen density.
                this.privacyIcon.setImageDrawable(new BitmapDrawable(getResources(), token.getBitmap()));
            }
        } else {
            // Clears the icon so a row that is bound again drops any earlier icon.
            this.privacyIcon.setImageDrawable(null);
        }
    }
}
