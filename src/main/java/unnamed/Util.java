package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Hashtable;

/**
 * The types kept in the record store, by the id their objects give, and string I/O for them.
 */
public class Util {

    private static final Hashtable types = new Hashtable();

    public static void register(String id, Class type) {
        types.put(id, type);
    }

    /**
     * A new, empty object of the type registered under the id.
     */
    static Externalizable create(String id) throws IOException {
        try {
            return (Externalizable) ((Class) types.get(id)).newInstance();
        } catch (Exception e) {
            throw new IOException("Cannot create " + id + ": " + e);
        }
    }

    /**
     * Writes the string; null is kept as null.
     */
    public static void writeUTF(String value, DataOutputStream output) throws IOException {
        output.writeBoolean(value != null);
        if (value != null) {
            output.writeUTF(value);
        }
    }

    public static String readUTF(DataInputStream input) throws IOException {
        return input.readBoolean() ? input.readUTF() : null;
    }
}
