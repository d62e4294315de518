// Stands in for the outside textkit library: a small working replacement on java.awt.TextArea.
package textkit;

import java.awt.TextArea;

public class EditableArea extends TextArea implements TextView {
    public EditableArea(String text, int rows, int columns, int scrollbars) {
        super(text, rows, columns, scrollbars);
    }
}
