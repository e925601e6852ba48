/*
 * Carries out the gallery's host actions as Android intents or fragment lookups against the
 * injected Context. Flyout queries go through findFlyout, which looks up a tagged fragment via the
 * FlyoutHelper's FragmentManager, while showFlyout hands the media id to the flyout animation
 * handler. Share and cover editing first copy the photo bytes to a temp file through
 * TempBinaryFileManager and stop quietly when that fails. In-app screens start through
 * startInternalActivity; the share chooser uses startExternalActivity.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.inject.InjectorLike;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.ContextScoped;
import com.facebook.ipc.profile.ProfilePicCoverPhotoEditingParams;
import com.facebook.ipc.profile.TimelinePhotoEditMode;
import com.facebook.photos.crop.activity.CropImageActivity;
import com.facebook.photos.sharing.TempBinaryFileManager;
import com.facebook.ufiservices.flyout.animation.IFlyoutAnimationHandler;
import com.facebook.ui.flyout.FlyoutHelper;
import com.facebook.ui.flyout.IFlyoutInterface;
import com.facebook.ui.toaster.Toaster;
import com.google.common.io.ByteSource;

import java.io.File;
import java.io.InputStream;

import javax.inject.Inject;

/**
 * Glue between the ConsumptionGallery UI and other logical components of the product. For
 * example, handles affordances such as sharing, profile picture cropping and cover photo editing.
 */
@ContextScoped
public class ConsumptionUxAdapterImpl implements ConsumptionUxAdapter {

  /**
   * Also cast to FragmentManagerHost in findFlyout, so any flyout query needs a Context that
   * implements it, or a ClassCastException follows.
   */
  private final Context context;
  private final SecureContextHelper secureContextHelper;
  private final UriIntentMapper uriIntentMapper;
  private final IFlyoutAnimationHandler flyoutAnimationHandler;
  private final FlyoutHelper flyoutHelper;
  private final TempBinaryFileManager tempBinaryFileManager;

  /**
   * A new instance on every call (not a singleton).
   */
  public static ConsumptionUxAdapterImpl getInstance(InjectorLike injector) {
    return new ConsumptionUxAdapterImpl(
        injector.getInstance(Context.class),
        injector.getInstance(IFlyoutAnimationHandler.class),
        injector.getInstance(SecureContextHelper.class),
        injector.getInstance(UriIntentMapper.class),
        injector.getInstance(FlyoutHelper.class),
        injector.getInstance(TempBinaryFileManager.class));
  }

  @Inject
  public ConsumptionUxAdapterImpl(
      Context context,
      IFlyoutAnimationHandler flyoutAnimationHandler,
      SecureContextHelper secureContextHelper,
      UriIntentMapper uriIntentMapper,
      FlyoutHelper flyoutHelper,
      TempBinaryFileManager tempBinaryFileManager) {
    this.context = context;
    this.flyoutAnimationHandler = flyoutAnimationHandler;
    this.secureContextHelper = secureContextHelper;
    this.uriIntentMapper = uriIntentMapper;
    this.flyoutHelper = flyoutHelper;
    this.tempBinaryFileManager = tempBinaryFileManager;
  }

  @Override
  public void showFlyout(long mediaId, Point flyoutAnchor) {
    // The id reaches the handler as a decimal string, e.g. 123 becomes "123", along with the photo
    // gallery analytics tag.
    this.flyoutAnimationHandler.showPhotoFlyout(
        context, Long.toString(mediaId), flyoutAnchor, AnalyticsTag.MODULE_PHOTO_GALLERY);
  }

  @Override
  public boolean hasFlyout() {
    // True once the tagged fragment exists and is added, even while hidden; isFlyoutShowing also
    // checks visibility.
    return findFlyout() != null;
  }

  @Override
  public boolean isFlyoutShowing() {
    IFlyoutInterface fragment = findFlyout();
    if (fragment == null) {
      return false;
    } else {
      return fragment.isFlyoutVisible();
    }
  }

