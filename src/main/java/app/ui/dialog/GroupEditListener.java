package app.ui.dialog;

/**
 * The host of EditGroupDialog: the main window.
 */
public interface GroupEditListener {
}
