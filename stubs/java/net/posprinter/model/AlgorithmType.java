// Stand-in for the printer SDK's image conversion choice (net.posprinter.model), written from its callers.
package net.posprinter.model;

/** How an image becomes black and white dots; see net.posprinter.command.BitmapRaster. */
public enum AlgorithmType {
    /** A dot is black when its grey level is below the middle grey. */
    None,
    /** A dot is black when its grey level is below the image's average grey level. */
    Threshold
}
