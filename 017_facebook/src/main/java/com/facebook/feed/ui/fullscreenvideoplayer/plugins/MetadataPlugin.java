/*
 * Shows a title, an author name and a view count over the fullscreen video. The data comes from a
 * GraphQLStory stored under the "GraphQLStory" key of the bound params' additional data. The
 * constructor injects the animation helper, inflates the layout, registers a chrome event
 * subscriber and looks up the views. onBind then either hides and suppresses the plugin when no
 * story is supplied, or fills the views through setMetadata. setMetadata makes every view visible
 * first and then hides the ones whose data is absent.
 */
package com.facebook.feed.ui.fullscreenvideoplayer.plugins;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.internal.Preconditions;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.video.player.RichVideoPlayerParams;
import com.facebook.video.player.VideoAnimationHelper;
import com.facebook.video.player.plugins.RichVideoPlayerPlugin;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class MetadataPlugin extends RichVideoPlayerPlugin {
    @Inject
    VideoAnimationHelper videoAnimationHelper;
    /**
     * This field is package-visible, unlike the four text views, so other classes in this package
     * can reach it.
     */
    View metadataContainer;
    private TextView titleView;
    private TextView authorView;
    private TextView middotView;
    private TextView viewCountView;

    public MetadataPlugin(Context context) {
        this(context, (byte) 0);
    }

    private MetadataPlugin(Context context, byte b) {
        this(context, null);
    }

    private MetadataPlugin(Context context, AttributeSet attributeSet) {
        super(context, null, 0);
        inject((View) this);
        setContentView(R.layout.metadata_plugin);
        this.subscribers.add(new MetadataPlugin$ChromeEventSubscriber(this));
        this.metadataContainer = findPluginViewById(R.id.metadata_container);
        this.titleView = (TextView) findPluginViewById(R.id.metadata_title);
        this.authorView = (TextView) findPluginViewById(R.id.metadata_author);
        this.middotView = (TextView) findPluginViewById(R.id.metadata_middot);
        this.viewCountView = (TextView) findPluginViewById(R.id.metadata_view_count);
    }

    @Override
    protected final void onBind(RichVideoPlayerParams richVideoPlayerParams, boolean isInitialLoad) {
        // A missing map and a map without the key are treated alike. The container is hidden,
        // suppress() is called, and no text is set.
        if (richVideoPlayerParams.additionalData == null || !richVideoPlayerParams.additionalData.containsKey("GraphQLStory")) {
            hideContainer();
            suppress();
            return;
        }
        Object story = richVideoPlayerParams.additionalData.get("GraphQLStory");
        // A value under the key that is not a GraphQLStory, including null, fails this check
        // instead of being ignored.
        Preconditions.checkArgument(story instanceof GraphQLStory);
        setMetadata((GraphQLStory) story);
    }

    private void hideContainer() {
        this.metadataContainer.setVisibility(View.GONE);
    }

    /**
     * Every view is made visible first, so views hidden for an earlier story with missing fields
     * are shown again. The hides at the end of this method then apply only to the current story.
     */
    private void setMetadata(GraphQLStory graphQLStory) {
        this.metadataContainer.setVisibility(View.VISIBLE);
        this.titleView.setVisibility(View.VISIBLE);
        this.authorView.setVisibility(View.VISIBLE);
        this.middotView.setVisibility(View.VISIBLE);
        this.viewCountView.setVisibility(View.VISIBLE);
        String titleText = getTitleText(graphQLStory);
        String authorName = getAuthorName(graphQLStory);
        String viewCountText = getViewCountText(graphQLStory);
        this.titleView.setText(titleText);
        this.authorView.setText(authorName);
        this.viewCountView.setText(viewCountText);
        // An empty or null title hides the title view. The author and view count views stay
        // visible even when their text is null.
        if (titleText == null || titleText.isEmpty()) {
            this.titleView.setVisibility(View.GONE);
        }
        // The separator only makes sense between an author and a view count.
        if (authorName == null || viewCountText == null) {
            this.middotView.setVisibility(View.GONE);
        }
    }

    @Nullable
    private static String getTitleText(GraphQLStory graphQLStory) {
        return graphQLStory.getFirstAttachment().getTitle();
    }

    @Nullable
    private static String getAuthorName(GraphQLStory graphQLStory) {
        GraphQLActor primaryActor = graphQLStory.getPrimaryActor();
        return primaryActor != null ? primaryActor.getName() : null;
    }

    @Nullable
    private String getViewCountText(GraphQLStory graphQLStory) {
        // A play count of zero or less yields null, which hides the middot. For example, a play
        // count of 1500 gives the matching plural form of view_count formatted with 1500.
        int playCount = graphQLStory.getFirstAttachment().getMedia().getPlayCount();
        return playCount > 0 ? getResources().getQuantityString(R.plurals.view_count, playCount, new Object[]{Integer.valueOf(playCount)}) : null;
    }

    private static <T extends View> void inject(T view) {
        inject(view, view.getContext());
    }

    /**
     * Only videoAnimationHelper is filled in, from the injector for the given context. The cast
     * requires the instance to be a MetadataPlugin.
     */
    private static void inject(Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        ((MetadataPlugin) instance).videoAnimationHelper = VideoAnimationHelper.getInstance(injector);
    }
}
