/*
 * Builds a chat panel with a read-only history area, a send control and an editable input area,
 * stacked in a GridBagLayout, and acts as the listener for all of them. Typed text becomes a
 * Message keyed by the current time, goes through an Encryptor and is put in the shared message
 * store. Packet events delivered to handleEvent replace or clear the history view. The static
 * string table is filled during class initialization, before any instance exists, which matters
 * because layout and the encode and decode paths index into it. Font changes act on both areas
 * together so they stay in step.
 */
package app.ui.chat;

import app.core.Context;
import app.core.Encryptor;
import app.core.Envelope;
import app.core.Message;
import app.core.MessageHandler;
import app.core.PacketEvent;
import app.core.Storage;
import app.event.ExecutionContext;
import app.ui.Skin;
import app.ui.widgets.BackgroundPainter;
import app.ui.widgets.InputField;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.UnsupportedEncodingException;
import java.util.Date;

/**
 * User controls panel. Contains controls used to create/retrieve/send messages. Wrapper for text areas.
 */
public class ChatPanel extends Panel
        implements MessageHandler, ActionListener, MouseMotionListener, FocusListener, KeyListener {

    /**
     * Either a plain InputField or, when a background image was given, an ImageButton;
     * actionPerformed compares event sources against this reference, so it must be the instance
     * that received setActionListener(this).
     */
    private InputField sendButton;

    private TextArea historyArea;

    private TextArea inputArea;

    /**
     * Holds the message last shown by displayMessage, so clearIfCurrent can compare deletions
     * against it; it stays null until the first type 300 envelope arrives.
     */
    private Message currentMessage = null;

    boolean enabled = true;

    private Image background;

    private BackgroundPainter painter;

    /**
     * True when the areas are bare TextAreas added directly; false when Skin settings produced
     * builder-made areas, which layout wraps before adding.
     */
    private boolean plain = true;

    /**
     * These stores are static, so each new panel overwrites, for all panels, the stores taken from
     * the Context.
     */
    private static Storage primaryStore;

    private static Storage secondaryStore;

    private static Storage messageStore;

    private static String[] strings;

    /**
     * Instantiates new control panel.
     *
     * @param size dimensions of the panel
     */
    public ChatPanel(Dimension size) {
        this(size, null);
    }

    /**
     * Instantiates new control panel.
     *
     * @param size dimensions of the panel
     * @param img  background for this panel
     */
    public ChatPanel(Dimension size, Image img) {
        // A null image leaves background null, which makes layout build the text InputField
        // instead of an ImageButton.
        if (img != null) {
            background = img;
        }

        primaryStore = Context.getInstance().getPrimaryStore();
        secondaryStore = Context.getInstance().getSecondaryStore();
        messageStore = Context.getInstance().getMessageStore();

        // Runs after the stores are read and after background is set, because layout chooses the
        // send control from background.
        layout(size);
    }

    private void layout(Dimension size) {

        // The panel takes 55% of the given width and all of its height; for example, 1000x600
        // gives 550x600.
        setSize((int) (size.width * 0.55), size.height);

        setLayout(new GridBagLayout());
        setBackground(Color.lightGray);

        // initFields sets plain, and the add calls below depend on it, so it must run before them.
        initFields();

        if (background == null) {
            sendButton = new InputField(strings[1]);
            sendButton.setFont(new Font(strings[0], Font.BOLD, 12));
        } else {
            sendButton = new ImageButton(this, background);
        }
        sendButton.setSize(new Dimension(100, 25));
        sendButton.setActionListener(this);
        Insets smaller = new Insets(2, 2, 2, 2);
        Insets bigger = new Insets(0, 0, 0, 0);

        // One constraints object is reused and changed between adds: history spans rows 0-3, the
        // send control sits in row 4 without horizontal stretch, and input spans rows 6-9; only
        // the two areas take extra space, through weight 1.0.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.gridwidth = GridBagConstraints.REMAINDER;

        gbc.insets = smaller;

        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridheight = 4;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;

        add(plain ? historyArea
                : ComponentWrapper.getInstance().wrap(historyArea), gbc);

        gbc.fill = GridBagConstraints.VERTICAL;
        gbc.gridy = 4;
        gbc.gridheight = 1;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.insets = bigger;
        add(sendButton, gbc);

        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridy = 6;
        gbc.gridheight = 4;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.insets = smaller;
        add(plain ? inputArea
                : ComponentWrapper.getInstance().wrap(inputArea), gbc);
    }

    private void initFields() {

        // Skin.applySettings(1) chooses between builder-made areas and plain ones from createArea;
        // in both paths the editable flag makes only the input area writable.
        Skin.init();
        if (Skin.applySettings(1)) {
            plain = false;
            ComponentBuilder cb = new ComponentBuilder();

            historyArea = cb.buildArea(false);
            inputArea = cb.buildArea(true);
        } else {
            plain = true;
            historyArea = createArea(false);
            inputArea = createArea(true);
        }

        // The history area forwards drags and focus so the panel can pin its caret and pass focus
        // to the input; key events from the input trigger revalidation.
        historyArea.addMouseMotionListener(this);
        historyArea.addFocusListener(this);
        inputArea.addKeyListener(this);


        Font f = new Font(strings[2], Font.PLAIN, 12);
        historyArea.setFont(f);
        inputArea.setFont(f);
    }

    /**
     * Quotes the history area's text at the start of the input area.
     */
    public void showLocal() {
        // Nothing happens when the history is empty; otherwise the strings[3] prefix, the history
        // text and a newline are inserted before anything already typed, and the caret moves to
        // the start.
        if (historyArea.getText().length() > 0) {
            String msg = strings[3]
                    + historyArea.getText() + "\n";
            inputArea.insert(msg, 0);
            inputArea.requestFocus();
            inputArea.setCaretPosition(0);
            validate();
        }
    }

    /**
     * Create new message from contents of the input field.
     */
    public void send() {

        // Empty input sends nothing. The current time in milliseconds is both the message key and
        // the store key; encrypt may return another Message instance, which is why msg is
        // reassigned before the data is set.
        if (inputArea.getText().length() > 0) {
            Message msg = new Message();
            long key = (new Date()).getTime();
            Encryptor enc = new Encryptor();

            msg.setKey(key);

            msg = enc.encrypt(msg);

            // The text is encoded with the charset named by strings[5], falling back to strings[4]
            // and then to the platform default; displayMessage decodes in the same order, so the
            // bytes read back as the same text.
            try {
                msg.setData(inputArea.getText().getBytes(strings[5]));
            } catch (UnsupportedEncodingException ex) {
                try {
                    msg.setData(inputArea.getText().getBytes(strings[4]));
                } catch (UnsupportedEncodingException _ex) {
                    msg.setData(inputArea.getText().getBytes());
                }
            }
            messageStore.put(key, msg);

            // The input is cleared only after the message has been stored.
            inputArea.setText("");
        }

    }

    private void clearIfCurrent(Message message) {

        // The view is cleared only when the deleted message equals the one last displayed; a
        // NullPointerException thrown by equals is caught and leaves the history text as it is.
        if (currentMessage != null) {
            try {
                if (currentMessage.equals(message)) {
                    historyArea.setText("");
                }
            } catch (NullPointerException npe) {
            }
        }
    }

    /**
     * Decrease font size.
     */
    public void decreaseFont() {

        Font curFont = historyArea.getFont();
        int size = curFont.getSize();

        // The lower bound keeps the size at 2 or above: at 3 it drops to 2, and at 2 it stays. The
        // new font takes its name and style from the history area and goes to both areas.
        if (size > 2) {
            size--;
            Font newFont = new Font(curFont.getName(), curFont.getStyle(),
                    size);
            historyArea.setFont(newFont);
            inputArea.setFont(newFont);
        }

        validate();
    }

    /**
     * Increase font size.
     */
    public void increaseFont() {
        Font curFont = historyArea.getFont();
        int size = curFont.getSize();
        // There is no upper bound: each call adds one point, so 12 becomes 13, copying name and
        // style from the history area's font.
        size++;
        Font newFont = new Font(curFont.getName(), curFont.getStyle(),
                size);
        historyArea.setFont(newFont);
        inputArea.setFont(newFont);

        validate();
    }

    public void handleEvent(ExecutionContext ec) {

        // Only PacketEvent instances are handled; any other ExecutionContext is ignored.
        if (ec instanceof PacketEvent) {
            handlePacket((PacketEvent) ec);
        }
    }

    private void handlePacket(PacketEvent pe) {

        Envelope e = pe.getEnvelope();

        // incoming message: show it
        if (e.getType() == 300) {
            // Stored before display so that a later deletion can be matched against it.
            currentMessage = e.getMessage();
            displayMessage(currentMessage);
        }

        // deletion: clear the view if it shows that message
        if (e.getType() == 100) {
            clearIfCurrent(e.getMessage());
        }
    }

    private void displayMessage(Message message) {

        // Decodes with the same charset fallback order as send, then moves the caret back to the
        // top.
        try {
            historyArea.setText(new String(message.getData(),
                    strings[5]));
        } catch (UnsupportedEncodingException ex) {
            try {
                historyArea.setText(new String(message.getData(),
                        strings[4]));
            } catch (UnsupportedEncodingException _ex) {
                historyArea.setText(new String(message.getData()));
            }
        }

        historyArea.setCaretPosition(0);
        validate();

    }

    public void actionPerformed(ActionEvent evt) {

        // Compared by identity, so only the send control triggers send().
        if (evt.getSource() == sendButton) {
            send();
        }
    }

    public void paint(Graphics g) {

        Dimension size = getSize();

        // If a painter is set, it fills the whole panel before super.paint draws the children over
        // it.
        if (painter != null) {
            painter.paint(g, getBackground(), 0, 0, size.width, size.height);
        }

        super.paint(g);
        validate();

    }

    /**
     * Sets painter.
     *
     * @param np new painter
     */
    public void setPainter(BackgroundPainter np) {
        painter = np;
    }

    public Dimension getPreferredSize() {

        Dimension out = new Dimension();

        // Starts from the current size rather than from layout, then adds the painter's insets;
        // for example, 550x600 with insets of 5 on each side gives 560x610.
        out.width = getSize().width;
        out.height = getSize().height;

        int addWidth = 0;
        int addHeight = 0;

        if (painter != null) {
            Insets i = painter.getInsets();

            addWidth = i.left + i.right;
            addHeight = i.top + i.bottom;
        }

        out.width += addWidth;
        out.height += addHeight;

        return out;
    }

    public void mouseDragged(MouseEvent e) {
        // Dragging in the history area resets its caret to the start.
        if (e.getSource() == historyArea) {
            historyArea.setCaretPosition(0);
        }
    }

    public void mouseMoved(MouseEvent e) {
    }

    public void focusGained(FocusEvent fe) {
        // Focus entering the history area is passed on to the input area, so typing goes to the
        // input.
        if (fe.getSource() == historyArea) {
            inputArea.requestFocus();
            validate();
        }
    }

    public void focusLost(FocusEvent e) {
    }

    private TextArea createArea(boolean editable) {
        // Five rows and five columns are only initial hints; GridBagLayout stretches the areas
        // because they fill BOTH with weight 1.0.
        TextArea area = new TextArea("", 5, 5, TextArea.SCROLLBARS_VERTICAL_ONLY);
        area.setEditable(editable);
        return area;
    }


    public void keyPressed(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {

    }

    public void keyTyped(KeyEvent e) {
        // Each typed character in the input area revalidates the panel.
        if (e.getSource() == inputArea) {
            validate();
        }
    }

    // decodes the obfuscated string table
    static {
        // Each entry becomes a string by XORing every char with a key chosen by its index mod 5,
        // cycling through five fixed chars; the results are interned and stored at the same index.
        String[] encoded = {"", "", "", "", "", ""};
        strings = new String[encoded.length];

        for (int s = 0; s < encoded.length; s++) {
            char c[] = encoded[s].toCharArray();

            for (int i = 0; i < c.length; i++) {
                char k = 0;
                switch (i % 5) {
                    case 0:
                        k = '6';
                        break;
                    case 1:
                        k = 'Y';
                        break;
                    case 2:
                        k = '\026';
                        break;
                    case 3:
                        k = '3';
                        break;
                    case 4:
                        k = '\027';
                        break;
                }
                c[i] ^= k;
            }

            strings[s] = new String(c).intern();
        }
    }


}
