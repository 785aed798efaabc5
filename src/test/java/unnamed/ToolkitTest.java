/*
 * Runs toolkit behaviour inside the emulated app through AppDriver. Before each test, startApp
 * launches the MIDlet and waits for the dashboard. Each test then builds screens and components or
 * takes them from the running app, shows them on the event thread, drives them with keys and
 * editor commands, and checks focus, selection, listener calls, command actions and stored items.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.AppDriver.*;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

import userclasses.ShopItem;
import userclasses.StockItem;

/**
 * The rules of the toolkit that the jobs rest on, in the running app.
 */
public class ToolkitTest {

    /** Counts the actions it hears and where it heard them; consumes them when told to. */
    private static final class Listener implements Commandable {

        /**
         * heard counts the calls, onEventThread holds where the latest call ran, and last keeps
         * the latest event.
         */
        int heard;
        boolean onEventThread;
        CommandListener last;
        boolean consume;

        public void handleEvent(CommandListener event) {
            heard++;
            onEventThread = App.getDisplay().isEventThread();
            last = event;
            // When consume is set, the event is marked by goBack; the dispatcher test expects a
            // listener added after this one then never to hear it.
            if (consume) {
                event.goBack();
            }
        }
    }

    @Before
    public void startApp() {
        start();
    }

    /**
     * showAsForward runs through callSerially, so focusing the first focusable enabled component
     * and setCurrent happen on the event thread; idle then waits until that queued run has
     * finished.
     */
    private static void show(final Screen screen) {
        App.getDisplay().callSerially(new Runnable() {
            public void run() {
                screen.showAsForward();
            }
        });
        idle();
    }

    /**
     * The action also serves as the label; type 0.
     */
    private static MenuNode command(String action) {
        MenuNode command = new MenuNode(action, 0);
        command.setProperty("$COMMAND_ACTION$", action);
        return command;
    }

    @Test
    public void aModalDialogBlocksItsCallerUntilItsTimeoutWhileEventsGoOn() {
        final Screen beneath = current();
        // blocked stays -1 until showPacked returns, so it shows whether the caller is still
        // blocked.
        final long[] blocked = { -1 };
        App.getDisplay().callSerially(new Runnable() {
            public void run() {
                Dialog dialog = new Dialog("Wait");
                dialog.setTimeout(500);
                long start = System.currentTimeMillis();
                dialog.showPacked("Center", true);
                blocked[0] = System.currentTimeMillis() - start;
            }
        });
        // idle's markers run while blocked is still -1, which proves the event queue is served
        // while the modal call waits.
        idle();
        assertTrue(current() instanceof Dialog);
        assertEquals(-1, blocked[0]);
        // 700 ms clears the 500 ms timeout with some margin.
        sleep(700);
        idle();
        assertTrue(blocked[0] >= 500);
        assertSame(beneath, current());
    }

    @Test
    public void focusSkipsWhatIsNotFocusableOrDisabledAndADisabledOneTakesNoKeys() {
        Screen screen = new Screen("Focus");
        Button first = new Button("first");
        Label text = new Label("read only");
        text.setFocusable(false);
        Button disabled = new Button("disabled");
        disabled.setEnabled(false);
        Listener listener = new Listener();
        disabled.addCommandable(listener);
        Button last = new Button("last");
        screen.addComponent(first);
        screen.addComponent(text);
        screen.addComponent(disabled);
        screen.addComponent(last);
        show(screen);
        assertSame(first, screen.getFocused());
        // findFocusable steps past the unfocusable label and the disabled button and lands on
        // last, which is in view.
        key(Canvas.DOWN);
        assertSame(last, screen.getFocused());
        key(Canvas.UP);
        assertSame(first, screen.getFocused());
        // setFocused takes a disabled component as given; Screen.keyPressed then passes it no
        // keys, so FIRE reaches no listener.
        screen.setFocused(disabled);
        key(Canvas.FIRE);
        assertEquals(0, listener.heard);
    }

    @Test
    public void aListMovesItsSelectionToItsEndsBeforeTheFocusLeaves() {
        Screen screen = new Screen("List");
        ListComponent list = new ListComponent();
        Vector items = new Vector();
        items.addElement("a");
        items.addElement("b");
        list.setModel(new ListModel(items));
        Listener listener = new Listener();
        list.addCommandable(listener);
        Button after = new Button("after");
        screen.addComponent(list);
        screen.addComponent(after);
        show(screen);
        // The list is first, so it is focused on show; UP from index 0 finds nothing above, and
        // the selection stays 0.
        key(Canvas.UP);
        assertSame(list, screen.getFocused());
        assertEquals(0, list.getSelectedIndex());
        // The first DOWN moves the selection from 0 to 1; at the last item the second DOWN goes to
        // the screen, which focuses after.
        key(Canvas.DOWN);
        key(Canvas.DOWN);
        assertSame(after, screen.getFocused());
        // Focus comes back to the list with its selection still at 1, and FIRE fires an event
        // whose source and argument are the list.
        key(Canvas.UP);
        assertEquals(1, list.getSelectedIndex());
        key(Canvas.FIRE);
        assertEquals(1, listener.heard);
        assertSame(list, listener.last.getSource());
        assertSame(list, listener.last.getArgument());
    }

