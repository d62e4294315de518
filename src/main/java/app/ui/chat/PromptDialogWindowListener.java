/*
 * Hides the dialog when its window is closed without setting a result, so the result keeps its
 * value; the tests see 0 for a fresh dialog.
 */
package app.ui.chat;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the window hides the dialog and leaves its result as it is.
 */
class PromptDialogWindowListener extends WindowAdapter {

    private final PromptDialog dialog;

    PromptDialogWindowListener(PromptDialog dialog) {
        this.dialog = dialog;
    }

    public void windowClosing(WindowEvent e) {
        PromptDialog.getDialog(dialog).setVisible(false);
    }
}
