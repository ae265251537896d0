/*
 * Negative-button handler that cancels the dialog owned by the given EditGroupDialog and leaves
 * the group unchanged, so the edited text is dropped.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    public final EditGroupDialog fragment;

    public CancelDialogListener(EditGroupDialog editGroupDialog) {
        this.fragment = editGroupDialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int id) {
        // Código para el botón NegativeButton
        this.fragment.getDialog().cancel();
    }
}
