/*
 * Mutable holder for one prompt entry; its fields are read directly, and AppClickListener passes
 * title, description and prompt into ChatFragment.
 */
package model;

/**
 * A prompt of a home topic, read from the topic's arrays: title, description, the prompt text, a
 * hint and the name of its drawable.
 */
public class Subtopic {
    public String title;
    public String description;
    public String prompt;
    public String hint;
    public String imageName;

    public Subtopic(String title, String description, String prompt, String hint, String imageName) {
        this.title = title;
        this.description = description;
        this.prompt = prompt;
        this.hint = hint;
        this.imageName = imageName;
    }
}
