/*
 * Shows one rating-section unit as a card with the item's text, a star rating bar, a privacy icon
 * and a compose-review button. init injects the services, inflates the layout and wires three
 * listeners; bind then fills the views from a unit and keeps that unit for the listeners.
 * Selecting stars writes the rating back into the unit's item and posts a star-rating event on the
 * shared event bus. The review button and the privacy icon start activities from the host
 * fragment, so setHostFragment and bind must both have been called before either is tapped.
 */
package com.facebook.ratingsection.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.activity.ComposerLauncherImpl;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.launch.ComposerLauncher;
import com.facebook.privacy.edit.EditPrivacyIntentBuilder;
import com.facebook.privacy.ui.PrivacyIcons;
import com.facebook.privacy.ui.PrivacyIcons$Size;
import com.facebook.ratingsection.event.RatingSectionEvents.StarRatingEvent;
import com.facebook.ratingsection.event.RatingSectionEventBus;
import com.facebook.ratingsection.fragment.RatingSectionFragment;
import com.facebook.ratingsection.intent.RatingSectionConfigurationFactory;
import com.facebook.ratingsection.units.RatingSectionUnit;
import com.facebook.ratingsection.units.RatingSectionUnitItem;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.ratingbar.AnimatedRatingBar;
import com.facebook.widget.ratingbar.BetterRatingBar;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class RatingSectionItemsCardView extends CustomFrameLayout {
    private ComposerLauncher composerLauncher;
    private EditPrivacyIntentBuilder editPrivacyIntentBuilder;
    /**
     * Shared rating-section bus; each star selection on this card is posted here.
     */
    RatingSectionEventBus eventBus;
    private RatingSectionConfigurationFactory configurationFactory;
    /**
     * Set only by setHostFragment; both the composer and the privacy editor are started from this
     * fragment.
     */
    private RatingSectionFragment hostFragment;
    private PrivacyIcons privacyIcons;
    private TextView itemText;
    private AnimatedRatingBar ratingBar;
    private ImageView privacyIcon;
    private View privacyIconContainer;
    private View composeReviewButton;
    /**
     * Null until the first bind, and every listener reads it, so bind must run before the user can
     * interact with the card.
     */
    private RatingSectionUnit unit;

    class ComposeReviewClickListener implements View.OnClickListener {
        final RatingSectionItemsCardView cardView;

        ComposeReviewClickListener(RatingSectionItemsCardView cardView) {
            this.cardView = cardView;
        }

        @Override
        public void onClick(View v) {
            this.cardView.launchComposer();
        }
    }

    class StarRatingChangedListener implements BetterRatingBar.RatingChangedListener {
        final RatingSectionItemsCardView cardView;

        StarRatingChangedListener(RatingSectionItemsCardView cardView) {
            this.cardView = cardView;
        }

        /**
         * Intermediate changes are ignored; only a final selection updates the item and posts an
         * event.
         */
        public final void onRatingChanged(int previousRating, int rating) {
        }

        public final void onRatingSelected(int rating) {
            // The item keeps the stars tapped, so a bind of the card again shows them.
            this.cardView.unit.getItem().setRating(rating);
            // The event carries only the star count, not which item was rated.
            this.cardView.eventBus.post(new StarRatingEvent(rating));
        }
    }

    class PrivacyIconClickListener implements View.OnClickListener {
        final RatingSectionItemsCardView cardView;

        PrivacyIconClickListener(RatingSectionItemsCardView cardView) {
            this.cardView = cardView;
        }

        @Override
        public void onClick(View v) {
            this.cardView.openPrivacyEditor();
        }
    }

    public RatingSectionItemsCardView(Context context) {
        super(context);
        // Every constructor ends in init, so a card inflated from XML is wired the same way as one
        // built in code.
        init();
    }

    public RatingSectionItemsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RatingSectionItemsCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void bind(RatingSectionUnit ratingSectionUnit) {
        this.unit = ratingSectionUnit;
        RatingSectionUnitItem item = this.unit.getItem();
        this.itemText.setText(item.getDisplayText());
        // Restores the stored rating, so a reused card shows its own unit's stars rather than
        // those of the unit bound before.
        this.ratingBar.setRating(item.getRating());
        // The icon reflects the unit's privacy option at bind time; a changed option shows only
        // after the next bind.
        this.privacyIcon.setImageResource(getPrivacyIconResource(this.unit.getPrivacyOption()));
    }

    public void setHostFragment(RatingSectionFragment fragment) {
        this.hostFragment = fragment;
    }

    /**
     * Injection runs first so the services exist before any listener is attached; views are looked
     * up only after setContentView inflates the layout.
     */
    private void init() {
        injectSelf(this);
        setContentView(R.layout.rating_section_items_card_view);
        this.itemText = (TextView) getView(R.id.rating_section_items_card_text);
        this.ratingBar = (AnimatedRatingBar) getView(R.id.rating_section_items_card_rating_bar);
        this.privacyIcon = (ImageView) getView(R.id.rating_section_items_card_privacy_icon);
        this.privacyIconContainer = getView(R.id.rating_section_items_card_privacy_icon_container);
        this.composeReviewButton = getView(R.id.rating_section_items_card_compose_review_button);
        // Star accessibility text comes from a plurals resource, so the wording can vary with the
        // star count.
        this.ratingBar.setAccessibilityTextForEachStar(R.plurals.rating_bar_accessibility_text);
        this.composeReviewButton.setOnClickListener(new ComposeReviewClickListener(this));
        this.ratingBar.setRatingChangedListener(new StarRatingChangedListener(this));
        this.privacyIconContainer.setOnClickListener(new PrivacyIconClickListener(this));
    }

    final void openPrivacyEditor() {
        // Request code 2 marks the privacy editor's result; the composer uses 1, so the host
        // fragment can tell the two results apart.
        this.hostFragment.startActivityForResult(this.editPrivacyIntentBuilder.buildIntent(this.unit.getPrivacyOption()), 2);
    }

    final void launchComposer() {
        // Fails fast with a NullPointerException when setHostFragment was never called.
        Preconditions.checkNotNull(this.hostFragment);
        RatingSectionUnitItem item = this.unit.getItem();
        RatingSectionConfigurationFactory configurationFactory = this.configurationFactory;
        // The composer is preset with the item's current star rating, the unit's privacy option,
        // and the item's id and name.
        ComposerConfiguration configuration = RatingSectionConfigurationFactory.createConfiguration(item.getRating(), this.unit.getPrivacyOption(), item.getId(), item.getName());
        this.composerLauncher.launchComposerForResult(null, configuration, 1, this.hostFragment);
    }

    private int getPrivacyIconResource(GraphQLPrivacyOption privacyOption) {
        PrivacyIcons privacyIcons = this.privacyIcons;
        // Always asks for the composer-footer icon size, whatever the option type.
        return privacyIcons.getIconForType(privacyOption.getType(), PrivacyIcons$Size.COMPOSER_FOOTER);
    }

    @Inject
    private void inject(ComposerLauncher composerLauncher, EditPrivacyIntentBuilder editPrivacyIntentBuilder, RatingSectionEventBus ratingSectionEventBus, RatingSectionConfigurationFactory ratingSectionConfigurationFactory, PrivacyIcons privacyIcons) {
        this.composerLauncher = composerLauncher;
        this.editPrivacyIntentBuilder = editPrivacyIntentBuilder;
        this.eventBus = ratingSectionEventBus;
        this.configurationFactory = ratingSectionConfigurationFactory;
        this.privacyIcons = privacyIcons;
    }

    /**
     * Takes the context from the view itself, so it can run inside the constructors before any
     * field is set.
     */
    private static <T extends View> void injectSelf(T t) {
        injectMembers(t, t.getContext());
    }

    private static void injectMembers(Object instance, Context context) {
        // instance is cast to this class, so this works only for RatingSectionItemsCardView. The
        // configuration factory is obtained without the injector.
        FbInjector fbInjector = FbInjector.get(context);
        ((RatingSectionItemsCardView) instance).inject(ComposerLauncherImpl.getInstance(fbInjector), EditPrivacyIntentBuilder.getInstance(fbInjector), RatingSectionEventBus.getInstance(fbInjector), RatingSectionConfigurationFactory.getInstance(), PrivacyIcons.getInstance(fbInjector));
    }
}
