/*
 * Lays out a row of two equal album cells across the screen width, with a fixed row height of one
 * cell plus the spacing. Construction injects dependencies, computes the cell width from the
 * display width and a spacing dimension, and creates two drawable-hierarchy holders. The holders
 * are attached when the view attaches or ends a temporary detach, detached when a temporary detach
 * begins, and cleared when the view leaves the window. The row paints its own drawables beneath
 * its children and reports them from verifyDrawable.
 */
package com.facebook.photos.albums;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.drawablehierarchy.controller.DrawableHierarchyControllerBuilder;
import com.facebook.drawablehierarchy.view.DrawableHierarchyControllerHolder;
import com.facebook.inject.FbInjector;
import com.facebook.inject.Lazy;
import com.facebook.widget.CustomViewGroup;

import javax.inject.Inject;
import javax.inject.Provider;

public class AlbumsRowView extends CustomViewGroup {
    
    /**
     * Static, so one tag context is shared by every row.
     */
    private static final AnalyticsTagContext analyticsTagContext = new AnalyticsTagContext(
            AnalyticsTag.PHOTO_ALBUMS_VIEW, new CallerContext(AlbumsRowView.class));

    /**
     * Evaluated once at class load; true only below API level 11, where init builds no
     * placeholders.
     */
    private static final boolean legacyDrawing = Build.VERSION.SDK_INT < 11;
    
    // there are 2 columns in the view, so we need 2 placeholders
    private ColorDrawable[] placeholders;
    
    /**
     * All three stay -1 until init computes them from the display metrics.
     */
    private double screenWidth = -1;
    private double spacing = -1;
    private double cellWidth = -1;
    
    /**
     * One slot per column; null slots are skipped when drawing.
     */
    private final Drawable[] drawables = new Drawable[2];

    private final DrawableHierarchyControllerHolder[] holders = new DrawableHierarchyControllerHolder[2];
    
    private Provider<DrawableHierarchyControllerBuilder> hierarchyBuilderProvider;
    private Lazy<FbErrorReporter> errorReporter;
    
    /**
     * Called by injectFields during init, before anything reads these providers.
     */
    @Inject
    public final void setDependencies(
            Provider<DrawableHierarchyControllerBuilder> hierarchyBuilderProvider,
            Lazy<FbErrorReporter> errorReporter) {
        this.hierarchyBuilderProvider = hierarchyBuilderProvider;
        this.errorReporter = errorReporter;
    }
    
    public AlbumsRowView(Context context) {
        super(context);
        init();
    }

    public AlbumsRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlbumsRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * Every constructor calls this, so injection and size computation happen once per instance.
     * For example, a 1080-pixel-wide screen with 12-pixel spacing gives cellWidth (1080 - 12) / 2
     * = 534.
     */
    protected void init() {
        inject(AlbumsRowView.class, this);
        
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        spacing = getResources().getDimensionPixelSize(R.dimen.pandora_album_spacing);

        cellWidth = (screenWidth - spacing) / 2;
        
        setWillNotCacheDrawing(true);
        
        holders[0] = new DrawableHierarchyControllerHolder();
        holders[1] = new DrawableHierarchyControllerHolder();
        
        if (!legacyDrawing) {
            // build the placeholders
            placeholders = new ColorDrawable[2];
            int placeholderColor = getResources().getColor(R.color.pandora_album_cover_placeholder);
            placeholders[0] = new ColorDrawable(placeholderColor);
            placeholders[1] = new ColorDrawable(placeholderColor);
        }
        
        // Marks the view for a fresh layout pass so measurement uses the sizes just computed.
        forceLayout();
    }

    /**
     * Own drawables are drawn before the children, so any child view paints on top of them.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (Drawable drawable: drawables) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachHolders();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        detachHolders();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        attachHolders();
    }
    
    /**
     * Leaving the window both detaches the holders and clears their hierarchies, whereas a
     * temporary detach only detaches them.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detachHolders();
        releaseHolders();
    }
    
    /**
     * Android invalidates a view for a drawable only if verifyDrawable accepts it, so the row's
     * own drawables must be recognized here by identity.
     */
    @Override
    protected boolean verifyDrawable(Drawable drawable) {
        boolean isParentDrawable = super.verifyDrawable(drawable);
        if (isParentDrawable) {
            return true;
        }

        for (Drawable contentDrawable : drawables) {
            if (contentDrawable == drawable) {
                return true;
            }
        }
        return false;
    }

    private void attachHolders() {
        for (DrawableHierarchyControllerHolder hierarchy : holders) {
            hierarchy.attach();
        }
    }

    private void detachHolders() {
        for (DrawableHierarchyControllerHolder hierarchy : holders) {
            hierarchy.detach();
        }
    }

    /**
     * Detaching comes first, so each holder is detached before its hierarchy is set to null.
     */
    public void releaseHolders() {
        detachHolders();

        for (DrawableHierarchyControllerHolder hierarchy : holders) {
            hierarchy.setHierarchy(null);
        }
    }

    /**
     * Height is forced to cellWidth + spacing truncated to an int, while width comes from the
     * spec. With the 534 and 12 example, desiredWidth is 546. A height spec that already yields
     * 546 uses the default measure; otherwise the row is measured at the spec width and 546 high.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int desiredWidth = (int) (cellWidth + spacing);
        if (desiredWidth == desiredHeight) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            int height = desiredWidth;
            setMeasuredDimension(width, height);
        }
    }
    
    /**
     * Resolves the injector from the view's context and passes a builder provider and a lazy error
     * reporter to setDependencies.
     */
    private static <T extends View> void inject(Class<T> clazz, T instance) {
        injectFields(clazz, instance, instance.getContext());
    }

    private static void injectFields(Class cls, Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);

        AlbumsRowView view = (AlbumsRowView) instance;
        view.setDependencies(
                DrawableHierarchyControllerBuilder.getProvider(injector),
                injector.getLazy(FbErrorReporter.class));
    }
}
