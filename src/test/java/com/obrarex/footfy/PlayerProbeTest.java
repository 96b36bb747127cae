package com.obrarex.footfy;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PlayerProbeTest {
    static byte[] wav() {
        int n = 800;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
            .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        return b.array();
    }
    @Test
    public void probe() throws Exception {
        StandInServer server = AppTestSupport.startServer();
        AppTestSupport.online();
        java.nio.file.Files.writeString(AppTestSupport.dataFile(server, "hls/multi.m3u8").toPath(),
            "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.42c01e\"\nlive.m3u8\n#EXT-X-STREAM-INF:BANDWIDTH=2000000,RESOLUTION=1280x720,CODECS=\"avc1.42c01e\"\nlive.m3u8\n");
        java.nio.file.Files.write(AppTestSupport.dataFile(server, "tone.wav").toPath(), wav());
        String base = server.baseUrl();
        Intent i = new Intent(AppTestSupport.app(), PlayerActivity.class);
        i.putExtra("MATCH_TITLE", "Season");
        i.putExtra("MATCH_TITLE2", "A VS B");
        i.putExtra("CURRENT_CATEGORY", "League");
        i.putExtra("STREAM_LINK", base + System.getProperty("probe.link", "hls/multi.m3u8"));
        i.putStringArrayListExtra("ALL_LINKS", new ArrayList<>(Arrays.asList(base + "hls/live.m3u8", base + "hls/gone.m3u8")));
        i.putStringArrayListExtra("ALL_NAMES", new ArrayList<>(Arrays.asList("S1", "S2")));
        i.putExtra("START_IN_PIP", false);
        PlayerActivity a = Robolectric.buildActivity(PlayerActivity.class, i).setup().get();
        long t0 = System.currentTimeMillis();
        int last = -1;
        while (System.currentTimeMillis() - t0 < 8000) {
            AppTestSupport.advance(50);
            Thread.sleep(20);
            int s = a.player.getPlaybackState();
            if (s != last) { System.out.println((System.currentTimeMillis() - t0) + "ms state " + s + " err " + a.player.getPlayerError() + " reqs " + server.requests); last = s; }
        }
        for (androidx.media3.common.Tracks.Group g : a.player.getCurrentTracks().getGroups()) for (int k = 0; k < g.length; k++) System.out.println("track " + g.getType() + " " + g.getTrackFormat(k) + " sup " + g.isTrackSupported(k));
        System.out.println("params " + a.player.getTrackSelectionParameters().overrides + " q " + a.qualityApplied);
        System.out.println("final state " + a.player.getPlaybackState() + " tracks " + a.player.getCurrentTracks().getGroups().size() + " sel " + a.selectedIndex + " err " + ((TextView) a.findViewById(R.id.error_text)).getText() + " reqs " + server.requests);
        server.stop();
    }
}