  @Override
  public void dismissFlyout() {
    IFlyoutInterface fragment = findFlyout();
    if (fragment != null) {
      fragment.dismiss();
    }
  }

  @Override
  public void openUri(String uri) {
    Intent intent = uriIntentMapper.getIntentForUri(context, uri);
    // A URI the mapper cannot resolve yields no intent, and the call then does nothing.
    if (intent != null) {
      secureContextHelper.startInternalActivity(intent, context);
    }
  }

  @Override
  public void sharePhoto(ByteSource photoFileSupplier, long photoFbid) {
    // A null supplier or a temp file URI that can't be made ends the share silently, without a
    // toast.
    if (photoFileSupplier == null) {
      return;
    }

    Uri uri = tempBinaryFileManager.createTempFileUri(photoFileSupplier);
    if (uri == null) {
      return;
    }

    // The send intent declares image/jpeg and streams the temp file URI; photo_fbid rides along as
    // an extra for receivers that read it.
    Intent i = new Intent();
    i.setAction(Intent.ACTION_SEND);
    i.setType("image/jpeg");
    i.putExtra(Intent.EXTRA_STREAM, uri);
    i.putExtra("photo_fbid", photoFbid);
    try {
      // A chooser titled with the share string wraps the intent, started as an external activity
      // because the target is another app.
      secureContextHelper.startExternalActivity(Intent.createChooser(i,
          context.getString(R.string.view_photo_share)), context);
    } catch (ActivityNotFoundException anfe) {
      // With no app able to take the send, a toast is shown instead of the exception escaping.
      Toaster.showResId(context, R.string.view_photo_no_way_to_share_image);
    }
  }

  @Override
  public void cropProfilePhoto(String uri, String id) {
    // The crop screen gets the photo's id and URL, plus crop_fb_photo set to true.
    Intent intent = new Intent(context, CropImageActivity.class);
    intent.putExtra("image_crop_src_fbid", id);
    intent.putExtra("crop_fb_photo", true);
    intent.putExtra("extra_profile_image_url", uri);
    secureContextHelper.startInternalActivity(intent, context);
  }

  @Override
  public void editCoverPhoto(ByteSource photoFileSupplier,
      long userId, long coverPhotoFbid) {
    if (photoFileSupplier == null) {
      return;
    }

    // Cover editing needs a local file: its path, not the URI, goes into the editing params with
    // the cover photo id.
    Uri uri = tempBinaryFileManager.createTempFileUri(photoFileSupplier);
    if (uri == null) {
      return;
    }

    Bundle extras = new Bundle();
    extras.putParcelable(
        "profile_pic_cover_photo_editing_data",
        new ProfilePicCoverPhotoEditingParams(
            TimelinePhotoEditMode.EDIT_COVER_PHOTO, uri.getPath(), coverPhotoFbid));
    Intent intent = uriIntentMapper.getIntentForUri(
        context, StringLocaleUtil.format("fb://profile/%s", userId));
    if (intent != null) {
      intent.putExtras(extras);
      secureContextHelper.startInternalActivity(intent, context);
    }
  }

  private IFlyoutInterface findFlyout() {
    FragmentManager fragmentManager = flyoutHelper.getFragmentManager((FragmentManagerHost) this.context);
    // Flyout content is found only by this fixed fragment tag; a fragment under any other tag is
    // never seen.
    Fragment fragment = fragmentManager.findFragmentByTag("chromeless:content:fragment:tag");

    // Returns null unless the tagged fragment exists, is added, and implements IFlyoutInterface.
    if (fragment == null || !fragment.isAdded() || !(fragment instanceof IFlyoutInterface)) {
      return null;
    }
    return (IFlyoutInterface) fragment;
  }

  @Override
  public File writeToTempFile(ByteSource photoFileSupplier) {
    return tempBinaryFileManager.createTempFile(photoFileSupplier);
  }
}
