/*
 * Stand-in for RongCloud's Conversation (io.rong.imlib.model), which no registry serves. Written
 * from this project's calls (ChatMsgFragment reads ConversationType.PRIVATE.getName()): a chat with
 * one other user, as the RongIM stand-in keeps it.
 */
package io.rong.imlib.model;

public class Conversation {
    private final ConversationType conversationType;
    private final String targetId;
    private String conversationTitle;

    public Conversation(ConversationType conversationType, String targetId, String conversationTitle) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.conversationTitle = conversationTitle;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getConversationTitle() {
        return conversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        this.conversationTitle = conversationTitle;
    }

    public enum ConversationType {
        PRIVATE("private");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /** The name that stands for this type in a conversation list's Uri. */
        public String getName() {
            return name;
        }
    }
}
