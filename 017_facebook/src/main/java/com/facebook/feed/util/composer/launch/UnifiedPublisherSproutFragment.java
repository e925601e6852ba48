/*
 * Dialog fragment that shows the unified publisher sprout: a column of small fabs with one big
 * primary fab appended last. newInstance stores the arguments in fields. onCreate injects
 * dependencies and builds the analytics logger. onCreateView inflates the layout and records each
 * fab view in launcherInfos. onViewCreated wires clicks, the spring and the layout listener that
 * opens the sprout. cancel() closes it by driving the spring to 0, and the spring listener
 * dismisses at rest. The arguments are never saved to a Bundle, so an instance restored from saved
 * state or resumed after a pause builds no view and dismisses itself.
 */
package com.facebook.feed.util.composer.launch;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.analytics.NavigationLogger;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.springs.Spring;
import com.facebook.springs.SpringConfig;
import com.facebook.springs.SpringSystem;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.facebook.uicontrib.fab.FabView$FabSize;
import com.facebook.uicontrib.fab.FabWithLabelView;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

public class UnifiedPublisherSproutFragment extends FbDialogFragment {
    /**
     * Built in onCreate from source and sessionId; it logs the open and cancel events.
     */
    SproutAnalyticsLogger analyticsLogger;
    @Inject
    SproutAnalyticsLoggerProvider analyticsLoggerProvider;
    /**
     * Also the key of the big fab in launcherInfos. The spring listener compares keys to it by
     * identity.
     */
    FabSpec primaryFab;
    @Inject
    Lazy<NavigationLogger> navigationLogger;
    /**
     * Created in onViewCreated and destroyed in onDestroyView. Its value runs from 0, closed, to
     * 1, open.
     */
    Spring spring;
    @Inject
    SpringSystem springSystem;
    /**
     * Holds every fab view. Its own clicks cancel the sprout.
     */
    LinearLayout container;
    /**
     * True when created from saved state or after onPause() has run. In that case no view is built and
     * onResume() calls dismiss().
     */
    private boolean restoring = false;
    /**
     * Like source and fabSpecs, set only by newInstance and not saved, so an instance restored
     * from saved state has it null.
     */
    private String sessionId;
    private SproutAnalyticsLogger$SproutSource source;
    private ImmutableList<FabSpec> fabSpecs;
    /**
     * This same instance is added in onViewCreated and removes itself after its first run with a
     * view.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new UnifiedPublisherSproutFragment$1(this);
    /**
     * ImmutableMap keeps insertion order, so small fabs iterate first and the primary last. Equal
     * FabSpec keys make build() throw.
     */
    ImmutableMap<FabSpec, UnifiedPublisherSproutFragment$LauncherInfo> launcherInfos;

