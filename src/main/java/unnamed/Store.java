package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The record store named by Storage.init. Each record starts with the key it is kept under.
 */
public class Store {

    private static final Store instance = new Store();

    private RecordStore records;

    public static Store getInstance() {
        return instance;
    }

    /**
     * Opens the record store, creating it the first time.
     */
    public final void open() {
        try {
            records = RecordStore.openRecordStore(Storage.getName(), true);
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * The record kept under the key, or null for a key never written.
     */
    final byte[] read(String key) throws IOException, RecordStoreException {
        int id = find(key);
        return id == 0 ? null : records.getRecord(id);
    }

    /**
     * Keeps the record under its key, in place of the one there.
     */
    final void write(String key, byte[] record) throws IOException, RecordStoreException {
        int id = find(key);
        if (id == 0) {
            records.addRecord(record, 0, record.length);
        } else {
            records.setRecord(id, record, 0, record.length);
        }
    }

    private int find(String key) throws IOException, RecordStoreException {
        RecordEnumeration all = records.enumerateRecords(null, null, false);
        try {
            while (all.hasNextElement()) {
                int id = all.nextRecordId();
                byte[] record = records.getRecord(id);
                if (key.equals(new DataInputStream(new ByteArrayInputStream(record)).readUTF())) {
                    return id;
                }
            }
        } finally {
            all.destroy();
        }
        return 0;
    }
}
