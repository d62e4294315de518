/*
 * Drives a ChatPanel whose components are, in order, the history area, the send button and the
 * input area. It checks the layout with skin and image choices, sending to the shared message
 * store, showing and clearing by envelope type, quoting, font size limits and background painting.
 */
package app.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.Context;
import app.core.Envelope;
import app.core.Message;
import app.core.PacketEvent;
import app.core.Storage;
import app.ui.widgets.BackgroundPainter;
import app.ui.widgets.InputField;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.ScrollPane;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class ChatPanelTest {

    private final Dimension size = new Dimension(200, 100);

    private final ChatPanel panel = new ChatPanel(size);

    /**
     * Index 0 is the history and index 2 the input; the tests rely on this order.
     */
    private final TextArea history = (TextArea) panel.getComponent(0);

    private final TextArea input = (TextArea) panel.getComponent(2);

    private void show(int type, Message message) {
        panel.handleEvent(new PacketEvent(new Envelope(type, message)));
    }

    private static Message message(String text) {
        Message message = new Message();
        message.setData(text.getBytes());
        return message;
    }

    @Test
    public void laysOutHistoryButtonAndInput() {
        assertEquals(3, panel.getComponentCount());
        assertFalse(history.isEditable());
        assertTrue(panel.getComponent(1) instanceof InputField);
        assertTrue(input.isEditable());

        // The property is set before this panel is built, and that panel has ScrollPanes at
        // indices 0 and 2 wrapping its areas.
        System.setProperty("app.skin", "1");
        try {
            ChatPanel skinned = new ChatPanel(size);
            Component wrapped = ((ScrollPane) skinned.getComponent(0)).getComponent(0);
            assertEquals(TextArea.SCROLLBARS_NONE, ((TextArea) wrapped).getScrollbarVisibility());
            assertTrue(((TextArea) ((ScrollPane) skinned.getComponent(2)).getComponent(0)).isEditable());
        } finally {
            // The property is cleared in finally, so later panels stay unskinned even if an assert
            // fails.
            System.clearProperty("app.skin");
        }

        ChatPanel withImage = new ChatPanel(size, new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB));
        assertTrue(withImage.getComponent(1) instanceof ImageButton);
    }

    @Test
    public void sendStoresInputUnderItsKey() {
        Storage store = Context.getInstance().getMessageStore();
        // The store is shared by all tests, so it is emptied first; sending with empty input
        // stores nothing.
        store.clear();
        panel.send();
        assertTrue(store.isEmpty());

        long before = System.currentTimeMillis();
        input.setText("hi there");
        panel.send();
        assertEquals(1, store.size());
        // The key is a Long that equals the message's key and is not earlier than the clock
        // reading taken before sending.
        Long key = (Long) store.keys().nextElement();
        Message sent = (Message) store.get(key);
        assertEquals(key.longValue(), sent.getKey());
        assertTrue(key >= before);
        assertEquals("hi there", new String(sent.getData()));
        assertEquals("", input.getText());
    }

    @Test
    public void showsAndClearsTheShownMessage() {
        Message shown = message("hello");
        show(300, shown);
        assertEquals("hello", history.getText());
        // A type-100 envelope clears the history only for the very object shown; equal text in a
        // new Message leaves the history in place.
        show(100, message("hello"));
        assertEquals("hello", history.getText());
        show(100, shown);
        assertEquals("", history.getText());
    }

    @Test
    public void showLocalQuotesHistoryAndButtonSends() {
        input.setText("reply");
        // With an empty history, showLocal leaves the input as it is.
        panel.showLocal();
        assertEquals("reply", input.getText());
        show(300, message("hello"));
        panel.showLocal();
        // Once the history holds "hello", the input becomes the history, a newline, then the old
        // input.
        assertEquals("hello\nreply", input.getText());

        Storage store = Context.getInstance().getMessageStore();
        store.clear();
        Component button = panel.getComponent(1);
        // A click on the button sends, storing the quoted text and emptying the input.
        button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, ""));
        assertEquals("", input.getText());
        assertEquals("hello\nreply", new String(((Message) store.elements().nextElement()).getData()));
    }

    @Test
    public void fontsGrowAndShrinkToTwo() {
        int start = history.getFont().getSize();
        panel.increaseFont();
        assertEquals(start + 1, history.getFont().getSize());
        assertEquals(start + 1, input.getFont().getSize());
        // Making start + 5 decreases would take start + 1 down to -4, so ending at 2 shows a floor
        // of 2.
        for (int i = 0; i < start + 5; i++) {
            panel.decreaseFont();
        }
        assertEquals(2, history.getFont().getSize());
        assertEquals(2, input.getFont().getSize());
    }

    @Test
    public void painterPaintsAndAddsInsets() {
        final Dimension painted = new Dimension();
        panel.setPainter(new BackgroundPainter() {
            public void paint(Graphics g, Color background, int x, int y, int width, int height) {
                painted.setSize(width, height);
            }

            public Insets getInsets() {
                return new Insets(1, 2, 3, 4);
            }
        });
        // Paints into an image's Graphics; the painter receives the panel's whole size.
        panel.paint(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB).getGraphics());
        assertEquals(panel.getSize(), painted);
        // The preferred size adds the left and right insets (2 + 4 = 6) to the width and the top
        // and bottom insets (1 + 3 = 4) to the height.
        assertEquals(new Dimension(panel.getWidth() + 6, panel.getHeight() + 4), panel.getPreferredSize());
    }
}
