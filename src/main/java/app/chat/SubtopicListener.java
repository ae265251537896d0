package app.chat;

/**
 * Marks the screen that receives prompt-row taps (the tap itself is handled by the row's click
 * listener).
 */
public interface SubtopicListener {
}
