/*
 * Draws the two album covers of one row straight onto the canvas, with no child views for the
 * covers. Each constructor resets the sizes and calls init, which injects dependencies, reads the
 * screen width and spacing, and builds two drawable hierarchies from one shared placeholder setup.
 * bindAlbums sizes the squares, binds a controller per cover and requests layout, and onMeasure
 * turns the square size into the row height. The window callbacks attach and detach the
 * hierarchies. A full detach also drops both controllers, so a row must be bound again after it
 * comes back.
 */
package com.facebook.photos.albums;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.drawablehierarchy.controller.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchyBuilder;
import com.facebook.drawablehierarchy.view.DrawableHierarchyHolder;
import com.facebook.drawablehierarchy.view.MultiDrawableHierarchyHolder;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.inject.FbInjector;
import com.facebook.inject.Lazy;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.CustomViewGroup;

import javax.inject.Inject;
import javax.inject.Provider;

public class AlbumsRowView extends CustomViewGroup {
    /**
     * Shared by every controller built in bindCover, so all cover fetches report under the same
     * tag and caller.
     */
    private static final AnalyticsTagContext ANALYTICS_TAG_CONTEXT = new AnalyticsTagContext(AnalyticsTag.PHOTO_ALBUMS_VIEW, new CallerContext(AlbumsRowView.class));
    private static final boolean IS_PRE_HONEYCOMB;
    private Lazy<FbErrorReporter> errorReporter;
    private Provider<DrawableHierarchyControllerBuilder> controllerBuilderProvider;
    /**
     * The three sizes are in pixels and stay at -1 until set; albumSize is set only by bindAlbums.
     */
    private double screenWidth;
    private double albumSpacing;
    private double albumSize;
    private int rowPosition;
    /**
     * Holds exactly two hierarchies, index 0 for the left cover and 1 for the right, filled once
     * in init.
     */
    private final MultiDrawableHierarchyHolder hierarchyHolders;

    static {
        IS_PRE_HONEYCOMB = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB;
    }

    public AlbumsRowView(Context context) {
        super(context);
        this.screenWidth = -1.0d;
        this.albumSpacing = -1.0d;
        this.albumSize = -1.0d;
        this.rowPosition = -1;
        // Must exist before init runs, since init adds the hierarchies to it.
        this.hierarchyHolders = new MultiDrawableHierarchyHolder();
        init();
    }

