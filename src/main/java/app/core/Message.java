/*
 * Holds a key and data without copying: getData returns the stored array itself, so in-place
 * changes such as the Encryptor's show through the message.
 */
package app.core;

/**
 * A message: its key and its data. Two messages are equal only when they are the same object.
 */
public class Message {

    private long key;

    private byte[] data;

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
