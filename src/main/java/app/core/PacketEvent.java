/*
 * Carries one envelope, fixed at construction, to a handler; the chat panel's handleEvent receives
 * it in the tests.
 */
package app.core;

import app.event.ExecutionContext;

/**
 * The arrival of an envelope.
 */
public class PacketEvent implements ExecutionContext {

    private final Envelope envelope;

    public PacketEvent(Envelope envelope) {
        this.envelope = envelope;
    }

    public Envelope getEnvelope() {
        return envelope;
    }
}
