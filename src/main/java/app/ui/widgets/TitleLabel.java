/*
 * A Label that starts with its text centred.
 */
package app.ui.widgets;

import java.awt.Label;

/**
 * A centred label.
 */
public class TitleLabel extends Label {

    public TitleLabel(String text) {
        super(text, Label.CENTER);
    }
}
