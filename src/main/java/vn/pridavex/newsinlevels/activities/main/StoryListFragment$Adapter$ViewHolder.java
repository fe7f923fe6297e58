package vn.pridavex.newsinlevels.activities.main;

import android.support.v7.widget.dh;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import vn.pridavex.newsinlevels.R;
import vn.pridavex.newsinlevels.activities.StoryDetailActivity;

public class StoryListFragment$Adapter$ViewHolder extends dh implements View.OnClickListener {

    final StoryListFragment$Adapter adapter;

    @Bind(R.id.imgCover)
    public ImageView mCoverView;

    @Bind(R.id.txtTitle)
    public TextView mTitleView;

    @Bind(R.id.txtLevel)
    public TextView mLevelView;

    @Bind(R.id.imgAudio)
    public ImageView mAudioView;

    @Bind(R.id.txtWatchCount)
    public TextView mWatchCountView;

    @Bind(R.id.txtLoveCount)
    public TextView mLoveCountView;

    public StoryListFragment$Adapter$ViewHolder(StoryListFragment$Adapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        // The whole card is clickable and opens the story detail.
        view.setOnClickListener(this);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onClick(View view) {
        // Uses the holder's current position, so the item opened matches what is shown after any
        // inserts.
        StoryDetailActivity.launch(adapter.fragment.context, adapter.getItem(d()));
    }
}
