/*
 * A single selectable row for the upsell radio list. It inflates a layout with a left icon and two
 * text views, starts hidden, and is filled from a row view model and shown by bind. Selection is
 * drawn by swapping the icon.
 */
package com.facebook.zero.upsell.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.zero.upsell.model.UpsellListViewModel$UpsellRowViewModel;

public class UpsellDialogRadioList$UpsellDialogRadioRow extends CustomRelativeLayout {
    private ImageView icon;
    private TextView text;
    private TextView rightText;

    public UpsellDialogRadioList$UpsellDialogRadioRow(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.upsell_dialog_radio_row);
        // The three child views are looked up once and cached here; bind and setIcon write to
        // these fields later.
        this.icon = (ImageView) getView(R.id.left_icon);
        this.text = (TextView) getView(R.id.text);
        this.rightText = (TextView) getView(R.id.right_text);
        // Rows fill the parent's width and wrap their content's height, but are never shorter than
        // the minimum row height set next.
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.upsell_interstitial_min_row_height));
        setBackgroundResource(R.drawable.dialog_row_background);
        // Only top and bottom padding is applied; left and right padding stay zero.
        setPadding(0, getResources().getDimensionPixelSize(R.dimen.upsell_interstitial_row_padding), 0, getResources().getDimensionPixelSize(R.dimen.upsell_interstitial_row_padding));
        // bind() later sets it VISIBLE.
        setVisibility(View.GONE);
    }

    public void bind(UpsellListViewModel$UpsellRowViewModel row) {
        // The model's tag is kept on the view, where a click listener that receives this row can
        // read it with getTag.
        setTag(row.getTag());
        // A null icon resource leaves the icon from the layout unchanged.
        setIconResource(row.getIconResId(), row.getIconDescription());
        this.text.setText(row.getText());
        this.text.setContentDescription(row.getText());
        this.rightText.setText(row.getRightText());
        this.rightText.setContentDescription(row.getRightText());
        // A preselected row selects itself through its click listener.
        if (row.isPreselected()) {
            performClick();
        }
        setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelected(boolean isSelected) {
        setIcon(isSelected ? UpsellDialogView$Icon.BLUE_CHECK : UpsellDialogView$Icon.GREY_CIRCLE);
    }

    private void setIconResource(Integer resource, String contentDescription) {
        // A null resource does nothing, so both the image and its content description keep their
        // previous values.
        if (resource != null) {
            this.icon.setImageResource(resource.intValue());
            this.icon.setContentDescription(contentDescription);
        }
    }

    private void setIcon(UpsellDialogView$Icon icon) {
        // NONE sets nothing; any other icon passes its image resource and its description string,
        // looked up from resources, to setIconResource.
        if (icon != UpsellDialogView$Icon.NONE) {
            setIconResource(icon.getResid(), getResources().getString(icon.getDescResid().intValue()));
        }
    }
}
