package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * The parsed resource file: its themes, images and screens. The file is UTF-8 text, one entry a
 * line, its fields split by '|'; blank lines and lines that start with '#' are skipped:
 * <pre>
 * theme|name|background|foreground|selected background|selected foreground   (colours in hex)
 * image|name|width|height                                 (a blank image of that size)
 * screen|name|title|action|delay    (the action, if any, runs by itself after delay ms)
 * dialog|name|title||
 * Label|name|text|edit              ("edit" makes it editable and focusable; else read-only)
 * TextField|name|text
 * List|name
 * Button|name|text|action|type      (action: $COMMAND_ACTION$ of its command; type: its type)
 * </pre>
 * The elements after a screen or dialog line are its elements, in order. A button with neither
 * action nor type carries no command.
 */
public class ScreenSource {

    private final Vector themeNames = new Vector();
    private final Hashtable themes = new Hashtable();
    private final Hashtable images = new Hashtable();
    private final Hashtable screens = new Hashtable();

    /**
     * Reads the resource of that name from the class path.
     */
    public static ScreenSource fromName(String name) throws IOException {
        InputStream input = ScreenSource.class.getResourceAsStream(name);
        if (input == null) {
            throw new IOException("No resource " + name);
        }
        Reader reader = new InputStreamReader(input, "UTF-8");
        StringBuffer text = new StringBuffer();
        try {
            for (int c = reader.read(); c >= 0; c = reader.read()) {
                text.append((char) c);
            }
        } finally {
            reader.close();
        }
        ScreenSource source = new ScreenSource();
        String[] lines = split(text.toString(), '\n');
        Vector screen = null;
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.length() == 0 || line.startsWith("#")) {
                continue;
            }
            String[] fields = split(line, '|');
            if ("theme".equals(fields[0])) {
                source.themeNames.addElement(fields[1]);
                source.themes.put(fields[1], new Context(Integer.parseInt(fields[2], 16),
                        Integer.parseInt(fields[3], 16), Integer.parseInt(fields[4], 16),
                        Integer.parseInt(fields[5], 16)));
            } else if ("image".equals(fields[0])) {
                source.images.put(fields[1], new Handler(Image.createImage(
                        Integer.parseInt(fields[2]), Integer.parseInt(fields[3]))));
            } else if ("screen".equals(fields[0]) || "dialog".equals(fields[0])) {
                screen = new Vector();
                source.screens.put(fields[1], screen);
                screen.addElement(fields);
            } else {
                screen.addElement(fields);
            }
        }
        return source;
    }

    private static String[] split(String text, char separator) {
        Vector parts = new Vector();
        int start = 0;
        for (int end = text.indexOf(separator); end >= 0; end = text.indexOf(separator, start)) {
            parts.addElement(text.substring(start, end));
            start = end + 1;
        }
        parts.addElement(text.substring(start));
        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    /**
     * The names of the themes, in the order of the file.
     */
    public final String[] getItems() {
        String[] names = new String[themeNames.size()];
        themeNames.copyInto(names);
        return names;
    }

    /**
     * The theme of that name.
     */
    public final Context getScreen(String theme) {
        return (Context) themes.get(theme);
    }

    public final Handler getImage(String name) {
        return (Handler) images.get(name);
    }

    /**
     * Builds the named screen or dialog anew, with its elements.
     */
    final Screen createScreen(String name) {
        Vector lines = (Vector) screens.get(name);
        String[] head = (String[]) lines.elementAt(0);
        String title = head[2].length() > 0 ? head[2] : null;
        Screen screen = "dialog".equals(head[0]) ? new Dialog(title) : new Screen(title);
        screen.setName(name);
        if (head[3].length() > 0) {
            screen.setTimedCommand(createCommand(name, head[3], ""), Integer.parseInt(head[4]));
        }
        for (int i = 1; i < lines.size(); i++) {
            String[] fields = (String[]) lines.elementAt(i);
            Event element;
            if ("Button".equals(fields[0])) {
                Button button = new Button(fields[2]);
                if (fields[3].length() > 0 || fields[4].length() > 0) {
                    button.setCommand(createCommand(fields[2], fields[3], fields[4]));
                }
                element = button;
            } else if ("TextField".equals(fields[0])) {
                element = new TextField(fields[2]);
            } else if ("List".equals(fields[0])) {
                element = new ListComponent();
            } else {
                Label label = new Label(fields[2]);
                label.setEditable("edit".equals(fields[3]));
                label.setFocusable("edit".equals(fields[3]));
                element = label;
            }
            element.setName(fields[1]);
            screen.addComponent(element);
        }
        return screen;
    }

    private static MenuNode createCommand(String label, String action, String type) {
        MenuNode command = new MenuNode(label, type.length() > 0 ? Integer.parseInt(type) : 0);
        command.setProperty("$COMMAND_ACTION$", action.length() > 0 ? action : null);
        return command;
    }
}
