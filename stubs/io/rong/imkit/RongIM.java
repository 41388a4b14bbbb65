/*
 * Stand-in for RongCloud's RongIM (io.rong.imkit), which no registry serves. Written from this
 * project's calls. A chat service, not rebuilt here: startPrivateChat keeps the conversation
 * (for this run of the app, newest first, where SubConversationListFragment lists it) and opens
 * ConversationActivity for the user.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private final List<Conversation> mConversations = new ArrayList<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        Conversation conversation = null;
        for (Conversation c : mConversations) {
            if (c.getConversationType() == Conversation.ConversationType.PRIVATE && c.getTargetId().equals(targetId)) {
                conversation = c;
            }
        }
        if (conversation == null) {
            conversation = new Conversation(Conversation.ConversationType.PRIVATE, targetId, title);
        } else {
            mConversations.remove(conversation);
            conversation.setConversationTitle(title);
        }
        mConversations.add(0, conversation);

        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(ConversationActivity.EXTRA_TARGET_ID, targetId);
        intent.putExtra(ConversationActivity.EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The conversations started, newest first. */
    public List<Conversation> getConversationList() {
        return new ArrayList<>(mConversations);
    }
}
