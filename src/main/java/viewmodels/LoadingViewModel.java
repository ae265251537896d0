/*
 * The MutableLiveData starts with no value, so observers see nothing until loading is first set.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Activity-wide flag: a conversation is being opened.
 */
public final class LoadingViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
}
