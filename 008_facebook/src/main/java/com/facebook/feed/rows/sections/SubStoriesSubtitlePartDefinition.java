/*
 * Turns a story attachment into the subtitle text of a substory row and shows it in a TextView.
 * prepare picks the text once per attachment: first the target's social usage sentence, then its
 * global usage sentence, then the attachment subtitle, and for question-style attachments the
 * first subattachment title. bind then writes that text and hides the view when the text is empty.
 * getInstance shares one instance per context, built by createInstance with the newsfeed
 * attachment style helper.
 */
package com.facebook.feed.rows.sections;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.StringUtil;
import com.facebook.feed.annotations.ForNewsfeed;
import com.facebook.feed.module.AttachmentStyleUtil_ForNewsfeedMethodAutoProvider;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.multirow.api.AnyEnvironment;
import com.facebook.multirow.api.FlatPartDefinition;

import javax.inject.Inject;

@ContextScoped
public class SubStoriesSubtitlePartDefinition<E extends AnyEnvironment> extends FlatPartDefinition<GraphQLStoryAttachment, CharSequence, E, TextView> {
    /**
     * Fallback instance, used only when the context has no property bag; read and written under
     * sInstanceLock.
     */
    private static SubStoriesSubtitlePartDefinition sInstance;
    /**
     * Created lazily with double-checked locking; it is both the monitor for instance lookup and
     * the key under which each context's property bag stores the instance.
     */
    private static volatile Object sInstanceLock;
    private final AttachmentStyleUtil attachmentStyleUtil;

    private static SubStoriesSubtitlePartDefinition createInstance(InjectorLike injectorLike) {
        return new SubStoriesSubtitlePartDefinition(AttachmentStyleUtil_ForNewsfeedMethodAutoProvider.getInstance(injectorLike));
    }

    @Inject
    public SubStoriesSubtitlePartDefinition(@ForNewsfeed AttachmentStyleUtil attachmentStyleUtil) {
        this.attachmentStyleUtil = attachmentStyleUtil;
    }

    public final CharSequence prepare(GraphQLStoryAttachment model, E anyEnvironment) {
        GraphQLStoryAttachment graphQLStoryAttachment = model;
        GraphQLTextWithEntities textWithEntities = null;
        // Social usage takes precedence over global usage; without a target, neither is looked at
        // and textWithEntities stays null.
        if (graphQLStoryAttachment.hasTarget()) {
            textWithEntities = graphQLStoryAttachment.getTarget().getSocialUsageSummarySentence() != null ? graphQLStoryAttachment.getTarget().getSocialUsageSummarySentence() : graphQLStoryAttachment.getTarget().getGlobalUsageSummarySentence();
        }
        // The choice between social and global is made on the sentence object, not its text, so a
        // non-null social sentence with empty text falls through to the subtitle without trying
        // the global sentence.
        if (textWithEntities != null && !StringUtil.isEmpty(textWithEntities.getText())) {
            return textWithEntities.getText();
        }
        // A missing subtitle gives an empty string, not null, so the question fallback below runs
        // when the subtitle text is empty.
        String text = graphQLStoryAttachment.getSubtitle() != null ? graphQLStoryAttachment.getSubtitle() : "";
        // Questions without a subtitle show the title of their first subattachment
        if (TextUtils.isEmpty(text) && this.attachmentStyleUtil.hasStyle(graphQLStoryAttachment, GraphQLStoryAttachmentStyle.QUESTION) && graphQLStoryAttachment.hasSubattachments()) {
            // Only index 0 is read, guarded by hasSubattachments; that title is returned as it is.
            text = graphQLStoryAttachment.getSubattachments().get(0).getTitle();
        }
        return text;
    }

    public final void bind(GraphQLStoryAttachment props, CharSequence state, TextView view) {
        CharSequence charSequence = state;
        TextView textView = view;
        // 8 and 0 are View.GONE and View.VISIBLE, so a null or empty subtitle removes the view
        // from layout instead of leaving a blank line.
        textView.setVisibility(TextUtils.isEmpty(charSequence) ? 8 : 0);
        textView.setText(charSequence);
    }

    // One instance per context, kept in the context's property bag when there is one
    public static SubStoriesSubtitlePartDefinition getInstance(InjectorLike injectorLike) {
        // The lock object is made once under the class monitor; volatile lets the unsynchronized
        // first check see a fully published object.
        if (sInstanceLock == null) {
            synchronized (SubStoriesSubtitlePartDefinition.class) {
                if (sInstanceLock == null) {
                    sInstanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope value is kept and restored in the finally block, so provisioning that
        // throws still leaves the thread's scope as it was.
        byte previousScope = scopeSet.enterScope((byte) 8);
        SubStoriesSubtitlePartDefinition subStoriesSubtitlePartDefinition;
        try {
            Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
            // Instances are keyed on the context, so a lookup without one fails at once rather
            // than caching an instance under nothing.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            synchronized (sInstanceLock) {
                if (propertyBag != null) {
                    subStoriesSubtitlePartDefinition = (SubStoriesSubtitlePartDefinition) propertyBag.getProperty(sInstanceLock);
                } else {
                    subStoriesSubtitlePartDefinition = sInstance;
                }
                // Creation runs inside the context scope so dependencies resolved by
                // createInstance see the same context; the scope is exited even if construction
                // throws, and the new instance is stored only after that.
                if (subStoriesSubtitlePartDefinition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    contextScope.enterScope(context, threadStack);
                    try {
                        subStoriesSubtitlePartDefinition = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(sInstanceLock, subStoriesSubtitlePartDefinition);
                    } else {
                        sInstance = subStoriesSubtitlePartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return subStoriesSubtitlePartDefinition;
    }
}
