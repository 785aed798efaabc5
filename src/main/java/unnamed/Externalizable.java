package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A type whose objects are kept in the record store. It is made known to Util by the id that
 * getObjectId() returns.
 */
public interface Externalizable {

    void externalize(DataOutputStream output) throws IOException;

    void internalize(DataInputStream input) throws IOException;

    String getObjectId();
}
