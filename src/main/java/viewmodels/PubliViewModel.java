package viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * The main window's advertising view model; it holds no state.
 */
public final class PubliViewModel extends ViewModel {
}
