package app.chat;

/**
 * Marks the screen that receives the share and copy taps of chat rows (ChatClickListener casts it
 * to the chat screen).
 */
public interface ChatResponseListener {
}
