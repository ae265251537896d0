/*
 * Hands every owner's ViewModelStore the application-wide AndroidViewModelFactory, so view models
 * with an Application constructor, like ChatViewModel, are built too.
 */
package viewmodels;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * A ViewModelProvider for an activity or a fragment. Fragment 1.0.0 has no default factory, so
 * the application's AndroidViewModelFactory builds both plain and application view models.
 */
public class ViewModelResolver extends ViewModelProvider {
    public ViewModelResolver(ViewModelStoreOwner owner) {
        super(owner, AndroidViewModelFactory.getInstance(application(owner)));
    }

    private static Application application(ViewModelStoreOwner owner) {
        // A fragment must be attached, since requireActivity throws otherwise; any other owner is
        // cast to Activity, so only activities and fragments are accepted.
        Activity activity = owner instanceof Fragment ? ((Fragment) owner).requireActivity() : (Activity) owner;
        return activity.getApplication();
    }
}
