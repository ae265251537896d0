package app.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.d0_2;

/**
 * View model resolved by the settings screen; it exposes no state.
 */
public final class SlideshowViewModel extends ViewModel {

    public SlideshowViewModel() {
        d0_2 mutableLiveData = new d0_2();
        mutableLiveData.j("This is slideshow fragment");
    }
}
