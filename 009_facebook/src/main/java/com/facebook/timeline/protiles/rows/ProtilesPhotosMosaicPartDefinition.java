/*
 * Renders a photos section in mosaic style as a square grid row, where each item that has a
 * collage layout becomes one photo view. isNeeded limits the part to the photos section type with
 * the mosaic style. For each item a new mosaic binder is built. Its constructor makes one photo
 * binder per laid-out item; prepare reads the dimensions and the pressed overlay and prepares each
 * photo binder. bind then pads the grid, adds any missing child views and binds them in order, and
 * unbind clears the click listeners on those children. Instances are cached per Android context.
 */
package com.facebook.timeline.protiles.rows;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.ui.attachments.SquareGridLayout;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.enums.GraphQLProfileTileSectionType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.timeline.protiles.binder.ProtilesMosaicPhotoBinder;
import com.facebook.timeline.protiles.binder.ProtilesMosaicPhotoBinderProvider;
import com.facebook.timeline.protiles.model.ProtileModel;
import com.facebook.timeline.protiles.model.ProtileStyle;
import com.facebook.timeline.protiles.protocol.FetchProtilesGraphQLModels$ProtileItemFieldsModel;
import com.facebook.widget.CustomViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@ContextScoped
public class ProtilesPhotosMosaicPartDefinition implements SinglePartDefinition<ProtileModel, SquareGridLayout> {
    private static ProtilesPhotosMosaicPartDefinition instance;
    private static volatile Object lock;
    /**
     * Builds the grid with a solid colour background and initialises its layout once, so the
     * binders only have to fill in children.
     */
    public static final FeedRowType rowType = new FeedRowType() {
        @Override
        public final View createView(ViewGroup group) {
            SquareGridLayout layout = new SquareGridLayout(group.getContext());
            CustomViewUtils.setBackground(layout, new ColorDrawable(-1));
            layout.initLayout();
            return layout;
        }
    };
    final ProtilesMosaicPhotoBinderProvider photoBinderProvider;
    final Resources resources;

    /**
     * An inner class, so it can read the outer part's resources and photo binder provider.
     */
    class ProtilesPhotosMosaicBinder extends BaseBinder {
        private Drawable darkenDrawable;
        private int horizontalPadding;
        private int insideMargin;
        private final List<ProtilesMosaicPhotoBinder> photoBinders = new ArrayList();

        /**
         * Items without a collage layout are skipped, so there can be fewer photo binders than
         * items. The indexes in bindLayout refer to this filtered list, not to the items.
         */
        public ProtilesPhotosMosaicBinder(ProtileModel protileModel) {
            Iterator it = protileModel.getItems().iterator();
            while (it.hasNext()) {
                FetchProtilesGraphQLModels$ProtileItemFieldsModel protileItemFieldsModel = (FetchProtilesGraphQLModels$ProtileItemFieldsModel) it.next();
                if (protileItemFieldsModel.getCollageLayout() != null) {
                    this.photoBinders.add(ProtilesPhotosMosaicPartDefinition.this.photoBinderProvider.newBinder(protileItemFieldsModel, protileModel));
                }
            }
        }

        @Override
        public final void prepare(BinderContext binderContext) {
            this.horizontalPadding = ProtilesPhotosMosaicPartDefinition.this.resources.getDimensionPixelSize(R.dimen.protiles_horizontal_padding);
            this.insideMargin = ProtilesPhotosMosaicPartDefinition.this.resources.getDimensionPixelSize(R.dimen.protiles_photos_mosaic_inside_margin);
            // The colour resource is loaded as a drawable and used as the pressed-state overlay of
            // each photo view created afterwards.
            this.darkenDrawable = ProtilesPhotosMosaicPartDefinition.this.resources.getDrawable(R.color.timeline_darken_pressed_state);
            for (ProtilesMosaicPhotoBinder photoBinder : this.photoBinders) {
                photoBinder.prepare(binderContext);
            }
        }

        @Override
        public final void bind(View view) {
            bindLayout((SquareGridLayout) view);
        }

        @Override
        public final void unbind(View view) {
            unbindLayout((SquareGridLayout) view);
        }

        private void bindLayout(SquareGridLayout squareGridLayout) {
            // Only horizontal padding is set; vertical padding is set to zero on every bind.
            squareGridLayout.setPadding(this.horizontalPadding, 0, this.horizontalPadding, 0);
            squareGridLayout.setInsideMargins(this.insideMargin, this.insideMargin);
            for (int i = 0; i < this.photoBinders.size(); i++) {
                // A recycled grid may already hold views, so new ones are added only while there
                // are fewer children than photo binders. This keeps child i paired with binder i.
                // Children beyond the binder count are left in place.
                if (i >= squareGridLayout.getChildCount()) {
                    squareGridLayout.addView(createPhotoView(squareGridLayout.getContext()));
                }
                this.photoBinders.get(i).bind((SimpleDrawableHierarchyView) squareGridLayout.getChildAt(i));
            }
        }

