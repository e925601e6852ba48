/*
 * A clickable list row that shows a section's title.
 */
package com.facebook.widget.tokenizedtypeahead.ui.listview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.CustomViewGroup;
import com.facebook.widget.listview.SectionedListSection;

public class InviteePickerHeaderRow extends CustomViewGroup {

  private final TextView labelView;

  public InviteePickerHeaderRow(Context context) {
    super(context);
    setContentView(R.layout.invitee_picker_header_row);
    this.labelView = (TextView) getView(R.id.label);

    setClickable(true);
  }

  public final void bindSection(SectionedListSection section) {
    labelView.setText(section.getTitle());
    // A null title hides the row with GONE, so it takes no space in the list.
    setVisibility(section.getTitle() == null ? View.GONE : View.VISIBLE);
  }

  @Override
  public void setVisibility(int visibility) {
    super.setVisibility(visibility);
  }
}
