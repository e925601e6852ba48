/*
 * Turns a story attachment into the title text of a substory row and writes it to a TextView.
 * prepare uses the attachment title when it is non-null; for a question-style attachment without
 * one it uses the parent story's message text, and otherwise an empty string, so prepare never
 * returns null. bind only sets the text. getInstance shares one instance per context through the
 * property bag or a static fallback.
 */
package com.facebook.feed.rows.sections;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.annotations.ForNewsfeed;
import com.facebook.feed.module.AttachmentStyleUtil_ForNewsfeedMethodAutoProvider;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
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
public class SubStoriesTitlePartDefinition<E extends AnyEnvironment> extends FlatPartDefinition<GraphQLStoryAttachment, CharSequence, E, TextView> {
    private static SubStoriesTitlePartDefinition sInstance;
    /**
     * Created lazily with double-checked locking; it is both the lookup monitor and the property
     * bag key for this part.
     */
    private static volatile Object sInstanceLock;
    private final AttachmentStyleUtil attachmentStyleUtil;

    private static SubStoriesTitlePartDefinition createInstance(InjectorLike injectorLike) {
        return new SubStoriesTitlePartDefinition(AttachmentStyleUtil_ForNewsfeedMethodAutoProvider.getInstance(injectorLike));
    }

    @Inject
    public SubStoriesTitlePartDefinition(@ForNewsfeed AttachmentStyleUtil attachmentStyleUtil) {
        this.attachmentStyleUtil = attachmentStyleUtil;
    }

    public final CharSequence prepare(GraphQLStoryAttachment model, E anyEnvironment) {
        String title;
        GraphQLStoryAttachment graphQLStoryAttachment = model;
        // A non-null but empty title is kept; unlike the subtitle part, the fallback applies only
        // when getTitle returns null.
        if (graphQLStoryAttachment.getTitle() != null) {
            title = graphQLStoryAttachment.getTitle();
        } else {
            // Questions without a title fall back to the message of their parent story
            if (this.attachmentStyleUtil.hasStyle(graphQLStoryAttachment, GraphQLStoryAttachmentStyle.QUESTION) && (graphQLStoryAttachment.getParentStory() instanceof GraphQLStory)) {
                GraphQLStory graphQLStory = graphQLStoryAttachment.getParentStory();
                // Both the message and its text must be non-null; a message whose text is null
                // leads to the empty string below.
                if (!(graphQLStory.getMessage() == null || graphQLStory.getMessage().getText() == null)) {
                    return graphQLStory.getMessage().getText();
                }
            }
            title = "";
        }
        return title;
    }

    public final void bind(GraphQLStoryAttachment props, CharSequence state, TextView view) {
        TextView textView = view;
        // Visibility is never changed here, so an empty title leaves the TextView visible with no
        // text.
        textView.setText(state);
    }

    // One instance per context, kept in the context's property bag when there is one
    public static SubStoriesTitlePartDefinition getInstance(InjectorLike injectorLike) {
        if (sInstanceLock == null) {
            synchronized (SubStoriesTitlePartDefinition.class) {
                if (sInstanceLock == null) {
                    sInstanceLock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // The previous scope is restored in the finally block even when provisioning fails.
        byte previousScope = scopeSet.enterScope((byte) 8);
        SubStoriesTitlePartDefinition subStoriesTitlePartDefinition;
        try {
            Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
            // Instances are stored per context, so a lookup without a context is rejected
            // outright.
            if (context == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            ContextScope contextScope = injectorLike.getInstance(ContextScope.class);
            PropertyBag propertyBag = ContextScope.getPropertyBag(context);
            synchronized (sInstanceLock) {
                if (propertyBag != null) {
                    subStoriesTitlePartDefinition = (SubStoriesTitlePartDefinition) propertyBag.getProperty(sInstanceLock);
                } else {
                    subStoriesTitlePartDefinition = sInstance;
                }
                // Construction runs inside the context scope so createInstance resolves its
                // dependencies against this context; the scope is exited even if construction
                // throws, and the result is cached only after that.
                if (subStoriesTitlePartDefinition == null) {
                    InjectorThreadStack threadStack = injectorLike.getInjector().getInjectorThreadStack();
                    contextScope.enterScope(context, threadStack);
                    try {
                        subStoriesTitlePartDefinition = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        ContextScope.exitScope(threadStack);
                    }
                    if (propertyBag != null) {
                        propertyBag.setProperty(sInstanceLock, subStoriesTitlePartDefinition);
                    } else {
                        sInstance = subStoriesTitlePartDefinition;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return subStoriesTitlePartDefinition;
    }
}
