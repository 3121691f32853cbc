/*
 * Pairs an ImagePacket with the JPEG quality it is to be encoded at.
 */
package pipeline;

import processing.ImagePacket;

/** One image on its way to JPEG, with the quality to encode at. */
public class ProcessingInput {
    public ImagePacket packet;
    public int jpegQuality;

    public ProcessingInput(ImagePacket packet, int jpegQuality) {
        this.packet = packet;
        this.jpegQuality = jpegQuality;
    }
}
