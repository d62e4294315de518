/*
 * Shares one stateless instance whose wrap puts a component into a new ScrollPane on each call, so
 * no pane is ever reused.
 */
package app.ui.chat;

import java.awt.Component;
import java.awt.ScrollPane;

/**
 * Wraps the components of the skinned panel in a scroll pane.
 */
class ComponentWrapper {

    private static final ComponentWrapper INSTANCE = new ComponentWrapper();

    static ComponentWrapper getInstance() {
        return INSTANCE;
    }

    ScrollPane wrap(Component component) {
        ScrollPane pane = new ScrollPane();
        pane.add(component);
        return pane;
    }
}
