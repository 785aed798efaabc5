package unnamed;

/**
 * Told when the data of a component changes.
 */
public interface PairListener {

    void onPair(int first, int second);
}
