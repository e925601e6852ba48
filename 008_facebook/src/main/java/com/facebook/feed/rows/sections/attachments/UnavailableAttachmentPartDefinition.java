/*
 * Supplies the feed row part for attachments of the UNAVAILABLE style. The part accepts every
 * attachment and builds a composed binder whose own piece fills the view's title and context text.
 * The title gets a custom font span during prepare and is copied into the view during bind.
 * getInstance keeps one instance per context's property bag, or one static instance when the
 * context has no bag, and creates it inside the context scope.
 */
package com.facebook.feed.rows.sections.attachments;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.sections.MultiRowAttachmentStyleDeclaration;
import com.facebook.feed.rows.sections.attachments.ui.UnavailableAttachmentView;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.text.CustomFontUtil;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

@ContextScoped
public class UnavailableAttachmentPartDefinition implements
    SinglePartDefinition<GraphQLStoryAttachment, UnavailableAttachmentView>,
    MultiRowAttachmentStyleDeclaration {
  @Override
  public final FeedRowType getRowType() {
    return UnavailableAttachmentView.ROW_TYPE;
  }

  private final AngoraAttachmentUtil attachmentUtil;
  private final CustomFontUtil fontUtil;

  @Inject
  public UnavailableAttachmentPartDefinition(AngoraAttachmentUtil attachmentUtil,
      CustomFontUtil fontUtil) {
    this.attachmentUtil = attachmentUtil;
    this.fontUtil = fontUtil;
  }

  @Override
  public final ImmutableList<GraphQLStoryAttachmentStyle> getAttachmentStyles() {
    return ImmutableList.of(GraphQLStoryAttachmentStyle.UNAVAILABLE);
  }

  @Override
  public final boolean isNeeded(GraphQLStoryAttachment model) {
    // Returns true without looking at the model, so an attachment with no title or subtitle is
    // still rendered, with an empty title.
    return true;
  }

  @Override
  public final Binder getBinder(GraphQLStoryAttachment model) {
    return buildBinder((GraphQLStoryAttachment) model);
  }

  private Binder<UnavailableAttachmentView> buildBinder(GraphQLStoryAttachment attachmentStory) {
    // The text binder is paired with the background and clear binders from attachmentUtil, so all
    // three run for this row.
    return Binders.compose(
        createBinder(attachmentStory),
        this.attachmentUtil.createBackgroundBinder(attachmentStory),
        this.attachmentUtil.createClearBinder());
  }

  private Binder<UnavailableAttachmentView> createBinder(final GraphQLStoryAttachment story) {
    // The two fields are filled in prepare and read in bind, so prepare must run first; otherwise
    // bind passes null text to the view.
    return new BaseBinder() {
      private CharSequence title;
      private CharSequence subTitle;

      @Override
      public final void prepare(BinderContext binderContext) {
        title = buildTitleSpannable(story.getTitle());
        // The subtitle goes to the view as plain text, with no font span.
        subTitle = story.getSubtitle();
      }

      @Override
      public final void bind(View view) {
        bindView((UnavailableAttachmentView) view);
      }

      private void bindView(UnavailableAttachmentView view) {
        view.setTitle(title);
        view.setContextText(subTitle);
      }
    };
  }

  /**
   * A null or empty title yields an empty builder with no span. For "Post", the span covers 0..4.
   * SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start takes the font and text appended at
   * the end does not.
   */
  private Spannable buildTitleSpannable(String title) {
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    if (!Strings.isNullOrEmpty(title)) {
      spannableStringBuilder.append(title);
      spannableStringBuilder.setSpan(
          fontUtil.getFontSpan(), 0, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
    return spannableStringBuilder;
  }

  private static UnavailableAttachmentPartDefinition createInstance(InjectorLike injector) {
    return new UnavailableAttachmentPartDefinition(
        AngoraAttachmentUtil.getInstance(injector),
        CustomFontUtil.getInstance(injector));
  }

  /**
   * Created lazily. It is both the monitor for lookup and creation and the key under which the
   * instance is stored in each context's property bag.
   */
  private static volatile Object lock;
  /**
   * Used only for contexts whose property bag is null. It is shared by all such contexts.
   */
  private static UnavailableAttachmentPartDefinition cachedInstance;

  // One instance per context; falls back to a shared instance when the context has no property bag.
  public static UnavailableAttachmentPartDefinition getInstance(InjectorLike injector) {
    // Double-checked creation of the lock. Because the field is volatile, a thread that sees it
    // non-null also sees the finished object.
    if (lock != null) {
    } else {
      synchronized (UnavailableAttachmentPartDefinition.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    UnavailableAttachmentPartDefinition instance;
    ScopeSet $scopeSet = ScopeSet.get();
    // The previous scoping state is saved here and restored in the finally block, even when
    // provisioning throws.
    byte $wasScoping = $scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getContext();
      // A context-scoped part cannot be built without a context, so this fails fast.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.<ContextScope>getInstance(ContextScope.class);
      PropertyBag contextScopeMap = ContextScope.getPropertyBag(context);
      // The lookup and the creation happen under the same monitor, so two threads asking for the
      // same context get one shared instance.
      synchronized (lock) {
        if (contextScopeMap != null) {
          instance = (UnavailableAttachmentPartDefinition)
              contextScopeMap.getProperty(lock);
        } else {
          instance = cachedInstance;
        }
        if (instance != null) {
        } else {
          InjectorThreadStack threadStack = injector.getInjector().getInjectorThreadStack();
          // Construction runs with the context scope entered on the injector's thread stack, and
          // the scope is exited in the finally block. If createInstance throws, nothing is stored
          // and the next call tries again.
          contextScope.enterScope(context, threadStack);
          try {
            instance = createInstance(threadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(threadStack);
          }
          if (contextScopeMap != null) {
            contextScopeMap.setProperty(lock, instance);
          } else {
            cachedInstance = instance;
          }
        }
      }
    } finally {
      $scopeSet.exitScope($wasScoping);
    }
    return instance;
  }
}
