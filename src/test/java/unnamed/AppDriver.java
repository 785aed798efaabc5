package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Runs MainMIDlet in MicroEmulator without a window, its record store in memory, and works it by
 * the phone's keys as a user does.
 */
public final class AppDriver {

    private static final long WAIT = 15000;

    private AppDriver() {
    }

    /**
     * Starts the MIDlet in a new emulator, with an empty record store, and waits for the dashboard.
     */
    public static void start() {
        Headless.main(new String[] { "--appclassloader", "system", "userclasses.MainMIDlet" });
        waitFor("dashboard");
    }

    public static Screen current() {
        App app = App.getDisplay();
        return app == null ? null : app.getCurrent();
    }

    /**
     * Waits until the emulator has handed on its pending events, such as keys, and the event
     * thread has run all that was queued before.
     */
    public static void idle() {
        while (App.getDisplay() == null) {
            sleep(10);
        }
        Marker keys = new Marker();
        display().getDisplay().callSerially(keys);
        keys.await();
        Marker work = new Marker();
        App.getDisplay().callSerially(work);
        work.await();
    }

    private static final class Marker implements Runnable {

        private volatile boolean done;

        public void run() {
            done = true;
        }

        void await() {
            long end = System.currentTimeMillis() + WAIT;
            while (!done) {
                assertTrue("the event thread is stuck", System.currentTimeMillis() < end);
                sleep(5);
            }
        }
    }

    public static void waitFor(String screen) {
        long end = System.currentTimeMillis() + WAIT;
        while (current() == null || !screen.equals(current().getName())) {
            assertTrue("no screen " + screen + ", but " + (current() == null ? null : current().getName()),
                    System.currentTimeMillis() < end);
            sleep(20);
        }
        idle();
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    /**
     * Presses the key of the game action (Canvas.UP, DOWN, FIRE).
     */
    public static void key(int action) {
        display().keyPressed(App.getDisplay().getKeyCode(action));
        idle();
    }

    public static Event element(String name) {
        Screen screen = current();
        for (int i = 0; i < screen.getComponentCount(); i++) {
            if (name.equals(screen.getComponentAt(i).getName())) {
                return screen.getComponentAt(i);
            }
        }
        throw new AssertionError("no " + name + " on " + screen.getName());
    }

    /**
     * Moves the focus to the element with up or down.
     */
    public static void focus(String name) {
        Screen screen = current();
        Event target = element(name);
        int key = screen.indexOf(target) < screen.indexOf(screen.getFocused()) ? Canvas.UP : Canvas.DOWN;
        for (int i = 0; i < 40 && screen.getFocused() != target; i++) {
            key(key);
        }
        assertSame(name + " takes no focus", target, screen.getFocused());
    }

    /**
     * Moves the focus to the element and presses select.
     */
    public static void press(String name) {
        focus(name);
        key(Canvas.FIRE);
    }

    /**
     * Presses the button and waits for the screen it opens.
     */
    public static void go(String button, String screen) {
        press(button);
        waitFor(screen);
    }

    /**
     * Opens the editor on the field, types the text in it and presses its OK.
     */
    public static void type(String field, String text) {
        press(field);
        TextBox editor = editor();
        editor.setString(text);
        display().commandAction(new Command("OK", Command.OK, 1), editor);
        idle();
        idle();
    }

    /**
     * The phone's text editor, once it is shown.
     */
    public static TextBox editor() {
        long end = System.currentTimeMillis() + WAIT;
        while (!(display().getCurrent() instanceof TextBox)) {
            assertTrue("no editor", System.currentTimeMillis() < end);
            sleep(10);
        }
        return (TextBox) display().getCurrent();
    }

    public static String text(String name) {
        Event element = element(name);
        return element instanceof Label ? ((Label) element).getText() : ((Caption) element).getText();
    }

    /**
     * The items of the list as it draws them.
     */
    public static String[] items(String name) {
        ListComponent list = (ListComponent) element(name);
        String[] items = new String[list.getModel().getSize()];
        for (int i = 0; i < items.length; i++) {
            items[i] = ((Caption) list.getCell(i, false)).getText();
        }
        return items;
    }

    public static void assertScreen(String name) {
        assertEquals(name, current().getName());
    }

    /**
     * Waits for the MIDlet to end.
     */
    public static void awaitEnd() {
        long end = System.currentTimeMillis() + WAIT;
        while (MIDletBridge.getCurrentMIDlet() instanceof userclasses.MainMIDlet) {
            assertTrue("the app goes on", System.currentTimeMillis() < end);
            sleep(50);
        }
    }

    /**
     * The text of the first label on the screen shown: a dialog's message.
     */
    public static String message() {
        Screen screen = current();
        for (int i = 0; i < screen.getComponentCount(); i++) {
            if (screen.getComponentAt(i) instanceof Label) {
                return ((Label) screen.getComponentAt(i)).getText();
            }
        }
        return null;
    }

    /**
     * Stops nothing: starts the MIDlet again in the same emulator, on the same record store, and
     * waits for its dashboard.
     */
    public static void restart() {
        App old = App.getDisplay();
        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        long end = System.currentTimeMillis() + WAIT;
        while (App.getDisplay() == old) {
            assertTrue("not started again", System.currentTimeMillis() < end);
            sleep(10);
        }
        waitFor("dashboard");
    }
}
