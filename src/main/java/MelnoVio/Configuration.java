package MelnoVio;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Settings kept on the phone: each key is a RecordStore holding its value as one record.
 */
public class Configuration {

    public static void Set(String key, String value) {
        try {
            RecordStore rs = RecordStore.openRecordStore(key, true);
            // Stored in the platform's default encoding, and Get decodes it the same way.
            byte[] data = value.getBytes();
            // A newly created store is empty, so the first value is added. Later writes overwrite
            // record 1, the first ID a store hands out.
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (RecordStoreException ex) {
            System.out.println("Configuration.Set ex ==> " + ex);
        }
    }

    /**
     * Returns "" for a key that was never set.
     */
    public static String Get(String key) {
        try {
            // Opened without create, so a key never set throws here and reads as "" instead of
            // leaving an empty store behind.
            RecordStore rs = RecordStore.openRecordStore(key, false);
            byte[] data = rs.getNumRecords() == 0 ? null : rs.getRecord(1);
            rs.closeRecordStore();
            return data == null ? "" : new String(data);
        } catch (RecordStoreException ex) {
            return "";
        }
    }
}
