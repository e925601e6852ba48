/*
 * Supplies the live-plays row of a sports search module: a row type that builds an
 * AnimatingLinearLayout at its empty-section height, and a binder that always applies a bottom
 * background and, only when the search config enables live plays, a dynamic part. The dynamic
 * binder subscribes in prepare to module-update and new-play events for its module. bind fills the
 * container with up to three of the newest plays, and unbind cancels pending work and empties the
 * container. An update event schedules each play not yet seen on the UI handler, two seconds
 * apart, and each one posts a new-play event that animates the play into the container and
 * enlarges it.
 */
package com.facebook.search.keyword.rows.sections.sports;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.Handler_ForUiThreadMethodAutoProvider;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderAction;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.search.abtest.KeywordSearchConfig;
import com.facebook.search.keyword.events.KeywordSearchNewSportsLivePlayEvent;
import com.facebook.search.keyword.events.KeywordSearchSportModuleUpdateEvent;
import com.facebook.search.keyword.model.SportsLivePlay;
import com.facebook.search.keyword.model.SportsModule;
import com.facebook.search.results.rows.sections.common.AnimatingLinearLayout;
import com.facebook.search.module.KeywordSearchConfigMethodAutoProvider;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class SportsLivePlaysPartDefinition implements SinglePartDefinition<SportsModule, AnimatingLinearLayout> {
   /**
    * Shared by every instance; each container it creates starts at the empty-section height, which
    * the new-play listener later raises to the live-plays height.
    */
   public static FeedRowType rowType = new FeedRowType() {
      @Override
      public View createView(ViewGroup parent) {
         AnimatingLinearLayout container = new AnimatingLinearLayout(parent.getContext());
         container.setHeightInPx(
                 parent.getResources().getDimensionPixelSize(R.dimen.sports_module_live_play_empty_section_height));
         return container;
      }
   };

   final EventsStream eventsStream;
   private final BackgroundStyler backgroundStyler;
   /**
    * Main-thread handler used both to delay publishing plays and, with the binder as token, to
    * cancel that queued work.
    */
   final Handler uiHandler;
   private final Provider<KeywordSearchConfig> searchConfigProvider;

   @Inject
   public SportsLivePlaysPartDefinition(Provider<KeywordSearchConfig> searchConfigProvider,
                                        BackgroundStyler backgroundStyler,
                                        EventsStream eventsStream,
                                        @ForUiThread Handler uiHandler
  ) {
      this.searchConfigProvider = searchConfigProvider;
      this.backgroundStyler = backgroundStyler;
      this.uiHandler = uiHandler;
      this.eventsStream = eventsStream;
   }

   public final FeedRowType getRowType() {
      return rowType;
   }

   @Override
   public final boolean isNeeded(SportsModule model) {
      // The row is always rendered, even for a module with no live plays; the container then keeps
      // the empty height the row type gave it.
      return true;
   }

   private Binder<AnimatingLinearLayout> createBinder(final SportsModule module) {
      // Background for the bottom position with default padding, applied whether or not live plays
      // are enabled.
      final Binder<AnimatingLinearLayout> staticContentBinder = Binders.cast(backgroundStyler.getBackgroundBinder(null, BackgroundStyler.Position.BOTTOM, PaddingStyle.DEFAULT));
      final Binder<AnimatingLinearLayout> dynamicContentBinder = new Binder<AnimatingLinearLayout>() {
         // Index in the module's play list of the newest play already shown or published, or -1
         // for none; schedulePlays resumes right after it.
         private int lastPlayIndex = -1;

         @Override
         public final void bind(AnimatingLinearLayout view) {
            showRecentPlays(view);
         }

         @Override
         public final void unbind(AnimatingLinearLayout view) {
            clearPlays(view);
         }


         @Override
         public final void prepare(BinderContext context) {
            // Both subscriptions are made per bind context and keyed to this module, by its module
            // key and its module id respectively.
            registerUpdateListener(context, module);
            registerNewPlayListener(context, module);
         }

         private void showRecentPlays(AnimatingLinearLayout sectionContainer) {
            ImmutableList<SportsLivePlay> plays = module.getLivePlays();
            // Walks from the end of the list, newest first, for at most three plays: with 5 plays
            // it adds indices 4, 3 and 2 and stops when maxPlaysToShow reaches 0; with 0 plays
            // startIndex is -1 and nothing is added.
            int startIndex = plays.size() - 1;
            int maxPlaysToShow = 3;

            for (int i = startIndex; i >= 0 && maxPlaysToShow > 0; i--, maxPlaysToShow--) {
               sectionContainer.addViewImmediately(new SportsLivePlayView(sectionContainer.getContext(), plays.get(i)));
            }

            // Marks every existing play as seen even though at most three were drawn, so a later
            // update schedules only plays added after this bind; with no plays this is -1.
            lastPlayIndex = plays.size() - 1;
         }

         private void clearPlays(AnimatingLinearLayout sectionContainer) {
            // Drops every pending delayed publish posted by this binder, so queued plays never
            // reach a container that has been unbound or reused.
            uiHandler.removeCallbacksAndMessages(this);
            sectionContainer.clear();
            // Returns the binder to the state of one that has shown nothing.
            lastPlayIndex = -1;
         }

         private void registerUpdateListener(BinderContext context, SportsModule module) {
            context.subscribe(
                    KeywordSearchSportModuleUpdateEvent.class,
                    KeywordSearchSportModuleUpdateEvent.getModuleKey(module),
                    new BinderAction<KeywordSearchSportModuleUpdateEvent, SportsLivePlayView>() {
                       public void dispatch(KeywordSearchSportModuleUpdateEvent event, Optional<SportsLivePlayView> sectionContainerOptional) {
                          // Schedules only while a view is present for this binding, and uses the
                          // module carried by the event, which may hold more plays than the one
                          // captured at bind time.
                          if (sectionContainerOptional.isPresent()) {
                             schedulePlays(event.getModule());
                          }
                       }
                    }
            );
         }

         // Publishes each play not shown yet, two seconds apart.
         private void schedulePlays(SportsModule module) {
            // Cancels plays still waiting from an earlier update; because lastPlayIndex advances
            // only when a play is actually published, rescheduling from it loses none. Example:
            // plays 5 and 6 are pending and 5 has gone out, so a new update with 8 plays schedules
            // 6 now and 7 two seconds later.
            uiHandler.removeCallbacksAndMessages(this);
            long scheduleTime = 0;
            for (int i = lastPlayIndex + 1; i < module.getLivePlays().size(); i++) {
               final SportsLivePlay play = module.getLivePlays().get(i);
               final int playIndex = i;
               // Posted with the binder as token so that clearPlays and the next schedulePlays can
               // remove it; the first unseen play is due immediately and each later one 2000 ms
               // after the previous.
               uiHandler.postAtTime(new Runnable() {
                  @Override
                  public void run() {
                     // Advanced at publication time, so a cancel-and-reschedule resumes just after
                     // the last play that really went out.
                     lastPlayIndex = playIndex;
                     eventsStream.post(
                             new KeywordSearchNewSportsLivePlayEvent(module, play));
                  }
               }, this, SystemClock.uptimeMillis() + scheduleTime);
               scheduleTime += 2000;
            }
         }

         private void registerNewPlayListener(BinderContext context, SportsModule module) {
            context.subscribe(
                    KeywordSearchNewSportsLivePlayEvent.class,
                    KeywordSearchNewSportsLivePlayEvent.getModuleId(module),
                    new BinderAction<KeywordSearchNewSportsLivePlayEvent, AnimatingLinearLayout>() {
                       public final void dispatch(KeywordSearchNewSportsLivePlayEvent event, Optional<AnimatingLinearLayout> sectionContainerOptional) {
                          if (sectionContainerOptional.isPresent()) {
                             AnimatingLinearLayout sectionContainer = sectionContainerOptional.get();
                             // The arriving play grows the container from the empty height to the
                             // live-plays height before its view is animated in.
                             sectionContainer.setHeightInPx(
                                     sectionContainer.getResources().getDimensionPixelSize(R.dimen.sports_module_live_plays_section_height));
                             sectionContainer.animateInView(new SportsLivePlayView(sectionContainer.getContext(), event.getLivePlay()));
                          }
                       }
                    }
            );
         }
      };
      // With live plays disabled, only the background binder is returned, so no subscriptions,
      // scheduling or play views happen.
      return (!searchConfigProvider.get().isLivePlaysEnabled()) ? staticContentBinder : Binders.compose(staticContentBinder, dynamicContentBinder);
   }

   public final Binder<AnimatingLinearLayout> getBinder(SportsModule model) {
      return createBinder(model);
   }

   private static volatile Object sInjectContextScope;

   private static SportsLivePlaysPartDefinition INSTANCE;
   /**
    * Builds an instance from the injector's providers; getInstance calls it only while the context
    * scope is entered.
    */
   private static SportsLivePlaysPartDefinition newInstance(InjectorLike $injector) {
      return new SportsLivePlaysPartDefinition(
              KeywordSearchConfigMethodAutoProvider.getProvider($injector),
              DefaultBackgroundStyler.getInstance($injector),
              EventsStream.getInstance($injector),
              Handler_ForUiThreadMethodAutoProvider.getInstance($injector)
      );
   }

   // One instance per context, kept in the context's property bag, or statically when the context has none.
   public static SportsLivePlaysPartDefinition getInstance(InjectorLike $injector) {

      // Lazily creates the key object under the class lock; the volatile field lets the double
      // check see a fully published object.
      if (sInjectContextScope == null) {
         synchronized (SportsLivePlaysPartDefinition.class) {
            if (sInjectContextScope == null) {
               sInjectContextScope = new Object();
            }
         }
      }

      ScopeSet $scopeSet = ScopeSet.get();
      // Enters the scope state for this lookup; the outer finally restores the previous state on
      // every exit path, including the exception thrown just below.
      final byte $contextScopeState = $scopeSet.enterScope((byte) 8);
      try {
         final Context $context = $injector.getInjector().getContext();
         if ($context == null) {
            throw new ProvisioningException("Called context scoped provider outside of context scope");
         }
         ContextScope $contextScope = $injector.getInstance(ContextScope.class);
         PropertyBag $contextScopeHandle = ContextScope.getPropertyBag($context);
         // Locking on the shared key makes lookup, creation and storage one step, so two threads
         // asking for the same context cannot build two instances.
         synchronized (sInjectContextScope) {
            SportsLivePlaysPartDefinition $scopedValue;
            if ($contextScopeHandle != null) {
               $scopedValue = (SportsLivePlaysPartDefinition) $contextScopeHandle.getProperty(sInjectContextScope);
            } else {
               $scopedValue = INSTANCE;
            }
            if ($scopedValue == null) {
               final InjectorThreadStack $threadStack = $injector.getInjector().getInjectorThreadStack();
               // Creation runs inside the context scope so that dependencies resolve against this
               // context; the finally leaves the scope even if construction throws.
               $contextScope.enterScope($context, $threadStack);
               try {
                  $scopedValue = SportsLivePlaysPartDefinition.newInstance($threadStack.getCurrentInjector());
               } finally {
                  ContextScope.exitScope($threadStack);
               }
               if (
                       $contextScopeHandle != null) {
                  $contextScopeHandle.setProperty(sInjectContextScope, $scopedValue);
               } else {
                  INSTANCE = $scopedValue;
               }
            }
            return $scopedValue;
         }
      } finally {
         $scopeSet.exitScope($contextScopeState);
      }
   }
}
