/*
 * Binds the story detail views to the activity's fields and clears them again. The bind method
 * finds each required view by id, casts it to the matching field's type, and attaches a
 * StoryDetailFabClickListener to the floating button. The unbind method nulls the fields that bind
 * set. The string given with each lookup names the field, and the method for the button, so a view
 * missing from the layout produces a failure that says which binding it was.
 */
package vn.pridavex.newsinlevels.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import vn.pridavex.newsinlevels.R;

public class StoryDetailActivity$$ViewBinder implements ViewBinder<StoryDetailActivity> {
  @Override
  public void bind(final Finder finder, final StoryDetailActivity target, Object source) {
    View view;
    // Each binding is a pair of calls: find the view by id, then cast it into the field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scrollView, "field 'mScrollView'");
    // The description also names onFloatButtonClick, because the listener set below routes the
    // button's clicks to that method.
    view = finder.findRequiredView(source, R.id.fab, "field 'mFloatButton' and method 'onFloatButtonClick'");
    target.mFloatButton = finder.castView(view, R.id.fab, "field 'mFloatButton'");
    // The listener goes on the found view, which is the same button, so debounced clicks reach the
    // activity's onFloatButtonClick.
    view.setOnClickListener(new StoryDetailFabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.imgCover, "field 'mCoverView'");
    target.mCoverView = finder.castView(view, R.id.imgCover, "field 'mCoverView'");
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.txtTitle, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.txtAuthor, "field 'mAuthorView'");
    target.mAuthorView = finder.castView(view, R.id.txtAuthor, "field 'mAuthorView'");
    view = finder.findRequiredView(source, R.id.txtGenre, "field 'mGenreView'");
    target.mGenreView = finder.castView(view, R.id.txtGenre, "field 'mGenreView'");
    view = finder.findRequiredView(source, R.id.txtLevel, "field 'mLevelView'");
    target.mLevelView = finder.castView(view, R.id.txtLevel, "field 'mLevelView'");
    view = finder.findRequiredView(source, R.id.txtLength, "field 'mLengthView'");
    target.mLengthView = finder.castView(view, R.id.txtLength, "field 'mLengthView'");
    view = finder.findRequiredView(source, R.id.txtAudio, "field 'mAudioView'");
    target.mAudioView = finder.castView(view, R.id.txtAudio, "field 'mAudioView'");
    view = finder.findRequiredView(source, R.id.txtDescription, "field 'mDescriptionView'");
    target.mDescriptionView = finder.castView(view, R.id.txtDescription, "field 'mDescriptionView'");
    view = finder.findRequiredView(source, R.id.txtNewWords, "field 'mNewWordsView'");
    target.mNewWordsView = finder.castView(view, R.id.txtNewWords, "field 'mNewWordsView'");
  }

  @Override
  public void unbind(StoryDetailActivity target) {
    // Nulls all twelve fields that bind assigned, dropping the activity's references to the views.
    target.mToolbar = null;
    target.mScrollView = null;
    target.mFloatButton = null;
    target.mCoverView = null;
    target.mTitleView = null;
    target.mAuthorView = null;
    target.mGenreView = null;
    target.mLevelView = null;
    target.mLengthView = null;
    target.mAudioView = null;
    target.mDescriptionView = null;
    target.mNewWordsView = null;
  }
}
