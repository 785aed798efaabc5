package unnamed;

/**
 * Told when a style changes: the name of what changed and the style it is in.
 */
public interface StringListener {

    void onString(String property, Context style);
}
