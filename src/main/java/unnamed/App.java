package unnamed;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The display: a full-screen canvas on the MIDlet's Display and its one event thread, which runs
 * the queued work and the keys and paints the screen shown.
 */
public final class App extends Canvas implements Runnable {

    private static App instance;

    private final MIDlet midlet;
    private final Vector queue = new Vector();
    private final Thread eventThread = new Thread(this);
    private boolean running = true;
    private Screen current;
    private Image buffer;

    private App(MIDlet midlet) {
        this.midlet = midlet;
        setFullScreenMode(true);
    }

    /**
     * Puts the canvas on the MIDlet's display and starts the event thread.
     */
    public static void init(Object midlet) {
        instance = new App((MIDlet) midlet);
        instance.setDisplayable(instance);
        instance.eventThread.start();
    }

    public static App getDisplay() {
        return instance;
    }

    /**
     * Queues the work, from any thread; the event thread runs it.
     */
    public void callSerially(Runnable work) {
        synchronized (queue) {
            queue.addElement(work);
            queue.notify();
        }
    }

    public boolean isEventThread() {
        return Thread.currentThread() == eventThread;
    }

    /**
     * The screen shown: the dialog while one is up.
     */
    public Screen getCurrent() {
        return current;
    }

    final void setCurrent(Screen screen) {
        current = screen;
    }

    final void setDisplayable(Displayable displayable) {
        Display.getDisplay(midlet).setCurrent(displayable);
    }

    /**
     * Sends the application to the background.
     */
    public void minimize() {
        setDisplayable(null);
    }

    public void exit() {
        running = false;
        midlet.notifyDestroyed();
    }

    /**
     * Hands the URL to the platform.
     */
    public void execute(String url) {
        try {
            midlet.platformRequest(url);
        } catch (ConnectionNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void run() {
        while (running) {
            processEvents(Long.MAX_VALUE);
        }
    }

    /**
     * On the event thread, paints the screen shown, then runs the next queued work, waiting for it
     * until the given time at most; elsewhere it only waits a little, while the event thread goes
     * on.
     */
    final void processEvents(long until) {
        if (!isEventThread()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return;
        }
        paintCurrent();
        Runnable work = null;
        synchronized (queue) {
            long wait = until - System.currentTimeMillis();
            if (queue.isEmpty() && wait > 0) {
                try {
                    queue.wait(wait);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (!queue.isEmpty()) {
                work = (Runnable) queue.elementAt(0);
                queue.removeElementAt(0);
            }
        }
        if (work != null) {
            try {
                work.run();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void paintCurrent() {
        if (current == null) {
            return;
        }
        if (buffer == null || buffer.getWidth() != getWidth() || buffer.getHeight() != getHeight()) {
            buffer = Image.createImage(getWidth(), getHeight());
        }
        current.paintScreen(buffer.getGraphics(), getWidth(), getHeight());
        repaint();
    }

    protected void paint(Graphics g) {
        if (buffer != null) {
            g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
        }
    }

    protected void keyPressed(int keyCode) {
        final int action = getGameAction(keyCode);
        callSerially(new Runnable() {
            public void run() {
                if (current != null) {
                    current.keyPressed(action);
                }
            }
        });
    }
}
