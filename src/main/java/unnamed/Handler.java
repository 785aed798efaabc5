/*
 * Wraps one Image, fixed at construction, which captions draw as their icon.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
 * An image that components draw.
 */
public class Handler {

    private final Image image;

    public Handler(Image image) {
        this.image = image;
    }

    public final Image getImage() {
        return image;
    }
}
