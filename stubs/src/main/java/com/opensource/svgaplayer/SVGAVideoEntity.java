// Stands in for the SVGA player's SVGAVideoEntity (replacement written for this project): a parsed file; the
// stand-in keeps nothing of it, as no renderer is rebuilt.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
