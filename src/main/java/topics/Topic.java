package topics;

import java.util.List;

import model.Subtopic;

/**
 * A home topic: the chip's title and icon name, and the prompts listed when its chip is checked.
 */
public class Topic {
    public String title;
    public String iconName;
    public List<Subtopic> subtopics;
}
