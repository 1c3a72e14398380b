// Stand-in for the printer SDK's data callback (net.posprinter.posprinterface), written from its callers.
package net.posprinter.posprinterface;

/** Receives bytes read from the printer: null when the port is closed, empty on timeout. */
public interface IDataCallback {
    void receive(byte[] data);
}
