// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi, not served here). There
// is no YouTube service here: the player accepts the video id it is given and reports it as cued.
// The player handed to the initialisation listener.
package player;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.internal.EmbeddedPlayer;

public class PlayerWrapper implements YouTubePlayer {
    public final EmbeddedPlayer service = new EmbeddedPlayer();
    private boolean fullscreen;
    private int fullscreenControlFlags;
    private PlayerStyle playerStyle = PlayerStyle.DEFAULT;
    private boolean released;

    public void setFullscreen(boolean fullscreen) {
        if (this.fullscreen == fullscreen) {
            return;
        }
        this.fullscreen = fullscreen;
        if (service.fullscreenListener != null) {
            service.fullscreenListener.listener.d(fullscreen);
        }
    }

    public void setFullscreenControlFlags(int flags) {
        this.fullscreenControlFlags = flags;
    }

    public void setPlayerStyle(PlayerStyle style) {
        this.playerStyle = style;
    }

    public void release(boolean finishing) {
        released = true;
    }
}