        private SimpleDrawableHierarchyView createPhotoView(Context context) {
            SimpleDrawableHierarchyView simpleDrawableHierarchyView = new SimpleDrawableHierarchyView(context);
            // Each photo shows a plain background colour until its image loads, is scaled with
            // focus crop, and darkens while pressed.
            simpleDrawableHierarchyView.setHierarchy(new GenericDraweeHierarchyBuilder(ProtilesPhotosMosaicPartDefinition.this.resources).setPressedStateOverlay(this.darkenDrawable).setPlaceholderImage(ProtilesPhotosMosaicPartDefinition.this.resources.getDrawable(R.color.protiles_image_background_color)).setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP).build());
            return simpleDrawableHierarchyView;
        }

        private void unbindLayout(SquareGridLayout squareGridLayout) {
            // Walks the same indexes that bindLayout filled, so each bound child has its click
            // listener cleared.
            for (int i = 0; i < this.photoBinders.size(); i++) {
                this.photoBinders.get(i);
                ProtilesMosaicPhotoBinder.clearClickListener((SimpleDrawableHierarchyView) squareGridLayout.getChildAt(i));
            }
        }
    }

    private static ProtilesPhotosMosaicPartDefinition create(InjectorLike injectorLike) {
        return new ProtilesPhotosMosaicPartDefinition(injectorLike.getOnDemandAssistedProviderForStaticDi(ProtilesMosaicPhotoBinderProvider.class), ResourcesMethodAutoProvider.getInstance(injectorLike));
    }

    public final Binder getBinder(ProtileModel item) {
        return createBinder(item);
    }

    @Override
    public final boolean isNeeded(ProtileModel item) {
        // Decides per item, so a model in another section type or style gets no mosaic row.
        return isMosaicModel(item);
    }

    @Inject
    public ProtilesPhotosMosaicPartDefinition(ProtilesMosaicPhotoBinderProvider protilesMosaicPhotoBinderProvider, Resources resources) {
        this.photoBinderProvider = protilesMosaicPhotoBinderProvider;
        this.resources = resources;
    }

    public final FeedRowType getRowType() {
        return rowType;
    }

    private Binder<SquareGridLayout> createBinder(ProtileModel protileModel) {
        // A fresh binder per item, since the photo binders are built from that item's
        // collage-layout entries.
        return new ProtilesPhotosMosaicBinder(protileModel);
    }

    private static boolean isMosaicModel(ProtileModel protileModel) {
        // Both conditions must hold: a photos section in any other style is not handled by this
        // part.
        return protileModel.getSectionType() == GraphQLProfileTileSectionType.PHOTOS && protileModel.getStyle() == ProtileStyle.MOSAIC;
    }

    /**
     * Uses the same context-scoped caching as the other parts: a lock object made on first use is
     * both the monitor and the property-bag key, and the static field is used only when the
     * context has no bag.
     */
    public static ProtilesPhotosMosaicPartDefinition getInstance(InjectorLike injectorLike) {
        Object lockObject = lock;
        if (lockObject == null) {
            synchronized (ProtilesPhotosMosaicPartDefinition.class) {
                lockObject = lock;
                if (lockObject == null) {
                    lockObject = new Object();
                    lock = lockObject;
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterScope((byte) 8);
        try {
            Context context = injectorLike.getInjector().getInjectorThreadStack().getContext();
            // Outside a context scope there is no context to cache against, so provisioning fails
            // rather than falling back to the static instance.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            synchronized (lockObject) {
                ProtilesPhotosMosaicPartDefinition protilesPhotosMosaicPartDefinition;
                if (propertyBag != null) {
                    protilesPhotosMosaicPartDefinition = (ProtilesPhotosMosaicPartDefinition) propertyBag.getProperty(lockObject);
                } else {
                    protilesPhotosMosaicPartDefinition = instance;
                }
                if (protilesPhotosMosaicPartDefinition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    // The photo binder provider and resources are resolved within this context.
                    // The scope is exited in finally so a failing constructor does not leave it
                    // pushed on the thread stack.
                    contextScope.enterScope(context, threadStack);
                    try {
                        protilesPhotosMosaicPartDefinition = create(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(lockObject, protilesPhotosMosaicPartDefinition);
                    } else {
                        instance = protilesPhotosMosaicPartDefinition;
                    }
                }
                return protilesPhotosMosaicPartDefinition;
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
    }
}
