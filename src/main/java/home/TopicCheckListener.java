/*
 * One listener per topic chip; when checked, it records the chip's topic index in the shared view
 * model and asks the fragment to list that topic's prompts.
 */
package home;

import android.widget.CompoundButton;

import com.fentavo.chatgpt.fragments.ui.home.HomeFragment;

/**
 * A topic chip's check: the checked topic becomes the selected one and its prompts are listed.
 */
public final class TopicCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final HomeFragment fragment;
    public final int topicIndex;
    public final String title;

    public TopicCheckListener(HomeFragment fragment, int topicIndex, String title) {
        this.fragment = fragment;
        this.topicIndex = topicIndex;
        this.title = title;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Unchecking a chip leaves the list as it is.
        if (isChecked) {
            // Stored in the view model so the selection is still known after the fragment is
            // recreated; title is held but never read in this class.
            fragment.homeViewModel.topicIndex = topicIndex;
            fragment.showTopicPrompts(topicIndex, fragment.homeViewModel.topics);
        }
    }
}
