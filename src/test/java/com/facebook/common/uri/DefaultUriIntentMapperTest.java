package com.facebook.common.uri;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.facebook.groups.fb4a.addtogroups.FB4AAddToGroupsFragment;
import com.facebook.inject.FbInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's link mapper as the app builds it: every builder of its list is asked in turn (some
 * only when their experiment lets them), so a link that the last builder maps, the add-to-groups
 * link, opens that builder's screen, and a link that none maps gives none.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultUriIntentMapperTest {

  @Test
  public void addToGroupsLinkOpensTheAddToGroupsScreen() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    UriIntentMapper mapper = DefaultUriIntentMapper.getInstance(FbInjector.get(application));

    Intent intent = mapper.getIntentForUri(application, "fb://groups/addtogroups/123");

    assertNotNull(intent);
    Activity activity = Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
        .setup().get();
    boolean shown = false;
    for (Fragment fragment
        : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
      shown |= fragment instanceof FB4AAddToGroupsFragment;
    }
    assertTrue(shown);
    assertNull(mapper.getIntentForUri(application, "fb://nothing/here"));
  }
}
