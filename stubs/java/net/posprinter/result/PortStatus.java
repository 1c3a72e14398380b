// Stand-in for the printer SDK's port result states (net.posprinter.result), written from PortResult and the ports.
package net.posprinter.result;

public enum PortStatus {
    OpenPortSuccess,
    OpenPortFailed,
    OpenPortRequestPermission,
    WriteDataSuccess,
    WriteDataFailed,
    ReadDataSuccess,
    ReadDataFailed
}
