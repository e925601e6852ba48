/*
 * Builds an injector from the listed modules plus FbApplicationModule and takes
 * QuickPromotionBannerController from it. Each test loads a promotion with onRestoreState, then
 * asks for its interstitial state at a trigger. The promotion helper makes a complete promotion: a
 * title, the thread-list trigger, and one creative with a non-dismissing primary action. Tests
 * then remove or change one part and watch the state flip. Counters taken from the same injector
 * record actions and impressions whose counts change the controller's answer, and filter trees are
 * built with clause and filter. The last test also drives QuickPromotionFragmentFactory directly
 * with its own template-to-fragment map.
 */
package com.facebook.quickpromotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.facebook.base.app.FbApplicationModule;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.appstate.AppStateModule;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.file.FileModule;
import com.facebook.common.hardware.HardwareModule;
import com.facebook.config.versioninfo.module.VersionInfoModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.random.RandomModule;
import com.facebook.common.time.TimeModule;
import com.facebook.inject.FbInjector;
import com.facebook.inject.FbInjectorImpl;
import com.facebook.inject.Module;
import com.facebook.interstitial.manager.InterstitialController.InterstitialControllerState;
import com.facebook.messaging.quickpromotion.QuickPromotionBannerController;
import com.facebook.prefs.shared.FbSharedPreferencesModule;
import com.facebook.messaging.quickpromotion.QuickPromotionTriggers;
import com.facebook.quickpromotion.annotations.QuickPromotionFragmentClassSetProvider;
import com.facebook.quickpromotion.filter.QuickPromotionCounters;
import com.facebook.quickpromotion.filter.QuickPromotionCounters.CounterType;
import com.facebook.quickpromotion.logger.QuickPromotionLogger$LayoutInfo;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.ContextualFilter;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.FilterClause;
import com.facebook.quickpromotion.model.QuickPromotionDefinition.TemplateType;
import com.facebook.quickpromotion.ui.QuickPromotionFragment;
import com.facebook.quickpromotion.ui.QuickPromotionFragmentFactory;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A promotion the server sends the Messenger banner interstitial shows at its trigger only while
 * it is complete, of a banner template, its filters hold and none of its ending actions was taken.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickPromotionControllerTest {
  /**
   * Kept so tests can fetch QuickPromotionCounters from the same injector the controller came
   * from.
   */
  private FbInjector injector;
  private QuickPromotionBannerController controller;

  @Before
  public void setUp() {
    Application application = RuntimeEnvironment.getApplication();
    injector = FbInjectorImpl.create(application,
        ImmutableList.<Class<? extends Module>>of(
            AndroidModule.class, ExecutorsModule.class, TimeModule.class, RandomModule.class,
            ErrorReportingModule.class, FbSharedPreferencesModule.class, HardwareModule.class,
            AppStateModule.class, FileModule.class, VersionInfoModule.class,
            QuickPromotionModule.class),
        new FbApplicationModule(application));
    controller = injector.getInstance(QuickPromotionBannerController.class);
  }

  @Test
  public void aCompleteBannerPromotionShowsAtItsTrigger() {
    QuickPromotionDefinition definition = promotion("qp-shows", TemplateType.MESSENGER_BANNER);
    // onRestoreState sets the definition that the following state, trigger, intent and logging
    // calls work on.
    controller.onRestoreState(definition);

    // The promotion's only trigger is MESSENGER_THREAD_LIST, so threadListTrigger gives ELIGIBLE
    // and threadViewTrigger does not.
    assertEquals(InterstitialControllerState.ELIGIBLE,
        controller.getInterstitialState(QuickPromotionTriggers.threadListTrigger));
    assertEquals(InterstitialControllerState.INELIGIBLE,
        controller.getInterstitialState(QuickPromotionTriggers.threadViewTrigger));
    assertEquals(ImmutableList.of(QuickPromotionTriggers.threadListTrigger), controller.getTriggers());
    // The intent carries the whole definition as a Serializable extra, plus the interstitial id as
    // a string extra.
    Intent intent = controller.getIntent(application());
    assertEquals("qp-shows",
        ((QuickPromotionDefinition) intent.getSerializableExtra(QuickPromotionFragment.DEFINITION_EXTRA)).promotionId);
    assertEquals("3062", intent.getStringExtra(QuickPromotionFragment.INTERSTITIAL_ID_EXTRA));
    // The logging params hold only promotion_id, mapped to the promotion's id.
    assertEquals(ImmutableMap.of("promotion_id", "qp-shows"), controller.getLoggingParams());
  }

  @Test
  public void anIncompletePromotionOrOneOfAnotherTemplateDoesNotShow() {
    // Each of the four definitions lacks one part of a complete banner: the title, a known
    // template, the creatives list, or a banner template, since CARD is not one.
    QuickPromotionDefinition noTitle = promotion("qp-no-title", TemplateType.MESSENGER_BANNER);
    noTitle.title = null;
    QuickPromotionDefinition unknownTemplate = promotion("qp-unknown", TemplateType.UNKNOWN);
    QuickPromotionDefinition noCreative = promotion("qp-no-creative", TemplateType.MESSENGER_BANNER);
    noCreative.creatives = null;
    QuickPromotionDefinition card = promotion("qp-card", TemplateType.CARD);
    // The promotion id is the assertion message, so a failure names the case that showed.
    for (QuickPromotionDefinition definition
        : ImmutableList.of(noTitle, unknownTemplate, noCreative, card)) {
      controller.onRestoreState(definition);
      assertEquals(definition.promotionId, InterstitialControllerState.INELIGIBLE,
          controller.getInterstitialState(QuickPromotionTriggers.threadListTrigger));
    }
  }

  @Test
  public void anEndingActionOnceTakenHidesThePromotionForGood() {
    QuickPromotionCounters counters = injector.getInstance(QuickPromotionCounters.class);
    QuickPromotionDefinition ending = promotion("qp-ending", TemplateType.MESSENGER_BANNER);
    // action(true) makes the secondary action one that dismisses the promotion; the lasting copy's
    // does not.
    ending.creatives.get(0).secondaryAction = action(true);
    QuickPromotionDefinition lasting = promotion("qp-lasting", TemplateType.MESSENGER_BANNER);
    lasting.creatives.get(0).secondaryAction = action(false);

    // One secondary action on the dismissing promotion is enough to hide it, while two on the
    // lasting one are not.
    counters.incrementEventCount("qp-ending", CounterType.SECONDARY_ACTION);
    counters.incrementEventCount("qp-lasting", CounterType.SECONDARY_ACTION);
    counters.incrementEventCount("qp-lasting", CounterType.SECONDARY_ACTION);
    // Counts are kept per promotion id and per counter type: two secondary actions here, and no
    // primary ones.
    assertEquals(2, counters.getEventCount("qp-lasting", CounterType.SECONDARY_ACTION));
    assertEquals(0, counters.getEventCount("qp-lasting", CounterType.PRIMARY_ACTION));

    controller.onRestoreState(ending);
    assertEquals(InterstitialControllerState.INELIGIBLE,
        controller.getInterstitialState(QuickPromotionTriggers.threadListTrigger));
    controller.onRestoreState(lasting);
    assertEquals(InterstitialControllerState.ELIGIBLE,
        controller.getInterstitialState(QuickPromotionTriggers.threadListTrigger));
  }

  @Test
  public void thePromotionShowsOnlyWhileItsFiltersHold() {
    QuickPromotionCounters counters = injector.getInstance(QuickPromotionCounters.class);
    QuickPromotionDefinition definition = promotion("qp-filtered", TemplateType.MESSENGER_BANNER);
    definition.booleanFilter = new QuickPromotionDefinition.BooleanFilter();
    // An AND of one filter passes exactly when that filter does; with no impression recorded yet,
    // the filter passes and the promotion is ELIGIBLE.
    definition.booleanFilter.clause =
        clause(FilterClause.BooleanType.AND, filter(ContextualFilter.Type.SECONDS_SINCE_LAST_IMPRESSION, "3600"));
    controller.onRestoreState(definition);
    assertEquals(InterstitialControllerState.ELIGIBLE,
        controller.getInterstitialState(QuickPromotionTriggers.threadListTrigger));

    // Seen just now: not again within the hour.
    counters.incrementEventCount("qp-filtered", CounterType.IMPRESSION);
    // The impression now has a timestamp, so the last one happened moments ago, far below 3600
    // seconds, and the filter fails.
    assertTrue(counters.getLastEventTimestamp("qp-filtered", CounterType.IMPRESSION) > 0);
    assertEquals(InterstitialControllerState.INELIGIBLE,
        controller.getInterstitialState(QuickPromotionTriggers.threadListTrigger));

    // NOR of the same filter: the promotion shows only while the impression is recent.
    definition.booleanFilter.clause =
        clause(FilterClause.BooleanType.NOR, filter(ContextualFilter.Type.SECONDS_SINCE_LAST_IMPRESSION, "3600"));
    // The clause is swapped on the same definition without calling onRestoreState again, and the
    // state follows, so the controller reads the filters at check time.
    assertEquals(InterstitialControllerState.ELIGIBLE,
        controller.getInterstitialState(QuickPromotionTriggers.threadListTrigger));
  }

  @Test
  public void aMalformedFilterTreeOrAnUnsupportedFilterHidesThePromotion() {
    QuickPromotionDefinition definition = promotion("qp-malformed", TemplateType.MESSENGER_BANNER);
    // A BooleanFilter with no clause is loaded first; each step below puts a different broken
    // clause on this same object.
    definition.booleanFilter = new QuickPromotionDefinition.BooleanFilter();
    controller.onRestoreState(definition);

    // An UNKNOWN combination type hides the promotion even though its one filter, with no
    // impression recorded, would pass on its own.
    definition.booleanFilter.clause = clause(FilterClause.BooleanType.UNKNOWN,
        filter(ContextualFilter.Type.SECONDS_SINCE_LAST_IMPRESSION, "1"));
    assertEquals(InterstitialControllerState.INELIGIBLE,
        controller.getInterstitialState(QuickPromotionTriggers.threadListTrigger));

    // An AND clause whose filters list is never set hides the promotion too.
    definition.booleanFilter.clause = new FilterClause();
    definition.booleanFilter.clause.type = FilterClause.BooleanType.AND;
    assertEquals(InterstitialControllerState.INELIGIBLE,
        controller.getInterstitialState(QuickPromotionTriggers.threadListTrigger));

    // A value that does not parse as a number fails the filter instead of throwing out of
    // getInterstitialState.
    definition.booleanFilter.clause = clause(FilterClause.BooleanType.AND,
        filter(ContextualFilter.Type.SECONDS_SINCE_LAST_IMPRESSION, "not a number"));
    assertEquals(InterstitialControllerState.INELIGIBLE,
        controller.getInterstitialState(QuickPromotionTriggers.threadListTrigger));

    // type is cleared to null after the helper sets it, so the filter has no type the check
    // supports.
    ContextualFilter unsupported = filter(ContextualFilter.Type.UNKNOWN, null);
    unsupported.type = null;
    definition.booleanFilter.clause = clause(FilterClause.BooleanType.AND, unsupported);
    assertEquals(InterstitialControllerState.INELIGIBLE,
        controller.getInterstitialState(QuickPromotionTriggers.threadListTrigger));
    // The same unsupported filter passes once passIfNotSupported is set.
    unsupported.passIfNotSupported = true;
    assertEquals(InterstitialControllerState.ELIGIBLE,
        controller.getInterstitialState(QuickPromotionTriggers.threadListTrigger));
  }

  @Test
  public void theFragmentFactoryGivesTheTemplatesFragmentWithThePromotion() {
    QuickPromotionDefinition definition = promotion("qp-fragment", TemplateType.MESSENGER_NEUE_NUX_INTERSTITIAL);
    controller.onRestoreState(definition);
    // The app's Messenger class set maps this template to its Neue interstitial.
    assertEquals("NeueStyleQuickPromotionInterstitialFragment",
        controller.createFragment().getClass().getSimpleName());

    // A factory given only this test's provider, whose single map entry sends the Neue
    // interstitial template to NuxFragment.
    QuickPromotionFragmentFactory factory = new QuickPromotionFragmentFactory(
        ImmutableSet.<QuickPromotionFragmentClassSetProvider>of(
            () -> ImmutableMap.<TemplateType, Class<? extends QuickPromotionFragment>>of(
                TemplateType.MESSENGER_NEUE_NUX_INTERSTITIAL, NuxFragment.class)));
    // The created fragment holds the definition, and its arguments carry the interstitial id
    // passed here.
    QuickPromotionFragment fragment = factory.createFragment(definition, "3062");
    assertTrue(fragment instanceof NuxFragment);
    assertEquals("qp-fragment", fragment.getDefinition().promotionId);
    assertEquals("3062",
        fragment.getArguments().getString(QuickPromotionFragment.INTERSTITIAL_ID_EXTRA));
    // A template that appears in no provided map yields null instead of a fragment.
    assertNull(factory.createFragment(promotion("qp-other", TemplateType.CARD), "3062"));
  }

  /** A fragment an app maps to the Neue interstitial template. */
  public static class NuxFragment extends QuickPromotionFragment {
    /**
     * Only creation and arguments are checked on this fragment, and it returns no layout info.
     */
    @Override
    protected QuickPromotionLogger$LayoutInfo getLayoutInfo() {
      return null;
    }
  }

  private static Application application() {
    return RuntimeEnvironment.getApplication();
  }

  private static QuickPromotionDefinition promotion(String id, TemplateType template) {
    QuickPromotionDefinition definition = new QuickPromotionDefinition();
    definition.promotionId = id;
    definition.title = "Try the new banner";
    // MESSENGER_THREAD_LIST is the trigger string that threadListTrigger matches in the first
    // test.
    definition.triggers = ImmutableList.of("MESSENGER_THREAD_LIST");
    QuickPromotionDefinition.Creative creative = new QuickPromotionDefinition.Creative();
    creative.template = template;
    creative.primaryAction = action(false);
    // Exactly one creative, which tests reach as creatives.get(0) to set its secondary action.
    definition.creatives = new java.util.ArrayList<>(ImmutableList.of(creative));
    return definition;
  }

  /**
   * dismissPromotion marks an ending action: once it has been taken, the promotion no longer
   * shows, as the ending-action test checks.
   */
  private static QuickPromotionDefinition.Action action(boolean dismissPromotion) {
    QuickPromotionDefinition.Action action = new QuickPromotionDefinition.Action();
    action.title = "OK";
    action.dismissPromotion = dismissPromotion;
    return action;
  }

  private static ContextualFilter filter(ContextualFilter.Type type, String value) {
    ContextualFilter filter = new ContextualFilter();
    filter.type = type;
    filter.value = value;
    return filter;
  }

  /**
   * The clause wraps a single filter, so its boolean type alone decides the outcome: AND keeps
   * that filter's result and NOR inverts it.
   */
  private static FilterClause clause(FilterClause.BooleanType type, ContextualFilter filter) {
    FilterClause clause = new FilterClause();
    clause.type = type;
    clause.filters = ImmutableList.of(filter);
    return clause;
  }
}
