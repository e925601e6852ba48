/*
 * Presents one entity card inside an EntityCardContainerView and keeps the current model together
 * with the card presenter that the registry picks for it. attachView registers the model-change
 * subscriber on the datasource bus and binds a card view. When the subscriber reports a model of a
 * new class, swapCardView layers a fresh view under the old one and fades the old one out. Card
 * views come from a recyclable pool keyed by the view class of the controller's card type, or from
 * the view factory when the pool has none, and detachView returns them to the pool.
 */
package com.facebook.entitycards.view;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.entitycards.controller.EntityCardsController;
import com.facebook.entitycards.controller.EntityCardsPresenterRegistry;
import com.facebook.entitycards.model.EntityCardsDataKey;
import com.facebook.entitycards.model.event.EntityCardsDatasourceEventBus;
import com.facebook.entitycards.model.event.EntityModelChangedEventSubscriber;
import com.facebook.inject.Assisted;
import com.facebook.photos.galleryutil.VisibilityAnimator;
import com.facebook.presenter.ViewPresenter;
import com.facebook.ui.animations.ViewAnimatorFactory;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;
import com.facebook.widget.FbCustomViewDetachHelper;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class EntityCardContainerPresenter extends ViewPresenter<EntityCardContainerView> {
    /**
     * The key the subscriber compares against event keys; it is package-visible so the subscriber
     * can read it.
     */
    final EntityCardsDataKey dataKey;
    final EntityCardsPresenterRegistry presenterRegistry;
    /**
     * The current model. It is null-checked in the constructor and again by the subscriber before
     * each replacement.
     */
    Object model;
    /**
     * The presenter for the current model, fetched again from the registry whenever the model
     * changes class.
     */
    ViewPresenter cardPresenter;
    private final EntityCardsDatasourceEventBus datasourceEventBus;
    private final EntityCardsController controller;
    private final EntityModelChangedEventSubscriber modelChangedSubscriber;
    private final RecyclableViewPoolManager recyclableViewPoolManager;
    private final ViewAnimatorFactory animatorFactory;
    private final EntityCardsViewFactory cardsViewFactory;

    @Inject
    public EntityCardContainerPresenter(@Assisted EntityCardsController controller, @Assisted EntityCardsDataKey dataKey, @Assisted EntityCardsDatasourceEventBus datasourceEventBus, @Assisted EntityCardsPresenterRegistry presenterRegistry, @Assisted Object model, EntityCardsViewFactory cardsViewFactory, RecyclableViewPoolManager recyclableViewPoolManager, ViewAnimatorFactory animatorFactory) {
        this.controller = Preconditions.checkNotNull(controller);
        this.datasourceEventBus = Preconditions.checkNotNull(datasourceEventBus);
        this.dataKey = Preconditions.checkNotNull(dataKey);
        // The registry itself is not null-checked, but the constructor dereferences it two lines
        // below.
        this.presenterRegistry = presenterRegistry;
        this.model = Preconditions.checkNotNull(model);
        this.cardPresenter = this.presenterRegistry.getPresenter(this.model);
        this.cardsViewFactory = cardsViewFactory;
        this.recyclableViewPoolManager = recyclableViewPoolManager;
        this.animatorFactory = animatorFactory;
        // The subscriber holds a reference back to this presenter and writes its model and
        // cardPresenter fields.
        this.modelChangedSubscriber = new EntityCardContainerPresenter$1(this);
    }

    // Unbinds the card presenter from the first card view and returns all card views to the pool.
    @Override
    public void detachView(EntityCardContainerView view) {
        // Only the child at index 0 is unbound, because that is the view cardPresenter was most
        // recently given; during a swap the new view is inserted at index 0.
        boolean isFirst = true;
        for (View cardView : view.getCardViews()) {
            if (isFirst) {
                this.cardPresenter.detachView(cardView);
                isFirst = false;
            }
            // Every child is recycled under its own runtime class, including an outgoing view that
            // is still fading.
            this.recyclableViewPoolManager.recycleView(cardView.getClass(), cardView, view.getContainerViewGroup());
        }
        super.detachView(view);
    }

    @Override
    protected void attachView() {
        // Unregistering before registering keeps repeated attaches from stacking registrations of
        // the same subscriber.
        unregisterSubscriber(this.datasourceEventBus);
        registerSubscriber(this.datasourceEventBus);
        updateView();
    }

    private void updateView() {
        Optional optionalView = getView();
        // With no view attached nothing is bound, although the subscriber still updates the model
        // on events.
        if (optionalView.isPresent()) {
            bindView((EntityCardContainerView) optionalView.get());
        }
    }

    // Puts a card view for the new model below the current one, then fades the current one out.
    final void swapCardView() {
        Optional optionalView = getView();
        if (optionalView.isPresent()) {
            EntityCardContainerView entityCardContainerView = (EntityCardContainerView) optionalView.get();
            entityCardContainerView.setPresenter(this);
            // Read before insertion, so with one child this is the card on screen; it then moves
            // to index 1, drawn above the new view. An empty container throws here.
            View view = entityCardContainerView.getCardViews().get(0);
            // prepareCardView also hands the new view to cardPresenter, so detachView's
            // first-child unbind targets it.
            entityCardContainerView.insertCardView(prepareCardView(this.model, obtainRecycledView(getCardType(this.model).getViewClass()), entityCardContainerView));
            // The duration is the platform's medium animation time; once the old view is hidden,
            // the listener removes it and leaves the new view alone.
            VisibilityAnimator visibilityAnimator = new VisibilityAnimator(view, entityCardContainerView.getResources().getInteger(android.R.integer.config_mediumAnimTime), false, this.animatorFactory, 1.0f, 0.0f);
            visibilityAnimator.setTargetAlpha(1.0f);
            visibilityAnimator.setListener(new EntityCardContainerPresenter$2(this, entityCardContainerView, view));
            visibilityAnimator.hideAnimated();
        }
    }

    private void bindView(EntityCardContainerView entityCardContainerView) {
        entityCardContainerView.setPresenter(this);
        // setCardView clears any existing children first, so a rebind leaves exactly one card
        // view.
        entityCardContainerView.setCardView(prepareCardView(this.model, obtainRecycledView(getCardType(this.model).getViewClass()), entityCardContainerView));
    }

    private void registerSubscriber(EntityCardsDatasourceEventBus entityCardsDatasourceEventBus) {
        entityCardsDatasourceEventBus.register(this.modelChangedSubscriber);
    }

    private void unregisterSubscriber(EntityCardsDatasourceEventBus entityCardsDatasourceEventBus) {
        entityCardsDatasourceEventBus.unregister(this.modelChangedSubscriber);
    }

    // Creates a view when no recycled one is given, then binds the model to it.
    private View prepareCardView(Object cardModel, View view, ViewGroup viewGroup) {
        // A null view means the pool had nothing of the required class, so the factory must create
        // one.
        if (view == null) {
            view = createView(getCardType(cardModel), viewGroup);
            Preconditions.checkNotNull(view, "createView() shall not return null value!");
        }
        view.setTag(cardModel);
        bindCardView(cardModel, view, viewGroup);
        return view;
    }

    private EntityCardsCardType getCardType(Object cardModel) {
        return this.controller.getCardType(cardModel);
    }

    private View createView(EntityCardsCardType entityCardsCardType, ViewGroup viewGroup) {
        return this.cardsViewFactory.createView(entityCardsCardType, viewGroup);
    }

    /**
     * Binding consists only of handing the view to cardPresenter, which was chosen from the
     * registry for the current model.
     */
    private void bindCardView(Object cardModel, View view, ViewGroup viewGroup) {
        Preconditions.checkNotNull(view);
        this.cardPresenter.setView(view);
    }

    private View obtainRecycledView(Class viewClass) {
        View recycledView = this.recyclableViewPoolManager.obtainView(viewClass);
        if (recycledView != null) {
            // The pool must return exactly the requested class; any other class fails checkState
            // with IllegalStateException.
            Preconditions.checkState(viewClass == recycledView.getClass(), "Requested view of type %s but got view of type %s. Types must be identical.", new Object[]{viewClass, recycledView.getClass()});
            FbCustomViewDetachHelper.prepareForAttach(recycledView);
        }
        // Null when the pool has no view of this class, which makes prepareCardView create one.
        return recycledView;
    }
}
