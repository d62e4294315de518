/*
 * XORs the message's data in place, so the caller's own array changes, and a second call with the
 * same key undoes it.
 */
package app.core;

import app.util.ByteUtils;

/**
 * Enciphers a message's data under the message's key.
 */
public class Encryptor {

    /**
     * XORs the message's data, when it has any, with the bytes of its key; doing it twice gives the data back.
     *
     * @param message the message to encipher
     * @return the message
     */
    public Message encrypt(Message message) {
        byte[] data = message.getData();
        if (data != null) {
            byte[] key = ByteUtils.longToBytes(message.getKey());
            for (int i = 0; i < data.length; i++) {
                // The key's bytes repeat along the data: with eight key bytes, data byte 9 uses
                // key byte 1.
                data[i] ^= key[i % key.length];
            }
        }
        return message;
    }
}
