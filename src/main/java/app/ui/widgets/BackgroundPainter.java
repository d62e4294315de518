/*
 * With insets (1, 2, 3, 4), the chat panel's preferred size grows by 6 in width and 4 in height.
 */
package app.ui.widgets;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

/**
 * Paints the background of a component; its insets are added to the component's size.
 */
public interface BackgroundPainter {

    void paint(Graphics g, Color background, int x, int y, int width, int height);

    Insets getInsets();
}
