/*
 * Carries one PDF page's bookmark state and thumbnail data in a mutable object that can be passed
 * between Android components as a Parcel. writeToParcel and the Parcel constructor must write and
 * read the same fields in the same order. CREATOR is how the platform rebuilds single instances
 * and arrays from a parcel.
 */
package com.calnovo.sdk.reader.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * Helper object to map PDF pages with and indicating if a page is marked as bookmart or not.
 * Also contains required data for the page thumbnail.
 */
public class PdfToBookmarkViewItem implements Parcelable {

    /**
     * Rebuilds items by delegating to the protected Parcel constructor; newArray returns an array
     * whose slots are all null.
     */
    public static final Creator<PdfToBookmarkViewItem> CREATOR =
            new Creator<PdfToBookmarkViewItem>() {
                @Override
                public PdfToBookmarkViewItem createFromParcel(Parcel in) {
                    return new PdfToBookmarkViewItem(in);
                }

                @Override
                public PdfToBookmarkViewItem[] newArray(int size) {
                    return new PdfToBookmarkViewItem[size];
                }
            };

    // PDF page to bookmark.
    private int page;
    private String title;
    // Page thumbnail resources.
    private String thumbnailUrl;
    /**
     * Parcelled as a Serializable, since File implements Serializable; a null value is written and
     * read back as null.
     */
    private File localThumbnail;
    private String folioNumber;
    private boolean isBookmark;

    /**
     * Takes folioNumber before localThumbnail, which matches the parcel order rather than the
     * field declaration order.
     */
    public PdfToBookmarkViewItem(int page,
                                 String title,
                                 String thumbnailUrl,
                                 String folioNumber,
                                 File localThumbnail,
                                 boolean isBookmark) {
        this.page = page;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.folioNumber = folioNumber;
        this.localThumbnail = localThumbnail;
        this.isBookmark = isBookmark;
    }

    /**
     * Reads in exactly the order writeToParcel writes: an int, three strings, the serialized file,
     * then one byte for the flag. Reordering either side shifts every later field.
     */
    protected PdfToBookmarkViewItem(Parcel in) {
        page = in.readInt();
        title = in.readString();
        thumbnailUrl = in.readString();
        folioNumber = in.readString();
        localThumbnail = (File) in.readSerializable();
        // Any nonzero byte counts as bookmarked, while writeToParcel only ever writes 0 or 1.
        isBookmark = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(page);
        dest.writeString(title);
        dest.writeString(thumbnailUrl);
        dest.writeString(folioNumber);
        dest.writeSerializable(localThumbnail);
        dest.writeByte((byte) (isBookmark ? 1 : 0));
    }

    public String getFolioNumber() {
        return folioNumber;
    }

    public File getLocalThumbnail() {
        return localThumbnail;
    }

    public int getPage() {
        return page;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBookmark() {
        return isBookmark;
    }

    public void setBookmark(boolean bookmark) {
        isBookmark = bookmark;
    }

    public void setFolioNumber(String folioNumber) {
        this.folioNumber = folioNumber;
    }

    public void setLocalThumbnail(File localThumbnail) {
        this.localThumbnail = localThumbnail;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
