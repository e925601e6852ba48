/*
 * Builds the binders that fill attachment views in feed rows. Each create method returns a Binder.
 * Its optional prepare step gathers data and starts image prefetching, and its bindView step
 * pushes that state onto a view that implements the matching capability interface. The image
 * binders keep the controller built in prepare in a field, so prepare has to run before bindView
 * for an image to appear. The action button binder registers a dismiss-form action in prepare,
 * then in bindView attaches a click listener that opens the link URL or shows a lead form popover.
 * getInstance keeps one instance per context.
 */
package com.facebook.feed.rows.sections.attachments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.R;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.attachments.angora.AttachmentHasButton;
import com.facebook.attachments.angora.AttachmentHasClear;
import com.facebook.attachments.angora.AttachmentHasLargeImage;
import com.facebook.attachments.angora.AttachmentHasPlayIcon;
import com.facebook.attachments.angora.AttachmentHasSideImage;
import com.facebook.base.activity.FbRootViewUtil;
import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.dialtone.DialtoneController;
import com.facebook.dialtone.DialtoneControllerMethodAutoProvider;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderAction;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.links.AttachmentLinkBinderFactory;
import com.facebook.feed.rows.plugins.leadgen.LeadGenLogger;
import com.facebook.feed.rows.plugins.leadgen.LeadGenUserInputFormFragment;
import com.facebook.feed.rows.plugins.leadgen.LeadGenUtil;
import com.facebook.feed.rows.plugins.leadgen.events.LeadGenDismissFormEvent;
import com.facebook.feed.rows.prefetch.BinderPrefetcher;
import com.facebook.feed.rows.sections.attachments.popover.MultiPagePopoverFragment;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.attachments.angora.LegacyAngoraAttachmentUtil;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLLeadGenUserStatus;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.rapidfeedback.RapidFeedbackController;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.base.Optional;

import javax.inject.Inject;

/**
 * Class that contains some useful builders for Angora Attachments.
 */
@ContextScoped
public class AngoraAttachmentUtil {
  /**
   * Holds the instance only when the scope context has no property bag to store it in.
   */
  private static AngoraAttachmentUtil instance;
  /**
   * Created lazily and used two ways: as the lock for lookup and creation, and as the key under
   * which each context's property bag stores its instance. It is volatile so the double-checked
   * creation in getInstance publishes it to other threads.
   */
  private static volatile Object instanceKey;
  private static final PaddingStyle DEFAULT_PADDING_STYLE = PaddingStyle.DEFAULT;
  /**
   * The same ratio is passed to the legacy shouldShowImage check and to the large image view. It
   * therefore decides both whether a cover photo is shown and how it is sized.
   */
  private static final float ATTACHMENT_IMAGE_HEIGHT_SCALE = 3.4F;

  private final BackgroundStyler backgroundStyler;
  private final Resources resources;
  private final AttachmentLinkBinderFactory attachmentLinkBinderFactory;
  final BinderPrefetcher binderPrefetcher;
  final LegacyAngoraAttachmentUtil legacyAttachmentUtil;
  final DialtoneController dialtoneController;
  private final Drawable placeholderDrawable;
  final IFeedIntentBuilder feedIntentBuilder;
  final LeadGenLogger leadGenLogger;
  final Context context;
  final RapidFeedbackController rapidFeedbackController;
  private final LeadGenUtil leadGenUtil;

