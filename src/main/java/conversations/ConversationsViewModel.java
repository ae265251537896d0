package conversations;

import androidx.lifecycle.ViewModel;

/**
 * View model of the conversations screen; the list itself comes from GroupChatViewModel.
 */
public class ConversationsViewModel extends ViewModel {
}
