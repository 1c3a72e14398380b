// Stand-in for the printer SDK's network-search callback (net.posprinter.posprinterface), written from PosUdpNet.
package net.posprinter.posprinterface;

import net.posprinter.model.UdpDevice;

/** Receives each printer found by the UDP search, once per MAC address. */
public interface UdpCallback {
    void receive(UdpDevice device);
}
