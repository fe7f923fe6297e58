/*
 * Serializable value object for one story as read by StoryParser. Besides plain getters, it
 * derives display text: level name and label, length name, and a comma-separated genre list. Names
 * are looked up in LevelNames, Lengths and Genres, and the level word comes from the app's string
 * resources through Application. Slug and length id have no getter of their own, and the two lists
 * keep untyped elements.
 */
package vn.pridavex.newsinlevels.entities;

import java.util.List;

import vn.pridavex.newsinlevels.Application;
import vn.pridavex.newsinlevels.R;
import vn.pridavex.newsinlevels.constants.Genres;
import vn.pridavex.newsinlevels.constants.LevelNames;
import vn.pridavex.newsinlevels.constants.Lengths;

public class StoryEntity extends Entity {
    private String mId;
    private String mName;
    private String mSlug;
    private String mAuthor;
    private String mDescription;
    private String mCoverUrl;
    private int mLevelId;
    private int mLengthId;
    /**
     * Genre ids as raw list elements from the record; getGenreNames unboxes each one as an int.
     */
    private List mGenreIds;
    /**
     * New words for the story, kept as the untyped list read from the record.
     */
    private List mNewWords;
    private int mChapterCount;
    private boolean mHasAudio;
    private int mWatchCount;
    private int mLoveCount;

    public StoryEntity(String id, String name, String slug, String author, String description,
                       String coverUrl, int levelId, int lengthId, List genreIds, List newWords,
                       int chapterCount, boolean hasAudio, int watchCount, int loveCount) {
        this.mId = id;
        this.mName = name;
        this.mSlug = slug;
        this.mAuthor = author;
        this.mDescription = description;
        this.mCoverUrl = coverUrl;
        this.mLevelId = levelId;
        this.mLengthId = lengthId;
        this.mGenreIds = genreIds;
        this.mNewWords = newWords;
        this.mChapterCount = chapterCount;
        this.mHasAudio = hasAudio;
        this.mWatchCount = watchCount;
        this.mLoveCount = loveCount;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public int getLevelId() {
        return mLevelId;
    }

    public List getNewWords() {
        return mNewWords;
    }

    public int getChapterCount() {
        return mChapterCount;
    }

    public boolean hasAudio() {
        return mHasAudio;
    }

    public int getWatchCount() {
        return mWatchCount;
    }

    public int getLoveCount() {
        return mLoveCount;
    }

    public String getLevelName() {
        return LevelNames.getName(mLevelId);
    }

    /**
     * Combines the app's level string, the numeric id and the level name. With level id 2 the
     * result reads "<level string> 2 - <name of level 2>".
     */
    public String getLevelLabel() {
        return String.format("%s %d - %s",
                Application.getInstance().getString(R.string.level), mLevelId, getLevelName());
    }

    public String getLengthName() {
        return Lengths.getName(mLengthId);
    }

    /**
     * Joins the name of each genre id in list order with ", ". Ids [1, 4] give "<name 1>, <name
     * 4>", and an empty list gives an empty string.
     */
    public String getGenreNames() {
        StringBuilder sb = new StringBuilder();
        for (Object o : mGenreIds) {
            // Each element is unboxed to int before the name lookup.
            int genreId = (int) o;
            // The separator is skipped only while nothing has been appended yet, so it falls
            // between names.
            if (sb.length() != 0) {
                sb.append(", ");
            }
            sb.append(Genres.getName(genreId));
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "StoryEntity{" +
                "mId='" + mId + '\'' +
                ", mName='" + mName + '\'' +
                ", mSlug='" + mSlug + '\'' +
                ", mAuthor='" + mAuthor + '\'' +
                ", mDescription='" + mDescription + '\'' +
                ", mCoverUrl='" + mCoverUrl + '\'' +
                ", mLevelId=" + mLevelId +
                ", mLengthId=" + mLengthId +
                ", mGenreIds=" + mGenreIds +
                ", mNewWords=" + mNewWords +
                ", mChapterCount=" + mChapterCount +
                ", mHasAudio=" + mHasAudio +
                ", mWatchCount=" + mWatchCount +
                ", mLoveCount=" + mLoveCount +
                '}';
    }
}
