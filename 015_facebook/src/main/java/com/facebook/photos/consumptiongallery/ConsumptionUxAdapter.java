/*
 * Actions the consumption gallery asks of its host: showing, checking and dismissing the photo
 * flyout, opening a URI, and sharing, profile cropping, cover editing or temp-file writing of
 * photo bytes given as a ByteSource.
 */
package com.facebook.photos.consumptiongallery;

import android.graphics.Point;

import com.google.common.io.ByteSource;

import java.io.File;
import java.io.InputStream;

public interface ConsumptionUxAdapter {

  public void showFlyout(long mediaId, Point flyoutAnchor);
  public boolean hasFlyout();
  public boolean isFlyoutShowing();
  public void dismissFlyout();
  public void openUri(String uri);
  public void sharePhoto(ByteSource photoFileSupplier, long photoFbid);
  public void cropProfilePhoto(String uri, String id);
  public void editCoverPhoto(
      ByteSource photoFileSupplier, long userId, long coverPhotoFbid);
  public File writeToTempFile(ByteSource photoFileSupplier);

}
