package unnamed;

/**
 * Told when a component gains focus (positive) or loses it (negative).
 */
public interface MessageListener {

    void onPositive(Event event);

    void onNegative(Event event);
}
