/*
 * Shows the list of shared images passed in its intent and lets the user swipe between them.
 * createIntent packs the list and the start index; onActivityCreate reads them back, falling back
 * to an empty list, and gives the pager an adapter that builds one image view per page from that
 * list and a shared Drawee controller builder. The list must be set before the adapter is
 * attached, because the adapter reads its count from it.
 */
package com.facebook.orca.photos.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.activity.FbFragmentActivity;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawee.view.GenericDraweeView;
import com.facebook.inject.FbInjector;
import com.facebook.orca.sharedimagelog.SharedImage;
import com.google.common.base.Preconditions;

import java.util.ArrayList;

/**
 * Shows the shared images of a thread full screen, one a page, opening at the one tapped in the
 * shared image history grid.
 */
public class PhotoViewActivity extends FbFragmentActivity {
  private static final String EXTRA_SHARED_IMAGES = "photo_view_shared_images";
  private static final String EXTRA_START_INDEX = "photo_view_start_index";

  private static final CallerContext CALLER_CONTEXT =
      new CallerContext(PhotoViewActivity.class, AnalyticsTag.PHOTO_MESSAGE_VIEW);

  private FbDraweeControllerBuilder controllerBuilder;
  private ArrayList<SharedImage> sharedImages;

  public static Intent createIntent(
      Context context, ArrayList<SharedImage> sharedImages, int startIndex) {
    // A null list fails here with an exception, at the caller.
    Preconditions.checkNotNull(sharedImages);
    Intent intent = new Intent(context, PhotoViewActivity.class);
    intent.putParcelableArrayListExtra(EXTRA_SHARED_IMAGES, sharedImages);
    intent.putExtra(EXTRA_START_INDEX, startIndex);
    return intent;
  }

  @Override
  protected void onActivityCreate(Bundle savedInstanceState) {
    super.onActivityCreate(savedInstanceState);
    // Fetched once and shared by every page; each page resets it before use.
    controllerBuilder = FbDraweeControllerBuilder.getInstance(FbInjector.get(this));
    sharedImages = getIntent().getParcelableArrayListExtra(EXTRA_SHARED_IMAGES);
    // A missing extra yields an empty list, so the pager shows no pages instead of failing on
    // null.
    if (sharedImages == null) {
      sharedImages = new ArrayList<SharedImage>();
    }

    setContentView(R.layout.orca_photo_view);
    ViewPager pager = (ViewPager) findViewById(R.id.photo_view_pager);
    pager.setAdapter(new PhotoPagerAdapter());
    // A start index past the end (no image matched the asked-for photo) opens at the last image.
    int startIndex = getIntent().getIntExtra(EXTRA_START_INDEX, 0);
    // Clamps into the list's range: with 5 images, 7 becomes 4 and -2 becomes 0; with no images
    // min gives -1 and max lifts it to 0.
    pager.setCurrentItem(Math.max(0, Math.min(startIndex, sharedImages.size() - 1)));
  }

  /** One page a shared image, loaded from its uri when the page is made. */
  private class PhotoPagerAdapter extends PagerAdapter {
    @Override
    public int getCount() {
      return sharedImages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      GenericDraweeView draweeView = new GenericDraweeView(container.getContext());
      String uri = sharedImages.get(position).uri;
      // An image without a uri leaves its page as an empty view.
      if (uri != null) {
        // reset clears what the previous page set on the shared builder before this page's caller
        // context and uri are applied.
        draweeView.setController(controllerBuilder.reset()
            .setCallerContext(CALLER_CONTEXT)
            .setUri(Uri.parse(uri))
            .build());
      }
      container.addView(draweeView,
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT));
      // The view itself is the page's key, which isViewFromObject compares by identity and
      // destroyItem removes from the container.
      return draweeView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }
  }
}
