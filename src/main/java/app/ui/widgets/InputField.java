/*
 * Wraps Button; setActionListener adds rather than replaces, so each call registers one more
 * listener and all of them run on a click.
 */
package app.ui.widgets;

import java.awt.Button;
import java.awt.event.ActionListener;

/**
 * A button: a click sends an ActionEvent whose source is this field.
 */
public class InputField extends Button {

    public InputField(String label) {
        super(label);
    }

    public void setActionListener(ActionListener listener) {
        addActionListener(listener);
    }
}
