package viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;

/**
 * Activity-wide flag: a conversation is being opened.
 */
public final class LoadingViewModel extends ViewModel {
    public final d0_2<Boolean> loading = new d0_2<>();
}
