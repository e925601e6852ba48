package com.facebook.events.invite;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.nineoldandroids.view.ViewHelper;

/**
 * One invitee row: name, subtitle, icon, pick button, and an overlay that covers tokens that are
 * not enabled.
 */
public class InviteePickerRow extends CustomFrameLayout
{
  private final TextView labelView;
  private final RadioButton pickedButton;
  private final TextView subtitleView;
  private final SimpleDrawableHierarchyView iconView;
  private final View alreadyInvitedOverlay;

  public InviteePickerRow(Context context)
  {
    super(context);
    setContentView(R.layout.event_invitee_typeahead_row);
    this.labelView = ((TextView)getView(R.id.item_label));
    this.pickedButton = ((RadioButton)getView(R.id.is_picked_checkbox));
    this.subtitleView = ((TextView)getView(R.id.item_subtitle));
    iconView = ((SimpleDrawableHierarchyView)getView(R.id.url_icon));
    alreadyInvitedOverlay = getView(R.id.already_invited_overlay);
  }

  public final void bind(BaseToken token, boolean isPicked)
  {
    labelView.setText(token.getDisplayName());
    subtitleView.setText(token.getSubtitle());
    if (token.isEnabled())
    {
      // An enabled token hides the overlay and lets the button be toggled.
      alreadyInvitedOverlay.setVisibility(View.GONE);
      pickedButton.setEnabled(true);
    }
    else
    {
      // A disabled token shows the overlay and its button cannot be toggled.
      alreadyInvitedOverlay.setVisibility(View.VISIBLE);
      pickedButton.setEnabled(false);
    }
    if (token.isPickable())
    {
      // Tokens that can no longer be changed always show as picked.
      pickedButton.setVisibility(View.VISIBLE);
      pickedButton.setChecked(isPicked || !token.isEnabled());
    }
    else
    {
      // A non-checkable token shows no pick button at all.
      pickedButton.setVisibility(View.GONE);
    }
    if (token.getImageUrl() != null)
      iconView.setImageURI(Uri.parse(token.getImageUrl()));
    else
      iconView.setImageURI((Uri) null);
    // The icon is made visible whether or not an image URL was set.
    iconView.setVisibility(View.VISIBLE);
  }
}
