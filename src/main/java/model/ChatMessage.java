/*
 * Immutable once built; type picks among the three row kinds and sender separates the user's
 * messages from everyone else's.
 */
package model;

/**
 * One row of a chat: its text, who sent it ("me" for the user's own messages) and its view type
 * (1 outgoing, 2 typing, 3 incoming).
 */
public final class ChatMessage {

    public final String text;
    public final String sender;
    public final int type;

    public ChatMessage(String text, String sender, int type) {
        this.text = text;
        this.sender = sender;
        this.type = type;
    }
}
