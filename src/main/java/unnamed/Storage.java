package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.rms.RecordStoreException;

/**
 * Vectors of stored objects by key, kept in the record store: the key, the count, then each
 * object's type id and fields.
 */
public class Storage {

    private static final Storage instance = new Storage();
    private static String name;

    /**
     * Names the record store.
     */
    public static void init(Object storeName) {
        name = (String) storeName;
    }

    static String getName() {
        return name;
    }

    public static Storage getInstance() {
        return instance;
    }

    /**
     * The Vector kept under the key, as new objects of their registered types, or null for a key
     * never written.
     */
    public final Object readObject(String key) {
        try {
            byte[] record = Store.getInstance().read(key);
            if (record == null) {
                return null;
            }
            DataInputStream input = new DataInputStream(new ByteArrayInputStream(record));
            input.readUTF();
            Vector items = new Vector();
            for (int count = input.readInt(); count > 0; count--) {
                Externalizable item = Util.create(input.readUTF());
                item.internalize(input);
                items.addElement(item);
            }
            return items;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Keeps the Vector of objects under the key, in place of what was there.
     */
    public final void writeObject(String key, Object value) {
        Vector items = (Vector) value;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream output = new DataOutputStream(bytes);
        try {
            output.writeUTF(key);
            output.writeInt(items.size());
            for (int i = 0; i < items.size(); i++) {
                Externalizable item = (Externalizable) items.elementAt(i);
                output.writeUTF(item.getObjectId());
                item.externalize(output);
            }
            Store.getInstance().write(key, bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }
}
