package unnamed;

/**
 * Told when the selection of a component moves from one index to another.
 */
public interface RangeListener {

    void onRange(int oldIndex, int newIndex);
}
