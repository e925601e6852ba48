package com.facebook.orca.photos.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.support.v4.view.ViewPager;

import com.facebook.R;
import com.facebook.orca.sharedimagelog.SharedImage;
import com.google.common.collect.Lists;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The full screen viewer the shared image history opens shows the thread's images one a page,
 * starting at the tapped one. The app is the one of the manifest, with all its modules.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {
  private static ViewPager open(ArrayList<SharedImage> images, int startIndex) {
    Application application = RuntimeEnvironment.getApplication();
    Activity viewer = Robolectric.buildActivity(PhotoViewActivity.class,
        PhotoViewActivity.createIntent(application, images, startIndex)).setup().get();
    return (ViewPager) viewer.findViewById(R.id.photo_view_pager);
  }

  @Test
  public void opensAtTheTappedImage() {
    ArrayList<SharedImage> images = Lists.newArrayList(
        new SharedImage("p1", "file:///photos/1.jpg", 1000L),
        new SharedImage("p2", "file:///photos/2.jpg", 2000L),
        new SharedImage("p3", "file:///photos/3.jpg", 3000L));

    ViewPager pager = open(images, 1);
    assertEquals(3, pager.getAdapter().getCount());
    assertEquals(1, pager.getCurrentItem());
  }

  @Test
  public void anImageWithoutUriGetsAnEmptyPage() {
    ViewPager pager = open(Lists.newArrayList(new SharedImage("p1", null, 1000L)), 0);
    pager.measure(0, 0);
    assertEquals(1, pager.getChildCount());
  }
}
