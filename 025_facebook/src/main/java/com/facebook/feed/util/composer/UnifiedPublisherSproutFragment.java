/*
 * Shows a full-screen dialog of floating composer buttons that spring out of one large status
 * button, and starts the composer for whichever button is tapped. An experiment config read in
 * onCreate picks which small buttons appear and in what order, and may replace their labels;
 * onCreateView builds one view per button and records it in launcherInfos. After the first layout
 * pass, each small button's distance from the status button is measured and a spring is driven
 * from 0 to 1, sliding the buttons into place while fading in and rotating the status button.
 * Cancelling drives the spring back to 0, and the dialog is dismissed once it comes to rest there.
 * A session id created in onCreate ties together the open, cancel and click analytics events and
 * every composer launch.
 */
package com.facebook.feed.util.composer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.feed.util.composer.abtest.FeedComposerSproutQE;
import com.facebook.feed.util.composer.abtest.FeedComposerSproutQE$Config;
import com.facebook.feed.util.composer.launch.FeedComposerLauncher;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.Lazy;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.springs.SimpleSpringListener;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.springs.SpringUtil;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.facebook.uicontrib.fab.FabView$FabSize;
import com.facebook.uicontrib.fab.FabWithLabelView;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.nineoldandroids.view.ViewHelper;

import java.util.Map;

import javax.inject.Inject;

/**
 * Dialog fragment that sprouts a set of composer launchers (see {@link LauncherType}),
 * one of which is the big status launcher.
 */
public class UnifiedPublisherSproutFragment extends FbDialogFragment {

  /**
   * Every ordering of every non-empty subset of LOCATION, GALLERY and CAMERA: six of three
   * buttons, six of two and three of one, fifteen lists in all. The experiment's order index
   * selects one list, and STATUS is added after it. Items must stay distinct, because
   * ImmutableMap.Builder.build rejects duplicate keys.
   */
  private static final ImmutableList<ImmutableList<LauncherType>> launchOrders =
      ImmutableList.of(
          ImmutableList.of(
              LauncherType.LOCATION,
              LauncherType.GALLERY,
              LauncherType.CAMERA),
          ImmutableList.of(
              LauncherType.LOCATION,
              LauncherType.CAMERA,
              LauncherType.GALLERY),
          ImmutableList.of(
              LauncherType.GALLERY,
              LauncherType.LOCATION,
              LauncherType.CAMERA),
          ImmutableList.of(
              LauncherType.GALLERY,
              LauncherType.CAMERA,
              LauncherType.LOCATION),
          ImmutableList.of(
              LauncherType.CAMERA,
              LauncherType.LOCATION,
              LauncherType.GALLERY),
          ImmutableList.of(
              LauncherType.CAMERA,
              LauncherType.GALLERY,
              LauncherType.LOCATION),
          ImmutableList.of(
              LauncherType.LOCATION,
              LauncherType.GALLERY),
          ImmutableList.of(
              LauncherType.GALLERY,
              LauncherType.LOCATION),
          ImmutableList.of(
              LauncherType.LOCATION,
              LauncherType.CAMERA),
          ImmutableList.of(
            LauncherType.CAMERA,
            LauncherType.LOCATION),
          ImmutableList.of(
              LauncherType.GALLERY,
              LauncherType.CAMERA),
          ImmutableList.of(
              LauncherType.CAMERA,
              LauncherType.GALLERY),
          ImmutableList.of(
              LauncherType.LOCATION),
          ImmutableList.of(
              LauncherType.GALLERY),
          ImmutableList.of(
              LauncherType.CAMERA)
      );

  /**
   * Set when the fragment is recreated from saved state, and again on every resume, so onStart
   * closes the sprout instead of showing it a second time.
   */
  private boolean wasRestored = false;
  /**
   * Experiment config read in onCreate; onCreateView and applyLabels read it, so both depend on
   * onCreate having run first.
   */
  FeedComposerSproutQE$Config config;

