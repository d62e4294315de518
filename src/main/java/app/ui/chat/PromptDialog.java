/*
 * Shows a centered dialog with a title label above two input fields and records, as an integer
 * result, which field fired an action. Each field's action sets result and hides the dialog, and
 * callers read it with getResult. Package-level static helpers let the window listener and other
 * classes reach the dialog and set the result. A null title or null field text falls back to an
 * entry of the static string table.
 */
package app.ui.chat;

import app.ui.widgets.InputField;
import app.ui.widgets.TitleLabel;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PromptDialog extends Dialog implements ActionListener {

    private String title;

    private String firstValue;

    private String secondValue;

    /**
     * These are the values actionPerformed writes into result; they are public, so callers may
     * change them before a field fires.
     */
    public int firstOption;

    public int secondOption;

    private Dialog dialog;

    private InputField firstField, secondField;

    /**
     * Stays 0 until a field fires or setResult is called, so 0 means neither field has acted.
     */
    private int result;

    private static String[] strings;

    private final Host owner;

    public PromptDialog(Host owner, Frame frame,
                        String name, String title,
                        String firstValue, String secondValue) {
        super(frame, name);

        this.owner = owner;

        firstOption = 1;
        secondOption = 2;
        result = 0;

        // Null arguments are replaced from the string table, which the static initializer fills
        // before any instance is built.
        this.title = title == null ? strings[2] : title;
        this.firstValue = firstValue == null ? strings[0] : firstValue;
        this.secondValue = secondValue == null ? strings[1] : secondValue;

        dialog = this;
        setLayout(new GridLayout(2, 1));
        buildLayout();
        // Centers the dialog using the size buildLayout set; for example, a 230x150 dialog on a
        // 1920x1080 screen lands at 845,465.
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = getSize();
        setBounds((screen.width - size.width) / 2,
                (screen.height - size.height) / 2, size.width, size.height);

        this.addWindowListener(new PromptDialogWindowListener(this));
    }

    private void buildLayout() {
        Dimension dim = new Dimension(90, 25);

        firstField = new InputField(firstValue);
        secondField = new InputField(secondValue);

        firstField.setActionListener(this);
        firstField.setSize(dim);
        firstField.addKeyListener(new FirstFieldKeyListener(this));
        secondField.addKeyListener(new SecondFieldKeyListener(this));
        secondField.setActionListener(this);
        secondField.setSize(dim);

        Panel p = new Panel(new FlowLayout());
        p.add(firstField);
        p.add(secondField);

        // Width is 50 plus the larger of the title's pixel width and two field widths: a 200-pixel
        // title gives 250, and a 100-pixel one gives 50 + 180 = 230. Height is fixed at 150.
        int titleWidth = getFontMetrics(getFont()).stringWidth(title);
        if (titleWidth > dim.width * 2) {
            setSize(50 + titleWidth, 150);
        } else {
            setSize(50 + dim.width * 2, 150);
        }

        add(new TitleLabel(title));
        add(p);

        secondField.requestFocus();
    }

    static Dialog getDialog(PromptDialog pd) {
        return pd.dialog;
    }


    public void actionPerformed(ActionEvent evt) {
        // An action from the second field stores firstOption, and one from the first field stores
        // secondOption; in both cases the dialog is hidden.
        if (evt.getSource() == secondField) {
            this.result = firstOption;
            setVisible(false);
        }
        if (evt.getSource() == firstField) {
            this.result = secondOption;
            setVisible(false);
        }
    }

    public int getResult() {
        return result;
    }

    /**
     * Returns the assigned value so callers can use it inline.
     */
    static int setResult(PromptDialog pd, int r) {
        return pd.result = r;
    }

    // decodes the obfuscated string table
    static {
        // Uses the same scheme as ChatPanel's table, but with its own five-char key cycle indexed
        // by position mod 5.
        String[] encoded = {"", "", ""};
        strings = new String[encoded.length];

        for (int s = 0; s < encoded.length; s++) {
            char key = 0, data[] = encoded[s].toCharArray();
            for (int n = 0; n < data.length; n++) {
                switch (n % 5) {
                    case 1:
                        key = 'J';
                        break;
                    case 2:
                        key = 'm';
                        break;
                    case 3:
                        key = '^';
                        break;
                    case 4:
                        key = '=';
                        break;
                    case 0:
                        key = 'p';
                        break;
                }
                data[n] ^= key;
            }
            strings[s] = new String(data).intern();
        }
    }

}
