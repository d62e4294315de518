/*
 * Pairs a message with a type, both fixed at construction; the chat panel shows a type-300 message
 * and clears its history on type 100.
 */
package app.core;

/**
 * A message with its type: 300 for a message to show, 100 for a deletion.
 */
public class Envelope {

    private final int type;

    private final Message message;

    public Envelope(int type, Message message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public Message getMessage() {
        return message;
    }
}
