/*
 * Builds each composer privacy controller through its assisted provider from an injector, calls
 * init, and collects what it publishes. A PrivacyUpdatedHandler appends each ComposerPrivacyData
 * it receives to a list. The group, event, album and page controllers publish a fixed audience
 * with a type and target name. The selectable controller publishes its initial data with no fixed
 * audience, and the disabled controller publishes neither. The list keeps the order of the init
 * calls, and the index-based checks depend on that order.
 */
package com.facebook.composer.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.graphql.enums.GraphQLEventPrivacyType;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.model.GraphQLPrivacyScope;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.privacy.model.PrivacyOptionsResult;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Each composer privacy controller, once started, tells the composer the audience of the post:
 * fixed by the target (group, event, album, page) or chosen by the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ComposerPrivacyControllersTest {
  /**
   * A new test object per test means this list starts empty for each test.
   */
  private final List<ComposerPrivacyData> published = new ArrayList<>();
  /**
   * The method reference makes each publication a plain append to the list.
   */
  private final ComposerPrivacyControllerImpl$PrivacyUpdatedHandler handler = published::add;
  private FbInjector injector;

  @Before
  public void setUp() {
    Application application = RuntimeEnvironment.getApplication();
    // The injector holds only the error reporting and blue service operation modules, which are
    // enough to build the controllers these tests use.
    injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(
            ErrorReportingModule.class, BlueServiceOperationModule.class));
  }

  @Test
  public void aGroupPostPublishesTheGroupAsItsFixedAudience() {
    // The arguments are the handler, group name, description and a flag. Here false yields
    // CLOSED_GROUP; the next test passes true and expects PUBLIC_GROUP.
    ComposerGroupPrivacyControllerImpl controller = injector
        .getOnDemandAssistedProviderForStaticDi(ComposerGroupPrivacyControllerImplProvider.class)
        .create(handler, "Hikers", "Weekend trails", false);

    // Publication happens inside init, so the list can be read right after the call.
    controller.init();

    assertEquals(1, published.size());
    ComposerPrivacyData data = published.get(0);
    // The published object is the one the controller keeps as its current privacy data.
    assertSame(data, controller.getPrivacyData());
    assertTrue(data.hasFixedPrivacy);
    assertFalse(data.isLoading);
    assertEquals(ComposerFixedPrivacyData$FixedPrivacyType.CLOSED_GROUP,
        data.fixedPrivacyData.fixedPrivacyType);
    assertEquals("Hikers", data.fixedPrivacyData.targetName);
    assertEquals("Weekend trails", data.fixedPrivacyData.targetDescription);
  }

  @Test
  public void eachTargetFixesItsOwnAudience() {
    GraphQLPrivacyScope albumScope = new GraphQLPrivacyScope();
    // The controllers are started in array order, so published.get(i) belongs to controllers[i].
    ComposerPrivacyControllerImpl[] controllers = {
        injector.getOnDemandAssistedProviderForStaticDi(ComposerGroupPrivacyControllerImplProvider.class)
            .create(handler, "Open group", null, true),
        injector.getOnDemandAssistedProviderForStaticDi(ComposerEventPrivacyControllerImplProvider.class)
            .create(handler, "Picnic", "Sunday", GraphQLEventPrivacyType.PUBLIC_TYPE),
        injector.getOnDemandAssistedProviderForStaticDi(ComposerEventPrivacyControllerImplProvider.class)
            .create(handler, "Party", null, GraphQLEventPrivacyType.PRIVATE_TYPE),
        injector.getOnDemandAssistedProviderForStaticDi(ComposerAlbumPrivacyControllerImplProvider.class)
            .create(handler, "Summer", albumScope),
        injector.getOnDemandAssistedProviderForStaticDi(ComposerPagePrivacyControllerImplProvider.class)
            .create(handler, "Bakery"),
        injector.getOnDemandAssistedProviderForStaticDi(ComposerPageAdminPrivacyControllerImplProvider.class)
            .create(handler, "My shop"),
        injector.getOnDemandAssistedProviderForStaticDi(
                ComposerPageRecommendationPrivacyControllerImplProvider.class)
            .create(handler, "Cafe"),
    };
    for (ComposerPrivacyControllerImpl controller : controllers) {
      controller.init();
    }

    // This array runs parallel to the controllers: the two events split by their
    // GraphQLEventPrivacyType, while all three page controllers give PAGE.
    ComposerFixedPrivacyData$FixedPrivacyType[] types = {
        ComposerFixedPrivacyData$FixedPrivacyType.PUBLIC_GROUP,
        ComposerFixedPrivacyData$FixedPrivacyType.PUBLIC_EVENT,
        ComposerFixedPrivacyData$FixedPrivacyType.PRIVATE_EVENT,
        ComposerFixedPrivacyData$FixedPrivacyType.ALBUM,
        ComposerFixedPrivacyData$FixedPrivacyType.PAGE,
        ComposerFixedPrivacyData$FixedPrivacyType.PAGE,
        ComposerFixedPrivacyData$FixedPrivacyType.PAGE,
    };
    String[] names = {"Open group", "Picnic", "Party", "Summer", "Bakery", "My shop", "Cafe"};
    // Each init publishes exactly once, so seven controllers give seven entries.
    assertEquals(types.length, published.size());
    for (int i = 0; i < types.length; i++) {
      assertTrue(names[i], published.get(i).hasFixedPrivacy);
      assertEquals(names[i], types[i], published.get(i).fixedPrivacyData.fixedPrivacyType);
      assertEquals(names[i], published.get(i).fixedPrivacyData.targetName);
    }
    // Index 3 is the album: its scope must be the very instance passed to create.
    assertSame(albumScope, published.get(3).fixedPrivacyData.privacyScope);
    // Index 1 is the public event "Picnic", created with the description "Sunday".
    assertEquals("Sunday", published.get(1).fixedPrivacyData.targetDescription);
  }

  @Test
  public void aSelectableOrDisabledPrivacyHasNoFixedAudience() {
    // A selectable privacy with empty option lists and the last two result fields null is enough
    // for the controller to publish it.
    ComposerSelectablePrivacyData initial = new ComposerSelectablePrivacyData$Builder()
        .setSelectable(true)
        .setOptionsResult(new PrivacyOptionsResult(ImmutableList.<GraphQLPrivacyOption>of(),
            ImmutableList.<GraphQLPrivacyOption>of(), null, null))
        .build();
    injector.getOnDemandAssistedProviderForStaticDi(ComposerSelectablePrivacyControllerImplProvider.class)
        .create(handler, initial).init();
    injector.getOnDemandAssistedProviderForStaticDi(ComposerDisabledPrivacyControllerImplProvider.class)
        .create(handler).init();

    assertEquals(2, published.size());
    assertFalse(published.get(0).hasFixedPrivacy);
    assertFalse(published.get(0).isLoading);
    // The selectable controller passes its initial data through by identity.
    assertSame(initial, published.get(0).selectablePrivacyData);
    assertFalse(published.get(1).hasFixedPrivacy);
    // The disabled controller publishes data with neither fixed nor selectable privacy.
    assertNull(published.get(1).fixedPrivacyData);
    assertNull(published.get(1).selectablePrivacyData);
  }
}
