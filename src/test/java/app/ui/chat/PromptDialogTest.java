/*
 * Opens fresh dialogs over one packed frame. It checks that a click or Enter on either field sets
 * the crossed option and hides the dialog, and that closing the window hides it with the result
 * left at 0.
 */
package app.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import org.junit.After;
import org.junit.Test;

public class PromptDialogTest {

    private final Frame frame = new Frame();

    private PromptDialog open() {
        frame.pack();
        // Each call builds and shows a new dialog, so every answer is checked against a fresh
        // result.
        PromptDialog dialog = new PromptDialog(new Host() { }, frame, "name", "Question", "Yes", "No");
        dialog.setVisible(true);
        return dialog;
    }

    private static Component field(PromptDialog dialog, int index) {
        // Component 0 of the dialog is the question label and component 1 is the panel holding the
        // two fields.
        return ((Panel) dialog.getComponent(1)).getComponent(index);
    }


    @After
    public void close() {
        // Disposing the owner frame after each test also disposes the dialogs it owns.
        frame.dispose();
    }

    @Test
    public void answersClickEnterOrClose() {
        PromptDialog dialog = open();
        assertEquals("Question", ((Label) dialog.getComponent(0)).getText());
        for (int index = 0; index < 2; index++) {
            // Field 0 answers secondOption and field 1 answers firstOption.
            int expected = index == 0 ? dialog.secondOption : dialog.firstOption;

            dialog = open();
            Component field = field(dialog, index);
            field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, ""));
            assertEquals(expected, dialog.getResult());
            assertFalse(dialog.isVisible());

            dialog = open();
            field = field(dialog, index);
            // Calls the key listeners directly instead of going through the event queue.
            for (KeyListener listener : field.getKeyListeners()) {
                listener.keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
            }
            assertEquals(expected, dialog.getResult());
            assertFalse(dialog.isVisible());
        }

        dialog = open();
        for (WindowListener listener : dialog.getWindowListeners()) {
            listener.windowClosing(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
        }
        assertEquals(0, dialog.getResult());
        assertFalse(dialog.isVisible());
    }
}
