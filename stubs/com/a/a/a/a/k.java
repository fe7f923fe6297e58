// Stand-in for the embedded video player fragment (shrunk name k): its view is a TextView showing
// the video id and the player state; a(apiKey, listener) hands the listener a stand-in player e.
// Not a video decoder.
package com.a.a.a.a;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class k extends android.support.v4.app.Fragment implements j {
    private TextView screen;
    private e player;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setGravity(Gravity.CENTER);
        int pad = (int) (16 * inflater.getContext().getResources().getDisplayMetrics().density);
        screen.setPadding(pad, pad, pad, pad);
        screen.setText(player == null ? "No video" : player.describe());
        return screen;
    }

    /** Initializes at once: a fresh player on success, b_2 when there is no API key. */
    public void a(String apiKey, h listener) {
        if (apiKey == null || apiKey.isEmpty()) {
            listener.a(this, b_2.INVALID_API_KEY);
            return;
        }
        player = new e(this);
        show(player);
        listener.a(this, player, false);
    }

    /** Shows the state of the current player; a player from before p() shows nothing. */
    void show(e from) {
        if (screen != null && from == player) {
            screen.setText(from.describe());
        }
    }

    @Override
    public void p() {
        super.p();
        screen = null;
        player = null;
    }
}
