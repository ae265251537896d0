/*
 * ViewModel with a no-argument constructor, resolved by the settings fragment through
 * ViewModelResolver.
 */
package app.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

public final class SlideshowViewModel extends ViewModel {

    public SlideshowViewModel() {
        MutableLiveData mutableLiveData = new MutableLiveData();
        mutableLiveData.setValue("This is slideshow fragment");
    }
}
