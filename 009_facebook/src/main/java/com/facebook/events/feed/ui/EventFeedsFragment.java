/*
 * Shows the event feed as swipeable tabs, one per EventFeedType, with a tab indicator bound to the
 * pager. Its arguments bundle is passed through the pager adapter to each tab's stories fragment,
 * and it also supplies the event id that goes into the analytics extra data. The title bar
 * supplier is set in onFragmentCreate, so onStart, which reads it, relies on that step having run
 * first.
 */
package com.facebook.events.feed.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsFragmentWithExtraData;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.base.fragment.FbFragment;
import com.facebook.events.logging.EventEventLogger;
import com.facebook.fbui.pagerindicator.TabbedViewPagerIndicator;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.pages.app.ui.PagesManagerTitleBarSupplier;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.FbTitleBarSupplier;

import java.util.Map;

import javax.inject.Inject;

public class EventFeedsFragment extends FbFragment implements AnalyticsFragmentWithExtraData {
    @Inject
    FbTitleBarSupplier titleBarSupplier;

    @Override
    public final void onFragmentCreate(Bundle bundle) {
        super.onFragmentCreate(bundle);
        // Injection runs here so titleBarSupplier is set before onStart reads it; skipping it
        // would leave the field null there.
        inject(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.event_feeds_fragment, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ViewPager viewPager = (ViewPager) findViewById(R.id.event_feeds_view_pager);
        TabbedViewPagerIndicator indicator = (TabbedViewPagerIndicator) findViewById(R.id.event_feed_types_tabbed_view_pager_indicator);
        // The child fragment manager ties the tab fragments to this fragment's lifecycle rather
        // than the activity's.
        viewPager.setAdapter(new EventFeedsFragmentPagerAdapter(getChildFragmentManager(), getArguments(), getContext()));
        indicator.setViewPager(viewPager);
    }

    @Override
    public final void onStart() {
        super.onStart();
        FbTitleBar fbTitleBar = this.titleBarSupplier.get();
        // The supplier may return no title bar, and then the title is simply left unset.
        if (fbTitleBar != null) {
            fbTitleBar.setTitle(R.string.events_feed_title);
        }
    }

    private String getEventId() {
        // Bundle.getString yields null when no event_id was passed, and that null goes into the
        // analytics data.
        return getArguments().getString("event_id");
    }

    public final AnalyticsTag getAnalyticsTag() {
        return AnalyticsTag.MODULE_EVENT_FEED;
    }

    @Override
    public final Map<String, Object> getExtraData() {
        return EventEventLogger.createEventData((Object) getEventId());
    }

    private static <T extends InjectableComponentWithContext> void inject(T component) {
        injectFields(component, component.getContext());
    }

    private static void injectFields(Object instance, Context context) {
        // Gets the injector from the context and assigns the supplier directly; the cast requires
        // the instance to be an EventFeedsFragment.
        FbInjector fbInjector = FbInjector.get(context);
        ((EventFeedsFragment) instance).titleBarSupplier = (FbTitleBarSupplier) PagesManagerTitleBarSupplier.getInstance(fbInjector);
    }
}
