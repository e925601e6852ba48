/*
 * Builds the scaling policy on an FbNetworkManager that reads Robolectric's connectivity state,
 * which connectTo sets. Each test writes a PNG of a chosen size through the JVM's ImageIO and
 * calls scale(source, target). It then reads the size of the returned file's image without
 * decoding its pixels. A photo within the limit, or a file that is not an image, must come back as
 * the very same File object.
 */
package com.facebook.photos.upload.scaling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.Context;

import com.facebook.common.hardware.FbNetworkManager;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * A photo larger than the network allows (longer side 960 on a mobile network, 2048 on wifi) is
 * sent as a scaled copy keeping its proportions; a photo small enough, or a file that is no
 * image, is sent as it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageScalingPolicyTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private ConnectivityManager connectivityManager;
  private ImageScalingPolicy policy;

  @Before
  public void setUp() {
    Application application = RuntimeEnvironment.getApplication();
    connectivityManager =
        (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    policy = new ImageScalingPolicy(new FbNetworkManager(application));
  }

  /**
   * Makes a connected network of the given type active, which sets the size limit the policy
   * picks.
   */
  private void connectTo(int type) {
    shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
  }

  /**
   * Writes an all-black RGB image of the given size as a PNG file in the temporary folder.
   */
  private File photo(String name, int width, int height) throws Exception {
    File file = folder.newFile(name);
    javax.imageio.ImageIO.write(
        new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB),
        "png", file);
    return file;
  }

  private static BitmapFactory.Options boundsOf(File file) {
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    // Only the width and height are filled in; no bitmap is returned.
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(file.getPath(), bounds);
    return bounds;
  }

  @Test
  public void largePhotoIsSentAsAScaledCopyForTheNetwork() throws Exception {
    File photo = photo("large.png", 4000, 2000);
    connectTo(ConnectivityManager.TYPE_MOBILE);

    // Mobile limit: the longer side goes from 4000 to 960, a factor of 0.24, so the height goes
    // from 2000 to 480.
    File mobile = policy.scale(photo, folder.newFile("mobile.jpg"));
    BitmapFactory.Options mobileBounds = boundsOf(mobile);
    assertEquals(960, mobileBounds.outWidth);
    assertEquals(480, mobileBounds.outHeight);

    connectTo(ConnectivityManager.TYPE_WIFI);
    // The same source on wifi: a factor of 2048 / 4000 = 0.512 turns the height of 2000 into 1024.
    BitmapFactory.Options wifiBounds = boundsOf(policy.scale(photo, folder.newFile("wifi.jpg")));
    assertEquals(2048, wifiBounds.outWidth);
    assertEquals(1024, wifiBounds.outHeight);
  }

  @Test
  public void smallPhotoOrNoImageIsSentAsItIs() throws Exception {
    connectTo(ConnectivityManager.TYPE_MOBILE);
    // The longer side, 960, equals the mobile limit and does not exceed it, so no scaling happens.
    File small = photo("small.png", 960, 700);
    // The target is only a path; scaling would create it.
    File scaled = new File(folder.getRoot(), "small_scaled.jpg");
    assertSame(small, policy.scale(small, scaled));
    // The policy writes nothing when it returns the source.
    assertFalse(scaled.exists());

    File notAnImage = folder.newFile("notes.txt");
    java.nio.file.Files.write(notAnImage.toPath(), "not a photo".getBytes("UTF-8"));
    // A file that does not decode as an image is returned unchanged.
    assertSame(notAnImage, policy.scale(notAnImage, new File(folder.getRoot(), "notes.jpg")));
  }
}
