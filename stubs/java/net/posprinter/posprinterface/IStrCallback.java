// Stand-in for the printer SDK's text callback (net.posprinter.posprinterface), written from TSPLPrinter.
package net.posprinter.posprinterface;

public interface IStrCallback {
    void receive(String text);
}
