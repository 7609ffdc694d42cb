// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi, not served here). There
// is no YouTube service here: the player accepts the video id it is given and reports it as cued.
// YouTubePlayerSupportFragment under the obfuscated name a_2: once its view exists, f() hands the
// listener h a player.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import player.PlayerWrapper;

public class a_2 extends Fragment implements YouTubePlayer.d_2 {
    /** Developer key. */
    public String g;
    /** Listener of the initialisation. */
    public YouTubePlayer.b_2 h;
    private PlayerWrapper player;
    private boolean initializationPending;

    /** initialize(): the player comes when the view exists. */
    public void f() {
        initializationPending = true;
        if (getView() != null) {
            initializePlayer();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (initializationPending) {
            initializePlayer();
        }
    }

    private void initializePlayer() {
        initializationPending = false;
        if (h == null) {
            return;
        }
        if (player == null) {
            player = new PlayerWrapper();
        }
        h.c(this, player, false);
    }
}