  /**
   * Resolves every dependency from the injector it is given. getInstance passes the injector of
   * the entered context scope, so dependencies are resolved within that context.
   */
  private static AngoraAttachmentUtil createInstance(InjectorLike injector) {
    return new AngoraAttachmentUtil(
        DefaultBackgroundStyler.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector),
        AttachmentLinkBinderFactory.getInstance(injector),
        BinderPrefetcher.getInstance(injector),
        LegacyAngoraAttachmentUtil.getInstance(injector),
        DialtoneControllerMethodAutoProvider.getInstance(),
        PagesManagerFeedIntentBuilder.getInstance(injector),
        LeadGenLogger.getInstance(injector),
        LeadGenUtil.getInstance(injector),
        injector.getInstance(Context.class),
        RapidFeedbackController.getInstance(injector));
  }

  /**
   * Returns the instance for the current context, creating it on first use. Instances are kept
   * in the context's property bag, or in a static field when the context has none.
   */
  public static AngoraAttachmentUtil getInstance(InjectorLike injector) {
    // Double-checked creation: the outer test skips the class lock once the key exists, and the
    // inner test stops two racing threads from each making a key.
    if (instanceKey == null) {
      synchronized (AngoraAttachmentUtil.class) {
        if (instanceKey == null) {
          instanceKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Enters scope 8 on the thread's ScopeSet and keeps the prior state, so the finally block can
    // restore it even when provisioning throws.
    byte previousScopes = scopeSet.enterScope((byte) 8);
    AngoraAttachmentUtil util;
    try {
      Context scopeContext = injector.getInjector().getInjectorThreadStack().getContext();
      // A context scoped object needs a context to be cached against, so a lookup without one
      // fails instead of creating an instance.
      if (scopeContext == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(scopeContext);
      // Holding the shared key across both the lookup and the store means two threads in the same
      // context cannot each create an instance.
      synchronized (instanceKey) {
        if (bag != null) {
          util = (AngoraAttachmentUtil) bag.getProperty(instanceKey);
        } else {
          util = instance;
        }
        if (util == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          // createInstance runs inside the context scope so its dependencies resolve against this
          // context. The finally block pops the scope even if construction throws; nothing is
          // cached in that case, and a later call tries again.
          contextScope.enterScope(scopeContext, stack);
          try {
            util = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          // The new instance goes back to the same place it was looked up in, so the next call in
          // this context finds it.
          if (bag != null) {
            bag.setProperty(instanceKey, util);
          } else {
            instance = util;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScopes);
    }
    return util;
  }

  @Inject
  public AngoraAttachmentUtil(
      BackgroundStyler backgroundStyler,
      Resources resources,
      AttachmentLinkBinderFactory attachmentLinkBinderFactory,
      BinderPrefetcher binderPrefetcher,
      LegacyAngoraAttachmentUtil legacyAttachmentUtil,
      DialtoneController dialtoneController,
      IFeedIntentBuilder feedIntentBuilder,
      LeadGenLogger leadGenLogger,
      LeadGenUtil leadGenUtil,
      Context context,
      RapidFeedbackController rapidFeedbackController) {
    this.backgroundStyler = backgroundStyler;
    this.resources = resources;
    this.attachmentLinkBinderFactory = attachmentLinkBinderFactory;
    this.binderPrefetcher = binderPrefetcher;
    this.legacyAttachmentUtil = legacyAttachmentUtil;
    this.dialtoneController = dialtoneController;
    // Loaded once from a color resource and shared by every view bound through createClearBinder.
    this.placeholderDrawable =
        this.resources.getDrawable(R.color.feed_story_photo_placeholder_color);
    this.feedIntentBuilder = feedIntentBuilder;
    this.leadGenLogger = leadGenLogger;
    this.context = context;
    this.rapidFeedbackController = rapidFeedbackController;
    this.leadGenUtil = leadGenUtil;
  }

  /**
   * Creates a View Binder that binds a background Drawable
   */
  public final Binder<View> createBackgroundBinder(GraphQLStoryAttachment attachment) {
    // The background comes from the styler for the parent story's depth, using the default padding
    // style and the attachment background drawable.
    return backgroundStyler.getStoryBinderForDepth(
        attachment.getParentStory(),
        DEFAULT_PADDING_STYLE,
        R.drawable.feed_attachment_background);
  }

  /**
   * Returns a Binder that handles the attachment's link.
   */
  public final Binder<View> createLinkBinder(GraphQLStoryAttachment attachment) {
    return attachmentLinkBinderFactory.create(attachment);
  }

  /**
   * Returns a Binder that sets a clear Drawable on the view.
   */
  public final <V extends View & AttachmentHasClear> Binder<V> createClearBinder() {
    // This binder has no prepare step, and every view it binds gets the same placeholder drawable
    // instance.
    return new BaseBinder<V>() {
      @Override
      public final void bindView(V view) {
        view.setClearableImage(placeholderDrawable);
      }
    };
  }

  /**
   * Returns a Binder that sets the controller built from the attachment target's profile picture.
   */
  public final <V extends View & AttachmentHasSideImage> Binder<V> createSideImageBinder(
      final GraphQLStoryAttachment attachment,
      final CallerContext callerContext,
      final FbDraweeControllerBuilder controllerBuilder) {
    return new BaseBinder<V>() {

      // Written in prepare and read in bindView. It stays null when prepare finds no profile
      // picture, and the view then receives a null controller.
      private DraweeController controller;

      @Override
      public final void prepare(BinderContext binderContext) {
        // The result is null when the attachment has no target or the target has no profile
        // picture.
        GraphQLImage imageToUse = (attachment.hasTarget() && attachment.getTarget().hasProfilePicture()) ?
                attachment.getTarget().getProfilePicture() : null;
        if (imageToUse != null) {
          FetchImageParams params = FetchImageParams.fromUriString(imageToUse.getUriString());
          // Prefetching through the binder context starts the download before any view is bound.
          // The same params then build the controller, so both refer to one image request.
          binderPrefetcher.prefetch(binderContext, params, callerContext);
          controller = controllerBuilder
              .setCallerContext(callerContext)
              .setImageRequest(params)
              .build();
        }
      }

      @Override
      public final void bindView(V view) {
        view.setSideImageController(controller);
      }
    };
  }

  /**
   * Returns a Binder that sets the controller built from the attachment target's cover photo.
   */
  public final <V extends View & AttachmentHasLargeImage> Binder<V> createLargeImageBinder(
      final GraphQLStoryAttachment attachment,
      final CallerContext callerContext,
      final FbDraweeControllerBuilder controllerBuilder) {
    return new BaseBinder<V>() {

      private DraweeController controller;

      @Override
      public final void prepare(BinderContext binderContext) {
        // Uses the target's timeline cover photo, or null when there is no target or no cover
        // photo.
        GraphQLImage imageToUse = (attachment.hasTarget() && attachment.getTarget().hasTimelineCoverPhoto()) ?
                attachment.getTarget().getTimelineCoverPhoto() : null;
        // A non-null URI is also required, because it is passed straight to fromUriString below.
        if (imageToUse != null && imageToUse.getUriString() != null) {
          // The legacy util decides from the image and the 3.4 ratio whether to show it. If it
          // says no, nothing is prefetched and the controller stays null.
          if (legacyAttachmentUtil.shouldShowImage(imageToUse, ATTACHMENT_IMAGE_HEIGHT_SCALE)) {
            FetchImageParams params = FetchImageParams.fromUriString(imageToUse.getUriString());
            binderPrefetcher.prefetch(binderContext, params, callerContext);
            controller = controllerBuilder
                .setCallerContext(callerContext)
                .setImageRequest(params)
                .build();
          }
        }
      }

      @Override
      public final void bindView(V view) {
        view.setLargeImageController(controller);
        // The aspect ratio is set on every bind, including when the controller is null.
        view.setLargeImageAspectRatio(ATTACHMENT_IMAGE_HEIGHT_SCALE);
      }
    };
  }

  /**
   *
   * Returns a Binder that handles binding data to action button of an attachment
   *
   */
  public final <V extends View & AttachmentHasButton> Binder<V> createActionButtonBinder(
          GraphQLStoryAttachment attachment,
          AttachmentStyleUtil attachmentStyleUtil) {
    return new ActionButtonBinder<V>(attachment, attachmentStyleUtil);
  }

  /**
   * Binds the call-to-action button for one attachment. As an inner class it uses the outer
   * instance's lead gen helpers, intent builder, logger and context.
   */
  class ActionButtonBinder<V extends View & AttachmentHasButton> extends BaseBinder<V> {
    GraphQLStoryAttachment attachment;
    AttachmentStyleUtil attachmentStyleUtil;

    ActionButtonBinder(
        GraphQLStoryAttachment attachment,
        AttachmentStyleUtil attachmentStyleUtil) {
      this.attachment = attachment;
      this.attachmentStyleUtil = attachmentStyleUtil;
    }

    @Override
    public final void prepare(BinderContext binderContext) {
      // The dismiss action is registered in prepare, before any view is bound, so it exists by the
      // time the button can be tapped.
      bindLeadGenAction(binderContext, attachment);
    }

    @Override
    public final void bindView(final V view) {
      view.bindActionButton(attachment, attachmentStyleUtil);
      // The click listener is attached only after the button has been filled with the attachment's
      // data.
      bindActionButtonClick(attachment, view);
    }

    private void bindActionButtonClick(final GraphQLStoryAttachment attachment, V view) {
      // The link comes from findActionLink(630). When that returns null, this binder sets no
      // listener on the button.
      final GraphQLStoryActionLink callToActionLink = attachment.findActionLink(630);
      if (callToActionLink != null) {
        View.OnClickListener listenerToSet;

        listenerToSet = new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The status is read when the button is tapped, not at bind time, so it reflects the
            // link's state at that moment.
            GraphQLLeadGenUserStatus status =
                callToActionLink.getLeadGenUserStatus();

            // A user who has already shared their info goes straight to the link's URL. A null
            // status, or one without shared info, opens the form popover and logs the open
            // instead.
            if (status != null && status.getHasSharedInfo()) {
              feedIntentBuilder.handleUrl(context, callToActionLink.getUrlString());
            } else {
              // This branch casts the context to both FragmentManagerHost and Activity, so the
              // context must be both or the cast throws.
              MultiPagePopoverFragment.show(
                  LeadGenUserInputFormFragment.newInstance(attachment.getParentStory()),
                  ((FragmentManagerHost) context).getHostFragmentManager(),
                  ((Activity) context).getWindow(),
                  FbRootViewUtil.getRootView(context));
              leadGenLogger.logEvent(attachment, "cta_lead_gen_open_popover");
            }
          }
        };
        view.setActionButtonOnClickListener(listenerToSet);
      }
    }
  }

  /**
   * Registers only when leadGenUtil finds a lead gen action link. The key is built from the
   * attachment, so dismiss events for this attachment reach the action created here.
   */
  private void bindLeadGenAction(BinderContext binderContext, GraphQLStoryAttachment attachment) {
    if (leadGenUtil.getLeadGenActionLink(attachment) != null) {
      binderContext.registerAction(
          LeadGenDismissFormEvent.class,
          LeadGenDismissFormEvent.createKey(attachment),
          new LeadGenOpenSurveyAction());
    }
  }

  /**
   * Runs when a LeadGenDismissFormEvent with a matching key is dispatched. It ignores both the
   * event and the optional view and starts a survey.
   */
  class LeadGenOpenSurveyAction implements BinderAction<LeadGenDismissFormEvent, View> {
    @Override
    public final void dispatch(LeadGenDismissFormEvent event, Optional<View> optional) {
      submitLeadGenForm();
    }

    private void submitLeadGenForm() {
      String campaignID = "861510290577202";

      // The survey is started with the outer instance's context and the campaign id above.
      rapidFeedbackController.startSurvey(campaignID, context);
    }
  }

    /**
     * Returns a Binder which binds the play icon visibility of the attachment
     */
  public final <V extends View & AttachmentHasPlayIcon> Binder<V> createPlayIconBinder(
      final GraphQLStoryAttachment attachment) {
    return new BaseBinder<V>() {
      @Override
      public final void bindView(final V view) {
        // The icon is visible only when the attachment has media and that media is playable. In
        // every other case it is GONE, which also frees its layout space.
        if (attachment.getMedia() != null && attachment.getMedia().getIsPlayable()) {
          view.setCoverPhotoPlayIconVisibility(View.VISIBLE);
        } else {
          view.setCoverPhotoPlayIconVisibility(View.GONE);
        }
      }
    };
  }

}
