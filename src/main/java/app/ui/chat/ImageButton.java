/*
 * Replaces the button's own drawing with the image scaled to the button's current width and
 * height; the empty label leaves no text.
 */
package app.ui.chat;

import app.ui.widgets.InputField;

import java.awt.Graphics;
import java.awt.Image;

/**
 * A button that shows an image over its whole size.
 */
class ImageButton extends InputField {

    private final ChatPanel owner;

    private final Image image;

    ImageButton(ChatPanel owner, Image image) {
        super("");
        this.owner = owner;
        this.image = image;
    }

    public void paint(Graphics g) {
        // The owner is the image observer, so it is told as more of the image becomes available.
        g.drawImage(image, 0, 0, getWidth(), getHeight(), owner);
    }
}
