package androidx;

/**
 * One offer of the list, as the server sends it.
 */
public class ku {

    private final String id;
    private final String title;
    private final String createdAt;
    private final String link;
    private boolean claimed;
    private String viewCount;
    private final boolean directOpen;

    public ku(String id, String title, String createdAt, String link, boolean claimed, String viewCount, boolean directOpen) {
        this.id = id;
        this.title = title;
        this.createdAt = createdAt;
        this.link = link;
        this.claimed = claimed;
        this.viewCount = viewCount;
        this.directOpen = directOpen;
    }

    public String b() { return id; }

    public String a() { return title; }

    public String d() { return createdAt; }

    public String e() { return link; }

    /** True when the link opens outside the app. */
    public boolean c() { return directOpen; }

    public boolean f() { return claimed; }

    public void h(boolean claimed) { this.claimed = claimed; }

    public String g() { return viewCount; }

    public void i(String viewCount) { this.viewCount = viewCount; }
}
