package com.facebook.common.uri;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.common.fragmentfactory.FbChromeActivityFragmentFactory;
import com.facebook.inject.FbInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every link that the app's link builders send to the fragment host names a fragment type that a
 * registered factory makes: the host throws on a type that nothing makes, so such a link would
 * close the app when it is opened. The app is the one of the manifest, with all its modules; it
 * runs in a sandbox of its own, since the link builders are process singletons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.facebook.common.uri")
public class FragmentLinksHaveScreensTest {
  @Test
  public void eachLinkToTheFragmentHostHasAFactory() throws Exception {
    Application application = RuntimeEnvironment.getApplication();
    FbInjector injector = FbInjector.get(application);
    FbChromeActivityFragmentFactory factories =
        injector.getInstance(FbChromeActivityFragmentFactory.class);
    Field mappingsField = UriIntentBuilder.class.getDeclaredField("mMappings");
    mappingsField.setAccessible(true);
    List<String> withoutScreen = new ArrayList<String>();
    for (UriIntentBuilder builder : STATICDI_MULTIBIND_PROVIDER$UriIntentBuilder.create(injector).get()) {
      for (Object mapping : (List<?>) mappingsField.get(builder)) {
        Field typeField = mapping.getClass().getDeclaredField("mFragmentType");
        typeField.setAccessible(true);
        int fragmentType = typeField.getInt(mapping);
        if (fragmentType != -1 && factories.getFragmentFactory(fragmentType) == null) {
          withoutScreen.add(builder.getClass().getSimpleName() + ": type " + fragmentType);
        }
      }
    }
    assertTrue(withoutScreen.toString(), withoutScreen.isEmpty());
  }
}
