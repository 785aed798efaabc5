package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;

/**
 * Multi-line text wrapped to its width. Unless made read-only, select opens the phone's own text
 * editor with the text: OK puts the new text back, Cancel leaves it.
 */
public class Label extends Event {

    private static final int MAX_SIZE = 1000;

    private String text = "";
    private int alignment;
    private boolean editable = true;
    private boolean growByContent = true;
    private int rows = 1;
    private int columns;

    public Label() {
    }

    public Label(String text) {
        setText(text);
    }

    public final void setText(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }

    /**
     * CENTER (4) centres each line; any other value puts it on the left.
     */
    public final void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * False: the height stays at the number of rows, whatever the text.
     */
    public final void setGrowByContent(boolean growByContent) {
        this.growByContent = growByContent;
    }

    public final void setRows(int rows) {
        this.rows = rows;
    }

    public final void setColumns(int columns) {
        this.columns = columns;
    }

    int getPreferredWidth() {
        Font font = getFont();
        return (columns > 0 ? columns * font.charWidth('n') : font.stringWidth(text)) + 2 * MARGIN;
    }

    int getPreferredHeight(int width) {
        int lines = rows;
        if (growByContent) {
            lines = Math.max(rows, wrap(text, width - 2 * MARGIN).size());
        }
        return lines * getFont().getHeight() + 2 * MARGIN;
    }

    void paint(Graphics g, Context style, boolean focused) {
        if (focused) {
            g.setColor(style.selectedBackground);
            g.fillRect(0, 0, width, height);
        }
        Font font = getFont();
        g.setColor(focused ? style.selectedForeground : style.foreground);
        Vector lines = wrap(text, width - 2 * MARGIN);
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.elementAt(i);
            int left = alignment == CENTER ? (width - font.stringWidth(line)) / 2 : MARGIN;
            g.drawString(line, left, MARGIN + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
        }
        if (editable) {
            g.setColor(style.foreground);
            g.drawRect(0, 0, width - 1, height - 1);
        }
    }

    boolean keyPressed(int action) {
        if (editable && action == Canvas.FIRE) {
            edit();
            return true;
        }
        return false;
    }

    /**
     * The input constraints of the editor.
     */
    int getConstraints() {
        return javax.microedition.lcdui.TextField.ANY;
    }

    /**
     * Opens the phone's text editor on the text; its OK or Cancel returns to the screen on the
     * event thread.
     */
    final void edit() {
        final TextBox editor = new TextBox(null, text, MAX_SIZE, getConstraints());
        editor.addCommand(new Command("OK", Command.OK, 1));
        editor.addCommand(new Command("Cancel", Command.CANCEL, 1));
        editor.setCommandListener(new javax.microedition.lcdui.CommandListener() {
            public void commandAction(final Command command, Displayable displayable) {
                final String value = editor.getString();
                App.getDisplay().callSerially(new Runnable() {
                    public void run() {
                        if (command.getCommandType() == Command.OK) {
                            setText(value);
                        }
                        App.getDisplay().setDisplayable(App.getDisplay());
                    }
                });
            }
        });
        App.getDisplay().setDisplayable(editor);
    }

    /**
     * Breaks the text into lines at spaces and line breaks so that each fits the width where it
     * can; a single word wider than that starts a new line and is broken where it no longer fits,
     * the rest going on to the next line.
     */
    static Vector wrap(String text, int width) {
        Font font = getFont();
        Vector lines = new Vector();
        StringBuffer line = new StringBuffer();
        int start = 0;
        while (start <= text.length()) {
            int end = text.length();
            int space = text.indexOf(' ', start);
            int newline = text.indexOf('\n', start);
            if (space >= 0) {
                end = space;
            }
            if (newline >= 0 && newline < end) {
                end = newline;
            }
            String word = text.substring(start, end);
            if (line.length() > 0 && font.stringWidth(line.toString() + " " + word) > width) {
                lines.addElement(line.toString());
                line.setLength(0);
            }
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(word);
            while (line.length() > 1 && font.stringWidth(line.toString()) > width) {
                int fit = line.length() - 1;
                while (fit > 1 && font.substringWidth(line.toString(), 0, fit) > width) {
                    fit--;
                }
                lines.addElement(line.toString().substring(0, fit));
                line.delete(0, fit);
            }
            if (end == newline) {
                lines.addElement(line.toString());
                line.setLength(0);
            }
            start = end + 1;
        }
        lines.addElement(line.toString());
        return lines;
    }
}
