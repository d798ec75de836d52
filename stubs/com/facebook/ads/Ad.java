/* Stand-in for the Audience Network ad SDK (not served by any registry here): no network, no UI. */
package com.facebook.ads;

/**
 * No members, unlike the SDK's Ad, which declares loadAd and destroy.
 */
public interface Ad {
}
