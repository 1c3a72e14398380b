// Stand-in for the printer SDK's status callback (net.posprinter.posprinterface), written from its callers.
package net.posprinter.posprinterface;

public interface IStatusCallback {
    void receive(int status);
}
