/*
 * Answers the dialog with option() when Enter is pressed; SecondFieldKeyListener overrides
 * option() to give the other choice, and the result is set before the dialog hides.
 */
package app.ui.chat;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Enter on the first field does what a click on it does: the result is secondOption and the dialog hides.
 */
class FirstFieldKeyListener extends KeyAdapter {

    final PromptDialog dialog;

    FirstFieldKeyListener(PromptDialog dialog) {
        this.dialog = dialog;
    }

    int option() {
        return dialog.secondOption;
    }

    public void keyPressed(KeyEvent e) {
        // Every key other than Enter is ignored.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            PromptDialog.setResult(dialog, option());
            PromptDialog.getDialog(dialog).setVisible(false);
        }
    }
}
