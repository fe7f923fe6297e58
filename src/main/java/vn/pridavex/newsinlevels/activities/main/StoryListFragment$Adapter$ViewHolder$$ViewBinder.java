/*
 * Butter Knife view binder for one story row. bind finds the cover, title, level, audio icon,
 * watch count and love count views by id and casts each one to its field type; unbind sets all six
 * back to null. The ViewHolder constructor runs this through ButterKnife.bind.
 */
package vn.pridavex.newsinlevels.activities.main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import vn.pridavex.newsinlevels.R;

public class StoryListFragment$Adapter$ViewHolder$$ViewBinder implements ViewBinder<StoryListFragment.Adapter.ViewHolder> {
  @Override public void bind(final Finder finder, final StoryListFragment.Adapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the row layout lacks the id, so the
    // layout ids and these fields must stay in step.
    view = finder.findRequiredView(source, R.id.imgCover, "field 'mCoverView'");
    target.mCoverView = finder.castView(view, R.id.imgCover, "field 'mCoverView'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.txtTitle, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.txtLevel, "field 'mLevelView'");
    target.mLevelView = finder.castView(view, R.id.txtLevel, "field 'mLevelView'");
    view = finder.findRequiredView(source, R.id.imgAudio, "field 'mAudioView'");
    target.mAudioView = finder.castView(view, R.id.imgAudio, "field 'mAudioView'");
    view = finder.findRequiredView(source, R.id.txtWatchCount, "field 'mWatchCountView'");
    target.mWatchCountView = finder.castView(view, R.id.txtWatchCount, "field 'mWatchCountView'");
    view = finder.findRequiredView(source, R.id.txtLoveCount, "field 'mLoveCountView'");
    target.mLoveCountView = finder.castView(view, R.id.txtLoveCount, "field 'mLoveCountView'");
  }

  /**
   * After this, the holder's views can no longer be reached through these fields.
   */
  @Override public void unbind(StoryListFragment.Adapter.ViewHolder target) {
    target.mCoverView = null;
    target.mTitleView = null;
    target.mLevelView = null;
    target.mAudioView = null;
    target.mWatchCountView = null;
    target.mLoveCountView = null;
  }
}
