/*
 * Makes the text areas for the skinned panel, each empty, white and editable only when asked.
 */
package app.ui.chat;

import java.awt.Color;
import java.awt.TextArea;

/**
 * Builds the text areas of the skinned panel.
 */
class ComponentBuilder {

    /**
     * @param editable whether the area can be edited
     * @return an area with a white background and no scrollbars: its wrapper scrolls
     */
    TextArea buildArea(boolean editable) {
        // Five rows and five columns only set the area's starting preferred size.
        TextArea area = new TextArea("", 5, 5, TextArea.SCROLLBARS_NONE);
        area.setBackground(Color.white);
        area.setEditable(editable);
        return area;
    }
}