    public AlbumsRowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.screenWidth = -1.0d;
        this.albumSpacing = -1.0d;
        this.albumSize = -1.0d;
        this.rowPosition = -1;
        this.hierarchyHolders = new MultiDrawableHierarchyHolder();
        init();
    }

    public AlbumsRowView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.screenWidth = -1.0d;
        this.albumSpacing = -1.0d;
        this.albumSize = -1.0d;
        this.rowPosition = -1;
        this.hierarchyHolders = new MultiDrawableHierarchyHolder();
        init();
    }

    @Inject
    public final void inject(Provider<DrawableHierarchyControllerBuilder> provider, Lazy<FbErrorReporter> lazy) {
        this.controllerBuilderProvider = provider;
        this.errorReporter = lazy;
    }

    private void init() {
        injectMe(AlbumsRowView.class, this);
        this.screenWidth = (double) getResources().getDisplayMetrics().widthPixels;
        this.albumSpacing = (double) getResources().getDimensionPixelSize(R.dimen.pandora_album_spacing);
        setWillNotCacheDrawing(true);
        GenericDrawableHierarchyBuilder genericDrawableHierarchyBuilder = new GenericDrawableHierarchyBuilder(getResources());
        // The cover placeholder is only set from API 11 on.
        if (!IS_PRE_HONEYCOMB) {
            genericDrawableHierarchyBuilder.setPlaceholderImage(getResources().getDrawable(R.color.pandora_album_cover_placeholder));
        }
        // One hierarchy per album in the row.
        for (int i = 0; i < 2; i++) {
            this.hierarchyHolders.add(DrawableHierarchyHolder.create(genericDrawableHierarchyBuilder.build(), getContext()));
        }
        forceLayout();
    }

    protected void dispatchDraw(Canvas canvas) {
        // Covers are drawn before super.dispatchDraw, so any child views paint above them.
        this.hierarchyHolders.draw(canvas);
        super.dispatchDraw(canvas);
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachHierarchies();
    }

    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        detachHierarchies();
    }

    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        attachHierarchies();
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detachHierarchies();
        clearImages();
    }

    protected boolean verifyDrawable(Drawable drawable) {
        // Claiming the hierarchy drawables lets their invalidations redraw this view, since
        // Android redraws only for drawables a view verifies.
        return this.hierarchyHolders.verifyDrawable(drawable) || super.verifyDrawable(drawable);
    }

    private void attachHierarchies() {
        this.hierarchyHolders.onAttach();
    }

    private void detachHierarchies() {
        this.hierarchyHolders.onDetach();
    }

    public void clearImages() {
        detachHierarchies();
        for (int i = 0; i < this.hierarchyHolders.size(); i++) {
            // With the controllers dropped, covers show again only after a new bindAlbums call.
            this.hierarchyHolders.get(i).setController(null);
        }
    }

    /**
     * Shows the covers of the row's two albums, each a square of half the screen less three
     * edges: the left one edgeSize in, the right one after it and another edgeSize, both
     * topEdgeSize down. A missing album or cover leaves the placeholder. The video album's cover is
     * a photo like the others, so isVideoCover changes nothing in the drawing.
     */
    public final void bindAlbums(GraphQLAlbum leftAlbum, GraphQLAlbum rightAlbum, boolean isVideoCover, int edgeSize, int topEdgeSize) {
        // With a 1080-pixel screen and edgeSize 12: (1080 - 36) / 2 = 522, so the left square
        // spans 12 to 534 and the right one 546 to 1068, leaving 12 pixels at the right edge.
        this.albumSize = (this.screenWidth - (edgeSize * 3)) / 2.0d;
        int size = (int) this.albumSize;
        bindCover(this.hierarchyHolders.get(0), leftAlbum, edgeSize, topEdgeSize, size);
        bindCover(this.hierarchyHolders.get(1), rightAlbum, size + (edgeSize * 2), topEdgeSize, size);
        attachHierarchies();
        // The height depends on albumSize, so layout is requested, and invalidate redraws the
        // covers at their new bounds.
        requestLayout();
        invalidate();
    }

    private void bindCover(DrawableHierarchyHolder holder, GraphQLAlbum album, int left, int top, int size) {
        // Bounds are set before the controller check, so even an empty cover keeps its square in
        // place.
        holder.getTopLevelDrawable().setBounds(left, top, left + size, top + size);
        GraphQLPhoto cover = album == null ? null : album.getAlbumCover();
        if (cover == null || cover.getImage() == null || cover.getImage().getUri() == null) {
            holder.setController(null);
            return;
        }
        // A fresh builder comes from the provider on each call, and the holder's current
        // controller is handed to it along with the new image URI.
        holder.setController(this.controllerBuilderProvider.get()
            .setAnalyticsTagContext(ANALYTICS_TAG_CONTEXT)
            .setImageParams(FetchImageParams.fromUri(cover.getImage().getUri()))
            .setController(holder.getController())
            .build());
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultSize = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Row height is one square plus the spacing below it, truncated to an int; before the
        // first bind albumSize is -1, which gives albumSpacing minus one.
        int desiredHeight = (int) (this.albumSize + this.albumSpacing);
        // When the spec already yields that height, the default measuring is kept; otherwise the
        // height spec is overridden with desiredHeight while the width still follows its spec.
        if (desiredHeight == defaultSize) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), desiredHeight);
        }
    }

    private static <T extends View> void injectMe(Class<T> cls, T view) {
        // injectMembers calls inject on the target, so the view passed here has to be an
        // AlbumsRowView or the cast fails.
        injectMembers((Class) cls, (Object) view, view.getContext());
    }

    private static void injectMembers(Class cls, Object target, Context context) {
        FbInjector injector = FbInjector.get(context);
        ((AlbumsRowView) target).inject(DrawableHierarchyControllerBuilder.getProvider(injector), injector.getLazy(FbErrorReporter.class));
    }
}
