/*
 * One server offer: its id, title, creation date, link and direct-open flag are fixed, while the
 * claimed flag and the view count can change after construction. OfferAdapter reads the title,
 * date and count for a row, and reads the claimed flag to choose the row colour and icon.
 */
package androidx;

/**
 * One offer of the list, as the server sends it.
 */
public class Offer {

    private final String id;
    private final String title;
    private final String createdAt;
    private final String link;
    /**
     * The claimed flag picks colorListRead or colorListUnread for the row, and the matching image.
     */
    private boolean claimed;
    /**
     * Kept as text; the row shows it through the claim_count format string.
     */
    private String viewCount;
    private final boolean directOpen;

    public Offer(String id, String title, String createdAt, String link, boolean claimed, String viewCount, boolean directOpen) {
        this.id = id;
        this.title = title;
        this.createdAt = createdAt;
        this.link = link;
        this.claimed = claimed;
        this.viewCount = viewCount;
        this.directOpen = directOpen;
    }

    public String getId() { return id; }

    public String getTitle() { return title; }

    public String getCreatedAt() { return createdAt; }

    public String getLink() { return link; }

    /** True when the link opens outside the app. */
    public boolean isDirectOpen() { return directOpen; }

    public boolean isClaimed() { return claimed; }

    public void setClaimed(boolean claimed) { this.claimed = claimed; }

    public String getViewCount() { return viewCount; }

    public void setViewCount(String viewCount) { this.viewCount = viewCount; }
}
