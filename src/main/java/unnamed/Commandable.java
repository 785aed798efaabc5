package unnamed;

/**
 * Action listener: told of each action that a component fires.
 */
public interface Commandable {

    void handleEvent(CommandListener event);
}
