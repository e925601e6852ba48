package com.facebook.feed.rows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.facebook.inject.FbInjector;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The provider of the feed's root part declarations builds the set through the injector it was
 * made with.
 */
@RunWith(RobolectricTestRunner.class)
public class RootPartsDeclarationProviderTest {

  @Test
  public void getBuildsTheFiveRootDeclarations() {
    FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());

    Set<RootPartsDeclaration> declarations =
        new STATICDI_MULTIBIND_PROVIDER$RootPartsDeclaration(injector).get();

    assertEquals(5, declarations.size());
    assertFalse(declarations.contains(null));
  }
}
