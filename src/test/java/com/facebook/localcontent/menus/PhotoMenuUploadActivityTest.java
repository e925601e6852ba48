package com.facebook.localcontent.menus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.facebook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The photo menu upload screen (the app of the manifest) shows its title in the composer's title
 * bar, at the top, and hosts the upload fragment, which the back key goes to and which closes the
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoMenuUploadActivityTest {
  @Test
  public void showsItsTitleAndTheBackKeyClosesItThroughTheFragment() {
    PhotoMenuUploadActivity upload =
        Robolectric.buildActivity(PhotoMenuUploadActivity.class, new Intent()
            .putExtra("com.facebook.katana.profile.id", "1234")).setup().get();
    TextView title = (TextView) upload.findViewById(R.id.composer_titlebar)
        .findViewById(R.id.titlebar_text);

    assertEquals("Add menu photos", title.getText().toString());
    assertTrue(upload.findViewById(R.id.composer_titlebar).getTop()
        < upload.findViewById(R.id.fragment_container).getTop());
    assertTrue(upload.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
        instanceof PhotoMenuUploadFragment);

    assertFalse(upload.isFinishing());

    upload.onBackPressed();

    assertTrue(upload.isFinishing());
  }
}
