/*
 * Keeps one instance, made when the class loads, whose three Storage tables are shared by every
 * caller; the chat panel's send, for instance, puts messages in the message store that the example
 * later reads.
 */
package app.core;

/**
 * The program's stores, made once.
 */
public class Context {

    private static final Context INSTANCE = new Context();

    private final Storage primaryStore = new Storage();

    private final Storage secondaryStore = new Storage();

    private final Storage messageStore = new Storage();

    public static Context getInstance() {
        return INSTANCE;
    }

    public Storage getPrimaryStore() {
        return primaryStore;
    }

    public Storage getSecondaryStore() {
        return secondaryStore;
    }

    public Storage getMessageStore() {
        return messageStore;
    }
}