    /**
     * The arguments exist only on this object; a fragment rebuilt by the system will not have
     * them.
     */
    public static UnifiedPublisherSproutFragment newInstance(SproutAnalyticsLogger$SproutSource source, String sessionId, FabSpec primaryAction, ImmutableList<FabSpec> fabSpecs) {
        UnifiedPublisherSproutFragment fragment = new UnifiedPublisherSproutFragment();
        fragment.source = source;
        fragment.sessionId = sessionId;
        fragment.primaryFab = primaryAction;
        fragment.fabSpecs = fabSpecs;
        return fragment;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject(this);
        // Uses source and sessionId from newInstance; on a restored instance both are null here.
        this.analyticsLogger = this.analyticsLoggerProvider.create(this.source, this.sessionId);
        setStyle(2, R.style.sprout_fragment_style);
        // Saved state means the fragment is being restored without its newInstance fields, so no
        // view is built.
        this.restoring = savedInstanceState != null;
    }

    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new UnifiedPublisherSproutFragment$2(this, getActivity(), getTheme());
        // Color 0 is fully transparent, so only the sprout layout draws over the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return dialog;
    }

    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no view, onViewCreated does not run, and onResume then dismisses.
        if (this.restoring) {
            return null;
        }
        // Fails fast if the fragment was created without newInstance.
        Preconditions.checkNotNull(this.sessionId);
        Preconditions.checkNotNull(this.fabSpecs);
        Preconditions.checkNotNull(this.primaryFab);
        this.analyticsLogger.log(SproutAnalyticsLogger$Events.SPROUT_OPEN);
        View contentView = inflater.inflate(R.layout.fragment_unified_publisher_sprout, container, false);
        this.container = (LinearLayout) contentView.findViewById(R.id.sprout_container);
        ImmutableMap.Builder<FabSpec, UnifiedPublisherSproutFragment$LauncherInfo> launcherBuilder = ImmutableMap.builder();
        Iterator it = this.fabSpecs.iterator();
        while (it.hasNext()) {
            // Small fabs are added in the order given, and the primary is added after them.
            addFab(this.container, launcherBuilder, (FabSpec) it.next(), false);
        }
        addFab(this.container, launcherBuilder, this.primaryFab, true);
        this.launcherInfos = launcherBuilder.build();
        return contentView;
    }

    /**
     * Creates a FabWithLabelView styled from the spec, big for the primary and small otherwise,
     * appends it to the container and registers it. The spec's description serves as both the
     * label text and the content description.
     */
    private void addFab(LinearLayout container, ImmutableMap.Builder<FabSpec, UnifiedPublisherSproutFragment$LauncherInfo> launcherInfos, FabSpec fabSpec, boolean primary) {
        FabWithLabelView contents = new FabWithLabelView(getContext());
        contents.getFabView().setSize(primary ? FabView$FabSize.BIG : FabView$FabSize.SMALL);
        contents.getFabView().setFillColor(fabSpec.getFillColor());
        contents.getFabView().setGlyphID(fabSpec.getGlyphId());
        contents.getFabView().setContentDescription(fabSpec.getDescription());
        contents.getFabLabel().setText(fabSpec.getDescription());
        contents.refresh();
        container.addView(contents);
        // The params exist only after addView, so they are edited afterwards, before the first
        // layout; -2 is WRAP_CONTENT for both sizes.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contents.getLayoutParams();
        layoutParams.width = -2;
        layoutParams.height = -2;
        if (primary) {
            // Only the primary fab gets the extra gap above it.
            layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.unified_publisher_sprout_margin);
        }
        launcherInfos.put(fabSpec, new UnifiedPublisherSproutFragment$LauncherInfo(contents));
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Screen positions are valid only after layout, so offsets are measured in the listener
        // rather than here.
        this.container.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        addClickListeners();
        setupSpring();
    }

    /**
     * Each launcher view gets its own listener bound to its FabSpec. The container's listener
     * records an outside tap and cancels.
     */
    private void addClickListeners() {
        Iterator it = this.launcherInfos.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<FabSpec, UnifiedPublisherSproutFragment$LauncherInfo> entry = (Map.Entry) it.next();
            FabSpec fabSpec = entry.getKey();
            entry.getValue().view.setOnClickListener(new UnifiedPublisherSproutFragment$3(this, fabSpec));
        }
        this.container.setOnClickListener(new UnifiedPublisherSproutFragment$4(this));
    }

    /**
     * Disables both the fab and its label of every launcher; the views stay in place.
     */
    final void disableFabs() {
        Iterator it = this.launcherInfos.values().iterator();
        while (it.hasNext()) {
            UnifiedPublisherSproutFragment$LauncherInfo launcherInfo = (UnifiedPublisherSproutFragment$LauncherInfo) it.next();
            launcherInfo.view.getFabView().setEnabled(false);
            launcherInfo.view.getFabLabel().setEnabled(false);
        }
    }

    private void setupSpring() {
        // Starts at rest at 0, closed, so nothing animates until the layout listener sets the end
        // value to 1. The spring uses Origami tension 40 and friction 7.
        this.spring = this.springSystem.createSpring().setSpringConfig(SpringConfig.fromOrigamiValues(40.0d, 7.0d)).setCurrentValue(0.0d).setEndValue(0.0d).setAtRest();
        this.spring.addListener(new UnifiedPublisherSproutFragment$SpringListener(this, (byte) 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // For a restoring instance, dismiss() is called right after super.onResume().
        if (this.restoring) {
            dismiss();
        }
    }

    @Override
    public final void onPause() {
        // Set before super so that a later onResume() on this instance takes the restoring path.
        this.restoring = true;
        super.onPause();
    }

    @Override
    public final void onDestroyView() {
        // The spring is null when onCreateView returned null, because setupSpring never ran.
        if (this.spring != null) {
            this.spring.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Runs on back press and on taps outside the fabs, and needs the spring from onViewCreated.
     * The cancel event is logged before the animation starts.
     */
    final void cancel() {
        this.analyticsLogger.log(SproutAnalyticsLogger$Events.SPROUT_CANCEL);
        // Clamping keeps the spring from swinging below 0. Reaching rest at 0 makes the spring
        // listener call dismiss().
        this.spring.setOvershootClampingEnabled(true).setEndValue(0.0d);
    }

    /**
     * Resolves the injector from the fragment's context, so it must run once the fragment is
     * attached, as it does in onCreate.
     */
    private static <T extends InjectableComponentWithContext> void inject(T target) {
        injectFields(target, target.getContext());
    }

    private static void injectFields(Object target, Context context) {
        InjectorLike injector = FbInjector.get(context);
        UnifiedPublisherSproutFragment targetClass = (UnifiedPublisherSproutFragment) target;
        targetClass.springSystem = SpringSystem.getInstance(injector);
        targetClass.analyticsLoggerProvider = injector.getOnDemandAssistedProviderForStaticDi(SproutAnalyticsLoggerProvider.class);
        targetClass.navigationLogger = NavigationLogger.getLazy(injector);
    }
}
