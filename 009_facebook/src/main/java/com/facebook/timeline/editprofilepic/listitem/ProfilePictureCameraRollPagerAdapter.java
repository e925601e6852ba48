/*
 * Pager adapter that shows local media items for the camera roll row, building on
 * SimpleDHPagerAdapter for view handling. setItems swaps the whole list and tells the pager to
 * refresh. Each bound image view gets the item's URI and also carries the item as its tag, which
 * the shared click listener reads to tell a media click apart from others.
 */
package com.facebook.timeline.editprofilepic.listitem;

import android.content.res.Resources;
import android.view.View;

import com.facebook.R;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.device.ScreenUtil;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.inject.Assisted;
import com.facebook.ipc.media.MediaItem;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class ProfilePictureCameraRollPagerAdapter extends SimpleDHPagerAdapter {
  private ImmutableList<MediaItem> items = ImmutableList.of();

  @Inject
  public ProfilePictureCameraRollPagerAdapter(
      @Assisted View.OnClickListener clickListener,
      ScreenUtil screenUtil,
      Resources resources,
      AndroidThreadUtil androidThreadUtil) {
    // Passes the collection view size divided by the screen width, for example 180 px on a 1080 px
    // screen gives about 0.167; the float cast keeps this from being integer division down to 0.
    super(
        androidThreadUtil,
        resources.getDimensionPixelSize(R.dimen.profile_picture_collection_view_size)
            / (float) screenUtil.getScreenWidth(),
        clickListener);
  }

  public final void setItems(ImmutableList<MediaItem> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  protected final void bindImageView(SimpleDrawableHierarchyView imageView, int position) {
    imageView.setImageUri(items.get(position).getUri(), callerContext);
    imageView.setTag(items.get(position));
  }

  @Override
  public final int getCount() {
    return items.size();
  }
}
