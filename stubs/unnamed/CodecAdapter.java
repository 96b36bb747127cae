// Stand-in for media3's MediaCodecAdapter (renamed CodecAdapter in the app): the served interface.
package unnamed;

public interface CodecAdapter extends androidx.media3.exoplayer.mediacodec.MediaCodecAdapter {
}
