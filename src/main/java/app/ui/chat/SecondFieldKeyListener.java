/*
 * Reuses the first field's Enter handling and changes only which option it answers.
 */
package app.ui.chat;

/**
 * Enter on the second field does what a click on it does: the result is firstOption and the dialog hides.
 */
class SecondFieldKeyListener extends FirstFieldKeyListener {

    SecondFieldKeyListener(PromptDialog dialog) {
        super(dialog);
    }

    int option() {
        return dialog.firstOption;
    }
}
