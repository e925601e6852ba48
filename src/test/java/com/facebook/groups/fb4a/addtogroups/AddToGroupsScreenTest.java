package com.facebook.groups.fb4a.addtogroups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.base.activity.FbChromeActivity;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.inject.FbInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The add-to-groups link (fb://groups/addtogroups/{profile id}) opens the screen with its
 * "Create new group" row first; tapping the row opens group creation with that profile. The app
 * is the one of the manifest; it runs in a sandbox of its own, since the link builders are
 * process singletons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.groups.fb4a.addtogroups")
public class AddToGroupsScreenTest {

  @Test
  public void createGroupRowShowsAndOpensGroupCreationForTheProfile() {
    Application application = RuntimeEnvironment.getApplication();
    Intent intent = DefaultUriIntentMapper.getInstance(FbInjector.get(application))
        .getIntentForUri(application, "fb://groups/addtogroups/42");
    FbChromeActivity activity =
        Robolectric.buildActivity(FbChromeActivity.class, intent).setup().get();
    ShadowLooper.idleMainLooper();
    View decor = activity.getWindow().getDecorView();
    decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    decor.layout(0, 0, 1080, 2000);

    ViewGroup createRow = (ViewGroup) ((ListView) activity.getCurrentFragment().getView()).getChildAt(0);
    assertEquals("Create new group", ((TextView) createRow.getChildAt(0)).getText().toString());
    assertTrue(createRow.getHeight() > 0);

    createRow.performClick();
    Intent started = shadowOf(application).getNextStartedActivity();
    assertTrue(started.getDataString(), started.getDataString().contains(
        Uri.encode("/groups/create/?addees=42")));
  }
}
