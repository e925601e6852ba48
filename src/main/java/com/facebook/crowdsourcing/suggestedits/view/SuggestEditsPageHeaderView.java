package com.facebook.crowdsourcing.suggestedits.view;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.widget.images.UrlImage;

import javax.annotation.Nullable;

/**
 * The header of the suggest edits list: the page's photo and name. Each can be edited only when
 * the page lets people suggest a new one; otherwise it is shown but not enabled.
 */
public class SuggestEditsPageHeaderView extends LinearLayout {

  private final UrlImage photo;
  private final TextView pageName;

  public SuggestEditsPageHeaderView(Context context) {
    this(context, null);
  }

  public SuggestEditsPageHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    photo = new UrlImage(context);
    int size = getPhotoSizePx();
    addView(photo, new LayoutParams(size, size));
    pageName = new TextView(context);
    addView(pageName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));
  }

  /** The side of the page's photo, 64dp, in pixels of this screen: the size the header asks for. */
  public static int getPhotoSizePx() {
    return (int) (64 * Resources.getSystem().getDisplayMetrics().density);
  }

  public void setPageName(@Nullable String name) {
    pageName.setText(name);
  }

  public void setPageNameEditable(boolean editable) {
    pageName.setEnabled(editable);
    pageName.setClickable(editable);
  }

  /** The address of the page's photo, or null to show none. */
  public void setPhoto(@Nullable String photoUri) {
    photo.setImageParams(photoUri == null ? null : Uri.parse(photoUri));
  }

  public void setPhotoEditable(boolean editable) {
    photo.setEnabled(editable);
    photo.setClickable(editable);
  }
}