  /**
   * Each constant carries its button's look and analytics name, and overrides launchComposer to
   * open its own composer flow with the fragment's session id.
   */
  enum LauncherType {
    STATUS(FabView$FabSize.BIG,
        R.color.fbui_facebook_blue,
        R.drawable.fbui_edit_l,
        R.string.sprout_status_label,
        "status") {
      @Override
      void launchComposer(UnifiedPublisherSproutFragment fragment) {
        fragment.composerLauncher.launchStatusComposer(ComposerSourceType.FEED,
            Optional.of(fragment.sessionId), fragment.getActivity());
      }
    },
    CAMERA(FabView$FabSize.SMALL,
            R.color.publisher_sprout_camera_fill_color,
            R.drawable.fbui_camera_l,
            R.string.sprout_camera_label,
            "camera") {
      @Override
      void launchComposer(UnifiedPublisherSproutFragment fragment) {
        fragment.composerLauncher.launchCamera(
            Optional.of(fragment.sessionId),
            fragment);
      }
    },
    GALLERY(FabView$FabSize.SMALL,
            R.color.fbui_green,
            R.drawable.fbui_photo_l,
            R.string.sprout_gallery_label,
            "gallery") {
      @Override
      void launchComposer(UnifiedPublisherSproutFragment fragment) {
        fragment.composerLauncher.launchMediaPickerComposer(ComposerSourceType.FEED,
            Optional.of(fragment.sessionId), fragment.getActivity());
      }
    },
    LOCATION(FabView$FabSize.SMALL,
            R.color.fbui_red,
            R.drawable.fbui_location_l,
            R.string.sprout_location_label,
            "location") {
      @Override
      void launchComposer(UnifiedPublisherSproutFragment fragment) {
        fragment.composerLauncher.launchCheckinComposer(ComposerSourceType.FEED,
            Optional.of(fragment.sessionId), fragment.getActivity());
      }
    };
    final FabView$FabSize fabSize;
    final int fabColor;
    final int fabGlyphID;
    final int fabLabelId;
    final String analyticsName;

    abstract void launchComposer(UnifiedPublisherSproutFragment fragment);

    LauncherType(FabView$FabSize fabSize, int fabColor, int fabGlyphID, int fabLabelId, String analyticsName) {
      this.fabSize = fabSize;
      this.fabColor = fabColor;
      this.fabGlyphID = fabGlyphID;
      this.fabLabelId = fabLabelId;
      this.analyticsName = analyticsName;
    }

    /**
     * Builds a fresh labelled button. The fill colour is resolved from its resource id, and one
     * string id serves as both the accessibility description and the visible label; refresh is
     * called after all of these are set.
     */
    FabWithLabelView createLauncherView(Context context) {
      FabWithLabelView launcher = new FabWithLabelView(context);
      launcher.getFabView().setSize(fabSize);
      launcher.getFabView().setFillColor(context.getResources().getColor(fabColor));
      launcher.getFabView().setGlyphID(fabGlyphID);
      launcher.getFabView().setContentDescription(context.getString(fabLabelId));
      launcher.getFabLabel().setText(fabLabelId);
      launcher.refresh();
      return launcher;
    }

  }

  /**
   * Pairs a button view with its start offset. The offset stays absent until the first layout pass
   * measures it, so until then the spring listener leaves that button where it is.
   */
  static class LauncherInfo {
    final FabWithLabelView launcherView;
    Optional<Integer> yOffset = Optional.absent();

    public LauncherInfo(View launcherView) {
      // The cast assumes every view passed here was made by createLauncherView.
      this.launcherView = (FabWithLabelView) launcherView;
    }
  }

  /* package access */ ImmutableMap<LauncherType, LauncherInfo> launcherInfos;

  @Inject
  SpringSystem springSystem;

  @Inject
  FeedComposerLauncher composerLauncher;

  @Inject
  ComposerAnalyticsLogger analyticsLogger;

  @Inject
  QuickExperimentController quickExperimentController;

  @Inject
  FeedComposerSproutQE publisherBarTweaks;

  /**
   * Lazy, so the reporter is only resolved when an order index is out of range.
   */
  @Inject
  Lazy<FbErrorReporter> errorReporter;

  /* package access */ Spring spring;

  /* package access */ LinearLayout container;

  /* package access */ String sessionId;