    @Test
    public void aWordWiderThanTheLabelBreaksIntoLinesThatFit() {
        // A word with no spaces that is wider than 100 pixels; every line must fit, and joined
        // they must give the word back unchanged.
        String word = "Porter[http://www.example.com/2009/09/a-long-path/].";
        Vector lines = Label.wrap(word, 100);
        StringBuffer joined = new StringBuffer();
        for (int i = 0; i < lines.size(); i++) {
            String line = (String) lines.elementAt(i);
            assertTrue(Event.getFont().stringWidth(line) <= 100);
            joined.append(line);
        }
        assertTrue(lines.size() > 1);
        assertEquals(word, joined.toString());
    }

    @Test
    public void theEditorsCancelLeavesTheText() {
        Screen screen = new Screen("Edit");
        Label field = new Label("before");
        screen.addComponent(field);
        show(screen);
        // The only label gets the focus on show, and FIRE opens the phone's TextBox editor on its
        // text.
        key(Canvas.FIRE);
        TextBox editor = editor();
        assertEquals("before", editor.getString());
        editor.setString("after");
        // Cancel goes through the emulator's display access; the two idles let the command and
        // what it queues finish before the text and the shown displayable are checked.
        MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(
                new Command("Cancel", Command.CANCEL, 1), editor);
        idle();
        idle();
        assertEquals("before", field.getText());
        assertSame(App.getDisplay(), MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent());
    }

    @Test
    public void theDispatcherDeliversOnTheEventThreadFromAnyThreadUntilConsumed() {
        EventDispatcher dispatcher = new EventDispatcher();
        Listener consuming = new Listener();
        consuming.consume = true;
        Listener after = new Listener();
        dispatcher.addListener(consuming);
        dispatcher.addListener(after);
        // The consuming listener was added first, so only it hears the event.
        dispatcher.dispatchEvent(new CommandListener(this, null, null));
        idle();
        assertEquals(1, consuming.heard);
        assertTrue(consuming.onEventThread);
        assertEquals(0, after.heard);
        final boolean[] heardOnEventThread = new boolean[1];
        EventDispatcher styles = new EventDispatcher();
        styles.addListener(new StringListener() {
            public void onString(String property, Context style) {
                heardOnEventThread[0] = App.getDisplay().isEventThread();
            }
        });
        // Dispatched from the test thread, yet the listener is expected to run on the event
        // thread.
        styles.dispatchString("fgColor", null);
        idle();
        assertTrue(heardOnEventThread[0]);
    }

    @Test
    public void commandsRunTheirActions() {
        final String[] request = new String[1];
        // The emulator reports the $Execute request as a message; the loop waits up to 500 × 10 ms
        // for it.
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                request[0] = text;
            }
        });
        ((Button) element("shoppingbutt")).setCommand(command("$Executetel:5550100"));
        press("shoppingbutt");
        for (int i = 0; i < 500 && request[0] == null; i++) {
            sleep(10);
        }
        assertTrue(request[0].endsWith(" tel:5550100"));
        ((Button) element("shoppingbutt")).setCommand(command("@about"));
        // "@about" opens that screen, and $Back returns to the dashboard.
        go("shoppingbutt", "about");
        ((Button) element("Button2")).setCommand(command("$Back"));
        go("Button2", "dashboard");
        ((Button) element("stockbutt")).setCommand(command("!shopping;stock"));
        // The test expects $Back from stock to land on shopping, so the "!" form with both names
        // leaves shopping beneath stock.
        go("stockbutt", "stock");
        ((Button) element("homebutt2")).setCommand(command("$Back"));
        go("homebutt2", "shopping");
        ((Button) element("homebutt1")).setCommand(command("help"));
        // A bare name opens the screen of that name.
        go("homebutt1", "help");
        ((Button) element("Button")).setCommand(command("$Exit"));
        focus("Button");
        // The key is pressed directly and not through key(), whose idle would wait on the event
        // thread of a MIDlet that is ending; awaitEnd polls instead.
        MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(
                App.getDisplay().getKeyCode(Canvas.FIRE));
        awaitEnd();
    }

    @Test
    public void menuNodePropertiesAreSetAndRemoved() {
        MenuNode node = new MenuNode("node");
        // An unset property reads null, and setting null removes it again.
        assertNull(node.getProperty("$COMMAND_ACTION$"));
        node.setProperty("$COMMAND_ACTION$", "help");
        assertEquals("help", node.getProperty("$COMMAND_ACTION$"));
        node.setProperty("$COMMAND_ACTION$", null);
        assertNull(node.getProperty("$COMMAND_ACTION$"));
    }

    @Test
    public void bothItemTypesComeBackFromTheStoreAsWritten() {
        // Store.find returns 0 for a key never written, so readObject gives null.
        assertNull(Storage.getInstance().readObject("Mixed"));
        ShopItem shop = new ShopItem();
        shop.setItemName("Milk");
        StockItem stock = new StockItem();
        stock.setItemName("Rice");
        stock.setUnitName("bags");
        stock.setUnitAmount("3");
        Vector items = new Vector();
        items.addElement(stock);
        items.addElement(shop);
        Storage.getInstance().writeObject("Mixed", items);
        items.removeElementAt(1);
        // The second write replaces the record under the same key, so one item comes back, not
        // three.
        Storage.getInstance().writeObject("Mixed", items);
        Vector back = (Vector) Storage.getInstance().readObject("Mixed");
        assertEquals(1, back.size());
        // Util.create rebuilds each item from its stored type id, so the cast holds and a new
        // object comes back; the test expects the description, never set, to read back as null.
        StockItem read = (StockItem) back.elementAt(0);
        assertEquals("Rice", read.getItemName());
        assertEquals("bags", read.getUnitName());
        assertEquals("3", read.getUnitAmount());
        assertNull(read.getDescription());
        assertFalse(read == stock);
    }
}
