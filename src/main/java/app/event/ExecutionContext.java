package app.event;

/**
 * Something that happened in the program and is handed to its handlers.
 */
public interface ExecutionContext {
}