  public static UnifiedPublisherSproutFragment newInstance() {
    return new UnifiedPublisherSproutFragment();
  }

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before the analytics and experiment calls below, since those fields are filled
    // only by injection.
    injectFragment(this);
    setStyle(FbDialogFragment.STYLE_NO_FRAME, R.style.sprout_fragment_style);
    wasRestored = savedInstanceState != null;
    sessionId = SafeUUIDGenerator.generateUuid().toString();
    analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_OPEN_SPROUT, sessionId);
    // Exposure is logged every time the sprout is created, and the config is read straight after
    // it.
    quickExperimentController.logExposure(publisherBarTweaks);
    config = quickExperimentController.getConfig(publisherBarTweaks);
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new Dialog(getActivity(), getTheme()) {
      @Override
      public void onBackPressed() {
        // Back is routed through the spring, so the dialog animates closed rather than
        // disappearing at once.
        cancelSprout();
      }
    };
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
        Color.TRANSPARENT));
    return dialog;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_unified_publisher_sprout, container, false);
    this.container = (LinearLayout) root.findViewById(R.id.sprout_container);

    // Create the views for all the buttons
    ImmutableMap.Builder<LauncherType, LauncherInfo> launcherInfoBuilder =
        ImmutableMap.builder();

    // An index outside 0..14 is reported without throwing and replaced by 0, the LOCATION,
    // GALLERY, CAMERA order.
    int orderIndex = config.getFabOrderIndex();
    if (orderIndex < 0 || orderIndex >= launchOrders.size()) {
      errorReporter.get().softReport(
          "composer_sprout_order_index_out_of_range", "Unrecognized order index " + orderIndex);
      orderIndex = 0;
    }
    ImmutableList<LauncherType> launchOrder = launchOrders.get(orderIndex);

    // STATUS is always appended as the big launcher, so it must not be part of the order
    if (launchOrder.contains(LauncherType.STATUS)) {
      throw new IllegalArgumentException(
          "STATUS must be a big launcher! Order: " + launchOrder);
    }

    // STATUS is added last, so it is laid out at the bottom of the container and comes last in
    // launcherInfos.
    for (LauncherType launcherType : ImmutableList.<LauncherType>builder()
        .addAll(launchOrder)
        .add(LauncherType.STATUS)
        .build()) {
      FabWithLabelView launcher = launcherType.createLauncherView(getContext());
      this.container.addView(launcher);
      LayoutParams layoutParams = (LayoutParams) launcher.getLayoutParams();
      layoutParams.width = LayoutParams.WRAP_CONTENT;
      layoutParams.height = LayoutParams.WRAP_CONTENT;
      if (launcherType == LauncherType.STATUS) {
        // The extra top margin only sets the large status button apart from the small ones above
        // it.
        layoutParams.topMargin = getResources().getDimensionPixelSize(
            R.dimen.unified_publisher_sprout_margin);
      }
      LauncherInfo info = new LauncherInfo(launcher);
      launcherInfoBuilder.put(launcherType, info);
    }
    launcherInfos = launcherInfoBuilder.build();
    return root;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Labels are applied before the listeners and spring exist; a null experiment label keeps the
    // resource label that createLauncherView set.
    applyLabels();
    // The offsets cannot be measured until the container has been laid out, so this listener is
    // what starts the opening animation.
    container.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    setClickListeners();
    initSpring();
  }

  private void applyLabels() {
    setLauncherLabel(LauncherType.STATUS, config.statusLabel(null));
    setLauncherLabel(LauncherType.CAMERA, config.cameraLabel(null));
    setLauncherLabel(LauncherType.GALLERY, config.galleryLabel(null));
    setLauncherLabel(LauncherType.LOCATION, config.locationLabel(null));
  }

  private void setLauncherLabel(LauncherType type, String label) {
    if (label != null) {
      LauncherInfo info = launcherInfos.get(type);
      // Needed because the chosen order may leave this type out.
      if (info != null) {
        info.launcherView.getFabView().setContentDescription(label);
        info.launcherView.getFabLabel().setText(label);
      }
    }
  }

  private void setClickListeners() {
    // Add the click listeners to the buttons
    for (Map.Entry<LauncherType, LauncherInfo> entry : launcherInfos.entrySet()) {
      final LauncherType key = entry.getKey();
      entry.getValue().launcherView.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Buttons are disabled before the click is logged and the composer is launched.
              disableLaunchers();
              analyticsLogger.logLauncherClick(sessionId, key.analyticsName);
              key.launchComposer(UnifiedPublisherSproutFragment.this);
            }
          });
    }
    container.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // A tap on the container around the buttons counts as a cancel.
            cancelSprout();
          }
        }
    );
  }

  /* package access */ void disableLaunchers() {
    // Disable every launcher, the status one included, once one has been clicked.
    for (LauncherInfo info : launcherInfos.values()) {
      info.launcherView.getFabView().setEnabled(false);
      info.launcherView.getFabLabel().setEnabled(false);
    }
  }

  private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
      new ViewTreeObserver.OnGlobalLayoutListener() {
    @SuppressWarnings("deprecation")
    @Override
    public void onGlobalLayout() {
      // Only when the view still exists does the listener remove itself and start the spring;
      // otherwise it stays registered.
      if (getView() != null) {
        container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Measure each launcher's vertical offset from the status launcher
        int[] location = new int[]{0, 0};
        final LauncherInfo statusLauncher = launcherInfos.get(LauncherType.STATUS);
        // Screen y of the status button is the reference point that every offset is measured
        // against.
        statusLauncher.launcherView.getLocationOnScreen(location);
        int statusY = location[1];
        for (LauncherInfo info : launcherInfos.values()) {
          info.launcherView.getLocationOnScreen(location);
          int y = location[1];
          // Each launcher's start offset, in pixels, from its laid-out spot down to the status
          // launcher's spot. For example, with statusY 1000, a fab_fill_padding of 20 and a
          // launcher at y 700, the offset is 320.
          info.yOffset = Optional.of(statusY +
              getResources().getDimensionPixelSize(R.dimen.fab_fill_padding) - y);
        }
        // Moving toward 1 plays the opening animation through SpringListener.
        spring.setEndValue(1);
      }
    }
  };

  private void initSpring() {
    // Starts at rest at 0; the layout listener drives it to 1
    spring = springSystem.createSpring()
        .setSpringConfig(SpringConfig.fromOrigamiValues(40, 7))
        .setCurrentValue(0)
        .setEndValue(0)
        .setAtRest();
    // The listener is attached after setAtRest, so the initial rest at 0 does not reach
    // onSpringAtRest and cannot dismiss the dialog.
    spring.addListener(new SpringListener(this));
  }

  static class SpringListener extends SimpleSpringListener {
    final UnifiedPublisherSproutFragment fragment;
    SpringListener(UnifiedPublisherSproutFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onSpringUpdate(Spring spring) {
      // Maps the spring value, nominally 0 to 1, to the alpha of the container and the status
      // button, and to a 0 to 360 degree rotation of the status button.
      float value = (float) spring.getCurrentValue();
      ViewHelper.setAlpha(fragment.container, value);
      final LauncherInfo statusLauncher = fragment.launcherInfos.get(LauncherType.STATUS);
      ViewHelper.setAlpha(statusLauncher.launcherView.getFabView(), value);
      ViewHelper.setRotation(statusLauncher.launcherView.getFabView(),
          (float) SpringUtil.mapValueFromRangeToRange(value, 0, 1, 0, 360));

      for (Map.Entry<LauncherType, LauncherInfo> entry : fragment.launcherInfos.entrySet()) {
        if (entry.getKey() != LauncherType.STATUS) {
          LauncherInfo info = entry.getValue();
          if (info.yOffset.isPresent()) {
            // Translation is offset times one minus the value. With an offset of 320, the button
            // sits 320 pixels down over the status button at 0, 160 pixels down at 0.5, and at its
            // laid-out spot at 1.
            ViewHelper.setTranslationY(info.launcherView, info.yOffset.get() -
                (info.yOffset.get() * value));
          }
        }
      }
    }

    @Override
    public final void onSpringAtRest(Spring spring) {
      // Rest near 1 is the open state and is left alone; only rest near 0, after a cancel,
      // dismisses.
      if (spring.currentValueIsApproximately(0)) {
        fragment.dismiss();
      }
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    // True after a restore or after a stop that followed a resume, so the sprout is dismissed
    // instead of being shown again.
    if (wasRestored) {
      dismiss();
    }
  }

  @Override
  public final void onResume() {
    // Set before super.onResume so that any later onStart dismisses the dialog.
    wasRestored = true;
    super.onResume();
  }

  @Override
  public final void onDestroyView() {
    // The spring is created in onViewCreated and destroyed with the view, so a sprout paused and
    // resumed without a stop still closes through it.
    spring.destroy();
    super.onDestroyView();
  }

  /* package access */ void cancelSprout() {
    analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_CANCEL_SPROUT, sessionId);
    // Clamping is turned on before the spring heads back to 0, and onSpringAtRest dismisses the
    // dialog when it settles there.
    spring.setOvershootClampingEnabled(true).setEndValue(0);
  }

  private static <T extends InjectableComponentWithContext> void injectFragment(T t) {
    injectFields(t, t.getContext());
  }

  /**
   * Fills each injected field from the context's FbInjector. The target must be an
   * UnifiedPublisherSproutFragment, or the cast fails.
   */
  private static void injectFields(Object target, Context context) {
    FbInjector injector = FbInjector.get(context);
    UnifiedPublisherSproutFragment that = (UnifiedPublisherSproutFragment) target;
    that.springSystem = SpringSystem.getInstance(injector);
    that.composerLauncher = FeedComposerLauncher.getInstance(injector);
    that.analyticsLogger = ComposerAnalyticsLogger.getInstance(injector);
    that.quickExperimentController = (QuickExperimentController)
        QuickExperimentControllerImpl.getInstance(injector);
    that.publisherBarTweaks = FeedComposerSproutQE.getInstance(injector);
    that.errorReporter = (Lazy) FbErrorReporterImpl.getLazy(injector);
  }
}
