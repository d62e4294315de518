/*
 * One callback through which events such as PacketEvent reach a handler.
 */
package app.core;

import app.event.ExecutionContext;

/**
 * Handles the events of the program.
 */
public interface MessageHandler {

    void handleEvent(ExecutionContext ec);
}
