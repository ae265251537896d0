/*
 * Kept across recreation of its owner, so the chip selection and topics persist;
 * TopicCheckListener updates topicIndex.
 */
package home;

import androidx.lifecycle.ViewModel;

import java.util.List;

import topics.Topic;

/**
 * Home screen state: the selected topic and the topics built from the resources.
 */
public class ChatArgsViewModel extends ViewModel {
    public int topicIndex;
    public List<Topic> topics;
}
