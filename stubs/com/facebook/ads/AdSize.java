/* Stand-in for the Audience Network ad SDK (not served by any registry here): no network, no UI. */
package com.facebook.ads;

public enum AdSize {
    /**
     * Only BANNER_HEIGHT_50 here; the SDK also has BANNER_HEIGHT_90 and RECTANGLE_HEIGHT_250.
     */
    BANNER_HEIGHT_50(50);

    private final int height;

    AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
