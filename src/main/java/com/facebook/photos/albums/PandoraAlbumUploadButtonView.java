package com.facebook.photos.albums;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;

/**
 * The first slot of the owner's albums: a button that opens the album creator. The row sets its
 * click listener and shows it only where no album is.
 */
public class PandoraAlbumUploadButtonView extends FbTextView {
  public PandoraAlbumUploadButtonView(Context context) {
    super(context);
    init();
  }

  public PandoraAlbumUploadButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    setText(R.string.pandora_album_upload_button);
    setGravity(Gravity.CENTER);
    setClickable(true);
  }
}
