/*
 * Runnable that delivers one stored message to its transmitter's listener, together with the
 * session returned by Transmitter.getSession.
 */
package unnamed;

public final class TransmissionTask implements Runnable {
    public final Transmitter transport;
    public final TransmissionMessage message;

    public TransmissionTask(Transmitter transport, TransmissionMessage message) {
        this.transport = transport;
        this.message = message;
    }

    @Override
    public final void run() {
        Transmitter transport = this.transport;
        transport.listener.onTransmissionMessage(Transmitter.getSession(transport), this.message);
    }
}
