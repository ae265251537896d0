package app.ui.dialog;

/**
 * The host of ShowAdsDialog: the main window.
 */
public interface ShowAdsListener {
}
