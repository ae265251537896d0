package f;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import viewmodels.ViewModelResolver;

/**
 * ViewModelProvider(owner).get(cls) under its shrunk name.
 */
public final class e_2 extends ViewModelResolver {
    public e_2(ViewModelStoreOwner owner) {
        super(owner);
    }

    public <T extends ViewModel> T v(Class<T> modelClass) {
        return get(modelClass);
    }
}
