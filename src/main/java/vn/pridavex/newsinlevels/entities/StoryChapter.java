/*
 * Holds one chapter's id, number, title, text and video URL. The constructor sets them once, and
 * nothing in this class changes them afterwards.
 */
package vn.pridavex.newsinlevels.entities;

/**
 * One chapter of a story, as built by StoryContentParser.
 */
public class StoryChapter extends Entity {
    /**
     * No getter reads the id; only toString uses it.
     */
    private String mId;
    private int mNumber;
    private String mTitle;
    private String mContent;
    private String mVideoUrl;

    public StoryChapter(String id, int number, String title, String content, String videoUrl) {
        this.mId = id;
        this.mNumber = number;
        this.mTitle = title;
        this.mContent = content;
        this.mVideoUrl = videoUrl;
    }

    public int getNumber() {
        return mNumber;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    @Override
    public String toString() {
        // The content is left out, so logging a chapter does not print its whole text.
        return "StoryChapter{" +
                "mId='" + mId + '\'' +
                ", mNumber=" + mNumber +
                ", mTitle='" + mTitle + '\'' +
                ", mVideoUrl='" + mVideoUrl + '\'' +
                '}';
    }
}
