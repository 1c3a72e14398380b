// Stand-in for the printer SDK's connection listener (net.posprinter), written from its callers in this tree.
package net.posprinter;

/**
 * Connection events of a port: 0 connected, -1 connect failed, 3 send refused (not connected), 4 connection lost,
 * 5 USB attached, 6 USB detached, 7 Bluetooth link going down.
 */
public interface IConnectListener {
    void onStatus(int code, String connectInfo, String message);
}
