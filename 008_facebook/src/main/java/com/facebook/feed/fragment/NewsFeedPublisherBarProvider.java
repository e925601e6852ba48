/*
 * Chooses and inflates the news feed publisher bar layout from an experiment setting.
 * getButtonLayoutType asks the composer A/B test module for the expandable publisher bar layout
 * type, falling back to DEFAULT. inflatePublisherBar maps that type to one of three layouts,
 * inflates it into the given stub and returns the view as a PublisherBarInterface.
 */
package com.facebook.feed.fragment;

import android.view.View;
import android.view.ViewStub;

import com.facebook.R;
import com.facebook.caspian.ui.publisherbar.PublisherBarInterface;
import com.facebook.feed.util.composer.abtest.AutoQESpecForFeedUtilComposerAbtestModule;
import com.facebook.feed.util.composer.abtest.FeedExpandablePublisherBarQE;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class NewsFeedPublisherBarProvider {
    private final AutoQESpecForFeedUtilComposerAbtestModule abtestModule;

    /**
     * Backs getInstance, so every call builds a new provider instead of reusing one.
     */
    private static NewsFeedPublisherBarProvider createInstance(InjectorLike injectorLike) {
        return new NewsFeedPublisherBarProvider(AutoQESpecForFeedUtilComposerAbtestModule.getInstance(injectorLike));
    }

    @Inject
    public NewsFeedPublisherBarProvider(AutoQESpecForFeedUtilComposerAbtestModule abtestModule) {
        this.abtestModule = abtestModule;
    }

    public static NewsFeedPublisherBarProvider getInstance(InjectorLike injector) {
        return createInstance(injector);
    }

    public final PublisherBarInterface inflatePublisherBar(ViewStub stub) {
        // The type is read once and reused below, so the chosen layout and the height adjustment
        // always agree.
        FeedExpandablePublisherBarQE.ButtonLayoutType type = getButtonLayoutType();
        int i;
        // VERTICAL_EXPAND and HORIZONTAL_EXPAND each get their own layout. DEFAULT and any other
        // value get the default bar.
        switch (type) {
            case VERTICAL_EXPAND:
                i = R.layout.publisher_expandable_bar;
                break;
            case HORIZONTAL_EXPAND:
                i = R.layout.publisher_horizontal_expandable_bar;
                break;
            default:
                i = R.layout.fb_default_publisher_bar;
                break;
        }
        stub.setLayoutResource(i);
        View inflate = stub.inflate();
        if (type == FeedExpandablePublisherBarQE.ButtonLayoutType.VERTICAL_EXPAND || type == FeedExpandablePublisherBarQE.ButtonLayoutType.HORIZONTAL_EXPAND) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so both expandable bars size to their
            // content instead of the height given in the layout.
            inflate.getLayoutParams().height = -2;
        }
        // The cast throws ClassCastException if the inflated root view does not implement
        // PublisherBarInterface.
        return (PublisherBarInterface) inflate;
    }

    public final FeedExpandablePublisherBarQE.ButtonLayoutType getButtonLayoutType() {
        return this.abtestModule.getExpandablePublisherBarQE().getLayoutType(FeedExpandablePublisherBarQE.ButtonLayoutType.DEFAULT);
    }
}
