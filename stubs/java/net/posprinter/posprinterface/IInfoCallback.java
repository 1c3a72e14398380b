// Stand-in for the printer SDK's printer-information callback (net.posprinter.posprinterface), written from POSPrinter.
package net.posprinter.posprinterface;

import net.posprinter.model.PrinterInfo;

/** Receives the printer's information, or null when the printer did not answer. */
public interface IInfoCallback {
    void receive(PrinterInfo info);
}
