/*
 * Builds a list row in code as a horizontal, vertically centred LinearLayout: a square picture
 * sized from a dimension resource, a name taking the remaining width, and a check box at the end.
 * The setters forward to those child views, and the selection state lives only in the box.
 */
package com.facebook.profilelist;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.widget.images.UrlImage;

/**
 * A row of the profiles list: the profile's picture and name, and whether it is selected.
 */
public class ProfileView extends LinearLayout {
  private final UrlImage profilePicture;
  private final TextView profileName;
  private final CheckBox selectedBox;

  public ProfileView(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    // The same size is used for width and height, so the picture is square.
    int pictureSize = getResources().getDimensionPixelSize(R.dimen.profile_list_picture_size);
    profilePicture = new UrlImage(context);
    addView(profilePicture, new LayoutParams(pictureSize, pictureSize));
    profileName = new TextView(context);
    // Zero width with weight 1 lets the name fill the space between picture and box, pushing the
    // box to the row's end.
    addView(profileName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
    selectedBox = new CheckBox(context);
    // The row takes the taps; the box only shows the state.
    selectedBox.setClickable(false);
    selectedBox.setFocusable(false);
    addView(selectedBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public void setProfilePicture(Uri uri) {
    profilePicture.setImageParams(uri);
  }

  public void setProfileName(CharSequence name) {
    profileName.setText(name);
  }

  public boolean getIsSelected() {
    // The box is the only store of the selection, so a reused row keeps its old state until
    // setIsSelected is called.
    return selectedBox.isChecked();
  }

  public void setIsSelected(boolean isSelected) {
    selectedBox.setChecked(isSelected);
  }
}
