// Stands in for the outside textkit library: a small working replacement on java.awt.TextArea.
package textkit;

import java.awt.Font;
import java.awt.event.KeyListener;

public interface TextView {
    String getText();

    void setText(String text);

    void insert(String text, int position);

    void requestFocus();

    void setCaretPosition(int position);

    void addKeyListener(KeyListener listener);

    void setFont(Font font);

    Font getFont();
}
